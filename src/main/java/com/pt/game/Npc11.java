/*
 * Runs a boss that loops a rectangle: it rises to y 300, moves left to x 300, moves right to x
 * 600, sinks to y 600 and restarts from x 650. At each corner it fires two type 6 projectiles, but
 * only while the animation is on its third sprite row. On death it pays 2000 coins at once and
 * sinks.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class Npc11 extends Npc{
	public Npc11(Bitmap _im, float _x, float _y, float _vx, float _stopx, boolean _dead, boolean _discrible, int _hp) {//构造方法 初始化变量
		id=11;
		hp_max=_hp;
		hp=_hp;
		im=_im;
		x=_x;
		y=_y;
		vx=_vx;
		stopx=_stopx;
		fi=0;
        // fi wraps at 17 while alive, so entries 0 to 16 cycle rows 0, 1 and 2 for 4, 4 and 9
        // ticks; entry 17 selects row 3 for the corpse.
        fs=new int[]{0,0,0,0,1,1,1,1,2,2,2,2,2,2,2,2,2,3,3};
        pd=new int[][]{
        	{0,0,175,162},
        	{0,162,175,159},
        	{0,321,175,162},
        	{0,483,175,57},
       };
		dead=_dead;
		move =false;
		discrible=_discrible;
		m2=0;
		m1=0;
		t=0;
		tboss=0;
		mboss=0;
		t3=0;
	}
	@Override
	public void render(Canvas g,Paint p){//渲染对象（绘制对象）
	 	p.setStyle(Paint.Style.FILL);
	 	p.setAlpha(255);
	    Tools.paintImage(g, im, x, y, pd[fs[fi]][0], pd[fs[fi]][1],
	    					  pd[fs[fi]][2], pd[fs[fi]][3], p);
	    if(!dead){
		    p.setColor(Color.BLACK);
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
			if(fi>=17){
				fi=0;
			}
			switch(m1){
				case 0:		
				switch(mboss){
					case 0:
				    y-=5;
					if(y<=300){
						// fi 8 to 16 is the row 2 stretch, so a corner reached during rows 0 or 1
						// passes without shots; at fi 5, for example, nothing is fired.
						if(fi>=8&&fi<17){
						    nzm.create(6, x-10, y+50);
						    nzm.create(6, x-10, y+20);
						}
						y=300;
						mboss=1;
					}
					break;
					case 1:
				    x-=vx;
					if(x<=300){
						if(fi>=8&&fi<17){
						    nzm.create(6, x-10, y+50);
						    nzm.create(6, x-10, y+20);
					    }
						mboss=2;
					}
					break;
					case 2:
				    x+=vx;
					if(x>=600){
						if(fi>=8&&fi<17){
						    nzm.create(6, x-10, y+50);
						    nzm.create(6, x-10, y+20);
						}
						mboss=3;
					}
					break;
					case 3:
				    y+=5;
					if(y>=600){
						// Restarting from y 600 makes case 0 climb for 60 ticks at 5 per tick back
						// to 300 before the next corner.
						x=650;
						y=600;
						mboss=0;
					}
					break;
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
			// When dead it sinks 5 per tick until y 600, where NpcManager drops it. The sound
			// and reward are paid once, guarded by move.
			fi=17;
				y+=5;
			if(!move){
				if(MC.main.YxOpen){
					Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 9, 1, 0);
					}
			    nm.sum--;
			    MC.main.coinnum+=2000;
			    MC.main.scorenum+=100;
					    MC.main.pui.rucoin+=100;
			    move=true;
			}
			
			if(y>=600){
				y=600;
			}
		}
	}
}
