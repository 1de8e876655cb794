/*
 * Owns a fixed pool of effect slots and the eight strip bitmaps they draw from. create fills the
 * first empty slot with the effect for mode m. upDate advances every live effect, then frees its
 * slot once that type's end test passes, and render draws the live ones in slot order. InitData
 * empties every slot.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class TXManager 
{
	Bitmap[] images;
	Random random;
	/**
	 * A null entry marks a free slot, so at most max effects are live at once.
	 */
	TX[] effects;
	
	public TXManager(int max)
	{
		// Index k holds the image handed to effect mode k in create.
		images = new Bitmap[8];
		images[0] = Tools.CreateBitmap(R.drawable.tx0);
		images[1] = Tools.CreateBitmap(R.drawable.tx1);
		images[2] = Tools.CreateBitmap(R.drawable.tx2);
		images[3] = Tools.CreateBitmap(R.drawable.tx3);
		images[4] = Tools.CreateBitmap(R.drawable.tx4);
		images[5] = Tools.CreateBitmap(R.drawable.tx5);
		images[6] = Tools.CreateBitmap(R.drawable.tx6);
		images[7] = Tools.CreateBitmap(R.drawable.tx7);
		random = new Random();
		effects = new TX[max];
	}
	
	//渲染
	public void render(Canvas canvas, Paint paint)
	{
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(0xFF);
		
		for(int i = 0; i < effects.length; i++)
		{
			if(effects[i] != null)
			{
				effects[i].render(canvas, paint);
			}
		}
	}
	
	//更新
	public void upDate()
	{
		for(int i = 0; i < effects.length; i++)
		{
			if(effects[i] != null)
			{
				effects[i].upDate();
				// The finish test depends on the id and runs right after that effect's own upDate:
				// ids 0, 1, 4, 5 and 6 end when fi equals zfi, id 2 once t reaches 20, id 3 when
				// fi equals the length of fs, and id 7 once its script sets m to 6.
				switch(effects[i].id)
				{
					case 0:
						if(effects[i].fi == effects[i].zfi)
						{
							effects[i] = null;
						}
						break;
					case 1:
						if(effects[i].fi == effects[i].zfi)
						{
							effects[i] = null;
						}
						break;
					case 2:
						if(effects[i].t >= 20)
						{
							effects[i].t = 0;
							effects[i] = null;
						}
						break;
					case 3:
						if(effects[i].fi == effects[i].fs.length)
						{
							effects[i] = null;
						}
						break;
					case 4:
						if(effects[i].fi == effects[i].zfi)
						{
							effects[i] = null;
						}
						break;
					case 5:
						if(effects[i].fi == effects[i].zfi)
						{
							effects[i] = null;
						}
						break;
					case 6:
						if(effects[i].fi == effects[i].zfi)
						{
							effects[i] = null;
						}
						break;
					case 7:
						if(effects[i].m == 6)
						{
							effects[i] = null;
						}
						break;
				}
			}
		}
	}
	
	//选择创建Mode模式的效果
	public void create(int m, float x, float y)
	{
		// Only the first null slot is used; when every slot is taken, the request is dropped.
		for(int i = 0; i < effects.length; i++)
		{
			if(effects[i] != null)
			{
				continue;
			}
			
			switch(m)
			{
				case 0:
					effects[i] = 
						new TX0(images[0], x, y, 0, 2);
					break;
				case 1:
					effects[i] = 
						new TX1(images[1], x, y, 42, 41, 0, 3);
					break;
				case 2:
					effects[i] = 
						new TX2(images[2], x, y);
					break;
				case 3:
					effects[i] = 
						new TX3(images[3], x, y, 57, 24, 0, 2);
					break;
				case 4:
					effects[i] = 
						new TX4(images[4], x, y, 44, 32, 0, 2);
					break;
				case 5:
					effects[i] = 
						new TX5(images[5], x, y, 0, 3);
					break;
				case 6:
					effects[i] = 
						new TX6(images[6], x, y, 0, 3);
					break;
				case 7:
					effects[i] = 
						new TX7(images[7], x, y, 68, 80, 0, 2);
					break;
			}
			// Leaves the loop after the first free slot even when m matches no case, so an unknown
			// mode creates nothing.
			break;
		}
	}
	
	//清除掉所有效果
	public void InitData()
	{
		for(int i = 0; i < effects.length; i++)
		{
			if(effects[i] != null)
			{
				effects[i] = null;
			}
		}
	}
}
