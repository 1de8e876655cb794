/*
 * Tests the rules underneath the game's screens, calling the game code directly instead of playing
 * through it. The tests cover reading save files, hit tests, loading from odd saves, upgrade
 * prices and prerequisites, the end of a level, arrow damage by dragon type and frame, and the
 * turret's cooldown. Most tests reach the title, then set fields and create dragons, arrows or
 * dialogs by hand. They run single updates of NpcManager, PzdManager or Player and read the
 * result; shot and arrow prepare the dragon and the arrow for each case.
 */
package com.pt.game;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: saves, prices and prerequisites, a level's end, damage, cooldowns. */
public class RulesTest extends Host {

	@Test
	public void saveFilesReadBackWhatWasWritten() {
		Tools.writeInt(-7, "a.txt");
		assertEquals(-7, Tools.readInt("a.txt"));
		// Missing files give -1 from readInt and null from readIntArray, and an empty file also
		// gives null from readIntArray.
		assertEquals(-1, Tools.readInt("missing.txt"));
		int[] values = { 0, 255, 256, 500, 400, 123456, -3 };
		Tools.writeIntArray(values, "b.txt");
		assertArrayEquals(values, Tools.readIntArray("b.txt"));
		assertNull(Tools.readIntArray("missing.txt"));
		Tools.writeString("", "c.txt");
		assertNull(Tools.readIntArray("c.txt"));
	}

