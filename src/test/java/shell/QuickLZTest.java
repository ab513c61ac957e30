/*
 * Feeds QuickLZ.decompress hand-made blocks: stored data with short and long headers, two
 * compressed blocks, and a block whose header must be refused with IllegalArgumentException.
 */
package shell;

import org.junit.Test;

import java.math.BigInteger;

import static org.junit.Assert.*;

public class QuickLZTest {

	private static byte[] hex(String h) {
		// The leading "10" keeps zero bytes that BigInteger would drop: "0001" becomes
		// 0x10,0x00,0x01, and removing the first byte leaves 0x00,0x01.
		byte[] b = new BigInteger("10" + h, 16).toByteArray();
		return java.util.Arrays.copyOfRange(b, 1, b.length);
	}

	@Test
	public void storedBlocksCopyTheirData() {
		assertEquals("gold", new String(QuickLZ.decompress(new byte[] { 0x44, 7, 4, 'g', 'o', 'l', 'd' })));
		byte[] longHeader = { 0x46, 13, 0, 0, 0, 4, 0, 0, 0, 'w', 'o', 'l', 'f' };
		assertEquals("wolf", new String(QuickLZ.decompress(longHeader)));
	}

	@Test
	public void levelOneFindsMatchesByHash() {
		byte[] block = hex("45252d00020080676f6c6420776172201f9a2120736865657020616e6420776f6c7665732e");
		assertEquals("gold war gold war gold war! sheep and wolves.", new String(QuickLZ.decompress(block)));
	}

	@Test
	public void levelThreeFindsMatchesByOffsetAndSkipsTailControlWords() {
		byte[] block = hex("4d333200004080000000040000000800000002ff00000000ff8102008126018282010082820100000000808282010082820100");
		byte[] out = QuickLZ.decompress(block);
		assertEquals(50, out.length);
		assertArrayEquals(new byte[] { (byte) 0x81, 2, 0, (byte) 0x81 }, java.util.Arrays.copyOfRange(out, 30, 34));
		assertArrayEquals(new byte[] { (byte) 0x82, (byte) 0x82, 1, 0 }, java.util.Arrays.copyOfRange(out, 46, 50));
	}

	@Test(expected = IllegalArgumentException.class)
	public void levelTwoIsRefused() {
		QuickLZ.decompress(new byte[] { 0x49, 7, 4, 0, 0, 0, (byte) 0x80 });
	}
}
