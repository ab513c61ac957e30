/*
 * Battle flows driven through Game's emulated activity: taps at screen points work the prepare
 * screen, the battle, the result panel and the pause menu, while assertions read game statics and
 * screen pixels. saved seeds each launch with a level 1 record, 1100 money and unlocks 2 and 4;
 * some tests overwrite these before entering the battle.
 */
package com.ixmeria.android.goldwar;

import com.brabedex.BrabeDex;

import org.junit.Test;

import logic.GameLogic;
import logic.MenuState;
import logic.PlayState;
import logic.PrepareState;
import logic.Role;
import logic.Story;
import shell.GameRecord;
import shell.Reso;
import shell.ResoMgr;

import static org.junit.Assert.*;

public class BattleTest extends Game {

	@Override
	protected void saved() {
		GameRecord.currlevel = 1;
		GameRecord.money = 1100;
		GameRecord.unlocks[2] = true;
		GameRecord.unlocks[4] = true;
	}

	private Role hero() {
		return (Role) BrabeDex.getGameObject(GameLogic.ID_hero);
	}

	@Test
	public void prepareUpgradesWhatIsUnlockedAndPaidFor() {
		toPrepare();
		assertTrue(state() instanceof PrepareState);
		tap(337, 105); // a locked sheep
		tap(337, 47);  // sheep 4 costs 160: confirm asked, cancel keeps it
		tap(273, 231);
		assertEquals(1100, GameRecord.money);
		assertEquals(0, GameRecord.upgrades[4]);
		// Confirming spends 160: 1100 becomes 940 and upgrade 4 rises to 1.
		tap(337, 47);
		tap(419, 231);
		assertEquals(940, GameRecord.money);
		assertEquals(1, GameRecord.upgrades[4]);
		tap(245, 74);  // hero tab: the hero's 1000 is more than 940
		tap(337, 47);
		tap(419, 231);
		// The confirm is refused, so neither the upgrade nor the money changes.
		assertEquals(0, GameRecord.upgrades[0]);
		assertEquals(940, GameRecord.money);
		// This tap leaves for the menu; the one at (485, 335) starts the battle, as toBattle uses
		// it.
		tap(485, 275);
		assertTrue(state() instanceof MenuState);
		toPrepare();
		tap(485, 335);
		assertTrue(state() instanceof PlayState);
	}

	@Test
	public void battleSummonsCastsKillsAndWins() {
		GameRecord.currlevel = 0;
		GameRecord.money = 0;
		toBattle();
		assertTrue(state() instanceof PlayState);
		// Three seconds of game time in 100 ms steps give 2 resource, below the cost of 3, so the
		// first tap summons nothing.
		play(3000);
		assertEquals(2, GameLogic.resource);
		int sheep = GameLogic.sheep_count;
		tap(199, 334); // sheep 1 costs 3
		assertEquals(sheep, GameLogic.sheep_count);
		play(1500);
		int resource = GameLogic.resource;
		tap(199, 334);
		assertEquals(sheep + 1, GameLogic.sheep_count);
		assertTrue(GameLogic.resource <= resource - 2);
		play(1500);
		tap(199, 334); // cooling down
		assertEquals(sheep + 1, GameLogic.sheep_count);
		tap(329, 49);  // skill 2 calls a sheep
		frames(100);
		assertEquals(sheep + 2, GameLogic.sheep_count);
		// A second cast straight away adds no sheep.
		tap(329, 49);
		frames(100);
		assertEquals(sheep + 2, GameLogic.sheep_count);

		int x = hero().x;
		// A held touch at x 600 moves the hero right; dragging it to x 100 moves it left; the
		// release ends the move.
		touch(android.view.MotionEvent.ACTION_DOWN, 600, 200);
		frames(500);
		assertTrue(hero().x > x);
		x = hero().x;
		touch(android.view.MotionEvent.ACTION_MOVE, 100, 200);
		frames(500);
		assertTrue(hero().x < x);
		touch(android.view.MotionEvent.ACTION_UP, 100, 200);

		assertEquals(1, GameLogic.wolf_count);
		// Up to 60 seconds of game time, until PlayState.state leaves 0; 1 is the win asserted
		// next.
		for (int i = 0; i < 60 && PlayState.state == 0; i++)
			play(1000);
		assertEquals(0, GameLogic.wolf_count);
		assertEquals(1, PlayState.state);
		frames(100);
		int win = pixel(320, 130); // the yellow win panel
		// Red above 0xf0, green above 0xd0 and blue below 0x60 is a yellow at that point of the
		// panel.
		assertTrue((win >> 16) > 0xf0 && (win >> 8 & 0xff) > 0xd0 && (win & 0xff) < 0x60);
		assertEquals(1, GameRecord.currlevel);
		assertEquals(60, GameRecord.money);
		GameRecord.money = 0;
		// Clearing money and reading the record back shows the win's 60 money was written out.
		GameRecord.instance().read();
		assertEquals(60, GameRecord.money);
		tap(249, 280);
		assertTrue(state() instanceof Story);
	}

