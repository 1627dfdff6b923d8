/*
 * Pairs two semaphores with the loop's lockCanvas and unlockCanvasAndPost calls. Each post
 * releases posted and then blocks on next, so the loop thread and the test take turns one frame at
 * a time.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.Semaphore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The phone's screen, a stand-in for the display under Robolectric: each SurfaceView draws on its
 * own 480x320 bitmap, and its loop waits after each posted frame until it is let go. The gate
 * belongs to the view, so a loop of an earlier test never takes a later test's frames.
 */
@Implements(SurfaceView.class)
public class ScreenShadow extends ShadowSurfaceView {
	final Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	final Semaphore posted = new Semaphore(0);
	final Semaphore next = new Semaphore(0);
	/** While set, the surface is gone, as when the app is in the background: no canvas. */
	volatile boolean gone;
	/**
	 * Counts every lockCanvas call, whether or not a canvas is given, so a test can see how often
	 * the loop ticked.
	 */
	volatile int locks;
	final SurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas(Rect dirty) {
			locks++;
			// While gone is set, every lock returns null; otherwise each lock gets a new Canvas
			// over the same bitmap, so the pixels carry over from frame to frame.
			return gone ? null : new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			posted.release();
			next.acquireUninterruptibly();
		}
	};

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
