/*
 * Builds MID through an ActivityController, takes MC as the first child of its relativelayout and
 * keeps its ScreenShadow. Every input method dispatches straight into the activity, and frames()
 * is the only way time moves, so all input given between two frames() calls is seen before the
 * next frame.
 */
package com.game.mjcl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone under Robolectric: opens MID as the launcher does, gives the media player its media
 * info, and steps MC's loop one 50 ms frame at a time through the screen shadow. Play and the tests
 * drive the game through it.
 */
class Phone {
	final ActivityController<MID> controller;
	final MID mid;
	final MC mc;
	final ScreenShadow screen;

	Phone() {
		// Every media source gets a 2000 ms clip with no preparation delay, so the player can
		// prepare whatever the game loads.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		controller = Robolectric.buildActivity(MID.class).setup();
		mid = controller.get();
		mc = (MC) mid.relativelayout.getChildAt(0);
		screen = Shadow.extract(mc);
		// Blocks until the loop posts its first frame, so a new Phone always holds a drawn screen.
		screen.posted.acquireUninterruptibly();
	}

	/** Lets the loop run n frames, 50 ms of the phone's time each, and waits for each to be drawn. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// The main looper's clock moves first, so work due in those 50 ms runs before the loop
			// is let go to draw the next frame.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			screen.next.release();
			screen.posted.acquireUninterruptibly();
		}
	}

	void touch(int action, float x, float y) {
		// Down time and event time are both 0, and the event is recycled once dispatched.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		mid.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void back() {
		mid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	void pause() {
		controller.pause().stop();
	}

	void resume() {
		controller.restart().resume();
	}

	/** Presses a button (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the dialog shown. */
	void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Idles the main looper so that work the click posts has run by the time press returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void shot(String file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	boolean music() {
		return mc.mp.isPlaying();
	}

	String state() {
		StringBuilder top = new StringBuilder();
		for (int i = 0; Save.s != null && i < Save.s.max.length; i++) {
			top.append(i > 0 ? "," : "").append(Save.s.max[i]);
		}
		return "screen=" + MC.canvasIndex + " score=" + JM.game_score + " level=" + JM.game_level
				+ " music=" + (music() ? "on" : "off") + " top=" + top;
	}
}
