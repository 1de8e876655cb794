/*
 * Effect with vertically stacked frames. fi runs from 0 to 5 and then stays, holding row 2. Only
 * once fi is held does the effect slide 15 px left per tick.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 爆炸特效
 */
public class Nzd2 extends Nzd {
	public Nzd2(Bitmap bmp, float x, float y, int w, int h){
		this.im=bmp;
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
		this.fi=0;
		this.fs=new int[]{0,0,0,1,1,2};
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
		if(fi>=5) {
			fi=5;
			x=x-15;
		}
	}
}
