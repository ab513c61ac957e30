package shell;

/**
 * Decompresses a QuickLZ block: stored, or compressed at level 1 or 3.
 */
public final class QuickLZ {

	private static final int HASH_VALUES = 4096;
	// the last bytes of a block are always literals
	private static final int UNCONDITIONAL_MATCHLEN = 6;
	private static final int UNCOMPRESSED_END = 4;

	public static byte[] decompress(byte[] source) {
		int flags = source[0] & 0xff;
		// a long header holds 4-byte sizes, a short one 1-byte sizes
		boolean longHeader = (flags & 2) != 0;
		int header = longHeader ? 9 : 3;
		int size = longHeader ? read(source, 5, 4) : source[2] & 0xff;
		byte[] dst = new byte[size];
		if ((flags & 1) == 0) {
			System.arraycopy(source, header, dst, 0, size);
			return dst;
		}
		int level = (flags >> 2) & 3;
		if (level != 1 && level != 3)
			throw new IllegalArgumentException("QuickLZ level " + level + " is not supported");

		int[] hashtable = new int[HASH_VALUES];
		int lastHashed = -1;
		int src = header;
		int d = 0;
		long cword = 1;
		int lastMatchStart = size - 1 - UNCONDITIONAL_MATCHLEN - UNCOMPRESSED_END;
		while (true) {
			if (cword == 1) {
				cword = (read(source, src, 4) & 0xffffffffL) | (1L << 31);
				src += 4;
			}
			if ((cword & 1) == 1) {
				cword >>>= 1;
				int fetch = read(source, src, 4);
				int offset;
				int matchlen;
				if (level == 1) {
					offset = hashtable[(fetch >>> 4) & 0xfff];
					if ((fetch & 0xf) != 0) {
						matchlen = (fetch & 0xf) + 2;
						src += 2;
					} else {
						matchlen = source[src + 2] & 0xff;
						src += 3;
					}
				} else {
					if ((fetch & 3) == 0) {
						offset = (fetch & 0xff) >>> 2;
						matchlen = 3;
						src++;
					} else if ((fetch & 2) == 0) {
						offset = (fetch & 0xffff) >>> 2;
						matchlen = 3;
						src += 2;
					} else if ((fetch & 1) == 0) {
						offset = (fetch & 0xffff) >>> 6;
						matchlen = ((fetch >>> 2) & 15) + 3;
						src += 2;
					} else if ((fetch & 127) != 3) {
						offset = (fetch >>> 7) & 0x1ffff;
						matchlen = ((fetch >>> 2) & 0x1f) + 2;
						src += 3;
					} else {
						offset = fetch >>> 15;
						matchlen = ((fetch >>> 7) & 255) + 3;
						src += 4;
					}
					offset = d - offset;
				}
				// byte by byte, so a match may overlap what it writes
				for (int i = 0; i < matchlen; i++)
					dst[d + i] = dst[offset + i];
				d += matchlen;
				if (level == 1) {
					// the match's own positions are not hashed
					hashUpTo(dst, hashtable, lastHashed, d - matchlen);
					lastHashed = d - 1;
				}
			} else if (d < lastMatchStart) {
				dst[d++] = source[src++];
				cword >>>= 1;
				if (level == 1)
					lastHashed = hashUpTo(dst, hashtable, lastHashed, d - 3);
			} else {
				// the tail is all literals; its control words are skipped unread
				while (d < size) {
					if (cword == 1) {
						src += 4;
						cword = 1L << 31;
					}
					dst[d++] = source[src++];
					cword >>>= 1;
				}
				return dst;
			}
		}
	}

	// level 1 finds a match by the hash of its first three bytes, as the compressor saw them
	private static int hashUpTo(byte[] dst, int[] hashtable, int lastHashed, int max) {
		while (lastHashed < max) {
			lastHashed++;
			int fetch = read(dst, lastHashed, 3);
			hashtable[((fetch >>> 12) ^ fetch) & (HASH_VALUES - 1)] = lastHashed;
		}
		return lastHashed;
	}

	// little-endian; bytes past the end read as 0
	private static int read(byte[] b, int pos, int n) {
		int v = 0;
		for (int i = 0; i < n && pos + i < b.length; i++)
			v |= (b[pos + i] & 0xff) << (8 * i);
		return v;
	}

}
