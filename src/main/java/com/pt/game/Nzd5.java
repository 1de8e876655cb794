/*
 * Effect that cycles three vertically stacked frames, each shown for two ticks. It moves 20 px
 * left per tick, with no vertical motion and no end state.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * S光刀特效
 */
public class Nzd5 extends Nzd {
	public Nzd5(Bitmap bmp, float x, float y, int w, int h){
		this.im=bmp;
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
		this.fi=0;
		this.fs=new int[]{0,0,1,1,2,2};
	}
	
	@Override
	public void render(Canvas canvas, Paint paint) {
		// 更改画笔的风格为填充  
		paint.setStyle(Paint.Style.FILL);
		// 设置画笔透明度为不透明  
		paint.setAlpha(255);
		
		Tools.paintImage(canvas, im,
				x, y, 0, h*fs[fi], 
				w, h, paint);
		
	}
	
	@Override
	public void upDate() {
		//动画
		fi++;
		if(fi>=6) fi=0;
		x=x-20;
	}
}
