/*
 * Sets up two rare cases by hand: arrows made straight at a level-15 boss until it dies, and one
 * lightning bolt that kills two dragons in the same update, taking the score from 4900 past 5000.
 */
package com.pt.game;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A boss's corpse, and the score achievements. */
public class DragonTest extends Host {

	@Test
	public void theDeadBossOfLevel15SinksAndFreesItsSlot() {
		Tools.writeInt(14, "level.txt");
		startPaused();
		newGame();
		toLevel();
		// The boss as the level's script makes it at timer 880.
		MC.main.nm.create(11, 650, 600, 14, 153, false, false, 100, false);
		int slot = 0;
		while (MC.main.nm.npc[slot].id != 11) {
			slot++;
		}
		Npc boss = MC.main.nm.npc[slot];
		// The boss's death takes it off the count of dragons left at once, while its corpse still
		// sinks.
		int sum = MC.main.nm.sum;
		int coins = MC.main.coinnum;
		// Arrows at the boss until it falls; it is open to them in its frames 8-16.
		for (int i = 0; i < 2000 && !boss.dead; i++) {
			MC.main.pzm.create(0, boss.x + 20, boss.y + 20, 0, 0, 1, 0, 0, 0);
			step(1);
		}
		assertTrue(boss.dead);
		float y = boss.y;
		step(1);
		assertTrue(boss.y > y);
		assertEquals(sum - 1, MC.main.nm.sum);
		assertTrue(MC.main.coinnum >= coins + 2000);
		// Up to 200 updates for the sunk boss to leave its slot; it must come to rest at y 600
		// first.
		for (int i = 0; i < 200 && MC.main.nm.npc[slot] == boss; i++) {
			step(1);
		}
		assertEquals(600f, boss.y, 0f);
		assertTrue(MC.main.nm.npc[slot] != boss);
	}

	@Test
	public void aScoreThatStepsOverTheMarkStillEarnsItsAchievement() {
		startPaused();
		newGame();
		toLevel();
		MC.main.scorenum = 4900;
		MC.main.nm.create(0, 300, 100, 0, 300, false, false, 20, false);
		MC.main.nm.create(0, 300, 100, 0, 300, false, false, 20, false);
		// One lightning bolt kills both in the same update.
		MC.main.bsm.create(3, 260, 0, 0);
		for (int i = 0; i < 40 && MC.main.scorenum < 5000; i++) {
			step(1);
		}
		// Two kills of 100 jump from 4900 to 5100 without ever equalling 5000, yet achievement 4
		// must still be earned in both arrays.
		assertEquals(5100, MC.main.scorenum);
		assertEquals(1, MC.main.fui.bcj[4]);
		assertEquals(1, MC.main.pui.bcj1[4]);
	}
}
