/*
 * Heals a target object and shows a one-shot effect above it. The constructor sends MSG_HEAL with
 * the amount, and onRender follows the background scroll and deletes the effect once the animation
 * ends.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.Reso.ImageHandle;
import shell.Reso.SoundHandle;
import shell.Utility;
import shell.cSprite;

public class Heal extends VisualObject implements Define{

	private cSprite sp;
	
	public Heal(int id,int value)
	{
		VisualObject vo = (VisualObject)BrabeDex.getGameObject(id);
		// If the target is missing, nothing is sent or added and sp stays null.
		if(vo!=null)
		{
			BrabeDex.postObjectMessage(id, BrabeDex.MSGSND_LOGIC, MSG_HEAL, value, 0);
			BrabeDex.addVisualObject(this, 2);
			sp = cSprite.createSprite("/sheep5.aspr", new int[]{ImageHandle.sheephero});
			Utility.playWAV(SoundHandle.addhp);
			sp.setAnimation(3, 1000L, false);
			this.x = vo.x;
			this.y = vo.y-55;
		}
	}
	
	public void onRender(long timeDelta)
	{
		int sx = ((VisualObject)BrabeDex.getGameObject(GameLogic.ID_bg)).x;
		int dx = x - sx;
		sp.x = dx;
		sp.y = y;
		
		if(!sp.playAnimation(timeDelta))
			BrabeDex.deleteGameObject(this.getProperty(PID_ID));
	}
}
