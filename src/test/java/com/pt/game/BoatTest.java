/*
 * Plays real levels with Host's stepping and checks the boat's claim, its sailing time, its
 * cutting and its payout. It then checks that a faster saved boat gathers sooner, and that
 * resetting the level frees a claimed corpse.
 */
package com.pt.game;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The boat turns the dragons' corpses in the water into food. */
public class BoatTest extends Host {

	/** Plays level 1 until the boat has brought in one corpse; returns the updates it took. */
	int gatherOne() {
		newGame();
		toLevel();
		Boat boat = MC.main.boat;
		// Dragons shot down by the castle.
		play(() -> boat.target != null, 200);
		Npc corpse = boat.target;
		assertTrue(corpse.dead && corpse.move);
		assertEquals(1, corpse.m2);
		int food = MC.main.foodnum;
		float distance = Math.abs(corpse.x - Boat.HOME_X);
		// Only running updates (GamePause_m 1) count, and these are the ones compared with
		// distance over bv.
		int[] n = { 0 };
		play(() -> {
			n[0] += MC.main.GamePause_m == 1 ? 1 : 0;
			return boat.m == 2;
		}, 200);
		// Sailing time is the distance in steps of bv, within 2; for example, 100 px at 0.5 gives
		// 200 updates.
		assertEquals(distance / boat.bv, n[0], 2);
		play(() -> {
			n[0] += MC.main.GamePause_m == 1 ? 1 : 0;
			return MC.main.foodnum != food;
		}, 200);
		assertEquals(food + Boat.FOOD, MC.main.foodnum);
		assertEquals(Boat.FOOD, MC.main.pui.rufood);
		boolean effect = false;
		for (TX t : MC.main.tm.effects) {
			effect |= t != null && t.id == 2;
		}
		assertTrue(effect);
		// One more update lets NpcManager drop the corpse that the boat released with t2 100.
		step(1);
		for (Npc d : MC.main.nm.npc) {
			assertFalse(d == corpse);
		}
		assertEquals(3, boat.m);
		return n[0];
	}

	@Test
	public void theBoatGathersACorpseAndTheSummaryShowsTheFood() {
		startPaused();
		int slow = gatherOne();
		playToSummary();
		assertEquals(1, MC.main.pui.m);
		assertTrue(MC.main.pui.rufood >= Boat.FOOD);

		stopLoop();
		// bv.txt and entry 14 of fsdj.txt are read at the next start, and they set the boat's bv
		// to 2 and its btime to 20.
		Tools.writeInt(2, "bv.txt");
		Tools.writeIntArray(new int[] { 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 20,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500, 400, 400, 400, 400, 400 }, "fsdj.txt");
		startPaused();
		toTitle();
		assertEquals(2f, MC.main.boat.bv, 0f);
		int fast = gatherOne();
		assertEquals(20, MC.main.boat.btime);
		assertTrue(fast + " < " + slow, fast < slow);
	}

	@Test
	public void aCorpseTheBoatLeavesIsFreeAgain() {
		startPaused();
		newGame();
		toLevel();
		Boat boat = MC.main.boat;
		play(() -> boat.target != null, 200);
		Npc corpse = boat.target;
		// With init set, the next update resets the level, so the claimed corpse must come back
		// unclaimed and the boat must be at home.
		MC.main.init = true;
		step(1);
		assertEquals(0, corpse.m2);
		assertSame(null, boat.target);
		assertEquals(Boat.HOME_X, boat.x, 0f);
		assertNotNull(MC.main.nm);
	}
}
