/*
 * Drives every overlay screen shown while a level is paused or finished: the sliding pause banner
 * with its settings panel and achievement list, the level result screen, the upgrade shop with its
 * confirm, prerequisite and not-enough-coins popups, the repair and food purchase dialogs, the
 * game-over and clear dialogs, and a set of zooming info images. The int m picks the screen, m1
 * refines screen 0, and m_jb splits the warning screens into a blinking phase and an image phase.
 * upDate copies values from MC.main and advances the animation counters that render reads, while
 * the touch handlers move between screens, spend MC.main.coinnum, switch GamePause_m and
 * m_GameIndex, and pass game state to Tools under fixed .txt names. InitData resets the per-level
 * screen state but leaves the upgrade counters alone.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;

/**
 * Every member is package-private and all game state is reached through the static MC.main. Game
 * changes made here are immediately visible to the rest of the program, and values written there
 * by others show up on the next upDate.
 */
public class PauseUI {
	/**
	 * Snapshot of MC.main values, refreshed on each upDate call. The top bar in render reads these
	 * copies rather than MC.main, so a frame drawn before upDate shows the previous values.
	 */
	int pblood;
	int pmaxblood;
	int pcoinnum;
	int pfoodnum;
	int pscorenum;
	int pji;
    /**
     * Holds MC.main.Game_Level plus one, so level index 0 is displayed as 1 in the banner and the
     * top bar.
     */
    int plevel;
	/**
	 * All 34 bitmaps are loaded once by the constructor and are picked by index in render. For
	 * example, im[4] is drawn over bought upgrade slots, im[26] over affordable ones, and im[5] is
	 * the not-enough-coins popup.
	 */
	Bitmap [] im=new Bitmap[34];
	/**
	 * These four values are drawn only on the result screen (m 1). InitData zeroes rucoin and
	 * rufood and sets chufood from the level number; chucoin is only read here.
	 */
	int rucoin=0;
	int rufood=0;
	int chucoin;
	int chufood;
	
	/**
	 * Each iscoin flag raises the im[5] popup on its own screen: iscoin on the upgrade screen (m
	 * 2), iscoin_xl on the repair dialog (m 21), and iscoin_gm on the food dialog (m 22).
	 */
	boolean iscoin_gm=false;
	boolean iscoin_xl=false;
	boolean iscoin=false;
	/**
	 * kcyx makes the banner sound play once per slide-in, and InitData clears it again. fi_yx is 0
	 * or 1 and selects both the 80-px row of im[8] and which way the sound toggle flips next.
	 */
	boolean kcyx=false;
	int fi_yx=0;
	/**
	 * Each scale starts at 0.2 and, while its popup is up, grows by 0.4 per upDate and is clamped
	 * at 1.0. The steps are 0.2, 0.6, then 1.0, so the popup is full size on the second tick. s_w
	 * belongs to the coin popup, s_w1 to the m 3 and m 5 dialogs, s_w2 to the prerequisite
	 * prompts, sf_js to the info images, and s_wgm to the repair, food and full-health dialogs.
	 */
	float s_w=0.2f;
	float s_w1=0.2f;
	float s_w2=0.2f;
	float sf_js=0.2f;
	float s_wgm=0.2f;
	/**
	 * m selects the screen in render, upDate, TouchDown, TouchUp and TouchMove. m1 is used only
	 * while m is 0: 0 shows the banner alone, 1 adds the settings panel, and 2 shows the
	 * achievement list.
	 */
	int m1=0;
	int m=0;
	/**
	 * Banner position. x starts at 800, just past the right edge, and upDate moves it left.
	 */
	float x=800,y=120;
	float x1=23,y1=44,x2=136,y2=88;
	/**
	 * Positions of the two pointer images on the upgrade screen. upDate flips them between two
	 * values as the blink counter ts_t changes.
	 */
	float hand_y=145;
	float hand_x=614;
	/**
	 * Purchase counters, one per upgrade line, which gate both the shop icons and the purchase
	 * code. Their reachable ranges are: cbji 0 to 5; dzji 0 to 2 (slot 1, then slot 5); sysji 0 to
	 * 2 (slot 2, then 6); boatji 0 to 2 (slot 4, then 10); mfsji 0 to 1; fengji, huoji and bingji
	 * 0 to 2 (slots 7 to 9, then 13 to 15); yunji and duji 0 to 2 (slots 11 and 12, then 16 and
	 * 17); zjmfsji 0 to 1. InitData leaves them unchanged, and they are written into fsdj.txt.
	 */
	int cbji=0;
	int dzji=0;
	int sysji=0;
	int mfsji=0;
	int boatji=0;
	int yunji=0;
	int duji=0;
	int fengji=0;
	int huoji=0;
	int bingji=0;
	int zjmfsji=0;
	/**
	 * Frame sequence for the banner animation: fi steps 0 to 7 and fs[fi] picks the pd row. Rows
	 * 0, 2 and 4 each show for two ticks and rows 1 and 3 for one.
	 */
	int [] fs={0,0,1,2,2,3,4,4};
	/**
	 * One row per banner frame. The first four values follow the banner position in
	 * Tools.paintImage, and the last two are offsets added to x and y where the level number is
	 * drawn. For example, fi 3 gives fs[3] = 2, so the number lands at x+304, y+25.
	 */
	int [][] pd={
			{0,6,491,128,304,79},
			{0,136,491,81,304,27},
			{0,219,489,150,304,25},
			{0,385,489,79,304,23},
			{0,474,489,113,304,55}
			};
	/**
	 * Prices indexed by shop slot si (0 to 18), then 19 for repair and 20 for food. The purchase
	 * code compares against these entries but subtracts literal amounts that currently equal them,
	 * so a price change has to be made in both places.
	 */
	int [] coinfs={2000,7000,5000,10000,4000,1000,4000,5000,5000,5000,2000,5000,5000,10000,10000,10000,5000,5000,50000,1000,500};
	/**
	 * Long description per shop slot, indexed by si and drawn in the confirm dialog. s1 below
	 * holds the matching short titles in the same order.
	 */
	String[] s=new String[] {"增加宝塔最高血量","可以自动修复宝塔","改造箭支","增加雇佣兵种类","加快船速","升级修理速度","增加箭的攻击力","缩短风魔法冷却时间","缩短火魔法冷却时间","缩短冰魔法冷却时间","最快收集食物",
			"缩短眩晕箭冷却时间","缩短毒箭冷却时间","升级风魔法威力","升级火魔法威力","升级冰魔法威力","升级眩晕箭威力","升级毒箭威力","升级终极佣兵","修理宝塔","购买食物"};
	String[] s1=new String[] {"宝塔升级","锻造升级","箭术升级","佣兵升级","加快船速","修理速度","攻击力","风魔法冷却","火魔法冷却","冰魔法冷却","割肉速度","眩晕箭冷却",
			"毒箭冷却","风魔法威力","火魔法威力","冰魔法威力","眩晕箭威力","毒箭威力","终极佣兵","修理宝塔","购买食物"};
	/**
	 * On-screen hit rectangles {x, y, width, height}, one per shop slot; the row index is si. A
	 * tap at (60, 70) falls inside row 0 (23 < 60 < 136 and 44 < 70 < 88), so it selects slot 0.
	 * render also uses the first two values as the draw position.
	 */
	int[][] pd1={
			{23,44,113,44},
			{23,93,113,46},
			{23,191,113,45},
			{23,289,113,45},
			{198,44,115,45},
			{198,93,115,45},
			{198,188,115,46},
			{198,241,115,45},
			{198,289,115,45},
			{198,339,115,44},
			{376,44,115,46},
			{376,140,115,45},
			{376,191,115,43},
			{376,241,115,44},
			{376,290,115,44},
			{376,339,115,44},
			{554,141,115,44},
			{554,189,115,45},
			{554,289,115,45}
	};
	/**
	 * Source rectangles in im[4] for bought slots. There are 16 rows rather than one per slot, so
	 * render maps slots explicitly; for example, slot 11 uses row 9 and slot 18 uses row 15.
	 */
	int[][] pd2={
			{0,0,114,46},
			{0,49,114,46},
			{0,147,114,46},
			{0,245,114,45},
			{176,1,115,45},
			{119,49,172,46},
			{119,145,172,46},
			{119,196,172,144},
			{296,1,172,45},
			{296,96,172,95},
			{296,196,172,45},
			{296,245,172,45},
			{296,294,172,46},
			{472,97,173,45},
			{472,145,173,46},
			{472,213,173,112}
	};
	/**
	 * Source rectangles in im[26] for the affordable marker, one row per slot 0 to 18, always used
	 * with the same index as pd1.
	 */
	int[][] pd3={
			{0,0,114,46},
			{0,50,114,45},
			{0,147,114,46},
			{0,245,114,46},
			{177,1,113,45},
			{177,49,113,46},
			{177,146,113,45},
			{177,196,113,46},
			{177,245,113,46},
			{177,294,113,46},
			{354,1,114,46},
			{354,97,114,44},
			{354,146,114,46},
			{354,197,114,46},
			{354,245,114,45},
			{354,295,114,45},
			{530,96,115,46},
			{530,146,115,45},
			{530,246,115,46}
	};
	/**
	 * Eleven achievement entries, each a title and a condition line. Both the m1 2 list and the m
	 * 18 list draw them 110 px apart.
	 */
	String [][] s_cj={
			{"第一滴血","杀死1条龙"},
			{"初级风魔法师","风魔法攻击1次"},
			{"初级火魔法师","火魔法攻击1次"},
			{"初级冰魔法师","冰魔法攻击1次"},
			{"初级屠龙手","杀死50条龙"},
			{"资深屠龙手","杀死200条龙"},
			{"风之子","风魔法攻击10次"},
			{"火云邪神","火魔法攻击20次"},
			{"冰力十足","冰魔法攻击20次"},
			{"初级电魔法师","电魔法攻击1次"},
			{"雷神托尔","电魔法攻击10次"},
			
	};
	/**
	 * One flag per achievement. A value of 1 draws im[20] beside the entry, and any other value
	 * draws im[19].
	 */
	int [] bcj1=new int [11];
	/**
	 * y_cj is the top of the achievement list, kept between -800 and 50 by upDate. jly_cj is the
	 * last touch y, used to tell the drag direction.
	 */
	float y_cj=50,jly_cj=0;
	/**
	 * TouchMove sets these flags and upDate consumes and clears them. However many move events
	 * arrive between updates, the list moves at most 50 px per direction per upDate.
	 */
	boolean downMove_cj=false,upMove_cj=false;
	/**
	 * Toggles 0, 1, 0, ... on every upDate. render uses it to alternate the colour of low blood
	 * and to show the out-of-food text on every other frame.
	 */
	int djlj_t1=0;
	/**
	 * Blink phase for the shop markers and pointers. upDate flips it once every two upDate calls
	 * via i_time, so markers drawn only when ts_t is 1 blink with a four-tick period.
	 */
	int ts_t=0;
	/**
	 * fi_jb is the 0/1 frame of the warning strip, t_jb counts warning ticks, and m_jb is 0 during
	 * the warning and 1 once the image appears. Only InitData resets m_jb back to 0.
	 */
	int fi_jb=0,t_jb=0,m_jb=0,i_time=0;
	/**
	 * sj_ts keeps the upgrade confirm dialog open. qzgjl and qzjssj are the two prerequisite
	 * prompts; on touch each takes priority over the shop grid until it is dismissed.
	 */
	boolean sj_ts=false;
	boolean qzgjl=false;
	boolean qzjssj=false;
	/**
	 * Always set to 1 just before it is written to cundang.txt.
	 */
	int cc=0;
	
