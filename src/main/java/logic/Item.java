/*
 * A pickup in the world. Each frame it checks whether the hero is within 70 pixels horizontally;
 * if so, it gives its reward, plays a sound and deletes itself.
 */
package logic;

import com.ixmeria.android.lcdui.Image;
import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.GameRecord;
import shell.Reso.ImageHandle;
import shell.Reso.SoundHandle;
import shell.Utility;

public class Item extends VisualObject implements Define {

	private int _type;
	private int _AUTO_ox;
	private int _AUTO_oy;
	/*
	 * 0 jinbi
	 * 1 cao
	 */
	public Item(int type,int _x,int _y){
		_type = type;
		this.x = _x;
		this.y = _y;
		// The image index is item_money plus type. The offsets anchor the image by its bottom
		// centre at (x, y).
		Image im = Utility.getImage(_type+ImageHandle.item_money);
		_AUTO_ox = -im.getWidth()/2;
		_AUTO_oy = -im.getHeight();
		BrabeDex.addVisualObject(this, 1);
	}
	
	public void onFrame(long timeDelta){
		VisualObject vo = (VisualObject)BrabeDex.getGameObject(GameLogic.ID_hero);
			
		if(vo!=null&&Math.abs(x-vo.x)<70){
			// Type 0 adds jinbi times 10 to money. Any other type adds 3 resource, capped at
			// GAME_MAXRES.
			if(_type == 0){
				Utility.playWAV(SoundHandle.heromoney);
				GameRecord.money += GameRecord.jinbi * 10;
			}
			else{
				Utility.playWAV(SoundHandle.herolove);
				GameLogic.resource += 3;
				if(GameLogic.resource>GAME_MAXRES)
					GameLogic.resource = GAME_MAXRES;				
			}
			BrabeDex.deleteGameObject(this.getProperty(PID_ID));
		}
	}

	public void onRender(long timeDelta){
		int sx = ((VisualObject)BrabeDex.getGameObject(GameLogic.ID_bg)).x;
		int dx = x - sx;
		Utility.drawImage(_type+ImageHandle.item_money, _AUTO_ox + dx, y + _AUTO_oy);
	}
}
