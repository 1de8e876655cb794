// The host's stand-in for a device, shared by the start (Play) and the tests: Robolectric runs
// MainActivity on an 800x480 landscape display, this screen shadow gives MC's SurfaceView a canvas,
// MediaPlayer gets media info, and serveActivities() plays Android's part for the activities that
// the game starts (MainSMS and the billing SDK's charge screen).
package com.pt.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Every test class extends this; the qualifiers shape the display, and the Screen shadow gives
 * each SurfaceView a holder that draws into display.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = Host.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Host {
	/** The display's picture, as the last frame left it. */
	static Bitmap display;

	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		/**
		 * Each shadowed view gets its own Holder, but all of them draw into the one static
		 * display.
		 */
		private final SurfaceHolder holder = new Holder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	public static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		@Override
		public Canvas lockCanvas(Rect dirty) {
			// The lock makes sure only one bitmap is made when the loop thread and the test thread
			// lock at the same time; savePng takes the same lock.
			synchronized (Host.class) {
				if (display == null) {
					// display is cleared before each test, so the first lock in a test makes a new
					// bitmap of SJ_SW by SJ_SH.
					display = Bitmap.createBitmap(MainActivity.SJ_SW, MainActivity.SJ_SH,
							Bitmap.Config.ARGB_8888);
				}
				return new Canvas(display);
			}
		}

		/**
		 * There is nothing to post, because the drawing already went into display.
		 */
		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}
	}

	ActivityController<MainActivity> game;
	/** MC.IsSucceed as MainSMS left it, before the game's loop took it. */
	int lastAnswer;
	MainActivity activity;
	MC mc;

	@Before
	public void host() {
		// Every media file reports a length of 1000 ms, so MediaPlayer can prepare without real
		// media.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Clears MC's static answer state, which a test could otherwise leave for the next one.
		MC.SMSID = 0;
		MC.IsSucceed = 0;
		display = null;
		// Tools writes through MC.Context; a test may save files before the game starts.
		MC.Context = RuntimeEnvironment.getApplication();
	}

	/** Starts the game as the launcher does; its own loop runs from here. */
	void start() {
		// setup() takes the activity through create, start and resume.
		game = Robolectric.buildActivity(MainActivity.class).setup();
		activity = game.get();
		mc = activity.mc;
	}

	/** Starts the game and stops its loop, so that the test steps it (step) as the loop does. */
	void startPaused() {
		start();
		// The sleep gives the running loop time to see the flag before the test starts stepping by
		// itself.
		MC.ispause = true;
		sleep(250);
	}

	@After
	@SuppressWarnings("deprecation")
	public void stopLoop() {
		// The loop ends only when its activity is destroyed; one loop per JVM keeps tests apart.
		if (mc != null) {
			try {
				// Thread.stop ends the loop outright where the JVM still supports it; where it
				// throws, setting the pause flag is what is left.
				mc.gameThread.stop();
			} catch (UnsupportedOperationException newerJava) {
				MC.ispause = true;
			}
		}
	}

	/** n turns of MC's loop: draw, then update. */
	void step(int n) {
		for (int i = 0; i < n; i++) {
			// The same order as the loop: draw into the off-screen buffer, then advance the game
			// once.
			mc.onPaint(mc.buf_g);
			MC.main.UpDate(mc);
		}
	}

	/** Steps through the loading and the title's intro, until the title takes touches. */
	void toTitle() {
		// At most 200 turns; iconScale 1 marks the end of the title's intro.
		for (int i = 0; i < 200 && !(MC.main.m_GameIndex == 1 && MC.main.fui.iconScale == 1); i++) {
			step(1);
		}
	}

	/** The save of a game played to the end of level index `level`, with max blood 1000. */
	static void save(int level, int coins, int blood) {
		// These files must be written before start, because the game reads them when it starts.
		Tools.writeInt(1, "cundang.txt");
		Tools.writeInt(level, "level.txt");
		Tools.writeInt(coins, "coinnum.txt");
		Tools.writeInt(blood, "blood.txt");
		Tools.writeInt(1000, "maxblood.txt");
		Tools.writeInt(50, "foodnum.txt");
	}

	/** Starts the game and continues the save: its upgrade screen. */
	void continueGame() {
		startPaused();
		toTitle();
		// The title's continue button.
		tap(390, 282);
	}

	/** On the upgrade screen: taps an upgrade's slot, which opens its dialog. */
	void tapSlot(int slot) {
		int[] box = MC.main.pui.pd1[slot];
		// Taps 10 px past the first two values of the slot's pd1 entry, inside its box.
		tap(box[0] + 10, box[1] + 10);
	}

	/** On the upgrade screen: buys an upgrade (its dialog's confirm) and closes the dialog. */
	void upgrade(int slot) {
		tapSlot(slot);
		// The dialog's confirm button, then its close button, both at fixed screen points.
		tap(236, 350);
		tap(570, 350);
	}

	/** From the title, a new game without a save: level 1 starts at once. */
	void newGame() {
		toTitle();
		// The title's new-game button; one step lets the level begin.
		tap(390, 346);
		step(1);
	}

	/** Steps until the level's banner has slid out and the level runs. */
	void toLevel() {
		// GamePause_m 1 means the level runs, and 100 turns bound the wait.
		for (int i = 0; i < 100 && MC.main.GamePause_m != 1; i++) {
			step(1);
		}
	}

	/**
	 * Plays the running level as a player: taps away the dragon cards and shoots arrows at the
	 * nearest live dragon, until the level's summary (pui.m 1) or ending (5) shows.
	 */
	void playToSummary() {
		Main m = MC.main;
		play(() -> m.pui.m == 1 || m.pui.m == 5);
	}

	/** Plays the running level as playToSummary does, until the condition holds. */
	void play(java.util.function.BooleanSupplier until) {
		play(until, 700);
	}

	/** Lets the level run, taking away the dragon cards but shooting nothing. */
	void watch(java.util.function.BooleanSupplier until) {
		play(until, 0);
	}

	/** Plays, shooting at the dragons left of x reach. */
	void play(java.util.function.BooleanSupplier until, float reach) {
		Main m = MC.main;
		// Every play is bounded at 6000 turns, and the error then reports the state that never
		// reached the condition.
		for (int i = 0; i < 6000; i++) {
			step(1);
			if (until.getAsBoolean()) {
				return;
			}
			// pui.m 6 to 14 are dragon cards closed by their button, and 15 to 19 are boss
			// warnings, whose button only answers once m_jb is 1.
			if (m.GamePause_m == 0 && m.pui.m >= 6 && m.pui.m <= 14) {
				tap(512, 341);
			} else if (m.GamePause_m == 0 && m.pui.m >= 15 && m.pui.m <= 19 && m.pui.m_jb == 1) {
				tap(497, 362);
			} else if (m.GamePause_m == 1 && m.pl.fiii6 == 0) {
				Npc target = null;
				for (Npc d : m.nm.npc) {
					if (d != null && !d.dead && d.x < reach && (target == null || d.x < target.x)) {
						target = d;
					}
				}
				if (target != null) {
					// Drags from the turret at (125, 300) to the dragon's centre; the release
					// fires an arrow.
					drag(125, 300, target.x + target.w / 2f, target.y + target.h / 2f);
				}
			}
		}
		throw new AssertionError("not reached: pui.m " + m.pui.m + ", GamePause_m " + m.GamePause_m
				+ ", blood " + m.blood + ", sum " + m.nm.sum);
	}

	void touch(int action, float x, float y) {
		// Events go straight to MC.onTouchEvent, without the view tree, and each one is recycled
		// afterwards.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		mc.onTouchEvent(e);
		e.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void key(int code) {
		activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	/**
	 * Android's part: builds each activity that the game or MainSMS started, pauses the caller
	 * while it is in front, and hands a finished activity's result back before resuming the
	 * caller. Returns whether it served one.
	 */
	boolean serveActivities() {
		// Starts from the game's own activity; activities that the served ones start are handled
		// by serve's nested calls.
		return serveStarted(game);
	}

	/**
	 * If the caller started an activity for a result: pauses the caller, runs that activity until
	 * it finishes, hands its result back and resumes the caller.
	 */
	boolean serveStarted(ActivityController<? extends Activity> caller) {
		// Takes the next activity the caller started for a result and has not yet been served;
		// null means there is nothing to serve.
		ShadowActivity.IntentForResult started = shadowOf(caller.get()).getNextStartedActivityForResult();
		if (started == null) {
			return false;
		}
		// The caller is paused while the other activity is in front, as Android does.
		caller.pause();
		ActivityController<? extends Activity> c = serve(started.intent);
		// The result is delivered before the caller resumes, so its onActivityResult runs first,
		// as on a device.
		shadowOf(caller.get()).receiveResult(started.intent, shadowOf(c.get()).getResultCode(),
				shadowOf(c.get()).getResultIntent());
		c.pause().stop().destroy();
		// Before the game's loop, running again, takes it.
		lastAnswer = MC.IsSucceed;
		caller.resume();
		return true;
	}

	/** Runs one started activity, and those it starts, until it finishes. */
	ActivityController<? extends Activity> serve(Intent intent) {
		Class<? extends Activity> type = activityClass(intent);
		ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
		// Up to 10 rounds, each of which runs the main looper's pending work and serves any
		// activity the served one started, until it finishes.
		for (int i = 0; i < 10 && !c.get().isFinishing(); i++) {
			ShadowLooper.idleMainLooper();
			serveStarted(c);
		}
		ShadowLooper.idleMainLooper();
		return c;
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// The intent must name an explicit component; without one, getComponent() is null and
			// this line throws.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Writes what the display shows to a PNG file. */
	static void savePng(File file) {
		file.getParentFile().mkdirs();
		synchronized (Host.class) {
			try (FileOutputStream out = new FileOutputStream(file)) {
				// Runs under the same lock as lockCanvas; PNG is lossless, so the quality of 100
				// has no effect.
				display.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Draws one frame of the paused game onto the display, as MC's loop does. */
	void showFrame() {
		mc.onPaint(mc.buf_g);
		// Copies the buffer, scaled to the whole display, as the loop's frame does; nothing needs
		// posting.
		Canvas c = mc.surfaceHolder.lockCanvas(null);
		c.drawBitmap(mc.buf, null, new Rect(0, 0, MainActivity.SJ_SW, MainActivity.SJ_SH), null);
	}

	/** Runs the action and tells whether it ended the process (System.exit), which is stopped. */
	@SuppressWarnings("removal")
	static boolean exits(Runnable action) {
		// Allows every permission except exit, which it turns into a SecurityException caught
		// below.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return false;
		} catch (SecurityException e) {
			return true;
		} finally {
			// Removed again in every case, so later code can exit normally.
			System.setSecurityManager(null);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of dropping it.
			Thread.currentThread().interrupt();
		}
	}
}
