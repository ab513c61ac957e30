/*
 * Sheep-summoning button drawn in the bottom UI row. A press spends GameLogic.resource, starts a
 * per-button cooldown measured against PlayState.currTime, and posts MSG_CALL_SHEEP with the sheep
 * type. isAvailable gates the press, and onRender reads the same timer and cost to draw the
 * cooldown shade, the price and a mask when the sheep is unaffordable.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.Reso.ImageHandle;
import shell.Utility;

public class SheepButton extends VisualObject implements Define
{   
    private int type;  // 羊图标类型
    /**
     * Time of the last successful press; 0 means never pressed, which skips the cooldown check.
     */
    private long timer; // 计时器
    private int cost;  // 羊价
    /**
     * Cooldown in milliseconds, compared with the elapsed PlayState.currTime difference.
     */
    private long cd;  // 冷却时间

    public SheepButton(int type, int shownid)
    {
        this.type = type;
        
        // Per-type price and cooldown, e.g. type 2 costs 9 and waits 5000 ms; type 0 and any type
        // outside 1 to 5 keep cost 0 and cd 0.
        switch (type)
        {
            case 0:
                cost = 0;
                cd = 0;
                break;
            case 1:
                cost = 3;
                cd = 1000 * 3;
                break;
            case 2:
                cost = 9;
                cd = 1000 * 5;
                break;
            case 3:
                cost = 6;
                cd = 1000 * 10;
                break;
            case 4:
                cost = 6;
                cd = 1000 * 8;
                break;
            case 5:
                cost = 18;
                cd = 1000 * 30;
                break;
        }
        
        // 计算按钮位置
        x = UI_CALL_OX * shownid + UI_CALL_X;
        y = UI_CALL_Y;
        // Starting at 0 lets the first press through without waiting for any cooldown.
        timer = 0;
    }
    
    private boolean isAvailable()
    {
        boolean flag = true;
        
        if (type == 0)
            flag = false;  // 类型0不能选中
        
        if (GameLogic.resource < cost)
            flag = false;
        
        long ntimer=  PlayState.currTime;
        long dtimer = ntimer - timer;
        // E.g. with cd 3000, a press made 1200 ms ago still blocks; once 3000 ms have passed the
        // button frees.
        if (timer != 0 && dtimer < cd)
            flag = false;
        
        return flag;
    }

    @Override
    public void onMessage(int sender, int msg, int param1, int param2)
    {   
        if (msg == MSG_TOUCH_RELEASE)  // 按钮按下
        {
            if (isAvailable())
            {
                // Runs only after isAvailable passed, so resource was at least cost before the
                // subtraction.
                GameLogic.resource -= cost;
                timer = PlayState.currTime;
    
                // 通知父对象有按钮点中
                BrabeDex.postStateMessage(getProperty(PID_ID), MSG_CALL_SHEEP, type, 0);
            }
        }
    }

    @Override
    public void onRender(long tm)
    {
        Utility.drawImage(type + ImageHandle.uiSheep0, x, y);  // 羊图标74~79
        
        // 计算按钮冷却情况
        if (!(cd == 0 || timer == 0))
        {
        	long ntimer=  PlayState.currTime;
            long dtimer = ntimer - timer;
            
            if (dtimer < cd)
            {
                // 绘制语义进度条，使用高度为45像素的黑色滤镜进行绘制
                int height = (int)((cd - dtimer) * 45 / cd);
                // The shade shrinks linearly: cd 3000 with 1000 ms elapsed gives height 30 and
                // offy 15, darkening the bottom 30 of 45 pixels.
                int offy = 45 - height;
                Utility.fillAlphaRect(x + 1, y + 1 + offy, 45, height, 0, 128);
            }
        }
        
        // 显示羊的钱数
        if (cost > 0)
        {
            // Price digits sit near the icon's lower-left; types with cost 0 show no price.
            Utility.drawNumber(ImageHandle.uiCost, x + 5, y + 45 - 3 - 13, 13, 13,
                    cost, 0);
        }
        
        // 资源不足时绘制一个滤镜蒙板
        if (GameLogic.resource < cost)
        {
            // Unaffordable buttons get a darker mask (alpha 150) over the whole 45x45 icon, on top
            // of any cooldown shade.
            Utility.fillAlphaRect(x + 1, y + 1, 45, 45, 0, 150);
        }
    }
}
