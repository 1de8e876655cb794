/*
 * Drops a fireball 25 px on each update while it cycles two 150x150 frames.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Fire rain: a fireball that falls from the top of the screen. fm 0/1 show the light row and
 * fm 2/3 the heavy row; the damage of each tier is BsManager's.
 */
public class Bs1 extends Bs {

	public Bs1(Bitmap image, float x, float y, int fm) {
		id = 1;
		im = image;
		this.x = x;
		this.y = y;
		this.fm = fm;
		fi = 0;
		// fm 0 and 1 share frames 0 and 1, while fm 2 and 3 share frames 2 and 3; for example, fm
		// 3 draws the cell at (0,150) and then the cell at (150,150).
		fs = new int[][] { { 0, 1 }, { 0, 1 }, { 2, 3 }, { 2, 3 } };
		pd = new int[][] {
				{ 0, 0, 150, 150 },
				{ 150, 0, 150, 150 },
				{ 0, 150, 150, 150 },
				{ 150, 150, 150, 150 } };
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
		// The size of the frame just drawn sets the hit box, before fi moves on.
		w = pd[fs[fm][fi]][2];
		h = pd[fs[fm][fi]][3];
		y += 25;
		fi++;
		if (fi >= fs[fm].length) {
			fi = 0;
		}
	}
}
