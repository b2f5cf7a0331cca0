/*
 * Drives the real, free-running game loop from launch to the main menu and writes one captured
 * frame each for the logo, intro and main menu screens. Every frame the loop posts through the
 * base class's surface calls posted, which keeps a copy of it. save waits for a state and its
 * image, then for a fresh frame, before writing the file.
 */
package com.solnolia.RockStarFree;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as a player would, under Robolectric: RockStarGame from the launcher, a drawing
 * surface for its view, and the real game loop through logo, intro and main menu. What the screen
 * shows at each is written to target/screen-1-logo.png, screen-2-intro.png, screen-3-mainmenu.png.
 * Run with: mvn -B test -Dtest=GameLauncher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameLauncher extends GameTestBase {
	/**
	 * Written by the loop thread and cleared by the test thread, hence volatile.
	 */
	private volatile Bitmap shown;

	@Override
	protected void posted() {
		// A copy is taken because the loop keeps drawing into screen; without it, the PNG could
		// mix two frames.
		shown = screen.copy(Bitmap.Config.ARGB_8888, false);
	}

	@Test
	public void play() throws Exception {
		launch();
		save("screen-1-logo.png", 1, "logo");
		save("screen-2-intro.png", 2, "intro_touchme");
		tap(175, 265); // the player touches the prompt
		save("screen-3-mainmenu.png", 3, "mainMenuBGBmp");
		set("mThreadDone", true);
		thread.join();
	}

	/** Waits until the state's screen shows the named image, then writes the next frame. */
	private void save(String file, int state, String image) throws Exception {
		Bitmap wanted = (Bitmap) get(image);
		waitFor(image + " on the screen", () -> state() == state && wasDrawn(wanted));
		// Clearing and waiting for the image again skips a frame that may have been only partly
		// drawn when the condition first held. The null-and-wait pair below then takes the next
		// frame posted after that.
		drawn.clear();
		while (!wasDrawn(wanted)) {
			Thread.sleep(10);
		}
		shown = null;
		while (shown == null) {
			Thread.sleep(10);
		}
		// Checked again so that a state change between the wait and the capture fails the test
		// instead of saving the wrong screen.
		assertEquals(state, state());
		try (FileOutputStream out = new FileOutputStream("target/" + file)) {
			shown.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
