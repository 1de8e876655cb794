/*
 * Plays level 1 to its summary and goes through the upgrade screen's purchases, refusals, store
 * and repairs before starting the next level. It then checks that finishing the last level shows
 * the ending and returns to the title with the save kept.
 */
package com.pt.game;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The level's end, the summary, the upgrade screen and the next level; the ending. */
public class LevelEndTest extends Host {

	@Test
	public void theSummaryTakesFoodThenTheUpgradeScreenSellsAndGoesOn() {
		startPaused();
		newGame();
		toLevel();
		int food = MC.main.foodnum;
		playToSummary();
		assertEquals(1, MC.main.pui.m);
		// The summary adds the gathered food and takes 10, so foodnum ends at food + rufood - 10.
		assertEquals(food + MC.main.pui.rufood - 10, MC.main.foodnum);
		assertEquals(2000, MC.main.pui.rucoin);
		// The summary's button saves and opens the upgrade screen (pui.m 2).
		tap(627, 384);
		assertEquals(2, MC.main.pui.m);
		assertEquals(1, Tools.readInt("cundang.txt"));
		assertEquals(MC.main.coinnum, Tools.readInt("coinnum.txt"));
		int coins = MC.main.coinnum;

		// On level 1 any slot first asks for the arrows upgrade.
		tapSlot(0);
		assertTrue(MC.main.pui.qzjssj);
		// Accepting the prompt opens the arrows slot (si 2), and buying it costs 5000.
		tap(397, 312);
		assertEquals(2, MC.main.pui.si);
		tap(236, 350);
		assertEquals(1, MC.main.pui.sysji);
		assertEquals(coins - 5000, MC.main.coinnum);
		coins -= 5000;
		tap(570, 350);
		assertFalse(MC.main.pui.sj_ts);
		// Repair speed needs the forge first.
		tapSlot(5);
		tap(236, 350);
		// The purchase is refused: no level is gained and no coins are spent.
		assertEquals(0, MC.main.pui.dzji);
		assertEquals(coins, MC.main.coinnum);
		tap(570, 350);
		// Too few coins for the mercenaries: a warning, whose button opens the store.
		tapSlot(3);
		tap(236, 350);
		assertTrue(MC.main.pui.iscoin);
		assertEquals(0, MC.main.pui.mfsji);
		tap(415, 270);
		assertEquals(2, MC.main.GamePause_m);
		tap(754, 50);
		assertEquals(0, MC.main.GamePause_m);
		tap(570, 350);

		// Repair the tower: 1000 coins for 200 blood, up to max; a notice when it is full.
		MC.main.blood = 900;
		tap(740, 67);
		assertEquals(21, MC.main.pui.m);
		// At 900 of 1000, 200 blood would pass the maximum, so blood stops at 1000 while the full
		// 1000 coins are still taken.
		tap(300, 300);
		assertEquals(1000, MC.main.blood);
		assertEquals(coins - 1000, MC.main.coinnum);
		// At full blood the same button shows the notice (pui.m 23) instead of the repair dialog.
		tap(740, 67);
		assertEquals(23, MC.main.pui.m);
		tap(397, 312);
		assertEquals(2, MC.main.pui.m);
		// Food: 500 coins for 50.
		food = MC.main.foodnum;
		tap(740, 116);
		assertEquals(22, MC.main.pui.m);
		tap(300, 300);
		assertEquals(food + 50, MC.main.foodnum);
		assertEquals(coins - 1500, MC.main.coinnum);
		// The store from the upgrade screen.
		tap(735, 328);
		assertEquals(2, MC.main.GamePause_m);
		tap(754, 50);

		tap(730, 435);
		// The go-on button saves the finished index 0 with the coins left, and the next update
		// starts Game_Level 1 with 20 dragons to count.
		assertEquals(0, Tools.readInt("level.txt"));
		assertEquals(coins - 1500, Tools.readInt("coinnum.txt"));
		step(1);
		assertEquals(1, MC.main.Game_Level);
		assertEquals(0, MC.main.pui.m);
		assertEquals(20, MC.main.nm.sum);
	}

	@Test
	public void afterTheLastLevelTheEndingReturnsToTheTitle() {
		// A save at index 18 continues into level 19, the last one.
		save(18, 6500, 1000);
		continueGame();
		tap(730, 435);
		step(1);
		assertEquals(19, MC.main.Game_Level);
		toLevel();
		// Its last dragon (a boss that heals and calls others) is down: none left to count.
		MC.main.nm.sum = 0;
		watch(() -> MC.main.pui.m == 5);
		assertEquals(5, MC.main.pui.m);
		assertEquals(0, MC.main.GamePause_m);
		tap(397, 312);
		assertEquals(1, MC.main.m_GameIndex);
		// The ending keeps the save at the last finished index.
		assertEquals(18, Tools.readInt("level.txt"));
		assertEquals(1, Tools.readInt("cundang.txt"));
	}
}
