/*
 * Shows two help pages in turn, with the stage music playing while the sfx setting is on. A touch
 * moves from the first page to the second, and a touch on the second moves on to PrepareState.
 */
package logic;

import com.brabedex.EasyState;
import com.brabedex.BrabeDex;

import shell.Define;
import shell.GameRecord;
import shell.Reso.ImageHandle;
import shell.Reso.SoundHandle;
import shell.Utility;

public class Help extends EasyState implements Define
{
	/**
	 * 0 is the first page and 1 the second; onRender draws nothing for any other value.
	 */
	private int helpState = 0;
	
	public void onEnter()
	{
		if(GameRecord.sfx)
		{
			Utility.playSound(SoundHandle.music_stage);
		}
	}
	
	public void onPause()
	{
		if(GameRecord.sfx)
			Utility.stopAllSounds();
	}
	
	public void onResume()
	{
		if(GameRecord.sfx)
			Utility.playSound(SoundHandle.music_stage);
	}
	
	/**
	 * MSG_TOUCH_PRESS turns from the first help page to the second; from the second it goes on to
	 * PrepareState.
	 */
	public void onMessage(int sender, int message, int param1, int param2)
	{
		switch(message)
		{
		case MSG_TOUCH_PRESS:
			if(helpState==0)
				helpState=1;
			else if(helpState==1)
			{
				BrabeDex.changeState(new PrepareState());
			}
			break;
		}
	}
	
	public void onRender(long timeDelta)
	{
		switch(helpState)
		{
		case 0:Utility.drawImageCenter(ImageHandle.help_content);break;
		case 1:Utility.drawImageCenter(ImageHandle.help2);break;
		}
	}
}
