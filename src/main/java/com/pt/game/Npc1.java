/*
 * Drives one walking enemy per game tick. While alive, upDate either moves it left until stopx and
 * then fires projectile type 1 through NzdManager, or runs the pause and push-back modes chosen by
 * m1; render draws the current sprite frame and, while alive, a health bar. Once dead it drops to
 * the ground at y 450, pays its reward once, then idles with a small shake driven by m and t1.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class Npc1 extends Npc{
	public Npc1(Bitmap _im, float _x, float _y, float _vx, float _stopx, boolean _dead, boolean _discrible, int _hp, boolean _bosscreate) {//构造方法 初始化变量
		id=1;
		hp_max=_hp;
		hp=_hp;
		im=_im;
		x=_x;
		y=_y;
		vx=_vx;
		stopx=_stopx;
		fi=0;	
		// Frame sequence that indexes pd; while alive or falling fi cycles 0 to 5, and frame 7 is
		// the grounded corpse.
		fs = new int[]{0,1,2,3,4,5,6,7};
		// Each row holds the four values passed to Tools.paintImage for one frame; the third and
		// fourth also become w and h in upDate.
		pd = new int[][]{
				{108, -1,104,73 },
				{108, 72,104,65 },
				{108,137,94,43 },
				{108,180,87,82 },
				{108,262,87,93 },
				{108,355,87,43 },
				{108,355,87,43 },
				{108,398,93,25 },		
		};
		dead=_dead;
		move =false;
		discrible=_discrible;
		t=0;
		m2=0;
		m1=0;
		m=0;
		t2=0;
		bosscreate=_bosscreate;
	}
	@Override
	public void render(Canvas g,Paint p){//渲染对象（绘制对象）
	 	p.setStyle(Paint.Style.FILL);
	 	p.setAlpha(255);
	    Tools.paintImage(g, im, x, y, pd[fs[fi]][0], pd[fs[fi]][1],
	    					  pd[fs[fi]][2], pd[fs[fi]][3], p);
	    if(!dead){
		    p.setColor(Color.BLACK);
		    // The black bar is hp_max pixels wide and the red bar over it is hp pixels, so an npc
		    // with 25 hp shows a 25 pixel bar that shortens as hp falls.
		    g.drawRoundRect(new RectF(x,y-10,x+hp_max,y-5),2,2,p);
		    p.setColor(Color.RED);
		    g.drawRoundRect(new RectF(x,y-10,x+hp,y-5),2,2,p);
	    }
	}
	@Override
	public void upDate(NzdManager nzm,NpcManager nm,MC mc){//根据不同的条件进行转换
		w=pd[fs[fi]][2];
		h=pd[fs[fi]][3];
		if(!dead){
			fi++;
			if(fi>=6){
				fi=0;
			}
			switch(m1){
				case 0:				    
				    x-=vx;	
				    if(x<=stopx){
				    	x=stopx;
					    t++;
					    if(t%20==0){
					        nzm.create(1, x-30, y+50);	
					        t=0;
					    }
					}
					break;
				case 1:
					t3++;
					if(t3>=50){
						m1=0;
						t3=0;
					}
					break;
				case 2:
					x+=10;
					if(x>=750){
						x=750;
					}
					break;
		        case 3:
					x+=20;
					if(x>=750){
						x=750;
					}
		        	break;
			}
		}else{
			if(y<450){
				fi++;
				if(fi>=6){
					fi=0;
				}
				y+=30;
			}
			if(y>=450){
				fi=7;
				y=450;
				if(!move){
					if(MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 9, 1, 0);
					}
					if(!bosscreate){
					    nm.sum--;
					}
				    MC.main.coinnum+=100;
				    MC.main.scorenum+=100;
			    MC.main.pui.rucoin+=100;
				    // m=1 starts the four-step shake below, whose steps move x by -1, +1, -1, +1
				    // and y by +1 and -1, so the corpse returns to its resting spot each cycle.
				    m=1;
				    move=true;
				}
				t2++;
			}
			switch(m){
			    case 1:
			    	 t1++;
			    	 if(t1==2){
		                y+=1;
		                x-=1;
		                t1=0;
		                m=2;
			    	 } 
			    	break;
			    case 2:
			    	t1++;
			        if(t1==4){
			            x+=1;
			            t1=0;
			            m=3;
			        } 
			    	break;
			    case 3:
			    	t1++;
			        if(t1==4){
			            x-=1;
			            t1=0;
			            m=4;
			        } 
			    	break;
			    case 4:
			    	t1++;
			        if(t1==2){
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
