/*
 * Drives one enemy drawn from the im column at left 111. While alive it walks left by vx to stopx,
 * then every 20 ticks has nzm create a kind-3 shot 30 left of x and 10 below y; m1 set to 1 pauses
 * it for 50 ticks, and 2 or 3 push it right by 10 or 20, to at most 750. Once dead it is held at y
 * 420 on frame 7, rewarded once, then wobbled by the m cycle.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

public class Npc5 extends Npc {
	
	public Npc5(Bitmap _im, float _x, float _y, float _vx, float _stopx, boolean _dead, boolean _discrible, int _hp)
	{
		id=5;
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
				{ 111, 0, 100, 58 }, 
				{ 111, 60, 93, 61 },
	        	{ 111, 124, 92, 60 },
	        	{ 111, 188, 96, 57 },
	        	{ 111, 188, 96, 57 },
	        	{ 111, 249, 99, 56 },
	        	{ 111, 249, 99, 56 },
	        	{ 117, 308, 83, 25 }};
		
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
		
		// fs is the identity mapping here, so fi picks the pd row directly.
		Tools.paintImage(g, im, x, y, pd[fs[fi]][0], pd[fs[fi]][1], pd[fs[fi]][2], pd[fs[fi]][3], paint);		
		if (!dead) {
			paint.setColor(Color.BLACK);
			// The bar widths are hp_max and hp in pixels, so a full-health enemy shows no black.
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
				// x is clamped so that a large vx cannot carry it past stopx.
				if (x <= stopx) {
					x = stopx;				
					t++;
					if (t % 20 == 0) {
						nzm.create(3, x - 30, y + 10);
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
		
		// There is no fall animation: the grounded frame and y are applied from the first dead
		// tick.
		fi=7;
		y=420;
			if (!this.move) {
				
				nm.sum--;				
				
				// It pays 150 coins but only 100 score and 100 rucoin.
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
