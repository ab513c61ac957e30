/*
 * Builds MidletBridge under Robolectric and steps the main looper 33 ms at a time, redrawing the
 * decor view into one reused bitmap after each step. It then replays taps from the taps system
 * property. After start-up and after each tap it saves the bitmap as a PNG and prints the class of
 * the current BrabeDex state. Nothing is asserted.
 */
package com.ixmeria.android.goldwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brabedex.BrabeDex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs MidletBridge as Android would, drawing a frame every 33 ms and delivering the
 * taps of -Dtaps="x,y x,y ..." (screen pixels), a second apart. Each screen goes to target/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	private MidletBridge activity;
	private Bitmap screen;

	@Test
	public void start() throws Exception {
		// Robolectric's media player shadow needs media info for each data source; this answers
		// every source with an hour-long track and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		activity = Robolectric.buildActivity(MidletBridge.class).setup().get();
		frames(4000);
		show("screen-0");
		// With the property unset, "" splits into one empty token, which the check below skips;
		// "10,20 30,40" gives two taps.
		String[] taps = System.getProperty("taps", "").trim().split("\\s+");
		for (int i = 0; i < taps.length; i++) {
			if (taps[i].isEmpty())
				continue;
			String[] xy = taps[i].split(",");
			tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			frames(1000);
			show("screen-" + (i + 1));
		}
	}

	private void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(33);
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 33, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void frames(long ms) {
		screen = frames(activity, screen, ms);
	}

	/** Draws the activity's window into screen (made on the first call) every 33 ms of ms. */
	static Bitmap frames(MidletBridge activity, Bitmap screen, long ms) {
		View root = activity.getWindow().getDecorView();
		if (screen == null)
			screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// frames(4000) draws 122 times (t = 0, 33, ..., 3993); the loop stops early once the
		// activity is finishing.
		for (long t = 0; t < ms && !activity.isFinishing(); t += 33) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
			root.draw(new Canvas(screen));
		}
		return screen;
	}

	private void show(String name) throws Exception {
		// Throws if target/ does not exist; PNG is lossless, so the quality argument has no
		// effect.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Object state = BrabeDex.peekState();
		System.out.println(name + ": " + (state == null ? "none" : state.getClass().getName()));
	}
}
