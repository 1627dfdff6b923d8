/*
 * Effect that draws an image centred on x, rising 3 px per tick for a life of 20 ticks.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX1 extends TX {
	public TX1(Bitmap _im,int _x,int _y){
		im = _im;
		x = _x;
		y = _y;
		fn = 20;
		fi = 0;
	}
	@Override
	public void onDraw(Canvas g,Paint paint){
		// Horizontal centring uses the image width; the vertical offset grows with fi.
		g.drawBitmap(im, x - im.getWidth() / 2,y - fi * 3, paint);
	}
	@Override
	public void upData(){
		fi++;
		
	}
}
