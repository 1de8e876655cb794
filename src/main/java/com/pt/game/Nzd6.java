/*
 * Effect on the same arc as a falling throw. Each tick x drops by 25 and y changes by vy, which
 * starts at -25 and gains 2, so it climbs 169 px over 13 ticks before falling. Its frames are side
 * by side, each held for two ticks in a six-step loop.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 爆炸特效
 */
public class Nzd6 extends Nzd {
	public Nzd6(Bitmap bmp, float x, float y, int w, int h){
		this.im=bmp;
		this.x=x;
		this.y=y;
		this.vy=-25;
		this.w=w;
		this.h=h;
		this.fi = 0;
		this.fs = new int[]{0,0,1,1,2,2};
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
		if(fi>=6) fi=0;
		x=x-25;
		y+=vy;
		vy+=2;
	}
}
