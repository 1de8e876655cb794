/*
 * Loading screen that reads saved settings and progress from files into the shared Main over
 * successive upDate calls, then switches to the first UI. load_t grows by 5 per call, and each
 * switch case runs one load step, so the steps fire once each at calls 2, 10, 12, 13, 14, 15, 16,
 * 17, 18 and 30. Reads returning -1 or null are skipped, so Main keeps its current values. render
 * draws the backdrop and a row of up to three white dots.
 */
package com.pt.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Loading {
	Bitmap[] images;
	int dotTimer;
	int load_t;
	int pointnum;
	int[] syarr;
	int[] qtData;
	int[] attackCsData;

	public Loading() {
		images = new Bitmap[1];

		images[0] = Tools.CreateBitmap(R.drawable.load);

		dotTimer = 0;
		load_t = 0;
		pointnum = 0;
	}

	public void render(Canvas g, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		g.drawBitmap(images[0], 0, 0, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		for(int i=0;i<pointnum;i++)
		{
			// Dots sit 32 units apart, at x 448, 480 and 512.
			g.drawCircle(448+i*32, 384, 4, paint);
		}
	}

	public void upDate(MC mc) {
		dotTimer++;
		// pointnum rises every second call and wraps from 4 back to 0, so 0 to 3 dots are shown.
		if(dotTimer==2)
		{
			pointnum++;
			dotTimer=0;
		}
		
		if(pointnum>3)
		{
			pointnum=0;
		}
		
		load_t+=5;
		// Cases match exact values; since load_t steps by 5 from 0, each case runs on the one call
		// where load_t reaches it.
		switch(load_t)
		{
		case 10:
			syarr=Tools.readIntArray("sy.txt");
			if (syarr!=null)
			{
				// Slot 0 sets BjyyOpen and slot 1 sets YxOpen, each only for 0 or 1; slot 2 is
				// applied later, at load_t 50, from the same array.
				if (syarr[0]==0) {
					MC.main.BjyyOpen=false;
				}
				
				if (syarr[0]==1) {
					MC.main.BjyyOpen=true;
				}
				
				if (syarr[1]==0) {
					MC.main.YxOpen=false;
				}
				
				if (syarr[1]==1) {
					MC.main.YxOpen=true;
				}
			}
			break;
		case 50:
			if (syarr!=null)
			{
				MC.main.pui.fi_yx=syarr[2];
				MC.main.fui.fui_fi_yx=syarr[2];
			}
			break;
		case 60:
			if (Tools.readInt("level.txt") != -1)
			{
				MC.main.Game_Level=Tools.readInt("level.txt");
			}
			
			if (Tools.readInt("blood.txt") != -1)
			{
				MC.main.blood=Tools.readInt("blood.txt");
			}
			
			if (Tools.readInt("maxblood.txt") != -1)
			{
				MC.main.maxblood=Tools.readInt("maxblood.txt");
			}
			
			if (Tools.readInt("coinnum.txt") != -1)
			{
				MC.main.coinnum=Tools.readInt("coinnum.txt");
			}
			
			if (Tools.readInt("foodnum.txt") != -1)
			{
				MC.main.foodnum=Tools.readInt("foodnum.txt");
			}
			break;
		case 65:
			// A value of 2 sets bv to 2.0 and 1 sets 0.5; any other value leaves bv unchanged.
			if (Tools.readInt("bv.txt") != -1)
			{
				if (Tools.readInt("bv.txt")==2)
				{
					MC.main.boat.bv=2.0f;
				}
				else if (Tools.readInt("bv.txt")==1)
				{
					MC.main.boat.bv=0.5f;
				}
			}
			break;
		case 70:
			qtData=Tools.readIntArray("fsdj.txt");
			// Slots 0 to 1 go to Main, 2 to 12 to pui, 13 to background, 14 to boat, 15 to 21 to
			// both the fii and fiii fields of pl, 22 to 24 to the bs fields and 25 to 30 to the
			// fii t fields, so the array needs at least 31 entries.
			if (qtData!=null)
			{
				MC.main.scorenum=qtData[0];
				MC.main.jinum=qtData[1];
				
				MC.main.pui.cbji=qtData[2];
				MC.main.pui.dzji=qtData[3];
				MC.main.pui.sysji=qtData[4];
				MC.main.pui.mfsji=qtData[5];
				MC.main.pui.boatji=qtData[6];
				MC.main.pui.yunji=qtData[7];
				MC.main.pui.duji=qtData[8];
				// Slots 6, 16 and 17 raise these levels to 2 and set the arrows' values.
				if(qtData[4]>=2) MC.main.pzm.pjl=20;
				if(qtData[7]>=2) MC.main.pzm.yunjl=1;
				if(qtData[8]>=2) MC.main.pzm.dujl=40;
				MC.main.pui.fengji=qtData[9];
				MC.main.pui.huoji=qtData[10];
				MC.main.pui.bingji=qtData[11];
				MC.main.pui.zjmfsji=qtData[12];
				MC.main.background.vrepair=qtData[13];
				MC.main.boat.btime=qtData[14];
				MC.main.pl.fii0=qtData[15];
				MC.main.pl.fii1=qtData[16];
				MC.main.pl.fii2=qtData[17];
				MC.main.pl.fii3=qtData[18];
				MC.main.pl.fii4=qtData[19];
				MC.main.pl.fii5=qtData[20];
				MC.main.pl.fii6=qtData[21];
				
				MC.main.pl.fiii0=qtData[15];
				MC.main.pl.fiii1=qtData[16];
				MC.main.pl.fiii2=qtData[17];
				MC.main.pl.fiii3=qtData[18];
				MC.main.pl.fiii4=qtData[19];
				MC.main.pl.fiii5=qtData[20];
				MC.main.pl.fiii6=qtData[21];
				
				MC.main.pl.fengbs=qtData[22];
				MC.main.pl.huobs=qtData[23];
				MC.main.pl.bingbs=qtData[24];
				
				MC.main.pl.fii0t=qtData[25];
				MC.main.pl.fii1t=qtData[26];
				MC.main.pl.fii2t=qtData[27];
				MC.main.pl.fii3t=qtData[28];
				MC.main.pl.fii4t=qtData[29];
				MC.main.pl.fii5t=qtData[30];
			}
			break;
		case 75:
			// Each of these five files maps 0 to false and 1 to true; any other value leaves its
			// flag unchanged.
			if (Tools.readInt("dzs.txt") != -1)
			{
				if (Tools.readInt("dzs.txt")==0)
				{
					MC.main.background.repair=false;
				}
				else if (Tools.readInt("dzs.txt")==1)
				{
					MC.main.background.repair=true;
				}
			}
			
			if (Tools.readInt("fmf.txt") != -1)
			{
				if (Tools.readInt("fmf.txt")==0)
				{
					MC.main.background.magicfeng=false;
				}
				else if (Tools.readInt("fmf.txt")==1)
				{
					MC.main.background.magicfeng=true;
				}
			}
			
			if (Tools.readInt("hmf.txt") != -1)
			{
				if (Tools.readInt("hmf.txt")==0)
				{
					MC.main.background.magichuo=false;
				}
				else if (Tools.readInt("hmf.txt")==1)
				{
					MC.main.background.magichuo=true;
				}
			}
			
			if (Tools.readInt("bmf.txt") != -1)
			{
				if (Tools.readInt("bmf.txt")==0)
				{
					MC.main.background.magicbing=false;
				}
				else if (Tools.readInt("bmf.txt")==1)
				{
					MC.main.background.magicbing=true;
				}
			}
			
			if (Tools.readInt("sdmf.txt") != -1)
			{
				if (Tools.readInt("sdmf.txt")==0)
				{
					MC.main.background.magictop=false;
				}
				else if (Tools.readInt("sdmf.txt")==1)
				{
					MC.main.background.magictop=true;
				}
			}
			break;
		case 80:
			if (Tools.readIntArray("cjarr.txt") != null)
			{
				// The file is read three times: once for the null check and once for each target
				// field.
				MC.main.fui.bcj=Tools.readIntArray("cjarr.txt");
				MC.main.pui.bcj1=Tools.readIntArray("cjarr.txt");
			}
			
			break;
		case 85:
			// The array needs at least four entries.
			attackCsData=Tools.readIntArray("attackcs.txt");
			if (attackCsData!=null)
			{
				MC.main.pl.fengcs=attackCsData[0];
				MC.main.pl.huocs=attackCsData[1];
				MC.main.pl.bingcs=attackCsData[2];
				MC.main.pl.diancs=attackCsData[3];
			}
			break;
		case 90:
			if (Tools.readInt("cundang.txt") != -1)
			{
				MC.main.pui.cc=Tools.readInt("cundang.txt");
			}
			break;	
		case 150:
			// UIMusic_m mirrors BjyyOpen as 1 or 0 before control passes to the first UI.
			if (MC.main.BjyyOpen) {
				MC.main.UIMusic_m = 1;
			} else {
				MC.main.UIMusic_m = 0;
			}
			
			MC.main.m_GameIndex = MC.main.FIRST_UI;
			
			load_t=150;
			break;
		}
	}

	/**
	 * Nothing is reset here, so load_t keeps climbing past 150 and a second pass through this
	 * screen matches no case.
	 */
	public void InitData() {
	}

}
