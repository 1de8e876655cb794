/*
 * Shared state for short-lived effects: position, sprite sheet, frame step fi into table fs, frame
 * size and motion values, advanced by upDate and drawn by render.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 特效基类
 */
public abstract class Nzd {
	float x;//特效X
	float y;//特效Y
	Bitmap im;//特效图片
	int fi;	//帧
	int[] fs;
	int w;	//宽高
	int h;
	float a;
	int t;
	int m;
	float vx;
	float vy;
	
	public abstract void render(Canvas canvas, Paint paint);
	public abstract void upDate();
}
