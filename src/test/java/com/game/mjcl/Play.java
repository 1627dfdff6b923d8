/*
 * Each script line is split on whitespace, and its first word picks a Phone call. state() is
 * printed after every known command, and "finishing" is printed once, the first time the activity
 * starts to finish.
 */
package com.game.mjcl;

import android.content.DialogInterface;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the game on the phone and runs the commands of the file named by -Dplay, one a
 * line (wait N, tap X Y, drag X1 Y1 X2 Y2, back, pause, resume, ok, cancel, shot FILE), printing the
 * game's state after each. Run with: mvn -q test -Dtest=Play -Dplay=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		Phone phone = new Phone();
		boolean finishing = false;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
			// A blank line gives an empty first word and, like any unknown word, is skipped
			// without printing; a command missing its numbers throws and ends the run.
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "wait": phone.frames(Integer.parseInt(w[1])); break;
			case "tap": phone.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "drag": phone.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]),
					Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
			case "back": phone.back(); break;
			case "pause": phone.pause(); break;
			case "resume": phone.resume(); break;
			case "ok": phone.press(DialogInterface.BUTTON_POSITIVE); break;
			case "cancel": phone.press(DialogInterface.BUTTON_NEGATIVE); break;
			case "shot": phone.shot(w[1]); break;
			default: continue;
			}
			System.out.println(phone.state());
			if (!finishing && phone.mid.isFinishing()) {
				finishing = true;
				System.out.println("finishing");
			}
		}
	}
}
