/*
 * Hosts the game. The constructor initialises game logic and starts the engine at LogoState, and
 * each paint measures the milliseconds since the last frame, steps the engine by that amount and
 * calls repaint to ask for the next frame. Touches are posted to the current state as messages,
 * arrow keys set static flags, and visibility changes pause or resume the game.
 */
package shell;

import com.ixmeria.android.goldwar.MidletBridge;
import com.ixmeria.android.lcdui.Canvas;
import com.ixmeria.android.lcdui.Graphics;
import com.brabedex.BrabeDex;

import logic.GameLogic;
import logic.LogoState;

public class MyCanvas extends Canvas implements Define, Reso {
	public static Graphics g;
	public static boolean keyLeft = false;
	public static boolean keyRight = false;
	public static boolean keyUp = false;
	public static boolean keyDown = false;


	private long _tick_last;

	public MyCanvas() {
		setFullScreenMode(true);
		_tick_last = System.currentTimeMillis();
		GameLogic.initGame();
		BrabeDex.startBrabeDex(new LogoState());
	}

	@Override
	protected void paint(Graphics graphics) {
		
		MidletBridge.SetScreenAdaptive(SCREEN_W, SCREEN_H);
		g = graphics;
		// g is shared with drawing code elsewhere, such as the HUD's clip calls, so it must be set
		// before the engine updates.
		g.adaptive();
		
		// do global update
		long currtime = System.currentTimeMillis();
		long tick = currtime - _tick_last;
		_tick_last = currtime;
		// When updateFrame returns false the game ends. The record is written before the process
		// is killed, since nothing runs after killProcess.
		if (!BrabeDex.getInstance().updateFrame(tick)) {
			// game ended: save, then terminate the process
			GameRecord.instance().write();
			cMidlet.instance.notifyDestroyed();
			int myPid = android.os.Process.myPid();
			android.os.Process.killProcess(myPid);
		}
		repaint();
	}

	@Override
	protected void hideNotify() {
		BrabeDex.getInstance().pauseGame();
	}

	@Override
	protected void showNotify() {
		BrabeDex.getInstance().resumeGame();
	}

	@Override
	public void pointerPressed(int x, int y) {
		// Touches go to the current state with sender MSGSND_SYSTEM. TouchZoneManager forwards
		// them to objects with MSGSND_LOGIC.
		BrabeDex.postStateMessage(BrabeDex.MSGSND_SYSTEM, MSG_TOUCH_PRESS, x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		BrabeDex.postStateMessage(BrabeDex.MSGSND_SYSTEM, MSG_TOUCH_MOVE, x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		BrabeDex.postStateMessage(BrabeDex.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, x, y);
	}

	@Override
	public void keyPressed(int keycode) {
		// Each flag stays set until the matching release, so holding a key keeps it true across
		// frames.
		if(keycode==KC_UP)
			keyUp = true;
		if(keycode==KC_DOWN)
			keyDown = true;
		if(keycode==KC_LEFT)
			keyLeft = true;
		if(keycode==KC_RIGHT)
			keyRight = true;		
	}

	@Override
	public void keyReleased(int keycode) {
		if(keycode==KC_UP)
			keyUp = false;
		if(keycode==KC_DOWN)
			keyDown = false;
		if(keycode==KC_LEFT)
			keyLeft = false;
		if(keycode==KC_RIGHT)
			keyRight = false;
	}
}
