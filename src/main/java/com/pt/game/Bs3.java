/*
 * Animated sprite that moves 25 units right per update while cycling an eight-step frame sequence
 * over four regions of one image, and dims the whole screen every second update.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Bs3 extends Bs{
	
	public Bs3(Bitmap image,float x,float y,int startFrame)
	{
		id=3;
		
		im=image;
		this.x=x;
		this.y=y;
		
		
		fm=0;
		fi=startFrame;
		
		fs=new int[][]{
				{0,1,1,2,2,3,3,3}
		};
		
		// Each row gives one image region as four values passed in order to Tools.paintImage; fs
		// picks rows by index, so region 0 shows once and region 3 three times.
		pd=new int[][]{
				{0,0,50,321},
				{165,0,54,299},
				{54,0,64,184},
				{126,0,35,114}
		};
		
		t=0;
	}

	@Override
	public void render(Canvas g, Paint paint) {
		
		paint.setStyle(Paint.Style.FILL);
		
		// t rises by one per upDate, so with one render per update the black overlay is drawn
		// every second frame.
		if(t==2)
		{
			paint.setColor(Color.BLACK);
			paint.setAlpha(50);
			g.drawRect(0,0,Main.SCREEN_WIDTH,Main.SCREEN_HEIGHT,paint);
			t=0;
		}
		
		paint.setAlpha(255);
		Tools.paintImage(g, im, x, y,
				pd[fs[fm][fi]][0],
				pd[fs[fm][fi]][1],
				pd[fs[fm][fi]][2],
				pd[fs[fm][fi]][3], paint);
	}
	
	@Override
	public void upDate()
	{
		t++;
		w=pd[fs[fm][fi]][2];
		h=pd[fs[fm][fi]][3];
		
		x+=25;
		
		fi++;
		if(fi>=fs[fm].length)
		{
			fi=0;
		}
		
	}
	
}
