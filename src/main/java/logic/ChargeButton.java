/*
 * Always draws a small button image at (495, 20), plus a panel over a dimmed screen with confirm
 * and back buttons while isshowed is set. A touch release when the panel is closed opens it
 * anywhere on screen; when it is open, releases are hit-tested against the two buttons, and back
 * closes the panel again.
 */
package logic;

import com.ixmeria.android.lcdui.Image;
import com.brabedex.VisualObject;

import shell.Define;
import shell.Reso.ImageHandle;
import shell.Utility;

public class ChargeButton extends VisualObject implements Define {
	private boolean isshowed = false;
	private int _CHARGE_BG_W;
	private int _CHARGE_BG_H;
	private int _CHARGE_QD_W;
	private int _CHARGE_QD_H;
	private int bg_bx;
	private int bg_fx;
	private int bg_by;
	private int bg_fy;

	public ChargeButton() {
		this.x = 495;
		this.y = 20;

		Image im = Utility.getImage(ImageHandle.uitongguan);
		this._CHARGE_BG_W = im.getWidth();
		this._CHARGE_BG_H = im.getHeight();

		Image QD = Utility.getImage(ImageHandle.charge_qd);
		this._CHARGE_QD_W = QD.getWidth();
		this._CHARGE_QD_H = QD.getHeight();

		// Bounds of the panel image centred on screen, used to place both buttons near its bottom
		// corners.
		this.bg_bx = ((SCREEN_W - im.getWidth()) / 2);
		this.bg_fx = ((SCREEN_W - im.getWidth()) / 2 + im.getWidth());
		this.bg_by = ((SCREEN_H - im.getHeight()) / 2);
		this.bg_fy = ((SCREEN_H - im.getHeight()) / 2 + im.getHeight());
	}

	public void onMessage(int sender, int msg, int lparam, int wparam) {
		if (msg == MSG_TOUCH_RELEASE) {
			// The first release only opens the dialog; later ones hit-test the buttons at the
			// positions where onRender draws them.
			if (!this.isshowed) {
				this.isshowed = true;
			} else {
				if (isInRect(this.bg_bx + 50, this.bg_fy - 80,
						this._CHARGE_QD_W, this._CHARGE_QD_H, lparam, wparam)) {
					System.out.println("确定");
				}
				if (isInRect(this.bg_fx - 100, this.bg_fy - 80,
						this._CHARGE_QD_W, this._CHARGE_QD_H, lparam, wparam)) {
					System.out.println("返回");

					this.isshowed = false;
				}
			}
		}
	}

	public void onRender(long tick) {
		Utility.drawImage(ImageHandle.uihard, this.x, this.y);
		if (this.isshowed) {
			// Alpha 128 half-dims the whole screen behind the panel.
			Utility.fillAlphaRect(0, 0, SCREEN_W, SCREEN_H, 0, 128);
			Utility.drawImageCenter(ImageHandle.uitongguan);

			Utility.drawImage(ImageHandle.charge_qd, this.bg_bx + 50, this.bg_fy - 80);
			Utility.drawImage(ImageHandle.charge_fh, this.bg_fx - 100, this.bg_fy - 80);
		}
	}

	/**
	 * Strict comparisons, so a touch exactly on an edge counts as outside.
	 */
	private boolean isInRect(int x, int y, int w, int h, int px, int py) {
		return (px > x) && (px < x + w) && (py > y) && (py < y + h);
	}
}
