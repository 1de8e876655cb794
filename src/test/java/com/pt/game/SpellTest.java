/*
 * Tests casting spells from the skill bar and the bullets that BsManager launches. One test plays
 * a saved game: it buys the unlock, waits for a dragon to stop by the castle, then taps the fire
 * button and follows the bullet until hp drops. It then checks the cooldown counting down. The
 * other tests clear the dragons and bullets with clear, create dragons with dragon, and fire
 * bullets with spell. After a single BsManager update, they read the dragon's hp, m1 and the
 * bullet slots. Bullet ids 0 to 3 match the spells asserted here: wind, fire, ice and lightning.
 */
package com.pt.game;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The skill bar and the spells' bullets (BsManager, Bs0-Bs3). */
public class SpellTest extends Host {

	@Test
	public void aBoughtSpellCastFromTheSkillBarHurtsADragon() {
		save(2, 20000, 1000);
		continueGame();
		// The mercenaries (slot 3) unlock wind, fire and ice.
		upgrade(3);
		assertEquals(1, MC.main.pl.fii2);
		tap(730, 435);
		step(1);
		toLevel();
		Player pl = MC.main.pl;
		// Until a dragon has stopped by the castle, below the fire's start.
		watch(() -> {
			for (Npc d : MC.main.nm.npc) {
				if (d != null && d.id == 0 && d.x == d.stopx && d.y > 75) {
					return true;
				}
			}
			return false;
		});
		// The total hp of all dragons is recorded, so any dragon the fire bullet hits counts.
		int hp = hp();
		tap(205, 450);
		assertEquals(1, pl.huocs);
		assertEquals(1, MC.main.fui.bcj[2]);
		// The cast puts a fire bullet (id 1) in slot 0. Its y grows with each step, which means it
		// falls.
		Bs fire = MC.main.bsm.bullets[0];
		assertEquals(1, fire.id);
		float y = fire.y;
		step(1);
		assertTrue(fire.y > y);
		// The test allows the bullet up to 20 steps to reach a dragon.
		for (int i = 0; i < 20 && hp() == hp; i++) {
			step(1);
		}
		assertTrue(hp() < hp);
		// The button cools down, counting down, then is ready again.
		assertEquals(0, pl.fiii2);
		tap(205, 450);
		assertEquals(1, pl.huocs);
		int left = pl.ttt2;
		pl.upDate();
		assertEquals(left - 1, pl.ttt2);
		// The loop runs at most fii2t updates, waiting for fiii2 to show the button ready again.
		for (int i = 0; i < pl.fii2t && pl.fiii2 == 0; i++) {
			pl.upDate();
		}
		assertEquals(1, pl.fiii2);
		tap(205, 450);
		assertEquals(2, pl.huocs);
	}

	/** The dragons' hp, all together. */
	static int hp() {
		int hp = 0;
		for (Npc d : MC.main.nm.npc) {
			hp += d == null ? 0 : d.hp;
		}
		return hp;
	}

	Npc dragon(int type, float x, float y, int hp) {
		// create does not return the slot it used, so the new dragon is found by its position. Two
		// dragons at the same point would be confused, and if none is found the method throws an
		// AssertionError.
		MC.main.nm.create(type, x, y, 0, 0, false, false, hp, false);
		for (Npc d : MC.main.nm.npc) {
			if (d != null && d.x == x && d.y == y) {
				return d;
			}
		}
		throw new AssertionError();
	}

	void clear() {
		MC.main.nm.InitData(0);
		MC.main.bsm.InitData();
	}

	void spell(int id, int fm) {
		// Every bullet starts at 150,150 with tier fm and gets one update, so it should reach a
		// dragon at 200,200 in that update.
		MC.main.bsm.create(id, 150, 150, fm);
		MC.main.bsm.upDate(MC.main.nm, MC.main.tm, mc);
	}

