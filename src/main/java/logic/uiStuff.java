/*
 * Draws the in-game HUD each frame: hero head, HP bar, money, resource count, a flashing red
 * overlay at low HP, and the win, lose and pause panels chosen by PlayState.state and
 * PlayState.paused. onMessage reacts only to touch releases and hit-tests them against fixed
 * rectangles over those panels. It then posts reset or pause messages, pops or changes the engine
 * state, or toggles sound, and clears GameLogic.isbutton so the pause panel stops drawing.
 */
package logic;

import com.ixmeria.android.lcdui.Image;
import com.brabedex.GameObject;
import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.GameRecord;
import shell.MyCanvas;
import shell.Reso.ImageHandle;
import shell.Reso.SoundHandle;
import shell.ResoMgr;
import shell.Utility;

public class uiStuff extends VisualObject implements Define
{
	private int _barWidth, _barHeight;
	private long _tt;
	private boolean _toggle;

	public uiStuff()
	{
		// hp bar image
		Image bar = Utility.getImage(ImageHandle.herohp);
		_barWidth = bar.getWidth();
		_barHeight = bar.getHeight();

		_tt = 0; _toggle = true;
	}
	
	@Override
	public void onRender(long tick)
	{
		// draw hero hp & state icon
		GameObject hero = BrabeDex.getGameObject(GameLogic.ID_hero);
		boolean red=false;
		if (hero != null) {
			int hp = hero.getProperty(Role.PID_HP);
			int hpmax = hero.getProperty(Role.PID_HPMAX);
			// The bar's width scales with hp over hpmax. With a 100-pixel bar, hp 30 and hpmax 120
			// give 25 pixels, and the clip then crops the full bar image to that width.
			int length = _barWidth * hp / hpmax;
			Utility.drawImage(ImageHandle.herohead, UI_HEROHEAD_X, UI_HEROHEAD_Y);
			MyCanvas.g.setClip(48, 50, length, _barHeight);
			Utility.drawImage(ImageHandle.herohp, 48, 50);
			// The full-screen clip is restored so the draws that follow are not cropped to the
			// bar.
			MyCanvas.g.setClip(0, 0, SCREEN_W, SCREEN_H);
			// Below 15 percent HP the overlay is armed. For example, hp 17 of 120 gives 14.
			if((hp*100/hpmax)<15)
				red=true;
			Utility.drawNumber( ImageHandle.uiMoney, 60, 70 , UI_MONEY_W,UI_MONEY_H , GameRecord.money,0);			
		}
		// draw resource
		Utility.drawImage(ImageHandle.uiRes, UI_RES_X, UI_RES_Y);
		Utility.drawNumber( ImageHandle.uiCost, 35, 339 , UI_COST_W,UI_COST_H , GameLogic.resource,0);
		if(red && PlayState.state == 0)
		{
			// _tt counts milliseconds only while the overlay is armed during play, and flips
			// _toggle once it passes 1000, so the overlay blinks about once a second.
			_tt += tick;
			if (_tt > 1000)
			{
				_tt = 0;
				_toggle = !_toggle;
			}
			if (_toggle)
			{
				Utility.drawImageLU(ImageHandle.uired);
			}
		}
		if( PlayState.state==1)
		{
			if(GameRecord.sfx){
				Utility.stopAllSounds();	
			}
			Utility.drawImageCenter(ImageHandle.uiwin);
			Utility.drawImageVertical(ImageHandle.ui_di, 245); 
			Utility.drawImage(ImageHandle.ui_continue, 230, 255);
			Utility.drawImage(ImageHandle.ui_m, 310, 255);
		}
		else if(PlayState.state==2)
		{
			Utility.drawImageCenter(ImageHandle.uilose);
			Utility.drawImageVertical(ImageHandle.ui_di, 245); 
			Utility.drawImage(ImageHandle.ui_continue, 230, 255);
			Utility.drawImage(ImageHandle.ui_m, 310, 255);
		}
		
		if( PlayState.paused && GameLogic.isbutton)
		{
			Utility.drawImage(ImageHandle.uistopline,110, -20);
			Utility.drawImage(ImageHandle.ui_restart,225, 250);
			Utility.drawImage(ImageHandle.ui_resume,175, 180);
			Utility.drawImage(ImageHandle.ui_menu,315, 165);
			if( GameRecord.sfx)
				Utility.drawImageRD(ImageHandle.music_on);
			else
				Utility.drawImageRD(ImageHandle.music_off);
		}
	}

	@Override
	public void onMessage(int sender, int msg, int lparam, int wparam) {
		// Presses and moves are ignored, so each button acts once, on release.
		if (msg != MSG_TOUCH_RELEASE) return;
		if( PlayState.paused && GameLogic.isbutton)
		{
			if (Utility.inRect(225, 250, 192, 54, lparam, wparam)) {
				BrabeDex.postStateMessage(BrabeDex.MSGSND_LOGIC, MSG_RESET, 0, 0);
				GameLogic.isbutton=false;
			}
			if (Utility.inRect(175, 180, 100, 56, lparam, wparam) ) {
				BrabeDex.postStateMessage(BrabeDex.MSGSND_LOGIC, MSG_PAUSE, 1, 0);
				GameLogic.isbutton=false;
			}
			if (Utility.inRect(315, 180, 145, 58, lparam, wparam) ) {
				if( GameRecord.sfx){
					Utility.stopAllSounds();	
				}
				GameLogic.allclear=true;
				BrabeDex.popState();
				GameLogic.isbutton=false;
			}
			// This rectangle covers the screen's bottom-right 50 by 50 corner, from 590 to 640
			// across and 310 to 360 down.
			if (Utility.inRect(590, 310, 50, 50, lparam, wparam) ) {
				GameRecord.sfx = !GameRecord.sfx;
				if (GameRecord.sfx)
				{
					// Level 20 loops the boss music, and every other level the stage music.
					if( GameRecord.currlevel==20){
						Utility.playSoundLoop(SoundHandle.music_boss);
					}
					else	
						Utility.playSoundLoop(SoundHandle.music_stage);
				}
				else {
					Utility.stopAllSounds();									
				}

			}
		}
		if( PlayState.state!=0 )
		{
			if( GameRecord.sfx){
				Utility.stopAllSounds();	
			}
			// Winning level 0 skips the continue and menu buttons and replaces the state with
			// story 21.
			if (PlayState.state==1 && GameRecord.currlevel == 0) {
				GameLogic.allclear=true;
				BrabeDex.changeState(new Story(21));
				return;
			}
			if (Utility.inRect(230, 255, 38, 50, lparam, wparam)) {
				// This round's prepare screen steps aside as Menu has it, and the story is pushed over
				// the menu as Start has it, playing alone.
				GameLogic.allclear=true;
				BrabeDex.popState();
				Utility.stopAllSounds();
				if( PlayState.state==1)
					GameLogic.showstage = true;
				BrabeDex.pushState(new Story(GameRecord.currlevel));				
			}
			// The menu button's hit width follows the ui_m image's width, while its height is
			// fixed at 50.
			if (Utility.inRect(310, 255, ResoMgr.instance().getImage(ImageHandle.ui_m).getWidth(),50, lparam, wparam)) {
				if( GameRecord.sfx){
					Utility.stopAllSounds();	
				}
				GameLogic.allclear=true;
				BrabeDex.popState();
			}
		}
	}
}
