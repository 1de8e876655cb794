/*
 * Projectile that moves v pixels per frame along its angle a in degrees and, except in the axis
 * cases, adds va to a after each step so its path bends. render draws the image rotated by a, and
 * x1/y1 hold the position after the latest move.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Pzd0 extends Pzd{
	
	public Pzd0(Bitmap image,float x,float y,int width,int height,float speed,float Angle,float angularSpeed)
	{
		this.id = 0;
		this.im = image;
		this.x = x;
		this.y = y;
		this.x1 = 0;
		this.y1 = 0;
		this.w = width;
		this.h = height;
		this.v = speed;
		this.a = Angle;
		this.va = angularSpeed;

	}
	
    @Override
    public void render(Canvas canvas, Paint paint)
    {
    	Tools.DrawImagEffect(canvas, this.im, this.x, this.y, 0.0f, 0.0f, 
    			this.w, this.h, 1f, 1f, this.a, 0.0f, paint);
    }
	
    @Override
    public void upDate()
    {
		
			// At exactly -90, 90 or 0 the shot moves along one axis and a never changes, because
			// va is only added in the last branch.
			if (a == -90) {
				this.y -= this.v;
				this.x1 = x;
				this.y1 = y;
			} else if (a == 90) {
				this.y += this.v;
				this.x1 = x;
				this.y1 = y;
			} else if(a == 0){
				this.x += this.v;
				this.x1 = x;
				this.y1 = y;
			}else {
				// Example: a = 30 and v = 50 give vx ≈ 43.3 and vy = 25, and then a becomes 30 +
				// va.
				float tempValue = (float) (this.a * Math.PI / 180);
				this.vx = (float) (this.v * Math.cos(tempValue));
				this.vy = (float) (this.v * Math.sin(tempValue));
				this.x += this.vx;
				this.x1 = x;
				this.y += this.vy;
				this.y1 = y;
				this.a += this.va;
			}
			

    }
	
}
