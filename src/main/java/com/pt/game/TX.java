/*
 * Base for short sprite effects: subclasses set these fields, upDate steps frame fi and render
 * draws that frame.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class TX {
	
	Bitmap im;// 图片
	float x, y;// 坐标
	int w,h;//大小
	int fi;//帧
	int[] fs;
	int[][] pd;//每一帧的切图位置
	int zfi;//帧数
	float vx,vy;//速度

	float a;
	int t;
	int t1;
	int id;
	int m;
	
	public abstract void upDate();
	public abstract void render(Canvas canvas,Paint paint);
}
