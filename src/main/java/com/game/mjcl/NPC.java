/*
 * Shared state of the figures NPCManager spawns: position, fade alpha and scale, pose dzID, text
 * frame, lane.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class NPC {
	Bitmap image,textImage;
	float x,y;
	boolean deadAlpha;
	int npcAlpha,dzID,textFrameIndex,xlTrack;
	double npcScaleX;
	public abstract void onDraw(Canvas g,Paint paint);
	public abstract void upData();
}
