/*
 * Drives one enemy: upDate advances it one tick and render draws the pd rectangle chosen by
 * fs[fi], with black and red health bars while it is alive. While m1 is 0, the sub-step m walks it
 * left in a zigzag. m1 1 waits 50 ticks and then restarts walking from step 0. m1 2 and 3 push it
 * right by 10 or 20 px, up to x 750. Dead enemies play fs steps 5-10 once and hold the last one.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 剑刺两头怪
 */
public class Npc8 extends Npc {
	public Npc8(Bitmap bmp,float x,float y,float vx,float stopx,boolean dead,
			boolean discrible,int hp_max){
		this.id=8;
		this.hp_max=hp_max;
		this.hp=hp_max;
		this.im = bmp;
		this.x=x;
		this.y=y;
		this.vx=vx;
		this.stopx=stopx;
		this.fi=0;
		// Steps 0-3 loop while alive. Steps 5-10 are the death frames, with pd row 7 repeated
		// three times.
		this.fs=new int[]{0,1,2,3,4,5,6,7,7,7,8};
		this.pd = new int[][] {
					 {0, 0, 91, 77},//怪
					 {0, 81, 94, 57},//怪
					 {0, 138, 78, 60},//怪
					 {0, 198, 86, 72},//怪
					 {0, 270, 76, 78},//怪
					 {0, 355, 90, 61},//怪
					 {0, 425, 90, 58},//怪
					 {0, 493, 82, 66},//怪
					 {0, 574, 90, 56},//怪
			};
		this.dead=dead;
		this.move=false;
		this.discrible=discrible;
		this.m2=0;
		this.m1=0;
		this.m=0;
		this.t1=0;
		this.t=0;
		this.m4=0;
		this.t2=0;
		this.t3=0;
	}
	
	//画怪物
	@Override
	public void render(Canvas canvas, Paint paint) {  
		// 更改画笔的风格为填充  
		paint.setStyle(Paint.Style.FILL);
		// 设置画笔透明度为不透明  
		paint.setAlpha(255); 
		
		Tools.paintImage(canvas, im, x, y, pd[fs[fi]][0],pd[fs[fi]][1],
				pd[fs[fi]][2],pd[fs[fi]][3],paint);
		
		if(dead==false){
			paint.setColor(Color.BLACK);    //设置颜色
	        canvas.drawRoundRect(new RectF(x, y-10, x+hp_max, y-5), 2, 2, paint);
	        paint.setColor(Color.RED); 
	        canvas.drawRoundRect(new RectF(x, y-10, x+hp, y-5), 2, 2, paint);
		}
	}
	
	@Override
	public void upDate(NzdManager nzm, NpcManager nm, MC mc)
	{
		// Taken from the frame in use before fi is advanced below.
		w=pd[fs[fi]][2];
		h=pd[fs[fi]][3];
		if(dead==false){
			fi++;
			if(fi>=4)fi=0;
			switch(m1){//主模式
			case 0:
				//左走模式 不管怪的模式，只管移动
				switch(m){
				case 0:
					t1++;
					x -= vx;//向左移动
					if(t1==5){
						m=1;t1=0;
					}
					break;
				case 1:
					t1++;
					x -= vx;//向左移动
					// Falling 20 ticks at 5 px (100) and then rising 10 ticks at 10 px (100)
					// leaves y unchanged after each 35-tick loop of steps 1-3.
					y += 5;//向下移动
					if(t1==20){
						m=2;t1=0;
					}
					break;
				case 2:
					t1++;
					x -= vx;//向左移动
					if(t1==5){
						m=3;
						t1=0;
					}
					break;
				case 3:
					t1++;
					x -= vx;//向左移动
					y -= 10;//向上移动
					if(t1==10){
						m=1;
						t1=0;
					}
					break;
				}
				break;
			case 1:
				//停顿模式，50帧后恢复左走
				t3++;
				// The pause resets both the walk step m and its tick count, so walking restarts
				// with the 5-tick straight stretch.
				if(t3>=50){
					m1=0;
					t1=0;
					m=0;
					t3=0;
				}
				break;
			case 2:
				//小受伤模式 向右后退
				x+=10;
				if(x>=750){
					x=750;
				}
				break;
			case 3:
				//大受伤模式 向右后退
				x+=20;
				if(x>=750){
					x=750;
				}
				break;
			}
		}else{
			//死亡模式 原地播放死亡动画（帧5-10）
			 switch(m4){
             case 0:
             	//死亡动画开始
             	this.fi=5;
             	this.m4=1;
                 break;
             case 1:
             	//逐帧播放，到第10帧停住
             	this.fi++;
             	if(fi>=11){
                 	this.fi=10;
                 	this.m4=2;
                 }
                 break;
             }
		}
	}
}
