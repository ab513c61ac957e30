/*
 * Projectile that flies in an arc from one game object to another and damages the target on
 * arrival. The constructor fixes the start point, a raised control point and the horizontal
 * distance, and registers the bullet only when both objects exist. onFrame turns elapsed time into
 * distance travelled and places the bullet on a quadratic curve that follows the target while it
 * exists; onRender draws it relative to the background's camera x.
 */
package logic;

import com.ixmeria.android.lcdui.Image;
import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.Reso.ImageHandle;
import shell.Utility;

public class Bullet extends VisualObject implements Define {
	private int _type;
	private int _damage;
	private int _rotate;
	private int _from;
	private int _to;
	private long timer;
	private int _mx;
	private int _my;
	private int _sx;
	private int _sy;
	private int _offx;
	private int _offy;
	private int _dx;
	private int _dy;
	private int _ddx;
	private int _ddy;
	private int _dist;
	private int _run;
	private long _timer;

	public Bullet(int type, int from, int to, int damage) {
		this._type = type;
		this._damage = damage;

		this._to = to;
		this._from = from;
		this._rotate = 0;
		this.timer = 0;
		VisualObject f = (VisualObject) BrabeDex.getGameObject(from);
		VisualObject t = (VisualObject) BrabeDex.getGameObject(to);
		if ((f != null) && (t != null)) {
			this._ddx = t.x;
			this._ddy = t.y;
			if ((this._type == 0) || (this._type == 1)
					|| (this._type == 2)) {
				this._sx = f.x;
				this._sy = (f.y - 55);
				Image bu = Utility.getImage(ImageHandle.grenade_lu);
				this._offx = (bu.getWidth() / 2);
				this._offy = (bu.getHeight() / 2);
			} else {
				this._sx = (f.x + 30);
				this._sy = (f.y - 55 - 50);
				Image bu = Utility.getImage(ImageHandle.missil);
				this._offx = (bu.getWidth() / 2);
				this._offy = (bu.getHeight() / 2);
			}
			this._dx = t.x;
			this._dy = (t.y - 55);
			this._mx = ((this._sx + this._dx) / 2);
			// The control point sits above the midpoint by a random amount from
			// Utility.rndInt(120), which bends the path into an arc.
			this._my = (((this._sy + this._dy) / 2) - Utility.rndInt(120));
			this._timer = 0L;
			this._dist = Math.abs(this._sx - this._dx);
			this._run = 0;
			BrabeDex.addVisualObject(this, 2);
		}
	}

	public void onFrame(long tick) {
		int p;
		if (!PlayState.paused) {
			VisualObject t = (VisualObject) BrabeDex.getGameObject(this._to);
			if (t != null) {
				this._dx = (t.x - 30);
				this._dy = (t.y - 55 + 70);
				this._ddx = t.x;
				this._ddy = t.y;
			} else {
				// When the target is gone, the bullet keeps heading for the target's last known
				// position.
				this._dx = (this._ddx - 30);
				this._dy = (this._ddy - 55 + 70);
			}
			this._timer += tick;

			if (this._type == 3) {
				// Time is turned into whole distance units, and only the time those units used is
				// subtracted, so the remainder carries over: at 300 per second, 25 ms gives 7
				// units, uses 23 ms and keeps 2.
				int dis = (int) (this._timer * BULLET_FSPEED / 1000L);
				this._run += dis;
				this._timer -= dis * 1000 / BULLET_FSPEED;
			} else {
				int dis = (int) (this._timer * BULLET_SPEED / 1000L);
				this._run += dis;
				this._timer -= dis * 1000 / BULLET_SPEED;
			}

			// Progress is measured against the horizontal start-to-target distance; a zero
			// distance lands on the first frame, before the division below could run.
			if (this._run >= this._dist) {
				BrabeDex.postObjectMessage(this._to, this._from, MSG_HURT,
						this._damage, 0);
				BrabeDex.deleteGameObject(getProperty(PID_ID));
				new Effect(3, this._dx, this._dy);
			} else {
				p = this._run * 100 / this._dist;
				// Two rounds of linear interpolation give the point on the quadratic curve at p
				// percent of the trip.
				int mx = Utility.lerpInt(this._sx, this._mx, p);
				int my = Utility.lerpInt(this._sy, this._my, p);
				int nx = Utility.lerpInt(this._mx, this._dx, p);
				int ny = Utility.lerpInt(this._my, this._dy, p);
				this.x = Utility.lerpInt(mx, nx, p);
				this.y = Utility.lerpInt(my, ny, p);
			}
		}
	}

	public void onRender(long tick) {
		int sx = ((VisualObject) BrabeDex
				.getGameObject(GameLogic.ID_bg)).x;
		int dx = this.x - sx;

		if ((this._type == 0) || (this._type == 1)
				|| (this._type == 2)) {
			if (this._rotate < 3) {
				this._rotate += 1;  // 不停旋转
			} else {
				this._rotate = 0;
			}
			Utility.drawImage(this._rotate + ImageHandle.grenade_ru, dx - this._offx, this.y
					- this._offy);
		} else {
			Utility.drawImage(ImageHandle.missil, dx - this._offx, this.y
					- this._offy);
		}
	}
}
