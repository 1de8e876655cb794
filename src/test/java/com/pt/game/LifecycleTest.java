/*
 * Drives the game's activity through Android lifecycle calls and checks what survives each one.
 * The tests run in sequence against shared static state in MC and MC.main. startPaused and toTitle
 * bring the game to its title screen. The tests then check three things: pausing silences the
 * music and resuming restores the player's sound choice; a full pause, stop and destroy lets the
 * game thread finish; and moreGame hands a view intent for its link to the system.
 */
package com.pt.game;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leaving and coming back, closing, and moreGame's link. */
public class LifecycleTest extends Host {

	@Test
	public void soundsStopWhenLeavingAndComeBackAsTheyWere() {
		startPaused();
		toTitle();
		assertTrue(MC.main.mp.isPlaying());
		game.pause();
		assertTrue(MC.ispause);
		assertFalse(MC.main.YxOpen);
		assertFalse(MC.main.mp.isPlaying());
		game.stop().restart().start().resume();
		assertFalse(MC.ispause);
		// The resume cleared the flag. Setting it again holds the loop still, so the single
		// step(1) below is the update that restarts the music.
		MC.ispause = true;
		assertTrue(MC.main.YxOpen);
		step(1);
		assertTrue(MC.main.mp.isPlaying());

		// With the sound turned off, coming back leaves it off.
		tap(66, 429);
		// In TitleTest, the first tap opens the sound dialog (mode 7), this one turns the sound
		// off, and the next one closes the dialog.
		tap(400, 220);
		tap(400, 300);
		game.pause();
		game.resume();
		MC.ispause = true;
		step(1);
		assertFalse(MC.main.YxOpen);
		assertFalse(MC.main.mp.isPlaying());
	}

	@Test
	public void closingTheGameEndsWithoutAnError() throws InterruptedException {
		startPaused();
		toTitle();
		// The calls run in the order Android uses when an activity closes; destroy is the step
		// that ends the activity.
		game.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
		// The game's loop ends with its activity and lets go of its view.
		mc.gameThread.join(1000);
		assertFalse(mc.gameThread.isAlive());
	}

	@Test
	public void moreGameOpensTheLink() {
		startPaused();
		activity.moreGame("http://localhost/games");
		Intent view = null;
		// The view intent arrives after moreGame has returned, so the test polls up to 50 times at
		// 20 ms each, about one second. If nothing arrives, view stays null and the assertion
		// below fails with a NullPointerException.
		for (int i = 0; i < 50 && view == null; i++) {
			sleep(20);
			view = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://localhost/games"), view.getData());
	}
}
