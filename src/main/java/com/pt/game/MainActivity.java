/*
 * Hosts the game in a full-screen window, records the device's pixel size and sets the MC view as
 * its content. On pause it mutes sound effects and asks for a music pause, remembering what was on
 * so that resume restores only those. The back and volume keys are passed to MC.main, and moreGame
 * opens a URL through a view intent started from a timer task.
 */
package com.pt.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	/**
	 * Physical screen pixels, separate from the 800x480 logical size in Main.
	 */
	public static int SJ_SW;// 手机高宽
	public static int SJ_SH;

	MC mc;

	/**
	 * Set in onPause when music or effects were on, so that onResume turns back on only what was
	 * on before.
	 */
	boolean sysp = false;
	boolean yxsp = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置为全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics wh = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		
		// 得到手机高宽
		SJ_SW = wh.widthPixels;
		SJ_SH = wh.heightPixels;


		// 创建游戏视图，并加载
		mc = new MC(this,this);
		setContentView(mc);
	}

	@Override
	public void onStop() {

		super.onStop();

	}

	@Override
	protected void onResume() {
		super.onResume();
		MC.ispause = false;
		if (yxsp) {
			MC.main.YxOpen = true;
			yxsp = false;
		}
		if (sysp) {
			if (MC.main.BjyyOpen) {
				// Music is requested again only on the first UI; during gameplay it stays off
				// after a resume.
				if (MC.main.m_GameIndex == MC.main.FIRST_UI) {
					MC.main.UIMusic_m = 1;
				}
			}
			sysp = false;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		MC.ispause = true;
		if (MC.main.YxOpen) {
			yxsp = true;
			MC.main.YxOpen = false;
		}

		if (MC.main.BjyyOpen) {
			sysp = true;
			// A playing state (2) becomes -1 so the player gets paused; any other state becomes 0,
			// which drops a pending start.
			if (MC.main.UIMusic_m == 2) {
				MC.main.UIMusic_m = -1;
			} else {
				MC.main.UIMusic_m = 0;
			}
		}
		// Called here so the pause request takes effect at once rather than on a later UpDate.
		MC.main.PlayBackgroundMusic();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Ends the game thread, which would otherwise keep this view and its buffer.
		mc.running = false;
	}
	
	// 打开链接
		public void moreGame(String url) {
			// The Timer runs the task on its own thread after 1 ms, and startActivity is called
			// from that thread.
			Uri uri = Uri.parse(url);

			final Intent it = new Intent(Intent.ACTION_VIEW, uri);
			Timer timer = new Timer();//实例化Timer类 
            timer.schedule(new TimerTask(){ 
            @Override 
            public void run() { 
				MainActivity.this.startActivity(it);
            }
            }, 1); 
		}

	// -------------------------------------截取按键------------------------------------------------
	// 监听是否点击了手机上的键盘
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// --------------------------返回--------------------------------------------------------
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Only the first press counts, because held-key repeats have a repeat count above 0.
			MC.main.onKeyDown();
		}

		// -------------------------音量键---------------------------------
		// 键值为25 按音量减
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getRepeatCount() == 0) {
			MC.main.onSoundKeyDown();
		}

		// 键值为24 按音量加
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getRepeatCount() == 0) {
			MC.main.onSoundKeyUp();
		}

		return false;
	}

}
