/*
 * Wraps an Android Bitmap as a MIDP Image. Images come from a decoded stream, from an asset named
 * as a MIDP resource, or from an ARGB pixel array; Graphics reads the bitmap field directly to
 * draw them.
 */
package com.ixmeria.android.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixmeria.android.helper.ResourcesHelper;

import java.io.IOException;
import java.io.InputStream;

public class Image {

	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static Image createImage(InputStream is) throws IOException {
		Bitmap b = BitmapFactory.decodeStream(is);
		// decodeStream gives null on data it cannot decode; this turns that into the declared
		// IOException.
		if (b == null)
			throw new IOException("not an image");
		return new Image(b);
	}

	public static Image createImage(String name) throws IOException {
		return createImage(ResourcesHelper.getResourceAsStream(name));
	}

	public static Image createRGBImage(int[] argb, int width, int height, boolean processAlpha) {
		return new Image(rgb(argb, 0, width, width, height, processAlpha));
	}

	// without processAlpha every pixel is opaque
	static Bitmap rgb(int[] argb, int offset, int scanlength, int width, int height, boolean processAlpha) {
		if (!processAlpha) {
			// Cloned so that forcing alpha leaves the caller's array untouched.
			argb = argb.clone();
			for (int i = 0; i < argb.length; i++)
				argb[i] |= 0xff000000;
		}
		return Bitmap.createBitmap(argb, offset, scanlength, width, height, Bitmap.Config.ARGB_8888);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

}
