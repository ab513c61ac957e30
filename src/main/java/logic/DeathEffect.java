/*
 * Plays a looping death animation at a world position, choosing animation 0 to 4 by type, and
 * deletes itself after five seconds; any other type value sets no animation.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Reso.ImageHandle;
import shell.cSprite;

public class DeathEffect extends VisualObject {
	private int _type;
	private cSprite _sp;
	private long _time;

	public DeathEffect(int type, int _x, int _y) {
		this._type = type;
		this._sp = cSprite.createSprite("/deatheff.aspr", new int[] { ImageHandle.sheephero });
		this._time = 0L;
		switch (this._type) {
		case 0:
			this._sp.setAnimation(0, 1000L, true);
			break;
		case 1:
			this._sp.setAnimation(1, 1000L, true);
			break;
		case 2:
			this._sp.setAnimation(2, 1000L, true);
			break;
		case 3:
			this._sp.setAnimation(3, 1000L, true);
			break;
		case 4:
			this._sp.setAnimation(4, 1000L, true);
		}

		this.x = _x;
		this.y = _y;
		BrabeDex.addVisualObject(this, 1);
	}

	public void onRender(long tick) {
		int sx = ((VisualObject) BrabeDex
				.getGameObject(GameLogic.ID_bg)).x;
		int dx = this.x - sx;
		this._sp.x = dx;
		this._sp.y = this.y;
		this._time += tick;
		// Time is summed from render ticks, so deletion follows 5000 ms of ticks, and the
		// animation still plays on that last frame.
		if (this._time > 5000L) {
			BrabeDex
					.deleteGameObject(getProperty(PID_ID));
		}
		this._sp.playAnimation(tick);
	}
}
