/*
 * Runs the game as a screen state machine, with a loading screen, a first UI and gameplay, plus
 * sub-states for pause, store and a quit-confirm overlay. Each frame UpDate advances logic and
 * Paint draws, and each touch handler sends the event to whichever object owns the active screen
 * or overlay. During loading, ToLoad builds the subsystems one at a time as the loader's counter
 * reaches multiples of 5, so the other screens need loading to have finished first. The player's
 * blood, coins, food and score live here and are shown in the gameplay HUD. Sound effects are
 * loaded into a SoundPool under keys 0 to 12, and a looping MediaPlayer is driven by the UIMusic_m
 * state codes.
 */
package com.pt.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class Main {

	/**
	 * Refreshed from the STREAM_MUSIC volume after each volume key press.
	 */
	public static int streamVolume = 1;

	/**
	 * Logical drawing space; the HUD text positions and full-screen overlays below are laid out
	 * against these values.
	 */
	public static int SCREEN_WIDTH = 800;// 游戏宽 800
	public static int SCREEN_HEIGHT = 480;// 游戏高 480

	/**
	 * Paint, UpDate and the touch handlers only switch on LOADING, FIRST_UI and GAME_PLAYING.
	 */
	int m_GameIndex = 0; // 游戏状态标识变量
	final int LOADING = 0;
	final int FIRST_UI = 1;
	final int SELECT_LEVEL = 2;
	final int GAME_PLAYING = 3;
	final int LEVEL_INIT = 4;

	// 游戏所用完全是类
	Loading ld;

	FirstUI fui;

	BackGround background;

	Player pl;

	Boat boat;

	BsManager bsm;
	PauseUI pui;
	TXManager tm;
	PzdManager pzm;
	NpcManager nm;
	NzdManager nzm;
	Store store;
	CJManager cjm;

	int[] sydata1;

	int[] gjcsarr1;

	int Game_Level = 0;
	boolean BossDead = false;

	/**
	 * In GAME_PLAYING: 0 shows the pause UI and gives it input, 1 runs gameplay, and 2 shows the
	 * store.
	 */
	int GamePause_m = 0;
	/**
	 * In FIRST_UI: 0 gives input to the first UI, and 1 draws the store over it and gives input to
	 * the store.
	 */
	int GameStore_m = 0;

	boolean YxOpen = true; // 音效播放

	boolean BjyyOpen = true; // 背景音乐播放

	/**
	 * PlayBackgroundMusic codes: 1 requests a restart from the beginning, 2 means playing, -1
	 * requests a pause, -2 means paused, and 0 is idle.
	 */
	int UIMusic_m = 0; // 启动界面背景音乐播放识别

	int GAMEMusic_m = 0; // 游戏界面背景音乐播放识别

	/**
	 * When set, the next Paint call runs DataInit before drawing and then clears the flag.
	 */
	boolean init = false;

	// ---------------存取数据--------------------------------------------
	int blood;
	int maxblood;
	int coinnum; // 游戏币
	int foodnum; // 食物

	int scorenum; // 记录得分数
	int jinum;
	/**
	 * Alternates 0 and 1 on every UpDate, which makes the low-blood number and the out-of-food
	 * text blink.
	 */
	int djlj_t;

	/**
	 * 1 while the quit dialog is open; during that time UpDate only grows sfh_w, and only
	 * TouchDown handles input.
	 */
	int m_fh = 0;// 返回
	/**
	 * Scale of the quit dialog image, which grows by 0.4 per update and is capped at 1: 0.2, then
	 * 0.6, then 1.
	 */
	float sfh_w = 0.2f;

	Bitmap im;

	Bitmap im1;

	
	MediaPlayer mp;// 声明一个背景音乐播放器对象
	/* 声音池管理类 */
	SoundPool sp;
	/* 声音容器类 */
	HashMap<Integer, Integer> soundPoolMap;
	/* 声音管理类 */
	AudioManager mgr;

	public Main() {

		// 全局ui图片	
		im = Tools.CreateBitmap(R.drawable.quit);

		im1 = Tools.CreateBitmap(R.drawable.danjinlangjiu);

		// 创建启动界面背景音乐播放器
		mp = MediaPlayer.create(MC.Context, R.raw.uibg);

		// 设置启动界面背景音乐循环播放。
		mp.setLooping(true);

		// 初始化AudioManager对象
		
		mgr = (AudioManager) MC.Context
				.getSystemService(Context.AUDIO_SERVICE);
		// 初始化声音管理类
		initSoundEffect();
		// 载入音频流, 将音频资源添加到声音池中
		loadSoundEffect(0, R.raw.pressed);
		// Key 0 is the press sound the quit dialog buttons play; these keys are what
		// Tools.playSoundEffect is given.
		loadSoundEffect(1, R.raw.shoot);
		loadSoundEffect(2, R.raw.open_music);
		loadSoundEffect(3, R.raw.wind);
		loadSoundEffect(4, R.raw.fire);
		loadSoundEffect(5, R.raw.ice);
		loadSoundEffect(6, R.raw.light);
		loadSoundEffect(7, R.raw.attack);
		loadSoundEffect(8, R.raw.die);
		loadSoundEffect(9, R.raw.dropwater);
		loadSoundEffect(10, R.raw.shoot_in);
		loadSoundEffect(11, R.raw.repair);
		loadSoundEffect(12, R.raw.defence);
		m_GameIndex = LOADING;

		// 创建加载器
		ld = new Loading();

		// Starting stats; once blood is 500 or less the HUD number starts blinking.
		blood = 1000;
		maxblood = 1000;
		coinnum = 6500;
		foodnum = 50;

		scorenum = 0;
		jinum = 0;

		djlj_t = 0;
	}

	/**
	 * Resets every subsystem, passing the current level to the pause UI and the NPC manager; every
	 * object must already have been created by ToLoad.
	 */
	public void DataInit() {
		fui.InitData();
		background.InitData();
		pl.InitData();
		pui.InitData(Game_Level);
		nm.InitData(Game_Level);
		nzm.InitData();
		pzm.InitData();
		tm.InitData();
		bsm.InitData();
		boat.InitData();
		cjm.InitData();
	}

	// ---------------游戏的绘制方法---------------------------------------------
	public void Paint(Canvas canvas, Paint paint) {
		
		if(init){
			DataInit();
			init = false;
		}

		switch (m_GameIndex) {
		// ----------加载Loading-------------------------------------
		case LOADING:
			ld.render(canvas, paint);
			break;
		// ----------游戏中的启动界面-------------------------------------
		case FIRST_UI:
			fui.render(canvas, paint);

			// The store is drawn over the first UI only when GameStore_m is 1.
			switch (GameStore_m) {

			case 1:
				store.render(canvas, paint,pl);
				break;
			}
			break;
		case GAME_PLAYING:// // ----------这是游戏界面-------------------------------------

			background.render(canvas, paint);

			

			paint.setColor(Color.WHITE);
			paint.setTextSize(20);

			// Blood of 500 alternates between red and yellow on each frame, following djlj_t,
			// while 501 stays white.
			if (blood <= 500) {
				if (djlj_t == 1) {
					paint.setColor(Color.RED);
					canvas.drawText(blood + "", 35, 25, paint);
				}
				if (djlj_t == 0) {
					paint.setColor(0xfffcdd31);
					canvas.drawText(blood + "", 35, 25, paint);
				}
			
			} else {
				paint.setColor(Color.WHITE);
				canvas.drawText(blood + "", 35, 25, paint);
			}
			
			paint.setColor(Color.WHITE);
			canvas.drawText(maxblood + "", 130, 25, paint);

			canvas.drawText(coinnum + "", 272, 25, paint);

			canvas.drawText(scorenum + "", 557, 25, paint);

			// Evaluated left to right, so the zero-based level is added to 1 before the string
			// conversion: level 0 shows "1".
			canvas.drawText(Game_Level + 1 + "", 726, 25, paint);
			
			// With no food left, the label is drawn only on frames where djlj_t is 1, so it
			// blinks.
			if(foodnum <= 0){
				paint.setTextSize(15);
				if (djlj_t == 1) {
					canvas.drawText("弹尽粮绝", 412, 25, paint);
				}
				
			}else{
				paint.setTextSize(20);
				canvas.drawText(foodnum + "", 412, 25, paint);
			}
			

			// --------------子弹管理器绘制-----------------------------------
			pzm.render(canvas,paint);

			// --------------NPC管理器绘制-------------------------------------
			nm.render(canvas,paint);
			

			nzm.render(canvas,paint);

			bsm.render(canvas,paint);

			boat.render(canvas,paint);

			// -----------------------------------主角绘制---------------------------------
			pl.render(canvas,paint);

			tm.render(canvas,paint);

			cjm.render(canvas,paint);
			
			// Dims the whole screen at alpha 150 and centres im1, after the game objects but
			// before the pause UI or store, so those stay uncovered.
			if(foodnum <= 0){
				paint.setColor(0xff241910);
				paint.setStyle(Paint.Style.FILL);
				paint.setAlpha(150);
				canvas.drawRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, paint);
				paint.setAlpha(255);
				Tools.DrawImagEffect(canvas, im1, SCREEN_WIDTH / 2,
						SCREEN_HEIGHT / 2, 0, 0, 0, 0, 1, 1, 0, 0, paint);
			}
			

			// Case 1, plain gameplay, draws no overlay.
			switch (GamePause_m) {
			case 0:
				pui.render(canvas, paint);
				break;

			case 2:
				store.render(canvas, paint,pl);
				break;
			}
			break;

		}
		
		// The quit dialog is drawn last, over whatever screen is active, at its current sfh_w
		// scale.
		if (m_fh == 1) {
			paint.setColor(0xff241910);
			paint.setStyle(Paint.Style.FILL);
			paint.setAlpha(150);
			canvas.drawRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, paint);
			paint.setAlpha(255);
			Tools.DrawImagEffect(canvas, im, SCREEN_WIDTH / 2,
					SCREEN_HEIGHT / 2, 0, 0, 0, 0, sfh_w, sfh_w, 0, 0, paint);
		}
	}

	// -----------------------游戏加载方法-----------------------------------------------------------
	public void ToLoad() {

		// Each multiple of 5 from 5 to 55 creates one object, and 55 creates both the store and
		// the achievement manager. A load_t value that is never reached leaves its object unset.
		switch (ld.load_t) {
		case 5:
			fui = new FirstUI();
			break;
		case 10:
			background = new BackGround();
			break;
		case 15:
			tm = new TXManager(50);
			break;
		case 20:
			pl = new Player();
			break;
		case 25:
			pzm = new PzdManager(20);
			break;
		case 30:
			pui = new PauseUI();
			break;
		case 35:
			nm = new NpcManager(40);
			break;
		case 40:
			nzm = new NzdManager(50);
			break;
		case 45:
			boat = new Boat();
			break;
		case 50:
			bsm = new BsManager(20);
			break;
		case 55:
			store = new Store();
			cjm = new CJManager(11);
			break;
		}

	}

	// ---------------游戏的逻辑方法---------------------------------------------
	public void UpDate(MC mc) {

		// While the quit dialog is open, only its scale animates, so the game and the music
		// management are frozen.
		switch (m_fh) {

		case 0:
			PlayBackgroundMusic();// 背景音乐播放管理

			switch (m_GameIndex) {
			// ----------游戏的加载界面---------------------------------------
			case LOADING:
				ld.upDate(mc);
				ToLoad();
				break;

			// ----------这是启动界面---------------------------------------
			case FIRST_UI:

				switch (GameStore_m) {

				case 0:
					fui.upDate(mc);
					break;
				case 1:
					store.upDate();
					break;
				}
				break;

			// // ----------这是游戏界面-------------------------------------
			case GAME_PLAYING:
				switch (GamePause_m) {
				case 0:
					pui.upDate(mc);
					break;
				// Each manager is handed the other managers it works with; the call order sets
				// which ones see changes made earlier in this same frame.
				case 1:
					background.upDate(mc);
					pl.upDate();
					nm.upDate(nzm, Game_Level, bsm,cjm,tm,mc);
					pzm.upDate(nm,tm,mc,cjm);
					nzm.upDate(tm,background,mc);
					bsm.upDate(nm,tm,mc);
					tm.upDate();
					cjm.upDate();
					boat.upDate(nm,tm,mc);
					
					// A score at or past the value awards these. Setting both fui.bcj and pui.bcj1
					// makes each award fire once.
					if(scorenum >= 5000 && fui.bcj[4] == 0){
						cjm.create(4, 580, 50);
						fui.bcj[4] = 1;
						pui.bcj1[4] = 1;
					}
					if(scorenum >= 20000 && fui.bcj[5] == 0){
						cjm.create(5, 580, 50);
						fui.bcj[5] = 1;
						pui.bcj1[5] = 1;
					}

					
					break;
				case 2:
					store.upDate();
					break;
				}

				break;
			}
			break;
		case 1:
			sfh_w += 0.4f;
			if (sfh_w >= 1f) {
				sfh_w = 1f;
			}
			break;
		}
		
		// Runs on every update, including while the dialog is open: 0, 1, 0, and so on.
		djlj_t++;
		if (djlj_t >= 2)
			djlj_t = 0;
	}

	// ----------------------按下事件发生调用方法----------------------------------------
	public void TouchDown(float x, float y, MC mc) {

		switch (m_fh) {
		case 0:
			switch (m_GameIndex) {
			// ----------这是启动界面---------------------------------------
			case FIRST_UI:
				switch (GameStore_m) {

				case 0:
					fui.TouchDown(x, y, mc);
					break;
				case 1:
					store.TouchDown(x, y, mc);
					break;
				}
				break;

			// // // ----------这是游戏界面-------------------------------------
			case GAME_PLAYING:
				switch (GamePause_m) {
				case 0:
					pui.TouchDown(x, y, mc);
					break;
				case 1:
					pl.TouchDown(x, y, mc);
					break;
				case 2:
					store.TouchDown(x, y, mc);
					break;
				}

				break;

			}
			break;
		case 1:
			// First dialog button: closes the dialog and resets the scale to 0.2, so the next
			// opening animates again.
			if (x > 482 && x < 512 && y > 274 && y < 306) {
				if (MC.main.YxOpen) {
					Tools.playSoundEffect(MC.main.sp,
							MC.main.soundPoolMap, 0, 1, 0);
				}
				sfh_w = 0.2f;
				m_fh = 0;
			}

			// Second dialog button: clears the music and effect flags, asks for a music pause (-1
			// if playing, otherwise 0), then ends the process with System.exit.
			if (x > 276 && x < 308 && y > 274 && y < 306) {
				if (MC.main.YxOpen) {
					Tools.playSoundEffect(MC.main.sp,
							MC.main.soundPoolMap, 0, 1, 0);
				}
				MC.main.BjyyOpen = false;
				if (MC.main.UIMusic_m == 2) {
					MC.main.UIMusic_m = -1;
				} else {
					MC.main.UIMusic_m = 0;
				}

				MC.main.YxOpen = false;
				
				System.exit(0);
			}

			break;
		}
	}

	// ----------------------弹起事件发生调用方法----------------------------------------
	public void TouchUp(float x, float y, MC mc) {

		// There is no case for m_fh 1, so a release while the dialog is open is ignored.
		switch (m_fh) {
		case 0:
			switch (m_GameIndex) {
			// ----------这是启动界面---------------------------------------
			case FIRST_UI:
				switch (GameStore_m) {

				case 0:
					fui.TouchUp(x, y, mc);
					break;
				case 1:
					store.TouchUp(x, y, mc);
					break;
				}
				break;

			// // // ----------这是游戏界面-------------------------------------
			case GAME_PLAYING:
				switch (GamePause_m) {
				case 0:
					pui.TouchUp(x, y, mc);
					break;
				case 1:
					pl.TouchUp(x, y, mc,pzm,bsm,cjm);
					break;
				case 2:
					store.TouchUp(x, y, mc);
					break;
				}

				break;

			}
			break;
		}

	}

	// ----------------------移动事件发生调用方法----------------------------------------
	public void TouchMove(float x, float y, MC mc) {

		switch (m_fh) {
		case 0:
			switch (m_GameIndex) {
			// ----------这是启动界面---------------------------------------
			case FIRST_UI:
				switch (GameStore_m) {

				case 0:
					fui.TouchMove(x, y, mc);
					break;
				case 1:
					store.TouchMove(x, y, mc);
					break;
				}
				break;

			// // // ----------这是游戏界面-------------------------------------
			case GAME_PLAYING:
				switch (GamePause_m) {
				case 0:
					pui.TouchMove(x, y, mc);
					break;
				case 1:
					pl.TouchMove(x, y, mc);
					break;
				case 2:
					store.TouchMove(x, y, mc);
					break;
				}
				break;

			}
			break;
		}

	}

	/**
	 * On success (IsSucceed 1), coins are added according to SMSID 2 to 5; for example, SMSID 3
	 * adds 30000. Any other result adds nothing, but coinnum is still written to both files.
	 */
	public void SMS_result() {
		switch (MC.IsSucceed) {
		case 1: // 成功
			switch (MC.SMSID) {
			case 2:
				coinnum += 10000;
				break;
			case 3:
				coinnum += 30000;
				break;
			case 4:
				coinnum += 80000;
				break;
			case 5:
				coinnum += 120000;
				break;
			}
			break;
		}

		Tools.writeInt(coinnum,"paycoin.txt");

		Tools.writeInt(coinnum, "coinnum.txt");

	}// SMS_result

	// ---------软件返回键判断方法----------------------------------------
	public boolean onKeyDown() {
		// The back key opens the quit dialog only on the first UI or during gameplay, and the
		// method always reports the key as handled.
		switch (m_GameIndex) {

		case FIRST_UI:
			m_fh = 1;
			break;

		case GAME_PLAYING:
			m_fh = 1;
			break;


		}
		return true;
	}

	// 按音量键减
	public boolean onSoundKeyDown() {
		// Reads the volume back after adjusting it, so streamVolume reflects the real level, which
		// stays unchanged at the minimum.
		mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);// 调低声音

		streamVolume = mgr
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		return true;
	}

	// 按音量键加
	public boolean onSoundKeyUp() {
		mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);// 调高声音

		streamVolume = mgr
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		return true;
	}

	// ----------------------播放音效方法-----------------------------------------------
	public void initSoundEffect() {
		// 第一个参数设置支持多少个声音.音频流的最大数量
		sp = new SoundPool(30, AudioManager.STREAM_SYSTEM, 5);
		// 保存音效id与SoundPool返回的声音ID的对应关系，在播放时使用
		soundPoolMap = new HashMap<Integer, Integer>();
	}

	// 载入指定ID音效
	public void loadSoundEffect(int id, int resouseId) {// 音效id 音效资源id
		// Maps the game's key to the sample ID returned by SoundPool; the key is also passed as
		// the load priority.
		soundPoolMap.put(id, sp.load(MC.Context, resouseId, id));
	}// loadSound

	// 背景音乐播放方法
	public void PlayBackgroundMusic() {
		// For example, with state 2 and SMSID becoming 3, the player pauses and the state drops to
		// 1; once SMSID is back to 0, the next call restarts from position 0. A pending -1 becomes
		// -2 whether or not the player was playing.
		if (UIMusic_m == 1 && MC.SMSID == 0) {
			mp.seekTo(0);
			mp.start();
			UIMusic_m = 2;
		}
		else if(UIMusic_m == -1){
			if (mp.isPlaying()) {
				mp.pause();
			}
			UIMusic_m = -2;
		}
		if (MC.SMSID != 0 && UIMusic_m > 0) {
			if (mp.isPlaying()) {
				mp.pause();
			}
			UIMusic_m = 1;
		}
		
		
	}

}
