/*
 * Runs one enemy per tick: upDate moves and animates it, and render draws the frame that fs[fi]
 * selects, plus a health bar while it is alive. While alive it walks left to stopx and then fires
 * a kind-0 shot through nzm every 20 ticks; m1 switches it to a 50-tick pause or to a push right
 * capped at 750. Once dead it falls 30 a tick to y 450, pays its reward into MC.main once and then
 * wobbles in place.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

public class Npc2 extends Npc {
	
	public Npc2(Bitmap _im, float _x, float _y, float _vx, float _stopx, boolean _dead, boolean _discrible, int _hp, boolean _bosscreate)
	{
		id=2;
		hp_max=_hp;
		hp=_hp;
		im=_im;
		x=_x;
		y=_y;
		
		vx=_vx;
		stopx = _stopx;
		
		fi = 0;
		fs = new int[]{0,1,2,3,4,5,6,7};
		pd = new int[][] { 
				{ 213, -1, 93, 77 }, 
				{ 213, 76, 96, 52 },
	        	{ 213, 128, 87, 41 },
	        	{ 213, 169, 81, 80 },
	        	{ 213, 249, 71, 86 },
	        	{ 213, 335, 88, 45 },
	        	{ 213, 380, 96, 64 },
	        	{ 213, 445, 94, 23 }};
		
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
			// The black bar is hp_max pixels wide and the red bar hp pixels, so hp 30 of 60 fills
			// half of it.
			g.drawRoundRect(new RectF(x, y - 10, x + hp_max, y - 5), 2, 2,
					paint);
			paint.setColor(Color.RED);
			g.drawRoundRect(new RectF(x, y - 10, x + hp, y - 5), 2, 2,
					paint);			
		}
		
	}
	
	 
@Override
public void upDate(NzdManager nzm,NpcManager nm,MC mc){
	
	w = pd[fs[fi]][2]; 
	h = pd[fs[fi]][3]; 
		if (!dead) {
			switch (m1) {
			case 0:    // run to stopx,then shoot   
				x -= vx;				
				if (x <= stopx) {
					x = stopx;				
					t++;
					// t counts only after arrival, so the first shot comes 20 ticks after reaching
					// stopx and appears 30 left of x and 20 below y.
					if (t % 20 == 0) {
						nzm.create(0, x - 30, y + 20);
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

		// This also runs on the tick the fall crosses 450: y 430 plus 30 is 460, which is clamped
		// back to 450 in the same call.
		if (y >= 450) {
			fi = 7;
			y = 450;
			// move makes the sound, the nm.sum decrement and the 100-point rewards happen once;
			// enemies made with bosscreate leave nm.sum alone.
			if (!this.move) {
				if (MC.main.YxOpen) {
					Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 9, 1, 0);
				} 
				if (!bosscreate) {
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
