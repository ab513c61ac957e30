/*
 * A pause control that draws ui_pause with drawImageRD only while PlayState.paused is false, and
 * on touch release posts MSG_PAUSE to the logic state and sets GameLogic.isbutton.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.Reso.ImageHandle;
import shell.Utility;

class PauseButton extends VisualObject implements Define {
	public PauseButton(){
		
	}
	public void onRender(long tick) {
		if(!PlayState.paused){
			Utility.drawImageRD(ImageHandle.ui_pause);
		}
	}
	public void onMessage(int sender, int msg, int lparam, int wparam) {
		if (msg == MSG_TOUCH_RELEASE) {
			// Tapping posts MSG_PAUSE to the current state.
			BrabeDex.postStateMessage(BrabeDex.MSGSND_LOGIC, MSG_PAUSE, 0, 0);
			GameLogic.isbutton = true;
		}
	} 
	
}
