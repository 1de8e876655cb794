/*
 * Keeps a fixed pool of bullet objects and, once per frame, moves, draws and resolves hits for
 * them against the npc pool. The four bitmaps are loaded once in the constructor and shared by
 * every bullet of the same kind. create fills the first free slot, and InitData empties them all.
 * upDate moves each bullet, frees any that leave the 800x480 area, and then tests it against every
 * npc slot. For each hit it changes npc hp, dead and m1 according to the bullet id, the npc id and
 * the bullet fm. It also asks txManager for an effect and plays a sound when gameView.main.YxOpen
 * is set.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BsManager {
	/**
	 * Indexed by the same spriteId that create switches on, so slot k must hold the image for the
	 * Bs class built in case k of that switch. Loading once here means bullets never decode an
	 * image themselves.
	 */
	Bitmap bitmaps[]=new Bitmap[4];
	/**
	 * Pool of live bullets, where a null slot means free. Its length is fixed by the constructor
	 * and never grows, so when every slot is taken, create simply adds nothing.
	 */
	Bs bullets[];
	
	/**
	 * bulletsLength sets how many bullets can exist at once; a length of zero gives a pool that
	 * accepts nothing. The drawable order here fixes which image each spriteId in create receives.
	 */
	public BsManager(int bulletsLength){
		bitmaps[0]=Tools.CreateBitmap(R.drawable.bs0);
		bitmaps[1]=Tools.CreateBitmap(R.drawable.bs1);
		bitmaps[2]=Tools.CreateBitmap(R.drawable.bs2);
		bitmaps[3]=Tools.CreateBitmap(R.drawable.bs3);
		bullets=new Bs[bulletsLength];
	}
	
	/**
	 * Fill style and full alpha are set once before the loop, so bullets draw opaque even if
	 * earlier drawing on the shared Paint changed them. They are not reset between bullets,
	 * though, so a bullet that alters p affects those drawn after it.
	 */
	public void render(Canvas g,Paint p){
		p.setStyle(Paint.Style.FILL);
		p.setAlpha(255);
		for(int i=0;i<bullets.length;i++){
			if(bullets[i]!=null){
				bullets[i].render(g, p);
			}
		}
	}
	
	/**
	 * Each bullet is moved, bounds-checked and then collision-tested in the same iteration, before
	 * the next bullet is touched. So one bullet's hits are applied before the next bullet moves.
	 * The npc pool is scanned in full for every live bullet. That costs bullets.length times
	 * npc.length checks per frame, and a bullet that is freed part way through its scan is skipped
	 * for the remaining npcs.
	 */
	public void upDate(NpcManager npcs,TXManager txManager,MC gameView){
		for(int i=0;i<bullets.length;i++){
			if(bullets[i]!=null){
				bullets[i].upDate();
				// Only the right, top and bottom edges free a bullet; x is checked with a strict
				// greater-than. A bullet at x=801 is freed before any collision test, so it can
				// hit nothing this frame, while one at exactly x=800 is kept and still tested.
				if(bullets[i].x>800||bullets[i].y<0||bullets[i].y>480){
					bullets[i]=null;
				}
				//更新每个子弹的碰撞检测
				for(int j=0;j<npcs.npc.length;j++){
					// A bullet freed by leaving the screen or by a hit, and empty npc slots, are
					// skipped here; dead npcs are skipped inside each case. A dead npc takes no
					// further damage and does not play the kill sound again.
					if(bullets[i]!=null&&npcs.npc[j]!=null){
						// The bullet's id picks the hit rule. Ids 1 and 2 are consumed on their
						// first hit, id 3 passes through what it hits, and id 0 never deals
						// damage. Any other id falls through the switch and has no effect on npcs.
						switch(bullets[i].id){
						case 0:
							// Id-0 bullets do no hit test and are never freed here. Instead, every
							// living npc with x up to 750 gets its m1 set from this one bullet.
							// With fm 0 and the bullet at x=500, m1 becomes 2, but at x=560 it
							// becomes 0 because 560 is at least 550. With fm 1 the cut-off is 700
							// and the value is 3. Other fm values leave m1 as it was.
							if(npcs.npc[j].x<=750&&npcs.npc[j].dead==false){
								switch(bullets[i].fm){
								case 0:
									npcs.npc[j].m1=2;
									if(bullets[i].x>=550){
										npcs.npc[j].m1=0;
									}
									break;
								case 1:
									npcs.npc[j].m1=3;
									if(bullets[i].x>=700){
										npcs.npc[j].m1=0;
									}
									break;
								}
							}
							break;
						case 1:
							// Damage table for id-1 bullets. Npcs with id 9, 10 or 12, and id 11
							// inside its fi window, lose 3 hp to fm 0 or 1 and 5 hp to fm 2 or 3.
							// Any other npc id loses 20 and 40. Every hit frees the bullet,
							// creates effect 6 at the npc position and plays sound 10. A kill adds
							// sound 8.
							if(npcs.npc[j].dead==false){
								if(npcs.npc[j].id==11){
									//id为11的敌人只在fi处于8~16时受到伤害，否则挡下子弹
									if(npcs.npc[j].fi>=8&&npcs.npc[j].fi<17){
										// The fm 0/1 and fm 2/3 tests are two separate ifs rather
										// than an else chain. So each second test must re-check
										// bullets[i] against null, since the first may already
										// have freed it, and reading fm from a null slot would
										// throw.
										if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
												bullets[i].x, bullets[i].y,
												bullets[i].w, bullets[i].h)){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 10, 1, 0);
											}
											txManager.create(6, 
													npcs.npc[j].x, npcs.npc[j].y);  
											bullets[i]=null;
											// hp is reduced first and then clamped. With hp 2 and
											// a 3-point hit, hp goes to -1, is reset to 0, dead
											// becomes true and sound 8 plays. The dead flag then
											// keeps this npc out of every later case.
											npcs.npc[j].hp-=3;
											if(npcs.npc[j].hp<=0){
												//音效
												if(gameView.main.YxOpen){
													Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 8, 1, 0);
												}
												npcs.npc[j].hp=0;
												npcs.npc[j].dead=true;
											}											
										}
										if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
												bullets[i].x, bullets[i].y,
												bullets[i].w, bullets[i].h)){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 10, 1, 0);
											}
											txManager.create(6, 
													npcs.npc[j].x, npcs.npc[j].y);  
											bullets[i]=null;
											npcs.npc[j].hp-=5;
											if(npcs.npc[j].hp<=0){
												//音效
												if(gameView.main.YxOpen){
													Tools.playSoundEffect(gameView.main.sp, 
															gameView.main.soundPoolMap, 8, 1, 0);
												}
												npcs.npc[j].hp=0;
												npcs.npc[j].dead=true;
											}											
										}
									}else{
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 12, 1, 0);
										}
										bullets[i]=null;
									}
									
								}else if(npcs.npc[j].id==9){
									if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(6, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].hp-=3;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(6, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].hp-=5;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
								}else if(npcs.npc[j].id==10){
									if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(6, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].hp-=3;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(6, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].hp-=5;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
								}else if(npcs.npc[j].id==12){
									if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(6, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].hp-=3;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(6, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].hp-=5;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
								}else{
									// Npc ids outside 9 to 12 take the heavy id-1 damage. An npc
									// with hp 30 hit by an fm-2 bullet goes to -10, is clamped to
									// 0 and marked dead in a single hit.
									if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(6, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].hp-=20;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(6, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].hp-=40;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
								}
							}
							break;
						case 2:
							// Id-2 bullets follow the same shape as id 1 but with a different
							// effect and damage. They create effect 5 instead of 6, and each hit
							// also sets the npc's m1 to 1. Npc ids 9 to 12 take 3 or 5 as before.
							// Any other id takes 10 for fm 0/1 and 20 for fm 2/3, half of what id
							// 1 deals.
							if(npcs.npc[j].dead==false){
								if(npcs.npc[j].id==11){
									//id为11的敌人只在fi处于8~16时受到伤害，否则挡下子弹
									if(npcs.npc[j].fi>=8&&npcs.npc[j].fi<17){
										if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
												bullets[i].x, bullets[i].y,
												bullets[i].w, bullets[i].h)){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 10, 1, 0);
											}
											txManager.create(5, 
													npcs.npc[j].x, npcs.npc[j].y);  
											bullets[i]=null;
											// m1 is written before the hp check, so an npc killed
											// by this hit still ends with m1 equal to 1.
											npcs.npc[j].m1=1;
											npcs.npc[j].hp-=3;
											if(npcs.npc[j].hp<=0){
												//音效
												if(gameView.main.YxOpen){
													Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 8, 1, 0);
												}
												npcs.npc[j].hp=0;
												npcs.npc[j].dead=true;
											}											
										}
										if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
												bullets[i].x, bullets[i].y,
												bullets[i].w, bullets[i].h)){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 10, 1, 0);
											}
											txManager.create(5, 
													npcs.npc[j].x, npcs.npc[j].y);  
											bullets[i]=null;
											npcs.npc[j].m1=1;
											npcs.npc[j].hp-=5;
											if(npcs.npc[j].hp<=0){
												//音效
												if(gameView.main.YxOpen){
													Tools.playSoundEffect(gameView.main.sp, 
															gameView.main.soundPoolMap, 8, 1, 0);
												}
												npcs.npc[j].hp=0;
												npcs.npc[j].dead=true;
											}											
										}
									}else{
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 12, 1, 0);
										}
										bullets[i]=null;
									}
									
								}else if(npcs.npc[j].id==9){
									if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(5, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].m1=1;
										npcs.npc[j].hp-=3;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(5, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].m1=1;
										npcs.npc[j].hp-=5;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
								}else if(npcs.npc[j].id==10){
									if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(5, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].m1=1;
										npcs.npc[j].hp-=3;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(5, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].m1=1;
										npcs.npc[j].hp-=5;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
								}else if(npcs.npc[j].id==12){
									if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(5, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].m1=1;
										npcs.npc[j].hp-=3;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(5, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].m1=1;
										npcs.npc[j].hp-=5;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
								}else{
									if((bullets[i].fm==0||bullets[i].fm==1)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(5, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].m1=1;
										// An npc with hp 10 hit by an fm-0 bullet here reaches
										// exactly 0, which the less-or-equal test counts as a
										// kill.
										npcs.npc[j].hp-=10;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									if(bullets[i]!=null&&(bullets[i].fm==2||bullets[i].fm==3)&&Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, gameView.main.soundPoolMap, 10,
													1, 0);
										}
										txManager.create(5, 
												npcs.npc[j].x, npcs.npc[j].y);  
										bullets[i]=null;
										npcs.npc[j].m1=1;
										npcs.npc[j].hp-=20;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
								}
							}
							break;
						case 3:
							// Id-3 bullets ignore fm and are not freed when they hit, except when
							// blocked by an id-11 npc outside its fi window. So one bullet can hit
							// several npcs in the same pass, and it hits an npc again on each
							// frame they still overlap. Hits create effect 0 drawn 20 above the
							// npc and play sound 8 rather than 10.
							if(npcs.npc[j].dead==false){
								if(npcs.npc[j].id==11){
									//id为11的敌人只在fi处于8~16时受到伤害，否则挡下子弹
									if(npcs.npc[j].fi>=8&&npcs.npc[j].fi<17){
										// Inside the fi window an id-11 npc loses 10 hp per hit.
										// Because the bullet stays alive, it can be hit again on
										// the following frames.
										if(Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
												bullets[i].x, bullets[i].y,
												bullets[i].w, bullets[i].h)){
											txManager.create(0, 
													npcs.npc[j].x, npcs.npc[j].y-20);
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp-=10;
											if(npcs.npc[j].hp<=0){
												//音效
												if(gameView.main.YxOpen){
													Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 8, 1, 0);
												}
												npcs.npc[j].hp=0;
												npcs.npc[j].dead=true;
											}											
										}	
									}else{
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 12, 1, 0);
										}
										bullets[i]=null;
									}
									
								}else if(npcs.npc[j].id==9){
									if(Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										txManager.create(0, 
												npcs.npc[j].x, npcs.npc[j].y-20);
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 8, 1, 0);
										}
										// Id 9 loses 5 per hit, while ids 10 and 12 below lose 2.
										// An id-9 npc with hp 12 that overlaps the bullet for
										// three frames goes 12, 7, 2 and then -3. That last value
										// is clamped to 0 and marked dead on the third frame.
										npcs.npc[j].hp-=5;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									
								}else if(npcs.npc[j].id==10){
									if(Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										txManager.create(0, 
												npcs.npc[j].x, npcs.npc[j].y-20);
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 8, 1, 0);
										}
										npcs.npc[j].hp-=2;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
									
								}else if(npcs.npc[j].id==12){
									if(Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										txManager.create(0, 
												npcs.npc[j].x, npcs.npc[j].y-20);
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 8, 1, 0);
										}
										npcs.npc[j].hp-=2;
										if(npcs.npc[j].hp<=0){
											//音效
											if(gameView.main.YxOpen){
												Tools.playSoundEffect(gameView.main.sp, 
														gameView.main.soundPoolMap, 8, 1, 0);
											}
											npcs.npc[j].hp=0;
											npcs.npc[j].dead=true;
										}											
									}
								}else{
									if(Tools.PointLimits(npcs.npc[j].x, npcs.npc[j].y,
											bullets[i].x, bullets[i].y,
											bullets[i].w, bullets[i].h)){
										txManager.create(0, 
												npcs.npc[j].x, npcs.npc[j].y-20);
										//音效
										if(gameView.main.YxOpen){
											Tools.playSoundEffect(gameView.main.sp, 
													gameView.main.soundPoolMap, 8, 1, 0);
										}
										// Any npc id outside 9 to 12 dies on the first overlapping
										// id-3 hit, whatever its hp. No subtraction or separate
										// kill check is made.
										npcs.npc[j].hp=0;
										npcs.npc[j].dead=true;
									}									
								}
							}
							break;
						}
						
					}
				}				
			}
			
		}
	}
	
	
	
	/**
	 * Scans from slot 0 and fills the first null slot, so new bullets reuse the lowest free index.
	 * spriteId selects both the Bs class and its bitmap. For a spriteId other than 0 to 3 the slot
	 * is left null and the call has no effect. x, y and animation are handed to the constructor
	 * unchanged. A full pool also yields no bullet and no error.
	 */
	public void create(int spriteId,float x,float y,int animation){
		for(int i=0;i<bullets.length;i++){
			if(bullets[i]==null){
				switch(spriteId){
				case 0:
					bullets[i]=new Bs0(bitmaps[0], x, y, animation);
					break;
				case 1:
					bullets[i]=new Bs1(bitmaps[1], x, y, animation);
					break;
				case 2:
					bullets[i]=new Bs2(bitmaps[2], x, y, animation);
					break;
				case 3:
					bullets[i]=new Bs3(bitmaps[3], x, y, animation);
					break;
				}
				// Leaving the loop here means one call takes at most one slot, including when the
				// spriteId matched no case.
				break;
			}
		}
	}
	
	/**
	 * Empties every slot while keeping the pool size and the loaded bitmaps, so bullets can be
	 * created again straight away without reloading images.
	 */
	public void InitData(){
		for(int i=0;i<bullets.length;i++){
			if(bullets[i]!=null){
				bullets[i].x=800;
				bullets[i]=null;
			}		
		}
	}
}
