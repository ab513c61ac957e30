/*
 * Shows a blinking hint once on levels 0, 2 and 4 while the matching GameRecord intro flag is set.
 * On the first frame it picks the hint and clears that flag, so the hint never repeats. If no hint
 * applies, the object deletes itself.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.GameRecord;
import shell.Reso.ImageHandle;
import shell.Utility;

public class Helper extends VisualObject {

	private long _time = 0;
	private boolean _first = true;
	private int _type = -1;
	private boolean _toggle = true;
	private long _tt = 0;	
	
	public void onFrame(long timeDelta){
		if(_first){
			_first = false;
			
			if(GameRecord.intros[0] && GameLogic.level == 0){
				_type = 0;
			}
			if(GameRecord.intros[2] && GameLogic.level == 2){
				_type = 2;
			}
			if(GameRecord.intros[3] && GameLogic.level == 4){
				_type = 3;
			}
			if(_type>=0){
				GameRecord.intros[_type] = false;
			}
			else
				BrabeDex.deleteGameObject(getProperty(PID_ID));
			
		}
	}
	
	public void onRender(long timeDelta){
		_time+=timeDelta;
		// The hint lasts 7000 ms in all, and the image toggles on or off every 500 ms.
		if(_time>7000){
			BrabeDex.deleteGameObject(getProperty(PID_ID));
		}
		
		_tt+=timeDelta;
		if(_tt>500){
			_toggle = !_toggle;
			_tt = 0;
		}
		
		if(_toggle){
			if(_type==0){
				int sx = ((VisualObject)BrabeDex.getGameObject(GameLogic.ID_bg)).x;
				Role hero = (Role)BrabeDex.getGameObject(GameLogic.ID_hero);
				// The arrows sit around the hero's screen position, which is its world x minus the
				// background x, plus its offsets.
				int dx = hero.x - sx;
				
				int mx = dx + hero.offsetx;
				int my = hero.y + hero.offsety;
				
				Utility.drawImage(ImageHandle.help_left, mx-127, my-78);
				Utility.drawImage(ImageHandle.help_right, mx+74, my-78);
			}	
			else if(_type==2){
				Utility.drawImage(ImageHandle.help_down, 170, 247);
			}
			else if(_type==3){
				Utility.drawImage(ImageHandle.help_up, 246, 73);
			}
			
		}
	}
	
	
}
