/*
 * Scene that shows one story paragraph, picked by id, as paged text. The constructor sets the
 * paint's text size and wraps the paragraph into fixed-width character lines. onRender draws
 * linesPerPage of them starting at count, and each press followed by a release advances one page.
 * Past the last page the state is replaced by Help for id 0 or by PrepareState for ids 1 to 20,
 * with the music switched, and is popped for any other id.
 */
package logic;

import com.brabedex.EasyState;
import com.brabedex.BrabeDex;

import shell.Define;
import shell.GameRecord;
import shell.MyCanvas;
import shell.Reso.ImageHandle;
import shell.Reso.SoundHandle;
import shell.Utility;

public class Story extends EasyState implements Define
{
    /**
     * Paragraph texts indexed by id; the constructor reads _story[id], so id must be a valid index
     * here.
     */
    private static final String[] _story = {
            "  20世纪30年代，中国东北。在日本统治下的伪满洲国，百姓备受欺辱，民不聊生。爱国义士暗中频频活动，坚守信仰用实际行动反抗外族，却遭到残酷的镇压。小东北是一个出身贫寒的小混混，与疯掉的父亲相依为命，在伪军和日本人的欺凌下苟活。我们的故事从这里开始……",
            "小东北在一成黄金的诱惑下加入了革命党，这群革命党的首领竟然是伪满洲国的当红影后：芳姐。正当芳姐等革命党准备抢劫日本黄金的时候，没想到被一帮土匪抢占先机了！小东北下定决心一定要把黄金抢回来！",
            "终于，土匪头被俘了，在芳姐等革命党的长时间洗脑下，得出了以下结论：黄金可以挽救中国！于是稀里糊涂地加入了革命党，加入了抢劫日本黄金的行动。",
            "有了土匪头的加入，抢劫黄金的计划向前迈进了一大步。在筹备抢劫的行动中，小东北机缘巧合地结识了银行行长的女儿顾茜茜，为了更方便的掌握运输黄金的信息，小东北主动接近银行行长的女儿，两人渐生情愫。",
            "爱国革命党白慕容冒死在小日本那里缴获了一把具有很强杀伤力的武器，小东北却不知道如何使用，白慕容当场石化……",
            "伪满洲国打得热火朝天，警察们在利益的趋势下纷纷支援日军，开始了维持治安的行动。至少，看上去是这样的……",
            "拜金的警察五哥被芳姐重金收买，在一成黄金的诱惑下也加入了抢劫日本黄金的行动。",
            "革命党的队伍在不断壮大！",
            "面对敌人强烈的炮火，革命党同志们有些力不从心，这时，顾茜茜想出了一个办法……于是腐败的警察局长再次被顾茜茜重金收买，号召全局防暴警察帮助革命党维持治安。",
            "在防暴警察的抵御下，革命党抢走了大部分黄金。皇军鸟山太君十分愤怒，继续增派火力搜查黄金的下落。",
            "在芳姐的支援下，手雷兵也陆续抵达前线，为革命党的队伍注入一股强心剂。",
            "日军劫持了小东北的疯爸，并以此相要挟逼迫小东北供出了白慕容等爱国革命党。日军找到了黄金藏身处……",
            "长时间备受小日本欺压的代庖神父，有一天晚上做了个梦，梦里受到神的旨意：帮助那些苦难的人们。于是醒来后加入了革命党，代庖神父一边替受伤的同志包扎伤口，一边手里画着十字架……",
            "日本大军向洪水一样朝小东北袭来，小东北能扛得住吗？",
            "好不容易击退了洪水，代庖神父从战场上捡了一个迫击炮回来，觉得可能会有点用。芳姐看了看，立刻崇拜起神父，觉得他是个人才。",
            "爱国党们用迫击炮好不容易击退了小日本，但小日本不会就此罢休。",
            "面对敌人强势的攻击，芳姐想出了一个办法：让手雷兵埋伏在棚子上，敌人来的时候迅速围剿。代庖神父鼓掌表示认同，其他人则表示沉默。",
            "从茜茜口中得知，就在今晚敌人将举行大规模的夜袭，革命党们赶紧做好准备，蓄势待发。",
            "白慕容给了小东北一个话报机，只要对话报机呼叫支援，立刻就会有空中支援投下炸弹，威力十分夸张。此时此刻，小东北燃起了胜利的希望！",
            "有了空中支援以及各方爱国志士的抵抗，日军被打得落花流水，仓皇而逃，小东北看到疯狂逃窜的小鬼子们，觉得离胜利不远了！",
            "离胜利越来越近了，鸟山太君决定亲自出马，坐上自己的座驾鸟坦克，结束这场战争！小东北和茜茜抱在一起，一阵激情拥抱过后，土匪头抛给小东北一个媚眼，小东北打了一个寒颤，土匪头告诉他遇到危机的时候打电话支援，斧头帮的小弟们会立刻出现。一场终极大战就要开始了！",
            "小东北在一系列的打击中获得了无畏勇气和决心，一场血雨腥风过后小东北消灭了所有的敌人，可是,茜茜却在斗争中被日军杀害，死在了小东北的怀中。悲愤交加的小东北用黄金换了一把枪，告别了所有的牵挂，从此踏上了革命之路！"};

