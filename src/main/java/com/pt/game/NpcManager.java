/*
 * Keeps a fixed-size array of Npc objects for the current level and drives them frame by frame.
 * upDate first calls ZL, which advances the shared timer and spawns npcs through create at
 * scheduled ticks. It then updates every live npc, handles description flags, per-type removal and
 * the type 6, 7 and 8 triggers, and finally counts down to the level-end screen once sum is at or
 * below zero. render draws the same array in slot order. InitData must run before a level starts,
 * because it clears the array and resets the timer, qieguan_t and sum that ZL and upDate read.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * A null entry in npc is a free slot: create fills the lowest free index, and upDate or InitData
 * set slots back to null to free them. sum is only assigned in the constructor and InitData, and
 * nothing in this class lowers it. upDate passes this manager to each Npc, which is the only route
 * shown for other code to reach these fields.
 */
public class NpcManager {	

	
	/** 表示npc数组 */
	Npc[] npc;
	
	/** npc图片数组 */
	Bitmap[] images = new Bitmap[9];
	
	/** 切关计时器 */
	int qieguan_t;
	
	/** 当前关卡剩余npc数量 */
	int sum;
	
	/** 控制刷新npc的计时器 */
	int timer;
	
	/** 随机数对象 */
	Random random;
	
	/**
	 * 创建一个npc列表
	 * @param max npc列表的容量
	 */
	public NpcManager(int max) {
		//载入npc图片
		images[0] = Tools.CreateBitmap(R.drawable.npc);
		// The index into images is not the npc type. create maps types 0 to 3 to images[0], types
		// 4 and 5 to images[1], and types 6 to 12 to images[2] through images[8] in order. Any new
		// type that needs its own picture needs both a slot in this fixed 9-element array and a
		// case in create.
		images[1] = Tools.CreateBitmap(R.drawable.npc1);
		images[2] = Tools.CreateBitmap(R.drawable.djfl);
		images[3] = Tools.CreateBitmap(R.drawable.djhl);
		images[4] = Tools.CreateBitmap(R.drawable.djbl);
		images[5] = Tools.CreateBitmap(R.drawable.boss0);
		images[6] = Tools.CreateBitmap(R.drawable.boss1);
		images[7] = Tools.CreateBitmap(R.drawable.boss2);
		images[8] = Tools.CreateBitmap(R.drawable.boss3);
		
		// max is the hard ceiling on npcs alive at once. When every slot is taken, create drops
		// the request without any signal, so a schedule that keeps more than max npcs on screen at
		// once would simply lose some of its spawns.
		npc = new Npc[max];
		// These zeroes are repeated in InitData. ZL adds 1 to timer before it tests the cases, so
		// starting from 0 the case for tick 20 fires on the twentieth ZL call of the level.
		qieguan_t=0;
		sum=0;
		timer=0;
		random = new Random();
	}
	
	/**
	 * 绘制npc列表
	 * @param g 画布
	 * @param paint 画笔
	 */
	public void render (Canvas g,Paint paint) {

		// The shared Paint is forced to FILL with full opacity before drawing, so no style or
		// alpha left by earlier drawing with the same Paint carries into the npc images.
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);	
		
