/*
 * Runs a boss that flies a fixed ten-step route: mboss advances each time x or y passes a
 * threshold, firing two type 5 projectiles at most stops and diving off the bottom or top before
 * reappearing at x 800. m1 selects either this route or the pause and push-back modes. render
 * draws the frame and health bar, and death drops the boss to y 450 with a 1500 coin reward.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class Npc10 extends Npc{
	public Npc10(Bitmap _im, float _x, float _y, float _vx, float _stopx, boolean _dead, boolean _discrible, int _hp) {//构造方法 初始化变量
		id=10;
		hp_max=_hp;
		hp=_hp;
		im=_im;
		x=_x;
		y=_y;
		vx=_vx;
		stopx=_stopx;
		fi=0;
        // Each pd row is shown for two ticks; fi wraps at 8 while alive, so rows 0 to 3 animate,
        // and fi 8 selects row 4 for the corpse.
        fs=new int[]{0,0,1,1,2,2,3,3,4,4};
        pd=new int[][]{
        	{0,0,142,123},
        	{0,123,142,89},
        	{0,212,142,71},
        	{0,283,142,134},
        	{0,417,142,41},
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
			if(fi>=8){
				fi=0;
			}
			switch(m1){
				case 0:		
				switch(mboss){
					case 0:
				    x-=vx;
					if(x<=600){
						nzm.create(5, x-30, y+50);
						nzm.create(5, x-30, y+10);
						// Advancing mboss in the same tick makes each threshold fire only once;
						// the two shots leave 40 pixels apart vertically.
						mboss=1;
					}
					break;
					case 1:
				    x-=vx;
				    y+=5;
					if(x<=400){
						nzm.create(5, x-30, y+50);
						nzm.create(5, x-30, y+10);
						mboss=2;
					}
					break;
					case 2:
				    x-=vx;
					if(x<=300){
						nzm.create(5, x-30, y+50);
						nzm.create(5, x-30, y+10);
						mboss=3;
					}
					break;
					case 3:
				    x-=vx;
				    y-=5;
					if(x<=200){
						nzm.create(5, x-30, y+50);
						nzm.create(5, x-30, y+10);
						mboss=4;
					}
					break;
				    case 4:
				    x-=vx;
				    y+=10;
					if(y>600){
						// After diving below y 600 it re-enters from the right at mid height; case
						// 9 does the same from the top, restarting the route at y 50.
						x=800;
						y=320;
						mboss=5;
					}
				    break;
					case 5:
				    x-=vx;
					if(x<=600){
						nzm.create(5, x-30, y+50);
						nzm.create(5, x-30, y+10);
						mboss=6;
					}
					break;
					case 6:
				    x-=vx;
				    y-=5;
					if(x<=400){
						nzm.create(5, x-30, y+50);
						nzm.create(5, x-30, y+10);
						mboss=7;
					}
					break;
					case 7:
				    x-=vx;
					if(x<=300){
						mboss=8;
					}
					break;
					case 8:
				    x-=vx;
				    y+=5;
					if(x<=200){
						nzm.create(5, x-30, y+50);
						nzm.create(5, x-30, y+10);
						mboss=9;
					}
					break;
					case 9:
				    x-=vx;
				    y-=10;
					if(y<-120){
						x=800;
						y=50;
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
			if(y<450){
				fi++;
				if(fi>=8){
					fi=0;
				}
				y+=30;
			}
			if(y>=450){
				fi=8;
				y=450;
				if(!move){
					if(MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 9, 1, 0);
					}
				    // Paid once because move is then set; unlike Npc1, the count drops for every
				    // kill.
				    nm.sum--;
				    MC.main.coinnum+=1500;
				    MC.main.scorenum+=100;
			    MC.main.pui.rucoin+=100;
				    move=true;
				}
			}
		}
	}
}
