/*
 * Shows the photo screen of state 50: onDrawX blacks the screen and centres the photo, and
 * upDataX, on its 21st tick, returns to play state 20 and starts the Level strip sliding.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BG {
	Bitmap im_pz = Tools.createBitmap(R.drawable.zhaoxiang);
	int t;
	public BG() {
		
		
	}
	public void onDraw(Canvas g,Paint paint){
		
	}
	public void onDrawX(Canvas g,Paint paint){
		paint.setColor(Color.BLACK);
		g.drawRect(0, 0, 1000,1000,paint);
		g.drawBitmap(im_pz, (MC.SCREEN_W-im_pz.getWidth())/2, (MC.SCREEN_H-im_pz.getHeight())/2, paint);
	}
	
	
	public void upData(){
		
	}
	public void upDataX(Level level){
		t++;
		if(t>20){
		MC.canvasIndex =20;
		t=0;
		level.dz_Data=true;
		}
		
	}
	
	
}
