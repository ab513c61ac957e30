/*
 * Draws through Graphics onto a fresh, transparent 40 by 40 bitmap before each test, with adaptive
 * scaling off unless a test turns it on. It checks MIDP anchors, region transforms, clipping and
 * PX image decoding. A pixel counts as drawn when its alpha is non-zero.
 */
package com.ixmeria.android.lcdui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixmeria.android.goldwar.MidletBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shell.PXLoader;
import shell.Sprite;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LcduiTest {

	private static final int R = 0xffff0000, G = 0xff00ff00, B = 0xff0000ff, W = 0xffffffff;

	private Bitmap screen;
	private Graphics g;

	@Before
	public void frame() {
		MidletBridge.isScreenAdaptive = false;
		screen = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		g = new Graphics();
		g.begin(new android.graphics.Canvas(screen));
	}

	private boolean set(int x, int y) {
		return Color.alpha(screen.getPixel(x, y)) != 0;
	}

	@Test
	public void anchorsPlaceImagesAndTextFromTheirCorner() {
		// processAlpha is false, so MIDP treats every pixel as opaque and drawn pixels show
		// non-zero alpha.
		Image red = Image.createRGBImage(new int[100], 10, 10, false);
		// Anchored at its bottom right on 20,20, the 10 by 10 image covers 10 to 19 on both axes;
		// with anchor 0 it covers 20 to 29.
		g.drawImage(red, 20, 20, Graphics.RIGHT | Graphics.BOTTOM);
		assertTrue(set(10, 10) && set(19, 19) && !set(20, 20));
		g.drawImage(red, 20, 20, 0);
		assertTrue(set(29, 29) && !set(30, 30));

		frame();
		g.setColor(0xffffff);
		g.drawString("M", 0, 10, Graphics.TOP | Graphics.LEFT);
		boolean above = false, below = false;
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 40; y++) {
				above |= y < 10 && set(x, y);
				below |= y >= 10 && set(x, y);
			}
		}
		assertTrue(below && !above);
	}

	@Test
	public void regionsTurnAsMidpTransformsSay() {
		Image img = Image.createRGBImage(new int[] { R, G, B, W }, 2, 2, false);
		// where R and G land, per transform in shell.Sprite's numbering
		int[][] expect = {
				{ Sprite.TRANS_NONE, 0, 0, 1, 0 }, { Sprite.TRANS_MIRROR_ROT180, 0, 1, 1, 1 },
				{ Sprite.TRANS_MIRROR, 1, 0, 0, 0 }, { Sprite.TRANS_ROT180, 1, 1, 0, 1 },
				{ Sprite.TRANS_MIRROR_ROT270, 0, 0, 0, 1 }, { Sprite.TRANS_ROT90, 1, 0, 1, 1 },
				{ Sprite.TRANS_ROT270, 0, 1, 0, 0 }, { Sprite.TRANS_MIRROR_ROT90, 1, 1, 1, 0 } };
		// Each row holds a transform, then the x, y of R and of G. R starts at 0,0 and G at 1,0,
		// so TRANS_ROT90 moving them to 1,0 and 1,1 is a clockwise turn.
		for (int[] e : expect) {
			g.drawRegion(img, 0, 0, 2, 2, e[0], 10, 10, 0);
			assertEquals("transform " + e[0], R, screen.getPixel(10 + e[1], 10 + e[2]));
			assertEquals("transform " + e[0], G, screen.getPixel(10 + e[3], 10 + e[4]));
		}
		Image strip = Image.createRGBImage(new int[] { R, G, B, R, G, B }, 6, 1, false);
		// The region G,B turned 90 degrees is 1 wide and 2 tall, so its bottom right anchor at
		// 30,30 puts G at 29,28 and B at 29,29.
		g.drawRegion(strip, 1, 0, 2, 1, Sprite.TRANS_ROT90, 30, 30, Graphics.BOTTOM | Graphics.RIGHT);
		assertEquals(G, screen.getPixel(29, 28));
		assertEquals(B, screen.getPixel(29, 29));
	}

	@Test
	public void setClipReplacesTheClipAndAdaptiveScalesOnce() {
		g.setColor(0xff0000);
		g.setClip(0, 0, 5, 5);
		g.fillRect(0, 0, 10, 10);
		assertTrue(set(4, 4) && !set(6, 6));
		// The second setClip replaces the first rather than intersecting it, so the fill now
		// reaches 9,9.
		g.setClip(0, 0, 10, 10);
		g.fillRect(0, 0, 10, 10);
		assertTrue(set(9, 9) && !set(10, 10));

		frame();
		MidletBridge.isScreenAdaptive = true;
		MidletBridge.screen_adaptive_xoff = 2;
		MidletBridge.screen_adaptive_yoff = 3;
		g.adaptive();
		g.adaptive();
		g.fillRect(0, 0, 2, 2);
		// Here the values 2 and 3 act as x and y scale factors: the 2 by 2 fill reaches 3,5 but
		// not 4,5 or 3,6, so the two adaptive() calls scaled only once.
		assertTrue(set(3, 5) && !set(4, 5) && !set(3, 6));
		g.drawRect(10, 10, 2, 2);
		assertTrue(set(20, 30) && !set(22, 34));
	}

	@Test
	public void pxImagesDecodeTheirPalette() throws Exception {
		Image px = PXLoader.loadPX("/red-blue.px");
		assertEquals(4, px.getWidth());
		assertEquals(8, px.getHeight());
		assertEquals(R, px.bitmap.getPixel(0, 0));
		assertEquals(0x800000ff, px.bitmap.getPixel(1, 3));
		assertEquals(0, Color.alpha(px.bitmap.getPixel(2, 0)));
		assertEquals(B, px.bitmap.getPixel(1, 7));
		assertEquals(0x80ff0000, px.bitmap.getPixel(2, 7));
	}
}
