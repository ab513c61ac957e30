/*
 * Exercises the vault shop from the menu and from a battle. Each test starts at 6 gold through the
 * overridden saved hook.
 */
package com.ixmeria.android.goldwar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import logic.GameLogic;
import logic.MenuState;
import logic.PlayState;
import shell.GameRecord;

import static org.junit.Assert.*;

public class VaultTest extends Game {

	@Override
	protected void saved() {
		GameRecord.gold = 6;
	}

	@Test
	public void itemsAreBoughtOnceWithGoldAndMoneyPacksAgain() {
		tap(320, 180);
		tap(160, 40);
		tap(280, 125); // sheep pack: 2 gold
		assertEquals(4, GameRecord.gold);
		assertTrue(GameRecord.unlocks[4] && GameRecord.unlocks[8]);
		// Items are bought once: a second tap on the sheep pack leaves the gold at 4.
		tap(280, 125);
		assertEquals(4, GameRecord.gold);
		tap(570, 225);
		tap(280, 245); // page 2, 20000 money: 2 gold
		assertEquals(20000, GameRecord.money);
		// Money packs can be bought again, each raising an alert dialog; the two buys use the last
		// 4 gold.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		tap(280, 245);
		assertEquals(40000, GameRecord.money);
		assertEquals(0, GameRecord.gold);
		tap(280, 185); // double gold, no gold left
		assertEquals(1, GameRecord.jinbi);
		tap(570, 125);
		tap(570, 125);
		tap(280, 185); // skill pack on page 1, no gold left
		assertFalse(GameRecord.unlocks[1]);
		GameRecord.money = 0;
		GameRecord.unlocks[4] = false;
		// Money and unlocks[4] are cleared before reading, so their return shows the purchases
		// were saved.
		GameRecord.instance().read();
		assertEquals(40000, GameRecord.money);
		assertTrue(GameRecord.unlocks[4]);
		assertFalse(GameRecord.canbuyagain[0]);
		tap(520, 305);
		assertEquals(1, ((MenuState) state())._menustate);
	}

	@Test
	public void vaultFromBattleReturnsIntoItWithWhatWasBought() {
		GameRecord.currlevel = 1;
		toBattle();
		PlayState battle = (PlayState) state();
		tap(575, 49);
		assertEquals(6, ((MenuState) state())._menustate);
		tap(520, 305);
		// Leaving the vault returns to the very same PlayState, so the battle resumes rather than
		// restarting.
		assertSame(battle, state());
		tap(575, 49);
		tap(280, 125); // sheep pack
		tap(520, 305);
		assertSame(battle, state());
		play(4500);
		int sheep = GameLogic.sheep_count;
		tap(199, 334); // sheep 1 costs 3
		assertEquals(sheep + 1, GameLogic.sheep_count);
		tap(615, 335);
		assertTrue(PlayState.paused);
	}
}
