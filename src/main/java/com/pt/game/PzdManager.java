/*
 * Keeps a fixed pool of player bullets: it creates them in free slots, moves and draws them each
 * frame, and resolves their hits against the NPC array. upDate steps each live bullet and drops
 * those past x 800 or outside y 0 to 480. It then tests the bullet's path against each living NPC
 * and applies damage chosen by bullet id and NPC id. Hits spawn an effect through TXManager, play
 * sounds when MC.main.YxOpen is set, and can mark the NPC dead; some kills also set an achievement
 * flag held in MC.main's fui and pui. Every method treats a null slot as free.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class PzdManager {//子弹管理类

	  /**
	   * Indexed by create mode: 0, 1 and 2 go to Pzd0, Pzd1 and Pzd2.
	   */
	  Bitmap[] im=new Bitmap[3];  //子弹图片
	  /**
	   * Subtracted from the hp of an NPC whose id is not 9, 10, 11 or 12 when a bullet with id 0
	   * hits it.
	   */
	  int pjl;//子弹0的默认伤害
	  /**
	   * Only value 1 makes a bullet with id 1 deal damage (5 to NPC id 11, 10 to others). With any
	   * other value the hit still consumes the bullet and sets m1, but hp is untouched.
	   */
	  int yunjl;//子弹1的伤害等级
	  /**
	   * Taken from an NPC outside ids 9 to 12 by a bullet with id 2; those ids take fixed amounts
	   * instead.
	   */
	  int dujl;//子弹2的默认伤害
	  /**
	   * Sized by the constructor's max, so at most max bullets exist at once; a null entry is a
	   * free slot.
	   */
	  Pzd[] pzd;//子弹数组
	public PzdManager(int max) {      
	    // All three images are loaded once here, and every bullet created later is handed one of
	    // these same Bitmaps.
	    im[0]=Tools.CreateBitmap(R.drawable.pzd0);
	    im[1]=Tools.CreateBitmap(R.drawable.pzd1); 
	    im[2]=Tools.CreateBitmap(R.drawable.pzd2); 
	    
	    pjl=10;//默认是10
	    yunjl=0;//默认是0，也就是子弹1不造成伤害
	    dujl=20;
	    // Every slot starts null, so no bullet exists until create is called.
	    pzd=new Pzd[max];	    
	}
	
	public void render(Canvas g,Paint paint) {
		// Fill style and full opacity are set on the shared Paint before any bullet draws, so
		// alpha or style left by earlier drawing does not carry over.
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		for (int i = 0; i < pzd.length; i++) {
			if (pzd[i]!=null) {
				pzd[i].render(g, paint);				
			}
		}
	}
	
	/**
	 * Advances and resolves every bullet for one frame. The hp, dead and m1 of npcManager's
	 * entries are written directly, and the effect and achievement managers only receive create
	 * calls.
	 */
	public void upDate(NpcManager npcManager,TXManager txManager,MC gameView,CJManager cjManager) {
		for (int i = 0; i < pzd.length; i++) {
			if (pzd[i]!=null) {
				// Moving first means the bounds test and the hit test below both use the new
				// position.
				pzd[i].upDate();
				
				// A bullet past x 800, or with y outside 0 to 480, frees its slot here before any
				// hit test.
				if (pzd[i].x>800||pzd[i].y<0||pzd[i].y>480) {
		            pzd[i]=null;					
				}
				// NPCs are tested in array order, so the first living NPC the path crosses takes
				// the hit; the slot is then null and later NPCs skip it.
				for (int j = 0; j < npcManager.npc.length; j++) {
					//子弹可能已被移除
					if (pzd[i]!=null&&npcManager.npc[j]!=null) {
					
					// The damage table is picked by the bullet's id; an id outside 0 to 2 matches
					// no case and never hits.
					switch (pzd[i].id) {
					case 0:
					 // The segment from (x, y) to (x1, y1) is tested against the NPC box from (x,
					 // y) to (x + w, y + h).
					 if (Tools.isLineIntersectRectangle(pzd[i].x,pzd[i].y,
					         pzd[i].x1,pzd[i].y1,npcManager.npc[j].x,
					         npcManager.npc[j].y,npcManager.npc[j].x+npcManager.npc[j].w,
					         npcManager.npc[j].y+npcManager.npc[j].h)) {
						// Dead NPCs are passed over, so a bullet flies on through a corpse that is
						// still in the array.
						if (!npcManager.npc[j].dead) {
					  if (npcManager.npc[j].id==11) {//fi不在8到17之间时无敌
						  // Example: at fi 10 the hit lands for 2 damage, while at fi 5 or fi 17
						  // sound 12 plays and the bullet is used up with no hp lost.
						  if (npcManager.npc[j].fi<8||npcManager.npc[j].fi>=17) {
								if (MC.main.YxOpen) {
									Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 12, 1, 0);							
								}
								pzd[i]=null; 	
							// This break leaves the switch, not the NPC loop; the null slot then
							// makes the remaining NPCs skip this bullet.
							break;
						  }     else {
							  if (MC.main.YxOpen) {
					 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
					 			   }
							    // The hit effect is placed 20 pixels above the NPC's top-left
							    // corner.
							    txManager.create(0, npcManager.npc[j].x,  npcManager.npc[j].y-20);
								pzd[i]=null; 						
								npcManager.npc[j].hp-=2;	
								// hp is clamped to 0 on a kill: with hp 1, 2 damage gives -1,
								// which becomes 0 with dead set.
								if (npcManager.npc[j].hp<=0) {
									if (MC.main.YxOpen) {
										Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
									}
									// bcj[0] acts as a once-only flag. The first qualifying kill
									// creates the achievement entry at (580, 50) and sets both the
									// fui and pui copies, and later kills skip it.
									if (MC.main.fui.bcj[0]==0) {
										cjManager.create(0,580,50);
										MC.main.fui.bcj[0]=1;
										 MC.main.pui.bcj1[0]=1;
									}
									npcManager.npc[j].hp=0;
									npcManager.npc[j].dead=true;										
								}
							}
					 }//end id 11
					  else if (npcManager.npc[j].id==9) {
							if (MC.main.YxOpen) {
				 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
				 			   }
						    txManager.create(0, npcManager.npc[j].x,  npcManager.npc[j].y-20);
							pzd[i]=null; 						
							npcManager.npc[j].hp-=4;	
							if (npcManager.npc[j].hp<=0) {
								if (MC.main.YxOpen) {
									Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
								}
								if (MC.main.fui.bcj[0]==0) {
									cjManager.create(0,580,50);
									MC.main.fui.bcj[0]=1;
									 MC.main.pui.bcj1[0]=1;
								}
								npcManager.npc[j].hp=0;
								npcManager.npc[j].dead=true;										
							}
						  }//end id 9
					  else if (npcManager.npc[j].id==10) {
							if (MC.main.YxOpen) {
				 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
				 			   }
						    txManager.create(0, npcManager.npc[j].x,  npcManager.npc[j].y-20);
							pzd[i]=null; 						
							npcManager.npc[j].hp-=3;	
							if (npcManager.npc[j].hp<=0) {
								if (MC.main.YxOpen) {
									Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
								}
								if (MC.main.fui.bcj[0]==0) {
									cjManager.create(0,580,50);
									MC.main.fui.bcj[0]=1;
									 MC.main.pui.bcj1[0]=1;
								}
								npcManager.npc[j].hp=0;
								npcManager.npc[j].dead=true;										
							}
						  }//end id 10
					  else if (npcManager.npc[j].id==12) {
							if (MC.main.YxOpen) {
				 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
				 			   }
						    txManager.create(0, npcManager.npc[j].x,  npcManager.npc[j].y-20);
							pzd[i]=null; 						
							npcManager.npc[j].hp--;
							if (npcManager.npc[j].hp<=0) {
								if (MC.main.YxOpen) {
									Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
								}
								if (MC.main.fui.bcj[0]==0) {
									cjManager.create(0,580,50);
									MC.main.fui.bcj[0]=1;
									 MC.main.pui.bcj1[0]=1;
								}
								npcManager.npc[j].hp=0;
								npcManager.npc[j].dead=true;										
							}
						  }//end id 12
					  else {
						if (MC.main.YxOpen) {
			 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
			 			   }
					 
						 txManager.create(0, npcManager.npc[j].x,  npcManager.npc[j].y-20);
						 pzd[i]=null; 						
						 npcManager.npc[j].hp-=pjl;	
						 if (npcManager.npc[j].hp<=0) {
							if (MC.main.YxOpen) {
								Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
							}
							if (MC.main.fui.bcj[0]==0) {
								cjManager.create(0,580,50);
								MC.main.fui.bcj[0]=1;
								 MC.main.pui.bcj1[0]=1;
							}
							npcManager.npc[j].hp=0;
							npcManager.npc[j].dead=true;										
						 }			
					  }//end else					
				  }					 						 
				} //end case 0
				    break;
				case 1:				 
				 // Bullet 1 shows effect 3 and sets m1 to 1 on every hit, even when yunjl gives no
				 // damage; its kills never touch the achievement flag.
				 if (Tools.isLineIntersectRectangle(pzd[i].x,pzd[i].y,
				         pzd[i].x1,pzd[i].y1,npcManager.npc[j].x,
				         npcManager.npc[j].y,npcManager.npc[j].x+npcManager.npc[j].w,
				         npcManager.npc[j].y+npcManager.npc[j].h)) {			         
					if (!npcManager.npc[j].dead) {
				  if (npcManager.npc[j].id==11) {//fi不在8到17之间时无敌
					  // The same fi window as bullet 0 blocks these hits, with sound 12 and no m1
					  // mark.
					  if (npcManager.npc[j].fi<8||npcManager.npc[j].fi>=17) {
							if (MC.main.YxOpen) {
								Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 12, 1, 0);							
							}
							pzd[i]=null; 	
							break;
					  }  else
					  {
					  if (MC.main.YxOpen) {
			 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
			 		  }
					    txManager.create(3, npcManager.npc[j].x,  npcManager.npc[j].y-20);
					    pzd[i]=null;
					    npcManager.npc[j].m1=1;
					  // Only case 1 is handled, so while yunjl is 0 a hit just consumes the bullet
					  // and marks the NPC.
					  switch (yunjl) {
					  case 1:				 
						npcManager.npc[j].hp-=5;
							if (npcManager.npc[j].hp<=0) {
								if (MC.main.YxOpen) {
									Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
								}
								npcManager.npc[j].hp=0;
								npcManager.npc[j].dead=true;										
							}
						break;
					}//end switch  
					  }
				    }//end id 11				  
				      else {
				    	if (MC.main.YxOpen) {
				 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
				 		  }
				    	txManager.create(3, npcManager.npc[j].x,  npcManager.npc[j].y-20);
				    	pzd[i]=null;
				    	npcManager.npc[j].m1=1; 
				    	switch (yunjl) {
				    	case 1:				 
				    		npcManager.npc[j].hp-=10;
				    		if (npcManager.npc[j].hp<=0) {
				    			if (MC.main.YxOpen) {
				    				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
				    			}
				    			npcManager.npc[j].hp=0;
				    			npcManager.npc[j].dead=true;										
				    		}
				    		break;
				    	}//end switch
				      }//end else			    
				}//end !dead
			}//end case 1
			break;
			case 2:
			 // Bullet 2 on id 11 uses effect 4 and 5 damage. Ids 9, 10 and 12 use effect 0 with 5,
			 // 4 and 2 damage and can set the achievement, and other NPCs take dujl with effect 4
			 // and no achievement check.
			 if (Tools.isLineIntersectRectangle(pzd[i].x,pzd[i].y,
			         pzd[i].x1,pzd[i].y1,npcManager.npc[j].x,
			         npcManager.npc[j].y,npcManager.npc[j].x+npcManager.npc[j].w,
			         npcManager.npc[j].y+npcManager.npc[j].h)) {			         
				if (!npcManager.npc[j].dead) {
				  if (npcManager.npc[j].id==11) {//fi不在8到17之间时无敌
					  // As with the other bullets, id 11 only takes damage while fi is from 8 to
					  // 16.
					  if (npcManager.npc[j].fi<8||npcManager.npc[j].fi>=17) {
							if (MC.main.YxOpen) {
								Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 12, 1, 0);							
							}
							pzd[i]=null; 	
							break;
					  } else {
						  if (MC.main.YxOpen) {
				 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
				 			   }
						    txManager.create(4, npcManager.npc[j].x,  npcManager.npc[j].y-20);
						    pzd[i]=null;
						    npcManager.npc[j].hp-=5;
							if (npcManager.npc[j].hp<=0) {
								if (MC.main.YxOpen) {
									Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
								}
								npcManager.npc[j].hp=0;
								npcManager.npc[j].dead=true;										
							}
						   }//end else 
						}//end id 11					
					  else if (npcManager.npc[j].id==9) {
							if (MC.main.YxOpen) {
				 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
				 			   }
						    txManager.create(0, npcManager.npc[j].x,  npcManager.npc[j].y-20);
							pzd[i]=null; 						
							npcManager.npc[j].hp-=5;	
							if (npcManager.npc[j].hp<=0) {
								if (MC.main.YxOpen) {
									Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
								}
								if (MC.main.fui.bcj[0]==0) {
									cjManager.create(0,580,50);
									MC.main.fui.bcj[0]=1;
									 MC.main.pui.bcj1[0]=1;
								}
								npcManager.npc[j].hp=0;
								npcManager.npc[j].dead=true;										
							}
						  }//end id 9
					  else if (npcManager.npc[j].id==10) {
							if (MC.main.YxOpen) {
				 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
				 			   }
						    txManager.create(0, npcManager.npc[j].x,  npcManager.npc[j].y-20);
							pzd[i]=null; 						
							npcManager.npc[j].hp-=4;	
							if (npcManager.npc[j].hp<=0) {
								if (MC.main.YxOpen) {
									Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
								}
								if (MC.main.fui.bcj[0]==0) {
									cjManager.create(0,580,50);
									MC.main.fui.bcj[0]=1;
									 MC.main.pui.bcj1[0]=1;
								}
								npcManager.npc[j].hp=0;
								npcManager.npc[j].dead=true;										
							}
						  }//end id 10
					  else if (npcManager.npc[j].id==12) {
							if (MC.main.YxOpen) {
				 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
				 			   }
						    txManager.create(0, npcManager.npc[j].x,  npcManager.npc[j].y-20);
							pzd[i]=null; 						
							npcManager.npc[j].hp-=2;
							if (npcManager.npc[j].hp<=0) {
								if (MC.main.YxOpen) {
									Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
								}
								if (MC.main.fui.bcj[0]==0) {
									cjManager.create(0,580,50);
									MC.main.fui.bcj[0]=1;
									 MC.main.pui.bcj1[0]=1;
								}
								npcManager.npc[j].hp=0;
								npcManager.npc[j].dead=true;										
							}
						  }//end id 12
				else {					
				 if (MC.main.YxOpen) {
	 				Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 10,1, 0);							
	 			   }
					    txManager.create(4, npcManager.npc[j].x,  npcManager.npc[j].y-20);
					    pzd[i]=null;
					    npcManager.npc[j].hp-=dujl;
						if (npcManager.npc[j].hp<=0) {
							if (MC.main.YxOpen) {
								Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 8, 1, 0);
							}
							npcManager.npc[j].hp=0;
							npcManager.npc[j].dead=true;										
						}
				  }
				} //end !dead
			} //end case 2			
		  }				 
		}//end switch
	  }//end if !null
	}//endfor j				
  }//endfor i	
}
	
	/**
	 * Fills the first free slot only, passing on speed, angle and angularSpeed. When every slot is
	 * taken the request is dropped without error, and a mode outside 0 to 2 creates nothing.
	 */
	public void create(int mode,float x, float y,float vx,float vy,float speed,float angle,float angularSpeed,int fm) {//子弹创建		
		for (int i = 0; i <pzd.length; i++) {
			if (pzd[i]!=null) {
				continue;
			}
			switch (mode) {
			case 0:
				// Sizes handed to the bullet: 59 by 9 for mode 0, and 58 by 10 for modes 1 and 2.
				pzd[i]=new Pzd0(im[0],  x,  y, 59, 9, speed, angle,  angularSpeed);
				break;
			case 1:
				pzd[i]=new Pzd1(im[1],  x,  y, 58, 10, speed, angle,  angularSpeed);
				break;
			case 2:
				pzd[i]=new Pzd2(im[2],  x,  y, 58, 10, speed, angle,  angularSpeed);
				break;
			}
			// Leaves the slot loop after the first empty slot, whatever the mode.
			break;
		}
	}
	/**
	 * Empties every slot, dropping all bullets at once; the images and damage fields keep their
	 * values.
	 */
	public void InitData() {
		for (int i = 0; i < pzd.length; i++) {
			if (pzd[i]!=null) {
			  pzd[i]=null;		  
		   }
	    }
     }

}
