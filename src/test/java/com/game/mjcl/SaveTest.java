/*
 * Checks Save's top-ten list and its file save02.dat directly, without a Phone; @Before gives
 * MC.context the application so Save can open files.
 */
package com.game.mjcl;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	@Before
	public void context() {
		MC.context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void keepsTheTenHighestFirstAndDropsAScoreBelowTheTenth() {
		Save save = new Save();
		for (int score : new int[] {30, 110, 70, 10, 90, 50, 100, 20, 80, 60}) save.sortScore(score);
		assertArrayEquals(new int[] {110, 100, 90, 80, 70, 60, 50, 30, 20, 10}, save.max);
		// 5 is below the tenth score and is dropped; 40 enters eighth and pushes 10 out, and a
		// fresh Save reads the same list back from the file.
		save.sortScore(5);
		save.sortScore(40);
		assertArrayEquals(new int[] {110, 100, 90, 80, 70, 60, 50, 40, 30, 20}, new Save().max);
	}

	@Test
	public void aShortFileIsReadAsZerosAfterWhatItHolds() throws IOException {
		try (DataOutputStream out = new DataOutputStream(MC.context.openFileOutput("save02.dat",
				Context.MODE_PRIVATE))) {
			out.writeInt(300);
			out.writeInt(200);
			out.writeInt(100);
		}
		assertArrayEquals(new int[] {300, 200, 100, 0, 0, 0, 0, 0, 0, 0}, new Save().max);
	}
}
