/*
 * Plays the game on a Phone and judges play by static state fields, sounds and the saved scores.
 * play() brings each test to canvasIndex 20 with JM.start cleared. strike() then creates a figure
 * in a lane and taps a pose button, and wanted() gives the figure type the current level asks for.
 * The asserts read state right after each step, so they depend on how many frames ran before them.
 */
package com.game.mjcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/** Starts a new game from the menu and waits until the start banner is gone. */
	private Phone play() {
		Phone phone = new Phone();
		phone.frames(3);
		phone.tap(330, 200);
		// Waits at most 200 frames (10 s of the phone's time at 50 ms each) for canvasIndex 20
		// with the banner flag cleared; if that never comes, the loop just stops and the test's
		// own asserts fail.
		for (int i = 0; i < 200 && (MC.canvasIndex != 20 || JM.start); i++) phone.frames(1);
		return phone;
	}

	/** A figure of the type rises into the hit window at x while the player holds that pose. */
	private void strike(Phone phone, int type, int x) {
		phone.mc.nm.create(type, x, 113);
		// The button's x follows the type: type 1 taps x 330, type 2 taps x 390, and type 3 taps x
		// 450, all at y 300.
		phone.tap(330 + 60 * (type - 1), 300);
		phone.frames(3);
	}

	private int wanted(Phone phone) {
		// Reads the level's entry at NPCManager.level_id and adds 1, so an entry of 0 asks for
		// type 1.
		return phone.mc.level.level_fi[NPCManager.level_id] + 1;
	}

	private boolean played(int sound) {
		return shadowOf(SoundTools.st.sp).wasResourcePlayed(sound);
	}

	private int figures(Phone phone) {
		int n = 0;
		// Slots in npcs may be null, so the non-null entries are counted rather than the array
		// length.
		for (NPC npc : phone.mc.nm.npcs) if (npc != null) n++;
		return n;
	}

	@Test
	public void newGameSendsTheRunnerAcrossThenStartsPlayWithTheBannerAndFiguresRise() {
		Phone phone = new Phone();
		phone.frames(3);
		phone.tap(330, 200);
		phone.frames(10);
		assertEquals(2, MC.canvasIndex);
		assertEquals(63, MC.menu.loding_x);
		for (int i = 0; i < 100 && MC.canvasIndex != 20; i++) phone.frames(1);
		assertEquals(20, MC.canvasIndex);
		assertTrue(JM.start);
		phone.frames(5);
		assertEquals(1.0, phone.mc.jm.start_sx, 0);
		assertEquals(0, figures(phone));
		for (int i = 0; i < 100 && JM.start; i++) phone.frames(1);
		phone.frames(30);
		assertEquals(1, figures(phone));
	}

	@Test
	public void aDragOfMoreThan50PxMovesOneLaneButNotPastTheOuterLanes() {
		Phone phone = play();
		Player p = phone.mc.p;
		phone.drag(240, 150, 320, 150);
		phone.frames(3);
		assertEquals(240, p.x, 0);
		phone.frames(1);
		assertEquals(360, p.x, 0);
		phone.drag(240, 150, 320, 150);
		phone.frames(4);
		assertEquals(360, p.x, 0);
		// A drag of exactly 50 px leaves the lane alone; the next one, 51 px from 300 to 249,
		// moves back to 240.
		phone.drag(300, 150, 250, 150);
		phone.frames(4);
		assertEquals(360, p.x, 0);
		phone.drag(300, 150, 249, 150);
		phone.frames(4);
		assertEquals(240, p.x, 0);
	}

	@Test
	public void theMatchingPoseOnThePlayersLaneScores() {
		Phone phone = play();
		double time = JM.time_sx;
		strike(phone, wanted(phone), 240);
		// A wanted hit adds 100, plays soundcanmal and raises time_sx. It also sets canvasIndex
		// 50, which holds for the next 20 frames and returns to 20 on the 21st.
		assertEquals(100, JM.game_score);
		assertTrue(played(R.drawable.soundcanmal));
		assertNotNull(phone.mc.tm.tx[0]);
		assertTrue(JM.time_sx > time);
		assertEquals(50, MC.canvasIndex);
		phone.frames(20);
		assertEquals(50, MC.canvasIndex);
		phone.frames(1);
		assertEquals(20, MC.canvasIndex);
		phone.frames(8);
		assertEquals(40, phone.mc.level.dz_x);
		phone.frames(12);

		// The player stays at x 240, so a figure at 120 earns nothing even with pose 1.
		strike(phone, 1, 120);
		assertEquals(100, JM.game_score);
		phone.frames(7);
		assertEquals(3, phone.mc.p.fi);
		phone.frames(1);
		assertEquals(0, phone.mc.p.fi);
		phone.frames(4);

		time = JM.time_sx;
		// wanted % 3 + 1 picks a type other than the wanted one (1 gives 2, 2 gives 3, 3 gives 1).
		// On the player's lane it still adds 20, keeps canvasIndex at 20 and plays soundup.
		strike(phone, wanted(phone) % 3 + 1, 240);
		assertEquals(120, JM.game_score);
		assertEquals(20, MC.canvasIndex);
		assertTrue(played(R.drawable.soundup));
		assertTrue(JM.time_sx > time);
	}

	@Test
	public void anotherPoseOnThePlayersLaneKnocksThePlayerDown() {
		Phone phone = play();
		phone.mc.nm.create(1, 240, 95);
		phone.frames(2);
		assertTrue(phone.mc.p.dao);
		phone.tap(330, 300);
		phone.frames(1);
		assertEquals(6, phone.mc.p.fi);
		assertFalse(phone.mc.jm.dzData[0]);
		assertTrue(played(R.drawable.sounddao));
	}

	@Test
	public void theLevelsLastWantedHitBringsLevelUpTimeIntoScoreAndTheNextLevel() {
		Phone phone = play();
		for (int hit = 0; hit < 3; hit++) {
			strike(phone, wanted(phone), 240);
			phone.frames(hit < 2 ? 33 : 22);
		}
		assertTrue(JM.nextLevel);
		assertEquals(2, JM.game_level);
		phone.frames(10);
		assertTrue(JM.game_score > 300);
		for (int i = 0; i < 300 && JM.nextLevel; i++) phone.frames(1);
		assertTrue(JM.start);
		for (int i = 0; i < 100 && JM.start; i++) phone.frames(1);
		assertEquals(1.0, JM.time_sx, 0);
		assertEquals(0, NPCManager.level_id);
		assertEquals(5, phone.mc.level.level_num[JM.game_level]);
	}

	@Test
	public void anEmptyTimeBarEndsTheGameAndSavesTheScore() throws IOException {
		Phone phone = play();
		strike(phone, wanted(phone) % 3 + 1, 240);
		JM.time_sx = 0.01;
		phone.frames(5);
		assertTrue(phone.mc.jm.gameOver);
		for (int i = 0; i < 100 && MC.canvasIndex != 2; i++) phone.frames(1);
		assertEquals(2, MC.canvasIndex);
		assertEquals(20, Save.s.max[0]);
		try (DataInputStream in = new DataInputStream(phone.mid.openFileInput("save02.dat"))) {
			assertEquals(20, in.readInt());
		}
	}

	@Test
	public void backKeyInPlayRecordsTheScoreAndReturnsToTheMenu() {
		Phone phone = play();
		strike(phone, wanted(phone) % 3 + 1, 240);
		phone.back();
		assertEquals(2, MC.canvasIndex);
		assertEquals(20, Save.s.max[0]);
		phone.frames(1);
		assertEquals(0, MC.menu.Index);
		assertFalse(phone.mid.isFinishing());
	}
}
