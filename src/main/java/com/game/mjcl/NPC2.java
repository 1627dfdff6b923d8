/*
 * Type-2 figure, matching the other types except for its bitmap and dzID 2: it rises 9 px per
 * tick, flips text frames and fades after deadAlpha is set.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC2 extends NPC {
    public NPC2(Bitmap image,Bitmap textImage,float x,float y){
    	this.image = image;this.textImage = textImage;this.x = x;this.y = y;npcAlpha=255;dzID=2;
    	npcScaleX=1;
    }
	@Override
	public void onDraw(Canvas g, Paint paint) {
		paint.setAlpha(npcAlpha);
		Tools.paintRTImage(g, image, x-image.getWidth()/2, y, 0, npcScaleX,npcScaleX, image.getWidth()/2,
				image.getHeight(), paint);
		Tools.paintImage(g, textImage,(int) (x-textImage.getWidth()/4), (int) (y+image.getHeight()-40)
				, textFrameIndex*(textImage.getWidth()/2),0 ,textImage.getWidth()/2, textImage.getHeight(), paint);
		paint.setAlpha(255);
	}
	@Override
	public void upData() {
		textFrameIndex++;if(textFrameIndex>1){textFrameIndex=0;}
		y-=9;
		if(deadAlpha){npcAlpha-=30;npcScaleX-=0.05;}
		if(x==MC.SCREEN_W/2-120){xlTrack=1;}
		if(x==MC.SCREEN_W/2){xlTrack=2;}
		if(x==MC.SCREEN_W/2+120){xlTrack=3;}
	}
}
