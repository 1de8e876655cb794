// The start: runs the real MainActivity under Robolectric (the host's stand-in for a device) and
// plays a script of actions at the game's 800x480 coordinates, letting the game's own loop run
// between them. After each action it prints what the player sees and writes the screen to
// target/play/NN.png.
//   mvn -q test -Dtest=Play -Dredirect=false -Dscript="tap 653 429; wait 5; tap 700 150; wait 10"
// Actions, separated by ';': tap X Y | drag X1 Y1 X2 Y2 | back | volup | voldown | leave | return
// | wait N (N turns of the loop).
package com.pt.game;

import org.junit.Test;

import java.io.File;
import java.util.Locale;

public class Play extends Host {
	/**
	 * The script used when no -Dscript property is given. Each wait N sleeps N × 100 ms, so "wait
	 * 55" allows about 5.5 s for loading.
	 */
	static final String EXAMPLE = "wait 55; tap 653 429; wait 5; tap 700 150; wait 10; tap 754 50; wait 5";

	@Test
	public void play() {
		String script = System.getProperty("script", EXAMPLE);
		start();
		int n = 0;
		show(n++, "start");
		for (String action : script.split(";")) {
			action = action.trim();
			if (action.isEmpty()) {
				continue;
			}
			act(action.split("\\s+"));
			// The 120 ms pause gives the loop time to react to the action before any activity it
			// started is served.
			sleep(120);
			boolean served = serveActivities();
			// If an activity such as MainSMS was served, an extra 300 ms lets the loop take its
			// answer before the screen is printed.
			sleep(served ? 300 : 0);
			show(n++, action);
			if (served) {
				System.out.println("     MainSMS answered: MC.IsSucceed " + lastAnswer
						+ "; coinnum.txt " + Tools.readInt("coinnum.txt")
						+ ", paycoin.txt " + Tools.readInt("paycoin.txt"));
			}
		}
	}

	void act(String[] a) {
		switch (a[0]) {
		case "tap":
			tap(f(a[1]), f(a[2]));
			break;
		case "drag":
			drag(f(a[1]), f(a[2]), f(a[3]), f(a[4]));
			break;
		case "back":
			key(android.view.KeyEvent.KEYCODE_BACK);
			break;
		case "volup":
			// 24 and 25 are Android's KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN values.
			key(24);
			break;
		case "voldown":
			key(25);
			break;
		case "leave":
			// "leave" and "return" follow the lifecycle order that an activity goes through when
			// the user switches away and back.
			game.pause().stop();
			break;
		case "return":
			game.restart().start().resume();
			break;
		case "wait":
			sleep(100L * Integer.parseInt(a[1]));
			break;
		default:
			// An unknown action fails the run. A missing argument fails with an
			// ArrayIndexOutOfBoundsException, and a value that is not a number fails with a
			// NumberFormatException.
			throw new IllegalArgumentException("unknown action: " + String.join(" ", a));
		}
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}

	void show(int n, String action) {
		Main m = MC.main;
		// Before loading finishes, fui and pui can still be null, so 0 is printed for them. The
		// level is printed from 1: Game_Level 0 shows as "level 1".
		StringBuilder s = new StringBuilder(String.format(Locale.ROOT,
				"[%02d] %-22s screen %d mode %d store %d pause %d pui.m %d | blood %d/%d coins %d"
						+ " food %d score %d level %d",
				n, action, m.m_GameIndex, m.fui == null ? 0 : m.fui.mode, m.GameStore_m,
				m.GamePause_m, m.pui == null ? 0 : m.pui.m, m.blood, m.maxblood, m.coinnum,
				m.foodnum, m.scorenum, m.Game_Level + 1));
		// Arrows and dragons are listed only on the play screen (3); empty slots in their arrays
		// are skipped.
		if (m.m_GameIndex == 3) {
			for (Pzd p : m.pzm.pzd) {
				if (p != null) {
					s.append(String.format(Locale.ROOT, "%n     arrow at %.0f,%.0f heading %.0f", p.x, p.y, p.a));
				}
			}
			for (Npc d : m.nm.npc) {
				if (d != null) {
					s.append(String.format(Locale.ROOT, "%n     dragon %d at %.0f,%.0f hp %d/%d%s", d.id,
							d.x, d.y, d.hp, d.hp_max, d.dead ? " dead" : ""));
				}
			}
		}
		System.out.println(s);
		// When there is no display, nothing is drawn and no PNG is written.
		if (display != null) {
			savePng(new File(String.format(Locale.ROOT, "target/play/%02d.png", n)));
		}
	}
}