		// Slots are drawn in index order, so where two npcs overlap, the one in the higher slot is
		// painted on top. create fills the lowest free slot, so drawing order follows slot reuse,
		// not spawn time.
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				npc[i].render(g,paint);
			}
		}
		
	}
	
	/**
	 * 更新npc列表
	 * @param nzm	  	nzd管理器
	 * @param level		游戏关卡
	 * @param bsm		bs管理器
	 * @param cjm 		cj管理器
	 * @param tm 		tx管理器
	 * @param mc 		MC对象
	 */
	public void upDate(NzdManager nzm,int level,BsManager bsm, CJManager cjm,TXManager tm,MC mc){

		// Spawning runs before the update loop, so an npc created on this tick also receives its
		// first upDate during this same call.
		ZL(level,cjm,tm);//生成npc
		
		for (int i = 0; i < npc.length; i++) {
			// Slots are visited in index order. A slot freed during this pass stays empty until a
			// later create call, and that call comes from ZL at the start of the next upDate.
			if (npc[i] != null) {
				
				// The manager is passed in, so the npc's own update can reach this manager's
				// fields. Every check below reads the npc's state after this call, for example its
				// new x for the description test.
				npc[i].upDate(nzm,this,mc);//更新npc位置
				
				//npc到达x<=650时显示其描述提示
				if (npc[i].discrible == true && npc[i].x <= 650) {
					// This runs once the npc has a description flag and has moved to x <= 650. It
					// maps the id to a pui.m value: ids 0 to 8 give 6 to 14 (id plus six), ids 9
					// to 11 give 15 to 17, and id 12 gives 19. For example, a flagged type 7 npc
					// that moves from x 800 down to 650 sets pui.m to 13. The type 11 spawn in
					// level 14 starts at x 650, so it is already on the threshold.
					switch(npc[i].id){
					case 0:
						MC.main.pui.m = 6;break;
					case 1:
						MC.main.pui.m = 7;break;
					case 2:
						MC.main.pui.m = 8;break;
					case 3:
						MC.main.pui.m = 9;break;
					case 4:
						MC.main.pui.m = 10;break;
					case 5:	
						MC.main.pui.m = 11;break;
					case 6:
						MC.main.pui.m = 12;break;
					case 7:
						MC.main.pui.m = 13;break;
					case 8:
						MC.main.pui.m = 14;break;
					case 9:
						// Ids 9 to 12 also zero the three pui counters m_jb, t_jb and fi_jb before
						// their entry is shown. Ids 0 to 8 leave those counters as they are.
						MC.main.pui.m = 15;
						MC.main.pui.m_jb = 0;
						MC.main.pui.t_jb = 0;
						MC.main.pui.fi_jb = 0;break;
					case 10:
						MC.main.pui.m = 16;
						MC.main.pui.m_jb = 0;
						MC.main.pui.t_jb = 0;
						MC.main.pui.fi_jb = 0;break;
					case 11:
						MC.main.pui.m = 17;
						MC.main.pui.m_jb = 0;
						MC.main.pui.t_jb = 0;
						MC.main.pui.fi_jb = 0;break;
					case 12:
						// Id 12 maps to 19, so the value 18 is not produced by any case of this
						// switch.
						MC.main.pui.m = 19;
						MC.main.pui.m_jb = 0;
						MC.main.pui.t_jb = 0;
						MC.main.pui.fi_jb = 0;break;
					// Any other id leaves pui.m unchanged but still reaches the pause reset and
					// flag clear below.
					default:break;
					}
					MC.main.GamePause_m=0;
					// Clearing the flag makes the step fire only once per npc. Without it, the npc
					// would reset pui.m and GamePause_m on every frame it stays at x <= 650.
					npc[i].discrible = false;
				}
				
				//去掉容器中m2=0的npc对象
				switch(npc[i].m2){
				// When m2 is 0, t2 must reach 100 before the slot is freed. This class never
				// increments t2; only the npc's own update can. When m2 is 1, t2 is forced back to
				// 0 every frame, so a later switch back to m2 0 starts the count from zero. Any
				// other m2 value leaves t2 untouched.
				case 0: if(npc[i].t2>=100){
						npc[i].move = false;
						npc[i].t2=0;
						npc[i]=null;			
					}break;
				case 1: npc[i].t2=0;break;
				}
				// The id switch below dereferences npc[i], so a slot freed by the m2 rule must be
				// skipped here to avoid a NullPointerException.
				if(npc[i]==null){
					continue;
				}
				
				//按npc类型处理移除条件
				switch(npc[i].id){	
				
				// Types 6, 7 and 8 share one pattern. They are dropped once x < -100, y < -90 or y
				// > 550. Otherwise, when m4 reaches 2, they play a sound if YxOpen is set, spawn
				// entries through bsm.create and are dropped in the same frame. Neither path
				// touches sum.
				case 6: 
					if(npc[i].x<-100||npc[i].y<-90||npc[i].y>550){
						npc[i]=null;
					}
					// This null test is required because the bounds check just above may already
					// have emptied the slot in this same frame.
					if(npc[i]!=null&&npc[i].m4==2){
						if(MC.main.YxOpen){
							Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,3,1,0);
						}
						// Type 6 produces a single bsm entry, with first argument 0, at 150, 300.
						bsm.create(0, 150, 300, 0);
						npc[i]=null;
					}
					break;
					
				case 7: 
					if(npc[i].x<-100||npc[i].y<-90||npc[i].y>550){
						npc[i]=null;
					}
					if(npc[i]!=null&&npc[i].m4==2){
						if(MC.main.YxOpen){
							Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,4,1,0);
						}
						// Type 7 spreads five bsm entries across the width at x 50, 200, 350, 500
						// and 650 (steps of 150). Their y runs 50, 70, 90, 70, 50, and the last
						// argument alternates 1, 0, 1, 0, 1.
						bsm.create(1, 50, 50, 1);
						bsm.create(1, 200, 70, 0);
						bsm.create(1, 350, 90, 1);
						bsm.create(1, 500, 70, 0);
						bsm.create(1, 650, 50, 1);
						npc[i]=null;
					}
					break;
					
				case 8: 
					if(npc[i].x<-100||npc[i].y<-90||npc[i].y>550){
						npc[i]=null;
					}
					if(npc[i]!=null&&npc[i].m4==2){
						if(MC.main.YxOpen){
							Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,5,1,0);
						}
						// Type 8 uses the same layout as type 7, shifted 50 to the right (x 100 to
						// 700 in steps of 150), and passes 2 instead of 1 as the first argument.
						bsm.create(2, 100, 50, 1);
						bsm.create(2, 250, 70, 0);
						bsm.create(2, 400, 90, 1);
						bsm.create(2, 550, 70, 0);
						bsm.create(2, 700, 50, 1);
						npc[i]=null;
						
					}break;
					
				case 9: 
					// A type 9 npc leaves through this rule only when dead is true and y equals
					// exactly 520. A dead type 9 resting at any other y keeps its slot unless the
					// m2 rule above frees it.
					if(npc[i].dead == true && npc[i].y==520){
						npc[i]=null;
					}
					break;
					
				case 10:
					// A type 10 npc is freed here only when dead and move are both true.
					if(npc[i].dead == true && npc[i].move == true){
						npc[i]=null;
					}
					break;
					
				case 11:
					// A type 11 npc is freed when dead and y equals exactly 600, which is also the
					// y at which level 14 spawns it.
					if(npc[i].dead == true && npc[i].y==600){
						npc[i]=null;
					}
					break;
				// Types 0 to 5 and 12 have no rule in this switch. In this class they leave the
				// array only through the m2 path above or through InitData.
				default:break;
				}
				
				//最后一个npc死亡时清空nzd
				if(sum==1&&npc[i]!=null&&npc[i].dead==true){
					// This runs when sum is exactly 1 and some still-present npc is marked dead.
					// It then empties every slot of nzm.nzd. The test does not look at the dead
					// npc's type, and it repeats for each qualifying npc on every frame the
					// condition holds.
					for(int j=0;j<nzm.nzd.length;j++){
						if(nzm.nzd[j]!=null){
							nzm.nzd[j]=null;
						}
					}
										
				}
			}
		}

		//若npc全部消灭，等待一段时间后切换界面
		if(sum<=0){
			// qieguan_t only advances while sum is at or below zero, which gives a delay of 20
			// upDate calls before the level-end step. InitData zeroes it for the next level.
			qieguan_t++;
			// The test is == 20, not >= 20, so the screen change and food deduction happen once
			// each time the counter passes 20.
			if(qieguan_t==20){
				// Level 19 is the highest level ZL schedules. Reaching here with level 19 or above
				// sets pui.m to 5, and any lower level sets it to 1.
				if(level>=19){
					MC.main.pui.m=5;//显示结局
				}else{
					MC.main.pui.m=1;//显示过关界面
				}					
				// foodnum is reduced by pui.chufood and then clamped at 0. For example, foodnum 3
				// with chufood 5 gives -2, which is stored as 0.
				MC.main.foodnum -= MC.main.pui.chufood;//扣除食物
				if(MC.main.foodnum<=0){
					MC.main.foodnum=0;
				}
				MC.main.GamePause_m=0;
			}
			// At 30 the counter wraps to 0. If sum stays at or below zero and upDate keeps being
			// called, the step at 20 runs again every 30 calls, including another food deduction.
			if(qieguan_t>=30){
				qieguan_t = 0;
			}
		}	
	}

    /**
     * 创建一个npc
     * @param m		 		npc类型
     * @param x				x坐标
     * @param y 			y坐标
     * @param vx			x速度
     * @param stopx			刹车x坐标
     * @param dead			是否死亡
     * @param discrible		是否显示npc描述
     * @param hp			npc生命值
     * @param bosscreate	bosscreate标志
     */
	public void create(int m,float x,float y,float vx,float stopx,boolean dead,boolean discrible,int hp,boolean bosscreate) {
		// Scans from index 0 for the first null slot and fills at most that one slot. If every
		// slot is occupied, the loop ends without creating anything and the caller is not told.
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] == null) {
				
				// Only types 0 to 3 receive bosscreate. Types 4 to 12 use constructors without it,
				// so the flag passed for them is ignored.
				switch(m){
				case 0:npc[i] = new Npc0(images[0],x,y,vx,stopx,dead,discrible,hp,bosscreate);
						break;
				case 1:npc[i] = new Npc1(images[0],x,y,vx,stopx,dead,discrible,hp,bosscreate);
						break;
				case 2:npc[i] = new Npc2(images[0],x,y,vx,stopx,dead,discrible,hp,bosscreate);
						break;
				case 3:npc[i] = new Npc3(images[0],x,y,vx,stopx,dead,discrible,hp,bosscreate);
						break;
				case 4:npc[i] = new Npc4(images[1],x,y,vx,stopx,dead,discrible,hp);
						break;
				case 5:npc[i] = new Npc5(images[1],x,y,vx,stopx,dead,discrible,hp);
						break;
				case 6:npc[i] = new Npc6(images[2],x,y,vx,stopx,dead,discrible,hp);
						break;
				case 7:npc[i] = new Npc7(images[3],x,y,vx,stopx,dead,discrible,hp);
						break;
				case 8:npc[i] = new Npc8(images[4],x,y,vx,stopx,dead,discrible,hp);
						break;
				case 9:npc[i] = new Npc9(images[5],x,y,vx,stopx,dead,discrible,hp);
						break;
				case 10:npc[i] = new Npc10(images[6],x,y,vx,stopx,dead,discrible,hp);
						break;	
				case 11:npc[i] = new Npc11(images[7],x,y,vx,stopx,dead,discrible,hp);
						break;
				case 12:npc[i] = new Npc12(images[8],x,y,vx,stopx,dead,discrible,hp);
						break;
				// For an unknown type, no case matches and the slot stays null. The break below
				// still ends the search, so the call creates nothing.
				default:break;
				}					
				// Breaking after the first free slot limits each call to at most one npc.
				break;
			}
		}
	}
	
	/**
	 * 控制关卡npc刷新
	 * @param level 	关卡
	 * @param cjm	cj管理器
	 * @param tm	tx管理器
	 */
	public void ZL(int level,CJManager cjm, TXManager tm){
		// Each level case adds 1 to timer per call up to its own cap, then runs whichever case
		// equals timer. timer passes each value once, so each case fires once. Every level's cap
		// sits above its last case (level 0: cap 500, last case 480), so a capped timer matches
		// nothing and spawning stops. A cap equal to a case value would repeat that spawn on every
		// call. Levels outside 0 to 19 match nothing and leave timer unchanged.
		switch(level){
		//第1关
		case 0: 
			if(timer<500){
				timer++;
			}
			switch(timer){
			// Arguments to create are type, x, y, vx, stopx, dead, discrible, hp and bosscreate.
			// ZL passes false for dead and bosscreate, and most spawns enter at x 800. This is the
			// only level-0 spawn with discrible true, and the only place ZL calls tm.create.
			case 20:cjm.create(11, 330, 210);create(0, 800, 50, 5, 160, false, true,20,false);tm.create(7,280,180);break;
			case 40:create(0, 800, 150, 5, 150, false, false,20,false);break;
			case 60:create( 0, 800, 250, 7, 170, false, false,20,false);break;	
			case 80:create( 0, 800, 70, 7, 165, false, false,20,false);break;
			case 100:create( 0, 800, 220, 7, 155, false, false, 20,false);break;
			// cjm.create gets 11 at tick 20 and 12 here. Later levels continue the same call at
			// fixed 330, 210, with values rising up to 15.
			case 200: cjm.create(12, 330, 210); 
					create( 0, 800, 180, 9, 160, false, false, 20,false);break;
			case 220:create( 0, 800, 60, 9, 165, false, false, 20,false);break;
			case 240:create( 0, 800, 160, 9, 155, false, false, 20,false);break;
			case 260:create( 0, 800, 185, 9, 150, false, false, 20,false);break;
			case 280:create( 0, 800, 170, 9, 153, false, false, 20,false);break;
			
			// Ticks 300 to 380 repeat the type, y, vx, stopx and hp of ticks 20 to 100 exactly.
			// The only difference is discrible, which is false here but true at tick 20.
			case 300:create( 0, 800, 50, 5, 160, false, false, 20,false);break;
			case 320:create( 0, 800, 150, 5, 150, false, false, 20,false);break;
			case 340:create( 0, 800, 250, 7, 170, false, false, 20,false);break;			
			case 360:create( 0, 800, 70, 7, 165, false, false, 20,false);break;
			case 380: create( 0, 800, 220, 7, 155, false, false, 20,false);break;
			
			// Ticks 400 to 460 repeat ticks 200 to 260. Tick 480 repeats 460's values instead of
			// 280's. Level 0 makes 20 create calls in all, matching the 20 that InitData gives
			// sum.
			case 400: create( 0, 800, 180, 9, 160, false, false, 20,false);break;
			case 420:create( 0, 800, 60, 9, 165, false, false, 20,false);break;
			case 440:create( 0, 800, 160, 9, 155, false, false, 20,false);break;
			case 460:create( 0, 800, 185, 9, 150, false, false, 20,false);break;
			case 480:create( 0, 800, 185, 9, 150, false, false, 20,false);break;
			
			}break;
		//第2关
		case 1:
			// Level 1 makes 22 create calls. Two are type 6 (ticks 60 and 300), and the other 20
			// match the sum InitData sets for this level.
			if(timer<500){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);create(0, 800, 150, 5, 160, false, false,20,false);break;
			case 40:create(0, 800, 50, 5, 150, false,false,20,false);break;		
			// This type 6 spawn carries discrible true, so it triggers pui.m 12 once it reaches x
			// 650. The type 6 at tick 300 passes false.
			case 60:create(6, 800, 50,8, 160, false,true,30,false);create( 0, 800, 250, 9, 170, false, false,20,false);break;
			case 80:create( 0, 800, 70, 9,165, false,false,20,false);break;
			case 100:create( 0, 800, 220, 9,155, false,false,  20,false);break;		
			case 160: cjm.create(12, 330, 210);create( 0, 800, 70, 10,160, false, false, 30,false);break;
			case 180:create( 0, 800, 220, 10,165, false,  false,30,false);break;
			case 200: create( 0, 800, 160, 10,155, false,  false,30,false);break;
			case 220: create( 0, 800, 60, 10,175, false,false,30,false);break;
			case 240: create( 0, 800, 180, 10,150, false,false,30,false);break;	
			case 260: create( 0, 800, 160, 10,155, false,false,30,false);break;		
			case 280:create(0, 800, 50, 5, 150, false,false,30,false);break;		
			case 300:create(6, 800, 50,8, 160, false,false,30,false);create( 0, 800, 250, 9, 170, false,  false, 30,false);break;
			case 320:create( 0, 800, 70, 9,165, false, false, 30,false);break;
			case 340:create( 0, 800, 220, 9,155, false,false,  30,false);break;		
			case 360:create( 0, 800, 70, 10,160, false, false, 30,false);break;
			case 380:create( 0, 800, 220, 10,165, false,  false,30,false);break;
			case 400: create( 0, 800, 220, 9,155, false,  false,30,false);break;
			case 460:create( 0, 800, 70, 10,160, false,false,30,false);break;	
			case 480:create( 0, 800, 220, 10,165, false,  false,30,false);break;		
			
			}break;
		//第3关
		case 2:
			// Level 2 starts at tick 10 and caps at 440, after its last case at 420. Of its 23
			// create calls, three are type 6 or 8, which leaves 20.
			if(timer<440){
				timer++;
			}
			switch(timer){
			case 10:cjm.create(11, 330, 210);create(0, 800, 150, 8, 160, false, false,30,false);break;
			case 30:create(0, 800, 250, 8, 150, false,false,30,false);break;
			case 50:create(6, 800, 50,8, 160, false,false,30,false);create( 0, 800, 50, 10, 170, false, false,30,false);break;
			case 70:create( 0, 800, 70, 10,165, false,false,30,false);break;
			case 90:create( 0, 800, 200, 10,150, false,false,  30,false);break;		
			case 110:create(0, 800, 190, 12,160, false, false, 30,false);break;
			case 120:create( 0, 800, 60, 12,165, false,  false, 30,false);break;
			case 130: create( 0, 800, 160, 12,155, false,  false,30,false);break;
			case 150: create( 0, 800, 140, 12,170, false,false,30,false);break;
			
			case 210:cjm.create(12, 330, 210);create( 0, 800, 160, 12,165, false,false,35,false);break;
			case 230: create(0, 800, 150, 8, 160, false,false,35,false);break;
			case 250:create(0, 800, 250, 8, 150, false,false,35,false);break;
			// This type 8 is flagged for description, so it maps to pui.m 14 once it reaches x
			// 650.
			case 270:create(8, 800, 200, 8, 160, false,true,30,false);create( 0, 800, 50, 10, 170, false, false,35,false);break;
			case 290:create( 0, 800, 70, 10,165, false,false,35,false);break;
			case 310: create(6, 800, 50,8, 160, false,false,30,false);create( 0, 800, 200, 10,150, false,  false,35,false);break;
			case 330:create(0, 800, 190, 12,160, false, false, 35,false);break;
			case 350:create( 0, 800, 60, 12,165, false,  false, 35,false);break;
			case 370: create( 0, 800, 160, 12,155, false,  false,35,false);break;
			case 390: create( 0, 800, 140, 12,170, false,false,35,false);break;
			case 420: create( 0, 800, 160, 12,165, false,false,35,false);break;
			
			}break;
		//第4关
		case 3:
			// Level 3 caps at 450, and its last spawn is at 440. Its 22 create calls include two
			// type 6, which leaves 20.
			if(timer<450){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210); create(0, 800, 50, 5, 160, false, false,30,false);break;
			case 40:create(0, 800, 150, 5, 150, false,false,30,false);break;
			case 60:create(6, 800, 50,8, 160, false,false,35,false);create( 0, 800, 70, 8, 170, false, false,30,false);break;
			case 80:create( 0, 800, 170, 8,165, false,false,30,false);break;
			case 100:create( 0, 800, 240, 8,158, false,false,  30,false);break;		
			case 150:cjm.create(12, 330, 210);create( 0, 800, 220, 10,170, false, false, 40,false);break;
			case 160:create( 0, 800, 160, 10,165, false,  false, 40,false);break;
			case 170: create( 0, 800, 60, 10,155, false,  false,40,false);break;
			case 190: create( 0, 800, 135, 10,150, false,false,40,false);break;
			case 220: create( 0, 800, 200, 10,165, false,false,40,false);break;
			
			case 240: create( 0, 800, 50, 5, 160, false, false,40,false);break;
			case 260: create( 0, 800, 150, 5, 150, false, false,40,false);break;
			
			// Tick 300 makes three calls: cjm.create with 13, which no earlier level passes, plus
			// one type 6 and one type 0.
			case 300:cjm.create(13, 330, 210);create(6, 800, 50,8, 160, false,false,35,false);create( 0, 800, 70, 8, 170, false, false,45,false);break;
			case 320:create( 0, 800, 170, 8,165, false, false, 45,false);break;
			case 340:create( 0, 800, 240, 8,158, false,false,  45,false);break;
			case 360: create( 0, 800, 220, 10,170, false,  false, 45,false);break;
			case 380: create( 0, 800, 160, 10,165, false,  false,45,false);break;
			case 400: create( 0, 800, 60, 10,155, false,false,45,false);break;
			case 420: create( 0, 800, 135, 10,150, false,false,45,false);break;
			case 440: create( 0, 800, 200, 10,165, false,false,45,false);break;
			}break;		
		//第5关
		case 4:
			// Level 4 caps at 480 with its last spawn at 440. Its 22 create calls include one type
			// 6 and one type 7, leaving 20. The type 9 at tick 320 is among those 20.
			if(timer<480){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);create(0, 800, 150, 5, 160, false, false,30,false);break;	
			// The first type 1 spawn in ZL is flagged for description and maps to pui.m 7.
			case 60: create(1, 800, 50,6, 150, false, true, 35,false);break;
			case 80: create( 0, 800, 200, 8, 170, false, false,35,false);break;
			case 100: create( 1, 800, 70, 10,165, false, false, 40,false);break;
			case 120: create(1, 800, 160, 6, 150, false,  false,40,false);break;
			case 140: create( 1, 800, 220, 10,165, false,  false,40,false);break;
			case 160: create( 6, 800, 50,8, 160, false,false,30,false);create( 0, 800, 60, 8, 165, false,false,35,false);
			break;
			case 220: 
				cjm.create(12, 330, 210);
				create( 0, 800, 160, 8,155, false, false,40,false);break;
				
			case 230: 
				create( 0, 800, 230, 8,155, false, false,40,false);break;
			case 240:create( 1, 800, 200, 10,160, false, false, 45,false);break;
			case 260:create(0, 800, 150, 5, 160, false, false, 40,false);break;	
			case 270:create(1, 800, 50, 6, 150, false, false,45,false);break;
			case 280:create( 0, 800, 200, 8, 170, false, false,40,false);break;
			case 300: create(1, 800, 70, 10,165, false, false,45,false);break;
			// This type 9 has hp 100 and discrible true, so upDate sets pui.m to 15 and zeroes the
			// three pui counters. Its type-specific removal is the dead-at-y-520 rule.
			case 320:create(9, 800, 330, 8, 153, false, true,100,false);break;				
			case 360:
				cjm.create(13, 330, 210);
				create( 1, 800, 220, 10,165, false,  false,45,false);break;	
			// This flagged type 7 maps to pui.m 13. Once its m4 reaches 2, it spawns the
			// five-entry bsm row.
			case 380: create(7, 800, 360, 8, 160, false,true,35,false); create( 0, 800, 60, 8, 165, false,false,40,false);break;
			case 400: 
				create( 0, 800, 160, 8,155, false, false,40,false);break;
			case 420: 
				create( 0, 800, 230, 8,155, false, false,40,false);break;
			case 440:create( 1, 800, 200, 10,160, false, false, 45,false);break;	
			}break;
		//第6关
		case 5:
			// Level 5 caps at 420 with its last spawn at 400. Its 22 create calls include two type
			// 8, which leaves 20.
			if(timer<420){
				timer++;
			}
			switch(timer){
			case 20:
				cjm.create(11, 330, 210);
				create( 1, 800, 50,8, 160, false,false,35,false); break;	
			case 40: 
				create(8, 800, 200, 8, 160, false,false,30,false);create( 1, 800, 150, 8, 150, false,false,35,false);break;
			case 60: create( 0, 800, 250, 7, 170, false,false,25,false);break;
			case 100: cjm.create(12, 330, 210);create( 0, 800, 70, 8, 165, false,false,30,false);break;
			case 120: create( 0, 800, 180, 8, 160, false,false,30,false);break;	
			case 140: create( 1, 800, 175, 10,155, false,false,40,false);break;	
			case 160: create( 0, 800, 60, 8, 165, false,false,30,false);break;
			case 180: create( 1, 800, 160, 10,155, false,false,40,false);break;
			case 200: create( 0, 800, 185, 9, 162, false,false,30,false);break;
			case 220: create( 1, 800, 177, 10,154, false,false,40,false);break;	
			case 240: create( 8, 800, 200, 8, 160, false,false,30,false);create( 0, 800, 60, 9, 165, false,false,30,false);break;
			case 280: 
				cjm.create(13, 330, 210); create( 1, 800, 60, 10,165, false,false,45,false);break;	
			// This type 4 enters at y 380 with stopx 250, and discrible true maps it to pui.m 10.
			// Types 0 to 3 in ZL use stopx between 150 and 175, while types 4 and 5 mostly use 250
			// or 270.
			case 300:create(4, 800, 380, 7, 250, false,true, 55,false);break;	
			case 310:create( 0, 800, 160, 9, 165, false,false,35,false);break;
			case 320:create( 1, 800, 180, 10,165, false,false,45,false);break;
			case 330:create( 0, 800, 180, 8, 160, false,false,35,false);break;	
			case 340:create( 1, 800, 175, 10,155, false, false, 45,false);break;
			case 360: create(0, 800, 60, 8, 165, false,false,35,false);break;
			case 380: create( 1, 800, 160, 10,155, false,false,45,false);break;
			case 400: create( 0, 800, 160, 9, 165, false,false,35,false);break;
			}break;
		//第7关
		case 6:
			// Level 6 caps at 440 with its last spawn at 420. Its 22 create calls include two type
			// 6, which leaves 20.
			if(timer<440){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210); create( 0, 800, 170, 7, 160, false,false, 30,false);break;
			case 40:create(6, 800, 50,8, 160, false,false,30,false);
						create(1, 800, 150,  8, 150, false,false, 35,false);break;
			case 60: create( 0, 800, 80, 7, 170, false,false,30,false);break;
			case 120:cjm.create(12, 330, 210); 
					create( 4, 800, 380, 7, 270, false,  false, 50,false);break;
			case 140:create( 1, 800, 155, 10, 160, false,false,40,false);break;	
			case 150: create(6, 800, 50,8, 160, false,false,30,false);
						create( 0, 800, 170,  8, 150, false, false, 35,false);break;
			case 160: create( 1, 800, 60, 10,165, false, false, 40,false);break;	
			case 180:create( 0, 800, 60, 8, 155, false, false, 35,false);break;	
			case 200:create( 1, 800, 168,  10, 155, false,false, 40,false);break;	
			case 260: cjm.create(13, 330, 210); create(1, 800, 220, 11, 150, false,false, 45,false);break;
			case 280:create( 4, 800, 380, 8, 270, false,false, 55,false);break;	
			case 290:create( 1, 800, 60, 11, 155, false, false, 45,false);break;	
			case 310:create( 0, 800, 100, 9, 155, false,false, 40,false);break;	
			case 320:create(1, 800, 160, 11, 155, false,false, 45,false);break;	
			case 330:create( 0, 800, 160, 9, 155, false,false, 40,false);break;	
			case 360:create( 1, 800, 60, 11, 155, false,false, 45,false);break;	
			case 370:create(4, 800, 380, 8, 270, false,false, 55,false);break;	
			case 380:create( 1, 800, 60, 11, 155,false, false, 45,false);break;	
			case 400:create( 0, 800, 100, 9, 155,false, false, 40,false);break;	
			case 420:create(1, 800, 160, 11, 155, false,false, 45,false);break;	
			}break;
		//第8关
		case 7:
			// Level 7 caps at 520 with its last spawn at 500. Its 22 create calls include two type
			// 7, which leaves 20.
			if(timer<520){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);create(4, 800, 380, 7, 270, false,false, 55,false);break;
			case 40:create( 1, 800, 50, 10, 150, false,false, 40,false);break;
			case 60:create(0, 800, 140, 9, 170, false, false,30,false);break;
			case 80:create(0, 800, 70, 9, 165, false, false,30,false);break;
			case 140: cjm.create(12, 330, 210);
							create(7, 800, 360, 8, 160, false, false,35,false); 
							create(4, 800, 380, 8, 250, false,  false, 55,false);
							break;
			case 160: create( 1, 800, 60, 11, 160, false, false, 40,false);break;
			case 170:create(4, 800, 380, 8, 270, false, false,55,false); break;
			case 180: create(7, 800, 360, 8, 160, false, false,35,false); 
							create( 1, 800, 160, 11, 155, false,false,40,false); break;
			case 220: create(4, 800, 380, 8, 270, false, false,55,false);break;
			// This flagged type 5 maps to pui.m 11 once it reaches x 650.
			case 240: create(5, 800, 380, 8, 270, false, true,55,false);break;
			case 250: create( 1, 800, 135, 11, 150, false,false,40,false);break;
			case 320: cjm.create(13, 330, 210);
						create( 1, 800, 150, 11, 150, false,false,45,false);break;
			case 340: create(5, 800, 380, 7, 270, false,false,55,false);break;
			case 360: create(0, 800, 200, 10, 150, false,false,30,false);break;
			case 380: create( 1, 800, 175, 11, 160, false,false,45,false);break;
			case 390: create(0, 800, 55, 10, 150, false, false,30,false);break;
			case 420: create( 5, 800, 380, 7, 270, false,false,55,false);break;
			case 460: create( 1, 800, 150, 11, 150, false,false,45,false);break;
			case 480: create( 1, 800, 175, 11, 160, false,false,45,false);break;
			case 500: create( 1, 800, 65, 11, 150, false,false,45,false);break;
			}break;
		//第9关
		case 8:
			// Level 8 caps at 480 with its last spawn at 440. Its 22 create calls include one type
			// 8, which leaves 21, the first level where InitData raises sum above 20.
			if(timer<480){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);create(1, 800, 150, 10, 160, false,false,30,false);break;
			case 40: create(8, 800, 200, 8, 160, false,false,30,false); 
						create(1, 800, 50, 10, 150, false,false,30,false);break;
			case 60: create(0, 800, 200, 9, 170, false, false,25,false);break;
			case 80: create( 0, 800, 170, 9, 165, false, false,25,false);break;	
			case 160: cjm.create(12, 330, 210);
							create(4, 800, 380, 8, 250, false, false,55,false);break;
			case 170: create( 0, 800, 160, 10, 150, false,false,30,false);break;
			case 180: create( 4, 800, 380, 8, 250, false,false,55,false);break;
			case 200: create( 1, 800, 160, 11, 155, false,false,35,false);break;
			case 220: create( 1, 800, 175, 11, 158, false,false,35,false);break;
			case 230:create( 4, 800, 380, 8, 270, false,false,50,false);break;
			case 240: create( 0, 800, 70, 10, 165, false, false,30,false);break;
			case 260: create( 0, 800, 220, 10, 165, false,false,30,false);break;
			case 300: cjm.create(13, 330, 210);
							create( 1, 800, 70, 12, 165, false,false,40,false);break;
			case 320: create(1, 800, 185, 12, 155, false, false,40,false);break;
			case 340:create( 4, 800, 380, 9, 250, false, false,55,false);break;
			case 360:create( 0, 800, 65, 10, 165, false, false,30,false);break;
			case 370:create( 1, 800, 70, 12, 165, false,false,40,false);break;
			case 380:create( 4, 800, 380, 9, 270, false, false,55,false);break;
			case 400:create( 4, 800, 380, 9, 250,false, false,55,false);break;
			case 420:create( 1, 800, 70, 12, 165, false,false,40,false);break;
			case 440:create( 1, 800, 175, 12, 158, false,false,40,false);break;
			}break;
		//第10关
		case 9:
			// Level 9 caps at 540 with its last spawn at 530. Its 25 create calls include one type
			// 6 and one type 7, which leaves 23.
			if(timer<540){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210); create(0, 800, 50, 9, 160, false,false, 30,false);break;
			case 60:create(1, 800, 150, 10, 150, false,false,35,false);break;
			case 80:create(1, 800, 200, 10, 170, false,false,35,false);break;
			case 120:cjm.create(12, 330, 210);create( 0, 800, 70, 10, 165, false, false, 35,false);break;
			case 140: create( 1, 800, 160, 11,155, false, false, 40,false);break;
			case 150: create( 6, 800, 50,8, 160, false,false, 30,false);create(1, 800, 60, 11, 170, false,false, 40,false);break;
			case 160: create(4, 800, 390, 9, 270, false, false, 60,false);break;
			case 180:create( 1, 800, 160, 11, 155, false, false, 40,false);break;	
			case 240: cjm.create(13, 330, 210);create(0, 800, 155, 10, 165, false,false, 35,false);break;
			case 260:create(4, 800, 390, 10, 270, false,false,60,false);break;
			case 280: create(7, 800, 360, 8, 160, false, false, 30,false);create( 0, 800, 50, 10, 150, false, false,35,false);break;
			case 290:create( 1, 800, 150, 12, 160, false, false, 45,false);break;
			case 300: create(4, 800, 380, 10, 250, false, false, 60,false);break;		
			case 320: create( 0, 800, 50, 10, 155, false, false, 35,false);break;		
			// The first cjm.create with 14 in ZL comes at this tick.
			case 400: cjm.create(14, 330, 210); create(1, 800, 80, 12, 160, false, false, 45,false);break;
			case 420:create( 1, 800, 150, 12, 160,false, false, 45,false);break;
			case 440:create( 0, 800, 50, 10, 150, false,false, 35,false);break;
			case 460:create(4, 800, 380, 10, 250, false,false, 60,false);break;
			case 470: create( 0, 800, 155, 10, 165, false, false, 35,false);break;
			case 480:create(1, 800, 80, 12, 160, false,false, 45,false);break;
			// This type 10 has hp 100, stopx 153 and discrible true, so it maps to pui.m 16. Its
			// type-specific removal needs both dead and move true.
			case 500:create(10, 800, 50,12, 153, false, true,100,false);break;
			case 520:create(1, 800, 200, 12, 170, false, false,45,false);break;
			case 530:create(1, 800, 60, 12, 170, false, false, 45,false);break;
			}break;
		//第11关	
		case 10:
			// Level 10 caps at 600 with its last spawn at 580.
			if(timer<600){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);
							// This flagged type 2 spawn maps to pui.m 8 when it reaches x 650.
							create(2, 800, 50, 10, 160, false,true, 40,false);break;
			case 40:create(1, 800, 150, 10, 150, false,false, 35,false);break;
			case 60:create(0, 800, 250, 9, 170, false,false, 30,false);break;
			case 120:cjm.create(12, 330, 210);
							create(2, 800, 70, 11, 165, false,false, 40,false);break;
			case 130:create(4, 800, 380, 10, 250, false, false, 50,false);break;
			case 140:create( 1, 800, 80, 11, 160, false,false, 35,false);break;
			case 160:create( 1, 800, 160, 11, 165, false,false, 35,false);break;
			case 170:create( 5, 800, 390, 10, 270, false,false, 50,false);break;
			case 230: cjm.create(13, 330, 210);create(1, 800, 60, 12, 170, false,false,35,false);break;
			case 250:create(7, 800, 360, 8, 160, false, false, 35,false);
						create(2, 800, 90, 12, 165, false,false,40,false);break;
			case 260: create(5, 800, 390, 10, 270, false,false,50,false);break;
			case 280: create(1, 800, 120, 12, 165, false,false,35,false);break;
			case 300:create( 4, 800, 380, 10, 250, false,false,50,false);break;
			case 320:create( 2, 800, 95, 12, 165, false,false,40,false);break;
			case 340: create(1, 800, 65, 12, 160, false,false, 35,false);break;
			case 400:cjm.create(14, 330, 210); 
							create(2, 800, 50, 12, 165, false, false, 45,false);break;
			case 420: create(5, 800, 390, 10, 270, false,false,50,false);break;
			case 460: create(2, 800, 95, 12, 165, false,false, 45,false);break;
			case 480:create(1, 800, 65, 12, 160, false, false, 40,false);break;
			// This type 6 is flagged again, so its npc sets pui.m to 12 once more when it reaches
			// x 650.
			case 500:create(6, 800, 50, 8, 160, false, true, 30,false);
						create(2, 800, 125, 12, 165,false,false, 45,false);break;
			case 510:create(0, 800, 250, 10, 170, false, false, 35,false);break;
			case 520:create(2, 800, 95, 12, 165, false, false, 45,false);break;
			case 540: create(5, 800, 390, 10, 270,false, false, 50,false);break;
			case 560: create(1, 800, 65, 12, 160, false,false, 40,false);break;
			case 580: create(1, 800, 120, 12, 160, false, false, 40,false);break;
			}break;	
			
		//第12关	
		case 11:
			// Level 11 caps at 640 with its last spawn at 620. Its first four ticks are 15, 35, 55
			// and 75 instead of multiples of 20.
			if(timer<640){
				timer++;
			}
			switch(timer){
			case 15:cjm.create(11, 330, 210); create(0, 800, 50, 9, 160, false, false,30, false);break;
			case 35:create(2, 800, 150, 10, 150, false, false, 40,false);break;
			case 55:create(2, 800, 250, 10, 170, false, false,40, false);break;
			case 75:create(1, 800, 70, 10, 165, false, false, 40,false);break;
			case 140:cjm.create(12, 330, 210); 
							create(5, 800, 380, 10, 250, false,  false, 50,false);break;
			case 150:create( 4, 800, 390, 10, 270, false,  false, 50,false);break;
			case 170: create(2, 800, 60, 11, 165, false,false, 40,false);break;
			case 190: create( 0, 800, 160, 10, 155, false, false,35,false);break;
			case 210: create(1, 800, 85, 11, 165, false, false, 40,false);break;
			case 230: create(2, 800, 150, 11, 170, false, false,40,false);break;
			
			case 320: cjm.create(13, 330, 210);
							create( 1, 800, 150, 12, 150, false,false, 40,false);break;
			case 340: create( 0, 800, 50, 9, 150, false,false, 35,false);break;
			case 350: create( 0, 800, 150, 11, 165, false, false,35,false);break;
			case 360: create( 7, 800, 360, 8, 160, false, false,40,false); 
							create( 2, 800, 169, 12, 159, false,  false, 45,false);break;
			case 370: create( 1, 800, 80, 11, 150, false, false, 40,false);break;
			case 380: create( 2, 800, 150, 12, 170, false,  false,45,false);break;
			case 400: create( 0, 800, 150, 10, 165, false, false,35,false);break;
			
			case 480: cjm.create(14, 330, 210); 
							create( 1, 800, 70, 12, 150, false, false, 40,false);break;
			case 500: create(2, 800, 169, 13, 159, false, false,45,false);break;
			case 510: create(0, 800, 150, 10, 165, false, false,40,false);break;
			case 520: create(0, 800, 50, 10, 165, false,false,40,false);break;
			case 540: create( 1, 800, 75, 12, 150, false, false,40,false);break;
			case 560: create(6, 800, 50, 8, 160, false, true, 30,false);
						create(0, 800, 60, 10, 165, false,false,40,false);break;
			case 580:create(2, 800, 169, 13, 159, false,false,45,false);break;
			case 590: create( 1, 800, 120, 12, 150, false,false,40,false);break;
			case 600: create( 1, 800, 80, 12, 150, false,false,40,false);break;
			case 620:create(2, 800, 169, 13, 159, false, false, 45,false);break;
			}break;	

		//第13关	
		case 12:
			// Level 12 caps at 680 with its last spawn at 660.
			if(timer<680){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210); create(5, 800, 390, 10, 270, false, false, 50,false);break;
			case 40:create(2, 800, 150, 11, 150, false, false, 40,false);break;			
			case 60:create(8, 800, 200, 8, 160, false, false, 40,false);
						create(2, 800, 250, 11, 170, false,false, 40,false);break;
			case 80:create( 0, 800, 70, 10, 165, false, false,35,false);break;
			case 100:create( 4, 800, 380, 10, 250, false, false,50,false);break;
			case 160: cjm.create(12, 330, 210); create( 2, 800, 160, 12, 170, false,  false,40,false);break;
			case 180: create( 1, 800, 60, 12, 165, false,false,40,false);break;			
			case 190: create( 0, 800, 60, 10, 155, false, false, 35,false);break;
			case 200:create(1, 800, 95, 12, 154, false, false, 40,false);break;
			case 210:create(1, 800, 165, 12, 168, false, false,40,false);break;
			case 230: create( 0, 800, 70, 10, 165, false, false, 35,false);break;
			case 300: cjm.create(13, 330, 210); 
							create( 2, 800, 170, 12, 155, false,false,45,false);break;
			case 320:create( 5, 800, 380, 10, 250, false,false,50,false);break;
			case 330: create( 1, 800, 170, 12, 165, false, false, 45,false);break;
			case 340: create( 2, 800, 70, 12, 170, false, false, 45,false);break;
			case 360: create( 0, 800, 70, 11, 165, false,false,35,false);break;
			case 380: create( 1, 800, 170, 12, 165, false, false, 45,false);break;
			case 400: create(2, 800, 60, 12, 155, false,false,45,false);break;
			case 440:create( 0, 800, 70, 11, 165, false, false, 35,false);break;	
			case 500: cjm.create(14, 330, 210); 
							create( 2, 800, 70, 13, 170, false, false, 45,false);break;
			case 510: create( 1, 800, 170, 12, 165, false, false,45,false);break;
			case 530: create( 6, 800, 50, 8, 160, false, true, 30,false);
									create(1, 800, 70, 12, 165, false, false, 45,false);break;
			case 540: create(1, 800, 90, 12, 165, false, false, 45,false);break;
			case 560: create( 0, 800, 70, 11, 165, false, false, 40,false);break;
			case 570: create( 0, 800, 100, 11, 165, false,false, 40,false);break;
			case 580:create( 2, 800, 70, 13, 170, false, false, 45,false);break;
			case 600: create(2, 800, 150, 13, 170,false, false, 45,false);break;
			case 640: create(4, 800, 380, 10, 250, false,false, 50,false);break;
			case 660:create( 0, 800, 75, 11, 165, false,false, 40,false);break;
			}break;
			
		//第14关	
		case 13:
			// Level 13 caps at 860 with its last spawn at 840.
			if(timer<860){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);
				create(2, 800, 50, 10, 160, false,false,40,false);break;
			case 60:create(7, 800, 360, 8, 160, false,false, 40,false);
						create(0, 800, 150, 9, 150, false,false,30,false);break;
			case 80:create(1, 800, 250, 10, 170, false,false,35,false);break;
			case 120:create( 0, 800, 70, 9, 165, false,  false, 30,false);break;
			case 160:create(4, 800, 380, 8, 250, false, false,50,false);break;
			case 240:cjm.create(12, 330, 210);
						create( 5, 800, 390, 10, 270, false,  false, 50,false);break;
			case 260: create( 1, 800, 60, 12, 165, false, false,40,false);break;
			case 270:create( 0, 800, 160, 11, 155, false, false,35,false);break;
			case 280: create( 6, 800, 50,8, 160, false,false, 40,false);create(1, 800, 170, 12, 165, false,false, 40,false);break;
			case 300:create( 4, 800, 380, 10, 270, false,false,50,false);break;
			case 320: create(2, 800, 170, 12, 165, false,false, 45,false);break;
			case 340: create(2, 800, 70, 12, 150, false, false, 45,false);break;
			case 440: cjm.create(13, 330, 210);
						create(1, 800, 200, 12, 170, false, false, 40,false);break;		
			case 460:create( 5, 800, 390, 11, 270, false,false,50,false);break;
			case 480: create(2, 800, 90, 12, 165, false,false, 45,false);break;
			case 500: create(1, 800, 200, 12, 170,false, false, 40,false);break;
			case 520:create(2, 800, 170, 12, 150, false, false, 45,false);break;
			case 540:create( 0, 800, 160, 11, 155,false, false, 35,false);break;
			case 550:create( 1, 800, 200, 12, 170, false, false, 40,false);break;
			case 560: create(2, 800, 70, 12, 150, false,false,  45,false);break;
			case 580: create( 0, 800, 160, 11, 155, false, false, 35,false);break;
			case 680: cjm.create(14, 330, 210);
						create( 1, 800, 150, 12, 170, false, false,40,false);break;
			case 690: create(0, 800, 60, 11, 155, false,false, 35,false);break;
			case 700: create( 1, 800, 60, 12, 170, false, false, 40,false);break;
			case 720: create( 1, 800, 200, 12, 170, false, false, 40,false);break;
			case 740:create(6, 800, 50, 8, 160, false, true, 30,false);create(0, 800, 120, 11, 155, false, false, 35,false);break;
			case 760: create(2, 800, 70, 14, 150,false, false, 45,false);break;
			case 780: create(2, 800, 170, 14, 150,false, false, 45,false);break;
			case 800: create(2, 800, 100, 14, 150,false, false, 45,false);break;
			case 820: create(1, 800, 150, 12, 170,false, false, 40,false);break;
			case 840: create(1, 800, 65, 12, 170, false, false, 40,false);break;
			}break;
		//第15关
		case 14:
			// Level 14 caps at 920 with its last spawn at 900. Its first ticks are 15, 25 and 35.
			if(timer<920){
				timer++;
			}
			switch(timer){		
			
			case 15:cjm.create(11, 330, 210);create(2, 800, 50, 10,160, false, false,40, false);
			break;
			case 25: create(0, 800, 150, 9, 150, false, false, 30,false);break;
			case 35:create(7, 800, 360, 8, 160,false,false,40,false);create(1, 800, 250, 10, 170, false,false, 40,false);break;
			case 110:cjm.create(12, 330, 210);create(1, 800, 70, 10,165, false, false,40, false);break;
			case 130:create(2, 800, 170, 11, 160, false,false, 40,false);break;
			case 140:create(5, 800, 390, 10, 270,false,false, 70,false);break;
			case 160: create(2, 800, 60, 11, 165, false, false,40, false);break;
			case 180: create( 0, 800, 160, 10, 155,false,  false,30,false);break;
			
			case 260:cjm.create(13, 330, 210);
							create(0, 800, 80, 11, 170, false, false, 35,false);break;
			case 280: create(1, 800, 190, 12, 165,false,false, 40,false);break;
			case 300: create(4, 800, 390, 11, 250,false,false, 70,false);break;
			case 320:create(1, 800, 250, 12, 170,false,false, 40,false);break;
			case 340: create(1, 800, 50, 12, 165,false,false, 40,false);break;
			case 360: create(4, 800, 390, 11, 250,false,false, 70,false);break;
			case 380: create(1, 800, 65,  12, 170, false, false,40,false);break;
			
			case 460: cjm.create(14, 330, 210);
						create( 0, 800, 80, 11, 155, false, false, 40,false);break;
			case 480: create(1, 800, 150, 12, 165, false,false, 45,false);break;
			case 500: create( 0, 800, 120, 11, 155,false, false, 40,false);break;
			case 520: create(1, 800, 65, 12, 170,false, false, 45,false);break;
			case 540:create( 0, 800, 80, 11, 155, false, false, 40,false);break;
			case 560:create( 1, 800, 100, 12, 165, false, false, 45,false);break;
			case 580: create(4, 800, 390, 11, 250,false,false, 70,false);break;
			case 600: create(1, 800, 65, 12, 170,false, false, 45,false);break;
			
			// The first cjm.create with 15 in ZL comes at this tick.
			case 740: cjm.create(15, 330, 210);
							create( 0, 800, 80, 12, 155, false, false,35, false); break;
			case 760:create(1, 800, 165, 13, 170,false, false, 45,false);break;
			case 780:create(4, 800, 390, 11, 250,false,false, 70,false);break; 
			case 790:create(6, 800, 50,8, 160, false, true,30,false); create( 0, 800, 120, 12, 155,false,false, 35,false);break;
			case 800:create(2, 800, 60, 14, 165,false,false, 45,false);break;
			case 820:create(2, 800, 120, 14, 165,false,false,45,false);break;
			case 840: create(1, 800, 165, 13, 170, false,false, 45,false);break;
			case 860: create(2, 800, 150, 14, 165,false,false, 45,false);break;
			// This type 11 is the only spawn in ZL that starts at x 650 and y 600. It meets the x
			// <= 650 description test right away (pui.m 17), and its type-specific removal waits
			// for dead at y 600.
			case 880: create(11, 650, 600, 14, 153, false,true, 100,false);break;
			case 900:create( 0, 800, 80, 11, 155, false,false, 35,false);break;
			}break;
			
		//第16关	
		case 15:
			// Level 15 caps at 880 with its last spawn at 870.
			if(timer<880){
				timer++;
			}
			switch(timer){
			// This flagged type 3 spawn maps to pui.m 9.
			case 20:cjm.create(11, 330, 210);create(3, 800, 50, 11, 160, false, true, 40,false);
			break;		
			case 60:create(5, 800, 390, 9,  250, false,false, 50,false);break;
			case 80: create( 1, 800, 150, 10, 170, false,false, 35,false);break;
			case 140: cjm.create(12, 330, 210);
						create(3, 800, 70, 12, 165, false, false,45, false);break;
			case 160: create( 1, 800, 165, 11, 170,false,false, 40,false);break;
			case 180: create( 0, 800, 60, 10, 165,false,false, 35,false);break;
			case 200:create( 2, 800, 60, 12, 165, false, false, 40,false);break;
			case 220:create( 4, 800, 380, 10, 270,false,false, 50,false);break;
			case 300: cjm.create(13, 330, 210);
							create(3, 800, 150, 13, 170, false, false,45,false);break;
			case 320: create(8, 800, 200, 8, 160, false,false, 40,false);
							create(2, 800, 145, 13, 160,false,false,45,false);break;
			case 330: create(3, 800, 150, 13, 170, false, false,45,false);break;
			case 340: create(1, 800, 150, 12, 170,false, false,40,false);break;
			case 360: create(1, 800, 60, 12, 155,false, false,40,false);break;
			case 380:create( 2, 800, 150, 13, 165, false, false, 45,false);break;
			case 400: create(7, 800, 360, 8, 160,false, false, 40,false);create(3, 800, 80, 13, 160,false, false,45,false);break;
			case 500: cjm.create(14, 330, 210);
							create( 0, 800, 150, 12, 170, false, false, 40,false);break;
			case 520:create(0, 800, 50, 12, 150, false, false, 40,false);break;
			case 530:create(5, 800, 390, 8, 270, false, false, 50,false);break;
			case 540: create(2, 800, 120, 13, 160,false, false, 45,false); break; 
			case 550: create(3, 800, 150, 14, 170,false, false, 45,false);break;
			case 570: create(1, 800, 150, 12, 170,false, false, 45,false);break;
			case 590: create(4, 800, 380, 11, 270,false, false, 55,false);break;	
			case 620: create(3, 800, 150, 14, 170,false, false, 45,false);break;	
			case 640: create(2, 800, 145, 13, 160,false, false,45, false);break;		
			case 720: cjm.create(15, 330, 210);
							create(3, 800, 150, 15, 170, false, false,45,false);break;
			case 740: create(6, 800, 50, 8, 160, false, true, 30,false); 
							create(1, 800, 150, 12, 170, false, false,45,false);break;	
			case 760: create(1, 800, 60, 12, 155,false, false, 45,false);break;	
			case 770: create( 5, 800, 390, 12, 250,false, false,55,false);break;
			case 780: create( 1, 800, 150, 12, 170, false,false, 45,false);break;		
			case 790:create(3, 800, 70, 15, 165, false, false, 45,false);break;
			case 810:create( 1, 800, 165, 12, 170,false, false, 45,false);break;	
			case 830: create( 0, 800, 60, 11, 165,false,false, 40,false);break;
			case 850:create( 3, 800, 150, 15, 170, false,false, 45,false);break;
			case 860:create(2, 800, 145, 14, 160,false, false,45,false);break;				
			case 870:create( 3, 800, 150, 15, 170, false, false, 45,false);break;
			}break;
			
		//第17关	
		case 16:
			// Level 16 caps at 920 with its last spawn at 900.
			if(timer<920){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);
							// This type 5 uses stopx 150, unlike the 250 or 270 used by the other
							// type 5 spawns in ZL.
							create(5, 800, 380, 9, 150, false, false, 50,false);break;
			case 40:create(3, 800, 50, 12, 150, false, false, 40,false);break;
			case 60:create( 6, 800, 50,8, 160, false,true, 30,false);create(2, 800, 150, 10, 170, false,  false, 40,false);break;
			case 80:create( 1, 800, 70, 10,165, false, false, 35,false);break;
			case 180: cjm.create(12, 330, 210);
							create( 1, 800, 180, 12, 170, false, false, 35,false);break;
			case 190:create(5, 800, 390, 11, 270, false, false, 50,false);break;
			case 200: create( 3, 800, 60, 15, 165,false, false, 40,false);break;
			case 210: create(3, 800, 160, 15,155, false, false, 40,false);break;
			case 230: create(2, 800, 80, 14, 155,false, false, 40,false);break;
			case 250:create(0, 800, 75, 11, 170,false, false, 30,false);break;		
			case 350: cjm.create(13, 330, 210);
							create(2, 800, 130, 14, 165, false, false, 40,false);break;
			case 360:create(1, 800, 80, 13, 155, false, false, 40,false);break;
			case 370: create(3, 800, 180, 15, 165, false, false, 45,false);break;
			case 380: create(3, 800, 200, 15, 165,false, false, 45,false);break;
			case 400:create( 0, 800, 80, 11, 155, false, false, 35,false);break;
			case 420:create( 0, 800, 160, 11, 160, false, false, 35,false);break;
			case 440:create( 5, 800, 380, 11, 270, false, false, 50,false);break;
			case 460:create(6,  800, 50,8, 160, false,false,40, false);create( 2, 800, 80, 13, 155, false,false, 40,false);break;
			case 540:cjm.create(14, 330, 210);
							create(4, 800, 380, 12, 250, false, false, 50,false);break;
			case 550: create(1, 800, 80, 13, 155,false, false, 40,false);break;
			case 560: create(0, 800, 160, 12, 160, false,false, 35,false);break;
			case 580: create(3, 800, 50, 15, 150, false,false, 45,false);break;
			case 600: create(2, 800, 150, 15, 170, false,false, 45,false);break;
			case 620: create(1, 800, 70, 13, 165, false, false, 40,false);break;
			case 640:create(1, 800, 180, 13, 170, false, false, 40,false);break;
			case 680:create(5, 800, 390, 12, 270, false, false,55,false);break;
			case 700: create(3, 800, 60, 15, 165, false, false, 45,false);break;
			case 780: cjm.create(15, 330, 210);
							create(3, 800, 160, 15, 155, false, false, 45,false);break;
			case 800: create( 2, 800, 80, 15, 155,false,false, 45,false);break;
			case 810:create(7, 800, 360, 8, 160, false,false, 40,false);create( 0, 800, 75, 12, 170, false,false, 35,false);break;
			case 820: create(2, 800, 130, 15, 165, false, false,45,false);break;
			case 830: create(5, 800, 380, 12, 270,false, false, 50,false);break;
			case 840: create(2, 800, 80, 15, 155, false, false,45,false);break;
			case 860: create( 4, 800, 380, 12, 250,false, false,55,false);break;
			case 880:create( 1, 800, 80, 13, 155, false, false, 40,false);break;
			case 890:create(2, 800, 80, 15, 155, false, false, 45,false);break;
			case 900: create(0, 800, 75, 12, 170, false, false, 35,false);break;
			}break;
		//第18关
		case 17:
			// Level 17 caps at 960 with its last spawn at 940.
			if(timer<960){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);
				create( 0, 800, 50, 9, 160, false, false, 30,false);break;
			case 60:create( 1, 800, 150, 11, 150, false, false,35, false);break;
			case 80:create( 1, 800, 250, 11, 170, false,false, 35,false);break;
			case 100: create( 3, 800, 70, 12, 165, false, false, 40,false);break;
			case 120: create(4, 800, 380, 9, 250, false,false, 70,false);break;
			case 200: cjm.create(12, 330, 210);create(2, 800, 170, 14, 160, false, false, 40,false);break;
			case 220: create( 3, 800, 60, 15, 165, false, false,40, false);break;
			case 230: create( 0, 800, 160, 12, 155, false, false,35, false); break;
			case 240: create( 5, 800, 390, 12, 250, false,  false, 50,false);break;
			case 280: create( 1, 800, 180, 12, 170,false, false, 40,false);break;
			case 290: create( 1, 800, 80, 12, 160,false, false, 40,false);break;
			case 300:create(2, 800, 60, 15, 150, false,false, 40,false);break;
			case 400: cjm.create(13, 330, 210);
							create(2, 800, 80, 15, 165, false, false, 45,false);break;
			case 420: create(4, 800, 390, 12, 270,false, false, 60,false);break;
			case 440: create(3, 800, 50, 15, 170, false, false, 45,false);break;
			case 450: create(3, 800, 180, 15, 160,false, false, 45,false);break;
			case 460: create(5, 800, 390, 12, 250,false, false, 60,false);break;
			case 480: create(2, 800, 80, 15, 170, false,false,  45,false);break;
			case 490: create( 4, 800, 380, 12, 270,false, false, 60,false);break; 
			case 500:create( 3, 800, 65, 15, 165, false,false, 45,false);break;
			case 600: cjm.create(14, 330, 210); 
							create(2, 800, 120, 15, 170,false, false, 45,false); break;
			case 610:create( 3, 800, 60, 15, 165,false,false, 45,false);break;
			case 620: create(0, 800, 160, 12, 155,false,false, 40,false);break;
			case 630: create( 5, 800, 390, 12, 250,false,false, 70,false);break;
			case 640: create( 1, 800, 180, 14, 170, false,false,  40,false);break;
			case 660: create(0, 800, 50, 12, 160, false,false, 40,false);break;
			case 670: create(1, 800, 150, 14, 150, false,false, 40,false);break;
			case 680:create(1, 800, 250, 14, 170, false, false, 40,false);break;
			case 700:create(7, 800, 360, 8, 160,false,false, 40,false);create(3, 800, 70, 15, 165,false,false, 45,false);break;
			case 800: cjm.create(15, 330, 210); 
							create(4, 800, 380, 12, 250, false,false, 70,false); break;
			case 820: create( 2, 800, 170, 15, 160, false,false, 45,false);break;
			case 840: create( 2, 800, 60, 15, 150, false,false, 45,false);break;
			case 860: create(2, 800, 80, 15, 165,false, false, 50,false);break;
			case 880: create( 4, 800, 390, 12, 270, false,false, 70,false);break;
			case 900:create( 3, 800, 50, 15, 170, false,false, 50,false);break;
			case 910: create( 3, 800, 180, 15, 160,false, false,50,false);break;
			case 920: create(1, 800, 180, 14, 170,false, false,40,false);break;
			case 930: create(1, 800, 80, 14, 160, false, false, 40,false);break;
			case 940: create(2, 800, 60, 14, 150, false, false, 50,false);break;
			}break;
		//第19关
		case 18:
			// Level 18 caps at 980 with its last spawn at 960.
			if(timer<980){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);create(4, 800, 390, 10, 250,false, false,50, false);break;
			case 60:create(1, 800, 50, 11, 150,false, false, 40,false);break;
			case 100: create( 3, 800, 150, 12, 170, false,false, 40,false);break;
			case 120:create( 3, 800, 70, 12, 165, false, false, 40,false); break;
			case 150: create( 0, 800, 160, 10, 165, false,false,35,false);break;
			case 220: cjm.create(12, 330, 210);
							create( 5, 800, 390, 12, 270,false,false, 50,false);break;
			case 230: create( 3, 800, 60, 15, 165, false,  false, 40,false);break;
			case 240: create( 2, 800, 160, 15, 155, false, false,40,false);break;
			case 260: create(1, 800, 90, 14, 170,false, false, 35,false);break;
			case 280:create( 5, 800, 380, 12, 270,false, false, 60,false);break;
			case 300: create( 1, 800, 60, 14, 155, false, false, 35,false);break;
			case 310: create( 3, 800, 174, 15, 155,false,false, 40,false);break;
			case 420: cjm.create(13, 330, 210); 
							create( 3, 800, 200, 15, 160,false, false, 45,false);break;
			case 440:create( 2, 800, 55, 15, 150, false,false, 45,false);break;
			case 450: create( 1, 800, 60, 14, 165,false, false, 40,false);break;
			case 460:	create( 0, 800, 80, 12, 155, false,false, 40,false);break; 
			case 470:create( 2, 800, 185, 15, 170, false,false, 45,false); break; 
			case 480: create( 0, 800, 195, 12, 160,false, false, 40,false);break;
			case 500: create(4, 800, 390, 12, 270, false,false, 60,false);break;
			case 520:create( 1, 800, 100, 14, 160,false, false, 40,false);break;
			case 620: cjm.create(14, 330, 210);
							create( 0, 800, 195, 12, 160, false, false, 40,false);break;
			case 640:	create( 4, 800, 390, 12, 250, false,false, 70,false);break;
			case 650:	create( 1, 800, 50, 14, 150, false, false, 45,false);break;
			case 660:	create( 3, 800, 150, 15, 170, false,false, 45,false);break;
			case 680:	create( 3, 800, 70, 15, 165,false, false, 45,false);break;
			case 690:	create( 8, 800, 200, 8, 160, false,false, 40,false);create(0, 800, 160, 12, 165, false,false, 40,false);break;
			case 700: create(1, 800, 60, 14, 155,false,false,45,false);break;
			case 720:create(3, 800, 174, 15, 155,false, false, 45,false);break;
			case 740: create(3, 800, 200, 15, 160,false, false, 45,false);break;
			case 800: cjm.create(15, 330, 210); 
							create(2, 800, 55, 15, 150,false, false, 45,false);break;
			case 820:create(1, 800, 60, 14, 165, false,false, 45,false); break;
			case 840:create(0, 800, 195, 12, 160, false,false, 40,false);break;
			case 850:create( 4, 800, 390, 12, 270, false,false, 70,false);break;
			case 860: create( 1, 800, 100, 14, 160, false,false, 45,false);break;
			case 880: create(2, 800, 160, 15, 155, false,false,45,false);break;
			case 900:create( 4, 800, 390, 12, 250,false, false, 70,false);break;
			case 910: create( 8, 800, 200, 8, 160,false,false,40, false);create( 1, 800, 50, 14, 150,false,false, 45,false);break;
			case 920: create(3, 800, 60, 15, 165, false,false, 50,false);break;
			case 940:create( 2, 800, 160, 15, 155, false, false,45,false);break;
			case 960: create(3, 800, 200, 15, 160, false, false,50,false);break;
			}break;
		//第20关
		case 19:
			// Level 19 caps at 900 with its last spawn at 880.
			if(timer<900){
				timer++;
			}
			switch(timer){
			case 20:cjm.create(11, 330, 210);create(0, 800, 50, 12, 160, false,false, 30,false);break;
			case 40: create(1, 800, 150, 14, 150,false,false, 35,false);break;
			case 60:create( 6, 800, 50,8, 160, false,false,30, false);create(2, 800, 250, 15, 170,false,false,  40,false);break;
			case 80: create(3, 800, 70, 15, 165, false,false, 45,false);break;
			case 100: create( 4, 800, 380, 12, 250, false,false, 50,false);break;
			case 160: cjm.create(12, 330, 210);
							create(5, 800, 390, 13, 270, false, false,  50,false);break;
			case 180:create(3, 800, 60, 16, 165,false,false,  45,false);break;
			case 200:create(3, 800, 160, 16, 155, false,false, 45,false);break;
			case 210:create(7, 800, 360, 8, 160, false,false, 40,false);create(2, 800, 60, 16, 160, false, false,40,false);break;
			case 220: create(2, 800, 150, 16, 155, false, false, 40,false);break;
			case 240:create(1, 800, 50, 15, 165, false,false, 35,false);break;
			case 260:create(1, 800, 150, 15, 170, false, false,35,false);break;
			
			case 340: cjm.create(13, 330, 210); 
							create(0, 800, 80, 12, 165, false,false, 35,false);break;
			case 360: create(0, 800, 130, 12, 155, false, false,35,false);break;
			case 380: create(4, 800, 390, 13, 250, false, false,55,false);break;
			case 390: create(4, 800, 380, 13, 270, false, false, 55,false);break;
			case 400:	create(1, 800, 150, 15, 155,false,false, 35,false);break;
			case 420:	create(5, 800, 380, 13, 270,false,false, 55,false);break;
			case 430: create(5, 800, 390, 13, 250,false,false, 55,false);break;
			case 440: create(0, 800, 80, 12, 165, false, false,35,false);break;
			
			case 520: cjm.create(14, 330, 210);create( 1, 800, 150, 15, 155, false, false,40,false);break;
			case 540:create( 0, 800, 50, 13, 160, false, false,40,false);break;
			case 560: create(1, 800, 150, 15, 150,	false, false, 40,false);break;
			case 570:create( 2, 800, 250, 16, 170, false, false,45,false);break;
			case 580:create( 3, 800, 70, 17, 165, false, false,50,false);break;
			case 590:create( 4, 800, 380, 13, 250, false, false,70,false);break;
			case 600:create( 5, 800, 390, 13, 270,	false, false, 70,false); break;
			case 610: create( 3, 800, 160, 17, 155, false, false,50,false);break;
			case 620:create( 2, 800, 60, 16, 160, false, false,45,false);break;
			case 720: cjm.create(15, 330, 210);create(2, 800, 150, 16, 155, false, false,45, false);break;
			case 730: create(1, 800, 50, 15, 165, false, false,45,false);break;
			case 740:	create( 1, 800, 150, 15, 170, false, false, 45,false);break;
			case 760: create( 0, 800, 80, 14, 165,false, false, 40,false);break;
			case 780: create( 0, 800, 130, 14, 155,false, false,40,false);break;
			case 800: create( 1, 800, 150, 15, 150,false,false, 45, false);break;
			case 820:create( 2, 800, 250, 16, 170, false, false,45,false);break;
			case 840:create( 3, 800, 70, 17, 165, false, false,50,false);break;
			case 850: create( 4, 800, 380, 15, 250, false,false,70,false);break;
			case 860: create( 1, 800, 150, 15, 170, false,false, 45,false);break;
			// This type 12 has hp 150 and discrible true, so upDate sets pui.m to 19. Because the
			// level index here is 19, the level-end step after sum reaches zero sets pui.m to 5.
			case 880:create( 12, 800, 100,10, 153, false,true, 150,false);break;
			}break;	
	 } 
	}
	
	/**
	 * 初始化npc数据
	 * @param i 关卡
	 */
	public void InitData(int i){
		// Both counters must be zeroed before the level's first ZL call. Otherwise ZL would resume
		// at the previous level's tick and skip or repeat spawns, and a leftover qieguan_t would
		// shorten the end delay.
		timer = 0;
		qieguan_t = 0;
		
		// Every slot is emptied, dropping npcs left from the previous level, so create starts
		// filling from index 0 again.
		for(int j=0; j<npc.length;j++){
			if(npc[j]!=null){
				npc[j]=null;
			}
		}

		// sum is how many npcs must be counted down before upDate starts the level-end delay. In
		// the levels traced here it equals ZL's create calls minus the type 6, 7 and 8 spawns; for
		// level 9 that is 25 calls minus one type 6 and one type 7, giving 23. An index outside 0
		// to 19 leaves sum at its previous value.
		switch (i){
		case 0:sum = 20;break;
		case 1:sum = 20;break;
		case 2:sum = 20;break;
		case 3:sum = 20;break;
		case 4:sum = 20;break;
		case 5:sum = 20;break;
		case 6:sum = 20;break;
		case 7:sum = 20;break;
		case 8:sum = 21;break;
		case 9:sum = 23;break;
		// From level 9 on, sum grows by 2 per level (23, 25, … 39) and then stays at 40 for levels
		// 18 and 19.
		case 10:sum = 25;break;
		case 11:sum = 27;break;
		case 12:sum = 29;break;
		case 13:sum = 31;break;
		case 14:sum = 33;break;
		case 15:sum = 35;break;
		case 16:sum = 37;break;
		case 17:sum = 39;break;
		case 18:sum = 40;break;
		case 19:sum = 40;break;
		}
	} 


}
