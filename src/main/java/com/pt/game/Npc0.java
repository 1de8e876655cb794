/*
 * An enemy that walks left to its stop line and then calls nzm.create(0, …) every 20 ticks. Once
 * dead, it drops to the ground, pays its reward once and then jitters in place. Each upDate call
 * advances one tick, and render draws the current frame plus a health bar while the enemy is
 * alive.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

public class Npc0 extends Npc 
{
 	Random  r;
	
	public Npc0(Bitmap _im,float _x,float _y,float _vx,float stopx,boolean _dead,boolean _discrible, int _hp, boolean _bosscreate)
	{
		id = 0;
		hp = hp_max = _hp;
		im = _im;
		x = _x;
		y = _y;
		vx = _vx;
		this.stopx = stopx;
		fi = 0;
		fs = new int[]{0,1,2,3,4,5,6,7};
	
		
		// Each row holds four numbers for Tools.paintImage, and upDate takes columns 2 and 3 as w
		// and h. The animation loops through rows 0 to 5, row 7 is the landed frame, and upDate
		// never selects row 6.
		pd = new int[][]{{0 ,0,    101,85},
								 {0, 89, 107,78},
								 {0, 167,105,93},
								 {0, 260,105,98},
								 {0, 358,105,98},
								 {0, 456,103,83},
								 {103,445,101,89},
								 {213,479,95,27}
								};    
		dead = _dead;
		move = false;
		discrible = _discrible;
		
		r = new Random();
		
		m2 = 0;
		m1 = 0;
		m = 0;
		t1 = 0;
		t = 0;
		t2 = 0;
		t3 = 0;
		bosscreate=_bosscreate;
	}

	public void render(Canvas g, Paint pp)
	{
		pp.setStyle(Paint.Style.FILL);
		pp.setAlpha(255);
		Tools.paintImage(g, im, x, y, pd[fs[fi]][0], pd[fs[fi]][1], pd[fs[fi]][2], pd[fs[fi]][3], pp);

		//血槽
		if(!dead){
			pp.setColor(Color.BLACK);
	        // The bars are hp_max and hp pixels wide: with hp 30 of 50, a 30-pixel red bar sits
	        // over a 50-pixel black one, 5 to 10 pixels above the sprite.
	        g.drawRoundRect(new RectF(x, y-10, x+hp_max, y-5), 2, 2, pp);
	        pp.setColor(Color.RED);
	        g.drawRoundRect(new RectF(x, y-10, x+hp, y-5), 2, 2, pp);
		}
	}	

	public void upDate(NzdManager nzm,NpcManager nm, MC mc)
	{
  	  	int N=20; 
		w = pd[fs[fi]][2];
		h = pd[fs[fi]][3];
		if(!dead){
			fi++;
			if(fi>=6){
				fi = 0;
			}
			switch(m1){
				case 0:
					x= x-vx;
					if(x<=stopx)
					{
			 			x = stopx;
			 			t += 1;
			            // t counts ticks spent at the stop line; with N at 20, nzm.create runs on
			            // every 20th tick and t restarts from 0.
			            if (t%N == 0) {
			
			            	nzm.create(0, x - 30, y + 30);
			                t = 0;
			            }
					}
					break;
				case 1:
					 t3++;
			            if (t3 >= 50) {
			                m1 = 0;
			                t3 = 0;
			            }
			            break;
				case 2:
					 x += 10;
					 if(x>=750)
						 x=750;
					break;
				case 3:
					 x += 20;
					 if(x>=750)
						 x=750;
					break;
				default:
					break;
			}
		}
		else{
			// The body falls 30 pixels per tick. From y 440 the next step gives 470, which the
			// block below clamps to 450 in the same tick.
			if(y<450) {
				fi++;
				if (fi >= 6) fi = 0;	 
				y=y+30; 		
			}
			if(y>=450) {
				fi=7;
				y=450;
				// move makes the sound, the nm.sum decrement (skipped for boss-created enemies)
				// and the 100-coin, 100-score reward happen only once.
				if(!move) {
					if(MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap, 9, 1, 0);	
					}
					if(!bosscreate)
						nm.sum--;
					MC.main.coinnum+=100;
					MC.main.scorenum+=100;
					MC.main.pui.rucoin+=100;
					m=1;			
					move=true;
				}
				t2++;
	        }	
			// A four-step jitter cycle whose moves add up to zero: (-1,+1), (+1,0), (-1,0),
			// (+1,-1), so the body never drifts from where it landed.
			switch(m){
				case 1:
					t1++;
					if(t1==2) {
						y+=1;
						x-=1;
						t1=0;
						m=2;
					}
					break;
				case 2:
					t1++;
					if(t1==4) {
						x+=1;
						t1=0;
						m=3;
					}
					break;
				case 3:
					t1++;
					if(t1==4) {
						x-=1;
						t1=0;
						m=4;
					}
					break;
				case 4:
					t1++;
					if(t1==2) {
						y-=1;
						x+=1;
						t1=0;
						m=1;
					}
					break;
			}	
		}	
	}
}
