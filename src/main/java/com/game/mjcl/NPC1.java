/*
 * Type-1 figure (dzID 1) that rises 9 px per tick from its spawn point, alternates the two halves
 * of the text image, and fades and shrinks once deadAlpha is set.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPC1 extends NPC {
    public NPC1(Bitmap image,Bitmap textImage,float x,float y){
    	this.image = image;this.textImage = textImage;this.x = x;this.y = y;npcAlpha=255;dzID=1;
    	npcScaleX=1;
    }
	@Override
	public void onDraw(Canvas g, Paint paint) {
		paint.setAlpha(npcAlpha);
		Tools.paintRTImage(g, image, x-image.getWidth()/2, y, 0, npcScaleX,npcScaleX, image.getWidth()/2,
				image.getHeight(), paint);
		// A text frame is half the image wide, so offsetting by a quarter of the full width
		// centres it on x.
		Tools.paintImage(g, textImage,(int) (x-textImage.getWidth()/4), (int) (y+image.getHeight()-40)
				, textFrameIndex*(textImage.getWidth()/2),0 ,textImage.getWidth()/2, textImage.getHeight(), paint);
		paint.setAlpha(255);
	}
	@Override
	public void upData() {
		textFrameIndex++;if(textFrameIndex>1){textFrameIndex=0;}
		y-=9;
		if(deadAlpha){npcAlpha-=30;npcScaleX-=0.05;}
		// Exact float equality works because x only ever holds one of NPCManager's npc_X lane
		// values.
		if(x==MC.SCREEN_W/2-120){xlTrack=1;}
		if(x==MC.SCREEN_W/2){xlTrack=2;}
		if(x==MC.SCREEN_W/2+120){xlTrack=3;}
	}
}
