package com.solnolia.RockStarFree;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.util.Vector;

public class RSGameViewFree extends SurfaceView implements SurfaceHolder.Callback {

	public Toast toastGood;
	public Toast toastBad;
	public Toast toastToturalStart;
	public Toast toastTotural1;
	public Toast toastTotural2;
	public Toast toastTotural3;
	public Toast toastTotural4;
	public Toast toastTotural5;
	public Toast toastTotural6;
	public Toast toastTotural7;
	public Toast toastEnd;

	/**
	 * A falling note. mHitFrame and mHitKey come from a hitFrame entry, mX is its lane, and mY
	 * grows by mSpeed each update.
	 */
	private class RSNote {
		public int mHitFrame;
		public int mHitKey;
		public float mSpeed;
		public int mX;
		public float mY;

		RSNote() {
		}
	}

	public class RSGameThread extends Thread {
		/* 기타 */
		private int mCenterX;
		private int mCenterY;

		private int mGameCount;
		private int mGameState;

		private int intro_cnt;

		private boolean gameEffectStart;
		private int gameEffectX;

		private int judgeCount;
		private int totalScore;
		private int judgeComboCount;
		private int judgeMaxCombo;
		private int judgePerfectCount;
		private int judgeGreatCount;
		private int judgeGoodCount;
		private int judgeBadCount;
		private int judgeMode;
		private int judgeRank;

		private int playCount;

		private int songStartCount;

		private float toNoteTarget_speed;

		private int noteHeight;
		private int targetBar4bPoint;

		private float delayPixel;
		private int delayFrame;
		private int delayNote;

		private boolean curVibMode;
		private boolean curSixBtnMode;
		private int curPlayer;
		private int curMusicNum;

		private int toturalAccelCount;
		private int totural_count;

		// 노트 관련
		private Bitmap[] note4Bdown;
		private int[] notebox4b_x;
		private int[] notebox4b_y;
		private Bitmap[] notebox4b;

		private Bitmap[] notebox6b;
		private int[] notebox6b_y;

		private Bitmap[] arrownote_btn;
		private Bitmap[] arrownote_btn_4b6b;

		private int[] arrowNoteBtnPosition; // x, y 좌표 쌍
		private int[] noteTargetPosition;
		private boolean[] arrowNoteBtn_Touch;

		private Vector<RSNote> playNotesObj;
		/**
		 * Note objects are taken from this array by index and reused.
		 */
		private RSNote[] notes;

		// 사운드
		private Vibrator vib;
		/**
		 * Chart entries, each stored as frame * 10 + key.
		 */
		private short[] hitFrame;
		private MediaPlayer mediaPlayer;
		private MediaPlayer introMedia;
		private MediaPlayer fMedia;
		private MediaPlayer aMedia;
		private boolean bPlayEndSound;
		private boolean mediaStart;

		private int frameIndex;

