/*
 * Abstract base holding the shared state of game characters (position, velocity, image, health and
 * counters), which each subclass advances in upDate and draws in render.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Npc 
{
	int id ;
	float x,y;
	float vx,vy,stopx;
	int w,h;
	Bitmap im;
	boolean dead,discrible,move,bosscreate;
	int fi;
	int[] fs;
	int[][] pd;
    int m,m1,m2,m4,mboss;
    int t,t1,t2,t3,tboss;
    int hp, hp_max;
    
	public abstract void render(Canvas g, Paint pp);
	public abstract void upDate(NzdManager nzm, NpcManager nm, MC mc);
}