	@Test
	public void hitTestsTakeStrictEdges() {
		assertTrue(Tools.CheckTwoRect(0, 0, 10, 10, 5, 5, 10, 10));
		// The edges are strict. A box that starts at x = 10 only touches one that ends at 10, and
		// a box of zero width overlaps nothing.
		assertFalse(Tools.CheckTwoRect(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(Tools.CheckTwoRect(0, 0, 0, 10, 0, 0, 10, 10));
		assertTrue(Tools.PointLimits(5, 5, 0, 0, 10, 10));
		assertFalse(Tools.PointLimits(10, 5, 0, 0, 10, 10));
		assertFalse(Tools.PointLimits(0, 5, 0, 0, 10, 10));
		// A segment across a box, one beside it, one short of it, and a point inside.
		assertTrue(Tools.isLineIntersectRectangle(-5, 5, 15, 5, 0, 0, 10, 10));
		assertFalse(Tools.isLineIntersectRectangle(-5, 20, 15, 20, 0, 0, 10, 10));
		assertFalse(Tools.isLineIntersectRectangle(-20, 5, -5, 5, 0, 0, 10, 10));
		// A segment of zero length counts as a point: it hits only when the point lies inside the
		// box.
		assertTrue(Tools.isLineIntersectRectangle(4, 6, 4, 6, 0, 0, 10, 10));
		assertFalse(Tools.isLineIntersectRectangle(14, 6, 14, 6, 0, 0, 10, 10));
	}

	@Test
	public void loadingKeepsTheCurrentValueWhereAFileIsMissingOrOdd() {
		// The values bv 3 and dzs 5 are accepted by no loading rule, so boat.bv and repair keep
		// their current values. Files that are never written here (blood, coins, level, fii1t)
		// give the defaults asserted below.
		Tools.writeInt(3, "bv.txt");
		Tools.writeInt(1, "fmf.txt");
		Tools.writeInt(5, "dzs.txt");
		// In sy.txt, any non-zero first value turns the music on, and the second value, here 0,
		// leaves the sound effects off.
		Tools.writeIntArray(new int[] { 7, 0, 1 }, "sy.txt");
		startPaused();
		toTitle();
		assertEquals(0.5f, MC.main.boat.bv, 0f);
		assertTrue(MC.main.background.magicfeng);
		assertFalse(MC.main.background.repair);
		assertTrue(MC.main.BjyyOpen);
		assertFalse(MC.main.YxOpen);
		assertEquals(1000, MC.main.blood);
		assertEquals(6500, MC.main.coinnum);
		assertEquals(0, MC.main.Game_Level);
		assertEquals(400, MC.main.pl.fii1t);
	}

	/** Taps the upgrade dialog's confirm for slot si. */
	void buy(int si) {
		PauseUI pui = MC.main.pui;
		// buy sets the dialog's state directly instead of tapping through to it. It clears iscoin
		// so that a warning left from an earlier attempt cannot hide the result of this one.
		pui.m = 2;
		pui.si = si;
		pui.sj_ts = true;
		pui.iscoin = false;
		tap(236, 350);
	}

	@Test
	public void upgradesHaveTheirPricesAndPrerequisites() {
		startPaused();
		toTitle();
		MC.main.m_GameIndex = 3;
		MC.main.GamePause_m = 0;
		PauseUI pui = MC.main.pui;
		MC.main.coinnum = 200000;
		// Slot 0 stops after five purchases. The six taps cost 10000 in total (200000 to 190000),
		// cbji stops at 5, and maxblood reaches 2000.
		for (int i = 0; i < 6; i++) {
			buy(0);
		}
		assertEquals(5, pui.cbji);
		assertEquals(2000, MC.main.maxblood);
		assertEquals(190000, MC.main.coinnum);
		// Each slot's prerequisite: nothing happens before it, the price after it.
		int[][] chain = {
				// slot, field before, price
				{ 16, 0 }, { 17, 0 }, { 11, 0 }, { 6, 0 }, { 2, 5000 }, { 6, 4000 }, { 11, 5000 },
				{ 12, 5000 }, { 16, 5000 }, { 17, 5000 },
				{ 5, 0 }, { 1, 7000 }, { 5, 1000 }, { 10, 0 }, { 4, 4000 }, { 10, 2000 },
				{ 7, 0 }, { 18, 0 }, { 3, 10000 }, { 7, 5000 }, { 13, 10000 }, { 8, 5000 },
				{ 14, 10000 }, { 9, 5000 }, { 15, 10000 }, { 18, 50000 }, { 18, 0 } };
		// Each row is {slot, coins taken}, and 0 means the purchase was refused. For example, slot
		// 6 is refused at first, but once slot 2 is bought for 5000, slot 6 costs 4000. Slot 18
		// costs 0, then 50000 once its chain is complete, then 0 again when bought a third time.
		for (int[] c : chain) {
			int coins = MC.main.coinnum;
			buy(c[0]);
			assertEquals("slot " + c[0], coins - c[1], MC.main.coinnum);
		}
		assertEquals(20, MC.main.pzm.pjl);
		assertEquals(1, MC.main.pzm.yunjl);
		assertEquals(40, MC.main.pzm.dujl);
		assertEquals(2f, MC.main.boat.bv, 0f);
		assertEquals(20, MC.main.boat.btime);
		assertEquals(1, MC.main.background.vrepair);
		assertTrue(MC.main.background.magictop);
		assertEquals(1, MC.main.pl.fii0);
		assertEquals(1, MC.main.pl.bingbs);
		// Short of coins: the warning, nothing bought.
		MC.main.coinnum = 100;
		pui.cbji = 0;
		buy(0);
		assertTrue(pui.iscoin);
		assertEquals(0, pui.cbji);
	}

	@Test
	public void aLevelEndsTwentyUpdatesAfterItsLastDragonAndTakesFood() {
		startPaused();
		newGame();
		toLevel();
		NpcManager nm = MC.main.nm;
		// A sum of 0 means no more dragons are due, so each update below counts toward the level's
		// end.
		nm.sum = 0;
		MC.main.foodnum = 4;
		for (int i = 0; i < 19; i++) {
			nm.upDate(MC.main.nzm, 0, MC.main.bsm, MC.main.cjm, MC.main.tm, mc);
		}
		assertEquals(20, MC.main.pui.m);
		assertEquals(4, MC.main.foodnum);
		// The twentieth update ends the level: the summary opens (pui.m 1) and all 4 food are
		// taken.
		nm.upDate(MC.main.nzm, 0, MC.main.bsm, MC.main.cjm, MC.main.tm, mc);
		assertEquals(1, MC.main.pui.m);
		assertEquals(0, MC.main.GamePause_m);
		assertEquals(0, MC.main.foodnum);
	}

	/** One update of an arrow from (x, y) at a heading, against a 100x100 dragon at 300,200: the hp it took. */
	int shot(int mode, int type, int fi, float x, float y, float angle) {
		// Both managers are reset so that the new dragon and the new arrow take slot 0, which the
		// caller reads afterward.
		MC.main.nm.InitData(0);
		MC.main.pzm.InitData();
		MC.main.nm.create(type, 300, 200, 0, 0, false, false, 100, false);
		Npc d = MC.main.nm.npc[0];
		// Setting the size to 100 makes the dragon's box run from 300 to 400 horizontally and from
		// 200 to 300 vertically; fi sets its animation frame.
		d.w = 100;
		d.h = 100;
		d.fi = fi;
		MC.main.pzm.create(mode, x, y, 0, 0, 1, angle, 0, 0);
		MC.main.pzm.upDate(MC.main.nm, MC.main.tm, mc, MC.main.cjm);
		return 100 - d.hp;
	}

	int arrow(int mode, int type, int fi) {
		// The arrow starts at 310,210, inside the box, and travels level. It should hit during the
		// first update and free its slot.
		int hurt = shot(mode, type, fi, 310, 210, 0);
		assertNull("the arrow is spent", MC.main.pzm.pzd[0]);
		return hurt;
	}

	@Test
	public void arrowsHurtEachKindOfDragonByItsOwnMeasure() {
		startPaused();
		toTitle();
		// Each type loses a fixed amount from 100 hp: type 0 loses 10, type 9 loses 4, type 10
		// loses 3 and type 12 loses 1.
		assertEquals(10, arrow(0, 0, 0));
		assertEquals(4, arrow(0, 9, 0));
		assertEquals(3, arrow(0, 10, 0));
		assertEquals(1, arrow(0, 12, 0));
		// The boss 11 is open only in its frames 8-16.
		assertEquals(0, arrow(0, 11, 3));
		assertEquals(2, arrow(0, 11, 10));
		assertEquals(0, arrow(0, 11, 17));
		// The stun arrow hurts only after its upgrade; the poison arrow by dujl.
		assertEquals(0, arrow(1, 0, 0));
		// The stun arrow sets m1 to 1 even when it does no damage. Once yunjl is 1, it also does
		// 10 damage.
		assertEquals(1, MC.main.nm.npc[0].m1);
		MC.main.pzm.yunjl = 1;
		assertEquals(10, arrow(1, 0, 0));
		assertEquals(20, arrow(2, 0, 0));
		MC.main.pzm.dujl = 40;
		assertEquals(40, arrow(2, 0, 0));
	}

	@Test
	public void straightArrowsHitOnlyWhatStandsOnTheirPath() {
		startPaused();
		toTitle();
		MC.main.pzm.yunjl = 1;
		for (int mode = 0; mode < 3; mode++) {
			// Level at the dragon's height, level under it, straight up and straight down beside it.
			assertTrue("mode " + mode, shot(mode, 0, 0, 310, 250, 0) > 0);
			assertEquals("mode " + mode, 0, shot(mode, 0, 0, 310, 350, 0));
			assertEquals("mode " + mode, 0, shot(mode, 0, 0, 450, 250, -90));
			assertEquals("mode " + mode, 0, shot(mode, 0, 0, 450, 250, 90));
		}
	}

	/**
	 * Counts the arrows still in flight by counting the non-null slots.
	 */
	int arrows() {
		int n = 0;
		for (Pzd p : MC.main.pzm.pzd) {
			n += p == null ? 0 : 1;
		}
		return n;
	}

	@Test
	public void theTurretWaitsFourUpdatesBetweenArrows() {
		startPaused();
		newGame();
		toLevel();
		Player pl = MC.main.pl;
		// The drag fires one arrow and starts the cooldown. No arrow is updated in between, so the
		// count below goes from 1 to 2.
		drag(125, 300, 200, 250);
		assertEquals(1, arrows());
		pl.upDate();
		assertEquals(1, pl.fiii6);
		drag(125, 300, 200, 250);
		assertEquals(1, arrows());
		for (int i = 0; i < 3; i++) {
			pl.upDate();
		}
		// After four Player updates in all, fiii6 returns to 0 and the next drag fires again.
		assertEquals(0, pl.fiii6);
		drag(125, 300, 200, 250);
		assertEquals(2, arrows());
	}
}
