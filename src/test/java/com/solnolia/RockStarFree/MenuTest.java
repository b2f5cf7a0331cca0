/*
 * Checks the main menu's character arrows and the two option pages by tapping fixed screen points,
 * then reading RSSaveGameData and the thread's fields. Slots are indexed 0 to 2, and each option
 * array holds one value per slot, so the tests check that a change lands only in the current
 * character's entry. The last test follows each route to the full version and checks the view
 * intent the activity started.
 */
package com.solnolia.RockStarFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Character choice, the two option pages and the full-version links. */
public class MenuTest extends GameTestBase {
	private static final String STORE = "market://details?id=com.solnolia.RockStarGame";

	@Test
	public void arrowsCycleCharactersPlayTheirClipAndDrawTheirLevelSprite() throws Exception {
		launchToMainMenu();
		tap(30, 150); // left from James wraps to Tomy
		assertEquals(2, get("curPlayer"));
		assertTrue(((MediaPlayer) get("tomyMedia")).isPlaying());
		// The level is set after the character is chosen. The next rendered frame then shows the
		// sprite set that level picks: tomy_lv2 at level 7 and jamy_lv3 at level 12.
		RSSaveGameData.mTommyLevel = 7;
		step(1);
		assertTrue(wasDrawn(bitmap("tomy_lv2", (Integer) get("ani_idx"))));

		tap(220, 150); // right from Tomy wraps to James
		// The second right tap moves on from slot 0 to slot 1, which plays jamyMedia.
		tap(220, 150);
		assertEquals(1, get("curPlayer"));
		assertTrue(((MediaPlayer) get("jamyMedia")).isPlaying());
		RSSaveGameData.mJamieLevel = 12;
		step(1);
		assertTrue(wasDrawn(bitmap("jamy_lv3", (Integer) get("ani_idx"))));
	}

	@Test
	public void optionPageOneSwitchesAreStoredForTheCurrentCharacter() throws Exception {
		launchToMainMenu();
		tap(220, 150); // Jamy
		tap(300, 115); // OPTION
		assertEquals(4, state());
		tap(285, 60); // vibration off
		tap(285, 95); // sound off
		tap(250, 130); // six buttons on
		assertFalse(RSSaveGameData.mVibrate[1]);
		assertFalse(RSSaveGameData.mSoundVal[1]);
		assertTrue(RSSaveGameData.mSixBtn[1]);
		// Slot 0 keeps its first-run values: vibration and sound on, six buttons off.
		assertTrue(RSSaveGameData.mVibrate[0] && RSSaveGameData.mSoundVal[0] && !RSSaveGameData.mSixBtn[0]);

		tap(380, 110); // arrow: page 2
		assertEquals(5, state());
		tap(30, 110); // arrow: back to page 1
		assertEquals(4, state());
		tap(200, 225); // MENU
		assertEquals(3, state());
	}

	@Test
	public void resetDialogOkClearsThatCharacterAndCancelKeepsIt() throws Exception {
		launchToMainMenu();
		tap(300, 115); // OPTION
		RSSaveGameData.mTutoral = false;
		RSSaveGameData.mJamieLevel = 9;
		RSSaveGameData.mTommyLevel = 5;

		tap(320, 170); // reset Jamy
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs whatever the dialog button posted before the fields are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(9, RSSaveGameData.mJamieLevel);
		// Cancel leaves both the level and the tutorial flag. OK on the other slot below resets
		// only that slot, makes it the last player and turns the tutorial back on.
		assertFalse(RSSaveGameData.mTutoral);

		tap(100, 170); // reset Tomy
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, RSSaveGameData.mTommyLevel);
		assertEquals(2, RSSaveGameData.mLastPlayer);
		assertTrue(RSSaveGameData.mTutoral);
		assertEquals(9, RSSaveGameData.mJamieLevel);
	}

	@Test
	public void optionPageTwoCyclesWrapAreStoredAndPreviewed() throws Exception {
		launchToMainMenu();
		tap(300, 115); // OPTION
		tap(380, 110); // page 2
		tap(75, 150); // note shape left: 0 wraps to 2
		assertEquals(2, RSSaveGameData.mBtnNum[0]);
		tap(137, 150); // right: 2 wraps to 0
		assertEquals(0, RSSaveGameData.mBtnNum[0]);
		tap(249, 150); // background right
		tap(249, 150);
		// Each option cycles through 0 to 2 in both directions. For the speaker, left from 0 gives
		// 2, then two right taps give 0 and then 1.
		assertEquals(2, RSSaveGameData.mBackGroundNum[0]);
		tap(249, 150);
		assertEquals(0, RSSaveGameData.mBackGroundNum[0]);
		tap(289, 150); // speaker left: 0 wraps to 2
		assertEquals(2, RSSaveGameData.mSpeakerNum[0]);
		tap(352, 150);
		tap(352, 150);
		assertEquals(1, RSSaveGameData.mSpeakerNum[0]);

		tap(75, 150); // James's note shape: 2
		step(1);
		assertTrue(wasDrawn(bitmap("option_note", 2)));
		// The background and speaker previews are checked at fixed points, 190,80 and 296,80.
		assertTrue(wasDrawn(bitmap("option_bg", 0), 190, 80));
		assertTrue(wasDrawn(bitmap("option_sp", 1), 296, 80));
		tap(200, 225); // MENU
		assertEquals(3, state());

		tap(220, 150); // Jamy, whose choices are all 0
		tap(300, 115);
		tap(380, 110);
		tap(137, 150); // note shape right: 0 to 1
		assertEquals(1, RSSaveGameData.mBtnNum[1]);
		// Slot 1 changes while slot 0 keeps the 2 set earlier.
		assertEquals(2, RSSaveGameData.mBtnNum[0]);
	}

	@Test
	public void helpAndTheLockedListsOpenTheFullVersionInTheStore() throws Exception {
		launchToMainMenu();
		tap(300, 170); // HELP
		assertStore();
		assertEquals(3, state());

		// With the tutorial off, START opens the song list (state 8) instead of the tutorial.
		RSSaveGameData.mTutoral = false;
		tap(300, 60); // START: easy list
		// Only a down event is sent for each locked tab, and the state stays 8 after both.
		touch(android.view.MotionEvent.ACTION_DOWN, 100, 120); // MEDIUM
		assertStore();
		touch(android.view.MotionEvent.ACTION_DOWN, 100, 175); // EXPERT
		assertStore();
		assertEquals(8, state());

		// A last song of 5 makes START open state 9, and a last song of 10 opens state 10, so
		// START picks the list from the saved song number.
		for (int last : new int[] { 5, 10 }) { // a save that last played a medium, then an expert song
			tap(100, 230); // MENU
			RSSaveGameData.mLastMusic[0] = last;
			tap(300, 60); // START opens that list
			assertEquals(last == 5 ? 9 : 10, state());
			tap(330, 285); // START on it
			assertStore();
			assertEquals(last == 5 ? 9 : 10, state());
		}
	}

	private void assertStore() {
		// getNextStartedActivity takes the oldest unchecked intent off the queue, so each
		// assertStore call checks exactly one start.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE, intent.getDataString());
	}
}
