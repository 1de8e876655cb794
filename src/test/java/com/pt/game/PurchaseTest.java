/*
 * Buys coin packs from the title store through MainSMS and a ChargeActivity that gives a fixed
 * answer. toStore waits for the title's icons, then opens the store. buy taps a pack and waits
 * until the game loop has taken MainSMS's answer. The tests then check coinnum in memory and in
 * coinnum.txt and paycoin.txt. ChargeActivity answers unpaid by default, so aPaidPackAddsItsCoins
 * switches it to paid and switches it back in finally, since the setting stays in place between
 * tests.
 */
package com.pt.game;

import com.myy.sdk.ChargeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coin packs through MainSMS and the billing stand-in, and closing after one. */
public class PurchaseTest extends Host {

	/** Lets the game's loop run until it has taken MainSMS's answer. */
	void buy(float x, float y) {
		tap(x, y);
		boolean served = false;
		for (int i = 0; i < 50 && !served; i++) {
			// The test waits up to 5 s for MainSMS to start and be served.
			sleep(100);
			served = serveActivities();
		}
		assertTrue("MainSMS was not started", served);
		// When the game loop takes the answer, it sets SMSID back to 0 and clears IsSucceed and
		// InSMS; the three assertions below check this.
		for (int i = 0; i < 50 && MC.SMSID != 0; i++) {
			sleep(100);
		}
		assertEquals(0, MC.SMSID);
		assertEquals(0, MC.IsSucceed);
		assertFalse(mc.InSMS);
	}

	void toStore() {
		start();
		// The store button is tapped only after the title has loaded and its icons have finished
		// scaling, waiting at most 10 s.
		for (int i = 0; i < 100 && !(MC.main.m_GameIndex == 1 && MC.main.fui.iconScale == 1); i++) {
			sleep(100);
		}
		tap(653, 429);
		assertEquals(1, MC.main.GameStore_m);
	}

	@Test
	public void anUnpaidPackLeavesTheCoinsAndTheGameClosesCleanly() {
		toStore();
		buy(700, 150);
		assertEquals(2, lastAnswer);
		assertEquals(6500, MC.main.coinnum);
		assertEquals(6500, Tools.readInt("coinnum.txt"));
		assertEquals(6500, Tools.readInt("paycoin.txt"));
		tap(754, 50);
		assertEquals(0, MC.main.GameStore_m);
		game.pause().stop().destroy();
	}

	@Test
	public void aPaidPackAddsItsCoins() {
		ChargeActivity.answerPaid(true);
		try {
			toStore();
			buy(700, 240);
			assertEquals(1, lastAnswer);
			// With 6500 starting coins, a paid pack gives 6500 + 30000 = 36500.
			assertEquals(36500, MC.main.coinnum);
			assertEquals(36500, Tools.readInt("paycoin.txt"));
		} finally {
			ChargeActivity.answerPaid(false);
		}
	}
}
