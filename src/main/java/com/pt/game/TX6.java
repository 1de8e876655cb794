/*
 * Three-frame effect whose frames, of differing sizes, are cut from one bitmap using the rows of
 * pd.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX6 extends TX{

	public TX6(Bitmap img,float x,float y,int frame,int zFrame) {
		this.im = img;
		this.x = x;
		this.y = y;
		this.fi = frame;
		this.zfi = zFrame;
		this.pd = new int[][]{
				{0,0,35,40},
				{35,0,51,42},
				{86,0,59,42}
		};
		this.id = 6;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		// fi must stay within 0–2; for example, fi 1 draws the 51 by 42 region starting at (35,
		// 0).
		Tools.paintImage(canvas, im, x, y, pd[fi][0], pd[fi][1], pd[fi][2], pd[fi][3], paint);
	}

	@Override
	public void upDate() {
		fi++;
	}

}
