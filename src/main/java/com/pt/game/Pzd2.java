/*
 * Bullet with id 2 that moves just like Pzd1. Its constructor keeps image, position, size, speed,
 * angle and turn rate, render rotates the image by a, and upDate steps it along a.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Pzd2 extends Pzd {//子弹二
	public Pzd2(Bitmap _image, float _x, float _y, int _width, int _height, float _speed, float _angle,float _angularSpeed) {
      id=2;
      im = _image;
      x = _x;
      y = _y;
      x1=0;
	  y1=0;	  
      w = _width;
      h = _height;        
      v = _speed;
      a=_angle;
      va=_angularSpeed;
    }
	
	@Override
	public void render(Canvas g, Paint paint) {
		Tools.DrawImagEffect(g, im,x,  y,0,0, w, h, 1.0f,1.0f,a, 0, paint);
	}

	@Override
	public void upDate() {		
	    // At -90, 90 or 0 the angle is never changed by va, so the path is a straight line.
	    if (a==-90) {
			y -= v;
			x1 = x;
			y1 = y;
		} else if (a== 90) {
			y += v;
			x1 = x;
			y1 = y;
		}  else if (a== 0) {
			x += v;
			x1 = x;
			y1 = y;
		} else {
			// At a 30 and v 10, the step is about 8.66 in x and 5 in y, and then va bends the next
			// step.
			float hudu = (float) ((a * Math.PI) / 180);
			vx = (float) (v * Math.cos(hudu));
			vy = (float) (v * Math.sin(hudu));				
			x += vx;
			x1 = x;
			y += vy;
			y1 = y;
			a+=va;
		}
	}
}
