package com.ixmeria.android.lcdui;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ixmeria.android.goldwar.MidletBridge;

/**
 * MIDP drawing on an Android canvas. Coordinates are the game's; adaptive() scales them to the
 * screen.
 */
public class Graphics {

	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	// destination x and y from a region's u and v, per MIDP transform (shell.Sprite numbering):
	// x = a*u + b*v + (tw ? w : 0) + (th ? h : 0), likewise y
	private static final int[][] TRANSFORMS = {
			// a, b, c, d, x adds w, x adds h, y adds w, y adds h
			{ 1, 0, 0, 1, 0, 0, 0, 0 },   // NONE
			{ 1, 0, 0, -1, 0, 0, 0, 1 },  // MIRROR_ROT180
			{ -1, 0, 0, 1, 1, 0, 0, 0 },  // MIRROR
			{ -1, 0, 0, -1, 1, 0, 0, 1 }, // ROT180
			{ 0, 1, 1, 0, 0, 0, 0, 0 },   // MIRROR_ROT270
			{ 0, -1, 1, 0, 0, 1, 0, 0 },  // ROT90
			{ 0, 1, -1, 0, 0, 0, 1, 0 },  // ROT270
			{ 0, -1, -1, 0, 0, 1, 1, 0 }, // MIRROR_ROT90
	};

	public Paint paint = new Paint();

	private android.graphics.Canvas _canvas;
	private boolean _scaled;
	private int _clipSave;
	private int _base;

	Graphics() {
		paint.setAntiAlias(true);
	}

	void begin(android.graphics.Canvas canvas) {
		_canvas = canvas;
		_scaled = false;
		_clipSave = 0;
		_base = canvas.save();
	}

	void end() {
		_canvas.restoreToCount(_base);
	}

	public void adaptive() {
		if (MidletBridge.isScreenAdaptive && !_scaled) {
			_scaled = true;
			_canvas.scale(MidletBridge.screen_adaptive_xoff, MidletBridge.screen_adaptive_yoff);
		}
	}

	public void setColor(int rgb) {
		paint.setColor(0xff000000 | rgb);
	}

	public void setClip(int x, int y, int w, int h) {
		if (_clipSave != 0)
			_canvas.restoreToCount(_clipSave);
		_clipSave = _canvas.save();
		_canvas.clipRect(x, y, x + w, y + h);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		_canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		_canvas.drawRect(x, y, x + w, y + h, paint);
		paint.setStyle(Paint.Style.FILL);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		_canvas.drawBitmap(img.bitmap, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor), null);
	}

	public void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
		int[] t = TRANSFORMS[transform];
		// a quarter turn swaps the region's width and height on screen
		int dw = t[0] != 0 ? w : h;
		int dh = t[0] != 0 ? h : w;
		int left = anchorX(x, dw, anchor);
		int top = anchorY(y, dh, anchor);
		Matrix m = new Matrix();
		m.setValues(new float[] {
				t[0], t[1], left + t[4] * w + t[5] * h,
				t[2], t[3], top + t[6] * w + t[7] * h,
				0, 0, 1 });
		_canvas.save();
		_canvas.concat(m);
		_canvas.drawBitmap(img.bitmap, new Rect(sx, sy, sx + w, sy + h), new Rect(0, 0, w, h), null);
		_canvas.restore();
	}

	public void drawRGB(int[] argb, int offset, int scanlength, int x, int y, int w, int h, boolean processAlpha) {
		_canvas.drawBitmap(Image.rgb(argb, offset, scanlength, w, h, processAlpha), x, y, null);
	}

	public void drawString(String str, int x, int y, int anchor) {
		paint.setStyle(Paint.Style.FILL);
		int left = anchorX(x, (int) paint.measureText(str), anchor);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float base = y;
		if (anchor == 0 || (anchor & TOP) != 0)
			base = y - fm.ascent;
		else if ((anchor & BOTTOM) != 0)
			base = y - fm.descent;
		_canvas.drawText(str, left, base, paint);
	}

	private static int anchorX(int x, int w, int anchor) {
		if ((anchor & RIGHT) != 0)
			return x - w;
		return x;
	}

	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & BOTTOM) != 0)
			return y - h;
		return y;
	}

}
