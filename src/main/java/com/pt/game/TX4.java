/*
 * Effect whose frames are stacked in one column, each of height h.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX4 extends TX{

	public TX4(Bitmap img,float x,float y,int width,int height,int frame,int zFrame) {
		this.im = img;
		this.x = x;
		this.y = y;
		this.w = width;
		this.h = height;
		this.zfi = zFrame;
		this.fi = frame;
		this.id = 4;
		this.t = 0;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		// Frame fi starts at y h*fi; for example, h 25 and fi 3 give 75; fi is not bounded here.
		Tools.paintImage(canvas, im, x, y, 0, h*fi, w, h, paint);
	}

	@Override
	public void upDate() {
		fi++;
	}

}