	@Test
	public void bulletDamageFollowsTheTierAndTheDragon() {
		startPaused();
		toTitle();
		int[][] cases = {
				// spell, fm, dragon type, damage
				{ 1, 0, 0, 20 }, { 1, 3, 0, 40 }, { 2, 1, 0, 10 }, { 2, 2, 0, 20 },
				{ 1, 0, 9, 3 }, { 1, 2, 12, 5 }, { 2, 0, 10, 3 }, { 2, 3, 9, 5 } };
		// Each case is {spell, fm, dragon type, damage}. For example, fire at tier 0 takes 20 from
		// a 100 hp type 0 dragon, and at tier 3 it takes 40.
		for (int[] c : cases) {
			clear();
			Npc d = dragon(c[2], 200, 200, 100);
			spell(c[0], c[1]);
			assertEquals("spell " + c[0] + " fm " + c[1] + " on " + c[2], 100 - c[3], d.hp);
			assertNull("a hit frees the slot", MC.main.bsm.bullets[0]);
		}
		// The boss 11 is hurt only in its open frames 8-16; otherwise it stops the bullet.
		clear();
		Npc boss = dragon(11, 200, 200, 100);
		// In frame 2 the boss takes no damage, but the bullet's slot is still freed; in frame 9,
		// fire at tier 2 takes 5.
		boss.fi = 2;
		spell(1, 0);
		assertEquals(100, boss.hp);
		assertNull(MC.main.bsm.bullets[0]);
		boss.fi = 9;
		spell(1, 2);
		assertEquals(95, boss.hp);
		// Lightning kills a small dragon at once and goes on.
		clear();
		Npc small = dragon(0, 180, 100, 100);
		// The lightning bullet starts at 150,0. It kills a 100 hp type 0 dragon at once and stays
		// in slot 0 afterward.
		MC.main.bsm.create(3, 150, 0, 0);
		MC.main.bsm.upDate(MC.main.nm, MC.main.tm, mc);
		assertTrue(small.dead);
		assertEquals(3, MC.main.bsm.bullets[0].id);
	}

	@Test
	public void iceFreezesWindPushesBackAndSpentBulletsFreeTheirSlots() {
		startPaused();
		toTitle();
		clear();
		Npc d = dragon(0, 200, 200, 100);
		spell(2, 0);
		// Ice sets m1 to 1 on the dragon it hits.
		assertEquals(1, d.m1);

		clear();
		Npc near = dragon(0, 300, 100, 100);
		Npc far = dragon(0, 760, 100, 100);
		// Wind from 150,300 sets m1 to 2 on the dragon at x 300. The dragon at x 760 is left
		// untouched in the first update.
		MC.main.bsm.create(0, 150, 300, 0);
		MC.main.bsm.upDate(MC.main.nm, MC.main.tm, mc);
		assertEquals(2, near.m1);
		assertEquals(0, far.m1);
		// Once the wind bullet has passed x 550, which takes at most 25 updates, the near dragon's
		// m1 is back to 0. The next loop runs until the bullet leaves its slot.
		for (int i = 0; i < 25 && MC.main.bsm.bullets[0].x < 550; i++) {
			MC.main.bsm.upDate(MC.main.nm, MC.main.tm, mc);
		}
		assertEquals(0, near.m1);
		for (int i = 0; i < 25 && MC.main.bsm.bullets[0] != null; i++) {
			MC.main.bsm.upDate(MC.main.nm, MC.main.tm, mc);
		}
		assertNull(MC.main.bsm.bullets[0]);

		clear();
		near = dragon(0, 300, 100, 100);
		// Wind launched from 600,300 with fm 1 sets the dragon's m1 to 3.
		MC.main.bsm.create(0, 600, 300, 1);
		MC.main.bsm.upDate(MC.main.nm, MC.main.tm, mc);
		assertEquals(3, near.m1);

		// A bullet that falls past the bottom frees its slot, and the next bullet still runs.
		clear();
		Npc low = dragon(0, 500, 300, 100);
		MC.main.bsm.create(1, 50, 470, 0);
		MC.main.bsm.create(2, 450, 250, 2);
		// Bullet 0 starts below the screen's bottom edge and is freed. Bullet 1, ice at tier 2,
		// still takes 20 from the low dragon, as in the case table.
		MC.main.bsm.upDate(MC.main.nm, MC.main.tm, mc);
		assertNull(MC.main.bsm.bullets[0]);
		assertEquals(80, low.hp);
		assertNull(MC.main.bsm.bullets[1]);
	}

	@Test
	public void theItemDragonsCastTheirSpellWhenShot() {
		startPaused();
		toTitle();
		int[] spells = { 0, 1, 2 };
		// Item dragon types 6, 7 and 8 release spells 0, 1 and 2 when killed. Their 10 hp is used
		// up by a single arrow.
		for (int type = 6; type <= 8; type++) {
			clear();
			Npc item = dragon(type, 400, 200, 10);
			MC.main.nm.upDate(MC.main.nzm, 0, MC.main.bsm, MC.main.cjm, MC.main.tm, mc);
			MC.main.pzm.create(0, item.x + 10, item.y + 10, 0, 0, 1, 0, 0, 0);
			MC.main.pzm.upDate(MC.main.nm, MC.main.tm, mc, MC.main.cjm);
			assertTrue(item.dead);
			// The spell appears up to 20 NpcManager updates after the kill.
			for (int i = 0; i < 20 && MC.main.bsm.bullets[0] == null; i++) {
				MC.main.nm.upDate(MC.main.nzm, 0, MC.main.bsm, MC.main.cjm, MC.main.tm, mc);
			}
			assertEquals(spells[type - 6], MC.main.bsm.bullets[0].id);
		}
	}
}
