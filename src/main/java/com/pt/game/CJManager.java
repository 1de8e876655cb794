/*
 * Fixed-size particle pool. The constructor loads sixteen images, create puts a CJ0 into the first
 * free slot, and upDate steps each live particle and frees its slot once its fi drops to zero or
 * below. render draws live particles in slot order, and InitData empties every slot. When the pool
 * is full, new particles are dropped without notice.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CJManager{
	
	Bitmap[] images;

	CJ[] particles;

	public CJManager(int maxNum)
	{
		// The index into this array is the particleId that create accepts.
		images=new Bitmap[16];
		
		images[0]=Tools.CreateBitmap(R.drawable.dydx);
		images[1]=Tools.CreateBitmap(R.drawable.cfmfs);
		images[2]=Tools.CreateBitmap(R.drawable.chmfs);
		images[3]=Tools.CreateBitmap(R.drawable.cbmfs);
		images[4]=Tools.CreateBitmap(R.drawable.ctls);
		images[5]=Tools.CreateBitmap(R.drawable.zstls);
		images[6]=Tools.CreateBitmap(R.drawable.fzz);
		images[7]=Tools.CreateBitmap(R.drawable.hyxs);
		images[8]=Tools.CreateBitmap(R.drawable.blsz);
		images[9]=Tools.CreateBitmap(R.drawable.cdmfs);
		images[10]=Tools.CreateBitmap(R.drawable.lste);
		images[11]=Tools.CreateBitmap(R.drawable.yibo);
		images[12]=Tools.CreateBitmap(R.drawable.erbo);
		images[13]=Tools.CreateBitmap(R.drawable.sanbo);
		images[14]=Tools.CreateBitmap(R.drawable.sibo);
		images[15]=Tools.CreateBitmap(R.drawable.wubo);
		
		// maxNum fixes the capacity; a free slot holds null.
		particles=new CJ[maxNum];
	}
	
	public void render(Canvas g,Paint paint)
	{
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		for(int i=0;i<particles.length;i++)
		{
			if(particles[i]!=null)
			{
				particles[i].render(g, paint);
			}
		}
	}

	public void upDate() {
		for (int i = 0; i < particles.length; i++)
		{
			if(particles[i]!=null)
			{
				particles[i].upDate();
				// For CJ0, fi is its alpha falling by 10 per update, so from 255 it is 5 after 25
				// updates and -5 after the 26th, when the slot is freed.
				if (particles[i].fi <= 0)
				{
					particles[i] = null;
				}
			}
		}
	}
	
	/**
	 * Only the first null slot is filled. An id outside 0 to 15 matches no case, so the slot stays
	 * empty and the method still returns.
	 */
	public void create(int particleId,float x,float y)
	{
		for(int i=0;i<particles.length;i++)
		{
			if(particles[i]==null)
			{
				
				// Every case passes images[particleId] with full alpha 255.
				switch(particleId)
				{
				case 0:
					particles[i]=new CJ0(images[0],x,y,255);
					break;
				case 1:
					particles[i]=new CJ0(images[1],x,y,255);
					break;
				case 2:
					particles[i]=new CJ0(images[2],x,y,255);
					break;
				case 3:
					particles[i]=new CJ0(images[3],x,y,255);
					break;
				case 4:
					particles[i]=new CJ0(images[4],x,y,255);
					break;
				case 5:
					particles[i]=new CJ0(images[5],x,y,255);
					break;
				case 6:
					particles[i]=new CJ0(images[6],x,y,255);
					break;
				case 7:
					particles[i]=new CJ0(images[7],x,y,255);
					break;
				case 8:
					particles[i]=new CJ0(images[8],x,y,255);
					break;
				case 9:
					particles[i]=new CJ0(images[9],x,y,255);
					break; 
				case 10:
					particles[i]=new CJ0(images[10],x,y,255);
					break; 
				case 11:
					particles[i]=new CJ0(images[11],x,y,255);
					break; 
				case 12:
					particles[i]=new CJ0(images[12],x,y,255);
					break;
				case 13:
					particles[i]=new CJ0(images[13],x,y,255);
					break; 
				case 14:
					particles[i]=new CJ0(images[14],x,y,255);
					break;
				case 15:
					particles[i]=new CJ0(images[15],x,y,255);
					break;
				}
				
				return;
			}
		}
	}
	
	public void InitData()
	{
		for(int i=0;i<particles.length;i++)
		{
			if(particles[i]!=null)//如果粒子不空
			{
				particles[i]=null;//清空
			}
		}
	}

}
