/*
 * One-shot visual effect: the type picks a sprite file, animation and duration. onRender plays the
 * sprite at the effect's position relative to the background's camera x, and deletes the object
 * once playAnimation returns false. Each type has its own sprite field, and only the field
 * matching _type is created and read.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Reso.ImageHandle;
import shell.cSprite;

public class Effect extends VisualObject {
	private int _type;

	public Effect(int type, int _x, int _y) {
		this.x = _x;
		this.y = _y;
		this._type = type;

		// Types 0 to 6 each create a non-looping sprite and register on layer 2. Types 3 and 4 are
		// the same hit effect, and 5 and 6 play animations 0 and 1 of the tank death file over
		// 3000 ms. Any other type creates no sprite and is not added.
		switch (type) {
		case 0:
			this.sp_0 = cSprite.createSprite("/sheephero.aspr", new int[] { ImageHandle.sheephero });
			this.sp_0.setAnimation(4, 500L, false);
			
			BrabeDex.addVisualObject(this, 2);
			break;
		case 1:
			this.sp_1 = cSprite.createSprite("/boom.aspr", new int[] { ImageHandle.boom });
			this.sp_1.setAnimation(0, 1000L, false);
			BrabeDex
					.addVisualObject(this, 2);
			break;
		case 2:
			this.sp_2 = cSprite.createSprite("/stonefall.aspr",
					new int[] { ImageHandle.stonefall });

			this.sp_2.setAnimation(0, 1000L, false);
			BrabeDex
					.addVisualObject(this, 2);
			break;
		case 3:
			this.sp_3 = cSprite.createSprite("/hiteff.aspr", new int[] { ImageHandle.hiteff });

			this.sp_3.setAnimation(0, 1000L, false);
			BrabeDex
					.addVisualObject(this, 2);
			break;
		case 4:
			this.sp_4 = cSprite.createSprite("/hiteff.aspr", new int[] { ImageHandle.hiteff });

			this.sp_4.setAnimation(0, 1000L, false);
			BrabeDex
					.addVisualObject(this, 2);
			break;
		case 5:
			this.sp_5 = cSprite.createSprite("/tankdeath.aspr",
					new int[] { ImageHandle.tank });

			this.sp_5.setAnimation(0, 3000L, false);
			BrabeDex
					.addVisualObject(this, 2);
			break;
		case 6:
			this.sp_6 = cSprite.createSprite("/tankdeath.aspr",
					new int[] { ImageHandle.tank });

			this.sp_6.setAnimation(1, 3000L, false);
			BrabeDex
					.addVisualObject(this, 2);
		}
	}

	public void onRender(long tick) {
		// Screen x is world x minus the background's x, which the background keeps as the camera
		// offset.
		int sx = ((VisualObject) BrabeDex
				.getGameObject(GameLogic.ID_bg)).x;
		int dx = this.x - sx;
		// Cases must match the constructor's, because each case reads the one sprite field that
		// its type created and the other fields stay null.
		switch (this._type) {
		case 0:
			this.sp_0.x = dx;
			this.sp_0.y = this.y;
			if (!this.sp_0.playAnimation(tick)) {
				BrabeDex.deleteGameObject(getProperty(PID_ID));
			}
			break;
		case 1:
			this.sp_1.x = dx;
			this.sp_1.y = this.y;
			if (!this.sp_1.playAnimation(tick)) {
				BrabeDex.deleteGameObject(getProperty(PID_ID));
			}
			break;
		case 2:
			this.sp_2.x = dx;
			this.sp_2.y = this.y;
			if (!this.sp_2.playAnimation(tick)) {
				BrabeDex.deleteGameObject(getProperty(PID_ID));
			}
			break;
		case 3:
			this.sp_3.x = dx;
			this.sp_3.y = this.y;
			if (!this.sp_3.playAnimation(tick)) {
				BrabeDex.deleteGameObject(getProperty(PID_ID));
			}
			break;
		case 4:
			this.sp_4.x = dx;
			this.sp_4.y = this.y;
			if (!this.sp_4.playAnimation(tick)) {
				BrabeDex.deleteGameObject(getProperty(PID_ID));
			}
			break;
		case 5:
			this.sp_5.x = dx;
			this.sp_5.y = this.y;
			if (!this.sp_5.playAnimation(tick)) {
				BrabeDex.deleteGameObject(getProperty(PID_ID));
			}
			break;
		case 6:
			this.sp_6.x = dx;
			this.sp_6.y = this.y;
			if (!this.sp_6.playAnimation(tick))
				BrabeDex.deleteGameObject(getProperty(PID_ID));
		}
	}

	private cSprite sp_0;
	private cSprite sp_1;
	private cSprite sp_2;
	private cSprite sp_3;
	private cSprite sp_4;
	private cSprite sp_5;
	private cSprite sp_6;
}
