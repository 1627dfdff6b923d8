/*
 * Animated sprite that slices one source bitmap into separate frame bitmaps when built and draws
 * the current frame shifted by a camera offset. Frames come either from equal-width columns (drawn
 * by onDraw with shared anchors) or from per-frame rectangles with their own anchors (drawn by
 * onDrawX, which reads frameRects). frameSeqs lists frame indices per animation; changeFs picks
 * one and nextFrame loops through it.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Mysprite {
	Bitmap image,frames[];
	int frameIndex,frameWidth,frameHeight,anchorX,anchorY,x,y,seqIndex,offsetY,angle;
	int frameSeqs[][],frameRects[][];
	boolean flipped;
	public Mysprite(Bitmap image,int frameSeqs[][],int seqIndex,int frameIndex,int x,int y,int frameWidth,
			int frameHeight,int anchorX,int anchorY){
		this.image = image;
		this.frameSeqs = frameSeqs;
		this.seqIndex = seqIndex;
		this.frameIndex = frameIndex;
		this.x = x;
		this.y = y;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		// cut the strip into equally wide frames
		frames = new Bitmap[this.image.getWidth()/this.frameWidth];
		Paint paint = new Paint();
		for(int i=0;i<frames.length;i++){
			frames[i] = Bitmap.createBitmap(this.frameWidth, this.frameHeight, Bitmap.Config.ARGB_8888);	
			Canvas g = new Canvas(frames[i]);
			// Shifting the strip left by i frame widths leaves exactly column i inside the
			// frame-sized bitmap.
			g.drawBitmap(this.image, -i*this.frameWidth, 0, paint);
		}
		angle = 0;
		flipped = false;
	}
	public void onDraw(Canvas g,int cx,int cy,Paint paint){
		// Both branches subtract camera cx,cy and add offsetY; the flipped branch shifts left by
		// frame width and anchor and passes the mirror flag.
		if(!flipped){
			Tools.paintRotateImage(g, frames[frameSeqs[seqIndex][frameIndex]], x+anchorX-cx,
					y+offsetY+anchorY-cy,angle, -anchorX, -anchorY,paint);	
		}else{
			Tools.paintRotateImage(g, frames[frameSeqs[seqIndex][frameIndex]], x-frameWidth-anchorX-cx,
					y+offsetY+anchorY-cy,angle, -anchorX, -anchorY,true,paint);
		}
	}
	// each frame rect row: x, y, width, height, anchor x, anchor y
	public Mysprite(Bitmap image,int frameSeqs[][],int seqIndex,int frameIndex,int x,int y,
			int[][] frameRects){
		this.image = image;
		this.frameSeqs = frameSeqs;
		this.seqIndex = seqIndex;
		this.frameIndex = frameIndex;
		this.x = x;
		this.y = y;
		this.frameRects = frameRects;
		frames = new Bitmap[this.frameRects.length];
		Paint paint = new Paint();
		for(int i=0;i<frames.length;i++){
			frames[i] = Bitmap.createBitmap(this.frameRects[i][2], this.frameRects[i][3],
					Bitmap.Config.ARGB_8888);	
			Canvas g = new Canvas(frames[i]);
			// The negative origin moves that rectangle to the new bitmap's top-left corner.
			g.drawBitmap(this.image,-this.frameRects[i][0],-this.frameRects[i][1],paint);
		}
		// flipped keeps Java's default false here.
		angle = 0;
	}
	public void onDrawX(Canvas g,int cx,int cy,Paint paint){
		if(!flipped){
			Tools.paintRotateImage(g, frames[frameSeqs[seqIndex][frameIndex]], x+
				this.frameRects[frameSeqs[seqIndex][frameIndex]][4]-cx,
				y+offsetY+this.frameRects[frameSeqs[seqIndex][frameIndex]][5]-cy,
				angle,-this.frameRects[frameSeqs[seqIndex][frameIndex]][4],
				-this.frameRects[frameSeqs[seqIndex][frameIndex]][5],paint);
		}else{
			Tools.paintRotateImage(g, frames[frameSeqs[seqIndex][frameIndex]], x+
					this.frameRects[frameSeqs[seqIndex][frameIndex]][4]-cx,
					y+offsetY+this.frameRects[frameSeqs[seqIndex][frameIndex]][5]-cy,
					angle,-this.frameRects[frameSeqs[seqIndex][frameIndex]][4],
					-this.frameRects[frameSeqs[seqIndex][frameIndex]][5],true,paint);
		}
	}
	/**
	 * frameIndex is reset so an index from a longer sequence cannot overrun the new one.
	 */
	public void changeFs(int m){seqIndex=m;frameIndex=0;}
	public void nextFrame(){
		frameIndex++;
		if(frameIndex==frameSeqs[seqIndex].length){
			frameIndex=0;
		}
	}
}
