/*
 * Boss enemy that, in mode m1 0, patrols left to x 400, right to x 700, down to y 520 and up to y
 * 330. On the two horizontal legs it spawns effect 4 through nzm every 20 ticks. m1 1 pauses for
 * 50 ticks and resumes the same leg, because mboss is kept. m1 2 and 3 push it right, capped at
 * 750. When dead it falls to y 520 on its last frame and pays its reward once.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 大boss是也
 * */
public class Npc9 extends Npc{
	public Npc9(Bitmap bmp,float x,float y,float vx,float stopx,boolean dead,
			boolean discrible,int hp_max){
		this.id=9;
		this.hp_max=hp_max;
		this.hp=hp_max;
		this.im = bmp;
		this.x=x;
		this.y=y;
		this.vx=vx;
		this.stopx=stopx;
		fi=0;
		// While alive fi cycles 0-3, showing pd rows 0,0,1,1. The dead state fixes fi at 4, which
		// is row 2.
		fs=new int[]{0,0,1,1,2,2};
		this.pd = new int[][] {
					 {0, 0, 176, 131},
					 {0, 131, 176, 123},
					 {0, 262, 161, 86},
			};
		this.dead=dead;
		this.move=false;
		this.discrible=discrible;
		this.m2=0;
		this.m1=0;
		this.t=0;
		this.tboss=0;
		this.mboss=0;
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
		w=pd[fs[fi]][2];
		h=pd[fs[fi]][3];
		if(dead==false){
			fi++;
			if(fi>=4)fi=0;
			
			switch(m1){//主模式
			case 0:
				//移动模式 按mboss循环：左移、右移、下移、上移
				switch(mboss){
				case 0:
					//左移动，每20帧放出一个4号特效
					
					x -= vx;//向左移动
					t++;
					// t is zeroed on every spawn, so the modulo fires exactly when t reaches 20.
					// The count carries over between the left and right legs.
					if(t%20==0){
						nzm.create(4, x-30, y+30);
						t=0;
					}
					
					if(x<=400){
						x=400;
						mboss=1;
					}
					break;
				case 1:
					//右移动，每20帧放出一个4号特效
					x += vx;//向右移动
					t++;
					if(t%20==0){
						nzm.create(4, x-30, y+30);
						t=0;
					}
					
					if(x>=700){
						x=700;
						mboss=2;
					}
					break;
				case 2:
					//下移动
					y+=5;
					if(y>=520){
						mboss=3;
					}
					break;
				case 3:
					//上移动
					y-=5;
					if(y<=330){
						y=330;
						mboss=0;
					}
					break;
				}
				
				
				break;
			case 1:
				//停顿模式，50帧后恢复移动
				t3++;
				if(t3>=50){
					m1=0;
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
			//死亡模式 向下坠落，奖励只结算一次
			fi=4;
			y+=10;
			// move starts false in the constructor and is set true here. The sound, the nm.sum
			// decrement and the coin, score and rucoin rewards therefore happen only on the first
			// dead tick.
			if(move==false){
				if(MC.main.YxOpen){
					Tools.playSoundEffect(MC.main.sp, 
							MC.main.soundPoolMap, 9, 1, 0);
				}
				nm.sum--;
				MC.main.coinnum+=1000;
				MC.main.scorenum+=100;
				MC.main.pui.rucoin+=100;
				move=true;
			}
			if(y>=520){
				y=520;
			}
		}
	}
	
}
