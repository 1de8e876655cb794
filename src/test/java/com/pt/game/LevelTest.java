/*
 * Plays levels with Host's helpers and checks the level flow: the script's first dragon and its
 * card, fireball damage and the castle's shake, aiming by drag, the food each shot needs, a kill's
 * reward, the pause menu and its sound switch, game over at zero blood, and a boss's blinking
 * warning.
 */
package com.pt.game;

import android.view.MotionEvent;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A level, the turret, pause, game over and dragon cards. */
public class LevelTest extends Host {

	@Test
	public void dragonsComeByTheScriptStopAndTheirFireballsCostBlood() {
		startPaused();
		newGame();
		assertEquals(0, MC.main.pui.m);
		toLevel();
		// pui.m 20 is what the running level shows once the banner has gone.
		assertEquals(20, MC.main.pui.m);
		for (int i = 0; i < 30 && MC.main.nm.npc[0] == null; i++) {
			step(1);
		}
		Npc first = MC.main.nm.npc[0];
		assertEquals(0, first.id);
		// The first dragon comes at script timer 20, with particles made alongside it.
		assertEquals(20, MC.main.nm.timer);
		assertNotNull(MC.main.cjm.particles[0]);
		// Its card pauses the level once it is in sight; its button goes on.
		for (int i = 0; i < 50 && MC.main.GamePause_m == 1; i++) {
			step(1);
		}
		assertEquals(6, MC.main.pui.m);
		// The card waits until the dragon is inside x 650, and the dragon does not move while the
		// card shows.
		assertTrue(first.x <= 650);
		float x = first.x;
		step(3);
		assertEquals(x, first.x, 0f);
		tap(512, 341);
		assertEquals(1, MC.main.GamePause_m);
		for (int i = 0; i < 300 && MC.main.blood == 1000; i++) {
			step(1);
		}
		// The dragon stops at x 160; its first fireball takes 50 of 1000 blood and sets clm to 1.
		assertEquals(160f, first.x, 0f);
		assertEquals(950, MC.main.blood);
		assertEquals(1, MC.main.background.clm);
		showFrame();
		savePng(new File("target/screens/level.png"));
	}

	@Test
	public void theTurretFiresAtTheDraggedPowerAndAKillPays() {
		startPaused();
		newGame();
		toLevel();
		Player pl = MC.main.pl;
		touch(MotionEvent.ACTION_DOWN, 125, 300);
		touch(MotionEvent.ACTION_MOVE, 130, 300);
		// Dragging right from the turret raises fi1 in steps: 5 px keeps it at 0, 15 px gives 1,
		// and 25 px gives 2.
		assertEquals(0, pl.fi1);
		touch(MotionEvent.ACTION_MOVE, 140, 300);
		assertEquals(1, pl.fi1);
		touch(MotionEvent.ACTION_MOVE, 150, 300);
		assertEquals(2, pl.fi1);
		touch(MotionEvent.ACTION_MOVE, 155, 270);
		// (155, 270) is 30 px right and 30 px up from the turret, which gives fi1 3 and an angle
		// of -45.
		assertEquals(3, pl.fi1);
		assertEquals(-45f, pl.a, 0.01f);
		touch(MotionEvent.ACTION_UP, 155, 270);
		Pzd arrow = MC.main.pzm.pzd[0];
		assertEquals(80f, arrow.v, 0f);
		step(1);
		assertTrue(arrow.x > 120 && arrow.y < 301);
		// Without food the turret fires nothing.
		MC.main.foodnum = 0;
		step(5);
		drag(125, 300, 160, 300);
		// No second arrow was made in pzd[1].
		assertNull(MC.main.pzm.pzd[1]);
		MC.main.foodnum = 50;

		play(() -> MC.main.scorenum > 0);
		// One kill gives 100 score and 100 coins on top of the starting 6500, and marks
		// achievement 0 in both arrays.
		assertEquals(6600, MC.main.coinnum);
		assertEquals(100, MC.main.scorenum);
		assertEquals(100, MC.main.pui.rucoin);
		assertEquals(1, MC.main.fui.bcj[0]);
		assertEquals(1, MC.main.pui.bcj1[0]);
		assertTrue(MC.main.cjm.particles[0] != null || MC.main.cjm.particles[1] != null);
		Npc dead = null;
		for (Npc d : MC.main.nm.npc) {
			if (d != null && d.dead) {
				dead = d;
			}
		}
		// The dead dragon falls to the water at y 450.
		assertEquals(450f, dead.y, 1f);
	}

	@Test
	public void pauseResumesTogglesSoundShowsAwardsAndLeaves() {
		startPaused();
		newGame();
		toLevel();
		// The pause button opens the menu (pui.m 4), which stops the level, so the script timer
		// does not move.
		tap(785, 15);
		assertEquals(4, MC.main.pui.m);
		assertEquals(0, MC.main.GamePause_m);
		int timer = MC.main.nm.timer;
		step(5);
		assertEquals(timer, MC.main.nm.timer);
		tap(400, 166);
		assertEquals(1, MC.main.pui.fi_yx);
		assertEquals(1, MC.main.fui.fui_fi_yx);
		// The sound switch is saved to sy.txt at once.
		assertArrayEquals(new int[] { 0, 0, 1 }, Tools.readIntArray("sy.txt"));
		tap(400, 166);
		assertEquals(0, MC.main.pui.fi_yx);
		// Opens the awards screen (pui.m 18), whose top-right button returns to the menu.
		tap(400, 284);
		assertEquals(18, MC.main.pui.m);
		tap(780, 15);
		assertEquals(4, MC.main.pui.m);
		tap(400, 232);
		assertEquals(1, MC.main.GamePause_m);
		step(1);
		assertEquals(timer + 1, MC.main.nm.timer);
		tap(785, 15);
		// Leaving goes to the title, which starts its intro again from scale 0.2.
		tap(400, 333);
		assertEquals(1, MC.main.m_GameIndex);
		step(1);
		assertEquals(0, MC.main.fui.mode);
		assertEquals(0.2f, MC.main.fui.iconScale, 0f);
	}

	@Test
	public void bloodAtZeroEndsTheGame() {
		startPaused();
		newGame();
		toLevel();
		// Without shooting, the fireballs take all the blood.
		watch(() -> MC.main.pui.m == 3);
		assertEquals(3, MC.main.pui.m);
		assertEquals(0, MC.main.blood);
		assertEquals(0, MC.main.GamePause_m);
		tap(383, 326);
		assertEquals(1, MC.main.m_GameIndex);
	}

	@Test
	public void aBossBlinksAWarningBeforeItsCard() {
		Tools.writeInt(4, "level.txt");
		startPaused();
		newGame();
		assertEquals(4, MC.main.Game_Level);
		toLevel();
		play(() -> MC.main.pui.m == 15);
		assertEquals(0, MC.main.GamePause_m);
		assertEquals(0, MC.main.pui.m_jb);
		// A tap before m_jb turns 1 does nothing; 20 updates later the button answers and the
		// level runs again.
		tap(497, 362);
		assertEquals(0, MC.main.GamePause_m);
		step(20);
		assertEquals(1, MC.main.pui.m_jb);
		tap(497, 362);
		assertEquals(1, MC.main.GamePause_m);
	}
}
