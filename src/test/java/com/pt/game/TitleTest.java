/*
 * Tests the title screen's menu, dialogs and keys. Each test reaches a still title and taps the
 * game's 800x480 coordinates. It reads fui.mode, the dialog that is open: 2 about, 3 help, 4
 * achievements, 5 quit, 7 sound, 0 none. It also reads the sound flags, the contents of sy.txt,
 * the m_fh back-key dialog and Main.streamVolume. Between taps, step runs the updates that
 * animations and the music depend on.
 */
package com.pt.game;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The title menu, the back key and the volume keys. */
public class TitleTest extends Host {

	@Test
	public void aboutAndHelpOpenPopupsThatATapCloses() {
		startPaused();
		toTitle();
		tap(234, 429);
		assertEquals(2, MC.main.fui.mode);
		// The popup grows over two updates to its full scale of 1; after that, a tap anywhere
		// closes it.
		step(2);
		assertEquals(1f, MC.main.fui.popupScale, 0f);
		tap(100, 100);
		assertEquals(0, MC.main.fui.mode);
		tap(150, 429);
		assertEquals(3, MC.main.fui.mode);
		tap(600, 300);
		assertEquals(0, MC.main.fui.mode);
	}

	@Test
	public void achievementsScrollByDraggingAndClose() {
		startPaused();
		toTitle();
		tap(568, 429);
		assertEquals(4, MC.main.fui.mode);
		touch(MotionEvent.ACTION_DOWN, 400, 300);
		// Dragging up by 50 leaves listY at 0, the start of the list.
		touch(MotionEvent.ACTION_MOVE, 400, 250);
		step(1);
		assertEquals(0f, MC.main.fui.listY, 0f);
		touch(MotionEvent.ACTION_MOVE, 400, 280);
		step(1);
		assertEquals(50f, MC.main.fui.listY, 0f);
		// The list stops at its top.
		touch(MotionEvent.ACTION_MOVE, 400, 320);
		step(1);
		assertEquals(50f, MC.main.fui.listY, 0f);
		touch(MotionEvent.ACTION_UP, 400, 320);
		tap(780, 15);
		assertEquals(0, MC.main.fui.mode);
	}

	@Test
	public void soundToggleIsSavedInSyTxt() {
		startPaused();
		toTitle();
		step(1);
		tap(66, 429);
		// The sound dialog's single toggle switches the music and the effects together and writes
		// the choice to sy.txt at once.
		assertEquals(7, MC.main.fui.mode);
		tap(400, 220);
		assertFalse(MC.main.BjyyOpen);
		assertFalse(MC.main.YxOpen);
		// A UIMusic_m of -1 marks the music as off; the player stops only at the next update.
		assertEquals(-1, MC.main.UIMusic_m);
		assertArrayEquals(new int[] { 0, 0, 1 }, Tools.readIntArray("sy.txt"));
		step(1);
		assertFalse(MC.main.mp.isPlaying());
		tap(400, 220);
		assertTrue(MC.main.BjyyOpen);
		assertTrue(MC.main.YxOpen);
		// Turning the sound back on writes {1, 1, 0}. The music plays again at the next update.
		assertArrayEquals(new int[] { 1, 1, 0 }, Tools.readIntArray("sy.txt"));
		step(1);
		assertTrue(MC.main.mp.isPlaying());
		tap(400, 300);
		assertEquals(0, MC.main.fui.mode);
	}

	@Test
	public void quitAsksThenStaysOrExits() {
		startPaused();
		toTitle();
		tap(390, 399);
		assertEquals(5, MC.main.fui.mode);
		// In the quit dialog, 497,290 keeps playing and 292,290 exits; on exit the music flag is
		// turned off.
		tap(497, 290);
		assertEquals(0, MC.main.fui.mode);
		tap(390, 399);
		assertTrue(exits(() -> tap(292, 290)));
		assertFalse(MC.main.BjyyOpen);
	}

	@Test
	public void backKeyAsksToQuitOverTitleAndGame() {
		startPaused();
		toTitle();
		key(KeyEvent.KEYCODE_BACK);
		// m_fh 1 is the back-key dialog. While it is open, the title's frameTimer stands still and
		// the dialog's sfh_w stays at 1.
		assertEquals(1, MC.main.m_fh);
		// The dialog holds the title still and takes the touches.
		float ribbon = MC.main.fui.frameTimer;
		step(2);
		assertEquals(ribbon, MC.main.fui.frameTimer, 0f);
		assertEquals(1f, MC.main.sfh_w, 0f);
		tap(497, 290);
		assertEquals(0, MC.main.m_fh);
		// With no save, New Game starts the level at once. The back key then opens the same dialog
		// over the game.
		tap(390, 346);
		step(1);
		assertEquals(3, MC.main.m_GameIndex);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, MC.main.m_fh);
		assertTrue(exits(() -> tap(292, 290)));
	}

	@Test
	public void volumeKeysChangeTheMusicStream() {
		startPaused();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Each volume key moves STREAM_MUSIC by one and copies the new value to Main.streamVolume:
		// from 5, up gives 6, and down twice gives 4.
		key(24);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(6, Main.streamVolume);
		key(25);
		key(25);
		assertEquals(4, Main.streamVolume);
	}
}
