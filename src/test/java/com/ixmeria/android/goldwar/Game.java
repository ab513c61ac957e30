package com.ixmeria.android.goldwar;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brabedex.BrabeDex;
import com.bw.csdk.ChargeHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import logic.GameLogic;
import logic.Help;
import logic.PrepareState;
import logic.Story;
import shell.GameRecord;

/**
 * Runs MidletBridge as the Launcher does: frames every 33 ms, touches through the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Game {

	protected ActivityController<MidletBridge> controller;
	protected MidletBridge activity;
	protected Bitmap screen;

	/** The record as a previous run left it; the process-wide statics start clean. */
	protected void saved() {
	}

	@Before
	public void launch() {
		ChargeHelper.paid = false;
		GameRecord.instance().reset();
		GameRecord.no4 = 0;
		GameRecord.gold = 0;
		GameLogic.allclear = GameLogic.returning = GameLogic.isbutton = GameLogic.showstage = false;
		saved();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		controller = Robolectric.buildActivity(MidletBridge.class).setup();
		activity = controller.get();
		frames(3100);
	}

	protected void frames(long ms) {
		screen = Launcher.frames(activity, screen, ms);
	}

	/** Game time passed in large steps, frames drawn after. */
	protected void play(long ms) {
		for (long t = 0; t < ms; t += 100)
			BrabeDex.getInstance().updateFrame(100);
		frames(100);
	}

	protected void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(66);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(300);
	}

	/** From the menu banner through Start, the story and help, to the prepare screen's banner end. */
	protected void toPrepare() {
		tap(320, 180);
		tap(350, 60);
		while (state() instanceof Story || state() instanceof Help)
			tap(300, 200);
		frames(2200);
	}

	protected void toBattle() {
		toPrepare();
		if (state() instanceof PrepareState)
			tap(485, 335);
		frames(100);
	}

	protected Object state() {
		return BrabeDex.peekState();
	}

	protected int pixel(int x, int y) {
		return screen.getPixel(x, y) & 0xffffff;
	}

}
