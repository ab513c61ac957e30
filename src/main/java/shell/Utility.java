/*
 * Static helpers that draw cached images, digit strips, outlined text and translucent rectangles
 * onto MyCanvas.g, and start or stop the MediaPlayer objects held by ResoMgr. Each image helper
 * fetches its image by handle through ResoMgr and places it relative to SCREEN_W and SCREEN_H or
 * at given coordinates. Sound helpers do nothing for a handle whose player was never loaded, and
 * print any player error rather than throw it.
 */
package shell;

import android.media.MediaPlayer;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

import java.util.Random;

public class Utility implements Reso, Define
{
	private static Random _rnd = new Random();
	
	public static int rndInt(int max)
	{
		// The remainder of nextInt lies strictly between -max and max, so its absolute value falls
		// in 0 to max-1; max must not be zero.
		return Math.abs(_rnd.nextInt() % max);
	}	
	
	// drawNumber
	public static int drawNumber(int handle, int x, int y, int w, int h, int number, int fill)
	{
		String sn = new Integer(number).toString();
		// Left-pads with zeros to fill digits: number 7 with fill 3 becomes "007", drawn at x, x+w
		// and x+2w. A fill of 0 or less, or a longer number, adds nothing.
		if(fill > 0)
		{
			if(sn.length() < fill)
			{
				String s = "";
				for(int i = 0; i < fill - sn.length(); i ++)
					s += "0";
				sn = s + sn;
			}
		}
		char[] ca = sn.toCharArray();
		for(int i = 0; i < ca.length; i++)
		{
			// Each digit selects its column in row 0 of a strip of w by h cells, so digit 5 is cut
			// from offset 5w.
			drawImageGrid(handle, x + w * i, y, ca[i] - '0', 0, w, h);
		}
		return ca.length * w;
	}
	
	/**
	 * Right-aligned counterpart with no padding; like drawNumber, it returns the drawn width,
	 * digit count times w.
	 */
	public static int drawNumberR(int handle, int x, int y, int w, int h, int number)
	{
		String sn = new Integer(number).toString();
		char[] ca = sn.toCharArray();
		for(int i = 0; i < ca.length; i++)
		{
			// The string ends at x, character i at x-(length-i)*w. With x 100 and w 10, "12" puts
			// its first character at 80 and its second at 90.
			drawImageGrid(handle, x-(ca.length-i) * w, y, ca[i] - '0', 0, w, h);
		}
		return ca.length * w;
	}
	
