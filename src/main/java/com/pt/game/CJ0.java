/*
 * Particle that rises 2 units and loses 10 alpha per update; fi carries the alpha, so CJManager
 * frees it once fi reaches zero or below.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CJ0 extends CJ {
	
	public CJ0(Bitmap image,float x,float y,int alpha)
	{
		super();
		
		this.im=image;
		this.x=x;
		this.y=y;
		
		fi=alpha;
	}

	@Override
	public void render(Canvas g, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		Tools.drawAlphaImage(g, im, x, y, fi, paint);
	}

	@Override
	public void upDate() {
		
		y-=2;
		
		fi-=10;
		
	}
	
	
}
