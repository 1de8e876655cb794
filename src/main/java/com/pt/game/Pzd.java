/*
 * Abstract projectile holding position, size, speed, angle and angular speed; subclasses move it
 * in upDate and draw it in render.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Pzd 
{	
	Bitmap im;

	int id;
	int t;
	float x;
	float y;
	float x1;
	float y1;
	int w;
	int h;
	float v;
	float va;
	float vx;
	float vy;
	float a;
	int m;
	
	
	public abstract void upDate();
	
	public abstract void render(Canvas canvas,Paint paint);

}
