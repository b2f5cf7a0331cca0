/*
 * Drives the tutorial, song select, play and result screens with the stepped loop, pressing keys
 * from the notes and chart the thread holds. The score rules are pinned by counts and totals: 10
 * for a perfect, 8 for great, 5 for good, 2 for bad and minus 5 for a miss. The level rises at
 * most once per song. getRank and setLevel are also called directly on chosen field values,
 * without playing.
 */
package com.solnolia.RockStarFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Tutorial, song select, play and result, and the rules they rest on. */
public class PlayTest extends GameTestBase {

	/** Main menu, START, then START on the easy list: the song plays (state 11). */
	private void startSong() throws Exception {
		launchToMainMenu();
		RSSaveGameData.mTutoral = false;
		tap(300, 60);
		tap(330, 285);
		assertEquals(11, state());
	}

	/** Steps a tutorial round, pressing each note's key on its hit frame. */
	private void tutorialRound(int state) throws Exception {
		for (int i = 0; i < 400 && state() == state; i++) {
			int count = (Integer) get("totural_count");
			// Everything is let go on every tick, so each tutorial press lasts a single tick.
			release();
			for (int[] note : notes()) {
				// A note is pressed when totural_count is two past its hit frame; for example, a
				// note with hit frame 50 is pressed while the count reads 52.
				if (note[0] == count - 2) {
					press(note[1]);
				}
			}
			step(1);
		}
	}

	@Test
	public void tutorialTeachesEachStepRepeatsAMissAndEndsInSongSelect() throws Exception {
		launchToMainMenu();
		tap(300, 60); // START with the tutorial on
		stepUntil(14, 300);
		assertTrue(ShadowToast.showedToast("Welcome to the tutorial!"));
		assertTrue(ShadowToast.showedToast("Notes fall from the top into the boxes below."));

		// 90 ticks with no input let the first note pass. The state stays 14 and the round starts
		// again.
		step(90); // the first note falls past its box untouched
		assertEquals(14, state());
		assertTrue(ShadowToast.showedToast("Missed! Try again."));
		assertFalse(ShadowToast.showedToast("Good!"));
		tutorialRound(14); // the note comes again and is hit
		assertTrue(ShadowToast.showedToast("Good!"));

		for (int s = 15; s <= 21; s++) {
			assertEquals(s, state());
			if (s == 21) { // the right-tilt hint is centred on the screen
				Bitmap hint = bitmap("toturalAccelImg", 1);
				// The hint gets up to 10 ticks to appear, then must sit centred at (240 - w/2, 160
				// - h/2) on the 480 by 320 screen.
				for (int i = 0; i < 10 && !wasDrawn(hint); i++) {
					step(1);
				}
				assertTrue(wasDrawn(hint, 240 - hint.getWidth() / 2, 160 - hint.getHeight() / 2));
			}
			tutorialRound(s);
		}
		assertTrue(ShadowToast.showedToast("UP notes are played by tilting the phone."));
		stepUntil(8, 200);
		assertTrue(ShadowToast.showedToast("Tutorial over. Let's rock!"));
		assertEquals(8, state());
		// Finishing the tutorial clears the flag, so later STARTs go straight to the song list.
		assertFalse(RSSaveGameData.mTutoral);
	}

	@Test
	public void songSelectReopensTheLastSongCyclesWithPreviewAndShowsTheResults() throws Exception {
		launchToMainMenu();
		RSSaveGameData.mTutoral = false;
		RSSaveGameData.mLastMusic[0] = 1;
		// Stores an earlier result for player 0, song 1: rank 9, score 512 and combo 40. The four
		// counts after that are 30, 5, 3 and 2; the third is drawn as the good count.
		RSSaveGameData.setPlaySongEnd(0, 1, 9, 512, 40, 30, 5, 3, 2);
		tap(300, 60); // START
		assertEquals(8, state());
		assertEquals(1, get("currentEasySongListIndex"));
		MediaPlayer preview = (MediaPlayer) get("mediaPlayer");
		assertTrue(preview.isPlaying() && preview.isLooping());

		step(1);
		// Score digits are drawn 13 px apart from x 352: 5, 1 and 2.
		assertTrue(wasDrawn(bitmap("songInfoNum", 5), 352, 80)); // score 512
		assertTrue(wasDrawn(bitmap("songInfoNum", 1), 365, 80));
		assertTrue(wasDrawn(bitmap("songInfoNum", 2), 378, 80));
		assertTrue(wasDrawn(bitmap("songInfoNum", 3), 378, 160)); // good
		// songRank index 1 is drawn for rank 9. A rank of 10 uses index 0, and an unplayed or
		// failed song uses index 5.
		assertTrue(wasDrawn(bitmap("songRank", 1), 374, 220)); // rank 9: B

		tap(445, 130); // right: song 1 wraps to 0
		assertEquals(0, get("currentEasySongListIndex"));
		assertEquals(0, RSSaveGameData.mLastMusic[0]);
		assertTrue(((MediaPlayer) get("mediaPlayer")).isPlaying());
		step(1);
		assertTrue(wasDrawn(bitmap("songRank", 5), 374, 220)); // unplayed
		tap(215, 130); // left: 0 wraps to 1
		assertEquals(1, get("currentEasySongListIndex"));

		int easyX = (Integer) get("songSelectBtn0_x") + 10, easyY = (Integer) get("songSelectBtn0_y") + 10;
		touch(MotionEvent.ACTION_DOWN, easyX, easyY); // the easy tab: song 0
		preview = (MediaPlayer) get("mediaPlayer");
		// A small slide on the tab must not restart the preview: the same player object is still
		// playing.
		touch(MotionEvent.ACTION_MOVE, easyX + 2, easyY); // the finger slides a little
		assertTrue(preview == get("mediaPlayer") && preview.isPlaying());

		tap(100, 230); // MENU
		assertEquals(3, state());
		// Going back to the menu drops the preview player.
		assertNull(get("mediaPlayer"));
	}

