/*
 * Draws the level's scene each frame and advances its shake, animation and repair clocks once per
 * update, sharing the castle's blood with MC.main. upDate owns the timers: fi cycles 0 to 9, clm
 * counts a shake once a hit has set it to 1, and rt paces the repair. render only reads them and
 * takes sx once, so the castle, flag, ladder, worker and mages all shake together.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The level's scene: sky and top bar (bg), water, the castle with its flag and ladder, the worker
 * while the tower repairs itself, and the mage figures of the bought mercenaries. clm > 0 shakes
 * the castle after a fireball hit.
 */
public class BackGround {
	Bitmap[] im;
	int clm;
	boolean repair;
	int vrepair;
	boolean magicfeng, magichuo, magicbing, magictop;
	/**
	 * Updates since the last repair step; the flag and the worker take their frame from fi.
	 */
	int rt;
	int fi;

	public BackGround() {
		// render reaches each image by its index, from 0 for the sky and top bar to 10 for the top
		// mage.
		im = new Bitmap[11];
		im[0] = Tools.CreateBitmap(R.drawable.bg);
		im[1] = Tools.CreateBitmap(R.drawable.water);
		im[2] = Tools.CreateBitmap(R.drawable.castle);
		im[3] = Tools.CreateBitmap(R.drawable.castletop);
		im[4] = Tools.CreateBitmap(R.drawable.flag);
		im[5] = Tools.CreateBitmap(R.drawable.ladder);
		im[6] = Tools.CreateBitmap(R.drawable.woker);
		im[7] = Tools.CreateBitmap(R.drawable.fengm);
		im[8] = Tools.CreateBitmap(R.drawable.huom);
		im[9] = Tools.CreateBitmap(R.drawable.bingm);
		im[10] = Tools.CreateBitmap(R.drawable.topm);
		repair = false;
		vrepair = 0;
		InitData();
	}

	public void render(Canvas g, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		g.drawBitmap(im[0], 0, 0, paint);
		g.drawBitmap(im[1], 0, 430, paint);
		// A hit moves the castle 4 px left and right on alternate updates.
		float sx = clm == 0 ? 0 : (clm % 2 == 0 ? -4 : 4);
		g.drawBitmap(im[2], sx, 320, paint);
		g.drawBitmap(im[3], sx, 300, paint);
		// Flag frames are 30x20 cells side by side, and fi % 2 alternates them; for example, fi 3
		// takes the cell at x 30.
		Tools.paintImage(g, im[4], sx + 10, 250, 30 * (fi % 2), 0, 30, 20, paint);
		g.drawBitmap(im[5], sx + 110, 330, paint);
		// The worker shows only while repair still has blood to add, the same test upDate uses.
		if (repair && MC.main.blood < MC.main.maxblood) {
			Tools.paintImage(g, im[6], sx + 95, 340, 30 * (fi % 2), 0, 30, 40, paint);
		}
		if (magicfeng) {
			g.drawBitmap(im[7], sx + 2, 280, paint);
		}
		if (magichuo) {
			g.drawBitmap(im[8], sx + 23, 280, paint);
		}
		if (magicbing) {
			g.drawBitmap(im[9], sx + 44, 280, paint);
		}
		if (magictop) {
			g.drawBitmap(im[10], sx + 15, 225, paint);
		}
	}

	public void upDate(MC mc) {
		// fi wraps at 10, and only its parity is read, so the flag flips on every update.
		fi++;
		if (fi >= 10) {
			fi = 0;
		}
		// The shake lasts six updates, then clm is free for the next hit.
		if (clm > 0) {
			// From 1 the counter climbs to 6 and drops to 0 on the update that passes 6, so render
			// alternates between +4 and -4 in the meantime.
			clm++;
			if (clm > 6) {
				clm = 0;
			}
		}
		// Repair adds 10 blood every 10 updates, every 5 after the repair speed upgrade.
		if (repair && MC.main.blood < MC.main.maxblood) {
			rt++;
			// For example, 900 of 1000 blood with vrepair 0 takes ten steps of 10 updates, 100 in
			// all; vrepair 1 halves that to 50.
			if (rt >= (vrepair == 1 ? 5 : 10)) {
				rt = 0;
				MC.main.blood += 10;
				// A step that crosses the maximum lands exactly on it.
				if (MC.main.blood > MC.main.maxblood) {
					MC.main.blood = MC.main.maxblood;
				}
				if (MC.main.YxOpen) {
					Tools.playSoundEffect(MC.main.sp, MC.main.soundPoolMap, 11, 1, 0);
				}
			}
		}
	}

	/**
	 * Resets the hit and animation state; the bought flags and vrepair stay.
	 */
	public void InitData() {
		clm = 0;
		rt = 0;
		fi = 0;
	}
}
