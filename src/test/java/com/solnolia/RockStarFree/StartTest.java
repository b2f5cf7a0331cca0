package com.solnolia.RockStarFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.junit.Test;

/** Job 1 (start), job 6 (exit), job 11 (save and restore), job 12 (back key) and tilt. */
public class StartTest extends GameTestBase {

	private void waitFor(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!done.call()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	@Test
	public void realLoopShowsLogoThenIntroWithMusicThenTouchOpensMainMenu() throws Exception {
		launch();
		assertEquals(480, view.getWidth());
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
}
