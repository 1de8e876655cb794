/*
 * Surface view that owns the game loop. The constructor makes an off-screen buffer at Main's
 * screen size, creates Main and starts a thread on run. Each pass, unless paused, draws the frame
 * into the buffer and scales it to the device size held in MainActivity. It then handles any
 * pending SMS purchase through SMSID, InSMS and IsSucceed, calls main.UpDate and pads the pass to
 * at least 100 ms. Touches are rescaled from device to game coordinates before reaching Main, and
 * static fields let other classes reach the shared Main, context and activity.
 */
package com.pt.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MC extends SurfaceView implements Runnable {
	static boolean ispause;
	public static int SMSID;
	static Context Context;
	/**
	 * Shared game state, reached by other classes as MC.main.
	 */
	static Main main;
	static boolean IsCheat = true;
	static MainActivity mainactivity;
	public static int IsSucceed;
	
	NoteInfo nof;
	
	Bitmap buf;
	Canvas buf_g;
	SurfaceHolder surfaceHolder;
	Thread gameThread;
	// Cleared when the activity is destroyed, which ends the game thread.
	volatile boolean running = true;
	
	Paint paint;
	/**
	 * While true, drawing and new purchase requests stop until the result arrives, but main.UpDate
	 * still runs.
	 */
	boolean InSMS;
	
	public MC(Context context,MainActivity mainactivity2) {
		super(context);
		
		Context=context;
		mainactivity=mainactivity2;
		
		//创建缓冲区
		buf=Bitmap.createBitmap(Main.SCREEN_WIDTH,Main.SCREEN_HEIGHT,Bitmap.Config.ARGB_8888);
		buf_g=new Canvas(buf);
				
		//创建画笔
		surfaceHolder=getHolder();
		paint=new Paint();
		
		//把 Cheat 设为 false
		IsCheat=false;
		
		// Main is built before the thread starts, so run always finds it set.
		main=new Main();
		InSMS=false;
				
		gameThread=new Thread(this);
		gameThread.start();
	}

	@Override
	public void run() {
		// The outer loop restarts the frame loop after any exception, so one failing frame does
		// not end the thread; both loops end once running is cleared.
		while(running)//线程循环
		{
			try{
				while(running)
				{
					long st = System.currentTimeMillis();//开始
					if(!ispause)//如果不暂停
					{
						if(!InSMS)//InSMS为false
						{
							onPaint(buf_g);//把内容画到缓冲区
							
							Canvas canvas = surfaceHolder.lockCanvas(null);
							canvas.drawBitmap(buf, null, new Rect(0, 0, MainActivity.SJ_SW,MainActivity.SJ_SH), new Paint());//把缓冲区的图画出来
							surfaceHolder.unlockCanvasAndPost(canvas);
							
							// A positive SMSID is a pending purchase. With IsCheat true it
							// resolves at once as a success; otherwise the purchase activity
							// starts and InSMS waits for IsSucceed.
							if(SMSID > 0)//SMSID>0
							{
								if(IsCheat)//IsCheat为true,关闭发短信
								{
									IsSucceed = 1;
									
									main.SMS_result();//把短信成功看作用户确定购买
									
									IsSucceed = 0;
									SMSID = 0;
									InSMS = false;
								}
								else//IsCheat为false,开启发短信
								{
									InSMS = true;
									
									Intent intent = new Intent();
									intent.setClass(Context, MainSMS.class);
									
									Bundle bundle = new Bundle();
									intent.putExtra(null, bundle);
									((Activity) Context).startActivityForResult(intent, 0);
								}
							}
						}
						else//InSMS为true
						{
							// SMS_result runs before the fields are cleared, so it can still read
							// SMSID and IsSucceed.
							if(IsSucceed > 0)//短信发送成功了
							{
								main.SMS_result();
								
								IsSucceed = 0;
								SMSID = 0;
								InSMS = false;
							}
						}
						
						main.UpDate(this);
					}
					long et=System.currentTimeMillis();//结束
					// A pass shorter than 100 ms sleeps for the rest, capping the loop near 10
					// updates per second; slower passes run on without sleeping.
					if(et-st<100)//每帧不足100毫秒则补足
					{
						Thread.sleep(100-(et-st));
					}
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}


	public void onPaint(Canvas g)
	{		
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);
		g.drawRect(0, 0, Main.SCREEN_WIDTH,Main.SCREEN_HEIGHT, paint);//先死板地画出整个背景
		
		main.Paint(g, paint);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float eventx = event.getX();//获得触摸点坐标
		float eventy = event.getY();		
		
		//把触摸点比例化到游戏内部实际尺寸
		eventx = Main.SCREEN_WIDTH*eventx/(MainActivity.SJ_SW);
		eventy = Main.SCREEN_HEIGHT*eventy/(MainActivity.SJ_SH);

		switch(event.getAction())//判断触摸类型
		{
		case MotionEvent.ACTION_DOWN:
			main.TouchDown(eventx, eventy, this);
			break;
		case MotionEvent.ACTION_UP:
			main.TouchUp(eventx, eventy, this);
			break;
		case MotionEvent.ACTION_MOVE:
			main.TouchMove(eventx, eventy, this);
			break;
		}
		

		// Returning true on a down event is what keeps the later move and up events coming to this
		// view.
		return true;
	}

}
