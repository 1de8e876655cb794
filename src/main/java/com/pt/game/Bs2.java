/*
 * Keeps Bs1's frames, fall speed and hit size, and only sets id to 2 so the two can be told apart.
 */
package com.pt.game;

import android.graphics.Bitmap;

/**
 * Ice rain: a hailstone that falls like the fire rain, drawn from the bs2 sheet. BsManager freezes
 * what it hits.
 */
public class Bs2 extends Bs1 {

	public Bs2(Bitmap image, float x, float y, int fm) {
		super(image, x, y, fm);
		id = 2;
	}
}
