/*
 * Effect that loops three side-by-side frames while moving 25 px left per tick along an arc. vy
 * starts at -25 and grows by 2 each tick, so y rises by 25, 23, … 1 (169 px over 13 ticks) and
 * then falls ever faster.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 斩杀特效
 */
public class Nzd4 extends Nzd {
	public Nzd4(Bitmap bmp, float x, float y, int w, int h){
		this.im=bmp;
		this.x=x;
		this.y=y;
		this.vy=-25;
		this.w=w;
		this.h=h;
		this.fi=0;
		this.fs=new int[]{0,1,2};
	}
	
	@Override
	public void render(Canvas canvas, Paint paint) {
		// 更改画笔的风格为填充  
		paint.setStyle(Paint.Style.FILL);
		// 设置画笔透明度为不透明  
		paint.setAlpha(255);
		
		Tools.paintImage(canvas, im,
				x, y, w*fs[fi], 0,
				w, h, paint);
		
	}
	
	@Override
	public void upDate() {
		//动画
		fi++;
		if(fi>=3) fi=0;
		x=x-25;
		y+=vy;
		vy+=2;
	}
}
