/*
 * Bullet with id 1: the constructor stores its image, position, size and motion. render draws it
 * rotated by angle a, and upDate moves it v pixels along a each frame, recording the new spot in
 * x1 and y1.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Pzd1 extends Pzd {//子弹一
	
	public Pzd1(Bitmap _image, float _x, float _y, int _width, int _height, float _speed, float _angle,float _angularSpeed) {
      id=1;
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
		// Exactly -90, 90 and 0 move straight and never add va, so a bullet fired at these angles
		// never curves.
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
			// Degrees become radians. With a 45 and v 10, each step adds about 7.07 to both x and
			// y, and then a turns by va.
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