		/**
		 * Advances the current mGameState by one frame: 1-2 are the intro, 11 is play, 12 is
		 * results and 13-22 are the tutorial.
		 */
		private void update() {
			switch (mGameState) {
			case 1: // 게임 인트로
				mGameCount++;
				// The intro runs for 48 updates before moving to the sound intro state.
				if (mGameCount > 48) {
					mGameState = 2;
				}
				break;
			case 2: // 사운드 인트로
				// The intro sound starts only on the first update of this state.
				if (intro_cnt == 0) {
					if (RSSaveGameData.mSoundVal[curPlayer]) {
						introMedia.start();
					}
				}

				intro_cnt++;
				break;
			case 11: { // 실제 게임 시작

				// Music starts once playCount reaches delayNote, which gives notes spawned earlier
				// time to fall. From then on songStartCount counts up from 0.
				if (mediaStart == false) {
					if (playCount == delayNote) {
						if (RSSaveGameData.mSoundVal[curPlayer])
							mediaPlayer.start();
						mediaStart = true;
						songStartCount = 0;
					}
				} else
					songStartCount++;

				// 실패 시스템
				if (totalScore < -50) {
					mediaStart = false;

					// The player is stopped, released and nulled, so later code sees no player.
					if (mediaPlayer != null) {
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}

					mGameState = 12;
					RSSaveGameData.mLastMusic[curPlayer] = curMusicNum;

					judgeRank = 0;

					RSSaveGameData.setPlaySongEnd(curPlayer, curMusicNum, 0, 0, 0, 0, 0, 0, 0);
					break;

				} else if (mediaStart == false && songStartCount > 50) {
					mGameState = 12;
					RSSaveGameData.mLastMusic[curPlayer] = curMusicNum;

					totalScore = 0;
					totalScore += judgePerfectCount * 10;
					totalScore += judgeGreatCount * 8;
					totalScore += judgeGoodCount * 5;
					totalScore += judgeBadCount * 2;
					judgeMaxCombo += judgeComboCount;

					judgeRank = getRank();

					RSSaveGameData.setPlaySongEnd(curPlayer, curMusicNum, judgeRank, totalScore, judgeMaxCombo,
							judgePerfectCount, judgeGreatCount, judgeGoodCount, judgeBadCount);

					setLevel(judgeRank);
					break;
				}

				int tempCount = 0;
				int idx = frameIndex;

				int length = hitFrame.length;

				// 범위 안에 드는 첫 노트 하나만 추가
				for (; idx < length; idx++) {
					// Each hitFrame entry packs a hit frame and a key: value / 10 is the frame and
					// value % 10 the key. For example 1233 means key 3 at frame 123.
					tempCount = (hitFrame[idx] / 10) - playCount;
					if (tempCount > delayNote)
						continue;
					if (tempCount >= 0) {
						int hitKey = hitFrame[idx] % 10;

						switch (hitKey) {
						case 1:
							notes[frameIndex].mX = noteTargetPosition[0];
							// The note starts above the target by speed times the frames left, so
							// it reaches y 0 on its hit frame. With speed 5 and 10 frames left it
							// starts at -50.
							notes[frameIndex].mY = -Math.round(toNoteTarget_speed * tempCount);
							notes[frameIndex].mSpeed = toNoteTarget_speed;
							notes[frameIndex].mHitFrame = hitFrame[idx] / 10;

							notes[frameIndex].mHitKey = hitFrame[idx] % 10;
							playNotesObj.add(notes[frameIndex]);
							break;
						case 2:
							notes[frameIndex].mX = noteTargetPosition[1];
							notes[frameIndex].mY = -Math.round(toNoteTarget_speed * tempCount);
							notes[frameIndex].mSpeed = toNoteTarget_speed;
							notes[frameIndex].mHitFrame = hitFrame[idx] / 10;

							notes[frameIndex].mHitKey = hitFrame[idx] % 10;
							playNotesObj.add(notes[frameIndex]);
							break;
						case 3:
							notes[frameIndex].mX = noteTargetPosition[2];
							notes[frameIndex].mY = -Math.round(toNoteTarget_speed * tempCount);
							notes[frameIndex].mSpeed = toNoteTarget_speed;
							notes[frameIndex].mHitFrame = hitFrame[idx] / 10;

							notes[frameIndex].mHitKey = hitFrame[idx] % 10;
							playNotesObj.add(notes[frameIndex]);
							break;
						case 4:
							notes[frameIndex].mX = noteTargetPosition[3];
							notes[frameIndex].mY = -Math.round(toNoteTarget_speed * tempCount);
							notes[frameIndex].mSpeed = toNoteTarget_speed;
							notes[frameIndex].mHitFrame = hitFrame[idx] / 10;

							notes[frameIndex].mHitKey = hitFrame[idx] % 10;
							playNotesObj.add(notes[frameIndex]);
							break;
						// Keys 5 and 6 get their own lanes in six-button mode and use the outer
						// lanes 0 and 3 in four-button mode.
						case 5:
							if (curSixBtnMode == true)
								notes[frameIndex].mX = noteTargetPosition[4];
							else
								notes[frameIndex].mX = noteTargetPosition[0];
							notes[frameIndex].mY = -Math.round(toNoteTarget_speed * tempCount);
							notes[frameIndex].mSpeed = toNoteTarget_speed;
							notes[frameIndex].mHitFrame = hitFrame[idx] / 10;

							notes[frameIndex].mHitKey = hitFrame[idx] % 10;
							playNotesObj.add(notes[frameIndex]);
							break;
						case 6:
							if (curSixBtnMode == true)
								notes[frameIndex].mX = noteTargetPosition[5];
							else
								notes[frameIndex].mX = noteTargetPosition[3];
							notes[frameIndex].mY = -Math.round(toNoteTarget_speed * tempCount);
							notes[frameIndex].mSpeed = toNoteTarget_speed;
							notes[frameIndex].mHitFrame = hitFrame[idx] / 10;

							notes[frameIndex].mHitKey = hitFrame[idx] % 10;
							playNotesObj.add(notes[frameIndex]);
							break;
						case 7:
							notes[frameIndex].mX = noteTargetPosition[0];
							notes[frameIndex].mY = -Math.round(toNoteTarget_speed * tempCount);
							notes[frameIndex].mSpeed = toNoteTarget_speed;
							notes[frameIndex].mHitFrame = hitFrame[idx] / 10;

							notes[frameIndex].mHitKey = hitFrame[idx] % 10;
							playNotesObj.add(notes[frameIndex]);
							break;
						case 8:
							notes[frameIndex].mX = noteTargetPosition[5];
							notes[frameIndex].mY = -Math.round(toNoteTarget_speed * tempCount);
							notes[frameIndex].mSpeed = toNoteTarget_speed;
							notes[frameIndex].mHitFrame = hitFrame[idx] / 10;

							notes[frameIndex].mHitKey = hitFrame[idx] % 10;
							playNotesObj.add(notes[frameIndex]);
							break;
						}

						frameIndex++;
						break;
					}
				}

				// 노트 정리
				for (int i = playNotesObj.size() - 1; i >= 0; i--) {
					RSNote rnote = playNotesObj.elementAt(i);
					rnote.mY += rnote.mSpeed;
					// delayPixel is added on top of the speed every update, also before the song
					// has started.
					rnote.mY += delayPixel;

					if (curSixBtnMode == true) {
						if (rnote.mY > notebox6b_y[0] + notebox6b[0].getHeight()) { // 6b
							judgeMaxCombo += judgeComboCount;
							judgeComboCount = 0;
							totalScore -= 5;
							playNotesObj.removeElement(rnote);
						}
					} else {
						if (rnote.mY > notebox4b_y[0] + notebox4b[0].getHeight()) { // 4b
							judgeMaxCombo += judgeComboCount;
							judgeComboCount = 0;
							totalScore -= 5;
							playNotesObj.removeElement(rnote);
						}
					}

				}

				// Only one note is judged per update. After a hit the loop stops, so a single
				// touch cannot clear several notes.
				boolean NeedRecombine = false;
				for (int i = playNotesObj.size() - 1; i >= 0; i--) {
					RSNote rnote = playNotesObj.elementAt(i);
					// 터치 체크 처리
					if (NeedRecombine == true)
						break;
					// Notes are judged by their distance from the hit frame: 0 is perfect (+10), 1
					// is great (+8), 2 is good (+5) and 3 is bad (+2). Anything further off is
					// ignored. mHitKey - 1 indexes the touch flags, so keys start at 1.
					switch (rnote.mHitFrame - songStartCount) {
					case 0:
						if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
							judgeCount = 0;
							judgeMode = 10;
							totalScore += 10;
							judgeComboCount++;
							judgePerfectCount++;
							// 진동 설정
							if (curVibMode == true)
								vib.vibrate(60);
							// 이펙트
							if (curSixBtnMode == true)
								gameEffectX = rnote.mX + 19;
							else
								gameEffectX = rnote.mX + 22;
							gameEffectStart = true;

							playNotesObj.removeElement(rnote);
							NeedRecombine = true;
						}
						break;
					case 1:
					case -1:
						if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
							judgeCount = 0;
							judgeMode = 8;

							totalScore += 8;
							judgeComboCount++;
							judgeGreatCount++;

							// 진동 설정
							if (curVibMode == true)
								vib.vibrate(60);
							// 이펙트
							if (curSixBtnMode == true)
								gameEffectX = rnote.mX + 19;
							else
								gameEffectX = rnote.mX + 22;
							gameEffectStart = true;
							playNotesObj.removeElement(rnote);
							NeedRecombine = true;
						}
						break;
					case 2:
					case -2:
						if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
							judgeCount = 0;
							judgeMode = 5;
							totalScore += 5;
							judgeComboCount++;
							judgeGoodCount++;
							// 진동 설정
							if (curVibMode == true)
								vib.vibrate(60);
							// 이펙트
							if (curSixBtnMode == true)
								gameEffectX = rnote.mX + 19;
							else
								gameEffectX = rnote.mX + 22;
							gameEffectStart = true;
							playNotesObj.removeElement(rnote);
							NeedRecombine = true;
						}
						break;
					case 3:
					case -3:
						if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
							judgeCount = 0;
							judgeMode = 2;
							totalScore += 2;
							judgeComboCount++;
							judgeBadCount++;
							// 진동 설정
							if (curVibMode == true)
								vib.vibrate(60);
							// 이펙트
							if (curSixBtnMode == true)
								gameEffectX = rnote.mX + 19;
							else
								gameEffectX = rnote.mX + 22;
							gameEffectStart = true;
							playNotesObj.removeElement(rnote);
							NeedRecombine = true;
						}
						break;
					}
				}

