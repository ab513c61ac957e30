/*
 * Shows a panel with an icon that slides down from above the screen to UI_UNLOCK_Y, holds there,
 * slides back up and then deletes itself. onRender adds each frame's tick to _time and picks the
 * phase from that total, so a full run lasts 4000 ms.
 */
package logic;

import com.ixmeria.android.lcdui.Image;
import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.Reso.ImageHandle;
import shell.Utility;

public class UnlockMsg extends VisualObject implements Define {
	private static final int TIME_FADEIN = 500;
	private static final int TIME_KEEP = 3000;
	private static final int TIME_FADEOUT = 500;

	private int _panelX, _panelStartY;
	private int _icon;
	private long _time;

	public UnlockMsg(int icon)
	{
		_icon = icon;
		_time = 0;

		// message bar image
		Image img = Utility.getImage(ImageHandle.uiunlock);
		_panelX = (SCREEN_W - img.getWidth()) / 2;
		// Starting at minus the image height puts the panel just above the top edge, so it slides
		// in from off screen.
		_panelStartY = -img.getHeight();

		BrabeDex.addVisualObject(this, 3);
	}

	@Override
	public void onRender(long tick) {
		_time += tick;

		if (_time < TIME_FADEIN) {
			// p is the percent passed to lerpInt, so at 250 ms into the 500 ms slide-in, p is 50.
			int p = (int)(_time * 100 / TIME_FADEIN);
			int y = Utility.lerpInt(_panelStartY, UI_UNLOCK_Y, p);
			Utility.drawImage(ImageHandle.uiunlock, _panelX, y);
			Utility.drawImage(_icon, _panelX + 4, y + 3);
		} else if (_time < TIME_FADEIN + TIME_KEEP) {
			Utility.drawImage(ImageHandle.uiunlock, _panelX, UI_UNLOCK_Y);
			Utility.drawImage(_icon, _panelX + 4, UI_UNLOCK_Y + 3);
		} else if (_time < TIME_FADEIN + TIME_KEEP + TIME_FADEOUT) {
			int p = (int)((_time - TIME_FADEIN - TIME_KEEP) * 100 / TIME_FADEOUT);
			int y = Utility.lerpInt(UI_UNLOCK_Y, _panelStartY, p);
			Utility.drawImage(ImageHandle.uiunlock, _panelX, y);
			Utility.drawImage(_icon, _panelX + 4, y + 3);
		} else
			BrabeDex.deleteGameObject(getProperty(PID_ID));
	}
}