	/**
	 * si is the shop slot whose dialog is open, and fi is the banner frame index into fs.
	 */
	int si=0,fi=0;
	/**
	 * Both arrays are rebuilt from MC.main on each save, so they never carry stale values between
	 * saves.
	 */
	int[] gjcsarr;
	int[] sydata;
	
	/**
	 * Loads the 34 bitmaps in index order. Every im index that render uses depends on this order,
	 * so an insertion shifts every later image.
	 */
	public PauseUI(){
		im[0]=Tools.CreateBitmap(R.drawable.open);
		im[1]=Tools.CreateBitmap(R.drawable.sz);
		im[2]=Tools.CreateBitmap(R.drawable.qieguan);
		im[3]=Tools.CreateBitmap(R.drawable.shengji);
		im[4]=Tools.CreateBitmap(R.drawable.sjicon);
		im[5]=Tools.CreateBitmap(R.drawable.buzu);
		im[6]=Tools.CreateBitmap(R.drawable.over);
		im[7]=Tools.CreateBitmap(R.drawable.ztsz);
		im[8]=Tools.CreateBitmap(R.drawable.sy);
		im[9]=Tools.CreateBitmap(R.drawable.tgjm);
		im[10]=Tools.CreateBitmap(R.drawable.js0);
		im[11]=Tools.CreateBitmap(R.drawable.js1);
		im[12]=Tools.CreateBitmap(R.drawable.js2);
		im[13]=Tools.CreateBitmap(R.drawable.js3);
		im[14]=Tools.CreateBitmap(R.drawable.js4);
		im[15]=Tools.CreateBitmap(R.drawable.js5);
		im[16]=Tools.CreateBitmap(R.drawable.js6);
		im[17]=Tools.CreateBitmap(R.drawable.js7);
		im[18]=Tools.CreateBitmap(R.drawable.js8);
		im[19]=Tools.CreateBitmap(R.drawable.hb);
		im[20]=Tools.CreateBitmap(R.drawable.lb);
		im[21]=Tools.CreateBitmap(R.drawable.jinggao);
		im[22]=Tools.CreateBitmap(R.drawable.js9);
		im[23]=Tools.CreateBitmap(R.drawable.js10);
		im[24]=Tools.CreateBitmap(R.drawable.js11);
		im[25]=Tools.CreateBitmap(R.drawable.js12);
		im[26]=Tools.CreateBitmap(R.drawable.sjicon1);
		im[27]=Tools.CreateBitmap(R.drawable.gmsw);
		im[28]=Tools.CreateBitmap(R.drawable.sfxlcb);
		im[29]=Tools.CreateBitmap(R.drawable.sfgmsw);
		im[30]=Tools.CreateBitmap(R.drawable.bxy);
		im[31]=Tools.CreateBitmap(R.drawable.sjjs);
		im[32]=Tools.CreateBitmap(R.drawable.qzjssjtp);
		im[33]=Tools.CreateBitmap(R.drawable.qzgjltp);
		
	}
	/**
	 * Draws the screen selected by m and any popups layered over it. Within a case, later draws
	 * cover earlier ones, so each popup is drawn last with a translucent full-screen rectangle
	 * under it. An m value with no case, such as 20, draws nothing.
	 */
	public void render(Canvas canvas,Paint paint){
		// Paint style and alpha are reset first because earlier draws may leave the shared Paint
		// translucent.
		paint.setStyle(Style.FILL);
		paint.setAlpha(255);
		switch(m){
	    case 0:
	    	Tools.paintImage(canvas, im[0], x,y, pd[fs[fi]][0], pd[fs[fi]][1], pd[fs[fi]][2], pd[fs[fi]][3], paint);
	    	// Draws the level number through Tools.BMDrawNumber with im[1], at the banner position
	    	// plus the current frame's offset, so the number moves with the banner.
	    	Tools.BMDrawNumber(canvas, im[1], plevel, x+pd[fs[fi]][4], y+pd[fs[fi]][5], 200, 28, paint);
	    	
	    	// The settings panel dims everything behind it with alpha 150, then draws im[7]
	    	// centred at full scale and the sound icon row picked by fi_yx.
	    	if(m1==1){
	    		paint.setColor(0xff241910);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(150);
	        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	        	paint.setAlpha(255);
	        	Tools.DrawImagEffect(canvas, im[7], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, paint);

	        	Tools.paintImage(canvas, im[8], 360, 126, 0, fi_yx*80, 80, 80, paint);
	    	}
	    	// The achievement list paints a white background first, so nothing from the banner
	    	// shows through.
	    	if(m1==2){
	    		paint.setColor(0xffffffff);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(255);
	        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	    		// Row i starts at y_cj + i*110. With y_cj at its lowest value of -800, the last
	    		// row (i = 10) begins at 300 and its divider sits at 410.
	    		for(int i=0;i<11;i++){
		    		if(bcj1[i]==1){
		    			canvas.drawBitmap(im[20],20,y_cj+i*110,paint);
		    		}
		    		else canvas.drawBitmap(im[19],20,y_cj+i*110,paint);
		    		paint.setColor(0xff000000);
	        		paint.setTextSize(30);
	        		canvas.drawText(s_cj[i][0], 150, y_cj+35+i*110,paint);
	        		paint.setTextSize(20);
	        		canvas.drawText(s_cj[i][1], 150, y_cj+75+i*110,paint);
	        		paint.setColor(0xff726e72);
	        		canvas.drawLine(0, y_cj+110+i*110, 800, y_cj+110+i*110, paint);
		    	}
	    		// The grey header bar is drawn after the rows, so rows scrolled above y 30
	    		// disappear beneath it.
	    		paint.setColor(0xff726e72);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(255);
	        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, 30, paint);
	        	
	        	paint.setColor(0xff504d50);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(255);
	        	// The close circle, centred at (780, 15) with radius 15, matches the 765 to 795 by
	        	// 0 to 30 hit box in TouchDown.
	        	canvas.drawCircle(780, 15, 15, paint);
	        	
	        	paint.setColor(0xffffffff);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(255);
	        	canvas.drawLine(772, 7, 788, 23, paint);
	        	canvas.drawLine(772, 23, 788, 7, paint);
	        	
	        	paint.setColor(0xffffffff);
	        	paint.setTextSize(20);
	        	canvas.drawText("御龙战记", 3, 22,paint);
	    	}
	    	break;
	    // Result screen: the background image, the level number, the top bar, and the four coin
	    // and food counts at fixed spots.
	    case 1:
			canvas.drawBitmap(im[2], 0, 0, paint);
			Tools.BMDrawNumber(canvas, im[1], plevel, 370, 142, 200, 28, paint);
			paint.setColor(0xffffffff);
			paint.setTextSize(20);
			// Blood at or below 500 alternates red and yellow as djlj_t1 flips, so it blinks.
			// Above 500 it is plain white.
			if(pblood<=500){
				if(djlj_t1==1){
					paint.setColor(0xffff0000);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    			if(djlj_t1==0){
    				paint.setColor(0xfffcdd31);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    		}
    		else{
    			paint.setColor(0xffffffff);
    			canvas.drawText(""+pblood, 35, 25, paint);
    		}
			paint.setColor(0xffffffff);
			canvas.drawText(""+pmaxblood, 130, 25, paint);
			canvas.drawText(""+pcoinnum, 272, 25, paint);
			canvas.drawText(""+pscorenum, 557, 25, paint);
			canvas.drawText(""+plevel, 726, 25, paint);
			canvas.drawText(""+rucoin, 205, 258, paint);
			canvas.drawText(""+rufood, 205, 297, paint);
			canvas.drawText(""+chufood, 500, 258, paint);
			canvas.drawText(""+chucoin, 500, 299, paint);
			// When food is zero or negative the number is replaced by a text that appears only on
			// frames where djlj_t1 is 1, so it blinks too.
			if(pfoodnum<=0){
				paint.setTextSize(15);
    			if(djlj_t1==1){
    				canvas.drawText("弹尽粮绝", 412,25,paint);
    			}
			}
			else {
				paint.setTextSize(20);
				canvas.drawText(""+pfoodnum, 412, 25, paint);
			}
	    	break;
	    // Upgrade shop: background, top bar, the slot icons for bought and affordable upgrades,
	    // the pointers, then any prompt, dialog or coin popup on top in that order.
	    case 2:
	    	canvas.drawBitmap(im[3], 0, 0, paint);
	    	paint.setColor(0xffffffff);
			paint.setTextSize(20);
			if(pblood<=500){
				if(djlj_t1==1){
					paint.setColor(0xffff0000);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    			if(djlj_t1==0){
    				paint.setColor(0xfffcdd31);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    		}
    		else{
    			paint.setColor(0xffffffff);
    			canvas.drawText(""+pblood, 35, 25, paint);
    		}
			paint.setColor(0xffffffff);
			canvas.drawText(""+pmaxblood, 130, 25, paint);
			canvas.drawText(""+pcoinnum, 272, 25, paint);
			canvas.drawText(""+pscorenum, 557, 25, paint);
			canvas.drawText(""+plevel, 726, 25, paint);
			if(pfoodnum<=0){
				paint.setTextSize(15);
    			if(djlj_t1==1){
    				canvas.drawText("弹尽粮绝", 412,25,paint);
    			}
			}
			else {
				paint.setTextSize(20);
				canvas.drawText(""+pfoodnum, 412, 25, paint);
			}
			//宝塔升级
			if(cbji>0){
				Tools.paintImage(canvas, im[4],pd1[0][0] ,pd1[0][1] ,pd2[0][0], pd2[0][1], pd2[0][2], pd2[0][3], paint);
			}
			// The first line stays buyable for counts 0 to 4, giving at most five purchases.
			if((cbji>=0&&cbji<5)&&MC.main.coinnum>=coinfs[0]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[0][0], pd1[0][1], pd3[0][0], pd3[0][1], pd3[0][2], pd3[0][3], paint);
			}
			//前置锻造
			if(dzji>0){
				Tools.paintImage(canvas, im[4], pd1[1][0], pd1[1][1], pd2[1][0], pd2[1][1], pd2[1][2], pd2[1][3], paint);
			}
			// The second stage of the dzji line is drawn 58 px left of slot 5's hit rectangle,
			// using pd2[5]. The other second-stage icons below use the same 58-px shift.
			if(dzji>1){
				Tools.paintImage(canvas, im[4], pd1[5][0]-58, pd1[5][1], pd2[5][0], pd2[5][1], pd2[5][2], pd2[5][3], paint);
			}
			if((dzji==0)&&MC.main.coinnum>=coinfs[1]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[1][0], pd1[1][1], pd3[1][0], pd3[1][1], pd3[1][2], pd3[1][3], paint);
			}
			if((dzji>0&&dzji<=1)&&MC.main.coinnum>=coinfs[5]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[5][0], pd1[5][1], pd3[5][0], pd3[5][1], pd3[5][2], pd3[5][3], paint);
			}
			//前置箭术
			if(sysji>0){
				Tools.paintImage(canvas, im[4], pd1[2][0], pd1[2][1], pd2[2][0], pd2[2][1], pd2[2][2], pd2[2][3], paint);
			}
			if((sysji==0)&&MC.main.coinnum>=coinfs[2]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[2][0], pd1[2][1],pd3[2][0],pd3[2][1],pd3[2][2],pd3[2][3], paint);
			}
			// The sysji line has two stages (slots 2 and 6). Stage two opens slots 11 and 12,
			// which in turn open 16 and 17 once their own counter reaches 1.
			if(sysji>=1){
				Tools.paintImage(canvas, im[4],pd1[6][0]-58 ,pd1[6][1] ,pd2[6][0], pd2[6][1], pd2[6][2], pd2[6][3], paint);
			}
			if((sysji>0&&sysji<=1)&&MC.main.coinnum>=coinfs[6]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[6][0], pd1[6][1], pd3[6][0], pd3[6][1], pd3[6][2], pd3[6][3], paint);
			}
			if(sysji>=2){
				Tools.paintImage(canvas, im[4],pd1[11][0]-58 ,pd1[11][1] ,pd2[9][0], pd2[9][1], pd2[9][2], pd2[9][3], paint);
			}
			if((sysji==2&&yunji<1)&&MC.main.coinnum>=coinfs[11]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[11][0], pd1[11][1], pd3[11][0], pd3[11][1], pd3[11][2], pd3[11][3], paint);
			}
			if((sysji==2&&duji<1)&&MC.main.coinnum>=coinfs[12]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[12][0], pd1[12][1], pd3[12][0], pd3[12][1], pd3[12][2], pd3[12][3], paint);
			}
			if(yunji>=1){
				Tools.paintImage(canvas, im[4],pd1[16][0]-58 ,pd1[16][1] ,pd2[13][0], pd2[13][1], pd2[13][2], pd2[13][3], paint);
			}
			if((yunji==1&&sysji>=2)&&MC.main.coinnum>=coinfs[16]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[16][0], pd1[16][1], pd3[16][0], pd3[16][1], pd3[16][2], pd3[16][3], paint);
			}
			if(duji>=1){
				Tools.paintImage(canvas, im[4],pd1[17][0]-58 ,pd1[17][1] ,pd2[14][0], pd2[14][1], pd2[14][2], pd2[14][3], paint);
			}
			if((duji==1&&sysji>=2)&&MC.main.coinnum>=coinfs[17]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[17][0], pd1[17][1], pd3[17][0], pd3[17][1], pd3[17][2], pd3[17][3], paint);
			}
			//前置船速
			if(boatji>0){
				Tools.paintImage(canvas, im[4],pd1[4][0],pd1[4][1],pd2[4][0], pd2[4][1], pd2[4][2], pd2[4][3], paint);
			}
			if((boatji==0)&&MC.main.coinnum>=coinfs[4]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[4][0], pd1[4][1], pd3[4][0], pd3[4][1], pd3[4][2], pd3[4][3], paint);
			}
			// The boat line works the same way: slot 4 first, then slot 10 while boatji is 1.
			if(boatji>1){
				Tools.paintImage(canvas, im[4],pd1[10][0]-58,pd1[10][1],pd2[8][0], pd2[8][1], pd2[8][2], pd2[8][3], paint);
			}
			if((boatji>0&&boatji<=1)&&MC.main.coinnum>=coinfs[10]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[10][0], pd1[10][1], pd3[10][0], pd3[10][1], pd3[10][2], pd3[10][3], paint);
			}
			//前置法术师
			if(mfsji>=1){
				Tools.paintImage(canvas, im[4], pd1[3][0], pd1[3][1], pd2[3][0], pd2[3][1], pd2[3][2], pd2[3][3], paint);
				Tools.paintImage(canvas, im[4], pd1[7][0]-58, pd1[7][1], pd2[7][0], pd2[7][1], pd2[7][2], pd2[7][3], paint);
			}
			if((mfsji==0)&&MC.main.coinnum>=coinfs[3]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[3][0], pd1[3][1], pd3[3][0], pd3[3][1], pd3[3][2], pd3[3][3], paint);
			}
			if(fengji>=1){
				Tools.paintImage(canvas, im[4], pd1[13][0]-58, pd1[13][1], pd2[10][0], pd2[10][1], pd2[10][2], pd2[10][3], paint);
			}
			// Each of these three lines is affordable in slot 7, 8 or 9 at count 0 and in slot 13,
			// 14 or 15 at count 1. Nothing is shown once the count reaches 2.
			if((mfsji>=1&&(fengji>=0&&fengji<1))&&MC.main.coinnum>=coinfs[7]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[7][0], pd1[7][1], pd3[7][0], pd3[7][1], pd3[7][2], pd3[7][3], paint);
			}
			if((mfsji>=1&&(fengji>=1&&fengji<2))&&MC.main.coinnum>=coinfs[13]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[13][0], pd1[13][1], pd3[13][0], pd3[13][1], pd3[13][2], pd3[13][3], paint);
			}
			if(huoji>=1){
				Tools.paintImage(canvas, im[4], pd1[14][0]-58,  pd1[14][1], pd2[11][0], pd2[11][1], pd2[11][2], pd2[11][3], paint);
			}
			if((mfsji>=1&&(huoji>=0&&huoji<1))&&MC.main.coinnum>=coinfs[8]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[8][0], pd1[8][1], pd3[8][0], pd3[8][1], pd3[8][2], pd3[8][3], paint);
			}
			if((mfsji>=1&&(huoji>=1&&huoji<2))&&MC.main.coinnum>=coinfs[14]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[14][0], pd1[14][1], pd3[14][0], pd3[14][1], pd3[14][2], pd3[14][3], paint);
			}
			
			if(bingji>=1){
				Tools.paintImage(canvas, im[4], pd1[15][0]-58, pd1[15][1], pd2[12][0], pd2[12][1], pd2[12][2], pd2[12][3], paint);
			}
			if((mfsji>=1&&(bingji>=0&&bingji<1))&&MC.main.coinnum>=coinfs[9]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[9][0], pd1[9][1], pd3[9][0], pd3[9][1], pd3[9][2], pd3[9][3], paint);
			}
			if((mfsji>=1&&(bingji>=1&&bingji<2))&&MC.main.coinnum>=coinfs[15]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[15][0], pd1[15][1], pd3[15][0], pd3[15][1], pd3[15][2], pd3[15][3], paint);
			}
			//前置终极法术师
			if(fengji==2&&huoji==2&&bingji==2){
				Tools.paintImage(canvas, im[4], pd1[18][0]-58, pd1[18][1]-30, pd2[15][0], pd2[15][1], pd2[15][2], pd2[15][3], paint);
			}
			if((fengji==2&&huoji==2&&bingji==2&&zjmfsji<1)&&MC.main.coinnum>=coinfs[18]&&ts_t==1){
				Tools.paintImage(canvas, im[26], pd1[18][0], pd1[18][1], pd3[18][0], pd3[18][1], pd3[18][2], pd3[18][3], paint);
			}
			// Pointers flag food at zero or below and blood at 500 or below. upDate alternates
			// their positions, and the blood pointer is drawn rotated 90 degrees.
			if(pfoodnum<=0){
				Tools.paintImage(canvas, im[27], 719, hand_y, 0, 0, 44, 69, paint);
			}
			if(pblood<=500){
				Tools.DrawImagEffect(canvas, im[27], hand_x, 70, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 90.0f, 0.0f, paint);
			}
			// Both prerequisite prompts share s_w2, so they grow in step while shown.
			if(qzjssj){
				paint.setColor(0xff241910);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(170);
	        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	        	paint.setAlpha(255);
	        	Tools.DrawImagEffect(canvas, im[32], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, s_w2, s_w2, 0.0f, 0.0f, paint);
			}
			if(qzgjl){
				paint.setColor(0xff241910);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(170);
	        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	        	paint.setAlpha(255);
	        	Tools.DrawImagEffect(canvas, im[33], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, s_w2, s_w2, 0.0f, 0.0f, paint);
			}
			// Confirm dialog for slot si: title, description and the current MC-copied coin total
			// are drawn first, then the per-slot switch writes the level or status at (510, 165)
			// and the price at (251, 221).
			if(sj_ts){
				paint.setColor(0xff241910);
        	    paint.setStyle(Style.FILL);
        	    paint.setAlpha(170);
        	    canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	    paint.setAlpha(255);
				canvas.drawBitmap(im[31], 129,96, paint);
				paint.setStyle(Style.FILL);
				paint.setColor(0xffffffff);
    	    	paint.setTextSize(20);
    	    	//升级描述对话框
    	    	canvas.drawText(s1[si], 251, 165, paint);
	    		canvas.drawText(s[si], 282, 280, paint);
	    		canvas.drawText(""+pcoinnum, 510, 221, paint);
	    		// In each case a completed line shows the max-level text (满级) with a red price of
	    		// 0, a partly completed line shows the upgraded text (已升级), and a locked slot
	    		// shows a red 0 level plus a red hint at (282, 310) naming the upgrade it needs.
	    		switch(si){
	    		case 0:
	    			// Slot 0 shows the live count (0 to 4) and its price until cbji reaches 5.
	    			if(cbji>=0&&cbji<5){
    	    			paint.setColor(0xffffffff);
    	        	    paint.setTextSize(20);
    	    			canvas.drawText(""+cbji, 510, 165, paint);
    	    			canvas.drawText(""+coinfs[si], 251, 221, paint);
    	    		}
	    			if(cbji>=5){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("满级", 510, 165, paint);
	        	    	paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 251, 221, paint);
	    			}
	    			break;
	    		case 1:
	    			if(dzji==0){
	    	    		paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText(""+dzji, 510, 165, paint);
	        	    	canvas.drawText(""+coinfs[si], 251, 221, paint);
	    	    	}
	    	    	if(dzji==1){
	    	    		paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("已升级", 510, 165, paint);
	        	    	paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 251, 221, paint);
	    	    	}
	    			if(dzji>1){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("满级", 510, 165, paint);
	        	    	paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 251, 221, paint);
	    			}
	    			break;
	    		case 2:
	    			// Slot 2 is shown as maxed only when both duji and yunji are 2, that is, when
	    			// the whole arrow line beneath it is done.
	    			if(sysji==0){
	    	    		paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText(""+sysji, 510, 165, paint);
	        	    	canvas.drawText(""+coinfs[si], 251, 221, paint);
	    	    	}
	    	    	if(sysji>=1){
	    	    		if(duji==2&&yunji==2){
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    	}
	    			break;
	    		case 3:
	    			if(mfsji==0){
	    	    		paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText(""+mfsji, 510, 165, paint);
	        	    	canvas.drawText(""+coinfs[si], 251, 221, paint);
	    	    	}
	    	    	// Slot 3 counts as maxed only after slot 18 has been bought, since zjmfsji is
	    	    	// the end of that line.
	    	    	if(mfsji>=1){
	    	    		if(zjmfsji>=1){
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    	}
	    			break;
	    		case 4:
	    			if(boatji==0){
	    	    		paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText(""+boatji, 510, 165, paint);
	        	    	canvas.drawText(""+coinfs[si], 251, 221, paint);
	    	    	}
	    	    	if(boatji==1){
	    	    		paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("已升级", 510, 165, paint);
	        	    	paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 251, 221, paint);
	    	    	}
	    			if(boatji>1){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("满级", 510, 165, paint);
	        	    	paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 251, 221, paint);
	    			}
	    			break;
	    		// Slot 5 needs dzji exactly 1. At 0 the hint is shown, and at 2 the slot is maxed.
	    		case 5:
	    			if(dzji==0){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级锻造", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(dzji==1){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(dzji>1){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("满级", 510, 165, paint);
	        	    	paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 251, 221, paint);
	    			}
	    			break;
	    		// Slot 6 mirrors slot 5 but is gated on sysji, and like slot 2 it counts as maxed
	    		// only when both duji and yunji are 2.
	    		case 6:
	    			if(sysji<1){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级实验室", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(sysji>=1&&sysji<2){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(sysji>=2){
	    				if(duji==2&&yunji==2){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		// Slots 7, 8 and 9 share one pattern. They are locked until mfsji is 1, buyable
	    		// while their own counter is 0, and maxed only when zjmfsji is at least 1.
	    		case 7:
	    			if(mfsji<1){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级魔法师", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(mfsji==1&&fengji==0){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(fengji>=1){
	    				if(zjmfsji>=1){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		case 8:
	    			if(mfsji<1){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级魔法师", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(mfsji==1&&huoji==0){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(huoji>=1){
	    				if(zjmfsji>=1){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		case 9:
	    			if(mfsji<1){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级魔法师", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(mfsji==1&&bingji==0){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(bingji>=1){
	    				if(zjmfsji>=1){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		// Slot 10 is locked at boatji 0, buyable at 1 and maxed at 2.
	    		case 10:
	    			if(boatji==0){
	    	    		paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	        	    	canvas.drawText("需要升级船速", 282, 310, paint);
	        	    	paint.setColor(0xffffffff);
	        	    	canvas.drawText(""+coinfs[si], 251, 221, paint);
	    	    	}
	    	    	if(boatji==1){
	    	    		paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	        	    	canvas.drawText(""+coinfs[si], 251, 221, paint);
	    	    	}
	    			if(boatji>1){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("满级", 510, 165, paint);
	        	    	paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 251, 221, paint);
	    			}
	    			break;
	    		// Slots 11 and 12 need sysji 2. Their maxed state again needs both duji and yunji
	    		// at 2.
	    		case 11:
	    			if(sysji<2){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级箭的攻击力", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(sysji==2&&yunji==0){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(yunji>=1){
	    				if(duji==2&&yunji==2){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		case 12:
	    			if(sysji<2){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级箭的攻击力", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(sysji==2&&duji==0){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(duji>=1){
	    				if(duji==2&&yunji==2){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		// Slots 13, 14 and 15 are the second stage of the three lines in slots 7 to 9.
	    		// Each is buyable at count 1 and needs zjmfsji for the maxed text.
	    		case 13:
	    			if(fengji<1){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级风魔法冷却时间", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(fengji>=1&&fengji<2){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(fengji>=2){
	    				if(zjmfsji>=1){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		case 14:
	    			if(huoji<1){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级火魔法冷却时间", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(huoji>=1&&huoji<2){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(huoji>=2){
	    				if(zjmfsji>=1){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		case 15:
	    			if(bingji<1){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级冰魔法冷却时间", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(bingji>=1&&bingji<2){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(bingji>=2){
	    				if(zjmfsji>=1){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		// Slot 16 is buyable at yunji 1. At yunji 2 it is maxed only if duji is also 2.
	    		// Slot 17 below is the mirror image.
	    		case 16:
	    			if(yunji>=0&&yunji<1){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级眩晕箭冷却时间", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(yunji>=1&&yunji<2){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(yunji>=2){
    					if(duji==2){
    						paint.setColor(0xffffffff);
        	    	        paint.setTextSize(20);
        	    	        canvas.drawText("满级", 510, 165, paint);
        	    	        paint.setColor(0xffff0000);
        	    	        paint.setTextSize(20);
        	    	        canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		case 17:
	    			if(duji>=0&&duji<1){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要升级毒箭冷却时间", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(duji>=1&&duji<2){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(duji>=2){
	    				if(yunji==2){
	    					paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("满级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    	    		else {
	    	    			paint.setColor(0xffffffff);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("已升级", 510, 165, paint);
	        	    	    paint.setColor(0xffff0000);
	        	    	    paint.setTextSize(20);
	        	    	    canvas.drawText("0", 251, 221, paint);
	    	    		}
	    			}
	    			break;
	    		// Slot 18 shows its hint while any of the three lines is below 2 and its price
	    		// while all are at 2 and it is unbought.
	    		case 18:
	    			if(fengji<2||huoji<2||bingji<2){
	    				paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText("需要同时升级风火冰冷却时间", 282, 310, paint);
	    				paint.setColor(0xffffffff);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(fengji==2&&huoji==2&&bingji==2&&zjmfsji==0){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 510, 165, paint);
	    				canvas.drawText(""+coinfs[si], 251, 221, paint);
	    			}
	    			if(zjmfsji>=1){
	    				paint.setColor(0xffffffff);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("满级", 510, 165, paint);
	        	    	paint.setColor(0xffff0000);
	        	    	paint.setTextSize(20);
	        	    	canvas.drawText("0", 251, 221, paint);
	    			}
	    			break;
	    		}
			}
    		
			// The coin popup is drawn after everything else on this screen, so it covers even an
			// open confirm dialog.
			if(iscoin){
				paint.setColor(0xff241910);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(170);
	        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	        	paint.setAlpha(250);
				Tools.DrawImagEffect(canvas, im[5], 410, 220, 0.0f, 0.0f, 0.0f, 0.0f, s_w, s_w, 0.0f, 0.0f,paint);
			}
    		break;
	    // Game-over dialog: im[6] scaled by s_w1, so it grows over two upDate ticks.
	    case 3:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(170);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[6], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, s_w1, s_w1, 0.0f, 0.0f, paint);
			break;
	    // In-game pause settings: the same panel as m1 1 on screen 0, drawn at full scale without
	    // the banner.
	    case 4:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
			Tools.DrawImagEffect(canvas, im[7], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, paint);
			Tools.paintImage(canvas, im[8], 360, 126, 0, fi_yx*80, 80, 80, paint);
			break;
	    // Dialog im[9], grown by s_w1 like the game-over dialog.
	    case 5:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[9], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, s_w1, s_w1, 0.0f, 0.0f, paint);
			break;
	    // Screens 6 to 14 each draw im[m+4], that is, im[10] to im[18], scaled by sf_js over a dim
	    // layer. Apart from the image they behave identically.
	    case 6:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[10], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
			break;
	    case 7:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[11], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
			break;
	    case 8:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[12], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
			break;
	    case 9:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[13], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
			break;
	    case 10:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[14], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
			break;
	    case 11:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[15], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
			break;
	    case 12:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[16], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
			break;
	    case 13:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[17], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
			break;
	    case 14:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
        	paint.setAlpha(255);
	    	Tools.DrawImagEffect(canvas, im[18], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
			break;
	    // Screens 15, 16, 17 and 19 first blink the im[21] strip (75-px rows chosen by fi_jb)
	    // while m_jb is 0. They then switch to im[22], im[23], im[24] or im[25] respectively,
	    // scaled by sf_js.
	    case 15:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	    	switch(m_jb){
	    	case 0:
	    		paint.setAlpha(255);
		    	Tools.paintImage(canvas, im[21], 249, 203, 0, fi_jb*75, 303, 75, paint);
	    		break;
	    	case 1:
	    		paint.setAlpha(255);
		    	Tools.DrawImagEffect(canvas, im[22], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
	    		break;
	    	}
			break;
	    case 16:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	    	switch(m_jb){
	    	case 0:
	    		paint.setAlpha(255);
		    	Tools.paintImage(canvas, im[21], 249, 203, 0, fi_jb*75, 303, 75, paint);
	    		break;
	    	case 1:
	    		paint.setAlpha(255);
		    	Tools.DrawImagEffect(canvas, im[23], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
	    		break;
	    	}
			break;
	    case 17:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	    	switch(m_jb){
	    	case 0:
	    		paint.setAlpha(255);
		    	Tools.paintImage(canvas, im[21], 249, 203, 0, fi_jb*75, 303, 75, paint);
	    		break;
	    	case 1:
	    		paint.setAlpha(255);
		    	Tools.DrawImagEffect(canvas, im[24], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
	    		break;
	    	}
			break;
	    // The achievement list reached from the pause settings, drawn the same way as m1 2 but
	    // under m 18.
	    case 18:
	    	paint.setColor(0xffffffff);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(255);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	    	for(int i=0;i<11;i++){
	    		if(bcj1[i]==1){
	    			canvas.drawBitmap(im[20],20,y_cj+i*110,paint);
	    		}
	    		else canvas.drawBitmap(im[19],20,y_cj+i*110,paint);
	    		paint.setColor(0xff000000);
        		paint.setTextSize(30);
        		canvas.drawText(s_cj[i][0], 150, y_cj+35+i*110,paint);
        		paint.setTextSize(20);
        		canvas.drawText(s_cj[i][1], 150, y_cj+75+i*110,paint);
        		paint.setColor(0xff726e72);
        		canvas.drawLine(0, y_cj+110+i*110, 800, y_cj+110+i*110, paint);
	    	}
    		paint.setColor(0xff726e72);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(255);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, 30, paint);
        	
        	paint.setColor(0xff504d50);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(255);
        	canvas.drawCircle(780, 15, 15, paint);
        	
        	paint.setColor(0xffffffff);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(255);
        	canvas.drawLine(772, 7, 788, 23, paint);
        	canvas.drawLine(772, 23, 788, 7, paint);
        	
        	paint.setColor(0xffffffff);
        	paint.setTextSize(20);
        	canvas.drawText("御龙战记", 3, 22,paint);
	    	break;
	    case 19:
	    	paint.setColor(0xff241910);
        	paint.setStyle(Style.FILL);
        	paint.setAlpha(150);
        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	    	switch(m_jb){
	    	case 0:
	    		paint.setAlpha(255);
		    	Tools.paintImage(canvas, im[21], 249, 203, 0, fi_jb*75, 303, 75, paint);
	    		break;
	    	case 1:
	    		paint.setAlpha(255);
		    	Tools.DrawImagEffect(canvas, im[25], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, sf_js, sf_js, 0.0f, 0.0f, paint);
	    		break;
	    	}
	    	break;
	    // Repair dialog: the full top bar is redrawn so the player sees blood and coins, then
	    // im[28] is shown over a dim layer, plus the coin popup when iscoin_xl is set.
	    case 21:
	    	canvas.drawBitmap(im[3], 0, 0, paint);
	    	paint.setColor(0xffffffff);
			paint.setTextSize(20);
			if(pblood<=500){
				if(djlj_t1==1){
					paint.setColor(0xffff0000);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    			if(djlj_t1==0){
    				paint.setColor(0xfffcdd31);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    		}
    		else{
    			paint.setColor(0xffffffff);
    			canvas.drawText(""+pblood, 35, 25, paint);
    		}
			paint.setColor(0xffffffff);
			canvas.drawText(""+pmaxblood, 130, 25, paint);
			canvas.drawText(""+pcoinnum, 272, 25, paint);
			canvas.drawText(""+pscorenum, 557, 25, paint);
			canvas.drawText(""+plevel, 726, 25, paint);
			if(pfoodnum<=0){
				paint.setTextSize(15);
    			if(djlj_t1==1){
    				canvas.drawText("弹尽粮绝", 412,25,paint);
    			}
			}
			else {
				paint.setTextSize(20);
				canvas.drawText(""+pfoodnum, 412, 25, paint);
			}
			paint.setColor(0xff241910);
		    paint.setStyle(Style.FILL);
		    paint.setAlpha(150);
		    canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
		    paint.setAlpha(255);
			Tools.DrawImagEffect(canvas, im[28], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, s_wgm, s_wgm, 0.0f, 0.0f, paint);
			if(iscoin_xl){
				paint.setColor(0xff241910);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(170);
	        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	        	paint.setAlpha(250);
				Tools.DrawImagEffect(canvas, im[5], 410, 220, 0.0f, 0.0f, 0.0f, 0.0f, s_w, s_w, 0.0f, 0.0f,paint);
			}
	    	break;
	    // Food dialog: same layout as the repair dialog, with im[29] and the iscoin_gm popup.
	    case 22:
	    	canvas.drawBitmap(im[3], 0, 0, paint);
	    	paint.setColor(0xffffffff);
			paint.setTextSize(20);
			if(pblood<=500){
				if(djlj_t1==1){
					paint.setColor(0xffff0000);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    			if(djlj_t1==0){
    				paint.setColor(0xfffcdd31);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    		}
    		else{
    			paint.setColor(0xffffffff);
    			canvas.drawText(""+pblood, 35, 25, paint);
    		}
			paint.setColor(0xffffffff);
			canvas.drawText(""+pmaxblood, 130, 25, paint);
			canvas.drawText(""+pcoinnum, 272, 25, paint);
			canvas.drawText(""+pscorenum, 557, 25, paint);
			canvas.drawText(""+plevel, 726, 25, paint);
			if(pfoodnum<=0){
				paint.setTextSize(15);
    			if(djlj_t1==1){
    				canvas.drawText("弹尽粮绝", 412,25,paint);
    			}
			}
			else {
				paint.setTextSize(20);
				canvas.drawText(""+pfoodnum, 412, 25, paint);
			}
			paint.setColor(0xff241910);
		    paint.setStyle(Style.FILL);
		    paint.setAlpha(150);
		    canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
		    paint.setAlpha(255);
		    Tools.DrawImagEffect(canvas, im[29], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, s_wgm, s_wgm, 0.0f, 0.0f, paint);
			if(iscoin_gm){
				paint.setColor(0xff241910);
	        	paint.setStyle(Style.FILL);
	        	paint.setAlpha(170);
	        	canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
	        	paint.setAlpha(250);
	        	Tools.DrawImagEffect(canvas, im[5], 410, 220, 0.0f, 0.0f, 0.0f, 0.0f, s_w, s_w, 0.0f, 0.0f,paint);
			}
	    	break;
	    // Shown when repair is tapped at full blood: the top bar, then im[30], with no coin popup.
	    case 23:
	    	canvas.drawBitmap(im[3], 0, 0, paint);
	    	paint.setColor(0xffffffff);
			paint.setTextSize(20);
			if(pblood<=500){
				if(djlj_t1==1){
					paint.setColor(0xffff0000);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    			if(djlj_t1==0){
    				paint.setColor(0xfffcdd31);
    				canvas.drawText(""+pblood, 35, 25, paint);
    			}
    		}
    		else{
    			paint.setColor(0xffffffff);
    			canvas.drawText(""+pblood, 35, 25, paint);
    		}
			paint.setColor(0xffffffff);
			canvas.drawText(""+pmaxblood, 130, 25, paint);
			canvas.drawText(""+pcoinnum, 272, 25, paint);
			canvas.drawText(""+pscorenum, 557, 25, paint);
			canvas.drawText(""+plevel, 726, 25, paint);
			if(pfoodnum<=0){
				paint.setTextSize(15);
    			if(djlj_t1==1){
    				canvas.drawText("弹尽粮绝", 412,25,paint);
    			}
			}
			else {
				paint.setTextSize(20);
				canvas.drawText(""+pfoodnum, 412, 25, paint);
			}
			paint.setColor(0xff241910);
		    paint.setStyle(Style.FILL);
		    paint.setAlpha(150);
		    canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
		    paint.setAlpha(255);
		    Tools.DrawImagEffect(canvas, im[30], Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, 0.0f, 0.0f, 0.0f, 0.0f, s_wgm, s_wgm, 0.0f, 0.0f, paint);
	    	break;
		}
	}
	/**
	 * Refreshes the snapshot fields from MC.main and then advances only the animation counters
	 * that belong to the current m. A counter for a screen that is not showing does not move.
	 */
	public void upDate(MC mc){
		pblood=MC.main.blood;
		pmaxblood=MC.main.maxblood;
		pcoinnum=MC.main.coinnum;
		pfoodnum=MC.main.foodnum;
		pscorenum=MC.main.scorenum;
		pji=MC.main.jinum;
		plevel=MC.main.Game_Level+1;
		// djlj_t1 runs 0, 1, 0, 1, so each blinking element changes state on every call.
		djlj_t1++;
		if(djlj_t1>=2){
			djlj_t1=0;
		}
		switch(m){
		case 0:
			switch(m1){
			case 0:
				// The banner sound plays on the first tick after InitData and only if
				// MC.main.YxOpen is set. kcyx then stays true until the next InitData.
				if(kcyx!=true){
		    		if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 2, 1, 0);
		    		}
		    		kcyx=true;
		    	}
				// fi wraps at fs.length (8), so the banner cycles its five frames continuously
				// while sliding.
				fi++;
		    	if(fi>=fs.length){fi=0;}
		    	// Moving 30 px per tick from 800, x first reaches -550 after 45 ticks (800 - 45*30
		    	// = -550). The banner then stops, m becomes 20 and GamePause_m is set to 1.
		    	x-=30;
		    	if(x<=-550){
		    		x=-550;
		    		m=20;
		    		MC.main.GamePause_m=1;
		    	}
		    	break;
			// Applies at most one 50-px step per direction. For example, from y_cj 50 an up step
			// gives 0, and repeated up steps stop at -800.
			case 2:
				if(upMove_cj){//向上移动
		    		y_cj-=50;
		    		if(y_cj<=-800){
		    			y_cj=-800;
		    		}
		    		upMove_cj=false;
				}
			    if(downMove_cj){//向下移动
			    	y_cj+=50;
			    	if(y_cj>=50){
			    		y_cj=50;
			    	}
			    	downMove_cj=false;
			    }
				break;
			}
			break;
	    case 2:
	    	// i_time counts two calls before ts_t flips, which halves the blink rate relative to
	    	// djlj_t1.
	    	i_time++;
	    	if(i_time==2){
	    		ts_t++;
	    		if(ts_t>=2){
	    			 ts_t=0;
	    		}
	    		i_time=0;
	    	}
	    	// s_w falls back to 0.2 whenever the popup is closed, so the next popup grows again
	    	// from small.
	    	if(iscoin){
	    		s_w+=0.4f;
	    		if(s_w>=1.0f){
	    			s_w=1.0f;
	    		}
	    	}
	    	else{
	        	s_w=0.2f;
	        }
	    	// s_w2 is not reset here. TouchDown puts it back to 0.2 when a prompt is dismissed.
	    	if(qzjssj||qzgjl){
	    		s_w2+=0.4f;
	    		if(s_w2>=1.0f){
	    			s_w2=1.0f;
	    		}
	    	}
	    	// Pointer offsets follow ts_t, so the food pointer moves between y 145 and 160 and the
	    	// blood pointer between x 614 and 595.
	    	if(pfoodnum<=0){
	    		if(ts_t==0){
	    			hand_y=145;
	    		}
    			else{
    				hand_y=160;			
    			}
    		}
	    	if(pblood<=500){
	    		if(ts_t==0){
	    			hand_x=614;
	    		}
    			else{
    				hand_x=595;			
    			}
	    	}
	    	break;
	    // Grows the dialog scale for m 3 and m 5. With the initial 0.2 it is full size after two
	    // calls.
	    case 3:
	    	s_w1+=0.4f;
	    	if(s_w1>=1.0f){
	    		s_w1=1.0f;
	    	}
	    	break;
	    case 5:
	    	s_w1+=0.4f;
	    	if(s_w1>=1.0f){
	    		s_w1=1.0f;
	    	}
	    	break;
	    // For m 6 to 14 the close handler resets sf_js to 0.0, not 0.2. The next show therefore
	    // steps 0.4, 0.8, then 1.2 clamped to 1.0, which takes three calls.
	    case 6:
	    	sf_js+=0.4f;
	    	if(sf_js>=1.0f){
	    		sf_js=1.0f;
	    	}
	    	break;
	    case 7:
	    	sf_js+=0.4f;
	    	if(sf_js>=1.0f){
	    		sf_js=1.0f;
	    	}
	    	break;
	    case 8:
	    	sf_js+=0.4f;
	    	if(sf_js>=1.0f){
	    		sf_js=1.0f;
	    	}
	    	break;
	    case 9:
	    	sf_js+=0.4f;
	    	if(sf_js>=1.0f){
	    		sf_js=1.0f;
	    	}
	    	break;
	    case 10:
	    	sf_js+=0.4f;
	    	if(sf_js>=1.0f){
	    		sf_js=1.0f;
	    	}
	    	break;
	    case 11:
	    	sf_js+=0.4f;
	    	if(sf_js>=1.0f){
	    		sf_js=1.0f;
	    	}
	    	break;
	    case 12:
	    	sf_js+=0.4f;
	    	if(sf_js>=1.0f){
	    		sf_js=1.0f;
	    	}
	    	break;
	    case 13:
	    	sf_js+=0.4f;
	    	if(sf_js>=1.0f){
	    		sf_js=1.0f;
	    	}
	    	break;
	    case 14:
	    	sf_js+=0.4f;
	    	if(sf_js>=1.0f){
	    		sf_js=1.0f;
	    	}
	    	break;
	    // During the warning phase fi_jb alternates 0 and 1. After 20 calls m_jb becomes 1 and
	    // sf_js begins to grow; m_jb stays 1 afterwards.
	    case 15:
	    	switch(m_jb){
	    	case 0:
	    		fi_jb++;
	    		if(fi_jb==2){
	    			fi_jb=0;
	    		}
	    		t_jb++;
	    		if(t_jb>=20){
	    			m_jb=1;
	    			t_jb=0;
	    		}
	    		break;
	    	case 1:
	    		sf_js+=0.4f;
		    	if(sf_js>=1.0f){
		    		sf_js=1.0f;
		    	}
	    		break;
	    	}
	    	break;
	    case 16:
	    	switch(m_jb){
	    	case 0:
	    		fi_jb++;
	    		if(fi_jb==2){
	    			fi_jb=0;
	    		}
	    		t_jb++;
	    		if(t_jb>=20){
	    			m_jb=1;
	    			t_jb=0;
	    		}
	    		break;
	    	case 1:
	    		sf_js+=0.4f;
		    	if(sf_js>=1.0f){
		    		sf_js=1.0f;
		    	}
	    		break;
	    	}
	    	break;
	    case 17:
	    	switch(m_jb){
	    	case 0:
	    		fi_jb++;
	    		if(fi_jb==2){
	    			fi_jb=0;
	    		}
	    		t_jb++;
	    		if(t_jb>=20){
	    			m_jb=1;
	    			t_jb=0;
	    		}
	    		break;
	    	case 1:
	    		sf_js+=0.4f;
		    	if(sf_js>=1.0f){
		    		sf_js=1.0f;
		    	}
	    		break;
	    	}
	    	break;
	    // Same scrolling rule as m1 2, applied to the list shown from the pause settings.
	    case 18:
	    	if(upMove_cj){//向上移动
	    		y_cj-=50;
	    		if(y_cj<=-800){
	    			y_cj=-800;
	    		}
	    		upMove_cj=false;
			}
		    if(downMove_cj){//向下移动
		    	y_cj+=50;
		    	if(y_cj>=50){
		    		y_cj=50;
		    	}
		    	downMove_cj=false;
		    }
	    	break;
	    case 19:
	    	switch(m_jb){
	    	case 0:
	    		fi_jb++;
	    		if(fi_jb==2){
	    			fi_jb=0;
	    		}
	    		t_jb++;
	    		if(t_jb>=20){
	    			m_jb=1;
	    			t_jb=0;
	    		}
	    		break;
	    	case 1:
	    		sf_js+=0.4f;
		    	if(sf_js>=1.0f){
		    		sf_js=1.0f;
		    	}
	    		break;
	    	}
	    	break;
	    // The dialog scale always grows. The coin popup scale grows only while iscoin_xl is set
	    // and is held at 0.2 otherwise; m 22 does the same with iscoin_gm.
	    case 21:
	    	s_wgm+=0.4f;
	    	if(s_wgm>=1.0f){
	    		s_wgm=1.0f;
	    	}
	    	if(iscoin_xl){
	    		s_w+=0.4f;
		    	if(s_w>=1.0f){
		    		s_w=1.0f;
		    	}
	    	}
			else{
		    	s_w=0.2f;
		    }
	    	break;
	    case 22:
	    	s_wgm+=0.4f;
	    	if(s_wgm>=1.0f){
	    		s_wgm=1.0f;
	    	}
	    	if(iscoin_gm){
	    		s_w+=0.4f;
		    	if(s_w>=1.0f){
		    		s_w=1.0f;
		    	}
	    	}
			else{
		    	s_w=0.2f;
		    }
	    	break;
	    case 23:
	    	s_wgm+=0.4f;
	    	if(s_wgm>=1.0f){
	    		s_wgm=1.0f;
	    	}
	    	break;
		}
	}
	/**
	 * Handles a tap for the current screen. Tests are strict inequalities on fixed rectangles, so
	 * a tap exactly on an edge misses. Where several rectangles are tested in sequence, they do
	 * not overlap.
	 */
	public void TouchDown(float x,float y,MC mc){
		switch(m){
		case 0:
			switch(m1){
			case 0:
				// The top-right 29-by-30 corner of the banner screen opens the settings panel.
				if(x>771&&x<800&&y>0&&y<30){
					if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
					this.m1=1;
				}
				break;
			case 1:
				// The click sound plays before the toggle, so it is heard only when switching
				// sound off. Each branch flips fi_yx, the two MC.main sound flags and the
				// front-screen copy together so they stay in step.
				if(x>360&&x<440&&y>126&&y<206){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			switch(fi_yx){
	    			case 0:
	    				MC.main.BjyyOpen=false;
	    				MC.main.YxOpen=false;
	    				fi_yx=1;
	    				MC.main.fui.fui_fi_yx=1;
	    				// The three written values are BjyyOpen and YxOpen as 0/1 followed by the
	    				// new fi_yx.
	    				int sy[]={0,0,1};
	    		        Tools.writeIntArray(sy, "sy.txt");
	    				break;
	    			case 1:
	    				MC.main.BjyyOpen=true;
	    				MC.main.YxOpen=true;
	    				fi_yx=0;
	    				MC.main.fui.fui_fi_yx=0;
	    				int sy1[]={1,1,0};
	    		        Tools.writeIntArray(sy1, "sy.txt");
	    				break;
	    			}
	    		}
				if(x>332&&x<468&&y>214&&y<250){
					if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			m1=0;
	    		}
				if(x>332&&x<468&&y>266&&y<302){
					if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			m1=2;
	    		}
				if(x>332&&x<468&&y>317&&y<350){
					if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			// Returning to the first screen sets MC.main.init. UIMusic_m becomes 1 when
	    			// background music is on, -1 when it is off and currently 2, and 0 otherwise;
	    			// the same rule is repeated in m 3, m 4 and m 5.
	    			MC.main.init=true;
	    			if(MC.main.BjyyOpen){
	    				MC.main.UIMusic_m=1;
	    			}
	    			else if(MC.main.UIMusic_m==2){
	    				MC.main.UIMusic_m=-1;
	    			}
	    			else MC.main.UIMusic_m=0;
					MC.main.m_GameIndex=MC.main.FIRST_UI;
	    		}
				break;
			case 2:
				// Each touch on the list records its y as the drag anchor for TouchMove. Closing
				// the list also puts the scroll back to the top.
				jly_cj=y;
				if(x>765&&x<795&&y>0&&y<30){
					if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
					y_cj=50;
					jly_cj=0;
					this.m1=1;
				}
				break;
			}
			break;
	    // The single result-screen button writes the game state, then opens the shop by setting m
	    // to 2.
	    case 1:
	    	if(x>570&&x<685&&y>360&&y<408){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		// This write sequence appears four times in this class (here, after a shop
	    		// confirm, on next level, and in m 5), and each copy writes the same names in the
	    		// same order. A change to what is stored must be made in all four.
	    		cc=1;
	    		Tools.writeInt(cc, "cundang.txt");
	    		Tools.writeInt(MC.main.scorenum, "score.txt");
	    		gjcsarr=new int[]{MC.main.pl.fengcs,MC.main.pl.huocs,MC.main.pl.bingcs,MC.main.pl.diancs};
	    		Tools.writeIntArray(gjcsarr, "attackcs.txt");
    	        Tools.writeIntArray(MC.main.fui.bcj,"cjarr.txt");
    	        Tools.writeInt(MC.main.blood,"blood.txt");
    	        Tools.writeInt(MC.main.Game_Level,"level.txt");
    			Tools.writeInt(MC.main.maxblood,"maxblood.txt");
    			Tools.writeInt(MC.main.coinnum,"coinnum.txt");
    			Tools.writeInt(MC.main.foodnum,"foodnum.txt");
    			// bv.txt is written only when the boat value is 2; otherwise no value is written
    			// under that name.
    			if(MC.main.boat.bv==2){
    				Tools.writeInt(2,"bv.txt");
    			}
    			// 31 entries in order: score, jinum, the eleven purchase counters from cbji to
    			// zjmfsji, vrepair, btime, seven fii values, three bs values and six fii..t
    			// values. The position of each entry is fixed by this literal.
    			sydata=new int[]{MC.main.scorenum,MC.main.jinum,cbji,dzji,sysji,mfsji,boatji,yunji,duji,fengji,huoji,bingji,zjmfsji,
    					MC.main.background.vrepair,MC.main.boat.btime,
    					MC.main.pl.fii0,MC.main.pl.fii1,MC.main.pl.fii2,MC.main.pl.fii3,MC.main.pl.fii4,MC.main.pl.fii5,MC.main.pl.fii6,
    		            MC.main.pl.fengbs,MC.main.pl.huobs,MC.main.pl.bingbs,MC.main.pl.fii0t,MC.main.pl.fii1t,MC.main.pl.fii2t,
    		            MC.main.pl.fii3t,MC.main.pl.fii4t,MC.main.pl.fii5t
    	        };
    	        Tools.writeIntArray(sydata,"fsdj.txt");
    	        if(MC.main.background.repair!=true){
    	        	Tools.writeInt(0, "dzs.txt");
    	        }
    	        else Tools.writeInt(1, "dzs.txt");
    	        // Each boolean is written as 0 or 1 under its own name rather than inside the int
    	        // array.
    	        if(MC.main.background.magicfeng!=true){
    	        	Tools.writeInt(0, "fmf.txt");
    	        }
    	        else Tools.writeInt(1, "fmf.txt");
    	        if(MC.main.background.magichuo!=true){
    	        	Tools.writeInt(0, "hmf.txt");
    	        }
    	        else Tools.writeInt(1, "hmf.txt");
    	        if(MC.main.background.magicbing!=true){
    	        	Tools.writeInt(0, "bmf.txt");
    	        }
    	        else Tools.writeInt(1, "bmf.txt");
    	        if(MC.main.background.magictop!=true){
    	        	Tools.writeInt(0, "sdmf.txt");
    	        }
    	        else Tools.writeInt(1, "sdmf.txt");
    	        m=2;
	    	}
	    	break;
	    // Taps are resolved in priority order: the coin popup, then the confirm dialog, then the
	    // two prerequisite prompts, then the shop grid and side buttons. Each higher layer breaks
	    // out, so taps never reach the slots beneath it.
	    case 2:
	    	if(iscoin){
	    		if(x>378&&x<452&&y>250&&y<290){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			// Closing the coin popup also sets GamePause_m to 2 and resets store.m to 0.
	    			iscoin=false;
	    			MC.main.GamePause_m=2;
	    	    	MC.main.store.m=0;
	    		}
	    		break;
	    	}
	    	if(sj_ts){
	    		if(x>525&&x<615&&y>334&&y<366){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			sj_ts=false;
	    		}
	    		if(x>190&&x<282&&y>334&&y<366){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			// A negative coin total is raised to 0 before any price comparison.
	    			if(MC.main.coinnum<=0){
	    				MC.main.coinnum=0;
	    			}
	    			// Each case checks that the slot is at the right stage, then either raises the
	    			// coin popup or increments the counter, applies its game effect, subtracts the
	    			// price and bumps MC.main.jinum. A tap on a slot in the wrong stage changes
	    			// nothing but still reaches the write sequence below.
	    			switch(si){
		    		case 0:
		    			if(cbji>=0&&cbji<5){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					cbji++;
		    					// Each first-line purchase adds 200 to max blood. Five purchases
		    					// therefore add 1000 in total.
		    					MC.main.maxblood+=200;
			    				MC.main.coinnum-=2000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 1:
		    			if(dzji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					dzji++;
			    				MC.main.background.repair=true;
			    				MC.main.coinnum-=7000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 2:
		    			if(sysji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					sysji++;
			    				MC.main.coinnum-=5000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 3:
		    			if(mfsji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					mfsji++;
		    	    			// One purchase sets three fii values and their fiii pairs to 1 and
		    	    			// enables all three background magic flags at once.
		    	    			MC.main.pl.fii1=1;
		    	    			MC.main.pl.fii2=1;
		    	    			MC.main.pl.fii5=1;
		    	    			MC.main.pl.fiii1=1;
		    	    			MC.main.pl.fiii2=1;
		    	    			MC.main.pl.fiii5=1;
		    	    			MC.main.background.magicfeng=true;
		    	    			MC.main.background.magichuo=true;
		    	    			MC.main.background.magicbing=true;
		    	    			MC.main.coinnum-=10000;
		    				    MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 4:
		    			if(boatji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					boatji++;
		    					// Setting bv to 2 is also what makes the write sequence emit
		    					// bv.txt.
		    					MC.main.boat.bv=2;
			    				MC.main.coinnum-=4000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 5:
		    			if(dzji==1){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					dzji++;
			    				MC.main.background.vrepair=1;
			    				MC.main.coinnum-=1000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 6:
		    			if(sysji==1){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					sysji++;
			    				MC.main.pzm.pjl=20;
			    				MC.main.pl.fii3=1;
			    	    		MC.main.pl.fii4=1;
			    	    		MC.main.pl.fiii3=1;
			    	    		MC.main.pl.fiii4=1;
			    	    		MC.main.coinnum-=4000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 7:
		    			if(mfsji==1&&fengji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					fengji++;
		    					MC.main.pl.fii5t=200;
			    				MC.main.coinnum-=5000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 8:
		    			if(mfsji==1&&huoji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					huoji++;
		    					MC.main.pl.fii2t=200;
			    				MC.main.coinnum-=5000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 9:
		    			if(mfsji==1&&bingji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					bingji++;
		    					MC.main.pl.fii1t=200;
			    				MC.main.coinnum-=5000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 10:
		    			if(boatji==1){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					boatji++;
		    					MC.main.boat.btime=20;
			    				MC.main.coinnum-=2000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 11:
		    			if(sysji==2&&yunji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					yunji++;
		    					MC.main.pl.fii3t=200;
			    				MC.main.coinnum-=5000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 12:
		    			if(sysji==2&&duji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					duji++;
		    					MC.main.pl.fii4t=200;
			    				MC.main.coinnum-=5000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 13:
		    			if(fengji==1){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					fengji++;
		    					MC.main.pl.fengbs=1;
			    				MC.main.coinnum-=10000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 14:
		    			if(huoji==1){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					huoji++;
		    					MC.main.pl.huobs=1;
			    				MC.main.coinnum-=10000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 15:
		    			if(bingji==1){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					bingji++;
		    					MC.main.pl.bingbs=1;
			    				MC.main.coinnum-=10000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 16:
		    			if(yunji==1){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					yunji++;
			    				MC.main.pzm.yunjl=1;
			    				MC.main.coinnum-=5000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 17:
		    			if(duji==1){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					duji++;
		    					MC.main.pzm.dujl=40;
			    				MC.main.coinnum-=5000;
			    				MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		case 18:
		    			if(fengji==2&&huoji==2&&bingji==2&&zjmfsji==0){
		    				if(MC.main.coinnum<coinfs[si]){
		    					iscoin=true;
		    				}
		    				else{
		    					zjmfsji++;
		    					MC.main.background.magictop=true;
		    					MC.main.pl.fii0=1;
				    			MC.main.pl.fiii0=1;
				    			MC.main.coinnum-=50000;
				    			MC.main.jinum++;
		    				}
		    			}
		    			break;
		    		}
	    			// This write runs after every tap on the confirm button, including a failed
	    			// purchase where only iscoin was raised. The dialog itself stays open
	    			// afterwards.
	    			cc=1;
		    		Tools.writeInt(cc, "cundang.txt");
		    		Tools.writeInt(MC.main.scorenum, "score.txt");
		    		gjcsarr=new int[]{MC.main.pl.fengcs,MC.main.pl.huocs,MC.main.pl.bingcs,MC.main.pl.diancs};
		    		Tools.writeIntArray(gjcsarr, "attackcs.txt");
	    	        Tools.writeIntArray(MC.main.fui.bcj,"cjarr.txt");
	    	        Tools.writeInt(MC.main.blood,"blood.txt");
	    	        Tools.writeInt(MC.main.Game_Level,"level.txt");
	    			Tools.writeInt(MC.main.maxblood,"maxblood.txt");
	    			Tools.writeInt(MC.main.coinnum,"coinnum.txt");
	    			Tools.writeInt(MC.main.foodnum,"foodnum.txt");
	    			if(MC.main.boat.bv==2){
	    				Tools.writeInt(2,"bv.txt");
	    			}
	    			sydata=new int[]{MC.main.scorenum,MC.main.jinum,cbji,dzji,sysji,mfsji,boatji,yunji,duji,fengji,huoji,bingji,zjmfsji,
	    					MC.main.background.vrepair,MC.main.boat.btime,
	    					MC.main.pl.fii0,MC.main.pl.fii1,MC.main.pl.fii2,MC.main.pl.fii3,MC.main.pl.fii4,MC.main.pl.fii5,MC.main.pl.fii6,
	    		            MC.main.pl.fengbs,MC.main.pl.huobs,MC.main.pl.bingbs,MC.main.pl.fii0t,MC.main.pl.fii1t,MC.main.pl.fii2t,
	    		            MC.main.pl.fii3t,MC.main.pl.fii4t,MC.main.pl.fii5t
	    	        };
	    	        Tools.writeIntArray(sydata,"fsdj.txt");
	    	        if(MC.main.background.repair!=true){
	    	        	Tools.writeInt(0, "dzs.txt");
	    	        }
	    	        else Tools.writeInt(1, "dzs.txt");
	    	        if(MC.main.background.magicfeng!=true){
	    	        	Tools.writeInt(0, "fmf.txt");
	    	        }
	    	        else Tools.writeInt(1, "fmf.txt");
	    	        if(MC.main.background.magichuo!=true){
	    	        	Tools.writeInt(0, "hmf.txt");
	    	        }
	    	        else Tools.writeInt(1, "hmf.txt");
	    	        if(MC.main.background.magicbing!=true){
	    	        	Tools.writeInt(0, "bmf.txt");
	    	        }
	    	        else Tools.writeInt(1, "bmf.txt");
	    	        if(MC.main.background.magictop!=true){
	    	        	Tools.writeInt(0, "sdmf.txt");
	    	        }
	    	        else Tools.writeInt(1, "sdmf.txt");
	    		}
	    		break;
	    	}
	    	// Dismissing a prerequisite prompt resets its scale and opens the confirm dialog on
	    	// the required slot (2 or 6) instead of the slot that was tapped.
	    	if(qzjssj){
	    		if(x>362&&x<432&&y>291&&y<334){
	    			s_w2=0.2f;
	    			qzjssj=false;
	    			si=2;
	    			sj_ts=true;
	    		}
	    		break;
	    	}
	    	if(qzgjl){
	    		if(x>362&&x<432&&y>291&&y<334){
	    			s_w2=0.2f;
	    			qzgjl=false;
	    			si=6;
	    			sj_ts=true;
	    		}
	    		break;
	    	}
	    	if(!qzjssj&&!qzgjl){
	    		// The first pd1 rectangle containing the tap wins, and the loop stops there.
	    		for(int i=0;i<pd1.length;i++){
	    			if(x>pd1[i][0]&&x<pd1[i][0]+pd1[i][2]&&y>pd1[i][1]&&y<pd1[i][1]+pd1[i][3]){
	    				// On level index 0 with sysji at 0, or index 1 with sysji at 1, any slot
	    				// tap raises a prompt instead of opening that slot's dialog.
	    				if(MC.main.Game_Level==0&&sysji==0){
	    					qzjssj=true;
	    				}
	    				else if(MC.main.Game_Level==1&&sysji==1){
	    					qzgjl=true;
	    				}
	    				else{
	    					si=i;
		    				sj_ts=true;
	    				}
	    				break;
	    			}
		    	}
	    		// The repair button opens the repair dialog only when blood is below max.
	    		// Otherwise it opens the full-blood notice (m 23).
	    		if(x>681&&x<800&&y>45&&y<89){
	    			if(MC.main.blood<MC.main.maxblood){
	    				m=21;
	    			}
	    			else m=23;
	    		}
	    		if(x>681&&x<800&&y>95&&y<138){
	    			m=22;
	    		}
	    		// The next-level button writes the state first and then increments Game_Level.
	    		// level.txt therefore holds the level just finished, not the one about to start.
	    		if(x>680&&x<780&&y>405&&y<465){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			cc=1;
		    		Tools.writeInt(cc, "cundang.txt");
		    		Tools.writeInt(MC.main.scorenum, "score.txt");
		    		gjcsarr=new int[]{MC.main.pl.fengcs,MC.main.pl.huocs,MC.main.pl.bingcs,MC.main.pl.diancs};
		    		Tools.writeIntArray(gjcsarr, "attackcs.txt");
		    		Tools.writeIntArray(MC.main.fui.bcj,"cjarr.txt");
		    		Tools.writeInt(MC.main.blood,"blood.txt");
		    		Tools.writeInt(MC.main.Game_Level,"level.txt");
		    		Tools.writeInt(MC.main.maxblood,"maxblood.txt");
		    		Tools.writeInt(MC.main.coinnum,"coinnum.txt");
		    		Tools.writeInt(MC.main.foodnum,"foodnum.txt");
		    		if(MC.main.boat.bv==2){
		    			Tools.writeInt(2,"bv.txt");
		    		}
		    		sydata=new int[]{MC.main.scorenum,MC.main.jinum,cbji,dzji,sysji,mfsji,boatji,yunji,duji,fengji,huoji,bingji,zjmfsji,
		    				MC.main.background.vrepair,MC.main.boat.btime,
		    				MC.main.pl.fii0,MC.main.pl.fii1,MC.main.pl.fii2,MC.main.pl.fii3,MC.main.pl.fii4,MC.main.pl.fii5,MC.main.pl.fii6,
		    	            MC.main.pl.fengbs,MC.main.pl.huobs,MC.main.pl.bingbs,MC.main.pl.fii0t,MC.main.pl.fii1t,MC.main.pl.fii2t,
		    	            MC.main.pl.fii3t,MC.main.pl.fii4t,MC.main.pl.fii5t		
		    	        };
		    		Tools.writeIntArray(sydata,"fsdj.txt");
		    		if(MC.main.background.repair!=true){
	    	        	Tools.writeInt(0, "dzs.txt");
	    	        }
	    	        else Tools.writeInt(1, "dzs.txt");
	    	        if(MC.main.background.magicfeng!=true){
	    	        	Tools.writeInt(0, "fmf.txt");
	    	        }
	    	        else Tools.writeInt(1, "fmf.txt");
	    	        if(MC.main.background.magichuo!=true){
	    	        	Tools.writeInt(0, "hmf.txt");
	    	        }
	    	        else Tools.writeInt(1, "hmf.txt");
	    	        if(MC.main.background.magicbing!=true){
	    	        	Tools.writeInt(0, "bmf.txt");
	    	        }
	    	        else Tools.writeInt(1, "bmf.txt");
	    	        if(MC.main.background.magictop!=true){
	    	        	Tools.writeInt(0, "sdmf.txt");
	    	        }
	    	        else Tools.writeInt(1, "sdmf.txt");
	    	        MC.main.Game_Level++;
	    			MC.main.init=true;
		    	}
	    		// This button sets GamePause_m to 2 and resets store.m to 0, the same action used
	    		// when closing the coin popup.
	    		if(x>680&&x<790&&y>296&&y<360){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			MC.main.GamePause_m=2;
	    	    	MC.main.store.m=0;
	    		}
	    	}
	    	break;
	    // Game over has a single button, which returns to the first screen using the shared music
	    // rule.
	    case 3:
	    	if(x>325&&x<442&&y>298&&y<355){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		MC.main.init=true;
	    		if(MC.main.BjyyOpen){
    				MC.main.UIMusic_m=1;
    			}
    			else if(MC.main.UIMusic_m==2){
    				MC.main.UIMusic_m=-1;
    			}
    			else MC.main.UIMusic_m=0;
				MC.main.m_GameIndex=MC.main.FIRST_UI;
	    	}
	    	break;
	    // The pause settings repeat the m1 1 sound toggle. Here the first button resumes by
	    // setting GamePause_m to 1, and the second opens the list as m 18.
	    case 4:
	    	if(x>360&&x<440&&y>126&&y<206){
    			if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
    			switch(fi_yx){
    			case 0:
    				MC.main.BjyyOpen=false;
    				MC.main.YxOpen=false;
    				fi_yx=1;
    				MC.main.fui.fui_fi_yx=1;
    				int sy[]={0,0,1};
    		        Tools.writeIntArray(sy, "sy.txt");
    				break;
    			case 1:
    				MC.main.BjyyOpen=true;
    				MC.main.YxOpen=true;
    				fi_yx=0;
    				MC.main.fui.fui_fi_yx=0;
    				int sy1[]={1,1,0};
    		        Tools.writeIntArray(sy1, "sy.txt");
    				break;
    			}
    		}
	    	if(x>332&&x<468&&y>214&&y<250){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		MC.main.GamePause_m=1;
	    	}
			if(x>332&&x<468&&y>266&&y<302){
				if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
				m=18;
			}
			if(x>332&&x<468&&y>317&&y<350){
				if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
				MC.main.init=true;
    			if(MC.main.BjyyOpen){
    				MC.main.UIMusic_m=1;
    			}
    			else if(MC.main.UIMusic_m==2){
    				MC.main.UIMusic_m=-1;
    			}
    			else MC.main.UIMusic_m=0;
				MC.main.m_GameIndex=MC.main.FIRST_UI;
			}
			break;
	    // Game_Level is forced to 18 before level.txt is written, so the saved level is 18
	    // whatever level was being played.
	    case 5:
	    	if(x>362&&x<432&&y>291&&y<334){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		cc=1;
	    		Tools.writeInt(cc, "cundang.txt");
	    		MC.main.Game_Level=18;
	    		Tools.writeInt(MC.main.scorenum, "score.txt");
	    		gjcsarr=new int[]{MC.main.pl.fengcs,MC.main.pl.huocs,MC.main.pl.bingcs,MC.main.pl.diancs};
	    		Tools.writeIntArray(gjcsarr, "attackcs.txt");
    	        Tools.writeIntArray(MC.main.fui.bcj,"cjarr.txt");
    	        Tools.writeInt(MC.main.blood,"blood.txt");
    	        Tools.writeInt(MC.main.Game_Level,"level.txt");
    			Tools.writeInt(MC.main.maxblood,"maxblood.txt");
    			Tools.writeInt(MC.main.coinnum,"coinnum.txt");
    			Tools.writeInt(MC.main.foodnum,"foodnum.txt");
    			if(MC.main.boat.bv==2){
    				Tools.writeInt(2,"bv.txt");
    			}
    			sydata=new int[]{MC.main.scorenum,MC.main.jinum,cbji,dzji,sysji,mfsji,boatji,yunji,duji,fengji,huoji,bingji,zjmfsji,
    					MC.main.background.vrepair,MC.main.boat.btime,
    					MC.main.pl.fii0,MC.main.pl.fii1,MC.main.pl.fii2,MC.main.pl.fii3,MC.main.pl.fii4,MC.main.pl.fii5,MC.main.pl.fii6,
    		            MC.main.pl.fengbs,MC.main.pl.huobs,MC.main.pl.bingbs,MC.main.pl.fii0t,MC.main.pl.fii1t,MC.main.pl.fii2t,
    		            MC.main.pl.fii3t,MC.main.pl.fii4t,MC.main.pl.fii5t		            
    	        };
    	        Tools.writeIntArray(sydata,"fsdj.txt");
    	        if(MC.main.background.repair!=true){
    	        	Tools.writeInt(0, "dzs.txt");
    	        }
    	        else Tools.writeInt(1, "dzs.txt");
    	        if(MC.main.background.magicfeng!=true){
    	        	Tools.writeInt(0, "fmf.txt");
    	        }
    	        else Tools.writeInt(1, "fmf.txt");
    	        if(MC.main.background.magichuo!=true){
    	        	Tools.writeInt(0, "hmf.txt");
    	        }
    	        else Tools.writeInt(1, "hmf.txt");
    	        if(MC.main.background.magicbing!=true){
    	        	Tools.writeInt(0, "bmf.txt");
    	        }
    	        else Tools.writeInt(1, "bmf.txt");
    	        if(MC.main.background.magictop!=true){
    	        	Tools.writeInt(0, "sdmf.txt");
    	        }
    	        else Tools.writeInt(1, "sdmf.txt");
    	        MC.main.init=true;
    			if(MC.main.BjyyOpen){
    				MC.main.UIMusic_m=1;
    			}
    			else if(MC.main.UIMusic_m==2){
    				MC.main.UIMusic_m=-1;
    			}
    			else MC.main.UIMusic_m=0;
    			MC.main.m_GameIndex=MC.main.FIRST_UI;
	    	}
	    	break;
	    // Screens 6 to 14 share one close box. sf_js drops to 0 and GamePause_m to 1, while m
	    // keeps its value.
	    case 6:
	    	if(x>489&&x<535&&y>319&&y<364){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		sf_js=0.0f;
	    		MC.main.GamePause_m=1;
	    	}
	    	break;
	    case 7:
	    	if(x>489&&x<535&&y>319&&y<364){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		sf_js=0.0f;
	    		MC.main.GamePause_m=1;
	    	}
	    	break;
	    case 8:
	    	if(x>489&&x<535&&y>319&&y<364){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		sf_js=0.0f;
	    		MC.main.GamePause_m=1;
	    	}
	    	break;
	    case 9:
	    	if(x>489&&x<535&&y>319&&y<364){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		sf_js=0.0f;
	    		MC.main.GamePause_m=1;
	    	}
	    	break;
	    case 10:
	    	if(x>489&&x<535&&y>319&&y<364){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		sf_js=0.0f;
	    		MC.main.GamePause_m=1;
	    	}
	    	break;
	    case 11:
	    	if(x>489&&x<535&&y>319&&y<364){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		sf_js=0.0f;
	    		MC.main.GamePause_m=1;
	    	}
	    	break;
	    case 12:
	    	if(x>489&&x<535&&y>319&&y<364){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		sf_js=0.0f;
	    		MC.main.GamePause_m=1;
	    	}
	    	break;
	    case 13:
	    	if(x>489&&x<535&&y>319&&y<364){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		sf_js=0.0f;
	    		MC.main.GamePause_m=1;
	    	}
	    	break;
	    case 14:
	    	if(x>489&&x<535&&y>319&&y<364){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		sf_js=0.0f;
	    		MC.main.GamePause_m=1;
	    	}
	    	break;
	    // Screens 15, 16, 17 and 19 accept the close tap only after the warning phase, when m_jb
	    // is 1. Taps during the blinking phase are ignored.
	    case 15:
	    	switch(m_jb){
	    	case 1:
	    		if(x>470&&x<525&&y>339&&y<386){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
		    		sf_js=0.0f;
		    		MC.main.GamePause_m=1;
		    	}
	    		break;
	    	}
	    	break;
	    case 16:
	    	switch(m_jb){
	    	case 1:
	    		if(x>470&&x<525&&y>339&&y<386){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
		    		sf_js=0.0f;
		    		MC.main.GamePause_m=1;
		    	}
	    		break;
	    	}
	    	break;
	    case 17:
	    	switch(m_jb){
	    	case 1:
	    		if(x>470&&x<525&&y>339&&y<386){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
		    		sf_js=0.0f;
		    		MC.main.GamePause_m=1;
		    	}
	    		break;
	    	}
	    	break;
	    // Closing this list resets the scroll and returns to the pause settings (m 4), not to
	    // screen 0.
	    case 18:
	    	jly_cj=y;
			if(x>765&&x<795&&y>0&&y<30){
				if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
				y_cj=50;
				jly_cj=0;
				m=4;
			}
	    	break;
	    case 19:
	    	switch(m_jb){
	    	case 1:
	    		if(x>470&&x<525&&y>339&&y<386){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
		    		sf_js=0.0f;
		    		MC.main.GamePause_m=1;
		    	}
	    		break;
	    	}
	    	break;
	    // While the coin popup is down, the left button repairs and the right one cancels. Both
	    // return to the shop with s_wgm reset so the next dialog grows again.
	    case 21:
	    	if(iscoin_xl!=true){
	    		if(x>265&&x<340&&y>282&&y<320){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			if(MC.main.blood<MC.main.maxblood){
	    				if(MC.main.coinnum<coinfs[19]){
	    					iscoin_xl=true;
	    				}
	    				else{
	    					// Repair adds 200 and then clamps to max. For example, blood 900 of
	    					// 1000 becomes 1100, which is cut back to 1000 for the same 1000
	    					// coins.
	    					MC.main.blood+=200;
			    			MC.main.coinnum-=1000;
			    			if(MC.main.blood>=MC.main.maxblood){
			    				MC.main.blood=MC.main.maxblood;
			    			}
			    			s_wgm=0.2f;
			    			m=2;
	    				}
	    			}
	    		}
	    		if(x>459&&x<533&&y>282&&y<320){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			s_wgm=0.2f;
	    			m=2;
	    		}
	    		break;
	    	}
	    	else{
	    		if(x>378&&x<452&&y>250&&y<290){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			iscoin=false;
	    			MC.main.GamePause_m=2;
	    			MC.main.store.m=0;
	    		}
	    		break;
	    	}
	    // The food button adds 50 food for 500 coins, or raises iscoin_gm when coins are below
	    // 500. The other paths match the repair dialog.
	    case 22:
	    	if(iscoin_gm!=true){
	    		if(x>265&&x<340&&y>282&&y<320){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			if(MC.main.coinnum<coinfs[20]){
	    				iscoin_gm=true;
	    			}
	    			else{
	    				MC.main.foodnum+=50;
		    			MC.main.coinnum-=500;
		    			s_wgm=0.2f;
		    			m=2;
	    			}
	    		}
	    		if(x>459&&x<533&&y>282&&y<320){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			s_wgm=0.2f;
	    			m=2;
	    		}
	    		break;
	    	}
	    	else{
	    		if(x>378&&x<452&&y>250&&y<290){
	    			if(MC.main.YxOpen){
		    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
		    		}
	    			iscoin=false;
	    			MC.main.GamePause_m=2;
	    			MC.main.store.m=0;
	    		}
	    		break;
	    	}
	    // The full-blood notice has only one button, which returns to the shop.
	    case 23:
	    	if(x>362&&x<432&&y>291&&y<334){
	    		if(MC.main.YxOpen){
	    			Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
	    		}
	    		s_wgm=0.2f;
	    		m=2;
	    	}
	    	break;
		}
	}
	/**
	 * Lifting a finger on either achievement list clears the drag anchor, so the next TouchMove
	 * starts its comparison from 0.
	 */
	public void TouchUp(float x,float y,MC mc){
		switch(m){
		case 0:
			switch(m1){
			case 2:
				jly_cj=0;
				break;
			}
			break;
	    case 15:
	    	switch(m_jb){
	    	case 1:
	    		break;
	    	}
	    	break;
	    case 16:
	    	switch(m_jb){
	    	case 1:
	    		break;
	    	}
	    	break;
	    case 17:
	    	switch(m_jb){
	    	case 1:
	    		break;
	    	}
	    	break;
	    case 18:
	    	jly_cj=0;
	    	break;
	    case 19:
	    	switch(m_jb){
	    	case 1:
	    		break;
	    	}
	    	break;
		}
	}
	/**
	 * Each move compares y with the anchor and moves the anchor to y. A drag from y 200 to 180
	 * sets upMove_cj, which is consumed by the next upDate.
	 */
	public void TouchMove(float x,float y,MC mc){
		switch(m){
		case 0:
			switch(m1){
			case 2:
				if(y<jly_cj){
					jly_cj=y;
					upMove_cj=true;
				}
				if(y>jly_cj){
					jly_cj=y;
					downMove_cj=true;
				}
				break;
			}
			break;
	    case 15:
	    	switch(m_jb){
	    	case 1:
	    		break;
	    	}
	    	break;
	    case 16:
	    	switch(m_jb){
	    	case 1:
	    		break;
	    	}
	    	break;
	    case 17:
	    	switch(m_jb){
	    	case 1:
	    		break;
	    	}
	    	break;
	    case 18:
	    	if(y<jly_cj){
				jly_cj=y;
				upMove_cj=true;
			}
			if(y>jly_cj){
				jly_cj=y;
				downMove_cj=true;
			}
	    	break;
	    case 19:
	    	switch(m_jb){
	    	case 1:
	    		break;
	    	}
	    	break;
		}
	}
	/**
	 * Resets every screen, popup, scale and scroll value so the overlay starts again with the
	 * banner sliding in from x 800. Purchase counters, fi_yx, bcj1 and chucoin are not touched.
	 */
	public void InitData(int level){
		m1=0;
		m=0;
		x=800;
		y=120;
		x1=23;y1=44;x2=136;y2=88;
		hand_y=145;
		hand_x=614;
		si=0;
		fi=0;
		rucoin=0;
		rufood=0;
		iscoin_gm=false;
		iscoin_xl=false;
		iscoin=false;
		kcyx=false;
		s_wgm=0.2f;
		sf_js=0.2f;
		s_w2=0.2f;
		s_w1=0.2f;
		s_w=0.2f;
		y_cj=50;jly_cj=0;
	    downMove_cj=false;upMove_cj=false;
	    ts_t=0;
		fi_jb=0;
		t_jb=0;
		m_jb=0;
		i_time=0;
		sj_ts=false;
		qzgjl=false;
		qzjssj=false;
		// Sets the food figure by level: 10 for 0 to 8, 15 for 9, 20 for 10 to 12, 25 for 13 to
		// 15, and 30 for 16 to 19. Any other level leaves the previous value.
		switch(level){
		case 0:
			chufood=10;
			break;
		case 1:
			chufood=10;
			break;
		case 2:
			chufood=10;
			break;
		case 3:
			chufood=10;
			break;
		case 4:
			chufood=10;
			break;
		case 5:
			chufood=10;
			break;
		case 6:
			chufood=10;
			break;
		case 7:
			chufood=10;
			break;
		case 8:
			chufood=10;
			break;
		case 9:
			chufood=15;
			break;
		case 10:
			chufood=20;
			break;
		case 11:
			chufood=20;
			break;
		case 12:
			chufood=20;
			break;
		case 13:
			chufood=25;
			break;
		case 14:
			chufood=25;
			break;
		case 15:
			chufood=25;
			break;
		case 16:
			chufood=30;
			break;
		case 17:
			chufood=30;
			break;
		case 18:
			chufood=30;
			break;
		case 19:
			chufood=30;
			break;
		}
	}
}
