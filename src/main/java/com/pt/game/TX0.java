/*
 * Two-frame effect whose frames are cut from one bitmap using the rows of pd.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX0 extends TX{
	public TX0(Bitmap img,float x,float y,int frame,int zFrame) {
		this.im = img;
		this.x = x;
		this.y = y;
		this.fi = frame;
		this.zfi = zFrame;
		this.pd = new int[][]{
				{0,46,44,27},
				{0,0,41,46}
		};
		this.id = 0;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		// render is valid only while fi is 0 or 1, because upDate increments fi without checking
		// the length of pd.
		Tools.paintImage(canvas, im, x, y, pd[fi][0], pd[fi][1], pd[fi][2], pd[fi][3], paint);
	}

	@Override
	public void upDate() {
		fi++;
	}

}