	/** Next or Retry on the result panel, the story alone playing, then the battle. */
	private void again() {
		// Stops checking the music once the state is no longer a Story.
		tap(249, 280);
		while (state() instanceof Story) {
			for (int i = 0; i < Reso.SoundHandle._COUNT; i++) // only the story's own music
				assertFalse(i != 1 && ResoMgr.instance().getSound(i).isPlaying());
			tap(300, 200);
		}
		// The prepare screen's stage banner is showing; 2200 ms let it end before the start tap.
		assertTrue(PrepareState._showstage);
		frames(2200);
		tap(485, 335);
		assertTrue(state() instanceof PlayState);
	}

	@Test
	public void resultPanelRetriesAndGoesOnAnyNumberOfTimesThenToMenu() {
		toBattle();
		for (int i = 0; i < 8; i++) {
			// Message 4 with 10000 in lparam to the hero; the asserts show it ends the battle in
			// state 2, paused.
			hero().onMessage(-1, 4, 10000, 0);
			frames(100);
			assertEquals(2, PlayState.state);
			assertTrue(PlayState.paused);
			again();
		}
		BrabeDex.sendStateMessage(-3, 6, 0, 0); // the stage's end, as Progress posts it
		frames(100);
		// The stage end moves currlevel from 1 to 2.
		assertEquals(2, GameRecord.currlevel);
		again();
		hero().onMessage(-1, 4, 10000, 0);
		frames(100);
		// On the result panel this point leads to the menu, where (249, 280) went on or retried.
		tap(340, 280);
		assertTrue(state() instanceof MenuState);
	}

	@Test
	public void levelZeroWonThenNextShowsTheLevelOneUpgradeHint() {
		GameRecord.instance().reset(); // a new player
		toBattle();
		// Sheep 1 is summoned each second until PlayState.state leaves 0.
		for (int i = 0; i < 60 && PlayState.state == 0; i++) {
			tap(199, 334); // sheep 1
			play(1000);
		}
		assertEquals(1, GameRecord.currlevel);
		tap(249, 280);
		while (state() instanceof Story)
			tap(300, 200);
		frames(2200);
		assertTrue(state() instanceof PrepareState);
		int hint = pixel(353, 75); // the yellow "Up" over the upgrades
		assertTrue((hint >> 16) > 0xf0 && (hint >> 8 & 0xff) > 0xd0 && (hint & 0xff) < 0x60);
	}

	@Test
	public void pauseMenuResumesRestartsTogglesSoundAndQuits() {
		toBattle();
		// This point opens the pause menu; from it (225, 208) resumes, (321, 277) restarts with
		// currTime back under a second, and (387, 209) quits to the menu.
		tap(615, 335);
		assertTrue(PlayState.paused);
		tap(225, 208);
		assertFalse(PlayState.paused);
		play(5000);
		tap(615, 335);
		tap(321, 277);
		assertTrue(PlayState.currTime < 1000);
		assertFalse(PlayState.paused);
		// Pausing the activity also pauses the game and stops sound 2; resuming the activity plays
		// it again.
		controller.pause();
		frames(100);
		assertTrue(PlayState.paused);
		assertFalse(ResoMgr.instance().getSound(2).isPlaying());
		controller.resume();
		assertTrue(ResoMgr.instance().getSound(2).isPlaying());
		// The asserts show this tap leaves GameRecord.sfx cleared.
		tap(615, 335);
		assertFalse(GameRecord.sfx);
		tap(387, 209);
		assertTrue(state() instanceof MenuState);
	}
}
