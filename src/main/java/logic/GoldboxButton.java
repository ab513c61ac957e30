/*
 * Draws the gold box at a fixed screen spot. On any message it switches to a new MenuState in mode
 * 6, which carries the current PlayState.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.Reso.ImageHandle;
import shell.Utility;

public class GoldboxButton extends VisualObject implements Define
{
	public PlayState playState;
	
	public GoldboxButton(PlayState playState)
	{
		this.playState = playState;
	}
	
	public void onRender(long l)
	{
			Utility.drawImage(ImageHandle.goldbox, 525, 25);
	}
	
	public void onMessage(int sender, int msg, int param1, int param2)
	{
			MenuState ms = new MenuState();
			ms._menustate = 6;
			ms.playState= playState;
			BrabeDex.changeState(ms);
	}

}
