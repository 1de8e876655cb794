/*
 * A tick-driven enemy that walks left to stopx, then fires a kind-2 shot through nzm every 20
 * ticks, with m1 choosing a 50-tick pause or a push right capped at 750. On death there is no
 * fall: each tick pins it to frame 7 at y 420. The first such tick pays 150 coins, 100 score and
 * 100 rucoin and decrements nm.sum, and the m state then wobbles it.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

public class Npc4 extends Npc {
	
	public Npc4(Bitmap _im, float _x, float _y, float _vx, float _stopx, boolean _dead, boolean _discrible, int _hp)
	{
		id=4;
		hp_max=_hp;
		hp=_hp;
		im=_im;
		x=_x;
		y=_y;
		
		vx=_vx;
		stopx = _stopx;
		
		fi = 0;
		fs = new int[]{0,1,2,3,4,5,6,7};
		// Rows 3 and 4 are identical, so the 0 to 5 walk loop shows that pose for two ticks in a
		// row.
		pd = new int[][] { 
				{ 0, 0, 107, 57 }, 
				{ 0, 61, 107, 62 },
	        	{ 0, 126, 91, 67 },
	        	{ 0, 195, 107, 63 },
	        	{ 0, 195, 107, 63 },
	        	{ 0, 262, 99, 62 },
	        	{ 0, 262, 99, 62 },
	        	{ 7, 341, 86, 21 }};
		
		dead=_dead;
		move = false;
		discrible=_discrible;
        t=0;
        m2=0;
        m1=0;
        m=0;
        t2=0;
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
						nzm.create(2, x - 30, y + 10);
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
		
		fi=7;
		// y is reset to 420 every tick, so the wobble's y step lasts only until the next call,
		// while its x steps carry over.
		y=420;
			if (!this.move) {
				
				// This is guarded by move, so the count and the rewards are applied on the first
				// dead tick only.
				nm.sum--;				
				
				MC.main.coinnum += 150;
				MC.main.scorenum +=100;				
				MC.main.pui.rucoin += 100;

				m = 1;
				move = true;
			}
			t2++;
		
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
