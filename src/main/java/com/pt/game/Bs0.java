/*
 * Moves the wind 20 px right on each update and alternates the two frames of its row.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Wind: a whirlwind that crosses the screen from the turret to the right. fm 1 (the upgraded wind)
 * uses the larger row.
 */
public class Bs0 extends Bs {

	public Bs0(Bitmap image, float x, float y, int fm) {
		id = 0;
		im = image;
		this.x = x;
		this.y = y;
		this.fm = fm;
		fi = 0;
		// Row 0 shows the 100x150 frames 0 and 1, and row 1 shows the 130x200 frames 2 and 3.
		fs = new int[][] { { 0, 1 }, { 2, 3 } };
		pd = new int[][] {
				{ 0, 0, 100, 150 },
				{ 100, 0, 100, 150 },
				{ 0, 150, 130, 200 },
				{ 130, 150, 130, 200 } };
		t = 0;
	}

	@Override
	public void render(Canvas g, Paint paint) {
		paint.setAlpha(255);
		Tools.paintImage(g, im, x, y, pd[fs[fm][fi]][0], pd[fs[fm][fi]][1],
				pd[fs[fm][fi]][2], pd[fs[fm][fi]][3], paint);
	}

	@Override
	public void upDate() {
		t++;
		// w and h take the size of the frame that was just drawn, before fi advances, so the hit
		// box matches the picture on screen.
		w = pd[fs[fm][fi]][2];
		h = pd[fs[fm][fi]][3];
		x += 20;
		fi++;
		if (fi >= fs[fm].length) {
			fi = 0;
		}
	}
}