    private int id; // 0~n
    private int lineHeight;
    private int linesPerPage;
    
    private String[] story;
    /**
     * Index of the first line on the current page; it grows by linesPerPage per page turn.
     */
    private int count; // 第几行开始绘制
    
    /**
     * Set on touch press, so a release only turns the page if a press reached this state first.
     */
    private boolean pressed;

    public Story(int id)
    {
        this.id = id;
        
        // The size must be set first, because lineHeight and charsPerLine both read it back.
        MyCanvas.g.paint.setTextSize(26.0f);
        // 26 * 1.2 = 31.2, truncated to 31 pixels.
        lineHeight =  (int)(MyCanvas.g.paint.getTextSize() * 1.2f);
        // 要对字符串进行分割，首先得明确每行能写多少个字
        int charsPerLine = (int)(260 / MyCanvas.g.paint.getTextSize());
        // With the 26-pixel size, charsPerLine is 260 / 26 = 10 and linesPerPage is 170 / 31 = 5.
        linesPerPage = 170 / lineHeight;  // 5
        
        int size = _story[id].length();
        int ns = 0;
        // Ceiling division: a 95-character paragraph gives 10 lines, the last holding 5
        // characters.
        if (size % charsPerLine == 0)
            ns = size / charsPerLine;
        else
            ns = size / charsPerLine + 1;
        
        char[] src = _story[id].toCharArray();
        story = new String[ns];
        // Splits by character count rather than measured width, treating every character as one
        // text-size wide.
        for (int i = 0; i < ns; i++)
        {
            int len = charsPerLine;
            if (i == ns - 1)
                len = size - charsPerLine * i;
            story[i] = new String(src, charsPerLine * i, len);
        }
        
        count = 0;
        
        pressed = false;
    }

    @Override
    public void onEnter()
    {
        if (GameRecord.sfx)
            Utility.playSound(SoundHandle.music_story);
    }

    @Override
    public void onPause()
    {
        if (GameRecord.sfx)
            Utility.stopAllSounds();
    }

    @Override
    public void onResume()
    {
        if (GameRecord.sfx)
            Utility.playSound(SoundHandle.music_story);
    }

    @Override
    public void onMessage(int sender, int msg, int param1, int param2)
    {
        if (msg == MSG_TOUCH_PRESS)
            pressed = true;
        
        if (msg == MSG_TOUCH_RELEASE && pressed)
        {
            pressed = false;
            // E.g. with 10 lines, the first release moves count to 5 and the second to 10, which
            // ends the story.
            count += linesPerPage;
            if (count >= story.length)
            {
                if (id == 0)
                {
                    BrabeDex.changeState(new Help());
                    // Sounds are stopped and stage music started after the state change is
                    // requested, whatever GameRecord.sfx holds.
                    Utility.stopAllSounds();
                    Utility.playSound(SoundHandle.music_stage);
                }
                else if (id > 0 && id < 21)
                {
                    BrabeDex.changeState(new PrepareState());
                    Utility.stopAllSounds();
                    Utility.playSound(SoundHandle.music_stage);
                }
                else  // story的最后一个 id 为21
                {
                    // Any id outside 0 to 20 returns to the previous state instead of replacing
                    // this one.
                    BrabeDex.popState();
                }
            }
        }
    }

    @Override
    public void onRender(long tm)
    {
        Utility.drawImageLU(ImageHandle.bg_D);
        Utility.drawImageCenter(ImageHandle.uistory);
        // The last page may be partial; the n check skips slots past the final line.
        for (int i = 0; i < linesPerPage; i++)
        {
            int n = count + i;
            if (n < story.length)
            {
                // Each row sits lineHeight below the previous one, starting at STORY_Y.
                Utility.drawStressedText(story[n], STORY_X, STORY_Y + lineHeight * i, 20,
                        0xffffff, 0x000000);
            }
        }
    }
}
