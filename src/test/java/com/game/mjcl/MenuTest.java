/*
 * Drives the menu by taps and the back key and checks it through canvasIndex, MC.menu fields, the
 * music player and pixels of the drawn screen. menu() lets three frames pass so the menu is up
 * before each test acts. Colours are compared exactly, so each check relies on a solid area of the
 * drawing.
 */
package com.game.mjcl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	static final int PANEL = Color.rgb(0x3E, 0x27, 0x23);

	private Phone menu() {
		Phone phone = new Phone();
		phone.frames(3);
		return phone;
	}

	private static boolean shows(Phone phone, int color, int x0, int y0, int x1, int y1) {
		// Scans the half-open box x0..x1-1 by y0..y1-1 and returns true on the first pixel of
		// exactly that ARGB value; an empty box gives false.
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if (phone.screen.screen.getPixel(x, y) == color) return true;
		return false;
	}

	@Test
	public void soundIconPausesTheMusicWithTheClosedIconAndPlaysItAgain() {
		Phone phone = menu();
		phone.tap(30, 30);
		phone.frames(1);
		assertFalse(phone.music());
		// Pixel (22,22) of the sound icon is grey while the music is paused and green again once
		// it plays.
		assertEquals(Color.rgb(0x75, 0x75, 0x75), phone.screen.screen.getPixel(22, 22));
		phone.tap(30, 30);
		phone.frames(1);
		assertTrue(phone.music());
		assertEquals(Color.rgb(0x43, 0xA0, 0x47), phone.screen.screen.getPixel(22, 22));
	}

	@Test
	public void helpOpensThePanelWithTheHelpTextAndClosesOnTheSecondPress() {
		Phone phone = menu();
		phone.tap(430, 200);
		phone.frames(5);
		assertEquals(1.0, MC.menu.mb_sx, 0);
		assertEquals(PANEL, phone.screen.screen.getPixel(92, 42));
		assertTrue(shows(phone, Color.WHITE, 100, 55, 380, 139));
		phone.tap(430, 200);
		phone.frames(6);
		// Closing is done by the sixth frame: mb_sx is back to 0 and no panel-coloured pixel is
		// left in the box.
		assertEquals(0.0, MC.menu.mb_sx, 0);
		assertFalse(shows(phone, PANEL, 90, 40, 390, 150));
	}

	@Test
	public void rankingScrollsTheTopTenReadFromTheSaveFile() throws IOException {
		int[] top = {900, 800, 700, 600, 500, 400, 300, 200, 100, 50};
		// These ten ints are written before the Phone is built, so Save reads them when the game
		// starts.
		try (DataOutputStream out = new DataOutputStream(RuntimeEnvironment.getApplication()
				.openFileOutput("save02.dat", Context.MODE_PRIVATE))) {
			for (int score : top) out.writeInt(score);
		}
		Phone phone = menu();
		phone.tap(300, 260);
		phone.frames(5);
		assertTrue(MC.menu.menuData[2]);
		assertArrayEquals(top, Save.s.max);
		// Five frames in, the list is not yet inside the box; 20 frames later list_vy is -42 and
		// white text shows there.
		assertFalse(shows(phone, Color.WHITE, 100, 56, 380, 140));
		phone.frames(20);
		assertEquals(-42, MC.menu.list_vy);
		assertTrue(shows(phone, Color.WHITE, 100, 56, 380, 140));
	}

	@Test
	public void exitAsksAndQuitsOnlyOnTheQuitButton() {
		Phone phone = menu();
		phone.tap(400, 260);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The negative button leaves the activity running on canvasIndex 2; only the positive one
		// finishes it.
		phone.press(AlertDialog.BUTTON_NEGATIVE);
		phone.frames(1);
		assertFalse(phone.mid.isFinishing());
		assertEquals(2, MC.canvasIndex);
		phone.tap(400, 260);
		phone.press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(phone.mid.isFinishing());
	}

	@Test
	public void backKeyOnTheMenuAsksTheSameDialog() {
		Phone phone = menu();
		phone.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertFalse(phone.mid.isFinishing());
		assertEquals(2, MC.canvasIndex);
	}

	@Test
	public void pauseStopsTheMusicAndATapReturnsPlayingItOnlyIfItWasOn() {
		Phone phone = menu();
		phone.pause();
		phone.frames(1);
		assertEquals(25, MC.canvasIndex);
		// Pausing moves canvasIndex to 25 and stops the music. After resume, a tap brings back
		// canvasIndex 2, with music only if it was on before; muting with the icon first keeps it
		// off.
		assertFalse(phone.music());
		phone.resume();
		phone.tap(100, 100);
		assertEquals(2, MC.canvasIndex);
		assertTrue(phone.music());

		phone.tap(30, 30);
		phone.frames(1);
		phone.pause();
		phone.frames(1);
		phone.resume();
		phone.tap(100, 100);
		phone.frames(1);
		assertEquals(2, MC.canvasIndex);
		assertFalse(phone.music());
	}
}
