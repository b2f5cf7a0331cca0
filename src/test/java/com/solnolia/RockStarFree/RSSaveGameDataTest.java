/*
 * Checks RSSaveGameData's round trip through the app's private gamesave.dat, using its static
 * fields. firstRun puts every slot back to first-run values the way the activity does, so each
 * test starts from the same state in any order. loadGameData is expected to return false when
 * there is no file and true when a file is read, even a short one.
 */
package com.solnolia.RockStarFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RSSaveGameDataTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static void firstRun() {
		// Cleared from 2 down to 0, the same order RockStarGame uses.
		for (int i = 2; i >= 0; i--) {
			RSSaveGameData.clearPlayer(i);
		}
	}

	@Test
	public void saveThenLoadRestoresEveryKindOfField() {
		firstRun();
		assertFalse(RSSaveGameData.loadGameData(context)); // no save file yet

		RSSaveGameData.mTutoral = false;
		RSSaveGameData.mSixBtn[1] = true;
		RSSaveGameData.mSoundVal[2] = false;
		RSSaveGameData.mSpeakerNum[2] = 2;
		RSSaveGameData.mJamieLevel = 9;
		RSSaveGameData.setPlaySongEnd(2, 1, 8, 700, 60, 50, 10, 0, 0);
		RSSaveGameData.mJeimsisLevelup[1] = true;
		RSSaveGameData.mLastPlayer = 2;
		RSSaveGameData.mLastMusic[2] = 1;
		RSSaveGameData.saveGameData(context);
		// The length is set by the layout of the saved fields, so any change to what is saved
		// changes this 1391.
		assertEquals(1391, context.getFileStreamPath("gamesave.dat").length());

		firstRun();
		assertTrue(RSSaveGameData.loadGameData(context));
		assertFalse(RSSaveGameData.mTutoral);
		assertTrue(RSSaveGameData.mSixBtn[1]);
		assertFalse(RSSaveGameData.mSoundVal[2]);
		assertEquals(2, RSSaveGameData.mSpeakerNum[2]);
		assertEquals(9, RSSaveGameData.mJamieLevel);
		assertEquals(8, RSSaveGameData.mTommySongRank[1]);
		assertEquals(700, RSSaveGameData.mTommySongScore[1]);
		assertEquals(60, RSSaveGameData.mTommySongCombo[1]);
		assertTrue(RSSaveGameData.mJeimsisLevelup[1]);
		assertEquals(2, RSSaveGameData.mLastPlayer);
		assertEquals(1, RSSaveGameData.mLastMusic[2]);
	}

	@Test
	public void aWriteThatFailsPartWayKeepsTheGoodSaveAndSaysSo() throws Exception {
		firstRun();
		RSSaveGameData.mJamieLevel = 9;
		assertTrue(RSSaveGameData.saveGameData(context));
		// storage full: the new save's bytes go to a device that takes none
		Files.createSymbolicLink(context.getFileStreamPath("gamesave.dat.tmp").toPath(), Paths.get("/dev/full"));
		RSSaveGameData.mJamieLevel = 10;
		assertFalse(RSSaveGameData.saveGameData(context));

		firstRun();
		assertTrue(RSSaveGameData.loadGameData(context));
		// The level from the first, complete save is what loads.
		assertEquals(9, RSSaveGameData.mJamieLevel);
	}

	@Test
	public void shortFileReplacesWhatItHoldsAndKeepsTheRest() throws Exception {
		firstRun();
		RSSaveGameData.mTutoral = false;
		RSSaveGameData.mBtnNum[0] = 2;
		RSSaveGameData.mLastPlayer = 1;
		RSSaveGameData.saveGameData(context);
		byte[] full = Files.readAllBytes(context.getFileStreamPath("gamesave.dat").toPath());
		try (FileOutputStream out = context.openFileOutput("gamesave.dat", Context.MODE_PRIVATE)) {
			out.write(full, 0, 14); // ten booleans and the first int
		}

		firstRun();
		RSSaveGameData.mBtnNum[1] = 1;
		assertTrue(RSSaveGameData.loadGameData(context));
		assertFalse(RSSaveGameData.mTutoral);
		assertEquals(2, RSSaveGameData.mBtnNum[0]);
		assertEquals(1, RSSaveGameData.mBtnNum[1]); // not in the file: kept
		// mLastPlayer was saved as 1 but lies past byte 14, so the first-run 0 remains.
		assertEquals(0, RSSaveGameData.mLastPlayer);
	}
}
