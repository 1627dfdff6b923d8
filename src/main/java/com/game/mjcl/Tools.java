/*
 * Static drawing helpers on Android Canvas: loading bitmaps from resources, drawing regions of
 * sprite sheets, drawing mirrored, scaled or rotated images, and drawing numbers from digit
 * strips. Bitmaps are loaded through MC.context, which must be set before createBitmap is called.
 */
package com.game.mjcl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class Tools {
	//加载图片资源
	public static Bitmap createBitmap(int id){
		Resources r = MC.context.getResources();
		return BitmapFactory.decodeResource(r, id);
	}
	public static void paintImage(Canvas g , Bitmap im , int x , int y , int ix , int iy , int w , int h , Paint paint){
		// Copies the w×h region at (ix,iy) to (x,y) at the same size.
		g.drawBitmap(im, new Rect(ix, iy, ix + w, iy + h), new Rect(x, y, x + w, y + h), paint);
	}
	public static void paintMirrorImage(Canvas g , Bitmap im , int x , int y , int ix , int iy , int w , int h , boolean mirror, Paint paint){
		if(mirror == true){
			Matrix m = new Matrix();
			m.postScale(-1, 1);
			// After the flip, source column ix lands at x+w and ix+w lands at x, so the region
			// appears reversed inside [x,x+w]. The clip hides the rest of the bitmap.
			m.postTranslate(x + ix + w, y - iy);
			g.save();
			g.clipRect(x,y,x+w,y+h);
			g.drawBitmap(im, m, paint);
			g.restore();
		}else{
			g.drawBitmap(im, new Rect(ix, iy, ix + w, iy + h), new Rect(x, y, x + w, y + h), paint);
		}
	}
	public static void renderNUM(Canvas g , Bitmap im ,  int num ,int m , int x , int y, int dy ,  Paint paint){
		for(int i = 0 ; i < m ; i++){
			// The strip holds ten equal digit cells. Digits are drawn right to left, starting at
			// x-dy, and exactly m are drawn, so 305 with m=4 shows 0305.
			paintImage( g,  im ,  x - (i + 1) * dy , y , num % 10 * im.getWidth() / 10 , 0 , im.getWidth() / 10 , im.getHeight() , paint);
			num /= 10;
		}
	}
	public static void paintRegion(Canvas g, Bitmap im, int _x, int _y, int _ix, int _iy, int _w, int _h, double sx, double sy, float dx, float dy,
			Paint paint) {
		Matrix m = new Matrix();
		m.postScale((float)sx, (float)sy, dx, dy);
		m.postTranslate(_x, _y);
		Bitmap tempimg=Bitmap.createBitmap(im, _ix, _iy, _w, _h, m, true);
		g.drawBitmap(tempimg, _x, _y, paint);
	}
	//绘制带旋转的特效的图
	public static void paintRTImage(Canvas g, Bitmap im, float x, float y, float angle, double sx, double sy, float dx, float dy, Paint paint){
		Matrix m = new Matrix();
		m.postScale((float)sx, (float)sy, dx, dy);
		// The image is scaled and then rotated about (dx,dy) in image space, then moved so that
		// its origin lands at (x,y).
		m.postRotate(angle, dx, dy);
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint); 
	}
	//绘制带旋转效果的图片
	public static void paintRotateImage(Canvas g, Bitmap im, float x, float y, float angle, float dx, float dy, Paint paint){
		Matrix m=new Matrix();
		m.postRotate(angle, dx, dy);
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);
	}
	public static void paintQSBitmap(Canvas g,Bitmap im,int x,int y,int ix,int iy,int w, int h,double sx,double sy,Paint paint){
		Rect src = new Rect(ix,iy,ix+w,iy+h);
		// The destination grows by sx and sy, so w=10 with sx=2 covers 20 px.
		RectF dst = new RectF(x,y,(float)(sx*w+x),(float)(h*sy+y));
		g.drawBitmap(im, src, dst, paint);
	}
	public static void renderN(Canvas g,Bitmap im,int n,int x,int y,int w,int h,Paint paint)
	{
		String tmpStr="";
		// The sign is dropped, so -42 draws as 42.
		tmpStr=Math.abs(n)+"";//数字字符串
		for(int i=0;i<tmpStr.length();i++){
			g.save();
			g.clipRect(i*w+x, y, (i+1)*w+x, y+h);
			// Shifting the whole strip left by digit×w puts that digit's cell inside the clip. For
			// digit 7 at i=0, the strip starts at x-7w.
			g.drawBitmap(im, (i-Integer.parseInt(tmpStr.charAt(i)+""))*w+x, y, paint);
			g.restore();
		}
		
	}
	public static void paintMirrorImage(Canvas g , Bitmap im , int x , int y , Paint paint){
		Matrix m = new Matrix();
		m.postScale(-1, 1);
		m.postTranslate(im.getWidth() + x, y);
		g.drawBitmap(im, m, paint);
	}
	public static void paintRotateImage(Canvas g, Bitmap im, float x, float y, float angle, float dx, float dy, boolean mirror, Paint paint){
		Matrix m=new Matrix();
		if(!mirror){
			m.postRotate(angle, dx, dy);
			m.postTranslate(x, y);
			g.drawBitmap(im, m, paint);
		}else{
			m.postScale(-1, 1);
			// The flip maps the image back onto [0,width], so the pivot moves to width-dx before
			// rotating.
			m.postTranslate(im.getWidth(), 0);
			m.postRotate(angle, im.getWidth()-dx, dy);
			m.postTranslate(x, y);
			g.drawBitmap(im, m, paint);
		}
	}
}
