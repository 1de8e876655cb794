/*
 * Runs a boss that alternates walking and hovering phases through mboss 0 to 3. Walking phases
 * move it left to x 300 while firing type 3 projectiles. Hovering phases drift it right to x 600
 * while it moves down to y 320 or up to y 100, spawn four minions through NpcManager and heal it.
 * On death it falls to y 390 and pays 3000 coins once.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class Npc12 extends Npc{
	public Npc12(Bitmap _im, float _x, float _y, float _vx, float _stopx, boolean _dead, boolean _discrible, int _hp) {//构造方法 初始化变量
		id=12;
		hp_max=_hp;
		hp=_hp;
		im=_im;
		x=_x;
		y=_y;
		vx=_vx;
		stopx=_stopx;
		fi=0;
        // Each row lasts three ticks: walking uses fi 0 to 8 (rows 0 to 2), hovering uses fi 9 to
        // 17 (rows 3 to 5), and fi 18 gives row 6 for the corpse.
        fs=new int[]{0,0,0,1,1,1,2,2,2,3,3,3,4,4,4,5,5,5,6,6,6};
        pd=new int[][]{
        	{0,0,220,135},
        	{0,135,220,142},
        	{0,277,220,195},
        	{220,2,201,137},
        	{220,144,201,140},
        	{220,286,201,140},
        	{3,472,217,75},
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
			switch(m1){
				case 0:		
				switch(mboss){
					case 0:
					fi++;
			if(fi>=9){
				fi=0;
			}
				    x-=vx;
					// This shot fires only if x lands exactly on 400: starting at 800 with vx 10
					// it fires after 40 ticks, while vx 30 from 800 steps over it.
					if(x==400){
						nzm.create(3, x-30, y+50);
					}
					if(x<=300){
						nzm.create(3, x-30, y+50);
						x=300;
						fi=9;
						mboss=1;
					}
					break;
					case 1:
				    x+=vx;
					if(x>=600){
						x=600;
					}
					y+=5;
					if(y>=320){
						y=320;
					}
					// tboss counts ticks in the hover. At 10, 20, 30 and 40 it spawns minion types
					// 0 to 3 beside the boss with 25 hp and the last argument true, and at 50 it
					// resets fi and returns to walking.
					tboss++;
					fi++;
			if(fi>=18){
				fi=9;
			}
					if(tboss==10){
						nm.create(0, x-30, y, 10, 170, false, false,25,true);
					}
					if(tboss==20){
						nm.create(1, x-30, y, 10, 170, false, false,25,true);
					}
					if(tboss==30){
						// The heal adds 10 but is capped at 150, so hp 145 becomes 150.
						hp+=10;
						if(hp>=150){
							hp=150;
						}
						nm.create(2, x-30, y, 10, 170, false, false,25,true);
					}
					if(tboss==40){
						nm.create(3, x-30, y, 10, 170, false, false,25,true);
					}
					if(tboss>=50){
						fi=0;
						mboss=2;
						tboss=0;
					}
					break;
					case 2:
					fi++;
			if(fi>=9){
				fi=0;
			}
				    x-=vx;
					if(x==400){
						nzm.create(3, x-30, y+50);
					}
					if(x<=300){
						nzm.create(3, x-30, y+50);
						x=300;
						fi=9;
						mboss=3;
					}
					break;
					case 3:
				    x+=vx;
					if(x>=600){
						x=600;
					}
					y-=5;
					if(y<=100){
						y=100;
					}
					tboss++;
					fi++;
			if(fi>=18){
				fi=9;
			}
					if(tboss==10){
						hp+=10;
						if(hp>=150){
							hp=150;
						}
						nm.create(0, x-30, y, 10, 170, false, false,25,true);
					}
					if(tboss==20){
						nm.create(1, x-30, y, 10, 170, false, false,25,true);
					}
					if(tboss==30){
						nm.create(2, x-30, y, 10, 170, false, false,25,true);
					}
					if(tboss==40){
						nm.create(3, x-30, y, 10, 170, false, false,25,true);
					}
					if(tboss>=50){
						fi=0;
						mboss=0;
						tboss=0;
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
				fi=18;
			if(y<390){
					y+=30;
			}
			if(y>=390){
				y=390;
				if(!move){
					if(MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 9, 1, 0);
					}
				    nm.sum--;
				    MC.main.coinnum+=3000;
				    MC.main.scorenum+=100;
			    MC.main.pui.rucoin+=100;
				    move=true;
				}
			}
				
		}
	}
}
