/*
 * Shared fields of a spell bullet, filled in by each subclass's constructor; x, y, w and h give
 * the area that is tested for hits, and t counts its updates.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base for spell bullets. fs[fm] is the frame row, fi the step in it, and each entry of that row
 * picks a pd rectangle {srcX, srcY, width, height}; upDate copies its size into w and h for the
 * hit test.
 */
public abstract class Bs {
	int id;
	Bitmap im;
	float x, y;
	int w, h;
	int fm, fi;
	int[][] fs;
	int[][] pd;
	int t;

	public abstract void render(Canvas g, Paint paint);
	public abstract void upDate();
}
