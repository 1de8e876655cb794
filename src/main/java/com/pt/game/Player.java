/*
 * Holds the turret's aim, charge and skill-cooldown state and draws the turret and a row of seven
 * skill buttons. TouchDown records the press point and starts the base animation. TouchMove sets
 * the aim angle from the touch and picks a charge level from the drag distance. TouchUp fires a
 * projectile through PzdManager and triggers any skill whose button the release lands on, which
 * starts that skill's cooldown. upDate then counts each cooldown down frame by frame, and render
 * shows the remaining frames; shared settings, food count and achievement flags are read and
 * written through MC.main.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Player {//炮台
	
	float jl_y = 0;//记录屏幕触碰点Y值
	float jl_x = 0;//记录屏幕触碰点X值
	/**
	 * Degrees, clamped to [-90, 90] by TouchMove; used both as the barrel's rotation and as the
	 * launch angle passed to pm.create.
	 */
	float a = 0;//瞄准角度

	float j_v = 0;//发射速度
	float j_va = 0;//发射角速度
	/**
	 * Charge level 0..3 from TouchMove; selects the barrel frame (76 px per frame), and TouchUp
	 * fires only when it is above 0.
	 */
	int fi1 = 0;//发射级别
	/**
	 * Set to 1 by TouchDown and 0 by TouchUp; while 1, upDate advances fi every frame.
	 */
	int fi_m = 0;
	int fi = 0;
	int zdt = 0;
	/**
	 * Frame columns of the base sprite, 60 px each; fi indexes this array.
	 */
	int fs[] = {0,1,2,3,4};
	/**
	 * Flips between 0 and 1 every upDate.
	 */
	int lq_t = 0;//闪烁
	/**
	 * Armed by the fifth button (dujian) or the fourth (yunjian); the next charged release
	 * consumes the flag and fires projectile type 2 or 1 instead of type 0.
	 */
	boolean dujian = false;
	boolean yunjian = false;

	int fengbs,huobs,bingbs;
	//技能及其恢复
	int fii0 = 0;//是否解锁
	int fii1 = 0;
	int fii2 = 0;
	int fii3 = 0;
	int fii4 = 0;
	int fii5 = 0;
	int fii6 = 0;
	/**
	 * For buttons 0..5, 1 means ready and 0 means cooling down; through fs1 it also selects the
	 * button frame, 0 or 54 px.
	 */
	int fiii0 = 0;//是否进入冷却
	int fiii1 = 0;
	int fiii2 = 0;
	int fiii3 = 0;
	int fiii4 = 0;
	int fiii5 = 0;
	int fiii6 = 0;
	/**
	 * Cooldown length in frames; button 0 waits 500 and buttons 1..5 wait 400, while the
	 * normal-shot lockout uses a fixed 4.
	 */
	int fii0t = 500; //冷却时间/帧
	int fii1t = 400;
	int fii2t = 400;
	int fii3t = 400;
	int fii4t = 400;
	int fii5t = 400;
	/**
	 * Frames left in each cooldown, drawn as text under the button.
	 */
	int ttt0;
	int ttt1;
	int ttt2;
	int ttt3;
	int ttt4;
	int ttt5;
	int ttt6;
	/**
	 * Use counts per skill; they are compared with 1 and with 10 or 20 to award achievements.
	 */
	int fengcs = 0;
	int huocs = 0;
	int bingcs = 0;
	int diancs = 0;
	/**
	 * True while a cooldown runs; TouchUp sets it and upDate clears it when the count completes.
	 */
	boolean restore0 = false;	
	boolean restore1 = false;
	boolean restore2 = false;
	boolean restore3 = false;
	boolean restore4 = false;
	boolean restore5 = false;
	boolean restore6 = false;
	/**
	 * Frames elapsed in the current cooldown; 0 means the next upDate starts a fresh countdown.
	 */
	int tt0 = 0;
	int tt1 = 0;
	int tt2 = 0;
	int tt3 = 0;
	int tt4 = 0;
	int tt5 = 0;
	int tt6 = 0;
	int jiantime,fengtime,dutime,yuntime,huotime,bingtime,sdtime;
	
	/**
	 * Index 0 is the base, 1 the barrel, and 2..8 the seven buttons from left to right.
	 */
	Bitmap im[];
	
	public Player(){
		
		im = new Bitmap[9];
		im[0] = Tools.CreateBitmap(R.drawable.pl);
		im[1] = Tools.CreateBitmap(R.drawable.gj);
		im[2] = Tools.CreateBitmap(R.drawable.sd);
		im[3] = Tools.CreateBitmap(R.drawable.bing);
		im[4] = Tools.CreateBitmap(R.drawable.huo);
		im[5] = Tools.CreateBitmap(R.drawable.yun);
		im[6] = Tools.CreateBitmap(R.drawable.du);
		im[7] = Tools.CreateBitmap(R.drawable.feng);
		im[8] = Tools.CreateBitmap(R.drawable.jian);
	}
	
	public void render(Canvas canvas,Paint paint){
		
		//绘制程序
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		Tools.paintImage(canvas, im[0], 65, 278, fs[fi]*60, 0, 60, 50, paint);
		// Barrel pivots at (120, 301), the same point pm.create uses as the projectile origin.
		Tools.DrawImagEffect(canvas, im[1], 120, 301, 76*fi1, 0.0f, 76, 48, 1f, 1f, a, 0.0f, paint);

		//绘制技能栏
		paint.setAlpha(200);
		// Buttons are 54 px squares at x = 50 + 64·i; fs1 maps the ready flag to frame 0 or 1.
		Tools.paintImage(canvas, im[2], 50, 425, 54*fs1[0][fiii0], 0, 54, 54, paint);
		Tools.paintImage(canvas, im[3], 114, 425, 54*fs1[1][fiii1], 0, 54, 54, paint);
		Tools.paintImage(canvas, im[4], 178, 425, 54*fs1[2][fiii2], 0, 54, 54, paint);
		Tools.paintImage(canvas, im[5], 242, 425, 54*fs1[3][fiii3], 0, 54, 54, paint);
		Tools.paintImage(canvas, im[6], 306, 425, 54*fs1[4][fiii4], 0, 54, 54, paint);
		Tools.paintImage(canvas, im[7], 370, 425, 54*fs1[5][fiii5], 0, 54, 54, paint);
		Tools.paintImage(canvas, im[8], 434, 425, 54*fs1[6][fiii6], 0, 54, 54, paint);
		
		//绘制技能倒计时
		if(restore0){
			if(lq_t == 0){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt0, 57, 460, paint);
			}
			if(lq_t == 1){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt0, 57, 460, paint);
			}
		};
		if(restore1){
			if(lq_t == 0){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt1, 121, 460, paint);
			}
			if(lq_t == 1){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt1, 121, 460, paint);
			}
		};
		if(restore2){
			if(lq_t == 0){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt2, 185, 460, paint);
			}
			if(lq_t == 1){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt2, 185, 460, paint);
			}
		};
		if(restore3){
			if(lq_t == 0){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt3, 250, 460, paint);
			}
			if(lq_t == 1){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt3, 250, 460, paint);
			}
		};
		if(restore4){
			if(lq_t == 0){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt4, 313, 460, paint);
			}
			if(lq_t == 1){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt4, 313, 460, paint);
			}
		};
		if(restore5){
			if(lq_t == 0){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt5, 377, 460, paint);
			}
			if(lq_t == 1){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt5, 377, 460, paint);
			}
		};
		if(restore6){
			if(lq_t == 0){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt6, 451, 460, paint);
			}
			if(lq_t == 1){
	        	paint.setColor(0xFFFFFFFF);
	    		paint.setTextSize(20);
	    		canvas.drawText(""+ttt6, 451, 460, paint);
			}
		};
	}
	
	public void upDate(){
		
		//动作执行程序在这里
		switch (this.fi_m) {
		case 0:

			break;
		case 1:
			this.fi +=1;
			if(this.fi>=this.fs.length){
				this.fi = 0;
			}
			break;
		}
		
		//技能恢复
		if(restore0){
			fiii0 = 0;
			if(tt0 == 0){
				ttt0 = fii0t;
			}
			tt0 +=1;
			ttt0 -=1;
			if(tt0 >= fii0t){
				fiii0 = 1;
				ttt0 = fii0t;
				tt0 = 0;
				restore0 =false;
			}
		}
		// Example: with fii1t 400, after one frame tt1 = 1 and ttt1 = 399; on the 400th frame tt1
		// = 400 marks the skill ready and resets both counters.
		if(restore1){
			fiii1 = 0;
			if(tt1 == 0){
				ttt1 = fii1t;
			}
			tt1 +=1;
			ttt1 -=1;
			if(tt1 >= fii1t){
				fiii1 = 1;
				ttt1 = fii1t;
				tt1 = 0;
				restore1 =false;
			}
		}
		if(restore2){
			fiii2 = 0;
			if(tt2 == 0){
				ttt2 = fii2t;
			}
			tt2 +=1;
			ttt2 -=1;
			if(tt2 >= fii2t){
				fiii2 = 1;
				ttt2 = fii2t;
				tt2 = 0;
				restore2 =false;
			}
		}
		if(restore3){
			fiii3 = 0;
			if(tt3 == 0){
				ttt3 = fii3t;
			}
			tt3 +=1;
			ttt3 -=1;
			if(tt3 >= fii3t){
				fiii3 = 1;
				ttt3 = fii3t;
				tt3 = 0;
				restore3 =false;
			}
		}
		if(restore4){
			fiii4 = 0;
			if(tt4 == 0){
				ttt4 = fii4t;
			}
			tt4 +=1;
			ttt4 -=1;
			if(tt4 >= fii4t){
				fiii4 = 1;
				ttt4 = fii4t;
				tt4 = 0;
				restore4 =false;
			}
		}
		if(restore5){
			fiii5 = 0;
			if(tt5 == 0){
				ttt5 = fii5t;
			}
			tt5 +=1;
			ttt5 -=1;
			if(tt5 >= fii5t){
				fiii5 = 1;
				ttt5 = fii5t;
				tt5 = 0;
				restore5 =false;
			}
		}
		// The ready flag runs the other way here: fiii6 is 1 during the 4-frame lockout and 0
		// afterward, which TouchUp requires before the next normal shot.
		if(restore6){
			fiii6 = 1;
			if(tt6 == 0){
				ttt6 = 4;
			}
			tt6 +=1;
			ttt6 -=1;
			if(tt6 >= 4){
				fiii6 = 0;
				ttt6 = 4;
				tt6 = 0;
				restore6 =false;
			}
		}
		
		//计时工具
		lq_t +=1;
		if(lq_t>=2){
			lq_t = 0;
		}
		
	}
	
	/**
	 * The press point becomes the drag origin that TouchMove measures charge distance from.
	 */
	public void TouchDown(float x,float y,MC mc){

		jl_x=x;
		jl_y=y;
		fi_m = 1;

		//播放技能按钮声音
		if (x>50 && x<104 && y>425 && y<479){ 
			if(MC.main.YxOpen == true)
			Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
		}
		if (x>114 && x<168 && y>425 && y<479){
			if(MC.main.YxOpen == true)
		    Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
		}
		if (x>178 && x<232 && y>425 && y<479){
			if(MC.main.YxOpen == true)
		    Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
		}
		if (x>242 && x<296 && y>425 && y<479){
			if(MC.main.YxOpen == true)
		    Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
		}
		if (x>306 && x<360 && y>425 && y<479){
			if(MC.main.YxOpen == true)
		    Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
		}
		if (x>370 && x<424 && y>425 && y<479){
			if(MC.main.YxOpen == true)
		    Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
		}
		
		//播放暂停按钮声音
		if (x>771 && x<800 && y>0 && y<30){ 
			if(MC.main.YxOpen == true)
			Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
		}

	}
	
	public void TouchUp(float x,float y,MC mc,PzdManager pm,BsManager bsm,CJManager cjm){
		
		// Clears the drag origin and stops the base animation before the shot is handled.
		jl_x=0;
		jl_y=0;
		fi = 0;
		fi_m = 0;
		
		//炮台发射与特殊发射
		if(fi1>0){
			if(this.yunjian){
				this.dujian = false;
				if(MC.main.YxOpen == true)
				Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,1,1,0);
				if(MC.main.foodnum > 0){
					pm.create(1,120,301,0,0,j_v,a,j_va,0);
				}
				this.yunjian = false;
			}else if(this.dujian){
				this.yunjian = false;
				if(MC.main.YxOpen == true)
				Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,1,1,0);
				if(MC.main.foodnum > 0){
					pm.create(2,120,301,0,0,j_v,a,j_va,0);
				}
				this.dujian = false;
			}else if(fii6 == 0 && fiii6 == 0){
				if(MC.main.YxOpen == true)
				Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,1,1,0);
				if(MC.main.foodnum > 0){
					pm.create(0,120,301,0,0,j_v,a,j_va,0);
				}
				restore6 = true;
			}
		}
		// Charge is cleared so a later tap without a drag does not fire.
		fi1 = 0;
		j_va = 0;
		j_v = 0;
		
		//技能释放
		if (x>50 && x<104 && y>425 && y<479 && fii0 == 1 && fiii0 == 1){ 
			if(MC.main.YxOpen == true)
			Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,6,1,0);
			diancs +=1;
			
			//秒击成就
			if(MC.main.fui.bcj[9]==0 && diancs == 1){
				cjm.create(9, 580, 50);
				MC.main.fui.bcj[9]=1;
				MC.main.pui.bcj1[9]=1;
			}
			if(MC.main.fui.bcj[10]==0 && diancs == 10){
				cjm.create(10, 580, 50);
				MC.main.fui.bcj[10]=1;
				MC.main.pui.bcj1[10]=1;
			}
			
			//技能释放
			if(MC.main.foodnum > 0){
				bsm.create(3, 100, 0f, 0);
				bsm.create(3, 200, 0f, 2);
				bsm.create(3, 300, 0f, 3);
			}
			restore0 = true;
		}
		//冰霜
		if (x>114 && x<168 && y>425 && y<479 && fii1 == 1 && fiii1 == 1){
			if(MC.main.YxOpen == true)
			Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,5,1,0);
			bingcs +=1;
			
			//冻结领主与小冰雹成就
			if(MC.main.fui.bcj[3]==0 && bingcs == 1){
				cjm.create(3, 580, 50);
				MC.main.fui.bcj[3]=1;
				MC.main.pui.bcj1[3]=1;
			}
			if(MC.main.fui.bcj[8]==0 && bingcs == 20){
				cjm.create(8, 580, 50);
				MC.main.fui.bcj[8]=1;
				MC.main.pui.bcj1[8]=1;
			}
			
			//技能释放
			if(MC.main.foodnum > 0){
				// bingbs picks one of two five-effect patterns; any other value spawns nothing,
				// but the cooldown still starts.
				switch (bingbs) {
				case 0:
					bsm.create(2, 100, 50f, 1);
					bsm.create(2, 250, 70f, 0);
					bsm.create(2, 400, 90f, 1);
					bsm.create(2, 550, 70f, 0);
					bsm.create(2, 700, 50f, 1);
					break;
				case 1:
					bsm.create(2, 100, 10f, 3);
					bsm.create(2, 250, 30f, 2);
					bsm.create(2, 400, 50f, 3);
					bsm.create(2, 550, 30f, 2);
					bsm.create(2, 700, 10f, 3);
					break;
				}
			}
			restore1 = true;
		}
		//火焰
		if (x>178 && x<232 && y>425 && y<479 && fii2 == 1 && fiii2 == 1){
			if(MC.main.YxOpen == true)
			Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,4,1,0);
			huocs +=1;
			
			if(MC.main.fui.bcj[2]==0 && huocs == 1){
				cjm.create(2, 580, 50);
				MC.main.fui.bcj[2]=1;
				MC.main.pui.bcj1[2]=1;
			}
			if(MC.main.fui.bcj[7]==0 && huocs == 20){
				cjm.create(7, 580, 50);
				MC.main.fui.bcj[7]=1;
				MC.main.pui.bcj1[7]=1;
			}
			
			//技能释放
			if(MC.main.foodnum > 0){
				switch (huobs) {
				case 0:
					bsm.create(1, 50, 50f, 1);
					bsm.create(1, 200, 70f, 0);
					bsm.create(1, 350, 90f, 1);
					bsm.create(1, 500, 70f, 0);
					bsm.create(1, 650, 50f, 1);
					break;
				case 1:
					bsm.create(1, 50, 10f, 3);
					bsm.create(1, 200, 30f, 2);
					bsm.create(1, 350, 50f, 3);
					bsm.create(1, 500, 30f, 2);
					bsm.create(1, 650, 10f, 3);
					break;
				}
			}
			restore2 = true;
		}
		//毒云炸弹
		if (x>242 && x<296 && y>425 && y<479 && fii3 == 1 && fiii3 == 1){
			// No sound and no spawn here; the skill only arms the next charged shot.
			yunjian = true;
			restore3 = true;
		}
		//烈性毒弹
		if (x>306 && x<360 && y>425 && y<479 && fii4 == 1 && fiii4 == 1){
			dujian = true;
			restore4 = true;
		}
		//狂风
		if (x>370 && x<424 && y>425 && y<479 && fii5 == 1 && fiii5 == 1){
			if(MC.main.YxOpen == true)
			Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,3,1,0);
			fengcs +=1;
			
			//疾风鼬与龙卷风成就
			if(MC.main.fui.bcj[1]==0 && fengcs == 1){
				cjm.create(1, 580, 50);
				MC.main.fui.bcj[1]=1;
				MC.main.pui.bcj1[1]=1;
			}
			if(MC.main.fui.bcj[6]==0 && fengcs == 10){
				cjm.create(6, 580, 50);
				MC.main.fui.bcj[6]=1;
				MC.main.pui.bcj1[6]=1;
			}
			
			//技能释放
			if(MC.main.foodnum > 0){
				// fengbs 0 or 1 spawns a single type-0 effect at x 150 with different third
				// arguments.
				switch (fengbs) {
				case 0:
					bsm.create(0, 150, 300f, 0);
					break;
				case 1:
					bsm.create(0, 150, 250f, 1);
					break;
				}
			}
			
			restore5 = true;
		}
		//暂停
		if(x>771&&x<800&&y>0&&y<30){
			// Sets pui.m to 4 and GamePause_m to 0 through MC.main.
			MC.main.pui.m=4;
			MC.main.GamePause_m = 0;
		}

	}	
	
	public void TouchMove(float x,float y,MC mc){
		
		//炮台射击
		float huduValue=(float) Math.atan2((y-300), (x-125));
		a = (float) (180*(huduValue)/Math.PI);  
		// Touches left of the pivot give angles beyond ±90, which are pinned; example: (25, 299)
		// gives about -179.4°, which becomes -90.
		if(a<=-90){
			a = -90;
		}
		if(a>=90){
			a = 90;
		}
		
		//改变炮台射击等级
		if(Math.sqrt((x-jl_x)*(x-jl_x)+(y-jl_y)*(y-jl_y))>=0 && 
				Math.sqrt((x-jl_x)*(x-jl_x)+(y-jl_y)*(y-jl_y))<10 ){
			fi1 = 0;
			j_v = 0;
			j_va = 0;
		}
		if(Math.sqrt((x-jl_x)*(x-jl_x)+(y-jl_y)*(y-jl_y))>=10 && 
				Math.sqrt((x-jl_x)*(x-jl_x)+(y-jl_y)*(y-jl_y))<20 ){
			fi1 = 1;
			j_v = 30;
			j_va = 7;
		}
		if(Math.sqrt((x-jl_x)*(x-jl_x)+(y-jl_y)*(y-jl_y))>=20 && 
				Math.sqrt((x-jl_x)*(x-jl_x)+(y-jl_y)*(y-jl_y))<30 ){
			fi1 = 2;
			j_v = 50;
			j_va = 5;
		}
		if(Math.sqrt((x-jl_x)*(x-jl_x)+(y-jl_y)*(y-jl_y))>=30){
			fi1 = 3;
			j_v = 80;
			j_va = 3;
		}
	}
	
	/**
	 * One row per button, mapping the fiii value to a frame column; each row maps 0 to 0 and 1 to
	 * 1.
	 */
	int fs1[][]= new int[][]{
			{0,1},
			{0,1},
			{0,1},
			{0,1},
			{0,1},
			{0,1},
			{0,1}
	};

	/**
	 * Resets aim, charge, animation and the armed flags only; unlock flags, cooldowns and use
	 * counts keep their values.
	 */
	public void InitData(){
		jl_y = 0;//记录屏幕触碰点Y值
		jl_x = 0;//记录屏幕触碰点X值
		a = 0;//瞄准角度
		j_v = 0;//发射速度
		j_va = 0;//发射角速度
		fi1 = 0;//发射级别
		fi_m = 0;
		fi = 0;
		zdt =0;
		lq_t = 0;//闪烁
		dujian = false;
		yunjian = false;
	}
}
