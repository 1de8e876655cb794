/*
 * Runs a title menu: upDate advances an intro animation and popup growth each tick, render paints
 * the current state onto a Canvas, and TouchDown, TouchMove and TouchUp change that state from
 * touch input. All of them branch on the integer mode, where 0 is the animated menu and 2 to 7 are
 * screens drawn over it. Touches are ignored until the intro has brought iconScale to exactly 1.
 * Hit boxes are hard-coded to match where render draws each image. Menu actions read and write
 * shared state on MC.main and save files through Tools, including a full reset of stored progress
 * in mode 6.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public class FirstUI {
	/**
	 * Indexed by the fixed slot numbers the constructor assigns; render refers to every image by
	 * these indexes.
	 */
	Bitmap[] images;
	boolean flagThree, flagTwo, flagOne;
	// 0 main menu, 2 about, 3 help, 4 achievements, 5 quit prompt, 6 new game prompt, 7 sound settings
	int mode;

	/**
	 * Shared growth factor for the popups; closing one puts it back to 0.2 so the next popup grows
	 * again from small.
	 */
	float popupScale;
	/**
	 * Top-left of the mode 4 list; upDate keeps listY between -800 and 50.
	 */
	float listX, listY;
	/**
	 * Last y seen during a drag in mode 4, compared by TouchMove to decide the scroll direction.
	 */
	float lastTouchY;
	/**
	 * Set by TouchMove and cleared by the next upDate, so the list moves at most 50 px per tick in
	 * each direction however far the finger travels.
	 */
	boolean downMove, upMove;
	String[][] achievementTexts;
	/**
	 * One entry per list row; render shows images[7] for a value of 1 and images[6] otherwise.
	 */
	int[] bcj;
	/**
	 * Cycles 0..24 in upDate; render shows images[0] for 0..19 and images[8] for 20..24, so the
	 * background switches for 5 of every 25 ticks.
	 */
	int frameTimer;
	float nameScale;
	/**
	 * Slides left from 545 and is clamped to exactly 215, which render and upDate test with ==
	 * before showing the buttons.
	 */
	float ribbonX, ribbonVelocityX;
	/**
	 * Ticks to wait after the name reaches full size before the ribbon starts moving.
	 */
	int ribbonTimer;
	/**
	 * Each is 0 or 1; render multiplies it by the frame size to pick the pressed frame, TouchDown
	 * sets it and TouchUp clears all of them.
	 */
	int tcyxPressed, xyxPressed, jxyxPressed, syszanPressed, ltanPressed,
			sdanPressed, cjanPressed, gyanPressed, bzanPressed;
	/**
	 * Grow in turn after the ribbon docks; iconScale reaching 1 is the gate for all touch
	 * handling.
	 */
	float iconScale, buttonScale;
	/**
	 * 0 or 1; picks the 80 px frame of the sound toggle in mode 7 and which way the next tap
	 * switches it.
	 */
	int fui_fi_yx;
	/**
	 * Copy of MC.main.pui.cc refreshed at the start of every upDate; 1 shows the continue button
	 * and adds a confirm step before a new game.
	 */
	int savedGame;
	/**
	 * Scratch array, filled only by the mode 6 reset and then written to fsdj.txt.
	 */
	int[] saveData;
	int[] attackCounts;

	public FirstUI() {
		images = new Bitmap[22];
		images[0] = Tools.CreateBitmap(R.drawable.fui);
		images[1] = Tools.CreateBitmap(R.drawable.jxyx);
		images[2] = Tools.CreateBitmap(R.drawable.help);
		images[3] = Tools.CreateBitmap(R.drawable.about);
		images[4] = Tools.CreateBitmap(R.drawable.cd);
		images[5] = Tools.CreateBitmap(R.drawable.quit);
		images[6] = Tools.CreateBitmap(R.drawable.hb);
		images[7] = Tools.CreateBitmap(R.drawable.lb);
		images[8] = Tools.CreateBitmap(R.drawable.fui1);
		images[9] = Tools.CreateBitmap(R.drawable.name);
		images[10] = Tools.CreateBitmap(R.drawable.renwu);
		images[11] = Tools.CreateBitmap(R.drawable.xyx);
		images[12] = Tools.CreateBitmap(R.drawable.tcyx);
		images[13] = Tools.CreateBitmap(R.drawable.bzan);
		images[14] = Tools.CreateBitmap(R.drawable.gyan);
		images[15] = Tools.CreateBitmap(R.drawable.cjan);
		images[16] = Tools.CreateBitmap(R.drawable.sdan);
		images[17] = Tools.CreateBitmap(R.drawable.jxyx1);
		images[18] = Tools.CreateBitmap(R.drawable.ltan);
		images[19] = Tools.CreateBitmap(R.drawable.sy);
		images[20] = Tools.CreateBitmap(R.drawable.syszk);
		images[21] = Tools.CreateBitmap(R.drawable.syszan);
		// Start values match InitData, except popupScale and fui_fi_yx, which InitData leaves as
		// they are.
		flagThree = false;
		flagTwo = false;
		flagOne = false;
		mode = 0;
		popupScale = 0.2f;
		listX = 20;
		listY = 50;
		lastTouchY = 0;
		downMove = false;
		upMove = false;
		// Title and description pairs, exactly 11 rows, matching the loop count in render's mode 4
		// case and the length of bcj.
		achievementTexts = new String[][] {
				{ "第一滴血", "杀死1条龙"},
				{ "初级风魔法师", "风魔法攻击1次" },
				{ "初级火魔法师", "火魔法攻击1次" },
				{ "初级冰魔法师", "冰魔法攻击1次" },
				{ "初级屠龙手", "杀死50条龙" },
				{ "资深屠龙手", "杀死200条龙" },
				{ "风之子", "风魔法攻击10次" },
				{ "火云邪神", "火魔法攻击20次" },
				{ "冰力十足", "冰魔法攻击20次" },
				{ "初级电魔法师", "电魔法攻击1次" },
				{ "雷神托尔", "电魔法攻击10次" } };
		bcj = new int[11];
		frameTimer = 0;
		nameScale = 0.2f;
		ribbonX = 545;
		ribbonVelocityX = 20;
		ribbonTimer = 10;
		tcyxPressed = 0;
		xyxPressed = 0;
		jxyxPressed = 0;
		syszanPressed = 0;
		ltanPressed = 0;
		sdanPressed = 0;
		cjanPressed = 0;
		gyanPressed = 0;
		bzanPressed = 0;
		iconScale = 0.2f;
		buttonScale = 0.2f;
		fui_fi_yx = 0;
	}

	public void render(Canvas g, Paint paint) {
		paint.setStyle(Style.FILL);
		paint.setAlpha(255);
		if (frameTimer >= 0 && frameTimer < 20) {
			g.drawBitmap(images[0], 0, 0, paint);
		} else {
			g.drawBitmap(images[8], 0, 0, paint);
		}
		Tools.DrawImagEffect(g, images[9], 400, 172, 0, 0, 0, 0, nameScale,
				nameScale, 0, 0, paint);
		// The ribbon appears only once the name animation is complete and the wait has run out.
		if (nameScale == 1 && ribbonTimer == 0) {
			g.drawBitmap(images[10], ribbonX, 62, paint);
		}
		// Drawn only after the ribbon has docked and only when a save is flagged; the pressed flag
		// moves the source offset down by one 50 px frame.
		if (savedGame == 1 && ribbonX == 215) {
			Tools.DrawImagEffect(g, images[1], 390, 282, 0, jxyxPressed * 50, 149,
					50, buttonScale, buttonScale, 0, 0, paint);
		}
		if (ribbonX == 215) {
			// When savedGame is 0, the continue button is drawn in its other image and has no touch
			// handler.
			if (savedGame == 0) {
				Tools.DrawImagEffect(g, images[17], 390, 282, 0, 0, 149, 50,
						buttonScale, buttonScale, 0, 0, paint);
			}
			Tools.DrawImagEffect(g, images[11], 390, 346, 0, xyxPressed * 50, 149,
					50, buttonScale, buttonScale, 0, 0, paint);
			Tools.DrawImagEffect(g, images[12], 390, 399, 0, tcyxPressed * 50, 149,
					50, buttonScale, buttonScale, 0, 0, paint);
			// The five round icons wait for the buttons to finish growing; each pressed flag moves
			// the source offset across by one icon width, 53 or 43 px.
			if (buttonScale == 1) {  
				Tools.DrawImagEffect(g, images[13], 150, 429, bzanPressed * 53, 0,
						53, 84, iconScale, iconScale, 0, 0, paint);
				Tools.DrawImagEffect(g, images[14], 234, 429, gyanPressed * 43, 0,
						43, 75, iconScale, iconScale, 0, 0, paint);
				Tools.DrawImagEffect(g, images[15], 568, 429, cjanPressed * 53, 0,
						53, 84, iconScale, iconScale, 0, 0, paint);
				Tools.DrawImagEffect(g, images[16], 653, 429, sdanPressed * 53, 0,
						53, 84, iconScale, iconScale, 0, 0, paint);
				Tools.DrawImagEffect(g, images[21], 66, 429, syszanPressed * 53, 0,
						53, 84, iconScale, iconScale, 0, 0, paint);
			}
		}
		// Overlays are painted after the menu so they sit on top of it; mode 0 has no case and
		// adds nothing.
		switch (mode) {

		case 2:
			
			// A dark layer at alpha 150 dims the menu, then the popup is drawn at screen centre
			// with popupScale; cases 3, 5 and 6 repeat this with a different image.
			paint.setColor(0xff241910);
			paint.setStyle(Style.FILL);
			paint.setAlpha(150);
			g.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
			paint.setAlpha(255);
			Tools.DrawImagEffect(g, images[3], Main.SCREEN_WIDTH / 2,
					Main.SCREEN_HEIGHT / 2, 0, 0, 0, 0, popupScale, popupScale,
					0, 0, paint);
			break;
		case 3:
			
			paint.setColor(0xff241910);
			paint.setStyle(Style.FILL);
			paint.setAlpha(150);
			g.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
			paint.setAlpha(255);
			Tools.DrawImagEffect(g, images[2], Main.SCREEN_WIDTH / 2,
					Main.SCREEN_HEIGHT / 2, 0, 0, 0, 0, popupScale, popupScale,
					0, 0, paint);
			break;
		case 4:
			// The list screen is opaque white, so the menu underneath is fully hidden.
			paint.setColor(0xffffffff);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			g.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
			// Eleven rows, 110 px each. achievementTexts and bcj must both have at least 11
			// entries.
			for (int i = 0; i < 11; i++) {
				if (bcj[i] == 1) {
					g.drawBitmap(images[7], listX, listY + i
							* 110, paint);
				} else {
					g.drawBitmap(images[6], listX, listY + i
							* 110, paint);
				}
				paint.setColor(0xff000000);
				paint.setTextSize(30);
				// Text starts 130 px right of the row's badge; the two baselines sit 35 and 75 px
				// into each 110 px row.
				g.drawText(achievementTexts[i][0], listX + 110 + 20, listY + 35 + i
						* 110, paint);
				paint.setTextSize(20);
				g.drawText(achievementTexts[i][1], listX + 110 + 20, listY + 75 + i
						* 110, paint);
				paint.setColor(0xff726e72);
				// Divider along the bottom edge of each row, across a fixed 800 px width.
				g.drawLine(0, i * 110 + (listY + 110),
						800, i * 110 + (listY + 110),
						paint);
			}
			// The header bar is drawn after the rows, so rows scrolled above y 30 disappear under
			// it.
			paint.setColor(0xff726e72);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			g.drawRect(0, 0, Main.SCREEN_WIDTH, 30, paint);
			paint.setColor(0xff504d50);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			// Close button: a circle at (780, 15) with radius 15 and an X, matching TouchDown's
			// box 765..795 by 0..30.
			g.drawCircle(780, 15, 15, paint);
			paint.setColor(0xffffffff);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			g.drawLine(772, 7, 788, 23, paint);
			g.drawLine(772, 23, 788, 7, paint);
			paint.setColor(0xffffffff);
			paint.setTextSize(20);
			g.drawText("御龙战记", 3, 22, paint);
			break;
		case 5:
			
			paint.setColor(0xff241910);
			paint.setStyle(Style.FILL);
			paint.setAlpha(150);
			g.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
			paint.setAlpha(255);
			Tools.DrawImagEffect(g, images[5], Main.SCREEN_WIDTH / 2,
					Main.SCREEN_HEIGHT / 2, 0, 0, 0, 0, popupScale, popupScale,
					0, 0, paint);
			break;
		case 6:
			
			paint.setColor(0xff241910);
			paint.setStyle(Style.FILL);
			paint.setAlpha(150);
			g.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
			paint.setAlpha(255);
			Tools.DrawImagEffect(g, images[4], Main.SCREEN_WIDTH / 2,
					Main.SCREEN_HEIGHT / 2, 0, 0, 0, 0, popupScale, popupScale,
					0, 0, paint);
			break;
      case 7:
			
			paint.setColor(0xff241910);
			paint.setStyle(Style.FILL);
			paint.setAlpha(150);
			g.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
			paint.setAlpha(255);
			// Unlike the other popups this panel is drawn at scale 1 at once; the toggle icon is
			// then drawn at (360, 180) as an 80 by 80 frame chosen by fui_fi_yx, the same square
			// TouchDown tests.
			Tools.DrawImagEffect(g, images[20], Main.SCREEN_WIDTH / 2,
					Main.SCREEN_HEIGHT / 2, 0, 0, 0, 0, 1, 1,
					0, 0, paint);
			Tools.paintImage(g, images[19], 360, 180, 0, fui_fi_yx * 80,
					80, 80, paint);
			break;
		}
	}

	public void upDate(MC mc) {
		frameTimer++;
		if (frameTimer >= 25) {
			frameTimer = 0;
		}
		// Refreshed every tick, so a change to MC.main.pui.cc, such as the one made by the mode 6
		// reset, shows on the next frame.
		savedGame=MC.main.pui.cc;
		switch (mode) {
		// The intro runs in stages, each gated on the previous value having been clamped to
		// exactly 1 or 215: nameScale grows, then ribbonTimer counts down from 10, then the ribbon
		// slides, then buttonScale and iconScale grow by 0.2 per tick.
		case 0:
			nameScale += 0.2f;
			// Clamping to exactly 1 matters because the == 1 tests below, in render and in the
			// touch handlers would fail on a float that overshoots.
			if (nameScale >= 1) {
				nameScale = 1;
			}
			if (nameScale == 1) {
				ribbonTimer--;
				if (ribbonTimer <= 0) {
					ribbonTimer = 0;
				}
			}
			if (ribbonTimer == 0) {
				// From ribbonX 545 and speed 20: 525 (speed 70), 455 (120), 335 (170), then 165,
				// which is clamped to 215, so the ribbon docks on the fourth moving tick. The
				// speed keeps growing afterwards, but the clamp holds ribbonX at 215.
				ribbonX -= ribbonVelocityX;
				ribbonVelocityX += 50;
				if (ribbonX <= 215) {
					ribbonX = 215;
				}
			}
			if (ribbonX == 215) {
				buttonScale += 0.2f;
				if (buttonScale >= 1) {
					buttonScale = 1;
				}
			}
			if (buttonScale == 1) {
				iconScale += 0.2f;
				if (iconScale >= 1) {
					iconScale = 1;
				}
			}
			break;
		case 2:
			
			// From 0.2 the scale becomes about 0.6, then reaches 1 and is clamped, so the popup is
			// full size after two ticks.
			popupScale += 0.4f;
			if (popupScale >= 1) {
				popupScale = 1;
			}
			break;
		case 3:
			
			popupScale += 0.4f;
			if (popupScale >= 1) {
				popupScale = 1;
			}
			break;
		case 4:
			// At the lower limit of -800, the top of the last of the 11 rows is at -800 + 10 * 110
			// = 300, so it is still on screen.
			if (upMove) {
				listY -= 50;
				if (listY <= -800) {
					listY = -800;
				}
				upMove = false;
			}
			if (downMove) {
				listY += 50;
				if (listY >= 50) {
					listY = 50;
				}
				downMove = false;
			}
			break;
			
		case 5:
			
			popupScale += 0.4f;
			if (popupScale >= 1) {
				popupScale = 1;
			}
			break;
		case 6:
		
			popupScale += 0.4f;
			if (popupScale >= 1) {
				popupScale = 1;
			}
			break;
		case 7:
			
			popupScale += 0.4f;
			if (popupScale >= 1) {
				popupScale = 1;
			}
			break;
		}
		
	}

	public void TouchDown(float x, float y, MC mc) {
		// Nothing responds until iconScale is exactly 1, which happens only after the whole intro
		// has played.
		if (iconScale == 1) {
			switch (mode) {
			case 0:
				// The box is 390 ± 70 by 282 ± 25 around the button's draw point; continue also
				// requires a flagged save.
				if(savedGame==1&&x > 320 && x < 460 && y > 257 && y < 307){
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					jxyxPressed = 1;
					// The same three-way choice is used on every path that starts the game: -1
					// when BjyyOpen is set or the value is already 2, otherwise 0.
					if(MC.main.BjyyOpen){
						MC.main.UIMusic_m=-1;
					}else if(MC.main.UIMusic_m==2){
						MC.main.UIMusic_m=-1;
					}else{
						MC.main.UIMusic_m=0;
					}
					// A readInt result of -1 is treated as no stored value for score and level,
					// which then keep their current values; the other four fields are copied
					// without that check.
					if(Tools.readInt("score.txt")!=-1){
						MC.main.scorenum=Tools.readInt("score.txt");
					} 
					MC.main.maxblood=Tools.readInt("maxblood.txt"); 
					MC.main.foodnum=Tools.readInt("foodnum.txt");
					MC.main.coinnum=Tools.readInt("coinnum.txt");
					MC.main.blood=Tools.readInt("blood.txt");
					if(Tools.readInt("level.txt")!=-1){
						MC.main.Game_Level=Tools.readInt("level.txt");
					}
					
					// Setting m_GameIndex hands control to the game; the later hit tests in this
					// call still run, but their boxes do not overlap this one.
					MC.main.pui.m=2;
					MC.main.GamePause_m=0;					
					MC.main.m_GameIndex=MC.main.GAME_PLAYING;
				}
				if (x > 320 && x < 460 && y > 321 && y < 371) {
					
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					xyxPressed = 1;
					// With a save present a new game only opens the confirm popup (mode 6);
					// without one it starts straight away from default stats.
					if(savedGame==1){
						mode = 6;
					}else{
						if(MC.main.BjyyOpen){
							MC.main.UIMusic_m=-1;
						}else if(MC.main.UIMusic_m==2){
							MC.main.UIMusic_m=-1;
						}else{
							MC.main.UIMusic_m=0;
						}		
						// Starting coins come from paycoin.txt when it holds a value, otherwise
						// 6500.
						if (Tools.readInt("paycoin.txt")==-1) {
							MC.main.blood = 1000;
							MC.main.maxblood = 1000;
							MC.main.coinnum = 6500;
							MC.main.scorenum = 0;
							MC.main.jinum = 0;
							MC.main.foodnum = 50;
						}else{
							MC.main.blood = 1000;
							MC.main.maxblood = 1000;
							MC.main.coinnum = Tools.readInt("paycoin.txt");
							MC.main.scorenum = 0;
							MC.main.jinum = 0;
							MC.main.foodnum = 50;
						}
						// Fresh zeroed arrays for this class and for MC.main.pui; nothing is
						// written to disk on this path, unlike the mode 6 reset.
						bcj=new int[11];
						MC.main.pui.bcj1=new int[11];
						MC.main.init=true;
						MC.main.m_GameIndex=MC.main.GAME_PLAYING;
					}
					
				}
				if (x > 320 && x < 460 && y > 374 && y < 424) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					tcyxPressed = 1;
					mode = 5;
					
				}
				// Each icon box is the icon's draw x plus or minus about half its width and 429 ±
				// 42 vertically; the five boxes do not overlap.
				if (x > 40 && x < 93 && y > 387 && y < 470) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					syszanPressed = 1;
					mode = 7;
				}
				if (x > 213 && x < 256 && y > 387 && y < 470) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					gyanPressed = 1;
					mode = 2;
				}
				if (x > 124 && x < 177 && y > 387 && y < 470) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					bzanPressed = 1;
					mode = 3;
				}
				if (x > 542 && x < 595 && y > 387 && y < 470) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					cjanPressed = 1;
					mode = 4;
				}
				if (x > 627 && x < 680 && y > 387 && y < 470) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					sdanPressed = 1;
					// Unlike the other icons this one leaves mode at 0 and sets fields on MC.main
					// instead.
					MC.main.GameStore_m=1;
					MC.main.store.m=0;
				}
			
				break;
			case 2:
				// Modes 2 and 3 close on any on-screen tap below y 6 and reset popupScale so the
				// next popup grows again.
				if (x > 0 && x < Main.SCREEN_WIDTH && y > 6
						&& y < Main.SCREEN_HEIGHT) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					popupScale=0.2f;
					mode = 0;
				}
				break;
			case 3:
				if (x > 0 && x < Main.SCREEN_WIDTH && y > 6
						&& y < Main.SCREEN_HEIGHT) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					popupScale=0.2f;
					mode = 0;
				}
				break;
			case 4:
			
				// Every press in the list records its y as the starting point for TouchMove's
				// direction test.
				lastTouchY = y;
				if (x > 765 && x < 795 && y > 0 && y < 30) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					listX = 20;
					listY = 50;
					lastTouchY = 0;
					mode = 0;
				}
				break;
				
			case 5:
				
				// The box centred near x 497 closes the prompt; the box centred near x 292 clears
				// both sound flags and ends the process with System.exit(0).
				if (x > 482 && x < 512 && y > 274 && y < 306) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					popupScale=0.2f;
					mode = 0;
				}
				if (x > 276 && x < 308 && y > 274 && y < 306) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					MC.main.BjyyOpen = false;
					if(MC.main.UIMusic_m==2){
						MC.main.UIMusic_m=-1;
					}else{
						MC.main.UIMusic_m=0;
					}		
					MC.main.YxOpen = false;
					System.exit(0);
				}
				break;
			case 6:
				// The left box resets every stored value and starts a new game; the right box at
				// 459..533 returns to the menu.
				if (x > 265 && x < 340 && y > 282 && y < 320) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					
					// Clears pui.cc and writes 0 to cundang.txt, so upDate turns savedGame to 0 on
					// its next tick.
					MC.main.pui.cc=0;
					Tools.writeInt(0, "cundang.txt");
					bcj=new int[11];
					MC.main.pui.bcj1=new int[11];
					Tools.writeIntArray(bcj, "cjarr.txt");
					MC.main.Game_Level = 0;
					Tools.writeInt(MC.main.Game_Level,"level.txt");
					MC.main.blood = 1000;
					MC.main.maxblood = 1000;
					MC.main.coinnum = 6500;
					Tools.writeInt(MC.main.coinnum,"coinnum.txt");
					Tools.writeInt(MC.main.coinnum,"paycoin.txt");
					MC.main.foodnum = 50;
					MC.main.scorenum=0;
					MC.main.jinum=0;
					MC.main.pui.cbji=0;
		        	MC.main.pui.dzji=0;
		        	MC.main.pui.sysji=0;
		        	MC.main.pui.mfsji=0;
		        	MC.main.pui.boatji=0;
		        	MC.main.pui.yunji=0;
		        	MC.main.pui.duji=0;
		        	MC.main.pui.fengji=0;
		        	MC.main.pui.huoji=0;
		        	MC.main.pui.bingji=0;
		        	MC.main.pui.zjmfsji=0;
		        	MC.main.background.repair=false;
		        	MC.main.background.magicfeng=false;
		        	MC.main.background.magichuo=false;
		        	MC.main.background.magicbing=false;
		        	MC.main.background.magictop=false;
		        	MC.main.background.vrepair=0;
		        	MC.main.boat.bv=0.5f;
		        	MC.main.boat.btime=50;
		        	MC.main.pl.fii0=0;
       	MC.main.pl.fii1=0;
       	MC.main.pl.fii2=0;
       	MC.main.pl.fii3=0;
       	MC.main.pl.fii4=0;
       	MC.main.pl.fii5=0;
       	MC.main.pl.fii6=0;
       	MC.main.pl.fengbs=0;
       	MC.main.pl.huobs=0;
       	MC.main.pl.bingbs=0;
       	MC.main.pl.fii0t=500;
       	MC.main.pl.fii1t=400;
       	MC.main.pl.fii2t=400;
       	MC.main.pl.fii3t=400;
       	MC.main.pl.fii4t=400;
       	MC.main.pl.fii5t=400;
       	MC.main.pzm.pjl=10;
       	MC.main.pzm.yunjl=0;
       	MC.main.pzm.dujl=20;
       	MC.main.pl.fengcs=0;
       	MC.main.pl.huocs=0;
       	MC.main.pl.bingcs=0;
       	MC.main.pl.diancs=0; 
       	// The writes below store the values just reset, so the files hold the new-game defaults.
       	Tools.writeInt(MC.main.scorenum,"score.txt");
       	attackCounts = new int[] { MC.main.pl.fengcs,
				MC.main.pl.huocs, MC.main.pl.bingcs, MC.main.pl.diancs};
        	Tools.writeIntArray(attackCounts, "attackcs.txt");
			Tools.writeInt(MC.main.blood, "blood.txt");
            Tools.writeInt(MC.main.maxblood, "maxblood.txt");
			Tools.writeInt(MC.main.foodnum, "foodnum.txt");
			// boat.bv was set to 0.5 above, so this branch writes 1.
			if(MC.main.boat.bv==2){
			Tools.writeInt(2, "bv.txt");
			}else{
			Tools.writeInt(1, "bv.txt");	
			}
			// 31 values in a fixed order; each value's slot in fsdj.txt is its position here.
			saveData = new int[] { MC.main.scorenum,MC.main.jinum,MC.main.pui.cbji,
					MC.main.pui.dzji, MC.main.pui.sysji, MC.main.pui.mfsji,
					MC.main.pui.boatji, MC.main.pui.yunji,MC.main.pui.duji,
					MC.main.pui.fengji, MC.main.pui.huoji, MC.main.pui.bingji,
					MC.main.pui.zjmfsji,MC.main.background.vrepair,
					MC.main.boat.btime,
					MC.main.pl.fii0,MC.main.pl.fii1,MC.main.pl.fii2, MC.main.pl.fii3, 
					MC.main.pl.fii4,MC.main.pl.fii5, MC.main.pl.fii6,MC.main.pl.fengbs,
					MC.main.pl.huobs, MC.main.pl.bingbs,MC.main.pl.fii0t,
					MC.main.pl.fii1t,MC.main.pl.fii2t, MC.main.pl.fii3t, MC.main.pl.fii4t, 
					MC.main.pl.fii5t};
			Tools.writeIntArray(saveData, "fsdj.txt");
			// All five flags were cleared above, so each of these files receives 0.
			if(!MC.main.background.repair){
				 Tools.writeInt(0, "dzs.txt");
			}else{
				 Tools.writeInt(1, "dzs.txt");
			}
			if(!MC.main.background.magicfeng){
				 Tools.writeInt(0, "fmf.txt");
			}else{
				 Tools.writeInt(1, "fmf.txt");
			}
			if(!MC.main.background.magichuo){
				 Tools.writeInt(0, "hmf.txt");
			}else{
				 Tools.writeInt(1, "hmf.txt");
			}
			if(!MC.main.background.magicbing){
				 Tools.writeInt(0, "bmf.txt");
			}else{
				 Tools.writeInt(1, "bmf.txt");
			}
			if(!MC.main.background.magictop){
				 Tools.writeInt(0, "sdmf.txt");
			}else{
				 Tools.writeInt(1, "sdmf.txt");
			}
					if (MC.main.BjyyOpen) {
						MC.main.UIMusic_m = -1;
					} else if (MC.main.UIMusic_m == 2) {
						MC.main.UIMusic_m = -1;
					} else {
						MC.main.UIMusic_m = 0;
					}
					// Control passes to the game only after every file has been written.
					MC.main.init=true;
					MC.main.m_GameIndex = MC.main.GAME_PLAYING;
				}
				if (x > 459 && x < 533 && y > 282 && y < 320) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					popupScale=0.2f;
					mode=0;
				}
				break;
			case 7:
				if (x > 360 && x < 440 && y > 180 && y < 260) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					// fui_fi_yx selects the 80 px icon frame and decides the direction of
					// the toggle. The click is played before switching, so turning sound off still
					// clicks and turning it on does not.
					switch (fui_fi_yx) {
					case 0:
						MC.main.BjyyOpen = false;
						if(MC.main.UIMusic_m==2){
							MC.main.UIMusic_m=-1;
						}else{
							MC.main.UIMusic_m=0;
						}
						MC.main.YxOpen = false;
						fui_fi_yx = 1;
						MC.main.pui.fi_yx=1;
		Tools.writeIntArray(new int[] { 0, 0,1}, "sy.txt");
						break;
					case 1:
						MC.main.BjyyOpen = true;
						// Turning sound on raises UIMusic_m to 1 only from -2 or 0; any other
						// value is kept.
						if (MC.main.UIMusic_m == -2) {
							MC.main.UIMusic_m = 1;
						}else if(MC.main.UIMusic_m == 0){
						MC.main.UIMusic_m = 1;
					}
						MC.main.YxOpen = true;
						fui_fi_yx = 0;
						MC.main.pui.fi_yx=0;
		Tools.writeIntArray(new int[] { 1, 1,0}, "sy.txt");
						break;
					}

				}
				// Close box below the toggle; popupScale is reset as for the other popups even
				// though this panel is drawn at scale 1.
				if (x > 332 && x < 468 && y > 286 && y < 325) {
					if (MC.main.YxOpen){
						Tools.playSoundEffect(MC.main.sp,MC.main.soundPoolMap,0,1,0);
					}
					popupScale=0.2f;
					mode = 0;
				}
				break;
			}
		}
	}

	public void TouchUp(float x, float y, MC mc) {
		// A release anywhere clears every pressed flag, so a press that slides off its button
		// still pops back up.
		if (iconScale == 1) {
			tcyxPressed = 0;
			xyxPressed = 0;
			jxyxPressed = 0;
			syszanPressed = 0;
			ltanPressed = 0;
			sdanPressed = 0;
			cjanPressed = 0;
			gyanPressed = 0;
			bzanPressed = 0;
			switch (mode) {
			case 4:
			
				// Clearing lastTouchY ends the drag; TouchDown sets it again before the next one.
				lastTouchY = 0;
				break;
			}
		}
	}

	public void TouchMove(float x, float y, MC mc) {
		if (iconScale == 1) {
			switch (mode) {
			case 4:
				
				// At most one flag is set per event: after the first branch sets lastTouchY to y,
				// the second comparison is false. How far the finger moved is ignored, since
				// upDate always scrolls a fixed 50 px.
				if (y < lastTouchY) {
					lastTouchY = y;
					upMove = true;
				}
				if (y >lastTouchY) {
					lastTouchY = y;
					downMove = true;
				}
				break;
			}
		}
	}

	/**
	 * Replays the intro animation. popupScale, fui_fi_yx and the loaded images are kept.
	 */
	public void InitData() {
		flagThree = false;
		flagTwo = false;
		flagOne = false;
		mode = 0;
		listX = 20;
		listY = 50;
		lastTouchY = 0;
		downMove = false;
		upMove = false;
		frameTimer = 0;
		nameScale = 0.2f;
		ribbonX = 545;
		// The speed must be reset too, because upDate keeps increasing it after the ribbon docks.
		ribbonVelocityX = 20;
		ribbonTimer = 10;
		tcyxPressed = 0;
		xyxPressed = 0;
		jxyxPressed = 0;
		syszanPressed = 0;
		ltanPressed = 0;
		sdanPressed = 0;
		cjanPressed = 0;
		gyanPressed = 0;
		bzanPressed = 0;
		// Putting iconScale back below 1 blocks all touch input until the intro finishes again.
		iconScale = 0.2f;
		buttonScale = 0.2f;
	}
}
