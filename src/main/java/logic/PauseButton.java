package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Reso.ImageHandle;
import shell.Utility;

/**
 * Drawn only while play is not paused.
 */
class PauseButton extends VisualObject {
	public PauseButton(){
		
	}
	public void onRender(long tick) {
		if(!PlayState.paused){
			Utility.drawImageRD(ImageHandle.ui_pause);
		}
	}
	public void onMessage(int sender, int msg, int lparam, int wparam) {
		if (msg == 2) {
			// Tapping posts message 10 to the current state.
			BrabeDex.postStateMessage(-3, 10, 0, 0);
			GameLogic.isbutton = true;
		}
	} 
	
}
