/*
 * Runs the menu at 1280 by 720, where touches and drawing are both doubled.
 */
package com.ixmeria.android.goldwar;

import org.junit.Test;
import org.robolectric.annotation.Config;

import logic.MenuState;
import logic.Story;

import static org.junit.Assert.*;

@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ScaledScreenTest extends Game {

	@Test
	public void theGameIsDrawnAndTouchedAtTwiceItsSize() {
		tap(900, 700);
		assertEquals(1, ((MenuState) state())._menustate);
		assertEquals(0xef6c00, pixel(540, 50));
		assertEquals(0xef6c00, pixel(860, 190));
		assertNotEquals(0xef6c00, pixel(890, 220));
		// 700,120 is the story button's 350,60 doubled.
		tap(700, 120);
		assertTrue(state() instanceof Story);
	}
}
