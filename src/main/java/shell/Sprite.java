/*
 * Plays a frame sequence at a fixed position by mapping elapsed time onto indexes of _seqs, which
 * in turn pick image handles from _images. beginSprite sets the duration and loop mode, then
 * playSprite is called each tick with the time elapsed.
 */
package shell;

import com.ixmeria.android.lcdui.Graphics;

public class Sprite
{
	int 	_x, _y;
	long 	_time;
	/**
	 * Duration of one pass; zero means stopped, which isPlaying reports.
	 */
	long	_alltime;
	
	int[]	_seqs;	//frame index sequence
	
	int[]	_images;
	boolean _loop;
	
	//constants
	static public final int TRANS_NONE = 0;
	static public final int TRANS_MIRROR_ROT180 = 1;
	static public final int TRANS_MIRROR = 2;
	static public final int TRANS_ROT180 = 3;
	static public final int TRANS_MIRROR_ROT270 = 4;
	static public final int TRANS_ROT90 = 5;
	static public final int TRANS_ROT270 = 6;
	static public final int TRANS_MIRROR_ROT90 = 7;
	
	
	public Sprite(int[] images, int[] seqs)
	{
		_images = images;
		_seqs = seqs;
		_alltime = 0;
		_x = 0;
		_y = 0;
	}
	
	public void beginSprite(Graphics g, long time, boolean loop, boolean draw)
	{
		_alltime = time;
		_time = 0;
		_loop = loop;
		
		if(draw)
		{
			Utility.drawImage(_images[_seqs[0]], _x, _y);
		}
	}
	
	//return: is playing animation?
	public boolean playSprite(Graphics g, long tick)
	{
		_time += tick;
		if(_time >= _alltime)
		{
			if(_loop == false)
			{
				_alltime = 0;
				_time = 0;				
				
				//draw last frame
				Utility.drawImage(_images[_seqs[_seqs.length - 1]], _x, _y);
				return false;
			}
			else
				_time -= (_time / _alltime) * _alltime;
		}
		if(_alltime > 0)
		{
			// Scales time to sequence length: 4 frames at _time 50 of 100 give index 2; _time is
			// below _alltime here, so x stays below the length.
			int x = (int)(_seqs.length * _time / _alltime);
			Utility.drawImage(_images[_seqs[x]], _x, _y);
		}
		return true;
	}
	
	// DrawFrame
	public void playFrame( Graphics g, int frame )
	{
		Utility.drawImage(_images[_seqs[frame]], _x, _y);
	}
	
	public void resetSequence(int[] newseq)
	{
		_seqs = newseq;
		_time = 0;
	}
	
	public void setPos(int x, int y)
	{
		_x = x;
		_y = y;
	}

	public void movePos(int x, int y)
	{
		_x += x;
		_y += y;
	}	
	
	public int getX()
	{
		return _x;
	}

	public int getY()
	{
		return _y;
	}	
	
	public boolean isPlaying()
	{
		return (_alltime != 0);
	}
}
