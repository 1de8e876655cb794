/*
 * Moves, fires and draws one enemy whose frames sit in im at left 309. While alive it walks left
 * to stopx, clamps there and every 20 ticks asks nzm for a kind-1 shot; m1 values 1 to 3 give a
 * 50-tick pause or a rightward push capped at x 750. After death it drops 30 per tick to y 450,
 * credits coins and score once, then loops a small wobble driven by m and t1.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

public class Npc3 extends Npc {
	
	public Npc3(Bitmap _im, float _x, float _y, float _vx, float _stopx, boolean _dead, boolean _discrible, int _hp, boolean _bosscreate)
	{
		id=3;
		hp_max=_hp;
		hp=_hp;
		im=_im;
		x=_x;
		y=_y;
		
		vx=_vx;
		stopx = _stopx;
		
		fi = 0;
		fs = new int[]{0,1,2,3,4,5,6,7};
		// Each row is {left, top, width, height} in im, chosen through fs[fi]; fi loops 0 to 5
		// while the enemy walks or falls and is pinned to 7 on the ground.
		pd = new int[][] { 
				{ 309, -1, 80, 62 }, //0
				{ 309, 61, 82, 52 }, //1
	        	{ 309, 113, 88, 44 },   //2
	        	{ 309, 157, 81, 76 },//3
	        	{ 309, 233, 83, 65 },//4
	        	{ 309, 298, 81, 84 },//5
	        	{ 309, 382, 81, 65 },//6
	        	{ 309, 447, 94, 26 }};//7
		
		dead=_dead;
		move = false;
		discrible=_discrible;
        t=0;
        m2=0;
        m1=0;
        m=0;
        t2=0;
        bosscreate= _bosscreate;
	}
	
	@Override
	public void render(Canvas g,Paint paint){
		
		
		paint.setStyle(Style.FILL);
		paint.setAlpha(255);		
		
		Tools.paintImage(g, im, x, y, pd[fs[fi]][0], pd[fs[fi]][1], pd[fs[fi]][2], pd[fs[fi]][3], paint);		
		if (!dead) {
			paint.setColor(Color.BLACK);
			g.drawRoundRect(new RectF(x, y - 10, x + hp_max, y - 5), 2, 2,
					paint);
			paint.setColor(Color.RED);
			g.drawRoundRect(new RectF(x, y - 10, x + hp, y - 5), 2, 2,
					paint);			
		}
		
	}
	
	 
@Override
public void upDate(NzdManager nzm,NpcManager nm,MC mc){
	
	// These are read before fi advances, so w and h describe the frame that render last drew.
	w = pd[fs[fi]][2]; 
	h = pd[fs[fi]][3]; 
		if (!dead) {
			switch (m1) {
			case 0:    // run to stopx,then shoot   
				x -= vx;				
				if (x <= stopx) {
					x = stopx;				
					t++;
					if (t % 20 == 0) {
						// The shot starts 30 left of x and 50 below y.
						nzm.create(1, x - 30, y + 50);
						t = 0;
					}
				}
				break;
			case 1:        // pause, then resume
				
				t3++;
				if (t3 >= 50) {
					m1 = 0;
					t3=0;
				}
				break;
			case 2:
				x += 10;
				if (x >= 750) {
					x = 750;
				}
				break;
			case 3:
				x += 20;
				if (x >= 750) {
					x = 750;
				}
				break;
			default:
				break;						
			}						
			fi = fi + 1;
			if (fi >= 6) {
				fi = 0;
			}
			
	   }else {
		
		if (y <450) {
			fi++;
			if (fi >= 6) {
				fi = 0;
			}			
			y += 30;			
		}

		if (y >= 450) {
			fi = 7;
			y = 450;
			if (!this.move) {
				if (MC.main.YxOpen) {
					Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 9, 1, 0);
				} 
				if (bosscreate) {
				}else {
					nm.sum--;					
				}
				MC.main.coinnum += 100;
				MC.main.scorenum +=100;				
				MC.main.pui.rucoin += 100;

				m = 1;
				move = true;
			}
			t2++;
		}
		
		switch (m) {
		case 0:
		break;
		case 1:
			t1++;
			// The wobble steps last 2, 4, 4 and 2 ticks and shift x by -1, +1, -1, +1 and y by +1
			// then -1, so every 12 ticks it returns to the landing point.
			if (t1 == 2) {				
				y += 1;
				x -=1;
				t1 = 0;
				m = 2;
			}
			break;
		case 2:
			t1++;
			if (t1 == 4) {
				x += 1;
				t1 = 0;
				m = 3;
			}
			break;
		case 3:
			t1++;
			if (t1 == 4) {				
				x -= 1;
				t1 = 0;
				m = 4;
			}
			break;
		case 4:
			t1++;
			if (t1 == 2) {				
				y -= 1;
				x +=1;
				t1 = 0;
				m = 1;
			}
			break;
		}
		
	}
	
	}
}
