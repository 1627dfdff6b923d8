/*
 * Hosts the game on a SurfaceView with its own thread: each tick of about 50 ms advances the
 * shared two-frame flicker, runs the updates for the state in canvasIndex and paints that state.
 * States are 0 logo, 2 menu, 20 play, 25 pause, 40 exit text and 50 photo screen; touches are
 * routed by the same state. Start must run before state 20 or 50 is entered, since those use the
 * objects it creates. Screen size, canvasIndex and menu are static and read by the other classes.
 */
package com.game.mjcl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 1.框架的动画代码 2.框架的键盘按键输入、触摸屏输入代码 3.框架的游戏状态机 4.基本的运行框架代码
 * 
 */
public class MC extends SurfaceView implements Runnable {
	SurfaceHolder sh;
	Logo logo;
	static Menu menu;
	MID mid;
	Player p;
	JM jm;
	NPCManager nm;
	Level level;
	BG bg;
	Save save;
	int key;
	static int SCREEN_W, SCREEN_H;
	static int SCREEN_X;
	static int cx, cy;
	static boolean Hou;
	static int canvasIndex;

	int tx, ty;
	SoundTools st;
	TXManager tm;
	Bitmap[] im_shan = new Bitmap[2];
	Bitmap im_bg;
	int shan_t;
	int shan_fi;
	MediaPlayer mp;
	int musicMove;
	public static Context context;

	int canvas_save;
	String str_stop, str_demo;

	public MC(Context _context, MID _mid) {
		super(_context);
		mid = _mid;
		context = _context;
		this.setFocusable(true);
		this.setKeepScreenOn(true);
		sh = this.getHolder();

		SCREEN_W = mid.getWindowManager().getDefaultDisplay().getWidth();
		SCREEN_H = mid.getWindowManager().getDefaultDisplay().getHeight();
		// Width beyond 480 px, e.g. 800 gives 320.
		SCREEN_X = SCREEN_W - 480;
		Hou = false;
		musicMove = 0;
		canvas_save = 0;

		str_stop = "点击屏幕继续!";
		str_demo = "点击退出游戏！";

		mp = MediaPlayer.create(context, R.drawable.musicbg);
		mp.setLooping(true);
		if (!mp.isPlaying()) {
			mp.start();
		}

		im_bg = Tools.createBitmap(R.drawable.bg01);
		im_shan[0] = Tools.createBitmap(R.drawable.shan1);
		im_shan[1] = Tools.createBitmap(R.drawable.shan2);
		shan_t = 0;
		shan_fi = 0;

		logo = new Logo();
		canvasIndex = 0;

		// The loop starts here, so everything state 0 uses is set up above.
		new Thread(this).start();
	}

	public void NewGame() {
		save = new Save();
		menu = new Menu();
	}

	public void PlayerNext() {
		level = new Level();
	}

	public static void Back() {
		menu = new Menu();
	}

	// 初始化
	public void Start() {
		p = new Player();
		jm = new JM();
		level = new Level();
		nm = new NPCManager(10);
		bg = new BG();
		st = new SoundTools();
		tm = new TXManager(10);

	}

	public void paint(Canvas g) {
		Paint paint = new Paint();
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);// 画笔反锯齿
		paint.setAntiAlias(true); // 设置画笔的锯齿效果
		g.setDrawFilter(pfd);

		// Background scale is SCREEN_W / 533 horizontally, e.g. 800 px gives about 1.5.
		Tools.paintRTImage(
				g,
				im_bg,
				0,
				0,
				0.0f,
				SCREEN_W / 533.0f,
				1, 0, 0, paint);
		g.drawBitmap(im_shan[shan_fi], (SCREEN_W - im_shan[1].getWidth()) / 2,
				120, paint);

		switch (canvasIndex) {
		case 0:// logo
			logo.onDraw(g, paint);
			break;
		case 2:// menu
			menu.onDraw(g, paint);
			break;
		case 20:
			bg.onDraw(g, paint);
			// Hou decides whether NPCs are drawn behind the player (true) or over it.
			if (Hou) {
				nm.onDraw(g, cx, cy, paint);

			}
			p.onDraw(g, paint);

			if (!Hou) {
				nm.onDraw(g, cx, cy, paint);

			}

			// Effects and HUD come last so they cover the world.
			tm.onDraw(g, cx, cy, paint);

			jm.onDraw(g, paint);
			level.onDraw(g, paint);
			break;
		case 50:
			bg.onDrawX(g, paint);
			p.onDraw(g, paint);
			break;
			
		case 40:
			paint.setColor(Color.BLACK);
			g.drawRect(0, 0, 1000,1000,paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(17);
			g.drawText(str_demo,(SCREEN_W-paint.measureText(str_demo))/2,140,paint);
			break;
		case 25:
			paint.setColor(Color.BLACK);
			g.drawRect(0, 0, 1000,1000,paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(17);
			g.drawText(str_stop,(SCREEN_W-paint.measureText(str_stop))/2,140,paint);
			break;

		}
	}

	@Override
	public void run() {
		while (true) {
			// An exception ends only the current tick; the loop carries on.
			try {
				long st = System.currentTimeMillis();

				// The flicker frame changes every 6 ticks, about 0.3 s.
				shan_t++;
				if (shan_t > 5) {
					shan_fi++;
					shan_t = 0;
				}
				if (shan_fi > 1) {
					shan_fi = 0;
				}
				// canvas_save keeps the last state other than pause, which a touch in state 25
				// restores.
				if (canvasIndex != 25) {
					canvas_save = canvasIndex;
				}
				switch (canvasIndex) {
				case 0:// logo
					logo.upData(this);
					break;
				case 2:// menu
					menu.upData(this);
					break;
				case 20:
					// upData
					bg.upData();
					p.upData();
					nm.upData(p, level, this, tm);
					jm.upData(p, this);
					level.upData();
					tm.upData();

					break;
				case 25:
					if (mp.isPlaying()) {
						mp.pause();
					}
					break;
					
				case 50:
					bg.upDataX(level);
					break;

				}

				synchronized (sh) {
					Canvas g = sh.lockCanvas(null);
					// No canvas while the surface is not there; the tick still sleeps below.
					if (g != null) {
						paint(g);
						sh.unlockCanvasAndPost(g);
					}
				}
				long et = System.currentTimeMillis();
				// Sleeps off the rest of the 50 ms; a tick that took 12 ms sleeps 38, one over 50
				// ms does not sleep.
				if (et - st < 50) {
					Thread.sleep(50 - et + st);
				}
			} catch (Exception e) {
			}
		}
	}

	public boolean onKeyDown(int keyCode,KeyEvent event){
		return true;
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		tx = (int) event.getX();
		ty = (int) event.getY();

		// In play the player gets every event, moves included, so on ACTION_UP it is handed the
		// event twice.
		if (canvasIndex == 20) {
			p.penDown(event, jm);
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (canvasIndex) {
			case 2:// menu
				menu.penDown(event, this);
				break;
			case 20:
				jm.penDown(event, p);

				break;

			case 40:
				mid.finish();
				break;
				
			case 25:
				// Music resumes only when menu.musicID is 0.
				if (menu.musicID == 0 && !mp.isPlaying()) {
					mp.start();
				}
				canvasIndex = canvas_save;
				break;

			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Touch position is cleared on release.
			tx = 0;
			ty = 0;
			switch (canvasIndex) {
			case 2:// menu
				menu.penDown(event, this);
				break;
			case 20:
				p.penDown(event, jm);
				break;

			}
		}
		return true;
	}
}
