/*
 * Checks how starting a new game and continuing a saved one set up MC.main, and how the save files
 * carry values from one run to the next. Each test writes the save files it needs, either directly
 * through Tools or with Host.save, before starting the game. It then taps through the title and
 * the upgrade screen and compares the fields in memory with the values written back to the files.
 * A missing cundang.txt reads as -1, which means there is no save.
 */
package com.pt.game;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** New game, continue and the level end's saves: what a save keeps across a restart. */
public class NewGameTest extends Host {

	@Test
	public void newGameWithoutASaveStartsLevelOneAtOnce() {
		startPaused();
		newGame();
		// Screen 3 is where the level is played, and pui.m 20 is shown while the level runs.
		assertEquals(3, MC.main.m_GameIndex);
		assertEquals(0, MC.main.Game_Level);
		assertEquals(20, MC.main.nm.sum);
		toLevel();
		assertEquals(20, MC.main.pui.m);
		// A new game without a save writes no save marker, so readInt still returns -1 for the
		// missing file.
		assertEquals(-1, Tools.readInt("cundang.txt"));
	}

	@Test
	public void newGameOverASaveAsksThenResetsTheSave() {
		saveUpgradedGame();
		startPaused();
		toTitle();
		assertEquals(200, MC.main.pl.fii5t);
		assertEquals(20, MC.main.pzm.pjl);
		// When a save exists, New Game opens a confirm dialog (mode 6). The first tap below
		// cancels it back to mode 0; the second attempt confirms at 300,300.
		tap(390, 346);
		assertEquals(6, MC.main.fui.mode);
		tap(496, 300);
		assertEquals(0, MC.main.fui.mode);
		tap(390, 346);
		tap(300, 300);
		step(1);
		assertEquals(3, MC.main.m_GameIndex);
		assertEquals(0, MC.main.Game_Level);
		// The saved 9000 coins and the bought upgrades are replaced by starting values, such as
		// 6500 coins and a cooldown of 400 in place of 200.
		assertEquals(6500, MC.main.coinnum);
		assertEquals(500, MC.main.pl.fii0t);
		assertEquals(400, MC.main.pl.fii5t);
		assertEquals(10, MC.main.pzm.pjl);
		assertEquals(0, MC.main.pzm.yunjl);
		assertEquals(20, MC.main.pzm.dujl);
		assertEquals(0, Tools.readInt("cundang.txt"));
		assertEquals(0, Tools.readInt("level.txt"));
		// Index 30 of fsdj.txt holds fii5t: the save wrote 200 there and the game loaded 200, so
		// after the reset it reads 400.
		assertEquals(400, Tools.readIntArray("fsdj.txt")[30]);
		assertArrayEquals(new int[11], Tools.readIntArray("cjarr.txt"));
	}

	@Test
	public void continueLoadsTheSaveAndOpensTheUpgradeScreen() {
		Tools.writeInt(1, "cundang.txt");
		Tools.writeInt(4, "level.txt");
		Tools.writeInt(900, "score.txt");
		Tools.writeInt(700, "blood.txt");
		Tools.writeInt(1200, "maxblood.txt");
		Tools.writeInt(3000, "coinnum.txt");
		Tools.writeInt(30, "foodnum.txt");
		startPaused();
		toTitle();
		// The Continue button loads every value file written above and opens the upgrade screen
		// (pui.m 2) rather than the level.
		tap(390, 282);
		assertEquals(3, MC.main.m_GameIndex);
		assertEquals(2, MC.main.pui.m);
		assertEquals(0, MC.main.GamePause_m);
		assertEquals(4, MC.main.Game_Level);
		assertEquals(900, MC.main.scorenum);
		assertEquals(700, MC.main.blood);
		assertEquals(1200, MC.main.maxblood);
		assertEquals(3000, MC.main.coinnum);
		assertEquals(30, MC.main.foodnum);
	}

	@Test
	public void boughtUpgradesAndScoreSurviveARestart() {
		save(2, 50000, 1000);
		continueGame();
		// Arrows (slot 2), then attack (slot 6), mages (slot 3) and the wind cooldown (slot 7).
		for (int slot : new int[] { 2, 6, 3, 7 }) {
			upgrade(slot);
		}
		assertEquals(20, MC.main.pzm.pjl);
		assertEquals(200, MC.main.pl.fii5t);
		// This tap leaves the upgrade screen for the next level, which is why Game_Level is 3 from
		// here on.
		tap(730, 435);
		step(1);
		assertEquals(3, MC.main.Game_Level);
		toLevel();
		playToSummary();
		int score = MC.main.scorenum;
		tap(627, 384);
		assertEquals(2, MC.main.pui.m);

		// Stopping the loop and continuing again reloads everything from the files, so each
		// assertion below checks a value that was saved rather than one still held in memory.
		stopLoop();
		continueGame();
		assertEquals(3, MC.main.Game_Level);
		assertEquals(score, MC.main.scorenum);
		assertEquals(200, MC.main.pl.fii5t);
		assertEquals(400, MC.main.pl.fii2t);
		assertEquals(500, MC.main.pl.fii0t);
		assertEquals(20, MC.main.pzm.pjl);
		assertEquals(1, MC.main.pl.fii5);
	}

	/** The save files of a game with the attack and wind cooldown upgrades bought. */
	static void saveUpgradedGame() {
		// fsdj.txt holds 31 values. Its last value, 200, is the bought wind cooldown (fii5t),
		// compared with the 400 that a reset writes.
		Tools.writeInt(1, "cundang.txt");
		Tools.writeInt(3, "level.txt");
		Tools.writeInt(9000, "coinnum.txt");
		Tools.writeIntArray(new int[] { 2300, 4, 0, 0, 2, 1, 0, 0, 0, 1, 0, 0, 0, 0, 50,
				0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 500, 400, 400, 400, 400, 200 }, "fsdj.txt");
		Tools.writeIntArray(new int[] { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, "cjarr.txt");
	}
}
