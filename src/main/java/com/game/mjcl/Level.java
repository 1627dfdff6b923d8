/*
 * Draws the strip of level markers along the top and slides it right between levels; the
 * constructor reads JM.game_level, and BG.upDataX turns on dz_Data so upData moves the strip.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Level {
	Random r = new Random();
	int[] level_fi = new int[50];
	static boolean dz_Data;
	Bitmap im_dz_level;
	int[] level_num = new int[15];
	int dz_x;

	public Level() {
		dz_x = 0;
		im_dz_level = Tools.createBitmap(R.drawable.dz_level);
		dz_Data = false;
		level_num = new int[14];
		level_num[0] = 0;
		level_num[1] = 3;
		level_num[2] = 5;
		level_num[3] = 6;
		level_num[4] = 7;
		level_num[5] = 9;
		level_num[6] = 10;
		level_num[7] = 11;
		level_num[8] = 13;
		level_num[9] = 15;
		level_num[10] = 18;
		level_num[11] = 21;
		level_num[12] = 26;
		level_num[13] = 32;

		for (int i = 0; i < level_num[JM.game_level]; i++) {
			// The remainder of nextInt() % 3 lies in -2..2, so its absolute value is a frame 0..2.
			level_fi[i] = Math.abs(r.nextInt() % 3);
		}
	}

	public void onDraw(Canvas g, Paint paint) {

		for (int i = 0; i < level_num[JM.game_level]; i++) {
			// Marker i uses one third of the sheet, placed i cells left of the right edge plus
			// dz_x.
			Tools.paintImage(g, im_dz_level, MC.SCREEN_W - im_dz_level.getWidth() / 3
					- i * (im_dz_level.getWidth() / 3) + dz_x, 0,
					level_fi[i] * im_dz_level.getWidth() / 3, 0,
					im_dz_level.getWidth() / 3, im_dz_level.getHeight(), paint);

		}
	}

	public void upData() {
		if (dz_Data) {
			dz_x += 5;
			// Slides 5 px per tick up to one cell per NPCManager.level_id; with 40 px cells and
			// level_id 2 it stops at 80 after 16 ticks.
			if (dz_x >= im_dz_level.getWidth() / 3 * NPCManager.level_id) {
				dz_x = im_dz_level.getWidth() / 3 * NPCManager.level_id;
				dz_Data = false;
			}

		}
	}

}
