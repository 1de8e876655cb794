/*
 * Runs the boat as a four-state machine that upDate drives each turn, with m as the state and
 * target as the claimed corpse. Claiming sets the corpse's m2 to 1, and the search skips such
 * corpses. Finishing or InitData sets m2 back to 0, and holds() drops a target that NpcManager no
 * longer lists. Food goes to MC.main and to the summary's rufood, and a type-2 effect shows it.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Gathers food from the dragons' corpses in the water. It claims the nearest floating corpse
 * (m2 = 1), sails to it at bv, cuts it for btime updates, adds the food and lets NpcManager drop the corpse, then
 * sails home.
 */
public class Boat {
	static final float HOME_X = 130;
	/** Food that one corpse gives. */
	static final int FOOD = 5;
	Bitmap im;
	float x, y;
	float bv;
	int btime;
	/**
	 * 0 waits at home, 1 sails to the corpse, 2 cuts it, 3 sails home.
	 */
	int m;
	int t;
	Npc target;

	public Boat() {
		im = Tools.CreateBitmap(R.drawable.boat);
		bv = 0.5f;
		btime = 50;
		InitData();
	}

	public void render(Canvas canvas, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		canvas.drawBitmap(im, x, y, paint);
	}

	public void upDate(NpcManager nm, TXManager tm, MC mc) {
		// The corpse may have been dropped from the list (a boss sinks away, a new level).
		if (target != null && !holds(nm, target)) {
			target = null;
			m = 3;
		}
		switch (m) {
		case 0:
			// The nearest floating corpse.
			for (int i = 0; i < nm.npc.length; i++) {
				Npc n = nm.npc[i];
				// Only dead, still-moving, unclaimed corpses qualify, and the nearest by x wins;
				// on a tie the earlier slot stays, because the comparison is strict.
				if (n != null && n.dead && n.move && n.m2 == 0
						&& (target == null || Math.abs(n.x - x) < Math.abs(target.x - x))) {
					target = n;
				}
			}
			if (target != null) {
				target.m2 = 1;
				m = 1;
			}
			break;
		case 1:
			// For example, a corpse 50 px away at bv 0.5 takes 100 updates to reach.
			if (sail(target.x)) {
				t = 0;
				m = 2;
			}
			break;
		case 2:
			t++;
			if (t >= btime) {
				MC.main.foodnum += FOOD;
				MC.main.pui.rufood += FOOD;
				tm.create(2, x, y - 40);
				// m2 0 with t2 at 100 makes NpcManager drop the corpse on its next update.
				target.m2 = 0;
				target.t2 = 100;
				target = null;
				m = 3;
			}
			break;
		case 3:
			if (sail(HOME_X)) {
				m = 0;
			}
			break;
		}
	}

	/**
	 * Moves bv toward tx and tells whether the boat is there.
	 */
	boolean sail(float tx) {
		// Snapping within one step stops the boat from overshooting and swinging back and forth
		// around tx.
		if (Math.abs(tx - x) <= bv) {
			x = tx;
			return true;
		}
		x += tx > x ? bv : -bv;
		return false;
	}

	static boolean holds(NpcManager nm, Npc n) {
		for (int i = 0; i < nm.npc.length; i++) {
			if (nm.npc[i] == n) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Back home with nothing claimed; bv and btime stay.
	 */
	public void InitData() {
		// Frees a claimed corpse so the next search can pick it again.
		if (target != null) {
			target.m2 = 0;
		}
		target = null;
		x = HOME_X;
		y = 440;
		m = 0;
		t = 0;
	}
}
