/*
 * Effect with vertically stacked frames at row fs[fi]*h, drawn through Tools.DrawImagEffect with
 * unit scale and the value a given at construction. It moves 10 px left and 5 px down every tick.
 * fi stops at 7, which holds frame row 2.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 飞剑特效
 */
public class Nzd1 extends Nzd {
	public Nzd1(Bitmap bmp, float x, float y,int w,int h,float a){
		this.im=bmp;
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
		this.a=a;
		this.fi=0;
		this.fs=new int[]{0,0,0,1,1,2,2,2};
	}
	
	@Override
	public void render(Canvas canvas, Paint paint) {
		// 更改画笔的风格为填充  
		paint.setStyle(Paint.Style.FILL);
		// 设置画笔透明度为不透明  
		paint.setAlpha(255);
		
		// 画飞剑
		Tools.DrawImagEffect(canvas, im, x,
				y, 0,fs[fi]*h, w,
				h, 1.0f, 1.0f, a, 0, paint);
	}
	
	@Override
	public void upDate() {
		//动画
		fi++;
		if(fi>=7) {
			fi=7;
		}
		x=x-10;
		y=y+5;
	}
}
