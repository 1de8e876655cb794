/*
 * Shows a store screen and handles taps on it. render darkens the screen and draws a title and one
 * bitmap. TouchDown turns button taps into ids in MC.SMSID, or closes the store. The constructor
 * sets mode m to 0, and every method switches on it, so only mode 0 does anything. TouchDown reads
 * the shared MC.main state to decide what closing does.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Store {
	Bitmap im[];
	int  m;
	public Store() {
		im = new Bitmap[1];
		im[0] = Tools.CreateBitmap(R.drawable.gm);
		m = 0;
	}
	
	public void render(Canvas canvas,Paint paint,Player player) {
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		switch(m) {
		case 0://商店
			paint.setColor(0xff241910);
			paint.setStyle(Paint.Style.FILL);
			// setColor with an opaque colour resets alpha to 255, so this alpha of 150 must come
			// after it to make the backdrop translucent.
			paint.setAlpha(150);
			canvas.drawRect(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT, paint);
			// This colour again resets alpha to 255, so the text and bitmap are drawn opaque.
			paint.setColor(0xff00ff00);
			paint.setTextSize(50);
			canvas.drawText("商店界面", 200, 200, paint);
			canvas.drawBitmap(im[0], 0,0, paint);
			break;
		}
	}
	
	public void upDate() {
		switch(m) {
		case 0://商店
			break;
		}
	}
	
	public void TouchDown(float x,float y,MC main) {
		switch(m) {
		case 0:
			switch(MC.main.m_GameIndex) {				
			case 1:
				// The three buttons share x 632–765 and sit in y bands 120–185, 206–271 and
				// 292–358; for example, a tap at (700, 150) sets SMSID to 2.
				if(x>632&&x<765&&y>120&&y<185) {
					if(MC.main.YxOpen)Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
					MC.SMSID = 2;
				}
				if(x>632&&x<765&&y>206&&y<271) {
					if(MC.main.YxOpen)Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
					MC.SMSID = 3;
				}
				if(x>632&&x<765&&y>292&&y<358) {
					if(MC.main.YxOpen)Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
					MC.SMSID = 4;
				}
				if(x>726&&x<782&&y>21&&y<78) {
					if(MC.main.YxOpen)Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
					MC.main.GameStore_m = 0;
				}
				break;
			case 3:
				if(x>632&&x<765&&y>120&&y<185) {
					if(MC.main.YxOpen)Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
					MC.SMSID = 2;
				}
				if(x>632&&x<765&&y>206&&y<271) {
					if(MC.main.YxOpen)Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
					MC.SMSID = 3;
				}
				if(x>632&&x<765&&y>292&&y<358) {
					if(MC.main.YxOpen)Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
					MC.SMSID = 4;
				}
				if(x>726&&x<782&&y>21&&y<78) {
					if(MC.main.YxOpen)Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 0, 1, 0);
					// For values 2, 21 and 22, pui.m keeps the same value, and for 21 and 22 the
					// matching iscoin flag is cleared first; any other value leaves pui untouched.
					switch(MC.main.pui.m) {
					case 2:
						MC.main.pui.m = 2;
						break;
					case 21:MC.main.pui.iscoin_xl = false;MC.main.pui.m = 21;break;
					case 22:MC.main.pui.iscoin_gm = false;MC.main.pui.m = 22;break;
					}
					MC.main.GamePause_m = 0;
				}
				break;
			}
			break;
		}
	}
	
	public void TouchUp(float x,float y,MC main) {
		switch(m) {
		case 0:break;
		}
	}
	
	public void TouchMove(float x,float y,MC main) {
		switch(m) {
		case 0:
			break;
		}
	}
}
