/*
 * Splash screen on a black fill: the first logo shows for 1500 ms and the second until 3000 ms,
 * then it switches to MenuState. Leaving it sets up GameRecord and loads all sounds.
 */
package logic;

import com.brabedex.EasyState;
import com.brabedex.BrabeDex;

import shell.Define;
import shell.GameRecord;
import shell.Reso.ImageHandle;
import shell.ResoMgr;
import shell.Utility;

public class LogoState extends EasyState implements Define{

	private long _timer = 0;
	
	public void onLeave(){
		GameRecord.instance();
		ResoMgr.instance().loadAllSounds();
	}
	
	public void onRender(long timeDelta){
		_timer += timeDelta;
		
		Utility.fillAlphaRect(0, 0, SCREEN_W, SCREEN_H, 0x000000, 0xff);
		
		if(_timer<1500){
			Utility.drawImageCenter(ImageHandle.logo_mm);
		}
		else if(_timer<3000){
			Utility.drawImageCenter(ImageHandle.logo_ixmeria);
		}
		else{
			BrabeDex.changeState(new MenuState());
		}
	}
}
