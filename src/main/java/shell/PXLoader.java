package shell;

import com.ixmeria.android.lcdui.Image;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PXLoader {

	public static Image loadPX(String resourceName) throws IOException {

		PXLoader p = new PXLoader();
		byte[] inbytes = p.getBytesFromFile(resourceName);
		inbytes = QuickLZ.decompress(inbytes);

		ByteArrayInputStream bais = new ByteArrayInputStream(inbytes);
		DataInputStream dis = new DataInputStream(bais);

		// After decompression the layout is: width, height and palette count as ints, then 3 bytes
		// per palette entry, then one byte per pixel.
		int width = dis.readInt();
		int height=dis.readInt();
		
		int palettec=dis.readInt();
		int[] palette=new int[palettec];
		for(int i=0;i<palettec;i++)
		{
			// Palette entries are stored as R, G, B bytes and always made fully opaque.
			palette[i]=fromARGB(0xff,dis.readByte()&0xff,dis.readByte()&0xff,dis.readByte()&0xff );
		}
		int[] ImageBuffer = new int[width * height];
		for (int i = 0; i < width * height; i++) {
			byte c = dis.readByte();
			if (c==0x00)// transparent
			{
				ImageBuffer[i]=fromARGB(0,0,0,0);
			}
			else
			{
				// If the high bit is set, the palette colour is used as is. If it is clear, the
				// alpha is forced to 128.
				int trans=c&0x80;
				// The low 7 bits are the palette index plus one, since 0 means transparent. For
				// example, 0x83 gives opaque palette[2], and 0x03 gives palette[2] at alpha 128.
				int index=(c&0x7f)-1;
				if(trans==0)
				{
					ImageBuffer[i]=alphaRGB(128,palette[index]);
				}
				else
				{
					ImageBuffer[i]=palette[index];
				}
			}
		}
		dis.close();
		bais.close();

		Image img = Image.createRGBImage(ImageBuffer, width, height, true);
		return img;
	}

	private byte[] getBytesFromFile(String file) throws IOException {
		InputStream stream = (new PXLoader()).getClass()
				.getResourceAsStream(file);

		// The whole resource is sized from available(). Fewer bytes than that raises IOException.
		long length = stream.available();
		// You cannot create an array using a long type.
		// It needs to be an int type.
		// Before converting to an int type, check
		// to ensure that file is not larger than Integer.MAX_VALUE.
		if (length <= Integer.MAX_VALUE) {
			byte[] bytes = new byte[(int) length];
			int offset = 0;
			int numRead = 0;
			while (offset < bytes.length
					&& (numRead = stream.read(bytes, offset, bytes.length
							- offset)) >= 0) {
			offset += numRead;
			}
			stream.close();
			if (offset < bytes.length) {
				throw new IOException("Could not completely read file " + file);
			}
			return bytes;
		} else {
			// File is too large
			return null;
		}
	}

	public static int fromARGB(int alpha, int red, int green, int blue)
	{
		// For inputs 0..255 the fields do not overlap, so adding equals OR-ing. An alpha of 0xff
		// sets the sign bit.
		return (alpha << 24) + (red << 16) + (green << 8) + blue;
	}
	public static int alphaRGB(int alpha, int color)
	{
		 // Any alpha already in color is replaced.
		 int rgb=alpha<<24|(color&0xFFFFFF);
		 return rgb;
	}
}