	@Test
	public void perfectPlayIsRankedTenStoredDrawnWithAAndRaisesTheLevel() throws Exception {
		startSong();
		// With no offsets, every note is pressed on its hit frame, giving 71 perfects at 10 each.
		playSong(2000);
		assertEquals(71, get("judgePerfectCount"));
		assertEquals(710, get("totalScore"));

		playFor(TRACK_MS); // the track ends
		// Two ticks after the track ends bring the game to the result state, 12.
		step(2);
		assertEquals(12, state());
		assertEquals(10, get("judgeRank"));
		assertEquals(10, RSSaveGameData.mJeimsSongRank[0]);
		assertEquals(710, RSSaveGameData.mJeimsSongScore[0]);
		assertEquals(71, RSSaveGameData.mJeimsSongCombo[0]);
		assertEquals(2, RSSaveGameData.mJeimsLevel);
		assertTrue(wasDrawn(bitmap("songRank", 0), 392, 64));
		// Result score digits are drawn 13 px apart from x 380: 7, 1 and 0.
		assertTrue(wasDrawn(bitmap("songInfoNum", 7), 380, 118)); // score 710
		assertTrue(wasDrawn(bitmap("songInfoNum", 1), 393, 118));
		assertTrue(wasDrawn(bitmap("songInfoNum", 0), 406, 118));
		assertTrue(wasDrawn(bitmap("james_result", 0)));
		assertTrue(((MediaPlayer) get("aMedia")).isPlaying());
		// aMedia plays after a passed song; the failed test expects fMedia instead.
		assertFalse(((MediaPlayer) get("fMedia")).isPlaying());
	}

	@Test
	public void withSoundOffTheSongStillEndsInTheResult() throws Exception {
		startSong();
		RSSaveGameData.mSoundVal[0] = false; // read when the music is due
		playSong(2000);
		playFor(TRACK_MS); // the track ends
		step(2);
		assertEquals(12, state());
		assertEquals(10, RSSaveGameData.mJeimsSongRank[0]);
	}

	@Test
	public void scoreBelowMinusFiftyFailsTheSongWithRankZeroAndASadResult() throws Exception {
		startSong();
		RSSaveGameData.mJeimsSongRank[0] = 9;
		int misses = 0;
		while (state() == 11 && misses < 20) {
			step(1);
			// Each miss costs 5, so the number of misses is the negated score divided by 5. The
			// eleventh miss, at -55, is the first total below -50 and ends the song.
			misses = -(Integer) get("totalScore") / 5;
		}
		assertEquals(11, misses); // -55
		assertEquals(12, state());
		assertNull(get("mediaPlayer"));
		assertEquals(0, RSSaveGameData.mJeimsSongRank[0]);

		step(1);
		assertTrue(wasDrawn(bitmap("james_result", 1)));
		assertTrue(wasDrawn(bitmap("songRank", 5)));
		assertTrue(((MediaPlayer) get("fMedia")).isPlaying());
		((MediaPlayer) get("fMedia")).pause();
		step(3);
		assertFalse(((MediaPlayer) get("fMedia")).isPlaying()); // the jingle plays once
		tap(240, 290); // MENU
		assertEquals(3, state());
	}

