/*
 * Three-frame effect whose frames, of differing sizes, are cut from one bitmap using the rows of
 * pd.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX5 extends TX{

	public TX5(Bitmap img,float x,float y,int frame,int zFrame) {
		this.im = img;
		this.x = x;
		this.y = y;
		this.fi = frame;
		this.zfi = zFrame;
		this.pd = new int[][]{
				{0,0,42,38},
				{42,2,40,34},
				{82,0,59,40}
		};
		this.id = 5;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		// fi must stay within 0–2; for example, fi 2 draws the 59 by 40 region starting at (82,
		// 0).
		Tools.paintImage(canvas, im, x, y, pd[fi][0], pd[fi][1], pd[fi][2], pd[fi][3], paint);
	}

	@Override
	public void upDate() {
		fi++;
	}

}
