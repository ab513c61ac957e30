/*
 * Skill buttons limited only by a cooldown whose length scales with GameRecord.jineng. A touch
 * release after the cooldown has run out stamps timer, sets showing and posts MSG_CAST_SKILL with
 * the skill index. onRender then draws the cooldown shade and, for one second after the press, a
 * centred skill effect.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.GameRecord;
import shell.Reso.ImageHandle;
import shell.Utility;

public class SkillButton extends VisualObject implements Define
{
    private int skill; // 技能索引（1~3）
    /**
     * Stays 0 until the first cast, which lets the first press through regardless of cd.
     */
    private long timer; // 起始时间
    /**
     * Set on each cast and cleared by onRender once 1000 ms have passed.
     */
    private boolean showing;  // 是否显示特效
    private long cd;

    // shownid代表显示位置
    public SkillButton(int skill, int shownid)
    {
        this.skill = skill;
        x = UI_SKILL_OX * shownid + UI_SKILL_X;
        y = UI_SKILL_Y;
        
        timer = 0;
        showing = false;
        // E.g. jineng 2 with skill 1 gives 30000 ms; jineng 0 or a skill outside 1 to 3 leaves cd
        // at 0, so the button never cools down.
        switch (skill)
        {
            case 1:
                cd = GameRecord.jineng * (1000 * 15);
                break;
            case 2:
                cd = GameRecord.jineng * (1000 * 30);
                break;
            case 3:
                cd = GameRecord.jineng * (60 * 1000);
                break;
        }
    }
    
    private boolean isAvailable()
    {
        // 技能只受冷却时间限制
        boolean flag = true;
        
        long ntimer=  PlayState.currTime;
        long dtimer = ntimer - timer;
        
        if (timer != 0 && dtimer < cd)
            flag = false;
        
        return flag;
    }

    @Override
    public void onMessage(int sender, int msg, int param1, int param2)
    {
        if (msg == MSG_TOUCH_RELEASE && isAvailable())  // 按钮按下
        {
            showing = true;
            timer = PlayState.currTime;
            
            // 通知父对象有技能按下
            BrabeDex.postStateMessage(getProperty(PID_ID), MSG_CAST_SKILL, skill, 0);
        }
    }

    @Override
    public void onRender(long tm)
    {
        Utility.drawImage(skill + ImageHandle.uiSkill0, x, y);
        
        // 计算按钮冷却情况
        if (!(cd == 0 || timer == 0))
        {
        	long ntimer=  PlayState.currTime;
            long dtimer = ntimer - timer;
            if (dtimer < cd)
            {
                // 绘制语义进度条，使用高度为45像素的黑色滤镜进行绘制
                int height = (int)((cd - dtimer) * 45 / cd);
                // Same shade as the sheep buttons: cd 15000 with 5000 ms elapsed gives height 30
                // and offy 15.
                int offy = 45 - height;
                Utility.fillAlphaRect(x + 1, y + 1 + offy, 45, height, 0, 128);
            }
                
            // 按下后1秒内绘制特效
            if (showing)
            {
                // This effect check sits inside the cd and timer test, so it only runs for buttons
                // with a nonzero cooldown.
                long currtime=  PlayState.currTime;
                if (currtime - timer < 1000)
                {
                    // 绘制特效外边框
                    Utility.drawImageCenter(ImageHandle.skill_bg);
                    // 绘制内部
                    Utility.drawImageCenter(skill + ImageHandle.skill_bg);  // 图片101~103
                }
                else
                {
                    // Cleared during rendering, so the effect ends on the first frame drawn after
                    // the second is up.
                    showing = false;
                }
            }
        }
    }
}
