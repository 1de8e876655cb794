/*
 * Abstract base for particles, holding image, position, velocity, size and frame fields, with
 * drawing and per-frame stepping supplied by subclasses.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class CJ{
	
	int id;

	int t;

	int m;

	Bitmap im;

	float x;

	float y;

	float vx;

	float vy;

	int w;
	
	int h;
	
	int[][] pd;
	int[] fs;
	int fi;
	
	int zfi;
	
	public CJ()
	{
		
	}
	
	public abstract void render(Canvas g,Paint paint);
	
	public abstract void upDate();

}
