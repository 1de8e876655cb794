/*
 * Effect whose frames sit side by side in im, with source x equal to w times fs[fi]. fi climbs to
 * 9 and stays there. From that tick on, each upDate drifts the effect 15 px left and 5 px down.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 火球特效
 */
public class Nzd0 extends Nzd {
	public Nzd0(Bitmap bmp, float x, float y,int w,int h){
		this.im=bmp;
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
		this.fi=0;
		this.fs=new int[]{0,0,0,1,1,2,2,2,3,3};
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
		if(fi>=9) {
			fi=9;
			x=x-15;
			y=y+5;
		}
	}
}
