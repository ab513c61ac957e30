/*
 * Decodes a binary sprite description from a byte array into parallel tables of modules
 * (rectangles cut from bitmaps), frames (lists of placed modules) and animations (timed sequences
 * of frames with offsets), then draws them through a Graphics object. The createSprite factories
 * read the description resource, load the bitmaps, build the sprite, then call Load and InitAnim
 * in that order. Drawing runs downward: PaintAnim or playAnimation picks an animation frame,
 * PaintAFrame applies its offset and flip bits, PaintFrame walks the frame's modules, and
 * PaintFModule either recurses into a nested frame or calls PaintModule, which issues drawRegion.
 * Two separate playback states exist: cur_afram and cur_afram_time, advanced one step per
 * PaintAnim call, and _ani, _time and _alltime, used by setAnimation and playAnimation.
 */
package shell;

import com.ixmeria.android.helper.ResourcesHelper;
import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Which tables exist depends on the bits in _bs_flags; a table whose section flag is clear stays
 * null, so any method reading it needs a sprite built with that section.
 */
public class cSprite {
	// ---------------------------------------------------------------------------
	// Images.
	// ---------------------------------------------------------------------------
	private Image[] _modules_image;

	// ---------------------------------------------------------------------------
	// Basic sprite description.
	// ---------------------------------------------------------------------------
	private int _bs_flags; // Flags of cSprite loaded.
	// Modules
	private int _nModules; // Number of modules in cSprite.
	private byte[] _module_types;
	/**
	 * Filled only when AS_MODULES_IMG is set; PaintModule picks the bitmap through it.
	 */
	private byte[] _modules_img_index; // Index of bitmap that contains module
	// Optional.
	private short[] _modules_x, _modules_y; // Coords of modules in bitmaps
	/**
	 * Allocated whenever the module count is above zero, and filled with one or two bytes per
	 * value depending on AS_MODULES_WH_SHORT.
	 */
	private short[] _modules_w, _modules_h; // Module dimensions
	// Frames & frame modules
	private int _nFrames; // Number of cSprite frames'.
	/**
	 * Read back through & 0xff, so a frame holds at most 255 frame modules.
	 */
	private byte[] _frames_nfm; // N of modules in each frame.
	// Frame module X,Y is 8 bit or 16 bit depending on AS_FM_OFF_SHORT.
	private short[] _frames_fm_start; // Start of frame module arrays.
	/**
	 * Slot 0 holds the low 8 bits of a module or nested-frame index, slots 1 and 2 the x and y
	 * offsets, and slot 3 the flags, whose top two bits extend the index.
	 */
	private short[] _fmodules; // Modules in all frames. Each consists of
	// 4 shorts: index, x, y, flags
	private byte[] _frames_rc; // X,Y,W,H for each frame.
	private byte[] _frames_view_rc; // X,Y,W,H for each frame.
	private short[] _frames_rc_start;
	// Collision rects are optional.
	private short[][] _frames_collrect_rc; // X,Y,W,H for each collrect in
	// each frame. NULL if collrect
	// doesn't exists.
	// Animated frames (aframes) and animation descriptions.
	// Animated frames are optional. That means that you can have calls of
	// "PaintFrame"
	// functions but _cannot_ have calls to PaintAFrame
	private int _nAnims; // Number of animations. Optional.
	/**
	 * One byte each unless AS_AF_NUM_SHORT is set; PaintAnim and UpdateAnim compare cur_afram
	 * against it to wrap or stop.
	 */
	private short[] _anims_naf; // Number of AFrames for sequence.
	/**
	 * Counted in aframe records; readers multiply by 7 or 5 bytes to locate a record in _aframes.
	 */
	private short[] _anims_af_start; // Star of one sequence frames.
	// Each aframe: frame, time, x offset, y offset (1 or 2 bytes each depending
	// on AS_AF_OFF_SHORT), flags.
	private byte[] _aframes;
	private int _mAlpha;
	private int[] _mColors;
	/**
	 * Playback state for setAnimation and playAnimation, kept apart from cur_afram.
	 */
	private boolean _loop;
	private int _len;
	private int _ani;
	/**
	 * Accumulates ticks and is folded back below _alltime when looping.
	 */
	private long _time;
	/**
	 * Duration of the whole animation in tick units; while it is zero, playAnimation draws nothing
	 * in the looping path.
	 */
	private long _alltime;
	/**
	 * USE_INDEX_EX_FMODULES gates the two extra index bits taken from frame-module flags in the
	 * width and height getters, GetFModuleRect and PaintFModule.
	 */
	private final static boolean USE_INDEX_EX_FMODULES = true;
	private final static boolean USE_HYPER_FM = true;
	private final static boolean USE_INDEX_EX_AFRAMES = true;
	private final static boolean USE_PRECOMPUTED_FRAME_RECT = false;
	private final static boolean ALWAYS_BS_NAF_1_BYTE = false;
	private final static boolean ALWAYS_BS_NFM_1_BYTE = false;
	// Both of these values cannot be set to 'true'.
	private final static boolean ALWAYS_BS_FRAME_RECTS = true;
	private final static boolean ALWAYS_BS_SKIP_FRAME_RC = false;
	// Available flags for sprite load.
	// -----------------------------------------------------------
	// Image modules format
	private final static int AS_IMAGE_MODULES = 0x00000001;
	private final static int AS_IMAGE_ALPHA = 0x00000040; // Image has alpha
	private final static int AS_MODULES = 0x00000100;
	private final static int AS_MODULES_WH_SHORT = 0x00000200;
	private final static int AS_MODULES_IMG = 0x00000400;
	private final static int AS_MODULES_XY = 0x00000800;
	private final static int AS_MODULES_XY_SHORT = 0x00001000;
	private final static int AS_FRAMES = 0x00010000;
	private final static int AS_FRAME_RC = 0x00080000;
	private final static int AS_FM_NUM_SHORT = 0x00040000;
	/**
	 * Chooses 16-bit frame-module offsets over signed 8-bit ones.
	 */
	private final static int AS_FM_OFF_SHORT = 0x00020000;
	private final static int AS_FRAME_COL_RC = 0x00100000;
	private final static int AS_ANIMS = 0x01000000;
	/**
	 * Makes each aframe record 7 bytes instead of 5, with 16-bit x and y offsets.
	 */
	private final static int AS_AF_OFF_SHORT = 0x02000000;
	/**
	 * Makes each animation's aframe count 16 bits instead of one byte.
	 */
	private final static int AS_AF_NUM_SHORT = 0x04000000;
	// -------- Platform Extensions
	private final static int AS_PNG_CRC = 0x0002;
	private final static int AS_TRANSP_FIRST = 0x0010;
	private final static int AS_TRANSP_LAST = 0x0020;
	private final static int AS_KEEP_PAL = 0x0004;
	private final static int AS_DEFAULT_NOKIA = android.R.attr.interpolator;

