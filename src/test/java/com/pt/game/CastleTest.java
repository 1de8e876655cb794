/*
 * Continues a damaged save to check how fast the castle repairs, that it does not repair without
 * the upgrade, and, from the pixels of a drawn frame, that a hit shakes the castle for six updates
 * and that a bought wind mage shows.
 */
package com.pt.game;

import android.graphics.Color;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The castle's repair, its mage figures and its shake on a hit. */
public class CastleTest extends Host {

	/** Continues a saved game at level 3 with 900 of 1000 blood and goes on to level 4. */
	void continueDamaged(boolean repair, int vrepair) {
		save(2, 30000, 900);
		Tools.writeInt(repair ? 1 : 0, "dzs.txt");
		// Entries 3 and 13 of fsdj follow repair and vrepair here, and the rest stay fixed for
		// every case.
		Tools.writeIntArray(new int[] { 0, 1, 0, repair ? 1 + vrepair : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				vrepair, 50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500, 400, 400, 400, 400, 400 }, "fsdj.txt");
		continueGame();
	}

	/** Running updates of the level until the blood is full. */
	int updatesToFullBlood() {
		// The upgrade screen's go-on button, followed by one update that enters the next level.
		tap(730, 435);
		step(1);
		toLevel();
		int[] n = { 0 };
		watch(() -> {
			n[0] += MC.main.GamePause_m == 1 ? 1 : 0;
			// The cap of 150 running updates ends the wait even for a castle that never repairs.
			return n[0] > 150 || MC.main.blood >= MC.main.maxblood;
		});
		return n[0];
	}

	@Test
	public void repairFillsTheBloodUpToMax() {
		continueDamaged(true, 0);
		// 100 missing blood at 10 per 10 updates takes 100 updates, within 2.
		assertEquals(100, updatesToFullBlood(), 2);
		assertEquals(1000, MC.main.blood);
		// One more update at full blood must not push it past the maximum.
		MC.main.background.upDate(mc);
		assertEquals(1000, MC.main.blood);
	}

	@Test
	public void theRepairSpeedUpgradeRepairsTwiceAsFast() {
		continueDamaged(true, 1);
		assertEquals(50, updatesToFullBlood(), 2);
	}

	@Test
	public void noRepairWithoutTheUpgrade() {
		continueDamaged(false, 0);
		assertTrue(updatesToFullBlood() > 150);
		assertEquals(900, MC.main.blood);
	}

	@Test
	public void aHitShakesTheCastleAndTheMagesShowAfterTheirPurchase() {
		continueDamaged(false, 0);
		upgrade(3);
		assertTrue(MC.main.background.magicfeng);
		tap(730, 435);
		step(1);
		toLevel();
		// clm 1 marks the first update after a fireball hit.
		watch(() -> MC.main.background.clm == 1);
		for (int i = 0; i < 6; i++) {
			assertTrue(MC.main.background.clm > 0);
			step(1);
		}
		assertEquals(0, MC.main.background.clm);
		showFrame();
		savePng(new File("target/screens/castle.png"));
		// The wind mage stands on the castle wall, the wall below it.
		assertColor(Color.rgb(160, 220, 200), display.getPixel(10, 290));
		assertColor(Color.rgb(120, 120, 120), display.getPixel(20, 400));
	}

	static void assertColor(int expected, int actual) {
		// Each channel may differ by less than 10, and the actual colour is printed in hex on
		// failure.
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 10
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 10
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 10);
	}
}
