/*
 * An Android view that shows one MIDlet's current Canvas. getDisplay keeps one Display per MIDlet
 * in a static map, and setCurrent binds the canvas to it so the canvas's repaint posts an
 * invalidate here. onDraw wraps the canvas's paint in Graphics.begin and end. Touches are divided
 * by the bridge's adaptive scale when adaptive mode is on, and Android keys are mapped to MIDP
 * codes, before either reaches the canvas.
 */
package com.ixmeria.android.lcdui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ixmeria.android.goldwar.MIDlet;
import com.ixmeria.android.goldwar.MidletBridge;

import java.util.HashMap;

/**
 * The view that shows a MIDlet's current Canvas: it paints it, and hands it touches and keys.
 */
public class Display extends View {

	/**
	 * Filled lazily by getDisplay, so each MIDlet gets the same Display on every call.
	 */
	private static final HashMap<MIDlet, Display> _displays = new HashMap<MIDlet, Display>();

	private final Graphics _graphics = new Graphics();
	private Canvas _current;
	private boolean _shutdown;

	private Display(MidletBridge bridge) {
		super(bridge);
	}

	public static Display getDisplay(MIDlet midlet) {
		Display d = _displays.get(midlet);
		if (d == null) {
			d = new Display(midlet._getMidletBridge());
			_displays.put(midlet, d);
		}
		return d;
	}

	public void setCurrent(Canvas canvas) {
		_current = canvas;
		// Lets the canvas's own repaint reach this view.
		canvas._display = this;
		canvas.showNotify();
		refresh();
	}

	public void refresh() {
		postInvalidate();
	}

	public void shutdown() {
		_shutdown = true;
		if (_current != null)
			_current.hideNotify();
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		// Before setCurrent, or after shutdown, the view is left blank.
		if (_current == null || _shutdown)
			return;
		// begin saves the canvas state and end, in finally, restores it, so a paint that throws
		// still leaves the Android canvas as it found it.
		_graphics.begin(canvas);
		try {
			_current.paint(_graphics);
		} finally {
			_graphics.end();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (_current == null)
			return false;
		float x = event.getX();
		float y = event.getY();
		// Screen pixels to game pixels: with an x scale of 2, a touch at x 600 reaches the canvas
		// as 300.
		if (MidletBridge.isScreenAdaptive) {
			x /= MidletBridge.screen_adaptive_xoff;
			y /= MidletBridge.screen_adaptive_yoff;
		}
		// Other actions, such as a second pointer going down, return false and reach no hook.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			_current.pointerPressed((int) x, (int) y);
			return true;
		case MotionEvent.ACTION_MOVE:
			_current.pointerDragged((int) x, (int) y);
			return true;
		case MotionEvent.ACTION_UP:
			_current.pointerReleased((int) x, (int) y);
			return true;
		}
		return false;
	}

	/**
	 * The MIDP key code of an Android key, or 0 where the game has none.
	 */
	static int midpKeyCode(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return -5;
		case KeyEvent.KEYCODE_STAR:
			return '*';
		case KeyEvent.KEYCODE_POUND:
			return '#';
		}
		// Digits become their characters: KEYCODE_5 gives '0' + 5, that is 53.
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
			return '0' + keyCode - KeyEvent.KEYCODE_0;
		return 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int code = midpKeyCode(keyCode);
		// Unmapped keys, such as back, return false so Android handles them.
		if (code == 0 || _current == null)
			return false;
		_current.keyPressed(code);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int code = midpKeyCode(keyCode);
		if (code == 0 || _current == null)
			return false;
		_current.keyReleased(code);
		return true;
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		int code = midpKeyCode(keyCode);
		if (code == 0 || _current == null)
			return false;
		// Each repeat is delivered as a press followed by a release, so the canvas sees
		// repeatCount whole strokes.
		for (int i = 0; i < repeatCount; i++) {
			_current.keyPressed(code);
			_current.keyReleased(code);
		}
		return true;
	}

}
