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
		if (b == null)
			throw new IOException("not an image");
		return new Image(b);
	}

	public static Image createImage(String name) throws IOException {
		return createImage(ResourcesHelper.getResourceAsStream(name));
	}

	public static Image createRGBImage(int[] argb, int width, int height, boolean processAlpha) {
		Bitmap b = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
		b.setHasAlpha(processAlpha);
		return new Image(b);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

}
