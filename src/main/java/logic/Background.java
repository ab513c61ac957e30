/*
 * Draws the scrolling level backdrop and its small looping animations, and also serves as the
 * camera: onFrame sets x from the hero, and other objects subtract this x to turn world positions
 * into screen positions. onMessage records when MSG_BG_SHOCK arrives, onFrame later starts a
 * vertical shake, and onRender steps y through the shock_y offsets, one per frame.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.GameRecord;
import shell.Reso;
import shell.Utility;

public class Background extends VisualObject implements Reso, Define {
	private int cloud_x = 0;
	private int[] shock_y = { -15, 15, -10, 10, -5, 5, -3, 3 };
	private int currlevel;
	private int index;

	public Background() {
		this.x = 0;
		this.y = 0;
		this.currlevel = GameRecord.currlevel;
		this.index = 0;
		this.sunidx = 1;
		this.suntimer = 0;
		this.fangidx = 0;
		this.fengidx = 0;
	}

	public void onRender(long tick) {
		// Picks the image set offset: levels below 8 give 0, except level 1 gives 3 and level 2
		// gives 6; levels 8 to 15 give 3; 16 and above give 6.
		if (this.currlevel < 8) {
			this.index = 0;
			if (this.currlevel == 1) {
				this.index = 3;
			} else if (this.currlevel == 2) {
				this.index = 6;
			}
		} else if (this.currlevel > 7 && this.currlevel < 16) {
			this.index = 3;
		} else {
			this.index = 6;
		}
		Utility.drawImage(this.index + ImageHandle.bg_Dsky, -this.x, this.y);

		// The cloud moves one pixel per frame, and on reaching 1280 it jumps to -1280 without
		// being drawn that frame.
		if (this.cloud_x < 1280) {
			this.cloud_x++;
			Utility.drawImage(this.index + ImageHandle.bg_Dcloud, this.cloud_x - this.x, this.y);
		} else {
			this.cloud_x = -1280;
		}

		Utility.drawImage(this.index + ImageHandle.bg_D, -this.x, this.y);
		this.suntimer -= tick;
		// Once the timer runs out, image 0 shows for about 500 ms, then a reset to 3500 keeps
		// image 1 up for 3500 ms.
		if (this.suntimer < 0) {
			this.sunidx = 0;
			if (this.suntimer < -500) {
				this.suntimer = 3500;
			}
		} else {
			this.sunidx = 1;
		}
		Utility.drawImage(this.sunidx + ImageHandle.sunchun1, -this.x + 850, 45);

		this.fangtimer -= tick;
		if (this.fangtimer < 0) {
			this.fangidx = 1;
			if (this.fangtimer < -200) {
				this.fangtimer = 200;
			}
		} else {
			this.fangidx = 0;
		}
		Utility.drawImage(this.fangidx + ImageHandle.fangjie1, -this.x + 550, 140);
		this.fengtimer -= tick;
		if (this.fengtimer < 0) {
			// After the timer runs out the index steps -1, 0, 1 every 500 ms, then rests on 0 for
			// 3000 ms.
			this.fengidx = -1;
			if (this.fengtimer < -500) {
				this.fengidx = 0;
				if (this.fengtimer < -1000) {
					this.fengidx = 1;
					if (this.fengtimer < -1500) {
						this.fengtimer = 3000;
					}
				}
			}
		} else {
			this.fengidx = 0;
		}
		Utility.drawImage(this.fengidx + ImageHandle.fengdie2, -this.x + 100, 140);

		// Moves y to the next offset in shock_y, or from the last one back to 0; a y that is not
		// in the list is left alone.
		for (int i = 0; i < this.shock_y.length; i++) {
			if (this.y == this.shock_y[i]) {
				if (i < this.shock_y.length - 1) {
					this.y = this.shock_y[(i + 1)];
					break;
				}
				this.y = 0;
			}
		}
	}

	public void onFrame(long tick) {
		int min = 0;
		int max = 660;
		int half = 320;
		VisualObject hero = (VisualObject) BrabeDex
				.getGameObject(GameLogic.ID_hero);
		if (hero != null) {
			// Centres the hero on screen, clamped to 0..660; for example, hero.x 100 gives -220,
			// which clamps to 0.
			this.x = (hero.x - half);
			if (this.x < min) {
				this.x = min;
			}
			if (this.x > max) {
				this.x = max;
			}
		}
		this.curtime = System.currentTimeMillis();
		// The shake starts between 450 and 550 ms after MSG_BG_SHOCK.
		if ((this.curtime - this.lasttime > 450)
				&& (this.curtime - this.lasttime < 550)) {
			this.y = this.shock_y[0];
		}
	}

	public void onMessage(int sender, int msg, int lparam, int wparam) {
		if (msg == MSG_BG_SHOCK) {
			this.lasttime = this.curtime;
		}
	}

	private long suntimer;
	private int fangidx;
	private long fangtimer;
	private int fengidx;
	private long fengtimer;
	private long curtime;
	private long lasttime;
	private int sunidx;
}
