/*
 * Drives the game's menus through the inherited tap and frames helpers and checks the current
 * state or MenuState's _menustate after each step. The tests show menu 2 holding the sound,
 * vibration and record rows and 5 asking to exit, with back taps returning to 1.
 */
package com.ixmeria.android.goldwar;

import android.view.KeyEvent;

import com.brabedex.BrabeDex;

import org.junit.Test;

import logic.Help;
import logic.LogoState;
import logic.MenuState;
import logic.PlayState;
import logic.PrepareState;
import logic.Story;
import shell.GameRecord;
import shell.MyCanvas;
import shell.ResoMgr;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends Game {

	private int menu() {
		return ((MenuState) state())._menustate;
	}

	@Test
	public void launchShowsLogosThenMenuAndLoadsSounds() {
		// Taken before the relaunch, so the last check can show that starting a second activity
		// released this player rather than leaving it open.
		android.media.MediaPlayer before = ResoMgr.instance().getSound(0);
		controller = org.robolectric.Robolectric.buildActivity(MidletBridge.class).setup();
		activity = controller.get();
		screen = null;
		frames(700);
		assertTrue(state() instanceof LogoState);
		int first = pixel(320, 180);
		frames(1500);
		assertTrue(state() instanceof LogoState);
		// The centre pixel changes between 700 ms and 2200 ms, so the logo screen draws something
		// new before the menu appears by 3200 ms.
		assertNotEquals(first, pixel(320, 180));
		frames(1000);
		assertTrue(state() instanceof MenuState);
		assertNotNull(ResoMgr.instance().getSound(0));
		assertTrue(ResoMgr.instance().getSound(0).isPlaying());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState()); // reloaded, not leaked
	}

	@Test
	public void touchesAndKeysReachTheCanvasInGameTerms() {
		activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		assertTrue(MyCanvas.keyLeft);
		activity.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
		assertFalse(MyCanvas.keyLeft);
		// A key with no game meaning is reported as not handled, leaving it to Android.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		tap(10, 10);
		assertEquals(1, menu());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		tap(320, 180);
		assertEquals(1, menu());
		tap(440, 155);
		assertEquals(3, menu());
		tap(520, 305);
		assertEquals(1, menu());
		tap(525, 315);
		assertEquals(4, menu());
		tap(100, 100);
		assertEquals(1, menu());
		tap(480, 238);
		assertEquals(2, menu());
		tap(560, 305);
		tap(160, 40);
		assertEquals(6, menu());
		tap(520, 305);
		tap(85, 275);
		assertEquals(5, menu());
		tap(510, 235);
		assertEquals(1, menu());
		tap(350, 60);
		assertTrue(state() instanceof Story);
	}

	@Test
	public void settingsToggleSoundAndVibrationAndClearTheRecord() {
		tap(320, 180);
		tap(480, 238);
		assertTrue(ResoMgr.instance().getSound(0).isPlaying());
		// Sound and vibration toggle at y 136 and 193; the record row at 251 opens a confirmation
		// where 510,235 cancels and 130,235 confirms.
		tap(350, 136);
		assertFalse(GameRecord.sfx);
		assertFalse(ResoMgr.instance().getSound(0).isPlaying());
		tap(350, 136);
		assertTrue(ResoMgr.instance().getSound(0).isPlaying());
		tap(350, 193);
		assertFalse(GameRecord.vibrate);

		GameRecord.money = 500;
		tap(350, 251);
		tap(510, 235);
		assertEquals(500, GameRecord.money);
		tap(350, 251);
		tap(130, 235);
		assertEquals(0, GameRecord.money);
		assertTrue(GameRecord.vibrate);

		tap(350, 193);
		tap(560, 305);
		assertEquals(1, menu());
		// Set to true just before reading, so the false that read() gives back can only come from
		// the stored record.
		GameRecord.vibrate = true;
		GameRecord.instance().read();
		assertFalse(GameRecord.vibrate);
	}

	@Test
	public void exitConfirmSavesAndFinishes() {
		tap(320, 180);
		tap(85, 275);
		GameRecord.money = 77;
		// Confirming exit clears the state and finishes the activity; the read below shows the
		// money set just before was saved.
		tap(130, 235);
		assertNull(state());
		assertTrue(activity.isFinishing());
		GameRecord.money = 0;
		GameRecord.instance().read();
		assertEquals(77, GameRecord.money);
	}

	@Test
	public void storyPagesLeadToHelpThenPrepare() {
		tap(320, 180);
		tap(350, 60);
		int pages = 0;
		while (state() instanceof Story) {
			tap(300, 200);
			pages++;
		}
		// This story has three pages, Help takes two taps, and PrepareState hands over to
		// PlayState within 2200 ms.
		assertEquals(3, pages);
		assertTrue(state() instanceof Help);
		tap(300, 200);
		assertTrue(state() instanceof Help);
		tap(300, 200);
		assertTrue(state() instanceof PrepareState);
		frames(2200);
		assertTrue(state() instanceof PlayState);

		BrabeDex.changeState(new MenuState());
		// Pushed over a menu, a story ends by returning to that menu rather than opening Help.
		BrabeDex.pushState(new Story(21));
		while (state() instanceof Story)
			tap(300, 200);
		assertTrue(state() instanceof MenuState);
	}
}
