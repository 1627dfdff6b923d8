/*
 * Checks the opening: a white logo and running music as soon as the Phone is built, the menu after
 * two frames, and the loop's pace while the surface gives no canvas.
 */
package com.game.mjcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void opensOnTheWhiteLogoThenTheMenuWithTheMusicPlaying() {
		Phone phone = new Phone();
		assertEquals(0, MC.canvasIndex);
		assertEquals(Color.WHITE, phone.screen.screen.getPixel(240, 160));
		assertTrue(phone.music());
		phone.frames(2);
		assertEquals(2, MC.canvasIndex);
		assertTrue(phone.music());
		// the New game button is drawn where its touch area is
		assertEquals(Color.rgb(0x2E, 0x7D, 0x32), phone.screen.screen.getPixel(290, 180));
	}

	@Test
	public void keepsToFiftyMillisecondsATickWhileTheSurfaceIsGone() throws InterruptedException {
		Phone phone = new Phone();
		phone.screen.gone = true;
		phone.screen.next.release();
		// 500 ms of real time at 50 ms a tick is 10 ticks; up to 20 lock calls are allowed as
		// margin.
		Thread.sleep(500);
		phone.screen.gone = false;
		phone.screen.posted.acquireUninterruptibly();
		assertTrue("ticks in 500 ms: " + phone.screen.locks, phone.screen.locks <= 20);
		assertEquals(2, MC.canvasIndex);
	}
}
