/*
 * Plays a scripted demo effect: each upDate flips t1 so render alternates the hint text between
 * yellow and black, advances frame fi through zfi cells, and steps m through a script. Modes 0 to
 * 2 wait five ticks, fly right on an arc while spinning until x reaches 480, then wait and reset
 * to (280, 180); modes 3 to 5 repeat that once, leaving m at 6, where TXManager drops it.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX7 extends TX 
{
	public TX7(Bitmap _im, float _x, float _y, int _w, int _h, int _fi, int _zfi)
	{
		//加载传进来的帧图片相关属性
		im = _im;
		x = _x;
		y = _y;
		fi = _fi;
		zfi = _zfi;
		w = _w;
		h = _h;
		a = 0;
		m = 0;
		//标志位
		t1 = 0;
		//计数器
		t = 0;
		vy = -10;
		id = 7;
	}
	
	@Override
	public void render(Canvas canvas, Paint paint)
	{
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		//画提示字眼
		if(t1 == 0)
		{
			paint.setColor(0xFFFCDD31);
			paint.setTextSize(30);
			canvas.drawText("点击屏幕滑动射出箭支", 250, 250, paint);
		}
		if(t1 == 1)
		{
			paint.setColor(0xFF000000);
			paint.setTextSize(30);
			canvas.drawText("点击屏幕滑动射出箭支", 250, 250, paint);
		}
		Tools.DrawImagEffect(canvas, im, x, y, fi * w, 0, 68, 80, 1, 1, a, 0, paint);
	}
	
	@Override
	public void upDate()
	{
		t1++;
		if(t1 >= 2)
		{
			t1 = 0;
		}
		switch(m)
		{
		case 0:
			t++;
			if(t >= 5)
			{
				m = 1;
				t = 0;
			}
			break;
		case 1:
			a += 5;
			x += 20;
			y += vy;
			// vy starts at -10 and grows by 1 per tick: from x = 280, ten ticks reach 480, y falls
			// by 55 to 125 and a reaches 50.
			vy += 1;
			if(x >= 480)
			{
				x = 480;
				m = 2;
			}
			break;
		case 2:
			t++;
			if(t >= 5)
			{
				x = 280;
				y = 180;
				a = 0;
				vy = -10;
				m = 3;
				t = 0;
			}
			break;
		case 3:
			t++;
			if(t >= 5)
			{
				m = 4;
				t = 0;
			}
			break;
		case 4:
			a += 5;
			x += 20;
			y += vy;
			vy += 1;
			if(x >= 480)
			{
				x = 480;
				m = 5;
			}
			break;
		case 5:
			t++;
			if(t >= 5)
			{
				x = 280;
				y = 180;
				a = 0;
				vy = -10;
				m = 6;
				t = 0;
			}
			break;
		}
		fi++;
		if(fi >= zfi)
		{
			fi = 0;
		}
	}
}
