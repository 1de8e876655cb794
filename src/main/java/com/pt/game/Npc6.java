/*
 * Runs a flying enemy one tick at a time. While it is alive and m1 is 0, it drifts left by vx
 * every tick along a looping dip-and-climb path kept in m and t1; m1 of 1 pauses it for 50 ticks,
 * and 2 or 3 push it right to at most 750. Once dead it stays where it is and plays a death
 * animation through fs driven by m4, then holds the last frame.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

public class Npc6 extends Npc {
    
    public Npc6(Bitmap _im, float _x, float _y, float _vx, float _stopx,boolean _dead,boolean _discrible,int _hp)
    {
    	id=6;
    	
    	hp_max=_hp;
    	hp=_hp;
    	
    	
    	im=_im;
    	x=_x;
    	y=_y;
    	
    	vx=_vx;
        stopx = _stopx;
    	
    	fi=0; 
    	// Indexes 7 to 9 all map to row 7, so the death sequence lingers three ticks on that pose
    	// before reaching row 8.
    	fs = new int[]{0,1,2,3,4,5,6,7,7,7,8};
    	pd = new int[][] { 
            	{ 0, 0, 93, 77 }, 
            	{ 0, 77, 93, 56 },
            	{ 0, 133, 79, 47 },
            	{ 0, 180, 93, 75 },
            	{ 0, 255, 82, 83 },
            	{ 0, 338, 89, 33 },
            	{ 0, 371, 90, 30 },
            	{ 0, 405, 90, 79 },
            	{ 0, 482, 96, 94 } };
    	dead=_dead;
    	move = false;
    	discrible=_discrible;
    	m2=0;
    	m1=0;
    	m=0;
    	t1=0;
    	t=0;
    	m4=0;
    	t2=0;
    	t3=0;
    	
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
    public void upDate(NzdManager nzm,NpcManager nm,MC mc)
    {
    	
    	w = pd[fs[fi]][2]; 
		h = pd[fs[fi]][3]; 
    	if (!dead) { 
    		switch(m1) { 
    		case 0: //普通状态
    			
    			 	switch (m) { 
                       // One loop of states 1, 2 and 3 lasts 20+5+10 = 35 ticks and moves y by
                       // +200 and then -150, ending 50 lower each loop; state 0 is a 5-tick
                       // lead-in that runs only at the start or after a pause.
                       case 0: 
		                    t1++; 
		                    x -= vx; 
		                    if (t1 == 5) { 
		                              m = 1; 
		                              t1 = 0; 
		                              } 
		                    break; 
		              case 1: 
		                            t1++; 
		                            x -= vx; 
		                            y +=10; 
		                          if (t1 == 20) {
		                              m = 2;
		                              t1 = 0;
		                          }
		                          break;
		               case 2:
		                              t1++;
		                               x -= vx;
		                          if (t1 == 5) {
		                              m = 3;
		                              t1 = 0;
		                          }
		                          break;
		                 case 3:
		                  t1++;
		          x -= vx; 
		          y -=15;
                 if (t1 == 10) {
                     m = 1;
                     t1 = 0;
                 }
                 break;
		        }
    			
    			break;  
    		case 1:// pause, then restart the normal movement
                 	t3++;
                 	if (t3>=50)
                 	{
                 		m1=0;
                 		// Resetting m and t1 restarts the path from its lead-in rather than
                 		// mid-dip.
                 		t1=0;
                 		m=0;
                 		t3=0;
                 	}        			
    			break;
    		case 2:
    			x+=10;
    			if (x>=750)
    				x=750;
    			break;
    		case 3://加速
    			x+=20;
    			if (x>=750)
    				x=750;
    			break; 
    			default:
    			break;    			         			
    		}
    		
    		fi=fi+1;
    		// The alive frames loop over rows 0 to 3 only.
    		if (fi>=4) {
    		      fi=0;
    			}
    		
    	}
    	else{
    		// With m4 at 0, fi jumps to 5. With m4 at 1, fi steps through 6, 7, 8, 9 and 10 over
    		// the next ticks; when it reaches 11 it is clamped to 10 and m4 becomes 2, freezing on
    		// fs[10], which is row 8.
    		switch (m4) {
			case 0:
				    fi=5;
				    m4 = 1;				    
				break;
			case 1:
                fi=fi+1;
    			if (fi>=11) {
					fi=10;
					m4 = 2;
				}																						
				break;
			default:
				break;
			}					
    	}   	 	    	
     }
}