	private final static int AS_DEFAULT_MIDP1b = android.R.attr.hand_hour;
    private final static int AS_DEFAULT_MIDP1 = 16845056;
	private final static int AS_DEFAULT_MIDP2 = android.R.attr.interpolator;

	private final static int AS_DEFAULT_DOJA = android.R.attr.transcriptMode;

	// ---------------------------------------------------------------------------
	// Flags of a module.
	// ---------------------------------------------------------------------------
	private final static byte FLAG_FLIP_X = 1; // First bit. X=X or X=-X.
	private final static byte FLAG_FLIP_Y = 2; // Second bit.
	
	// Third bit.
	private final static byte FLAG_ROT_90 = 4;
	
	// Frame module refers to a nested frame instead of a module.
	private final static byte FLAG_HYPER_FM = 16;
	
	// Module types.
	private final static int MD_IMAGE = 0x00;
	private final static int MD_RECT = 0x01;
	private final static int MD_FILL_RECT = 0x02;
	/**
	 * Shares bit 0x10 with FLAG_HYPER_FM, so GetFModuleRect's FLAG_USER0 test and PaintFModule's
	 * FLAG_HYPER_FM test pick out the same frame modules.
	 */
	private final static byte FLAG_USER0 = 0x10;
	private final static byte FLAG_USER1 = 0x20;
	private final static byte FLAG_ATTACK_BOX = 0x40;
	
	// ---------------------------------------------------------------------------
	// Flags of an aframe.
	// ---------------------------------------------------------------------------
	private final static byte FLAG_OFFSET_FM = 0x10;
	private final static byte FLAG_OFFSET_AF = 0x20;
	/**
	 * Top two bits of a flags byte; shifted left by 2 they land on bits 8 and 9 of an index, e.g.
	 * flags 0x40 gives 0x100, so index byte 5 with that flag becomes 261.
	 */
	private final static int FLAG_INDEX_EX_MASK = 0xc0;
	private final static int INDEX_MASK = 1023; // 0x03FF.
	
	// Modules (+nested frames) can be addressed by using up to 10 bits. To
	// achieve this
	// additional two bits are needed - from FLAG_INDEX_EX_MASK.
	private final static int INDEX_EX_MASK = 768; // 0x0300.
	private final static int INDEX_EX_SHIFT = 2;
	private final static int MAX_SPRITE_PALETTES = 8;
	private final static short PIXEL_FORMAT_0332 = 0x0000;
	private final static short PIXEL_FORMAT_0565 = 0x0565;
	private final static short PIXEL_FORMAT_1555 = 0x1555;
	private final static short PIXEL_FORMAT_4444 = 0x4444;
	private final static short PIXEL_FORMAT_0888 = 0x0000;
	private final static short PIXEL_FORMAT_8888 = (short) 0x8888;

