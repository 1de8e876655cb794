/*
 * Keeps a fixed-size pool of Nzd objects that share seven bitmaps loaded once, indexed by the same
 * mode that create receives. Each frame, upDate moves every live object and then checks its
 * position. Once an object passes x < 50 or y > 480, upDate spawns an effect there, takes 50
 * blood, sets background.clm if it is 0, and frees the slot.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NzdManager {
	Bitmap[] im = new Bitmap[7];
	Nzd[] nzd;

	/**
	 * max fixes the pool capacity, and create drops requests once every slot is full.
	 */
	public NzdManager(int max) {
		im[0] = Tools.CreateBitmap(R.drawable.nzd0);
		im[1] = Tools.CreateBitmap(R.drawable.nzd1);
		im[2] = Tools.CreateBitmap(R.drawable.nzd2);
		im[3] = Tools.CreateBitmap(R.drawable.nzd3);
		im[4] = Tools.CreateBitmap(R.drawable.nzd4);
		im[5] = Tools.CreateBitmap(R.drawable.nzd5);
		im[6] = Tools.CreateBitmap(R.drawable.nzd6);
		nzd = new Nzd[max];
	}

	public void render(Canvas canvas, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		for (int i = 0; i < nzd.length; i++) {
			if (nzd[i] != null) {
				nzd[i].render(canvas, paint);
			}
		}
	}

	public void upDate(TXManager txManager, BackGround background,
			MC mc) {
		for (int i = 0; i < nzd.length; i++) {
			if (nzd[i] != null) {
				nzd[i].upDate();

				// reached the left edge or fell below the screen: hit the player
				if (nzd[i].x < 50.0F
						|| nzd[i].y > 480.0F) {
					if (MC.main.YxOpen) {

						Tools.playSoundEffect(MC.main.sp,
								MC.main.soundPoolMap, 7, 1, 0);

					}
					txManager.create(1, nzd[i].x, nzd[i].y);
					// Example: blood 120 falls to 70 and then 20; the next contact gives -30,
					// which is clamped to 0.
					MC.main.blood -= 50;
					if (MC.main.blood <= 0) {
						MC.main.pui.m = 3;
						MC.main.GamePause_m = 0;
						MC.main.blood = 0;
					}
					if (background.clm == 0)
						background.clm = 1;
					nzd[i] = null;

				}
			}
		}
	}

	/**
	 * mode also indexes im, so it must be 0 to 6; any other mode finds a free slot but leaves it
	 * empty.
	 */
	public void create(int mode, float x, float y) {
		for (int i = 0; i < nzd.length; i++) {
			if (nzd[i] == null) {
				switch (mode) {
				case 0:
					nzd[i] = new Nzd0(im[mode], x, y, 26, 26);
					break;
				case 1:
					nzd[i] = new Nzd1(im[mode], x, y, 85, 44, -30.0F);
					break;

				case 2:
					nzd[i] = new Nzd2(im[mode], x, y, 49, 28);
					break;

				case 3:
					nzd[i] = new Nzd3(im[mode], x, y, 41, 33);
					break;

				case 4:
					nzd[i] = new Nzd4(im[mode], x, y, 66, 66);
					break;

				case 5:
					nzd[i] = new Nzd5(im[mode], x, y, 42, 46);
					break;

				case 6:
					nzd[i] = new Nzd6(im[mode], x, y, 54, 54);
					break;

				default:
					break;
				}

				return;
			}
		}
	}

	/**
	 * Frees every slot but keeps the bitmaps for reuse.
	 */
	public void InitData() {
		for (int i = 0; i < nzd.length; i++) {
			if (nzd[i] != null)
				nzd[i] = null;
		}
	}

}
