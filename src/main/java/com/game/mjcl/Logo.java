/*
 * Logo state 0 paints white, builds Save and Menu through mc.NewGame on its first tick and
 * switches to menu state 2 on its third.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Logo {
	Bitmap im_logo;
	int logo_t = 0;

	public void onDraw(Canvas g, Paint paint){
		paint.setColor(Color.WHITE);
		g.drawRect(0, 0, MC.SCREEN_W, MC.SCREEN_H, paint);
	}

	public void upData(MC mc) {
		logo_t++;
		if (logo_t == 1) {
			mc.NewGame();
		}
		if (logo_t > 2) {
			MC.canvasIndex = 2;
		}
	}

}
