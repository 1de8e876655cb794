/*
 * Effect with side-by-side frames. Whenever fi reaches 4 it is clamped back to 3, so from the
 * fourth upDate on it keeps showing column 1 and moves 20 px left per tick.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 火球特效
 */
public class Nzd3 extends Nzd {
	public Nzd3(Bitmap bmp, float x, float y, int w, int h){
		this.im=bmp;
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
		this.fi=0;
		this.fs=new int[]{0,0,0,1,2};
	}
	
	@Override
	public void render(Canvas canvas, Paint paint) {
		// 更改画笔的风格为填充  
		paint.setStyle(Paint.Style.FILL);
		// 设置画笔透明度为不透明  
		paint.setAlpha(255);
		
		Tools.paintImage(canvas, im,
				x, y, w*fs[fi], 0,
				w, h,paint);
		
	}
	
	@Override
	public void upDate() {
		//动画
		fi++;
		if(fi>=4) {
			fi=3;
			x=x-20;
		}
	}
}