	@Test
	public void judgementWindowsScoreByFramesOffAndAMissCostsFiveAndTheCombo() throws Exception {
		startSong();
		// The first eight notes pressed 0, +1, -1, +2, -2, +3, -3 and +4 frames from their hit frame;
		// 355 ticks take in the eighth note's miss and not yet the ninth note.
		playSong(355, 0, 1, -1, 2, -2, 3, -3, 4);
		assertEquals(1, get("judgePerfectCount"));
		assertEquals(2, get("judgeGreatCount"));
		assertEquals(2, get("judgeGoodCount"));
		assertEquals(2, get("judgeBadCount"));
		// Offsets of ±1 are great (8), ±2 good (5), ±3 bad (2), and +4 is a miss: 10 + 16 + 10 + 4
		// - 5 = 35.
		assertEquals(10 + 2 * 8 + 2 * 5 + 2 * 2 - 5, get("totalScore"));
		// The miss on the eighth note ends the combo after seven hits.
		assertEquals(7, get("judgeMaxCombo"));
	}

	@Test
	public void lanesAndKeysInFourAndSixButtonModesWithTiltForTheUpKeys() throws Exception {
		startSong();
		boolean[] touched = (boolean[]) get("arrowNoteBtn_Touch");
		for (int key = 1; key <= 4; key++) {
			release();
			press(key);
			assertTrue(touched[key - 1]);
		}
		tilt(-3f);
		// In four-button mode a left tilt sets slot 4 and a right tilt sets slot 5, never both at
		// once.
		assertTrue(touched[4] && !touched[5]);
		tilt(3f);
		assertTrue(!touched[4] && touched[5]);
		release();
		step(40);
		assertEquals(1, notes().get(0)[1]);
		// The note's x is 124 + 9 = 133 for a key-1 note.
		assertEquals(124 + 9, notes().get(0)[2]); // key 1 falls in lane 0

		// Back leaves the song for the main menu, where START and START again open a new song, now
		// with six buttons.
		back();
		RSSaveGameData.mSixBtn[0] = true;
		tap(300, 60);
		tap(330, 285);
		touched = (boolean[]) get("arrowNoteBtn_Touch");
		for (int key = 1; key <= 6; key++) {
			release();
			press(key);
			assertTrue(touched[key - 1]);
		}
		release();
		tilt(-3f);
		// With six buttons, the tilts set slots 6 and 7 while the touches use slots 4 and 5.
		assertTrue(touched[6] && !touched[4]);
		tilt(3f);
		assertTrue(touched[7] && !touched[5]);
		int[] lane = (int[]) get("noteTargetPosition");
		// Expected x by key: keys 1 to 6 take lanes 0 to 5, key 7 shares lane 0 and key 8 shares
		// lane 5; index 0 is unused.
		int[] expected = { 0, lane[0], lane[1], lane[2], lane[3], lane[4], lane[5], lane[0], lane[5] };
		boolean[] seen = new boolean[9];
		for (int i = 0; i < 200; i++) {
			step(1);
			for (int[] note : notes()) {
				assertEquals("key " + note[1], expected[note[1]], note[2]);
				seen[note[1]] = true;
			}
		}
		assertTrue(seen[5] && seen[6] && seen[8]);
	}

	@Test
	public void rankMergesComboAndScoreRanksUpToTen() throws Exception {
		launchStepped();
		set("hitFrame", new short[100]);
		// Each row is combo, score and expected rank. For example, 85 with 550 gives 8, and 55
		// with 950 gives 7, so the weaker of the two decides the rank.
		int[][] cases = { // max combo, score, rank
				{ 100, 1000, 10 }, { 85, 850, 10 }, { 85, 750, 9 }, { 85, 550, 8 }, { 55, 950, 7 }, { 75, 750, 9 },
				{ 0, 500, 0 } };
		for (int[] c : cases) {
			set("judgeMaxCombo", c[0]);
			set("totalScore", c[1]);
			assertEquals(c[0] + "/" + c[1], c[2], call("getRank"));
		}
	}

	@Test
	public void levelRisesOncePerSongForRankEightOrMoreAndStopsAtFifteen() throws Exception {
		launchStepped();
		RSSaveGameData.mJeimsLevel = 14;
		set("curMusicNum", 0);
		// From level 14, the rank-8 result raises the level to 15. The second call, for the same
		// curMusicNum, adds nothing.
		call("setLevel", 8);
		call("setLevel", 10); // same song again
		assertEquals(15, RSSaveGameData.mJeimsLevel);
		set("curMusicNum", 1);
		call("setLevel", 9);
		assertEquals(15, RSSaveGameData.mJeimsLevel); // cap

		set("curPlayer", 2);
		// For player 2, song 1 is marked in mTommyisLevelup by the rank-7 result. The later 10
		// finds the song marked and leaves the level at 1.
		call("setLevel", 7); // a weak first result uses up the song
		call("setLevel", 10);
		assertEquals(1, RSSaveGameData.mTommyLevel);
		assertTrue(RSSaveGameData.mTommyisLevelup[1]);
	}
}
