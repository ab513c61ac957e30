/*
 * Game rules below the screens: the save record's layout and defaults, the resource cap and
 * pickups, tower placement, wave timing, upgrade limits, vault packs and sprite timing. Each test
 * runs in Game's emulated activity with statics reset by launch, then seeds GameRecord or game
 * statics directly before acting and asserting.
 */
package com.ixmeria.android.goldwar;

import com.brabedex.BrabeDex;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;

import logic.GameLogic;
import logic.Item;
import logic.MenuState;
import logic.PlayState;
import logic.Role;
import logic.data.Pawn;
import shell.GameRecord;
import shell.MyCanvas;
import shell.cSprite;

import static org.junit.Assert.*;

public class GameRulesTest extends Game {

	private Role hero() {
		return (Role) BrabeDex.getGameObject(GameLogic.ID_hero);
	}

	@Test
	public void recordKeepsItsFieldOrderAndDefaults() throws Exception {
		// Every field is set away from its default, so the read-back shows each one round-trips.
		GameRecord.vibrate = false;
		GameRecord.money = 1234;
		GameRecord.currlevel = 7;
		GameRecord.renkou = 3;
		GameRecord.jinbi = 4;
		GameRecord.jineng = 1;
		GameRecord.no4 = 2;
		GameRecord.upgrades[10] = 3;
		GameRecord.unlocks[9] = true;
		GameRecord.intros[3] = false;
		GameRecord.canbuyagain[8] = false;
		GameRecord.dindex[2][1] = 1;
		GameRecord.hardcore = 5;
		GameRecord.gold = 6;
		GameRecord.instance().write();
		File file = new File(activity.getFilesDir(), "save.dat");
		// The written record is 138 bytes; any change in field order or width fails this check.
		assertEquals(138, file.length());
		GameRecord.instance().reset();
		GameRecord.no4 = GameRecord.gold = 0;
		GameRecord.instance().read();
		assertFalse(GameRecord.vibrate);
		assertEquals(1234, GameRecord.money);
		assertEquals(7, GameRecord.currlevel);
		assertEquals(3, GameRecord.renkou);
		assertEquals(4, GameRecord.jinbi);
		assertEquals(1, GameRecord.jineng);
		assertEquals(2, GameRecord.no4);
		assertEquals(3, GameRecord.upgrades[10]);
		assertTrue(GameRecord.unlocks[9]);
		assertFalse(GameRecord.intros[3]);
		assertFalse(GameRecord.canbuyagain[8]);
		assertEquals(1, GameRecord.dindex[2][1]);
		assertEquals(5, GameRecord.hardcore);
		assertEquals(6, GameRecord.gold);

		try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
			// A file cut to 10 bytes still gives currlevel 7 from its start, while renkou, past
			// the cut, keeps its reset value 1.
			f.setLength(10);
		}
		GameRecord.instance().reset();
		GameRecord.instance().read();
		assertEquals(7, GameRecord.currlevel);
		assertEquals(1, GameRecord.renkou);

