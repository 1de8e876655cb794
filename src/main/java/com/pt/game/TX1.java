/*
 * Effect whose frames lie side by side in one strip, each of width w.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX1 extends TX {

	public TX1(Bitmap img,float x,float y,int width,int height,int frame,int zFrame) {
		this.im = img;
		this.x = x;
		this.y = y;
		this.w = width;
		this.h = height;
		this.zfi = zFrame;
		this.fi = frame;
		this.id = 1;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		// Frame fi starts at offset w*fi; for example, w 30 and fi 2 give 60; fi is not bounded
		// here.
		Tools.paintImage(canvas, im, x, y, w*fi, 0, w, h, paint);
	}

	@Override
	public void upDate() {
		fi++;
	}

}
