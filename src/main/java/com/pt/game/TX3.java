/*
 * Effect that picks a frame row of height h through the fs table.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX3 extends TX{

	public TX3(Bitmap img,float x,float y,int width,int height,int frame,int zFrame) {
		this.im = img;
		this.x = x;
		this.y = y;
		this.w = width;
		this.h = height;
		this.zfi = zFrame;
		this.fi = frame;
		this.id = 3;
		this.t = 0;
		// fs draws frames 0–2 from row 0 and frames 3–4 from row 1, so fi must stay within 0–4.
		this.fs = new int[]{0,0,0,1,1};
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		// For example, h 40 and fi 3 give fs[3] = 1 and so a source y of 40.
		Tools.paintImage(canvas, im, x, y, 0, h*fs[fi], w, h, paint);
	}

	@Override
	public void upDate() {
			fi++;
	}

}