	// Image encode formats.
	static final short ENCODE_FORMAT_I2 = 0x0001;
	static final short ENCODE_FORMAT_I4 = 0x0004;
	static final short ENCODE_FORMAT_I8 = 0x0008;
	static final short ENCODE_FORMAT_I16 = 0x0010;
	static final short ENCODE_FORMAT_I32 = 0x0020;
	static final short ENCODE_FORMAT_I64 = 0x0040;
	static final short ENCODE_FORMAT_I128 = 0x0080;
	static final short ENCODE_FORMAT_I256 = 0x0100;
	static final short ENCODE_FORMAT_I64RLE = 0x1040;
	static final short ENCODE_FORMAT_I127RLE = 0x1080;
	static final short ENCODE_FORMAT_I256RLE = 0x1100;
	static final short ENCODE_FORMAT_IVARRLE = 0x1FFF;
	
	// Reads to the end, however little available() or a single read reports.
	private static byte[] readAll(InputStream is) throws IOException {
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		// Loops until read reports end of stream; an empty stream yields an empty array.
		for (int n; (n = is.read(buf)) > 0;)
			all.write(buf, 0, n);
		return all.toByteArray();
	}

	/**
	 * Only IOException is caught: it is printed and null is returned.
	 */
	public static cSprite createSprite(String aspr, String[] imgs) {
		cSprite ret = null;
		InputStream is;
		try {
			is = "".getClass().getResourceAsStream(aspr);
			byte[] tmp = readAll(is);
			is.close();
			Image[] all_bitmap = new Image[imgs.length];
			for (int i = 0; i < imgs.length; i++) {
				all_bitmap[i] = Image.createImage(imgs[i]);
			}
			ret = new cSprite(all_bitmap);
			// Bitmaps must already be in place; Load starts at offset 0 of the whole resource, and
			// InitAnim then resets the PaintAnim counters.
			ret.Load(tmp, 0);
			ret.InitAnim();
			return ret;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Same sequence as the String variant, but the description comes from ResourcesHelper and each
	 * bitmap from Utility.getImage by integer id.
	 */
	public static cSprite createSprite(String aspr, int[] imgs) {
		cSprite ret = null;
		DataInputStream is;
		try {
			is = new DataInputStream(ResourcesHelper.getResourceAsStream(aspr));
			byte[] tmp = readAll(is);
			is.close();
			Image[] all_bitmap = new Image[imgs.length];
			for (int i = 0; i < imgs.length; i++) {
				all_bitmap[i] = Utility.getImage(imgs[i]);
			}
			ret = new cSprite(all_bitmap);
			ret.Load(tmp, 0);
			ret.InitAnim();
			return ret;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Draws the current PaintAnim frame at (x, y) with no flip and a zero hotspot, then advances
	 * one step; the finished flag from PaintAnim is dropped.
	 */
	public void renderAnim(int anim, int x, int y, boolean loop) {
		PaintAnim(MyCanvas.g, anim, x, y, 0, 0, 0, loop);
	}

	/**
	 * time is the whole animation's duration in the units playAnimation receives as tick; frames
	 * are spread evenly over it. cur_afram is left untouched.
	 */
	public void setAnimation(int ani, long time, boolean loop) {
		_alltime = time;
		_time = 0;
		_loop = loop;
		_ani = ani;
		_len = GetAFrames(_ani);
	}
	
	/**
	 * Draw position used by playAnimation; renderAnim takes its own coordinates.
	 */
	public int x, y;

	/**
	 * Once a non-looping animation's time runs out, it draws the last frame, clears _alltime and
	 * _time and returns false; later calls with a non-negative tick repeat that.
	 */
	public boolean playAnimation(long tick) {
		boolean ret = true;
		_time += tick;
		if (_time >= _alltime) {
			if (!_loop) {
				_alltime = 0;
				_time = 0;
				PaintAFrame(MyCanvas.g, _ani, _len - 1, x, y, 0, 0, 0);
				return false;
			}
			// Keeps the remainder: with _alltime 1000 and _time 2300, _time becomes 2300 - 2 *
			// 1000 = 300.
			_time -= (_time / _alltime) * _alltime;
		}
		if (_alltime > 0) {
			// Maps elapsed time linearly to a frame: 6 frames at _time 300 of 1000 gives 6 * 300 /
			// 1000 = 1 by integer division, and _time below _alltime keeps the result below _len.
			int xf = (int) (_len * _time / _alltime);
			PaintAFrame(MyCanvas.g, _ani, xf, x, y, 0, 0, 0);
		}
		return ret;
	}
	
	/**
	 * Player state for PaintAnim and UpdateAnim; cur_afram_time counts calls spent on the current
	 * aframe.
	 */
	int cur_afram = 0;
	int cur_afram_time = 0;

	/**
	 * Reflects PaintAnim playback, not playAnimation, which computes its frame without storing it.
	 */
	public int getCurrentFrame() {
		return cur_afram;
	}

	/**
	 * Returns the index set by setAnimation; PaintAnim does not change it.
	 */
	public int getCurrentAnimation() {
		return _ani;
	}

	/**
	 * Keeps the given array; all tables stay empty until Load runs.
	 */
	cSprite(Image[] modules_image) {
		_modules_image = modules_image;
	}

	void Free() {
	}
	/**
	 * Parses little-endian fields from pos in a fixed section order: header, modules, frame
	 * modules, frames, frame rects, collision rects, aframes, animations. Each section is read
	 * only when its flag is set and starts right after the previous one, so the read order must
	 * match the file exactly. Any exception, such as running past the array end, is printed and
	 * leaves the sprite partly filled.
	 */
	void Load(byte[] file, int pos) {
		int pos1 = pos;
		try {
			// Header: magic number, an unused flags word, then the sprite flags.
			short MAGIC_NUM = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
			// Read only to move pos1 past its four bytes.
			int bsflags = (file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8) + ((file[pos1++] & 0xff) << 16) + ((file[pos1++] & 0xff) << 24);
			_bs_flags = ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8) + ((file[pos1++] & 0xff) << 16) + ((file[pos1++] & 0xff) << 24));
			// Load each sub file.
			{
				int m;
				if ((_bs_flags & AS_MODULES) != 0) {
					// 16-bit unsigned count: bytes 0x2C 0x01 give 44 + 256 = 300.
					_nModules = ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
					if (_nModules > 0) {
						if ((_bs_flags & AS_MODULES_IMG) != 0) {
							_modules_img_index = new byte[_nModules];
						}
						if ((_bs_flags & (AS_MODULES_XY)) != 0) {
							_modules_x = new short[_nModules];
							_modules_y = new short[_nModules];
						}
						_modules_w = new short[_nModules];
						_modules_h = new short[_nModules];
						// Per-module fields sit together in record order: image index, then x and
						// y, then w and h.
						for (m = 0; m < _nModules; m++) {
							if ((_bs_flags & AS_MODULES_IMG) != 0) {
								_modules_img_index[m] = file[pos1++];
							}
							if ((_bs_flags & (AS_MODULES_XY)) != 0) {
								if ((_bs_flags & (AS_MODULES_XY_SHORT)) != 0) {
									// Two-byte values are little-endian; the cast to short turns
									// values from 32768 up negative.
									_modules_x[m] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
									_modules_y[m] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
								} else {
									_modules_x[m] = (short) (file[pos1++] & 0xff);
									_modules_y[m] = (short) (file[pos1++] & 0xff);
								}
							}
							if ((_bs_flags & (AS_MODULES_WH_SHORT)) != 0) {
								_modules_w[m] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
								_modules_h[m] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
							} else {
								// One-byte sizes and coordinates are read unsigned, so a byte 0xC8
								// reads back as 200.
								_modules_w[m] = (short) (file[pos1++] & 0xff);
								_modules_h[m] = (short) (file[pos1++] & 0xff);
							}
						}
					}
				}
				if ((_bs_flags & AS_FRAMES) != 0) {
					int fm_cnt = ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
					if (fm_cnt > 0) {
						// Four shorts per frame module, so record m starts at m * 4.
						_fmodules = new short[fm_cnt << 2];
						for (m = 0; m < fm_cnt; m++) {
							// The index byte is stored sign-extended; each reader masks it with
							// 0xff before adding the extension bits.
							_fmodules[(m << 2) + 0] = file[pos1++];
							if ((_bs_flags & (AS_FM_OFF_SHORT)) != 0) {
								_fmodules[(m << 2) + 1] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
								_fmodules[(m << 2) + 2] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
							} else {
								// One-byte offsets keep their sign, so 0xFE reads as -2, unlike
								// one-byte module coordinates.
								_fmodules[(m << 2) + 1] = (short) (file[pos1++]);
								_fmodules[(m << 2) + 2] = (short) (file[pos1++]);
							}
							_fmodules[(m << 2) + 3] = file[pos1++];
						}
					}
					// The frame count follows the frame-module table even when that table is
					// empty.
					_nFrames = ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
					if (_nFrames > 0) {
						_frames_nfm = new byte[_nFrames];
						_frames_fm_start = new short[_nFrames];
						for (m = 0; m < _nFrames; m++) {
							// Each frame record is 3 bytes: module count, then a 16-bit start
							// index into the frame-module table.
							_frames_nfm[m] = file[pos1++];
							_frames_fm_start[m] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
						}
					}
					if ((_bs_flags & (AS_FRAME_RC)) != 0) {
						// Four bytes per frame, x, y, w, h, as GetFrameRect reads them.
						_frames_rc = new byte[_nFrames << 2];
						// Copied as one packed block; pos1 then skips the same length.
						System.arraycopy(file, pos1, _frames_rc, 0, _frames_rc.length);
						pos1 += _frames_rc.length;
					}
					if ((_bs_flags & (AS_FRAME_COL_RC)) != 0) {
						_frames_collrect_rc = new short[_nFrames][];
						for (m = 0; m < _nFrames; m++) {
							// The count is a signed byte, so zero or a byte of 0x80 or more leaves
							// that frame's entry null and reads no rect data.
							int cr_cnt = file[pos1++];
							if (cr_cnt > 0) {
								_frames_collrect_rc[m] = new short[(cr_cnt << 2)];
								for (int rc = 0; rc < cr_cnt; rc++) {
									// Each collision rect is four 16-bit values: x, y, w, h.
									_frames_collrect_rc[m][4 * rc] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
									_frames_collrect_rc[m][4 * rc + 1] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
									_frames_collrect_rc[m][4 * rc + 2] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
									_frames_collrect_rc[m][4 * rc + 3] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
								}
							}
						}
					}
				}
				if ((_bs_flags & AS_ANIMS) != 0) {
					int af_cnt = ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
					if (af_cnt > 0) {
						if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
							// 7 bytes per aframe: frame index, time, 16-bit x and y offsets,
							// flags.
							_aframes = new byte[af_cnt * (1 + 2 + 2 + 2)];
						} else {
							// 5 bytes per aframe: frame index, time, signed 8-bit x and y offsets,
							// flags.
							_aframes = new byte[af_cnt * (1 + 1 + 1 + 2)];
						}
						System.arraycopy(file, pos1, _aframes, 0, _aframes.length);
						pos1 += _aframes.length;
					}
					// The animation table follows the aframe table directly.
					_nAnims = ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
					if (_nAnims > 0) {
						_anims_naf = new short[_nAnims];
						_anims_af_start = new short[_nAnims];
						for (int a = 0; a < _nAnims; a++) {
							if ((_bs_flags & (AS_AF_NUM_SHORT)) != 0) {
								_anims_naf[a] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
							} else {
								_anims_naf[a] = (short) (file[pos1++] & 0xff);
							}
							// The start index is always 16 bits, whatever AS_AF_NUM_SHORT says.
							_anims_af_start[a] = (short) ((file[pos1++] & 0xff) + ((file[pos1++] & 0xff) << 8));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	int GetModules() {
		return _nModules;
	}

	// Frames
	public int GetFrames() {
		return _nFrames;
	}

	public int GetAnims() {
		return _nAnims;
	}

	/**
	 * Time is the record's second byte, unsigned; UpdateAnim compares it with PaintAnim calls, so
	 * a value of 3 keeps the aframe for three calls, and 0 or 1 advance on every call.
	 */
	int GetAFrameTime(int anim, int aframe) {
		if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
			return _aframes[(_anims_af_start[anim] + aframe) * 7 + 1 + 0] & 0xff;
		} else {
			return _aframes[(_anims_af_start[anim] + aframe) * 5 + 1 + 0] & 0xff;
		}
	}

	int GetAFrames(int anim) {
		// The count is read as one byte or, with AS_AF_NUM_SHORT, as 16 bits.
		return _anims_naf[anim] & 0xffff;
	}

	int GetFModules(int frame) {
		return _frames_nfm[frame] & 0xff;
	}

	int GetModuleWidth(int module) {
		return _modules_w[module] & 0xff;
	}

	int GetModuleHeight(int module) {
		return _modules_h[module] & 0xff;
	}

	/**
	 * Reads the packed frame rect, so it needs a sprite loaded with AS_FRAME_RC.
	 */
	int GetFrameWidth(int frame) {
		return _frames_rc[frame * 4 + 2] & 0xff;
	}

	int GetFrameHeight(int frame) {
		return _frames_rc[frame * 4 + 3] & 0xff;
	}

	/**
	 * Returns the offset as stored, already signed, in sprite pixels.
	 */
	short GetFrameModuleX(int frame, int fmodule) {
		int off = (_frames_fm_start[frame] + fmodule) << 2;
		return _fmodules[off + 1];
	}

	short GetFrameModuleY(int frame, int fmodule) {
		int off = (_frames_fm_start[frame] + fmodule) << 2;
		return _fmodules[off + 2];
	}

	/**
	 * Resolves the module index as PaintFModule does: low byte plus the flags' extension bits.
	 */
	int GetFrameModuleWidth(int frame, int fmodule) {
		int off = (_frames_fm_start[frame] + fmodule) << 2;
		int index = _fmodules[off + 0] & 0xff;
		if (USE_INDEX_EX_FMODULES) {
			index |= ((_fmodules[off + 3] & 0xff) & FLAG_INDEX_EX_MASK) << 2;
		}
		return _modules_w[index] & 0xff;
	}

	int GetFrameModuleHeight(int frame, int fmodule) {
		int off = (_frames_fm_start[frame] + fmodule) << 2;
		int index = _fmodules[off + 0] & 0xff;
		if (USE_INDEX_EX_FMODULES) {
			index |= ((_fmodules[off + 3] & 0xff) & FLAG_INDEX_EX_MASK) << 2;
		}
		return _modules_h[index] & 0xff;
	}

	/**
	 * Finds the frame behind an aframe, shifts the hotspot by the aframe offset under the caller's
	 * flip bits, and XORs the aframe's low four flag bits into the flags before delegating to
	 * GetFrameRect.
	 */
	void GetAFrameRect(short[] rc, int anim, int aframe, int rectIndex, int flags, int hx, int hy) {
		// Compute the parmaeters.
		int off;
		if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
			off = _anims_af_start[anim] + aframe;
			off *= 7;
		} else {
			off = _anims_af_start[anim] + aframe;
			off *= 5;
		}
		int frame = _aframes[off + 0] & 0xff;
		if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
			frame |= (_aframes[off + 6] & FLAG_INDEX_EX_MASK) << 2;
		} else {
			frame |= (_aframes[off + 4] & FLAG_INDEX_EX_MASK) << 2;
		}
		// Addons to hotspot point - for aframes only.
		int i, dx, dy;
		if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
			if ((flags & FLAG_FLIP_X) != 0) {
				// In 16-bit records the high byte keeps its sign: bytes 0xFF 0xFF give 255 + (-1
				// << 8) = -1.
				i = hx + (_aframes[off + 2] & 0xff) + (_aframes[off + 3] << 8);
			} else {
				i = hx - ((_aframes[off + 2] & 0xff) + (_aframes[off + 3] << 8));
			}
			if ((flags & FLAG_FLIP_Y) != 0) {
				dx = i;
				i = hy + (_aframes[off + 4] & 0xff) + (_aframes[off + 5] << 8);
				dy = i;
			} else {
				dx = i;
				i = hy - ((_aframes[off + 4] & 0xff) + (_aframes[off + 5] << 8));
				dy = i;
			}
		} else {
			if ((flags & FLAG_FLIP_X) != 0) {
				i = hx + _aframes[off + 2];
			} else {
				i = hx - _aframes[off + 2];
			}
			if ((flags & FLAG_FLIP_Y) != 0) {
				dx = i;
				i = hy + _aframes[off + 3];
				dy = i;
			} else {
				dx = i;
				i = hy - _aframes[off + 3];
				dy = i;
			}
		}
		if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
			// Through the XOR, an aframe flagged FLIP_X inside a caller already flipped in X ends
			// up unflipped.
			GetFrameRect(rc, frame, rectIndex, flags ^ (_aframes[off + 6] & 0x0F), dx, dy);
		} else {
			GetFrameRect(rc, frame, rectIndex, flags ^ (_aframes[off + 4] & 0x0F), dx, dy);
		}
	}

	/**
	 * Writes left, top, right and bottom into rc, relative to the hotspot (hx, hy) and mirrored
	 * per the flip flags.
	 */
	void GetFrameRect(short[] rc, int frame, int rectIndex, int flags, int hx, int hy) {
		if (rectIndex != -1) {
			int off = (frame << 2);
			int fx = _frames_rc[off++];
			int fy = _frames_rc[off++];
			int fw = _frames_rc[off++] & 0xff;
			int fh = _frames_rc[off++] & 0xff;
			int i;
			if ((flags & FLAG_FLIP_Y) != 0) {
				hy += (fy + fh);
			} else {
				hy -= (fy);
			}
			if ((flags & FLAG_FLIP_X) != 0) {
				i = hx + (fx + fw);
			} else {
				i = hx - (fx);
			}
			// Example, no flags: fx -4, fy -10, fw 8, fh 12 and hotspot (0, 0) give i = 4 and hy =
			// 10, so rc = (-4, -10, 4, 2); with FLIP_X, i = -4 + 8 = 4 as well, mirroring the left
			// edge to -(fx + fw).
			rc[0] = (short) -i;
			rc[1] = (short) -hy;
			rc[2] = (short) (rc[0] + fw);
			rc[3] = (short) (rc[1] + fh);
		} else {
			int off = (frame << 2);
			rc[0] = (short) (_frames_view_rc[off++] - hx);
			rc[1] = (short) (_frames_view_rc[off++] - hy);
			rc[2] = (short) (rc[0] + _frames_view_rc[off++]);
			rc[3] = (short) (rc[1] + _frames_view_rc[off++]);
		}
	}

	/**
	 * For entries with FLAG_USER0 the index names a nested frame and GetFrameRect is called with
	 * rectIndex -1, no flags and a zero hotspot; otherwise the box is the module's offset plus its
	 * size.
	 */
	void GetFModuleRect(short[] rc, int frame, int fmodule) {
		// Compute the parmaeters.
		int off = (_frames_fm_start[frame] + fmodule) << 2;
		int fm_flags = _fmodules[off + 3] & 0xff;
		int index = _fmodules[off + 0] & 0xff;
		if (USE_INDEX_EX_FMODULES) {
			index |= (fm_flags & FLAG_INDEX_EX_MASK) << 2;
		}
		// Do modification according to flags.
		if ((fm_flags & (FLAG_USER0)) != 0) {
			GetFrameRect(rc, index, -1, 0, 0, 0);
		} else {
			rc[0] = GetFrameModuleX(frame, fmodule);
			rc[1] = GetFrameModuleY(frame, fmodule);
			rc[2] = (short) (rc[0] + GetFrameModuleWidth(frame, fmodule));
			rc[3] = (short) (rc[1] + GetFrameModuleHeight(frame, fmodule));
		}
	}

	/**
	 * Gives a box at the origin with the module's width and height.
	 */
	void GetModuleRect(short[] rc, int module, int flags) {
		rc[0] = 0;
		rc[1] = 0;
		rc[2] = (short) (_modules_w[module] & 0xff);
		rc[3] = (short) (_modules_h[module] & 0xff);
	}

	// Do drawing
	public void InitAnim() { // init as a player
		cur_afram = 0;
		cur_afram_time = 0;
	}

	/**
	 * Draws the current aframe, then advances; returns UpdateAnim's finished flag. flags, hx and
	 * hy pass through unchanged.
	 */
	boolean PaintAnim(Graphics g, int anim, int posX, int posY, int flags, int hx, int hy, boolean isCicle) {
		if (cur_afram >= _anims_naf[anim]) {
			cur_afram = 0;
		}
		PaintAFrame(g, anim, cur_afram, posX, posY, flags, hx, hy);
		return UpdateAnim(anim, isCicle);
	}

	/**
	 * When looping, the index restarts at 0. Otherwise it parks on the last aframe, and each
	 * further time that aframe's duration runs out it reports finished again.
	 */
	boolean UpdateAnim(int anim, boolean isCicle) {
		boolean isFinish = false;
		cur_afram_time++;
		if (GetAFrameTime(anim, cur_afram) <= cur_afram_time) {
			cur_afram++;
			cur_afram_time = 0;
		}
		if (cur_afram >= _anims_naf[anim]) {
			if (isCicle) {
				cur_afram = 0;
			} else {
				cur_afram = _anims_naf[anim] - 1;
			}
			isFinish = true;
		}
		return isFinish;
	}

	/**
	 * Negative anim or aframe falls back to aframe 0 of animation 0. The frame index is rebuilt
	 * from the record's low byte plus the flag extension bits, as in GetAFrameRect.
	 */
	void PaintAFrame(Graphics g, int anim, int aframe, int posX, int posY, int flags, int hx, int hy) {
		if (anim < 0 || aframe < 0) {
			anim = 0;
			aframe = 0;
		}
		int off;
		if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
			off = _anims_af_start[anim] + aframe;
			off *= 7;
		} else {
			off = _anims_af_start[anim] + aframe;
			off *= 5;
		}
		int frame = _aframes[off + 0] & 0xff;
		if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
			frame |= (_aframes[off + 6] & FLAG_INDEX_EX_MASK) << 2;
		} else {
			frame |= (_aframes[off + 4] & FLAG_INDEX_EX_MASK) << 2;
		}
		// Addons to hotspot point - for aframes only.
		if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
			if ((flags & FLAG_FLIP_X) != 0) {
				// With 16-bit offsets the offset moves the draw position, mirrored under the flip
				// flags.
				posX -= (_aframes[off + 2] & 0xff) + (_aframes[off + 3] << 8);
			} else {
				posX += (_aframes[off + 2] & 0xff) + (_aframes[off + 3] << 8);
			}
			if ((flags & FLAG_FLIP_Y) != 0) {
				posY -= (_aframes[off + 4] & 0xff) + (_aframes[off + 5] << 8);
			} else {
				posY += (_aframes[off + 4] & 0xff) + (_aframes[off + 5] << 8);
			}
		} else {
			if ((flags & FLAG_FLIP_X) != 0) {
				// With 8-bit offsets the offset is folded into the hotspot instead; the call below
				// subtracts hx from posX, so the net shift matches the 16-bit branch.
				hx += _aframes[off + 2];
			} else {
				hx -= _aframes[off + 2];
			}
			if ((flags & FLAG_FLIP_Y) != 0) {
				hy += _aframes[off + 3];
			} else {
				hy -= _aframes[off + 3];
			}
		}
		if ((_bs_flags & AS_AF_OFF_SHORT) != 0) {
			// posX - hx turns the anchor into the frame origin; hx and hy still travel down to
			// nested frames.
			PaintFrame(g, frame, posX - hx, posY - hy, flags ^ (_aframes[off + 6] & 0x0F), hx, hy);
		} else {
			PaintFrame(g, frame, posX - hx, posY - hy, flags ^ (_aframes[off + 4] & 0x0F), hx, hy);
		}
	}

    /**
     * Draws the frame's modules in stored order, so later entries paint over earlier ones.
     */
    void PaintFrame(Graphics g, int frame, int posX, int posY, int flags, int hx, int hy) {
    	int nFModules = _frames_nfm[frame] & 0xff;
    	for (int fmodule = 0; fmodule < nFModules; fmodule++) {
    		PaintFModule(g, frame, fmodule, posX, posY, flags, hx, hy);
    	}
    }

    /**
     * Places one frame module relative to the frame origin, then recurses for a nested frame or
     * draws a module.
     */
    void PaintFModule(Graphics g, int frame, int fmodule, int posX, int posY, int flags, int hx, int hy) {
    	// Compute the parmaeters.
    	int off = (_frames_fm_start[frame] + fmodule) << 2;
    	int fm_flags = _fmodules[off + 3] & 0xff;
    	int index = _fmodules[off + 0] & 0xff;
    	if (USE_INDEX_EX_FMODULES) {
    		index |= (fm_flags & FLAG_INDEX_EX_MASK) << 2;
    	}
    	int m_w = _modules_w[index] & 0xff;
    	// Do modifications according to flags.
    	int x, y, xoff, yoff;
    	xoff = _fmodules[off + 1];
    	yoff = _fmodules[off + 2];
    	if ((flags & FLAG_FLIP_X) != 0) {
    		// Mirrors around posX: offset 3, width 10 and posX 100 give x = 100 - 3 - 10 = 87, so
    		// the module spans 87 to 97 instead of 103 to 113.
    		x = posX - xoff - m_w;
    	} else {
    		x = posX + xoff;
    	}
    	if ((flags & FLAG_FLIP_Y) != 0) {
    		// Under FLAG_FLIP_Y the module is mirrored around posY the same way.
    		y = posY - yoff - (_modules_h[index] & 0xff);
    	} else {
    		y = posY + yoff;
    	}
    	// The nested frame gets the XOR of the outer flags and this entry's low four bits, with x
    	// and y as its origin.
    	if ((fm_flags & (FLAG_HYPER_FM)) != 0) {
    		PaintFrame(g, index, x, y, flags ^ (fm_flags & 0x0F), hx, hy);
    	} else {
    		PaintModule(g, index, x, y, flags ^ (fm_flags & 0x0F));
    	}
    }

    /**
     * Copies the module's source rectangle from its bitmap to (posX, posY) with anchor argument 0,
     * choosing the transform from the two flip bits; other flag bits don't affect it. Does nothing
     * when no bitmap array was given.
     */
    void PaintModule(Graphics g, int module, int posX, int posY, int flags) {
    	if (_modules_image != null) {
    		// Needs the image-index and x and y tables, which Load fills only under AS_MODULES_IMG
    		// and AS_MODULES_XY.
    		Image img = _modules_image[_modules_img_index[module]];
    		// Masked with 0xffff, so 16-bit sizes and coordinates keep their full range here.
    		int sizeX = _modules_w[module] & 0xffff;
    		int sizeY = _modules_h[module] & 0xffff;
    		int x = _modules_x[module] & 0xffff;
    		int y = _modules_y[module] & 0xffff;
    		// Transforms: 0 none, 1 mirror + rot180, 2 mirror, 3 rot180.
    		if ((flags & FLAG_FLIP_X) != 0) {
    			if ((flags & FLAG_FLIP_Y) != 0) {
    				g.drawRegion(img, x, y, sizeX, sizeY, 3, posX, posY, 0);
    			} else {
    				g.drawRegion(img, x, y, sizeX, sizeY, 2, posX, posY, 0);
    			}
	    	} else {
	    		if ((flags & FLAG_FLIP_Y) != 0) {
	    			g.drawRegion(img, x, y, sizeX, sizeY, 1, posX, posY, 0);
	    		} else {
	    			g.drawRegion(img, x, y, sizeX, sizeY, 0, posX, posY, 0);
	    		}
	    	}
	    }
	}
    
}
