/*
 * Draws the bitmap 2 px higher and 10 alpha steps fainter for each update.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Food gathered by the boat: the icon rises from where it was made and fades. TXManager frees it
 * at t 20.
 */
public class TX2 extends TX {

	public TX2(Bitmap img, float x, float y) {
		this.im = img;
		this.x = x;
		this.y = y;
		this.t = 0;
		this.id = 2;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		// At t 20 the alpha is 55 and the icon sits 40 px above its start; resetting the paint
		// afterwards keeps later drawing from fading too.
		paint.setAlpha(255 - t * 10);
		canvas.drawBitmap(im, x, y - t * 2, paint);
		paint.setAlpha(255);
	}

	@Override
	public void upDate() {
		t++;
	}
}
