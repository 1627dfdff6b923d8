/*
 * Base type for short visual effects, drawn and advanced each tick by TXManager.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class TX {
	Bitmap im;
	/**
	 * fi counts elapsed ticks; TXManager removes the effect when fi equals fn.
	 */
	int x,y,fi,fn;
	public TX(){
		
	}
	public abstract void onDraw(Canvas g,Paint paint);
	public abstract void upData();
}
