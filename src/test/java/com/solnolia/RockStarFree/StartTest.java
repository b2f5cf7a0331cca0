/*
 * Checks launch, exit, restore and the back key, mostly with the stepped loop. The first test
 * instead lets the real loop run while the surface at first gives no canvas. The tests read states
 * 1, 2 and 3 as logo, intro and main menu, 11 as a song and 13 as the tutorial's start.
 */
package com.solnolia.RockStarFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Test;

/** Start, exit, save and restore, the back key and tilt. */
public class StartTest extends GameTestBase {

	@Test
	public void realLoopShowsLogoThenIntroWithMusicThenTouchOpensMainMenu() throws Exception {
		// While the surface withholds its canvas, the loop must still count ticks, which shows as
		// mGameCount passing 2.
		surfaceLost = true;
		launch();
		// The configured 480dp-wide mdpi screen gives a view 480 pixels wide.
		assertEquals(480, view.getWidth());
		waitFor("ticks with no canvas", () -> (Integer) get("mGameCount") > 2);
		surfaceLost = false;
		waitFor("logo", () -> state() == 1 && wasDrawn((android.graphics.Bitmap) get("logo")));
		waitFor("intro settles", () -> state() == 2 && !(Boolean) get("intro_enable_ani"));
		assertTrue(((MediaPlayer) get("introMedia")).isPlaying());

		tap(175, 265); // the blinking "touch me" prompt
		assertEquals(3, state());
		assertFalse(((MediaPlayer) get("introMedia")).isPlaying());
		assertTrue(((MediaPlayer) get("jamesMedia")).isPlaying());

		set("mThreadDone", true);
		thread.join();
	}

	@Test
	public void withNoSaveFileTheFirstStartOpensTheTutorial() throws Exception {
		launchToMainMenu();
		assertEquals(3, state());
		tap(300, 60); // START
		assertEquals(13, state());
	}

	@Test
	public void exitFinishesAndTheNextLaunchRestoresTheSave() throws Exception {
		launchToMainMenu();
		tap(220, 150); // right arrow: Jamy
		tap(300, 115); // OPTION
		tap(285, 60); // vibration off for Jamy
		tap(200, 225); // MENU
		RSSaveGameData.mJamieLevel = 7;
		tap(300, 220); // EXIT
		assertTrue(activity.isFinishing());
		// The surface is torn down by hand, just as launch created it by hand, before the second
		// launch.
		view.surfaceDestroyed(holder); // the window goes with the activity

		// The static save fields are reset so that the values read next can only come from the
		// file.
		for (int i = 2; i >= 0; i--) {
			RSSaveGameData.clearPlayer(i);
		}
		launchStepped();
		// Slot 1 was the last player chosen before EXIT, so it is restored as the current player.
		assertEquals(1, get("curPlayer"));
		assertFalse(RSSaveGameData.mVibrate[1]);
		assertTrue(RSSaveGameData.mVibrate[0]);
		assertEquals(7, RSSaveGameData.mJamieLevel);
	}

	@Test
	public void backReturnsFromASongToTheMainMenuAndLeavesFromThere() throws Exception {
		launchToMainMenu();
		RSSaveGameData.mTutoral = false;
		tap(300, 60); // START: song select
		tap(330, 285); // START: play
		// 60 ticks let the song's music start before back is pressed.
		step(60);
		assertEquals(11, state());
		MediaPlayer song = (MediaPlayer) get("mediaPlayer");
		assertTrue(song.isPlaying());

		back();
		assertEquals(3, state());
		assertFalse((Boolean) get("mediaStart"));
		assertEquals(null, get("mediaPlayer"));
		assertFalse(activity.isFinishing());
		// On the main menu the back key is no longer consumed, so the activity finishes.
		back();
		assertTrue(activity.isFinishing());
	}
}
