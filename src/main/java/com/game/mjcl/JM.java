/*
 * Runs the in-play HUD: three action buttons, a draining time bar, level and score digits, and
 * three scaled banners for level start, level up and game over. penDown arms one button, and
 * upData, called once per tick, counts the action down, drains time and then calls updateBanners.
 * The banners form a chain: nextLevel waits until upData has turned the remaining time into score
 * and set nextTime, then hands over to start, which refills the bar and resumes play. The static
 * flags and score are read by other classes.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class JM {
	Bitmap[] im_ui = new Bitmap[6];
	Bitmap im_levelup, im_start, im_over, im_hp, im_hpzhe, im_level_num,
			im_score_num, im_camera;
	int[] ui_x = new int[3];
	int[] ui_y = new int[3];

	int[] dz_t = new int[3];
	static boolean nextLevel;// 判断是不是要到下一关了
	static boolean start;// 判断是不是一关的开始
	static boolean penzhuang;// 碰到障碍物后
	static int game_score;
	static int game_level;
	static double time_sx;
	boolean yidong;
	boolean nextTime;
	boolean dzData[] = new boolean[3];

	float tx, ty;

	double levelup_sx;
	int levelup_t;

	int start_t;
	double start_sx;
	// 失败情况
	boolean gameOver;
	double over_sx;
	int over_t;
	int back_t;

	public JM() {
		im_ui[0] = Tools.createBitmap(R.drawable.dz_pen2);
		im_ui[1] = Tools.createBitmap(R.drawable.dz_pen3);
		im_ui[2] = Tools.createBitmap(R.drawable.dz_pen1);

		im_ui[3] = Tools.createBitmap(R.drawable.dz_pen2_1);
		im_ui[4] = Tools.createBitmap(R.drawable.dz_pen3_1);
		im_ui[5] = Tools.createBitmap(R.drawable.dz_pen1_1);

		im_levelup = Tools.createBitmap(R.drawable.levelup);
		im_start = Tools.createBitmap(R.drawable.startup);
		im_over = Tools.createBitmap(R.drawable.gameoverr);
		im_hp = Tools.createBitmap(R.drawable.ui_hp);
		im_hpzhe = Tools.createBitmap(R.drawable.ui_hpzhe);
		im_level_num = Tools.createBitmap(R.drawable.level_num);
		im_score_num = Tools.createBitmap(R.drawable.score_num);
		im_camera = Tools.createBitmap(R.drawable.camera);

		// Buttons sit side by side at the bottom right, button 2 touching the right edge; with
		// SCREEN_W 480 and 60 px buttons they start at x 300, 360 and 420, and hang 10 px below
		// the screen.
		for (int i = 0; i < ui_x.length; i++) {
			ui_x[i] = MC.SCREEN_W - im_ui[0].getWidth() * 3
					+ im_ui[0].getWidth() * i;
			ui_y[i] = MC.SCREEN_H - im_ui[0].getHeight() + 10;
			dzData[i] = false;
			dz_t[i] = 0;
		}
		yidong = false;
		penzhuang = false;
		nextLevel = false;
		start = true;
		nextTime = false;
		game_score = 0;
		game_level = 1;
		time_sx = 1.0;

		levelup_sx = 0;
		levelup_t = 0;

		start_t = 0;
		start_sx = 0;

		gameOver = false;
		over_sx = 0;
		over_t = 0;
		back_t = 0;

	}

	public void releaseImages() {
		im_ui[0] = null;
		im_ui[1] = null;
		im_ui[2] = null;
		im_ui[3] = null;
		im_ui[4] = null;
		im_ui[5] = null;
		im_levelup = null;
		im_start = null;
		im_over = null;
		im_hp = null;
		im_hpzhe = null;
		im_level_num = null;
		im_score_num = null;
		im_camera = null;

	}

	public void onDraw(Canvas g, Paint paint) {
		// 动作按钮
		for (int i = 0; i < ui_x.length; i++) {
			g.drawBitmap(im_ui[i], ui_x[i], ui_y[i], paint);
			if (dzData[i]) {
				// Images 3 to 5 are the pressed overlays for buttons 0 to 2.
				g.drawBitmap(im_ui[i + 3], ui_x[i], ui_y[i], paint);
			}
		}
		// 下一关
		if (nextLevel) {
			Tools.paintRTImage(g, im_levelup, (MC.SCREEN_W - im_levelup
					.getWidth()) / 2, (MC.SCREEN_H - im_levelup
					.getHeight()) / 2, 0.0f, levelup_sx, levelup_sx,
					im_levelup.getWidth() / 2, im_levelup.getHeight() / 2,
					paint);
		}
		// 开始
		if (start) {
			Tools.paintRTImage(g, im_start, (MC.SCREEN_W - im_start
					.getWidth()) / 2, (MC.SCREEN_H - im_start.getHeight()) / 2,
					0.0f, start_sx, start_sx, im_start.getWidth() / 2,
					im_start.getHeight() / 2, paint);
		}
		// 失败
		if (gameOver) {
			Tools.paintRTImage(g, im_over, (MC.SCREEN_W - im_over
					.getWidth()) / 2, (MC.SCREEN_H - im_over.getHeight()) / 2,
					0.0f, over_sx, over_sx, im_over.getWidth() / 2,
					im_over.getHeight() / 2, paint);
		}

		g.drawBitmap(im_camera, MC.SCREEN_W - im_camera.getWidth(), 0,
				paint);
		// 血条
		g.drawBitmap(im_hp, 0, MC.SCREEN_H - im_hp.getHeight(), paint);
		// The cover over the bar is scaled by 1 - time_sx from its top edge, so it has no height
		// at full time and full size when time is gone.
		Tools.paintRTImage(g, im_hpzhe, 8, 84, 0.0f, 1.0f, 1.0 - time_sx,
				im_hpzhe.getWidth() / 2, 0, paint);
		Tools.renderNUM(g, im_level_num, game_level, 2, 48, 280, 15, paint);
		Tools.renderNUM(g, im_score_num, game_score, 6, 170, 296, 14, paint);

	}

	public void upData(Player p, MC mc) {
		if (!nextLevel && !start) {
			// During play the bar loses 0.002 per 50 ms tick, so a full bar lasts 500 ticks, about
			// 25 seconds.
			time_sx -= 0.002;
			if (time_sx <= 0.0) {
				time_sx = 0;
				gameOver = true;
			}
		} else if (levelup_sx == 1.0) {
			game_score += 10;
			time_sx -= 0.008;
			if (time_sx <= 0.01) {
				nextTime = true;
			}
		}

		for (int i = 0; i < ui_x.length; i++) {
			if (dzData[i]) {
				yidong = true;
				// An action lasts 11 ticks: p.fi shows frame 3 + i meanwhile and returns to 0 when
				// dz_t passes 10.
				dz_t[i]++;
				p.fi = 3 + i;
				if (dz_t[i] > 10) {
					dzData[i] = false;
					p.fi = 0;
					dz_t[i] = 0;
					yidong = false;
				}

			}
		}

		updateBanners(p, mc);
	}

	public void updateBanners(Player p, MC mc) {
		if (nextLevel) {
			penzhuang = true;
			yidong = true;
			NPCManager.startData = true;
			levelup_t++;
			// The banner grows by 0.2 per tick, reaching 1.0 after 5 ticks, and holds from tick 20
			// until nextTime shows the time has been counted into score.
			if (levelup_t < 20) {
				levelup_sx += 0.2;
				if (levelup_sx > 1.0) {
					levelup_sx = 1.0;
				}
			} else {
				if (nextTime) {
					levelup_sx -= 0.2;
					if (levelup_sx < 0.0) {
						levelup_sx = 0;
						levelup_t = 0;
						nextLevel = false;
						start = true;
						nextTime = false;
					}
				}
			}
		}

		if (start) {
			yidong = true;
			start_t++;
			if (start_t < 20) {
				start_sx += 0.2;
				if (start_sx > 1.0) {
					start_sx = 1.0;
				}
			} else {
				start_sx -= 0.2;
				if (start_sx < 0.0) {
					start_sx = 0;
					start_t = 0;
					start = false;
					// A new level starts with a full bar and clears startData, yidong and
					// penzhuang set during the banners.
					time_sx = 1.0;
					NPCManager.startData = false;
					yidong=false;
					penzhuang=false;
				}
			}
		}

		if (gameOver) {
			yidong = true;
			over_t++;
			if (over_t<40) {
				over_sx += 0.2;
				if (over_sx > 1.0) {
					over_sx = 1.0;
					// back_t rises on each tick the grown banner stays clamped, so the menu is
					// rebuilt once, on the second such tick.
					back_t++;
					if (back_t == 2) {
						mc.Back();
					}
				}
			} else {
				over_sx -= 0.2;
				if (over_sx < 0.0) {
					over_sx = 0;
					over_t = 0;
					back_t = 0;
					gameOver = false;
					// After shrinking, the score is ranked, menu state 2 is shown and both the
					// player's and these bitmaps are dropped; state 2 no longer draws this object.
					Save.s.sortScore(game_score);
					MC.canvasIndex = 2;
					yidong=false;
					p.releaseImages();
					releaseImages();

				}
			}
		}

	}

	public void penDown(MotionEvent event, Player p) {
		tx = event.getX();
		ty = event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < ui_x.length; i++) {
				// Only one action at a time: no press while any is active, while the player holds
				// both left and right, or while p.dao is set.
				// The game thread may drop the bitmaps at game over while this touch runs.
				Bitmap im = im_ui[i];
				if (im != null && tx > ui_x[i] && ty > ui_y[i]
						&& tx < ui_x[i] + im.getWidth()
						&& ty < ui_y[i] + im.getHeight() && !(p.left && p.right)) {
					if (p.dao == false&&!dzData[0]&&!dzData[1]&&!dzData[2])
						dzData[i] = true;
				}
			}

		}

		// 松开鼠标
		if (event.getAction() == MotionEvent.ACTION_UP) {

		}
	}
}
