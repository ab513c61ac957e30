/*
 * Checks the paid gate on level 4 and the gold purchase, with ChargeHelper.paid deciding whether a
 * charge goes through. saved starts each test at level 4 with 100 money. Since the charge answers
 * on a thread of its own, the helpers poll frames until the state or activity.goldStor changes
 * rather than asserting right after a tap.
 */
package com.ixmeria.android.goldwar;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bw.csdk.ChargeHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import logic.MenuState;
import logic.PlayState;
import logic.PrepareState;
import shell.GameRecord;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BillingTest extends Game {

	@Override
	protected void saved() {
		GameRecord.currlevel = 4;
		GameRecord.money = 100;
	}

	/** The charge answers on a thread of its own, as the SDK's would: waits for its new menu. */
	private void toPrepareAndBackToMenu() {
		Object menu = state();
		toPrepare();
		// Up to 100 frames of 33 ms wait for a MenuState other than the one the test started from.
		for (int i = 0; i < 100 && (state() == menu || !(state() instanceof MenuState)); i++)
			frames(33);
		frames(300);
		assertTrue(state() instanceof MenuState && state() != menu);
	}

	@Test
	public void unpaidLevelFourReturnsToMenuAndStaysShut() {
		toPrepareAndBackToMenu();
		// Without payment no4 does not become 2, and level and money are untouched.
		assertNotEquals(2, GameRecord.no4);
		assertEquals(4, GameRecord.currlevel);
		assertEquals(100, GameRecord.money);
		// A second try again ends on a new menu, so the gate stays shut.
		toPrepareAndBackToMenu();
	}

	@Test
	public void paidLevelFourOpensForGood() {
		ChargeHelper.paid = true;
		toPrepareAndBackToMenu();
		assertEquals(2, GameRecord.no4);
		// paid is cleared before the next visit, so prepare opening shows that no4 at 2 is enough
		// by itself.
		ChargeHelper.paid = false;
		toPrepare();
		assertTrue(state() instanceof PrepareState);
		tap(485, 335);
		assertTrue(state() instanceof PlayState);
	}

	@Test
	public void withoutMobileDataADialogSaysSo() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile data is marked disconnected in the shadow ConnectivityManager; the prepare
		// attempt then shows a dialog and no4 stays below 2.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
		toPrepare();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		assertNotEquals(2, GameRecord.no4);
	}

	@Test
	public void vaultGoldIsBoughtOnlyWhenPaid() {
		tap(320, 180);
		tap(160, 40);
		tap(120, 305);
		// Waits while activity.goldStor is set, at most 100 frames of 33 ms.
		for (int i = 0; i < 100 && activity.goldStor; i++)
			frames(33);
		assertEquals(0, GameRecord.gold);
		ChargeHelper.paid = true;
		tap(120, 305);
		for (int i = 0; i < 100 && activity.goldStor; i++)
			frames(33);
		assertEquals(2, GameRecord.gold);
		GameRecord.gold = 0;
		// Reading the record back shows the 2 gold was saved.
		GameRecord.instance().read();
		assertEquals(2, GameRecord.gold);
	}
}