		// With no file, read leaves the reset defaults asserted below.
		assertTrue(file.delete());
		GameRecord.instance().reset();
		GameRecord.instance().read();
		assertTrue(GameRecord.sfx && GameRecord.vibrate && GameRecord.unlocks[0] && !GameRecord.unlocks[1]);
		assertEquals(0, GameRecord.money);
		assertEquals(2, GameRecord.jineng);
		assertTrue(GameRecord.intros[0] && GameRecord.canbuyagain[8]);
	}

	@Test
	public void resourceIsCappedAndDropsArePickedUpNearTheHero() {
		GameRecord.currlevel = 0;
		GameRecord.jinbi = 2;
		toBattle();
		// 49 plus three seconds of gain stops at 50.
		GameLogic.resource = 49;
		play(3000);
		assertEquals(50, GameLogic.resource);
		GameLogic.resource = 48;
		// From 48, the two items 50 away bring resource to the cap of 50 and money to 20 within
		// one 100 ms step; the item 200 away adds nothing in the next step.
		new Item(1, hero().x + 50, hero().y);
		new Item(0, hero().x - 50, hero().y);
		new Item(0, hero().x + 200, hero().y);
		play(100);
		assertEquals(50, GameLogic.resource);
		assertEquals(20, GameRecord.money);
		play(100);
		assertEquals(20, GameRecord.money);
	}

	@Test
	public void unlockedTowersStandAmongTheSheep() {
		GameRecord.currlevel = 0;
		// With unlocks 9 and 10 set, level 0 starts with 3 counted in sheep_count.
		GameRecord.unlocks[9] = true;
		GameRecord.unlocks[10] = true;
		toBattle();
		assertEquals(3, GameLogic.sheep_count);
	}

	@Test
	public void wavesWaitForAClearFieldAndTheWinForTheLastWolf() {
		GameRecord.currlevel = 0;
		toBattle();
		GameLogic.wolf_count = 1; // as if a wolf were still standing
		play(2000);
		assertEquals(1, GameLogic.wolf_count);
		GameLogic.wolf_count = 0;
		play(100);
		// Once the field is clear the next wave arrives within 100 ms, one wolf.
		assertEquals(1, GameLogic.wolf_count);
		play(5000);
		assertEquals(0, PlayState.state);
		// Message 4 with 1000 from the hero to each wolf id, skipping negative ids.
		for (int id : GameLogic.ID_wolves)
			if (id >= 0)
				BrabeDex.getGameObject(id).onMessage(GameLogic.ID_hero, 4, 1000, 0);
		play(200);
		// State 1 comes only after the last wolf dies.
		assertEquals(1, PlayState.state);
	}

	@Test
	public void upgradesStopAtLevelFour() {
		GameRecord.currlevel = 1;
		GameRecord.money = 10000;
		GameRecord.unlocks[4] = GameRecord.unlocks[5] = true;
		GameRecord.upgrades[4] = 4;
		GameRecord.upgrades[5] = 3;
		toPrepare();
		// Upgrade 4 is already at 4, so confirming neither raises it nor spends; upgrade 5 goes
		// from 3 to 4 for 4000.
		tap(337, 47);
		tap(419, 231);
		assertEquals(4, GameRecord.upgrades[4]);
		assertEquals(10000, GameRecord.money);
		tap(337, 105);
		tap(419, 231);
		assertEquals(4, GameRecord.upgrades[5]);
		assertEquals(6000, GameRecord.money);
	}

	@Test
	public void vaultPacksCloseTheAllPackAndTheAllPackClosesThem() {
		GameRecord.gold = 8;
		tap(320, 180);
		tap(160, 40);
		tap(280, 125);
		tap(280, 185);
		tap(280, 245);
		// Three purchases spend 6 of the 8 gold, and canbuyagain[3] and dindex[0][1] record them.
		assertEquals(2, GameRecord.gold);
		assertFalse(GameRecord.canbuyagain[3]);
		assertEquals(1, GameRecord.dindex[0][1]);
		tap(570, 225);
		tap(280, 125); // the all pack is closed
		assertEquals(2, GameRecord.gold);

		// After a reset the pack at (280, 125) costs 2, unlocks 1 and 10, shuts packs 0 and 2, and
		// moves the menu to _menustate 6.
		GameRecord.instance().reset();
		GameRecord.gold = 2;
		tap(280, 125);
		assertEquals(0, GameRecord.gold);
		assertTrue(GameRecord.unlocks[1] && GameRecord.unlocks[10]);
		assertFalse(GameRecord.canbuyagain[0] || GameRecord.canbuyagain[2]);
		assertEquals(1, GameRecord.dindex[1][0]);
		assertEquals(6, ((MenuState) state())._menustate);
	}

	@Test
	public void everyUnitPlaysItsSpriteOnTime() {
		GameRecord.currlevel = 0;
		toBattle();
		// A Graphics must exist before the sprites below are created.
		assertNotNull(MyCanvas.g);
		// Wolf types 0 to 7 and sheep types 1 to 8 each return true from 100 ms of playAnimation.
		for (int t = 0; t < 8; t++)
			assertTrue(Pawn.createWolf(t).sp.playAnimation(100));
		for (int t = 1; t <= 8; t++)
			assertTrue(Pawn.createSheep(t).sp.playAnimation(100));
		for (String effect : new String[] { "/deatheff.aspr", "/boom.aspr", "/hiteff.aspr", "/tankdeath.aspr" }) {
			// Every effect sprite loads with 6 animations.
			cSprite s = cSprite.createSprite(effect, new int[] { 63 });
			assertEquals(6, s.GetAnims());
		}
		cSprite s = Pawn.createHero().sp;
		// A 500 ms one-shot returns true up to 499 ms, then false at 500 and after.
		s.setAnimation(2, 500, false);
		assertTrue(s.playAnimation(499));
		assertFalse(s.playAnimation(1));
		assertFalse(s.playAnimation(100));
		// A looping 1000 ms animation stays true past its length, 2300 then 699 more, 2999 in all,
		// and keeps animation 5.
		s.setAnimation(5, 1000, true);
		assertTrue(s.playAnimation(2300));
		assertTrue(s.playAnimation(699));
		assertEquals(5, s.getCurrentAnimation());
	}
}
