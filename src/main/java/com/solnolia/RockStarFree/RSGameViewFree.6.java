package com.solnolia.RockStarFree;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class RSGameViewFree extends SurfaceView implements
		SurfaceHolder.Callback {
	private class RSNote {
		public int mX;
		public float mY;
		public int mHitFrame;
		public int mHitKey;
		public float mSpeed;

		RSNote() {
		}
	}

	private Context mContext = null;

	public class RSGameThread extends Thread {
		private int mCenterX;
		
		private int mGameState;		
		
		private int mainMenuCount;
		private MediaPlayer mediaPlayer;
		private MediaPlayer introMedia;
		private boolean mainMenuBtn0_Touch;

		private int curPlayer;
		private int currentEasySongListIndex;
		private int currentMediumSongListIndex;
		private int currentExpertSongListIndex;

		private Bitmap[] songInfoNum;
		private int curMusicNum;
		private int songBackRotateIdx;
		private boolean curSixBtnMode;
		private boolean songSelectBtn0_Touch;
		private boolean songSelectBtn1_Touch;
		private boolean songSelectBtn2_Touch;
		
		private boolean [] arrowNoteBtn_Touch;
				
		private int totalScore;
		
		private int judgeMaxCombo;
		private boolean mediaStart;		

		private short[] hitFrame;

		public Context mContext;
		private MediaPlayer tomyMedia;
		private MediaPlayer jamyMedia;
		private MediaPlayer jamesMedia;
		private MediaPlayer aMedia;
		private MediaPlayer fMedia;
		
		/**
		 * Tilt on the y axis acts as two extra buttons. A reading between 1.5 and 6 in either
		 * direction presses one, and the dead zone near 0 or a reading past 6 releases it.
		 */
		public void onSensorChanged(float x, float y, float z) {
			if (mGameState == 11) {
				if (y > -6.0f && y < -1.5f) {
					// In state 11 six-button mode uses slots 6 and 7 instead of 4 and 5, so
					// arrowNoteBtn_Touch needs at least 8 entries there.
					if( !curSixBtnMode )
					{
						arrowNoteBtn_Touch[4] = true;
					}
					else
					{
						arrowNoteBtn_Touch[6] = true;
					}
				} else {
					if( !curSixBtnMode )
					{
						arrowNoteBtn_Touch[4] = false;
					}
					else
					{
						arrowNoteBtn_Touch[6] = false;
					}
				}
				if (y < 6.0f && y > 1.5f) {
					if( !curSixBtnMode )
					{
						arrowNoteBtn_Touch[5] = true;
					}
					else
					{
						arrowNoteBtn_Touch[7] = true;
					}
				} else {
					if( !curSixBtnMode )
					{
						arrowNoteBtn_Touch[5] = false;
					}
					else
					{
						arrowNoteBtn_Touch[7] = false;
					}
				}
			}			
			// States 20 and 21 always use slots 4 and 5, whatever the button mode.
			if (mGameState == 20 || mGameState == 21) {
				if (y > -6.0f && y < -1.5f) {
					arrowNoteBtn_Touch[4] = true;
				} else {
					arrowNoteBtn_Touch[4] = false;
				}
				if (y < 6.0f && y > 1.5f) {
					arrowNoteBtn_Touch[5] = true;
				} else {
					arrowNoteBtn_Touch[5] = false;
				}
			}
		}
		
		public void cleanUp() {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (introMedia != null) {
				introMedia.stop();
				introMedia.release();
				introMedia = null;
			}
			// Remembers the current player for the next launch.
			RSSaveGameData.mLastPlayer = curPlayer;
			
			// These players are only dropped here, not stopped or released.
			introMedia = null;
			tomyMedia = null;
			jamyMedia = null;
			jamesMedia = null;
			aMedia = null;
			fMedia = null;		
		}
		/**
		 * An unknown player index yields level 1. The song getters below yield 0 in the same case.
		 */
		private int getCurPlayerLevel() {
			int playerLevel = 1;
			switch (curPlayer) {
			case 0:
				playerLevel = RSSaveGameData.mJeimsLevel;
				break;
			case 1:
				playerLevel = RSSaveGameData.mJamieLevel;
				break;
			case 2:
				playerLevel = RSSaveGameData.mTommyLevel;
				break;
			}
			return playerLevel;
		}

		private int getSongScore(int songNum) {
			int score = 0;
			switch (curPlayer) {
			case 0:
				score = RSSaveGameData.mJeimsSongScore[songNum];
				break;
			case 1:
				score = RSSaveGameData.mJamieSongScore[songNum];
				break;
			case 2:
				score = RSSaveGameData.mTommySongScore[songNum];
				break;
			}
			return score;
		}

		private int getSongCombo(int songNum) {
			int score = 0;
			switch (curPlayer) {
			case 0:
				score = RSSaveGameData.mJeimsSongCombo[songNum];
				break;
			case 1:
				score = RSSaveGameData.mJamieSongCombo[songNum];
				break;
			case 2:
				score = RSSaveGameData.mTommySongCombo[songNum];
				break;
			}
			return score;
		}

		private int getSongPerfect(int songNum) {
			int score = 0;
			switch (curPlayer) {
			case 0:
				score = RSSaveGameData.mJeimsSongPerfect[songNum];
				break;
			case 1:
				score = RSSaveGameData.mJamieSongPerfect[songNum];
				break;
			case 2:
				score = RSSaveGameData.mTommySongPerfect[songNum];
				break;
			}
			return score;
		}

		private int getSongGreat(int songNum) {
			int score = 0;
			switch (curPlayer) {
			case 0:
				score = RSSaveGameData.mJeimsSongGreat[songNum];
				break;
			case 1:
				score = RSSaveGameData.mJamieSongGreat[songNum];
				break;
			case 2:
				score = RSSaveGameData.mTommySongGreat[songNum];
				break;
			}
			return score;
		}

		private int getSongGood(int songNum) {
			int score = 0;
			switch (curPlayer) {
			case 0:
				score = RSSaveGameData.mJeimsSongGood[songNum];
				break;
			case 1:
				score = RSSaveGameData.mJamieSongGood[songNum];
				break;
			case 2:
				score = RSSaveGameData.mTommySongGood[songNum];
				break;
			}
			return score;
		}

		private int getSongBad(int songNum) {
			int score = 0;
			switch (curPlayer) {
			case 0:
				score = RSSaveGameData.mJeimsSongBad[songNum];
				break;
			case 1:
				score = RSSaveGameData.mJamieSongBad[songNum];
				break;
			case 2:
				score = RSSaveGameData.mTommySongBad[songNum];
				break;
			}
			return score;
		}

		private int getSongRank(int songNum) {
			int score = 0;
			switch (curPlayer) {
			case 0:
				score = RSSaveGameData.mJeimsSongRank[songNum];
				break;
			case 1:
				score = RSSaveGameData.mJamieSongRank[songNum];
				break;
			case 2:
				score = RSSaveGameData.mTommySongRank[songNum];
				break;
			}
			return score;
		}

		/**
		 * Draws the score right-aligned in 13 px digit slots, leaving out leading zeros. For 305
		 * it draws 3, 0, 5; for 5 it draws only the ones slot. Thousands takes the whole
		 * remainder, so the score must stay below 10000 to index songInfoNum.
		 */
		private void drawScoreInfo(Canvas canvas, int score, int y) {
			int ones = score % 10;
			score /= 10;
			int tens = score % 10;
			score /= 10;
			int hundreds = score % 10;
			score /= 10;
			int thousands = score;
			if (thousands > 0) {
				canvas.drawBitmap(songInfoNum[thousands],
						mCenterX + 112 - 13, y, null);
				canvas.drawBitmap(songInfoNum[hundreds],
						mCenterX + 112, y, null);
				canvas.drawBitmap(songInfoNum[tens],
						mCenterX + 112 + 13, y, null);
				canvas.drawBitmap(songInfoNum[ones],
						mCenterX + 112 + 26, y, null);
			} else if (hundreds > 0) {
				canvas.drawBitmap(songInfoNum[hundreds],
						mCenterX + 112, y, null);
				canvas.drawBitmap(songInfoNum[tens],
						mCenterX + 112 + 13, y, null);
				canvas.drawBitmap(songInfoNum[ones],
						mCenterX + 112 + 26, y, null);
			} else {
				if (tens > 0) {
					canvas.drawBitmap(songInfoNum[tens],
							mCenterX + 112 + 13, y, null);
				}
				canvas.drawBitmap(songInfoNum[ones],
						mCenterX + 112 + 26, y, null);
			}
		}

		/**
		 * Grades a finished song from 5 to 10 twice, once on max combo and once on score, then
		 * merges the two. A max combo of 0 returns 0 at once.
		 */
		private int getRank() {
			int rank = 0;
			if (judgeMaxCombo == 0) {
				rank = 0;
			} else {
				// Combo thresholds are tenths of the note count. Integer division means that with
				// fewer than 10 notes every threshold is 0.
				int maxScore = hitFrame.length;
				int rank1 = maxScore / 10;
				int rank2 = rank1 * 9;
				int rank3 = rank1 * 8;
				int rank4 = rank1 * 7;
				int rank5 = rank1 * 6;
				int rank6 = rank1 * 5;

				// Example with 100 notes: thresholds are 90/80/70/60/50, so a max combo of 85
				// gives rank 9.
				if (judgeMaxCombo <= maxScore && judgeMaxCombo >= rank2) {
					rank = 10;
				} else if (judgeMaxCombo < rank2 && judgeMaxCombo >= rank3) {
					rank = 9;
				} else if (judgeMaxCombo < rank3 && judgeMaxCombo >= rank4) {
					rank = 8;
				} else if (judgeMaxCombo < rank4 && judgeMaxCombo >= rank5) {
					rank = 7;
				} else if (judgeMaxCombo < rank5 && judgeMaxCombo >= rank6) {
					rank = 6;
				} else {
					rank = 5;
				}

				// The score is judged against 10 points per note. With 100 notes a total of 750
				// falls in 700..799, so rank7 = 8.
				maxScore = hitFrame.length * 10;
				rank1 = maxScore / 10;
				rank2 = rank1 * 9;
				rank3 = rank1 * 8;
				rank4 = rank1 * 7;
				rank5 = rank1 * 6;
				rank6 = rank1 * 5;

				int rank7 = 0;
				if (totalScore <= maxScore && totalScore >= rank2) {
					rank7 = 10;
				} else if (totalScore < rank2 && totalScore >= rank3) {
					rank7 = 9;
				} else if (totalScore < rank3 && totalScore >= rank4) {
					rank7 = 8;
				} else if (totalScore < rank4 && totalScore >= rank5) {
					rank7 = 7;
				} else if (totalScore < rank5 && totalScore >= rank6) {
					rank7 = 6;
				} else {
					rank7 = 5;
				}

				// A combo rank above the score rank is kept only when the score rank is 8 or more,
				// and otherwise drops by one. A combo rank at or below the score rank rises by one
				// when the score rank is above 7. So 9 and 8 give 9, 9 and 6 give 8, and 10 and 10
				// give 11.
				if (rank > rank7) {
					if (rank7 >= 8)
						;
					else
						rank--;
				} else {
					if (rank7 > 7)
						rank++;
				}
			}
			return rank;
		}

		private void playMusic(int musicNum) {
			songBackRotateIdx = 0;
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			// The song is recorded as this player's last music before loading, so startGame later
			// reopens its list.
			RSSaveGameData.mLastMusic[curPlayer] = musicNum;
			mediaPlayer = MediaPlayer.create(mContext,
					getMusicID(RSSaveGameData.mLastMusic[curPlayer]));
			// The song is only loaded, not started, when sound is off for this player.
			if (RSSaveGameData.mSoundVal[curPlayer] == true) {
				mediaPlayer.setLooping(true);
				mediaPlayer.start();
			}
		}
		private void setMusicReady(int musicNum) {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}

			mediaPlayer = MediaPlayer.create(mContext, getMusicID(musicNum));

			// Picks the 4- or 6-button chart to match the mode. A musicNum other than 0 or 1
			// leaves hitFrame as it was.
			switch (musicNum) {
			case 0:
				if( !curSixBtnMode )
				{
					hitFrame = SongHitFrame.getHungarianDance4BHitFrame();				
				}
				else
				{
					hitFrame = SongHitFrame.getHungarianDance6BHitFrame();
				}
				break;
			case 1:
				if( !curSixBtnMode )
				{
					hitFrame = SongHitFrame.getCannon4BHitFrame();
				}
				else
				{
					hitFrame = SongHitFrame.getCannon6BHitFrame();
				}
				break;
			}
			// Clears mediaStart when the song ends.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mediaStart = false;
				}
			});
		}

		public void goMainMenu() {
			// State 1 ignores the request.
			if (mGameState != 1) {
				mGameState = 3;
				mainMenuCount = 0;
				mediaStart = false;
				if (mediaPlayer != null) {
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
		}

		public boolean isMainMenu() {
			if (mGameState == 3)
				return true;
			else
				return false;
		}

		public boolean isMusicPlaying() {
			if (mGameState == 11)
				return true;
			else
				return false;
		}

		/**
		 * Any id other than 0 or 1 returns 0.
		 */
		private int getMusicID(int playid) {
			int resid = 0;
			switch (playid) {
			case 0:
				resid = R.raw.hungarian_dance_brahms;
				break;
			case 1:
				resid = R.raw.cannon_pachelbel;
				break;
			}
			return resid;
		}

		/**
		 * Each player can level up at most once per song, capped at 15. The song is flagged even
		 * when rank is below 8, so a weak first result uses up that chance.
		 */
		private void setLevel(int rank) {
			boolean isLevelup = getLevelUpMusicNum(curMusicNum);
			if( isLevelup == false )
			{
				switch (curPlayer) {
				case 0:
					if (rank >= 8) {
						RSSaveGameData.mJeimsLevel++;
						if (RSSaveGameData.mJeimsLevel > 15) {
							RSSaveGameData.mJeimsLevel = 15;
						}
					}
					break;
				case 1:
					if (rank >= 8) {
						RSSaveGameData.mJamieLevel++;
						if (RSSaveGameData.mJamieLevel > 15) {
							RSSaveGameData.mJamieLevel = 15;
						}
					}
					break;
				case 2:
					if (rank >= 8) {
						RSSaveGameData.mTommyLevel++;
						if (RSSaveGameData.mTommyLevel > 15) {
							RSSaveGameData.mTommyLevel = 15;
						}
					}
					break;
				}
				setLevelUpMusicNum(curMusicNum);
			}
		}
		private boolean getLevelUpMusicNum(int num) {
			boolean isLevelUp = false;
			switch( curPlayer ) {
			case 0:
				isLevelUp = RSSaveGameData.mJeimsisLevelup[num];
				break;
			case 1:
				isLevelUp = RSSaveGameData.mJamieisLevelup[num];
				break;
			case 2:
				isLevelUp = RSSaveGameData.mTommyisLevelup[num];
				break;
			}			return isLevelUp;
		}
		private void setLevelUpMusicNum(int num) {
			switch( curPlayer ) {
			case 0:
				RSSaveGameData.mJeimsisLevelup[num] = true;
				break;
			case 1:
				RSSaveGameData.mJamieisLevelup[num] = true;
				break;
			case 2:
				RSSaveGameData.mTommyisLevelup[num] = true;
				break;
			}
		}
		private void startGame() {
			mainMenuBtn0_Touch = false;

			// The last music index picks the list: below 5 is easy, below 10 is medium, otherwise
			// expert.
			if (RSSaveGameData.mLastMusic[curPlayer] < 5) {
				currentEasySongListIndex = RSSaveGameData.mLastMusic[curPlayer];
				mGameState = 8;
				songSelectBtn0_Touch = true;
				songSelectBtn1_Touch = false;
				songSelectBtn2_Touch = false;
			} else if (RSSaveGameData.mLastMusic[curPlayer] < 10) {
				currentMediumSongListIndex = RSSaveGameData.mLastMusic[curPlayer];
				mGameState = 9;
				songSelectBtn0_Touch = false;
				songSelectBtn1_Touch = true;
				songSelectBtn2_Touch = false;
			} else {
				currentExpertSongListIndex = RSSaveGameData.mLastMusic[curPlayer];
				mGameState = 10;
				songSelectBtn0_Touch = false;
				songSelectBtn1_Touch = false;
				songSelectBtn2_Touch = true;
			}
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			// The preview loops only when sound is on. Otherwise mediaPlayer stays null.
			if( RSSaveGameData.mSoundVal[curPlayer] == true )
			{
				mediaPlayer = MediaPlayer.create(mContext,
						getMusicID(RSSaveGameData.mLastMusic[curPlayer]));
				mediaPlayer.setLooping(true);
				mediaPlayer.start();
			}
		}
	}
}
