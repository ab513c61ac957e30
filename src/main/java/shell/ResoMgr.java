/*
 * Keeps one lazily created cache of decoded images and one of prepared MediaPlayer objects, each
 * slot addressed by a Reso handle. Images load on the first getImage or in bulk through
 * loadAllImages. Freeing a slot drops or releases the object, so the next request for an image
 * loads it again. Sounds must be loaded explicitly before getSound returns anything.
 */
package shell;

import android.media.MediaPlayer;

import com.ixmeria.android.goldwar.MidletBridge;
import com.ixmeria.android.helper.ResourcesHelper;
import com.ixmeria.android.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;

public class ResoMgr implements Reso
{
	private static ResoMgr _instance = null;
	
	public static ResoMgr instance()
	{
		if(_instance == null)
			_instance = new ResoMgr();
		return _instance;
	}
	
	/**
	 * A null slot means the resource was never loaded, was freed, or failed to load.
	 */
	Image _images[] = new Image[ImageHandle._COUNT];
	MediaPlayer _sounds[] = new MediaPlayer[SoundHandle._COUNT];

	private ResoMgr()
	{
	}
	
	public void loadImage(int index)
	{
		try
		{
			// An image already in the slot is kept, so repeated loads cost nothing.
			if(_images[index] == null)
			{
				DataInputStream dis = new DataInputStream(ResourcesHelper.getResourceAsStream(ImageNames[index]));
				try {
					_images[index] = Image.createImage(dis);
				} finally {
					dis.close();
				}
			}
		}
		catch(IOException err)
		{
			err.printStackTrace();
		}
	}
	
	public void loadAllImages()
	{
		for(int i = 0; i < ImageHandle._COUNT; i++)
			loadImage(i);
		
		System.gc();
	}
	
	public Image getImage(int handle)
	{
		if(_images[handle] == null)
			loadImage(handle);
		return _images[handle];
	}
	
	public void freeImage(int handle)
	{
		// Dropping the reference lets the next getImage reload the image from its stream.
		_images[handle] = null;
		
		System.gc();
	}
	
	public void loadImageChunk(int handle)
	{
		for(int i = 0; i < ImageChunkData[handle].length; i++)
			loadImage(ImageChunkData[handle][i]);
	}
	
	public void freeImageChunk(int handle)
	{
		for(int i = 0; i < ImageChunkData[handle].length; i++)
			freeImage(ImageChunkData[handle][i]);
	}
	
	public void loadSound(int index)
	{
		try {
			// MediaPlayer.create returns an already prepared player, or null on failure, and
			// getSound hands that null back. A player already in the slot is released first.
			if (_sounds[index] != null)
				_sounds[index].release();
			_sounds[index] = MediaPlayer.create(MidletBridge.instance, SoundNames[index]);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
	
	public void loadAllSounds()
	{
		for(int i = 0; i < SoundHandle._COUNT; i++)
			loadSound(i);
	}
	
	public void freeSound(int handle)
	{
		// The player is released before the slot is cleared, so its native resources go with it.
		if (_sounds[handle] != null)
			_sounds[handle].release();
		_sounds[handle] = null;
		System.gc();
	}
	
	public MediaPlayer getSound(int handle)
	{
		return _sounds[handle];
	}
}