				// 노트 증가
				if (mediaStart == true) {
					songStartCount += delayFrame;
					playCount += delayFrame;
				}

				// 카운트 증가 처리
				playCount++;
				judgeCount++;

				// Each hit resets judgeCount, so judgeMode is cleared once more than 8 updates
				// pass without a new hit.
				if (judgeCount > 8) {
					judgeMode = 0;
				}
				break;
			}

			case 12: { // 게임 결과 창
				// Rank 8 or above plays aMedia and lower ranks play fMedia. bPlayEndSound makes
				// the sound play only once.
				if (judgeRank >= 8) {
					if (bPlayEndSound == false) {
						bPlayEndSound = true;
						if (RSSaveGameData.mSoundVal[curPlayer])
							aMedia.start();
					}
				} else {
					if (bPlayEndSound == false) {
						bPlayEndSound = true;
						if (RSSaveGameData.mSoundVal[curPlayer])
							fMedia.start();
					}
				}
				break;
			}

			case 13: { // 튜토리얼 시작
				if (totural_count == 0)
					toastToturalStart.show();
				if (totural_count == 72)
					toastTotural1.show();
				if (totural_count == 144)
					toastTotural2.show();
				// After the opening toasts, the buttons are laid out as x, y pairs around the
				// center, and the four button bitmaps are chosen before the first practice note.
				if (totural_count == 216) {
					arrowNoteBtnPosition[0] = mCenterX - 240;
					arrowNoteBtnPosition[1] = mCenterY - 72;
					arrowNoteBtnPosition[2] = mCenterX - 240;
					arrowNoteBtnPosition[3] = mCenterY + 45;
					arrowNoteBtnPosition[4] = mCenterX + 118;
					arrowNoteBtnPosition[5] = mCenterY - 72;
					arrowNoteBtnPosition[6] = mCenterX + 118;
					arrowNoteBtnPosition[7] = mCenterY + 45;
					arrownote_btn_4b6b[0] = arrownote_btn[1];
					arrownote_btn_4b6b[1] = arrownote_btn[3];
					arrownote_btn_4b6b[2] = arrownote_btn[9];
					arrownote_btn_4b6b[3] = arrownote_btn[11];
					mGameState = 14;
					totural_count = 0;
				}
				totural_count++;
				break;
			}

			case 14: { // 튜토리얼: 노트 하나
				if (totural_count == 1) {
					playNotesObj.removeAllElements();
					targetBar4bPoint = notebox4b_y[0] + 24;
					noteHeight = note4Bdown[0].getHeight();
					// The speed is chosen so a note starting at y 0 reaches the target bar in 48
					// updates, matching mHitFrame 48. For example, a bar at 424 and a 48-pixel
					// note give (424 - 24) / 48, about 8.33 pixels per update. The later tutorial
					// steps keep this speed.
					toNoteTarget_speed = (targetBar4bPoint - noteHeight / 2) / 48.0f;
					notes[0].mX = notebox4b_x[0] + 9;
					notes[0].mY = 0.0f;
					notes[0].mSpeed = toNoteTarget_speed;
					notes[0].mHitFrame = 48;
					notes[0].mHitKey = 1;
					playNotesObj.add(notes[0]);
				}
				if (totural_count > 2) {
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						rnote.mY += rnote.mSpeed;
						if (rnote.mY > notebox4b_y[0] + notebox4b[0].getHeight()) {
							playNotesObj.removeAllElements();
							toastBad.show();
						}
					}
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						// The note first moves when totural_count is 3, so totural_count - 2
						// counts its frames. Any hit within 3 frames of the hit frame passes.
						switch (rnote.mHitFrame - (totural_count - 2)) {
						case -3:
						case -2:
						case -1:
						case 0:
						case 1:
						case 2:
						case 3:
							if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
								vib.vibrate(60);
								playNotesObj.removeElementAt(0);
								toastGood.show();
								mGameState = 15;
								totural_count = 0;
							}
							break;
						}
					}
				}
				// Resetting at 90 sends the next update back to count 1, which clears the lane and
				// drops the note again until it is hit.
				if (totural_count == 90)
					totural_count = 0;
				totural_count++;
				break;
			}

			case 15: {
				if (totural_count == 73)
					toastTotural3.show();
				if (totural_count == 145)
					toastTotural4.show();
				if (totural_count == 217) {
					totural_count = 0;
					mGameState = 16;
				}
				totural_count++;
				break;
			}

			case 16: { // 튜토리얼: 노트 두 개
				if (totural_count == 1) {
					notes[0].mX = notebox4b_x[0] + 9;
					notes[0].mY = 0.0f;
					notes[0].mSpeed = toNoteTarget_speed;
					notes[0].mHitFrame = 48;
					notes[0].mHitKey = 1;
					notes[1].mX = notebox4b_x[1] + 9;
					// The second note starts two frames' travel higher with mHitFrame 50, so it
					// arrives in step with its frame.
					notes[1].mY = -(2.0f * toNoteTarget_speed);
					notes[1].mSpeed = toNoteTarget_speed;
					notes[1].mHitFrame = 50;
					notes[1].mHitKey = 2;
					playNotesObj.add(notes[0]);
					playNotesObj.add(notes[1]);
				}
				if (totural_count > 2) {
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						rnote.mY += rnote.mSpeed;
						if (rnote.mY > notebox4b_y[0] + notebox4b[0].getHeight()) {
							playNotesObj.removeAllElements();
							toastBad.show();
							// Restarting the count below zero adds a pause before the counter
							// reaches the round-end check.
							totural_count = -32;
						}
					}
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						switch (rnote.mHitFrame - (totural_count - 2)) {
						case -3:
						case -2:
						case -1:
						case 0:
						case 1:
						case 2:
						case 3:
							if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
								vib.vibrate(60);
								playNotesObj.removeElementAt(0);
							}
							break;
						}
					}
				}
				if (totural_count == 96) {
					// The step advances only when no notes remain at the end of the round.
					if (playNotesObj.size() == 0) {
						toastGood.show();
						mGameState = 17;
					}
					totural_count = 0;
				}
				totural_count++;
				break;
			}

			case 17: {
				if (totural_count == 73)
					toastTotural5.show();
				if (totural_count == 145) {
					totural_count = 0;
					mGameState = 18;
					RSSaveGameData.mTutoral = false;
				}
				totural_count++;
				break;
			}

			case 18: { // 튜토리얼: 연속 노트
				if (totural_count == 1) {
					notes[0].mX = notebox4b_x[0] + 9;
					notes[0].mY = 0.0f;
					notes[0].mSpeed = toNoteTarget_speed;
					notes[0].mHitFrame = 48;
					notes[0].mHitKey = 1;
					notes[1].mX = notebox4b_x[1] + 9;
					notes[1].mY = -(2.0f * toNoteTarget_speed);
					notes[1].mSpeed = toNoteTarget_speed;
					notes[1].mHitFrame = 50;
					notes[1].mHitKey = 2;
					notes[2].mX = notebox4b_x[0] + 9;
					notes[2].mY = -(4.0f * toNoteTarget_speed);
					notes[2].mSpeed = toNoteTarget_speed;
					notes[2].mHitFrame = 52;
					notes[2].mHitKey = 1;
					notes[3].mX = notebox4b_x[1] + 9;
					notes[3].mY = -(6.0f * toNoteTarget_speed);
					notes[3].mSpeed = toNoteTarget_speed;
					notes[3].mHitFrame = 54;
					notes[3].mHitKey = 2;
					notes[4].mX = notebox4b_x[0] + 9;
					notes[4].mY = -(8.0f * toNoteTarget_speed);
					notes[4].mSpeed = toNoteTarget_speed;
					notes[4].mHitFrame = 56;
					notes[4].mHitKey = 1;
					notes[5].mX = notebox4b_x[1] + 9;
					notes[5].mY = -(10.0f * toNoteTarget_speed);
					notes[5].mSpeed = toNoteTarget_speed;
					notes[5].mHitFrame = 58;
					notes[5].mHitKey = 2;
					playNotesObj.add(notes[0]);
					playNotesObj.add(notes[1]);
					playNotesObj.add(notes[2]);
					playNotesObj.add(notes[3]);
					playNotesObj.add(notes[4]);
					playNotesObj.add(notes[5]);
				}
				if (totural_count > 2) {
					RSNote rnote;
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						rnote = playNotesObj.elementAt(i);
						rnote.mY += rnote.mSpeed;
						if (rnote.mY > notebox4b_y[0] + notebox4b[0].getHeight()) {
							playNotesObj.removeAllElements();
							toastBad.show();
							totural_count = -48;
						}
					}
					// 맨 앞 노트만 판정
					if (playNotesObj.size() > 0) {
						rnote = playNotesObj.elementAt(0);
						switch (rnote.mHitFrame - (totural_count - 2)) {
						case -3:
						case -2:
						case -1:
						case 0:
						case 1:
						case 2:
						case 3:
							if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
								vib.vibrate(60);
								playNotesObj.removeElementAt(0);
							}
							break;
						}
					}
				}
				if (totural_count == 100) {
					if (playNotesObj.size() == 0) {
						toastGood.show();
						mGameState = 19;
					}
					totural_count = 0;
				}
				totural_count++;
				break;
			}

			case 19: {
				if (totural_count == 73)
					toastTotural6.show();
				if (totural_count == 145)
					toastTotural7.show();
				if (totural_count == 217) {
					totural_count = 0;
					mGameState = 20;
				}
				totural_count++;
				break;
			}

			case 20: { // 튜토리얼: 키 5
				if (totural_count == 1) {
					// The key 5 note is drawn in lane 0, where four-button mode places key 5. Its
					// touch flag is index 4.
					notes[0].mX = notebox4b_x[0] + 9;
					notes[0].mY = 0.0f;
					notes[0].mSpeed = toNoteTarget_speed;
					notes[0].mHitFrame = 48;
					notes[0].mHitKey = 5;
					playNotesObj.add(notes[0]);
				}
				if (totural_count > 2) {
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						rnote.mY += rnote.mSpeed;
						if (rnote.mY > notebox4b_y[0] + notebox4b[0].getHeight()) {
							playNotesObj.removeAllElements();
							toastBad.show();
							totural_count = -48;
						}
					}
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						switch (rnote.mHitFrame - (totural_count - 2)) {
						case -3:
						case -2:
						case -1:
						case 0:
						case 1:
						case 2:
						case 3:
							if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
								vib.vibrate(60);
								playNotesObj.removeElementAt(0);
							}
							break;
						}
					}
				}
				if (totural_count == 100) {
					if (playNotesObj.size() == 0)
						mGameState = 21;
					totural_count = 0;
				}
				toturalAccelCount++;
				totural_count++;
				break;
			}

			case 21: { // 튜토리얼: 키 6
				if (totural_count == 1) {
					// Key 6 uses lane 3, matching the four-button mapping. Its touch flag is index
					// 5.
					notes[0].mX = notebox4b_x[3] + 9;
					notes[0].mY = 0.0f;
					notes[0].mSpeed = toNoteTarget_speed;
					notes[0].mHitFrame = 48;
					notes[0].mHitKey = 6;
					playNotesObj.add(notes[0]);
				}
				if (totural_count > 2) {
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						rnote.mY += rnote.mSpeed;
						if (rnote.mY > notebox4b_y[0] + notebox4b[0].getHeight()) {
							playNotesObj.removeAllElements();
							totural_count = -48;
							toastBad.show();
						}
					}
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						switch (rnote.mHitFrame - (totural_count - 2)) {
						case -3:
						case -2:
						case -1:
						case 0:
						case 1:
						case 2:
						case 3:
							if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
								vib.vibrate(60);
								playNotesObj.removeElementAt(0);
							}
							break;
						}
					}
				}
				if (totural_count == 100) {
					if (playNotesObj.size() == 0)
						mGameState = 22;
					totural_count = 0;
				}
				toturalAccelCount++;
				totural_count++;
				break;
			}

			case 22: { // 튜토리얼 종료
				if (totural_count == 73)
					toastEnd.show();
				// At 160 the tutorial flag is cleared and the real game starts.
				if (totural_count == 160) {
					RSSaveGameData.mTutoral = false;
					startGame();
				}
				totural_count++;
				break;
			}
			default: {

			}

			}

		}
	}
}
