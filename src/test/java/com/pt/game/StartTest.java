/*
 * Starts the real game with save files already written and waits for its own loop to finish
 * loading and reach the title. The test then checks the loaded values, the title music and a saved
 * screenshot. A second test replaces the loader and steps it by hand to check how the loading dots
 * count.
 */
package com.pt.game;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start and loading. */
public class StartTest extends Host {

	@Test
	public void loadingReadsTheSavesAndReachesTheTitleWithMusic() {
		Tools.writeIntArray(new int[] { 1, 0, 1 }, "sy.txt");
		Tools.writeInt(1234, "coinnum.txt");
		Tools.writeInt(7, "level.txt");
		Tools.writeInt(1, "cundang.txt");
		Tools.writeIntArray(new int[] { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, "cjarr.txt");
		start();
		// The game's own loop counts the dots and loads, about 3 s.
		for (int i = 0; i < 100 && MC.main.m_GameIndex != 1; i++) {
			sleep(100);
		}
		// The loop is paused and given 250 ms to settle, so it is not changing values while they
		// are asserted.
		MC.ispause = true;
		sleep(250);
		assertEquals(1, MC.main.m_GameIndex);
		assertEquals(1234, MC.main.coinnum);
		assertEquals(7, MC.main.Game_Level);
		// cundang.txt = 1 becomes pui.cc, and the first value of cjarr.txt becomes fui.bcj[0].
		assertEquals(1, MC.main.pui.cc);
		assertEquals(1, MC.main.fui.bcj[0]);
		assertTrue(MC.main.BjyyOpen);
		assertFalse(MC.main.YxOpen);
		assertEquals(1, MC.main.fui.fui_fi_yx);
		// The title's first update starts its music.
		step(1);
		assertEquals(2, MC.main.UIMusic_m);
		assertTrue(MC.main.mp.isPlaying());
		toTitle();
		showFrame();
		savePng(new File("target/screens/title.png"));
	}

	@Test
	public void loadingCountsDots() {
		startPaused();
		MC.main.ld = new Loading();
		// After two steps one dot is showing; eight steps in all bring pointnum back to 0.
		step(2);
		assertEquals(1, MC.main.ld.pointnum);
		step(6);
		assertEquals(0, MC.main.ld.pointnum);
	}
}