	// Desc. : 绘制图片在屏幕水平居中
	public static void drawImageVertical(int handle, int height)
	{
		// ResoMgr.getImage already loads an empty slot, so this second load only retries one that
		// failed.
		Image im = ResoMgr.instance().getImage(handle);
		if(im == null)
		{
			ResoMgr.instance().loadImage(handle);
			im = ResoMgr.instance().getImage(handle);
		}
		// Centers horizontally only: if SCREEN_W were 240, a 100-wide image would go to x 70,
		// while height is used as the top y.
		int x = (SCREEN_W - im.getWidth())>>1;
		int y = height;
		MyCanvas.g.drawImage(im, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	// drawImageLU
	// Desc. :绘制图片在屏幕左上角
	public static void drawImageLU(int handle)
	{
		Image im = ResoMgr.instance().getImage(handle);
		if(im == null)
		{
			ResoMgr.instance().loadImage(handle);
			im = ResoMgr.instance().getImage(handle);
		}

		int x = 0;	
		int y = 0;	    
		
		MyCanvas.g.drawImage(im, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	// drawImageRU
	// Desc. :绘制图片在屏幕右上角
	public static void drawImageRU(int handle)
	{
		Image im = ResoMgr.instance().getImage(handle);
		if(im == null)
		{
			ResoMgr.instance().loadImage(handle);
			im = ResoMgr.instance().getImage(handle);
		}
		
		// The RIGHT|TOP anchor makes SCREEN_W the image's right edge, so no width arithmetic is
		// needed.
		MyCanvas.g.drawImage(im, SCREEN_W, 0, Graphics.RIGHT | Graphics.TOP);		
	}	
	
	// drawImageLD
	// Desc. :绘制图片在屏幕左下角
	public static void drawImageLD(int handle)
	{
		Image im = ResoMgr.instance().getImage(handle);
		if(im == null)
		{
			ResoMgr.instance().loadImage(handle);
			im = ResoMgr.instance().getImage(handle);
		}

		int x = 0;	
		int y = SCREEN_H - im.getHeight();	    
		
		
		MyCanvas.g.drawImage(im, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	// drawImageRD
	// Desc. :绘制图片在屏幕右下角
	public static void drawImageRD(int handle)
	{
		Image im = ResoMgr.instance().getImage(handle);
		if(im == null)
		{
			ResoMgr.instance().loadImage(handle);
			im = ResoMgr.instance().getImage(handle);
		}

		MyCanvas.g.drawImage(im, SCREEN_W, SCREEN_H,
				Graphics.RIGHT | Graphics.BOTTOM);
	}	
	
	// drawImageCenter
	// Desc. : 绘制图片在屏幕正中间
	public static void drawImageCenter(int handle)
	{
		Image im = ResoMgr.instance().getImage(handle);
		if(im == null)
		{
			ResoMgr.instance().loadImage(handle);
			im = ResoMgr.instance().getImage(handle);
		}
		int x = (SCREEN_W - im.getWidth())>>1;
		int y = (SCREEN_H - im.getHeight())>>1;
		MyCanvas.g.drawImage(im, x, y, Graphics.LEFT | Graphics.TOP);
	}
				
	public static void drawImage(int handle, int x, int y)
	{
		Image im = ResoMgr.instance().getImage(handle);
		if(im == null)
		{
			ResoMgr.instance().loadImage(handle);
			im = ResoMgr.instance().getImage(handle);
		}
		MyCanvas.g.drawImage(im, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	public static void drawImageGrid(int handle, int x, int y, int col, int row, int width, int height)
	{
		Image im = ResoMgr.instance().getImage(handle);
		if(im == null)
		{
			ResoMgr.instance().loadImage(handle);
			im = ResoMgr.instance().getImage(handle);
		}
		// Source offset of the cell: col 3, row 1 with 10 by 12 cells starts at 30, 12.
		int px = col * width;
		int py = row * height;
		MyCanvas.g.drawRegion(im, px, py, width, height, Sprite.TRANS_NONE, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	public static void drawStressedText(String text, int x, int y, int anchor, int bgcolor, int frontcolor)
	{
		// Four copies shifted one pixel left, up, right and down in bgcolor form an outline; the
		// front copy must come last so it sits on top.
		MyCanvas.g.setColor(bgcolor);
		
		MyCanvas.g.drawString(text, x - 1, y, anchor);
		MyCanvas.g.drawString(text, x, y - 1, anchor);		
		MyCanvas.g.drawString(text, x + 1, y, anchor);
		MyCanvas.g.drawString(text, x, y + 1, anchor);
		
		MyCanvas.g.setColor(frontcolor);		
		
		MyCanvas.g.drawString(text, x, y, anchor);
	}

	public static void fillAlphaRect(int x, int y, int w, int h, int color, int alpha)
	{
		// Nothing is drawn without a Graphics, for empty sizes, or when the rectangle starts past
		// the right or bottom screen edge.
		if(MyCanvas.g == null || x > SCREEN_W || y > SCREEN_H || w <= 0 || h <= 0)
			return;
		
		if(alpha < 0)
			alpha = 0;
		else if(alpha > 255)
			alpha = 255;
		
		// The top byte of color is ORed into the alpha, so color is expected as 0xRRGGBB.
		int argb = (alpha << 24) | color;
		
		int[] ARGB = new int[w * h];
		ARGB[0] = argb;
		
		// fill the buffer by doubling the already copied part
		for(int tmp = 1, len; tmp < ARGB.length; tmp += len) 
		{   
			// For 10 pixels, the passes copy 1, 2 and 4 entries, then 2 capped to fit the end.
			len = tmp; 
			if(tmp + len > ARGB.length) 
				len = ARGB.length - tmp; 
			System.arraycopy(ARGB, 0, ARGB, tmp, len); 
		}
		
		MyCanvas.g.drawRGB(ARGB, 0, w, x, y, w, h, true);  
	}
	
	public static void fillRect(int x, int y, int w, int h, int color)
	{
		MyCanvas.g.setColor(color);
		MyCanvas.g.fillRect(x, y, w, h);
	}
	
	public static void setClip(int x, int y, int w, int h)
	{
		MyCanvas.g.setClip(x, y, w, h);
	}
	
	public static Image getImage(int handle)
	{
		Image im = ResoMgr.instance().getImage(handle);
		if(im == null)
		{
			ResoMgr.instance().loadImage(handle);
			im = ResoMgr.instance().getImage(handle);
		}
		return im;
	}
	
	public static void playSound(int handle)
	{
		MediaPlayer p = ResoMgr.instance().getSound(handle);
		if(p != null)
		{
			try
			{
				p.start();
			}
			catch (Exception localException)
			{
				localException.printStackTrace();
			}
		}
	}
	
	public static void playSoundLoop(int handle)
	{
		MediaPlayer p = ResoMgr.instance().getSound(handle);
		if(p != null)
		{
			try
			{
				// A player already playing is left as it is, so calling this every frame does not
				// restart it.
				if(!p.isPlaying())
				{
					p.setLooping(true);
					p.start();
				}
			}
			catch (Exception localException)
			{
				localException.printStackTrace();
			}
		}
	}
	

	public static void playWAV(int handle) {
		MediaPlayer p = ResoMgr.instance().getSound(handle);
		if (p != null) {
			try {
				if (!p.isPlaying()) {
					p.setLooping(false);
					p.start();
				}
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}
		
	public static void stopSound(int handle)
	{
		MediaPlayer p = ResoMgr.instance().getSound(handle);
		if(p != null)
		{
			try
			{
				// A stopped MediaPlayer must be prepared again before start works, hence prepare
				// right after stop.
				p.stop();
				p.prepare();
			}
			catch (Exception localException)
			{
				localException.printStackTrace();
			}
		}
	}
	
	public static void stopAllSounds()
	{
		for(int i = 0; i < SoundHandle._COUNT; i++)
		{
			if(isSoundPlaying(i))
			{
				stopSound(i);
			}
		}
	}

	public static boolean isSoundPlaying(int handle)
	{
		MediaPlayer p = ResoMgr.instance().getSound(handle);
		if(p != null)
			return p.isPlaying();
		return false;
	}
	public static int lerpInt(int a, int b, int p)
	{
		// p is a percentage from a toward b: a 10, b 20, p 25 gives (750 + 500) / 100 = 12, with
		// the half dropped by integer division.
		return ( ( (100 - p) * a) + (b * p)) / 100;
	}
	
	public static boolean inRect(int x, int y, int w, int h, int px, int py)
	{
		// Edges are excluded: with x 0 and w 10, px 0 and px 10 both return false.
		if(px > x && px < x + w && py > y && py < y + h)
			return true;
		return false;
	}
}
