package com.solnolia.RockStarFree;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Vector;

/**
 * Game surface view for the rhythm game. The inner RSGameThread keeps all screen state and draws
 * the current screen each frame.
 */
public class RSGameViewFree extends SurfaceView implements
		SurfaceHolder.Callback {
	/******************************************************** Game Thread *******************************************************/
	public class RSGameThread extends Thread {

		/***** Game Height *****/
		private int mHeight;

		/***** Game Width *****/
		private int mWidth;

		/***** Note Count *****/
		private int noteBtnCount;

		/***** Note shape mode : 0 arrow, 1 circle, 2 rectangle *****/
		private int btnMode;

		/***** Speaker image mode *****/
		private int speakMode;

		/***** Background mode *****/
		private int backMode;

		/***** 4Beat Notes Target Point *****/
		private int targetBar4bPoint;

		/***** Note Height *****/
		private int noteHeight; // 노트 높이변수

		/***** Option 6button Mode *****/
		private boolean curSixBtnMode; // 6버튼 모드인지의 값을 저장하는 변수

		/***** Judging Mode *****/
		private int judgeMode;
		// 2 : bad image drawing..
		// 5 : good image drawing..
		// 8 : great image drawing..
		// 10: perfect image drawing..

		/***** Judging Combo Count *****/
		private int judgeComboCount;

		/***** Image Use Count *****/
		private int judgeCount;

		/***** Judging Y Position *****/
		private int judgeY; // 판정 이미지의 y좌표.

		private int ani_idx;
		private int curCharacterIdx;
		private int mainMenuCount;

		private int currentEasySongListIndex;
		private int currentMediumSongListIndex;
		private int currentExpertSongListIndex;

		Rect titleBounds;

		private char[][] musicNameEasy;
		private char[][] artistNameEasy;
		private int songBackRotateIdx;

		/***** Character Image Sequence 2Frame Effect *****/
		private Bitmap[] james_lv1;
		private Bitmap[] james_lv2;
		private Bitmap[] james_lv3;
		private Bitmap[] james_result;

		/***** Character Image Sequence 2Frame Effect *****/
		private Bitmap[] jamy_lv1;
		private Bitmap[] jamy_lv2;
		private Bitmap[] jamy_lv3;
		private Bitmap[] jamy_result;

		/***** Character Image Sequence 2Frame Effect *****/
		private Bitmap[] tomy_lv1;
		private Bitmap[] tomy_lv2;
		private Bitmap[] tomy_lv3;
		private Bitmap[] tomy_result;

		private Bitmap[] toturalAccelImg;

		private boolean optionGoMenuClick;

		private Bitmap[] option_note;
		private Bitmap[] option_bg;
		private Bitmap[] option_sp;

		// optional
		private boolean help_click;

		private boolean intro_enable_ani;
		private int intro_cnt;
		private boolean intro_bg2_increase_mode;
		private int intro_bg2_increase;
		private boolean intro_bg_increase_mode;
		private int intro_bg_increase;
		private boolean intro_touchme_show;

		private int mGameState;
		private Bitmap[] mainMenuBtnBmp;
		private boolean mainMenuBtn0_Touch;
		private boolean mainMenuBtn1_Touch;
		private boolean mainMenuBtn2_Touch;
		private boolean mainMenuBtn3_Touch;
		private Bitmap[] songInfoNum;
		private Bitmap[] songRank;
		private Bitmap[] rotSongBack;
		private Bitmap[] songSelectBtnBmp;
		private boolean songSelectBtn0_Touch;
		private boolean songSelectBtn1_Touch;
		private boolean songSelectBtn2_Touch;
		private boolean songSelectBtn3_Touch;
		private Bitmap[] musicStart;
		private boolean musicStartClick;
		/**
		 * Interleaved per lane: index 2*i is the released button image and 2*i+1 the pressed one,
		 * for i from 0 up to noteBtnCount-1.
		 */
		private Bitmap[] arrownote_btn_4b6b;
		private Bitmap[] circlenote_btn_4b6b;
		private Bitmap[] rectnote_btn_4b6b;
		/**
		 * Flat x,y pairs: lane i sits at [2*i], [2*i+1], so six-button mode needs 12 entries.
		 */
		private int[] arrowNoteBtnPosition;
		/**
		 * Entries 0..5 are per-lane touch flags. The tutorial tilt screens also read entries 4 and
		 * 5, so there are always at least six.
		 */
		private boolean[] arrowNoteBtn_Touch;
		private Bitmap[] notebox4b;
		private int[] notebox4b_x;
		private int[] notebox4b_y;
		private Bitmap[] notebox6b;
		private int[] notebox6b_x;
		private int[] notebox6b_y;
		private Bitmap[] arrow4Binbox;
		private Bitmap[] arrow6Binbox;
		private Bitmap[] circle4Binbox;
		private Bitmap[] circle6Binbox;
		private Bitmap[] rect4Binbox;
		private Bitmap[] rect6Binbox;
		private Bitmap[] note4Bdown;
		private Bitmap[] note6Bdown;
		private Bitmap[] note4BUP;
		private Bitmap[] note6BUP;
		private Bitmap[] game4BtnBG;
		private Bitmap[] game6BtnBG;
		private Bitmap[] speakerBmp;
		private Bitmap[] game4BEffect;
		private Bitmap[] game6BEffect;
		private Bitmap[] gameEffect;
		private boolean gameEffectStart;
		private int gameEffectIdx;
		private int gameEffectX;
		private Bitmap[] judgeNum;
		private int totalScore;
		private int judgeMaxCombo;
		private int judgePerfectCount;
		private int judgeGreatCount;
		private int judgeGoodCount;
		private int judgeBadCount;
		private int judgeRank;
		/**
		 * Render walks this list from the last element to the first, so earlier notes are drawn on
		 * top of later ones.
		 */
		private Vector<RSNote> playNotesObj;
		private Bitmap[] onBmp;
		private Bitmap[] offBmp;
		private boolean result_menu_click;
		private Paint tempPaint;
		private int mCenterX;
		private int mCenterY;
		private int curPlayer;
		private Bitmap logo;
		private int logo_x;
		private int logo_y;
		private Bitmap intro_bg;
		private int intro_bgx;
		private int intro_bgy;
		private Bitmap intro_bg2;
		private int intro_bg2y;
		private Bitmap intro_star_bg;
		private int intro_star_bgx;
		private int intro_star_bgy;
		private int intro_starx;
		private int intro_stary;
		private Bitmap intro_star;
		private Paint intro_star_bg_paint;
		private Bitmap intro_touchme;
		private int intro_touchmex;
		private int intro_touchmey;
		private Bitmap mainMenuBGBmp;
		private int mainMenuBGBmp_x;
		private int mainMenuBGBmp_y;
		private int mainMenuBtn0_x;
		private int mainMenuBtn0_y;
		private int mainMenuBtn1_x;
		private Bitmap james_name;

		/**
		 * Draws one frame for the screen chosen by mGameState. Several screens also advance
		 * animation counters here, so each call moves the animation forward one step. A state with
		 * no case leaves the canvas untouched.
		 */
		private void render(Canvas c) {

			switch (mGameState) {

			/*
			 *  Preload Lv
			 */
			case 1:
				// Logo screen: clears to black first so nothing from earlier frames shows around
				// the logo.
				c.drawColor(Color.BLACK);
				c.drawBitmap(logo, logo_x, logo_y, null);
				break;

			/*
			 * Intro
			 */
			case 2:
				// Intro: clears, then draws two background layers that bob in opposite vertical
				// directions.
				c.drawColor(Color.BLACK);
				c.drawBitmap(intro_bg, intro_bgx, intro_bgy + intro_bg_increase, null);
				c.drawBitmap(intro_bg2, intro_bgx, intro_bg2y - intro_bg2_increase, null);
				// While intro_enable_ani is set, both offsets oscillate and the star background
				// fades in. After that the screen settles into a static star with a blinking
				// prompt.
				if (intro_enable_ani) {
					// The direction flips only after the step is applied, so intro_bg_increase
					// runs from -1 up to 7 and back again.
					if (intro_bg_increase_mode) {
						intro_bg_increase++;
					} else {
						intro_bg_increase--;
					}
					// The bound is checked after the increment. Starting from 0 the offset reaches
					// 7 before turning down, and -1 before turning up.
					if (intro_bg_increase > 6) {
						intro_bg_increase_mode = false;
					}
					if (intro_bg_increase < 0) {
						intro_bg_increase_mode = true;
					}
					// Moves in steps of 4, so with the bounds below it swings between -4 and 28.
					if (intro_bg2_increase_mode) {
						intro_bg2_increase+=4;
					} else {
						intro_bg2_increase-=4;
					}
					if (intro_bg2_increase > 24) {
						intro_bg2_increase_mode = false;
					}
					if (intro_bg2_increase < 0) {
						intro_bg2_increase_mode = true;
					}
					// On even intro_cnt values the star background is drawn and then its position
					// moves up-left by one pixel (post-decrement). Odd values leave it in place,
					// so it drifts one pixel every two counts.
					if (intro_cnt % 2 == 0) {
						// Alpha grows with intro_cnt, e.g. 10 -> 60 and 32 -> 192. The animation
						// stops once intro_cnt passes 32, so alpha stays below 255. intro_cnt is
						// not advanced here.
						intro_star_bg_paint.setAlpha(intro_cnt*6);
						c.drawBitmap(intro_star_bg, intro_star_bgx--, intro_star_bgy--, intro_star_bg_paint);
					} else {
						intro_star_bg_paint.setAlpha(intro_cnt*6);
						c.drawBitmap(intro_star_bg, intro_star_bgx, intro_star_bgy, intro_star_bg_paint);
					}
					// Ends the animated phase for the next frame. This frame has already drawn
					// with the current offsets.
					if (intro_cnt > 32) intro_enable_ani = false;
				} else {
					// Offsets are zeroed so the static phase always shows both layers at their
					// base positions.
					intro_bg_increase = 0;
					intro_bg2_increase = 0;
					c.drawBitmap(intro_star, intro_starx, intro_stary, null);
					// The prompt toggles on every frame where intro_cnt is a multiple of 16.
					// intro_cnt must change between frames, or the prompt flickers every frame
					// instead of blinking.
					if (intro_cnt % 16 == 0) {
						if (intro_touchme_show) {
							intro_touchme_show = false;
						} else {
							intro_touchme_show = true;
						}
					}
					// The prompt is drawn only in its visible half of the blink cycle.
					if (intro_touchme_show) {
						c.drawBitmap(intro_touchme, intro_touchmex, intro_touchmey, null);
					}
				}

				break;

			/*
			 * Main menu
			 */
			case 3:
				// Frame counter for the main-menu character animation. It advances once per
				// rendered frame.
				mainMenuCount++;
				c.drawBitmap(mainMenuBGBmp, mainMenuBGBmp_x, mainMenuBGBmp_y, null);

				// curCharacterIdx 0, 1 and 2 select the three characters. Any other value draws no
				// character or name.
				if (curCharacterIdx == 0) {
					// Every 8 frames the character flips between frames 0 and 1, so each pose
					// lasts 8 frames.
					if (mainMenuCount % 8 == 0) {
						ani_idx++;
						if (ani_idx == 2) {
							ani_idx = 0;
						}
					}
					// Saved level picks the sprite set: 1-5 uses lv1, 6-10 lv2, 11-15 lv3. A level
					// outside 1..15 draws no sprite, but the name is still drawn.
					if(RSSaveGameData.mJeimsLevel>=1&&RSSaveGameData.mJeimsLevel<=5) {
						if (ani_idx == 0) {
							c.drawBitmap(james_lv1[ani_idx],ani_x, ani_y, null);
						} else {
							// For this character, frame 1 is drawn 20 px to the right of frame 0.
							// The other two characters use the same offset for both frames.
							c.drawBitmap(james_lv1[ani_idx],ani_x + 20, ani_y, null);
						}
					}
					else if(RSSaveGameData.mJeimsLevel>=6&&RSSaveGameData.mJeimsLevel<=10) {
						if (ani_idx == 0) {
							c.drawBitmap(james_lv2[ani_idx],ani_x, ani_y, null);
						} else {
							c.drawBitmap(james_lv2[ani_idx],ani_x + 20, ani_y, null);
						}
					}
					else if(RSSaveGameData.mJeimsLevel>=11&&RSSaveGameData.mJeimsLevel<=15) {
						if (ani_idx == 0) {
							c.drawBitmap(james_lv3[ani_idx],ani_x, ani_y, null);
						} else {
							c.drawBitmap(james_lv3[ani_idx],ani_x + 20, ani_y, null);
						}
					}
					// The name plate is drawn after the sprite, so it overlaps the sprite.
					c.drawBitmap(james_name, mCenterX - 212, mCenterY + 66, null);
				} else if (curCharacterIdx == 1) {
					if (mainMenuCount % 8 == 0) {
						ani_idx++;
						if (ani_idx == 2) {
							ani_idx = 0;
						}
					}
					// Same level bands as above, read from this character's saved level.
					if(RSSaveGameData.mJamieLevel>=1&&RSSaveGameData.mJamieLevel<=5) {
						if (ani_idx == 0) {
							c.drawBitmap(jamy_lv1[ani_idx],ani_x + 20, ani_y + 20, null);
						} else {
							c.drawBitmap(jamy_lv1[ani_idx],ani_x + 20, ani_y + 20, null);
						}
					}
					else if(RSSaveGameData.mJamieLevel >= 6&&RSSaveGameData.mJamieLevel<=10) {
						if (ani_idx == 0) {
							c.drawBitmap(jamy_lv2[ani_idx],ani_x + 20, ani_y + 20, null);
						} else {
							c.drawBitmap(jamy_lv2[ani_idx],ani_x + 20, ani_y + 20, null);
						}
					}
					else if(RSSaveGameData.mJamieLevel >= 11&&RSSaveGameData.mJamieLevel<= 15) {
						if (ani_idx == 0) {
							c.drawBitmap(jamy_lv3[ani_idx],ani_x + 20, ani_y + 20, null);
						} else {
							c.drawBitmap(jamy_lv3[ani_idx],ani_x + 20, ani_y + 20, null);
						}
					}
					c.drawBitmap(jamy_name, mCenterX - 195, mCenterY + 66, null);
				} else if (curCharacterIdx == 2) {
					if (mainMenuCount % 8 == 0) {
						ani_idx++;
						if (ani_idx == 2) {
							ani_idx = 0;
						}
					}
					if(RSSaveGameData.mTommyLevel>=1&&RSSaveGameData.mTommyLevel<=5) {
						if (ani_idx == 0) {
							c.drawBitmap(tomy_lv1[ani_idx],ani_x, ani_y + 20, null);
						} else {
							c.drawBitmap(tomy_lv1[ani_idx],ani_x, ani_y + 20, null);
						}
					}
					else if(RSSaveGameData.mTommyLevel >= 6&&RSSaveGameData.mTommyLevel<=10) {
						if (ani_idx == 0) {
							c.drawBitmap(tomy_lv2[ani_idx],ani_x, ani_y + 20, null);
						} else {
							c.drawBitmap(tomy_lv2[ani_idx],ani_x, ani_y + 20, null);
						}
					}
					else if(RSSaveGameData.mTommyLevel >= 11&&RSSaveGameData.mTommyLevel<= 15) {
						if (ani_idx == 0) {
							c.drawBitmap(tomy_lv3[ani_idx],ani_x, ani_y + 20, null);
						} else {
							c.drawBitmap(tomy_lv3[ani_idx],ani_x, ani_y + 20, null);
						}
					}
					c.drawBitmap(tomy_name, mCenterX - 190, mCenterY + 66, null);
				}

				// Button images are pressed-state overlays drawn only while the matching touch
				// flag is set. The idle look comes from the menu background.
				if(mainMenuBtn0_Touch)
					c.drawBitmap(mainMenuBtnBmp[0], mainMenuBtn0_x, mainMenuBtn0_y, null);
				if(mainMenuBtn1_Touch)
					c.drawBitmap(mainMenuBtnBmp[1], mainMenuBtn1_x, mainMenuBtn1_y, null);
				if(mainMenuBtn2_Touch)
					c.drawBitmap(mainMenuBtnBmp[2], mainMenuBtn2_x, mainMenuBtn2_y, null);
				if(mainMenuBtn3_Touch)
					c.drawBitmap(mainMenuBtnBmp[3], mainMenuBtn3_x, mainMenuBtn3_y, null);

				break;

			/*
			 * Option select
			 */
			case 4:
				/* true(1) vibrator, false(0) no vibrator */
				c.drawBitmap(optionBG1, optionBG1_X,
						optionBG1_Y, null);

				// go menu
				if(optionGoMenuClick)
					c.drawBitmap(songSelectBtnBmp[3], optionGoMenu_X, optionGoMenu_Y, null);

				// Each toggle draws two images: when the setting is true it uses onBmp[0] with
				// offBmp[1], and when false the indices are swapped. Both arrays need at least two
				// entries.
				if (RSSaveGameData.mVibrate[curPlayer] == true) {
					c.drawBitmap(onBmp[0], vib_onx, vib_ony, null);
					c.drawBitmap(offBmp[1], vib_offx, vib_offy, null);
				} else {
					c.drawBitmap(onBmp[1], vib_onx, vib_ony, null);
					c.drawBitmap(offBmp[0], vib_offx, vib_offy, null);
				}

				/* sound on off */
				if (RSSaveGameData.mSoundVal[curPlayer] == true) {
					// This toggle shows mSoundVal, drawn at the randomNote_ coordinates.
					c.drawBitmap(onBmp[0], randomNote_onx, randomNote_ony, null);
					c.drawBitmap(offBmp[1], randomNote_offx,
							randomNote_offy, null);
				} else {
					c.drawBitmap(onBmp[1], randomNote_onx, randomNote_ony, null);
					c.drawBitmap(offBmp[0], randomNote_offx,
							randomNote_offy, null);
				}

				/* 6 button mode on off */
				if (RSSaveGameData.mSixBtn[curPlayer] == true) {
					// Six-button option toggle. It uses the same on/off image pairing as the rows
					// above.
					c.drawBitmap(onBmp[0], sixbtn_onx, sixbtn_ony, null);
					c.drawBitmap(offBmp[1], sixbtn_offx, sixbtn_offy, null);
				} else {
					c.drawBitmap(onBmp[1], sixbtn_onx, sixbtn_ony, null);
					c.drawBitmap(offBmp[0], sixbtn_offx, sixbtn_offy, null);
				}
				break;

			/*
			 * Option look
			 */
			case 5:
				// The saved note, background and speaker choices index directly into option_note,
				// option_bg and option_sp. Each stored value must be a valid index for its array.
				// The note preview is centred on (mCenterX-138, mCenterY-50).
				c.drawBitmap(optionBG2, optionBG2_X, optionBG2_Y, null);
				// Note image in option page 2 image
				c.drawBitmap(option_note[RSSaveGameData.mBtnNum[curPlayer]], mCenterX - 138 - option_note[RSSaveGameData.mBtnNum[curPlayer]].getWidth()/2, 
						mCenterY - 50 - option_note[RSSaveGameData.mBtnNum[curPlayer]].getHeight()/2, null);
				// Bg image in option page 2 iamge
				c.drawBitmap(option_bg[RSSaveGameData.mBackGroundNum[curPlayer]], mCenterX -50, mCenterY - 80, null);
				// Speak image in option page 2 image
				c.drawBitmap(option_sp[RSSaveGameData.mSpeakerNum[curPlayer]], mCenterX +56, mCenterY - 80, null);

				// go menu
				if(optionGoMenuClick)
					c.drawBitmap(songSelectBtnBmp[3], optionGoMenu_X, optionGoMenu_Y, null);

				break;

			/***** 사용법 *****/
			case 6:
				c.drawBitmap(helpImg, optionBG1_X, optionBG1_Y, null);
				if(help_click)
					c.drawBitmap(songSelectBtnBmp[3], help_x, help_y, null);

				break;

			// song select easy
			case 8:
				// Easy song select. The medium and expert screens below repeat this layout and
				// differ only in which index they read and the star offset.
				c.drawBitmap(songSelectBackGroundBmp, songSelectBackGround_x, songSelectBackGround_y, null);
				// turn table image drawing
				songBackRotateIdx++;
				// The turntable stays still for the first 16 frames on this screen, then spins.
				if (songBackRotateIdx > 16) {
					// Cycles through 8 phases: phase 0 shows the still record, and phases 1..7 use
					// rotSongBack[0..6], so rotSongBack needs at least 7 frames.
					int idx = songBackRotateIdx % 8;
					// Rotated frames are centred on (mCenterX+94, mCenterY-24). The still record's
					// top-left is at (mCenterX+13, mCenterY-104).
					if (idx == 0)
						c.drawBitmap(songBack, mCenterX + 13, mCenterY - 104, null);
					else
						c.drawBitmap(rotSongBack[idx - 1], mCenterX + 12 + 82 - rotSongBack[idx - 1].getWidth()/2, 
								mCenterY - 104 + 80 - rotSongBack[idx - 1].getHeight()/2, null);
				} else {
					c.drawBitmap(songBack, mCenterX + 13, mCenterY - 104, null);
				}

				// Text size must be set before getTextBounds, because the measured bounds position
				// both the title and the artist line.
				titlePaint.setTextSize(20);
				titlePaint.setColor(Color.BLACK);
				// titleBounds is shared: its height also sets the artist baseline below. It must
				// be measured before either line is drawn.
				titlePaint.getTextBounds(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length, titleBounds);
				// Four black copies at the diagonal ±1 px offsets, then a white copy on top, give
				// the title a 1-px outline. The title is centred on x = mCenterX+94.
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length, 
						mCenterX + 94 - titleBounds.width()/2 - 1, mCenterY - 144 + titleBounds.height() - 1, titlePaint);
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 + 1, mCenterY - 144 + titleBounds.height() - 1, titlePaint);
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 - 1, mCenterY - 144 + titleBounds.height() + 1, titlePaint);
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 + 1, mCenterY - 144 + titleBounds.height() + 1, titlePaint);


				// White pass drawn last so it sits over the black outline copies.
				titlePaint.setColor(Color.WHITE);
				titlePaint.getTextBounds(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length, titleBounds);
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 , mCenterY - 144 + titleBounds.height(), titlePaint);

				// The artist line uses the same four-offset black outline with white on top, at x
				// = mCenterX+94. Its baseline is one title height below the title's.
				artistPaint.setTextSize(16);
				artistPaint.setColor(Color.BLACK);
				c.drawText(artistNameEasy[currentEasySongListIndex], 0, artistNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - 1, mCenterY - 144 + titleBounds.height() * 2 - 1, artistPaint);
				c.drawText(artistNameEasy[currentEasySongListIndex], 0, artistNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 + 1, mCenterY - 144 + titleBounds.height() * 2 - 1, artistPaint);
				c.drawText(artistNameEasy[currentEasySongListIndex], 0, artistNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - 1, mCenterY - 144 + titleBounds.height() * 2 + 1, artistPaint);
				c.drawText(artistNameEasy[currentEasySongListIndex], 0, artistNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 + 1, mCenterY - 144 + titleBounds.height() * 2 + 1, artistPaint);
				artistPaint.setColor(Color.WHITE);
				c.drawText(artistNameEasy[currentEasySongListIndex], 0, artistNameEasy[currentEasySongListIndex].length,
						mCenterX + 94, mCenterY - 144 + titleBounds.height() * 2, artistPaint);

				// Draws currentEasySongListIndex+1 stars, stepping 20 px left from mCenterX+125.
				// Index 2 gives stars at +125, +105 and +85.
				for(int i = 0; i <= currentEasySongListIndex; i++) {
					c.drawBitmap(s_star, mCenterX + 125 - i * 20, mCenterY - 100, null);
				}

				// Labels sit at y offsets -80, -60, -40, -20, +1 and +22. The values below are
				// drawn one pixel off from these (-80, -59, -39, -19, 0, +21).
				c.drawBitmap(scoreBmp, mCenterX + 40, mCenterY - 80, null);
				c.drawBitmap(comboBmp, mCenterX + 40, mCenterY - 60, null);
				c.drawBitmap(perfectBmp, mCenterX + 40, mCenterY - 40, null);
				c.drawBitmap(greatBmp, mCenterX + 40, mCenterY - 20, null);
				c.drawBitmap(goodBmp, mCenterX + 40, mCenterY + 1, null);
				c.drawBitmap(badBmp, mCenterX + 40, mCenterY + 22, null);

				// The same score variable is reused for each statistic of the selected song, each
				// drawn on its own row.
				int score = getSongScore(currentEasySongListIndex);
				drawScoreInfo(c, score, mCenterY - 80);
				score = getSongCombo(currentEasySongListIndex);
				drawScoreInfo(c, score, mCenterY - 59);
				score = getSongPerfect(currentEasySongListIndex);
				drawScoreInfo(c, score, mCenterY - 39);
				score = getSongGreat(currentEasySongListIndex);
				drawScoreInfo(c, score, mCenterY - 19);
				score = getSongGood(currentEasySongListIndex);
				drawScoreInfo(c, score, mCenterY);
				score = getSongBad(currentEasySongListIndex);
				drawScoreInfo(c, score, mCenterY + 21);

				c.drawBitmap(rankBmp, mCenterX + 27, mCenterY + 60, null);
				// Rank mapping: 10 -> songRank[0], 9 -> [1], 8 -> [2], 7 -> [3], 6 -> [4]. Any
				// other value, including unplayed or below 6, uses songRank[5], so songRank needs
				// six images.
				int rank = getSongRank(currentEasySongListIndex);
				switch(rank) {
				case 6:
					c.drawBitmap(songRank[4], mCenterX + 134, mCenterY + 60, null);
					break;
				case 7:
					c.drawBitmap(songRank[3], mCenterX + 134, mCenterY + 60, null);
					break;
				case 8:
					c.drawBitmap(songRank[2], mCenterX + 134, mCenterY + 60, null);
					break;
				case 9:
					c.drawBitmap(songRank[1], mCenterX + 134, mCenterY + 60, null);
					break;
				case 10:
					c.drawBitmap(songRank[0], mCenterX + 134, mCenterY + 60, null);
					break;
				default:
					c.drawBitmap(songRank[5], mCenterX + 134, mCenterY + 60, null);
					break;
				}

				// Song-select buttons are pressed overlays drawn only while touched.
				if(songSelectBtn0_Touch)
					c.drawBitmap(songSelectBtnBmp[0], songSelectBtn0_x, songSelectBtn0_y, null);

				if(songSelectBtn1_Touch)
					c.drawBitmap(songSelectBtnBmp[1], songSelectBtn1_x, songSelectBtn1_y, null);

				if(songSelectBtn2_Touch)
					c.drawBitmap(songSelectBtnBmp[2], songSelectBtn2_x, songSelectBtn2_y, null);

				if(songSelectBtn3_Touch)
					c.drawBitmap(songSelectBtnBmp[3], songSelectBtn3_x, songSelectBtn3_y, null);

				// The start button is always drawn: frame 1 while pressed, frame 0 otherwise.
				if(musicStartClick)
					c.drawBitmap(musicStart[1], musicStart_X, musicStart_Y, null);
				else
					c.drawBitmap(musicStart[0], musicStart_X, musicStart_Y, null);

				break;

			// song select medium
			case 9:
				// Medium song select. It shares the turntable counter with the other difficulty
				// screens.
				c.drawBitmap(songSelectBackGroundBmp, songSelectBackGround_x, songSelectBackGround_y, null);
				// turn table image drawing
				songBackRotateIdx++;
				if (songBackRotateIdx > 16) {
					int idx = songBackRotateIdx % 8;
					if (idx == 0)
						c.drawBitmap(songBack, mCenterX + 13, mCenterY - 104, null);
					else
						c.drawBitmap(rotSongBack[idx - 1], mCenterX + 12 + 82 - rotSongBack[idx - 1].getWidth()/2, 
								mCenterY - 104 + 80 - rotSongBack[idx - 1].getHeight()/2, null);
				} else {
					c.drawBitmap(songBack, mCenterX + 13, mCenterY - 104, null);
				}

				titlePaint.setTextSize(20);
				titlePaint.setColor(Color.BLACK);
				// The medium index reads the same title and artist arrays as easy, so those arrays
				// hold the songs of every difficulty.
				titlePaint.getTextBounds(musicNameEasy[currentMediumSongListIndex], 0, musicNameEasy[currentMediumSongListIndex].length, titleBounds);
				c.drawText(musicNameEasy[currentMediumSongListIndex], 0, musicNameEasy[currentMediumSongListIndex].length, 
						mCenterX + 94 - titleBounds.width()/2 - 1, mCenterY - 144 + titleBounds.height() - 1, titlePaint);
				c.drawText(musicNameEasy[currentMediumSongListIndex], 0, musicNameEasy[currentMediumSongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 + 1, mCenterY - 144 + titleBounds.height() - 1, titlePaint);
				c.drawText(musicNameEasy[currentMediumSongListIndex], 0, musicNameEasy[currentMediumSongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 - 1, mCenterY - 144 + titleBounds.height() + 1, titlePaint);
				c.drawText(musicNameEasy[currentMediumSongListIndex], 0, musicNameEasy[currentMediumSongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 + 1, mCenterY - 144 + titleBounds.height() + 1, titlePaint);

				titlePaint.setColor(Color.WHITE);
				titlePaint.getTextBounds(musicNameEasy[currentMediumSongListIndex], 0, musicNameEasy[currentMediumSongListIndex].length, titleBounds);
				c.drawText(musicNameEasy[currentMediumSongListIndex], 0, musicNameEasy[currentMediumSongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 , mCenterY - 144 + titleBounds.height(), titlePaint);

				artistPaint.setTextSize(16);
				artistPaint.setColor(Color.BLACK);
				c.drawText(artistNameEasy[currentMediumSongListIndex], 0, artistNameEasy[currentMediumSongListIndex].length,
						mCenterX + 94 - 1, mCenterY - 144 + titleBounds.height() * 2 - 1, artistPaint);
				c.drawText(artistNameEasy[currentMediumSongListIndex], 0, artistNameEasy[currentMediumSongListIndex].length,
						mCenterX + 94 + 1, mCenterY - 144 + titleBounds.height() * 2 - 1, artistPaint);
				c.drawText(artistNameEasy[currentMediumSongListIndex], 0, artistNameEasy[currentMediumSongListIndex].length,
						mCenterX + 94 - 1, mCenterY - 144 + titleBounds.height() * 2 + 1, artistPaint);
				c.drawText(artistNameEasy[currentMediumSongListIndex], 0, artistNameEasy[currentMediumSongListIndex].length,
						mCenterX + 94 + 1, mCenterY - 144 + titleBounds.height() * 2 + 1, artistPaint);
				artistPaint.setColor(Color.WHITE);
				c.drawText(artistNameEasy[currentMediumSongListIndex], 0, artistNameEasy[currentMediumSongListIndex].length,
						mCenterX + 94, mCenterY - 144 + titleBounds.height() * 2, artistPaint);

				// Star count is the index minus 4. Medium indices are therefore expected to start
				// at 5: index 7 draws 3 stars.
				for(int i = 0; i <= currentMediumSongListIndex - 5; i++) {
					c.drawBitmap(s_star, mCenterX + 125 - i * 20, mCenterY - 100, null);
				}

				c.drawBitmap(scoreBmp, mCenterX + 40, mCenterY - 80, null);
				c.drawBitmap(comboBmp, mCenterX + 40, mCenterY - 60, null);
				c.drawBitmap(perfectBmp, mCenterX + 40, mCenterY - 40, null);
				c.drawBitmap(greatBmp, mCenterX + 40, mCenterY - 20, null);
				c.drawBitmap(goodBmp, mCenterX + 40, mCenterY + 1, null);
				c.drawBitmap(badBmp, mCenterX + 40, mCenterY + 22, null);

				// score and rank were declared in the easy case. Switch cases share one scope, so
				// they are only reassigned here.
				score = getSongScore(currentMediumSongListIndex);
				drawScoreInfo(c, score, mCenterY - 80);
				score = getSongCombo(currentMediumSongListIndex);
				drawScoreInfo(c, score, mCenterY - 59);
				score = getSongPerfect(currentMediumSongListIndex);
				drawScoreInfo(c, score, mCenterY - 39);
				score = getSongGreat(currentMediumSongListIndex);
				drawScoreInfo(c, score, mCenterY - 19);
				score = getSongGood(currentMediumSongListIndex);
				drawScoreInfo(c, score, mCenterY);
				score = getSongBad(currentMediumSongListIndex);
				drawScoreInfo(c, score, mCenterY + 21);

				c.drawBitmap(rankBmp, mCenterX + 27, mCenterY + 60, null);
				// Same rank-to-image mapping as on the easy screen.
				rank = getSongRank(currentMediumSongListIndex);
				switch(rank) {
				case 6:
					c.drawBitmap(songRank[4], mCenterX + 134, mCenterY + 60, null);
					break;
				case 7:
					c.drawBitmap(songRank[3], mCenterX + 134, mCenterY + 60, null);
					break;
				case 8:
					c.drawBitmap(songRank[2], mCenterX + 134, mCenterY + 60, null);
					break;
				case 9:
					c.drawBitmap(songRank[1], mCenterX + 134, mCenterY + 60, null);
					break;
				case 10:
					c.drawBitmap(songRank[0], mCenterX + 134, mCenterY + 60, null);
					break;
				default:
					c.drawBitmap(songRank[5], mCenterX + 134, mCenterY + 60, null);
					break;
				}

				if(songSelectBtn0_Touch)
					c.drawBitmap(songSelectBtnBmp[0], songSelectBtn0_x, songSelectBtn0_y, null);

				if(songSelectBtn1_Touch)
					c.drawBitmap(songSelectBtnBmp[1], songSelectBtn1_x, songSelectBtn1_y, null);

				if(songSelectBtn2_Touch)
					c.drawBitmap(songSelectBtnBmp[2], songSelectBtn2_x, songSelectBtn2_y, null);

				if(songSelectBtn3_Touch)
					c.drawBitmap(songSelectBtnBmp[3], songSelectBtn3_x, songSelectBtn3_y, null);

				if(musicStartClick)
					c.drawBitmap(musicStart[1], musicStart_X, musicStart_Y, null);
				else
					c.drawBitmap(musicStart[0], musicStart_X, musicStart_Y, null);

				break;

			// song select expert
			case 10:
				c.drawBitmap(songSelectBackGroundBmp, songSelectBackGround_x, songSelectBackGround_y, null);
				// turn table image drawing
				songBackRotateIdx++;
				if (songBackRotateIdx > 16) {
					int idx = songBackRotateIdx % 8;
					if (idx == 0)
						c.drawBitmap(songBack, mCenterX + 13, mCenterY - 104, null);
					else
						c.drawBitmap(rotSongBack[idx - 1], mCenterX + 12 + 82 - rotSongBack[idx - 1].getWidth()/2, 
								mCenterY - 104 + 80 - rotSongBack[idx - 1].getHeight()/2, null);
				} else {
					c.drawBitmap(songBack, mCenterX + 13, mCenterY - 104, null);
				}

				titlePaint.setTextSize(20);
				titlePaint.setColor(Color.BLACK);
				// The expert index also reads the shared title and artist arrays.
				titlePaint.getTextBounds(musicNameEasy[currentExpertSongListIndex], 0, musicNameEasy[currentExpertSongListIndex].length, titleBounds);
				c.drawText(musicNameEasy[currentExpertSongListIndex], 0, musicNameEasy[currentExpertSongListIndex].length, 
						mCenterX + 94 - titleBounds.width()/2 - 1, mCenterY - 144 + titleBounds.height() - 1, titlePaint);
				c.drawText(musicNameEasy[currentExpertSongListIndex], 0, musicNameEasy[currentExpertSongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 + 1, mCenterY - 144 + titleBounds.height() - 1, titlePaint);
				c.drawText(musicNameEasy[currentExpertSongListIndex], 0, musicNameEasy[currentExpertSongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 - 1, mCenterY - 144 + titleBounds.height() + 1, titlePaint);
				c.drawText(musicNameEasy[currentExpertSongListIndex], 0, musicNameEasy[currentExpertSongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 + 1, mCenterY - 144 + titleBounds.height() + 1, titlePaint);

				titlePaint.setColor(Color.WHITE);
				titlePaint.getTextBounds(musicNameEasy[currentExpertSongListIndex], 0, musicNameEasy[currentExpertSongListIndex].length, titleBounds);
				c.drawText(musicNameEasy[currentExpertSongListIndex], 0, musicNameEasy[currentExpertSongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 , mCenterY - 144 + titleBounds.height(), titlePaint);

				artistPaint.setTextSize(16);
				artistPaint.setColor(Color.BLACK);
				c.drawText(artistNameEasy[currentExpertSongListIndex], 0, artistNameEasy[currentExpertSongListIndex].length,
						mCenterX + 94 - 1, mCenterY - 144 + titleBounds.height() * 2 - 1, artistPaint);
				c.drawText(artistNameEasy[currentExpertSongListIndex], 0, artistNameEasy[currentExpertSongListIndex].length,
						mCenterX + 94 + 1, mCenterY - 144 + titleBounds.height() * 2 - 1, artistPaint);
				c.drawText(artistNameEasy[currentExpertSongListIndex], 0, artistNameEasy[currentExpertSongListIndex].length,
						mCenterX + 94 - 1, mCenterY - 144 + titleBounds.height() * 2 + 1, artistPaint);
				c.drawText(artistNameEasy[currentExpertSongListIndex], 0, artistNameEasy[currentExpertSongListIndex].length,
						mCenterX + 94 + 1, mCenterY - 144 + titleBounds.height() * 2 + 1, artistPaint);
				artistPaint.setColor(Color.WHITE);
				c.drawText(artistNameEasy[currentExpertSongListIndex], 0, artistNameEasy[currentExpertSongListIndex].length,
						mCenterX + 94, mCenterY - 144 + titleBounds.height() * 2, artistPaint);

				// Star count is the index minus 9, so expert indices are expected to start at 10:
				// index 12 draws 3 stars.
				for(int i = 0; i <= currentExpertSongListIndex - 10; i++) {
					c.drawBitmap(s_star, mCenterX + 125 - i * 20, mCenterY - 100, null);
				}

				c.drawBitmap(scoreBmp, mCenterX + 40, mCenterY - 80, null);
				c.drawBitmap(comboBmp, mCenterX + 40, mCenterY - 60, null);
				c.drawBitmap(perfectBmp, mCenterX + 40, mCenterY - 40, null);
				c.drawBitmap(greatBmp, mCenterX + 40, mCenterY - 20, null);
				c.drawBitmap(goodBmp, mCenterX + 40, mCenterY + 1, null);
				c.drawBitmap(badBmp, mCenterX + 40, mCenterY + 22, null);

				score = getSongScore(currentExpertSongListIndex);
				drawScoreInfo(c, score, mCenterY - 80);
				score = getSongCombo(currentExpertSongListIndex);
				drawScoreInfo(c, score, mCenterY - 59);
				score = getSongPerfect(currentExpertSongListIndex);
				drawScoreInfo(c, score, mCenterY - 39);
				score = getSongGreat(currentExpertSongListIndex);
				drawScoreInfo(c, score, mCenterY - 19);
				score = getSongGood(currentExpertSongListIndex);
				drawScoreInfo(c, score, mCenterY);
				score = getSongBad(currentExpertSongListIndex);
				drawScoreInfo(c, score, mCenterY + 21);

				c.drawBitmap(rankBmp, mCenterX + 27, mCenterY + 60, null);
				// Same rank-to-image mapping as on the other song-select screens.
				rank = getSongRank(currentExpertSongListIndex);
				switch(rank) {
				case 6:
					c.drawBitmap(songRank[4], mCenterX + 134, mCenterY + 60, null);
					break;
				case 7:
					c.drawBitmap(songRank[3], mCenterX + 134, mCenterY + 60, null);
					break;
				case 8:
					c.drawBitmap(songRank[2], mCenterX + 134, mCenterY + 60, null);
					break;
				case 9:
					c.drawBitmap(songRank[1], mCenterX + 134, mCenterY + 60, null);
					break;
				case 10:
					c.drawBitmap(songRank[0], mCenterX + 134, mCenterY + 60, null);
					break;
				default:
					c.drawBitmap(songRank[5], mCenterX + 134, mCenterY + 60, null);
					break;
				}

				if(songSelectBtn0_Touch)
					c.drawBitmap(songSelectBtnBmp[0], songSelectBtn0_x, songSelectBtn0_y, null);

				if(songSelectBtn1_Touch)
					c.drawBitmap(songSelectBtnBmp[1], songSelectBtn1_x, songSelectBtn1_y, null);

				if(songSelectBtn2_Touch)
					c.drawBitmap(songSelectBtnBmp[2], songSelectBtn2_x, songSelectBtn2_y, null);

				if(songSelectBtn3_Touch)
					c.drawBitmap(songSelectBtnBmp[3], songSelectBtn3_x, songSelectBtn3_y, null);

				if(musicStartClick)
					c.drawBitmap(musicStart[1], musicStart_X, musicStart_Y, null);
				else
					c.drawBitmap(musicStart[0], musicStart_X, musicStart_Y, null);

				break;

			/**
			 * Game play
			 */
			case 11:
				// speaker image drawing
				switch(speakMode) {
				// speakMode 0..2 selects the pair speakerBmp[2m] and [2m+1] for left and right.
				// Other values draw no speakers.
				case 0:
					c.drawBitmap(speakerBmp[0], speaker_left_x, speaker_left_y, null);
					c.drawBitmap(speakerBmp[1], speaker_right_x, speaker_right_y, null);
				break;

				case 1:
					c.drawBitmap(speakerBmp[2], speaker_left_x, speaker_left_y, null);
					c.drawBitmap(speakerBmp[3], speaker_right_x, speaker_right_y, null);
				break;

				case 2:
					c.drawBitmap(speakerBmp[4], speaker_left_x, speaker_left_y, null);
					c.drawBitmap(speakerBmp[5], speaker_right_x, speaker_right_y, null);
				break;
				}

				// game background drawing
				switch(backMode) {
				// backMode 0..2 selects the background image, taken from the four- or six-lane set
				// to match curSixBtnMode. Other values draw no background.
				case 0:
					if (!curSixBtnMode)
						c.drawBitmap(game4BtnBG[0], game4BtnBG_x, game4BtnBG_y, null);
					else
						c.drawBitmap(game6BtnBG[0], game6BtnBG_x, game6BtnBG_y, null);
				break;

				case 1:
					if (!curSixBtnMode)
						c.drawBitmap(game4BtnBG[1], game4BtnBG_x, game4BtnBG_y, null);
					else
						c.drawBitmap(game6BtnBG[1], game6BtnBG_x, game6BtnBG_y, null);
				break;

				case 2:
					if (!curSixBtnMode)
						c.drawBitmap(game4BtnBG[2], game4BtnBG_x, game4BtnBG_y, null);
					else
						c.drawBitmap(game6BtnBG[2], game6BtnBG_x, game6BtnBG_y, null);
				break;
				}

				// button box image drawing
				if (!curSixBtnMode) {
					// Idle lane boxes use notebox?b[0]. Index 1 is the pressed box, drawn over
					// these in the touch loop below.
					c.drawBitmap(notebox4b[0], notebox4b_x[0], notebox4b_y[0], null);
					c.drawBitmap(notebox4b[0], notebox4b_x[1], notebox4b_y[1], null);
					c.drawBitmap(notebox4b[0], notebox4b_x[2], notebox4b_y[2], null);
					c.drawBitmap(notebox4b[0], notebox4b_x[3], notebox4b_y[3], null);
				} else {
					c.drawBitmap(notebox6b[0], notebox6b_x[0], notebox6b_y[0], null);
					c.drawBitmap(notebox6b[0], notebox6b_x[1], notebox6b_y[1], null);
					c.drawBitmap(notebox6b[0], notebox6b_x[2], notebox6b_y[2], null);
					c.drawBitmap(notebox6b[0], notebox6b_x[3], notebox6b_y[3], null);
					c.drawBitmap(notebox6b[0], notebox6b_x[4], notebox6b_y[4], null);
					c.drawBitmap(notebox6b[0], notebox6b_x[5], notebox6b_y[5], null);
				}

				// smal box image drawing
				switch(btnMode) {

				// arrow Mode
				case 0:
					// Offsets of the inner shape within each box differ by shape and lane count.
					// They must match the offsets used again in the touch loop, or pressed lanes
					// shift.
					if (!curSixBtnMode) {
						c.drawBitmap(arrow4Binbox[0], notebox4b_x[0] + 11, notebox4b_y[0] + 8, null);
						c.drawBitmap(arrow4Binbox[1], notebox4b_x[1] + 11, notebox4b_y[1] + 8, null);
						c.drawBitmap(arrow4Binbox[2], notebox4b_x[2] + 11, notebox4b_y[2] + 8, null);
						c.drawBitmap(arrow4Binbox[3], notebox4b_x[3] + 11, notebox4b_y[3] + 8, null);
					} else {
						c.drawBitmap(arrow6Binbox[0], notebox6b_x[0] + 7, notebox6b_y[0] + 5, null);
						c.drawBitmap(arrow6Binbox[1], notebox6b_x[1] + 7, notebox6b_y[1] + 5, null);
						c.drawBitmap(arrow6Binbox[2], notebox6b_x[2] + 7, notebox6b_y[2] + 5, null);
						c.drawBitmap(arrow6Binbox[3], notebox6b_x[3] + 7, notebox6b_y[3] + 5, null);
						c.drawBitmap(arrow6Binbox[4], notebox6b_x[4] + 7, notebox6b_y[4] + 5, null);
						c.drawBitmap(arrow6Binbox[5], notebox6b_x[5] + 7, notebox6b_y[5] + 5, null);
					}
				break;

				// circle Mode
				case 1:
					if (!curSixBtnMode) {
						c.drawBitmap(circle4Binbox[0], notebox4b_x[0] + 9, notebox4b_y[0] + 4, null);
						c.drawBitmap(circle4Binbox[1], notebox4b_x[1] + 9, notebox4b_y[1] + 4, null);
						c.drawBitmap(circle4Binbox[2], notebox4b_x[2] + 9, notebox4b_y[2] + 4, null);
						c.drawBitmap(circle4Binbox[3], notebox4b_x[3] + 9, notebox4b_y[3] + 4, null);
					} else {
						c.drawBitmap(circle6Binbox[0], notebox6b_x[0] + 9, notebox6b_y[0] + 5, null);
						c.drawBitmap(circle6Binbox[1], notebox6b_x[1] + 9, notebox6b_y[1] + 5, null);
						c.drawBitmap(circle6Binbox[2], notebox6b_x[2] + 9, notebox6b_y[2] + 5, null);
						c.drawBitmap(circle6Binbox[3], notebox6b_x[3] + 9, notebox6b_y[3] + 5, null);
						c.drawBitmap(circle6Binbox[4], notebox6b_x[4] + 9, notebox6b_y[4] + 5, null);
						c.drawBitmap(circle6Binbox[5], notebox6b_x[5] + 9, notebox6b_y[5] + 5, null);
					}
				break;

				// rectangle Mode
				case 2:
					if (!curSixBtnMode) {
						c.drawBitmap(rect4Binbox[0], notebox4b_x[0] + 6, notebox4b_y[0] + 11, null);
						c.drawBitmap(rect4Binbox[1], notebox4b_x[1] + 6, notebox4b_y[1] + 11, null);
						c.drawBitmap(rect4Binbox[2], notebox4b_x[2] + 6, notebox4b_y[2] + 11, null);
						c.drawBitmap(rect4Binbox[3], notebox4b_x[3] + 6, notebox4b_y[3] + 11, null);
					} else {
						c.drawBitmap(rect6Binbox[0], notebox6b_x[0] + 5, notebox6b_y[0] + 7, null);
						c.drawBitmap(rect6Binbox[1], notebox6b_x[1] + 5, notebox6b_y[1] + 7, null);
						c.drawBitmap(rect6Binbox[2], notebox6b_x[2] + 5, notebox6b_y[2] + 7, null);
						c.drawBitmap(rect6Binbox[3], notebox6b_x[3] + 5, notebox6b_y[3] + 7, null);
						c.drawBitmap(rect6Binbox[4], notebox6b_x[4] + 5, notebox6b_y[4] + 7, null);
						c.drawBitmap(rect6Binbox[5], notebox6b_x[5] + 5, notebox6b_y[5] + 7, null);
					}
				break;
				}

				// note btn Up Image  Draw
				switch(btnMode) {
				// Released button images are the even indices of the interleaved array, placed at
				// each lane's x,y pair.
				case 0:
					if (!curSixBtnMode) {
						c.drawBitmap(arrownote_btn_4b6b[0],
								arrowNoteBtnPosition[0], arrowNoteBtnPosition[1], null);
						c.drawBitmap(arrownote_btn_4b6b[2],
								arrowNoteBtnPosition[2], arrowNoteBtnPosition[3], null);
						c.drawBitmap(arrownote_btn_4b6b[4],
								arrowNoteBtnPosition[4], arrowNoteBtnPosition[5], null);
						c.drawBitmap(arrownote_btn_4b6b[6],
								arrowNoteBtnPosition[6], arrowNoteBtnPosition[7], null);
					} else {
						c.drawBitmap(arrownote_btn_4b6b[0],
								arrowNoteBtnPosition[0], arrowNoteBtnPosition[1], null);
						c.drawBitmap(arrownote_btn_4b6b[2],
								arrowNoteBtnPosition[2], arrowNoteBtnPosition[3], null);
						c.drawBitmap(arrownote_btn_4b6b[4],
								arrowNoteBtnPosition[4], arrowNoteBtnPosition[5], null);
						c.drawBitmap(arrownote_btn_4b6b[6],
								arrowNoteBtnPosition[6], arrowNoteBtnPosition[7], null);
						c.drawBitmap(arrownote_btn_4b6b[8],
								arrowNoteBtnPosition[8], arrowNoteBtnPosition[9], null);
						c.drawBitmap(arrownote_btn_4b6b[10],
								arrowNoteBtnPosition[10], arrowNoteBtnPosition[11], null);
					}
				break;

				case 1:
					if (!curSixBtnMode) {
						c.drawBitmap(circlenote_btn_4b6b[0],
								arrowNoteBtnPosition[0], arrowNoteBtnPosition[1], null);
						c.drawBitmap(circlenote_btn_4b6b[2],
								arrowNoteBtnPosition[2], arrowNoteBtnPosition[3], null);
						c.drawBitmap(circlenote_btn_4b6b[4],
								arrowNoteBtnPosition[4], arrowNoteBtnPosition[5], null);
						c.drawBitmap(circlenote_btn_4b6b[6],
								arrowNoteBtnPosition[6], arrowNoteBtnPosition[7], null);
					} else {
						c.drawBitmap(circlenote_btn_4b6b[0],
								arrowNoteBtnPosition[0], arrowNoteBtnPosition[1], null);
						c.drawBitmap(circlenote_btn_4b6b[2],
								arrowNoteBtnPosition[2], arrowNoteBtnPosition[3], null);
						c.drawBitmap(circlenote_btn_4b6b[4],
								arrowNoteBtnPosition[4], arrowNoteBtnPosition[5], null);
						c.drawBitmap(circlenote_btn_4b6b[6],
								arrowNoteBtnPosition[6], arrowNoteBtnPosition[7], null);
						c.drawBitmap(circlenote_btn_4b6b[8],
								arrowNoteBtnPosition[8], arrowNoteBtnPosition[9], null);
						c.drawBitmap(circlenote_btn_4b6b[10],
								arrowNoteBtnPosition[10], arrowNoteBtnPosition[11], null);
					}
				break;

				case 2:
					if (!curSixBtnMode) {
						c.drawBitmap(rectnote_btn_4b6b[0],
								arrowNoteBtnPosition[0], arrowNoteBtnPosition[1], null);
						c.drawBitmap(rectnote_btn_4b6b[2],
								arrowNoteBtnPosition[2], arrowNoteBtnPosition[3], null);
						c.drawBitmap(rectnote_btn_4b6b[4],
								arrowNoteBtnPosition[4], arrowNoteBtnPosition[5], null);
						c.drawBitmap(rectnote_btn_4b6b[6],
								arrowNoteBtnPosition[6], arrowNoteBtnPosition[7], null);
					} else {
						c.drawBitmap(rectnote_btn_4b6b[0],
								arrowNoteBtnPosition[0], arrowNoteBtnPosition[1], null);
						c.drawBitmap(rectnote_btn_4b6b[2],
								arrowNoteBtnPosition[2], arrowNoteBtnPosition[3], null);
						c.drawBitmap(rectnote_btn_4b6b[4],
								arrowNoteBtnPosition[4], arrowNoteBtnPosition[5], null);
						c.drawBitmap(rectnote_btn_4b6b[6],
								arrowNoteBtnPosition[6], arrowNoteBtnPosition[7], null);
						c.drawBitmap(rectnote_btn_4b6b[8],
								arrowNoteBtnPosition[8], arrowNoteBtnPosition[9], null);
						c.drawBitmap(rectnote_btn_4b6b[10],
								arrowNoteBtnPosition[10], arrowNoteBtnPosition[11], null);
					}
				break;
				}


				// Note Touch Down animation
				for (int i = noteBtnCount - 1; i >= 0; --i) {
					// Runs for lanes noteBtnCount-1 down to 0. noteBtnCount must be 4 or 6 to
					// match curSixBtnMode, or the box and shape arrays are indexed past their
					// lanes.
					switch(btnMode) {
					case 0:
						// For a pressed lane: pressed button image, optional column effect, then
						// the pressed box and inner shape redrawn on top of the effect.
						if (arrowNoteBtn_Touch[i] == true) {
							// Pressed image is the odd entry 2*i+1 of the interleaved array.
							c.drawBitmap(arrownote_btn_4b6b[i * 2 + 1],
									arrowNoteBtnPosition[i * 2], arrowNoteBtnPosition[i * 2 + 1], null);
							// Column effect alternates by lane parity: even lanes use effect image
							// 0 and odd lanes image 1. It is drawn from the top of the screen at
							// the box x plus 1.
							if (gameEffectStart) {
								if(i % 2 == 0) {
									if (!curSixBtnMode) {
										c.drawBitmap(game4BEffect[0], notebox4b_x[i] + 1, 0, effectPaint);
									} else {
										c.drawBitmap(game6BEffect[0], notebox6b_x[i] + 1, 0, effectPaint);
									}
								} else {
									if (!curSixBtnMode) {
										c.drawBitmap(game4BEffect[1], notebox4b_x[i] + 1, 0, effectPaint);
									} else {
										c.drawBitmap(game6BEffect[1], notebox6b_x[i] + 1, 0, effectPaint);
									}
								}
							}
							// The box and shape are redrawn after the effect so the effect does
							// not cover them. The offsets repeat the idle-state values.
							if (curSixBtnMode) {
								c.drawBitmap(notebox6b[1], notebox6b_x[i], notebox6b_y[i], null);
								c.drawBitmap(arrow6Binbox[i], notebox6b_x[i] + 7, notebox6b_y[i] + 5, null);
							} else {
								c.drawBitmap(notebox4b[1], notebox4b_x[i], notebox4b_y[i], null);
								c.drawBitmap(arrow4Binbox[i], notebox4b_x[i] + 11, notebox4b_y[i] + 8, null);
							}
						}
					break;

					case 1:
						if (arrowNoteBtn_Touch[i] == true) {
							c.drawBitmap(circlenote_btn_4b6b[i * 2 + 1],
									arrowNoteBtnPosition[i * 2], arrowNoteBtnPosition[i * 2 + 1], null);
							if (gameEffectStart) {
								if(i % 2 == 0) {
									if (!curSixBtnMode) {
										c.drawBitmap(game4BEffect[0], notebox4b_x[i] + 1, 0, effectPaint);
									} else {
										c.drawBitmap(game6BEffect[0], notebox6b_x[i] + 1, 0, effectPaint);
									}
								} else {
									if (!curSixBtnMode) {
										c.drawBitmap(game4BEffect[1], notebox4b_x[i] + 1, 0, effectPaint);
									} else {
										c.drawBitmap(game6BEffect[1], notebox6b_x[i] + 1, 0, effectPaint);
									}
								}
							}
							if (curSixBtnMode) {
								c.drawBitmap(notebox6b[1], notebox6b_x[i], notebox6b_y[i], null);
								c.drawBitmap(circle6Binbox[i], notebox6b_x[i] + 9, notebox6b_y[i] + 5, null);
							} else {
								c.drawBitmap(notebox4b[1], notebox4b_x[i], notebox4b_y[i], null);
								c.drawBitmap(circle4Binbox[i], notebox4b_x[i] + 9, notebox4b_y[i] + 4, null);
							}
						}
					break;

					case 2:
						if (arrowNoteBtn_Touch[i] == true) {
							c.drawBitmap(rectnote_btn_4b6b[i * 2 + 1],
									arrowNoteBtnPosition[i * 2], arrowNoteBtnPosition[i * 2 + 1], null);
							if (gameEffectStart) {
								if(i % 2 == 0) {
									if (!curSixBtnMode) {
										c.drawBitmap(game4BEffect[0], notebox4b_x[i] + 1, 0, effectPaint);
									} else {
										c.drawBitmap(game6BEffect[0], notebox6b_x[i] + 1, 0, effectPaint);
									}
								} else {
									if (!curSixBtnMode) {
										c.drawBitmap(game4BEffect[1], notebox4b_x[i] + 1, 0, effectPaint);
									} else {
										c.drawBitmap(game6BEffect[1], notebox6b_x[i] + 1, 0, effectPaint);
									}
								}
							}
							if (curSixBtnMode) {
								c.drawBitmap(notebox6b[1], notebox6b_x[i], notebox6b_y[i], null);
								c.drawBitmap(rect6Binbox[i], notebox6b_x[i] + 5, notebox6b_y[i] + 7, null);
							} else {
								c.drawBitmap(notebox4b[1], notebox4b_x[i], notebox4b_y[i], null);
								c.drawBitmap(rect4Binbox[i], notebox4b_x[i] + 6, notebox4b_y[i] + 11, null);
							}
						}
					break;
					}
				}

				// A note is drawn only while its top edge is below -noteHeight, i.e. while part of
				// it can be on screen.
				for (int i = playNotesObj.size() - 1; i >= 0; --i) {
					RSNote note = playNotesObj.elementAt(i);
					if (note.mY > -noteHeight) {
						if (curSixBtnMode) {
							tempPaint.setColor(Color.WHITE);
							// Six-lane mode: hit keys 7 and 8 are the two UP note types, and keys
							// 1..6 are the lanes.
							if (note.mHitKey == 7) {
								c.drawBitmap(note6BUP[btnMode * 2], note.mX, note.mY, null);
							} else if (note.mHitKey == 8) {
								c.drawBitmap(note6BUP[btnMode * 2 + 1], note.mX, note.mY, null);
							} else {
								// Index = btnMode*6 + key-1. For example btnMode 1 with key 4
								// gives note6Bdown[9]. note6Bdown needs 18 images for three
								// shapes.
								c.drawBitmap(note6Bdown[btnMode * 6 + note.mHitKey - 1], note.mX, note.mY, null);
							}
						} else {
							tempPaint.setColor(Color.WHITE);
							// Four-lane mode: hit keys 5 and 6 are the UP notes, and keys 1..4 are
							// lanes.
							if (note.mHitKey == 5) {
								c.drawBitmap(note4BUP[btnMode * 2], note.mX, note.mY, null);
							} else if (note.mHitKey == 6) {
								c.drawBitmap(note4BUP[btnMode * 2 + 1], note.mX, note.mY, null);
							} else {
								// Index = btnMode*4 + key-1. For example btnMode 2 with key 3
								// gives note4Bdown[10]. note4Bdown needs 12 images.
								c.drawBitmap(note4Bdown[btnMode * 4 + note.mHitKey - 1], note.mX, note.mY, null);
							}
						}
					}
				}

				// noteEffect draw when note touched
				if (gameEffectStart) {
					// The hit effect is centred on gameEffectX with its bottom edge on
					// targetBar4bPoint.
					c.drawBitmap(gameEffect[gameEffectIdx], gameEffectX 
					- gameEffect[gameEffectIdx].getWidth()/2, targetBar4bPoint - gameEffect[gameEffectIdx].getHeight(), effectPaint);
					// The frame advances only on frames where judgeCount is even. judgeCount is
					// not changed here, so the pace depends on how it advances elsewhere.
					if (judgeCount % 2 == 0) gameEffectIdx++;
					// Three frames (0..2). After the last one the effect resets and stops until
					// gameEffectStart is set again.
					if (gameEffectIdx == 3) {
						gameEffectIdx = 0;
						gameEffectStart = false;
					}
				}

				// Splits the combo into ones (_3), tens (_2) and the rest (_1). 245 gives _1=2,
				// _2=4, _3=5. _1 is a single digit only while the combo is below 1000.
				int _3 = judgeComboCount % 10;
				int temp = judgeComboCount / 10;
				int _2 = temp % 10;
				temp = temp / 10;
				int _1 = temp;

				//-----------------------------------------------------------judgeimgDrawing-----------------------------------------------------------
				switch(judgeMode)
				{
				// judgeMode 2, 5, 8 and 10 draw bad, good, great and perfect. Any other value
				// draws neither the judgement nor the combo. The judgement image rises by
				// judgeCount pixels from judgeY.
				case 2:
					c.drawBitmap(judgeBad, mCenterX - judgeBad.getWidth()/2, judgeY - judgeCount, null);
					// The combo label sits 10 px higher in six-lane mode.
					if (curSixBtnMode) {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - 150, null);
					} else {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - 140, null);
					}
					// Three digits: the tens is centred on mCenterX, the hundreds sits to its left
					// and the ones to its right, all placed using the tens digit's width.
					if (_1 > 0) {
						c.drawBitmap(judgeNum[_2], mCenterX - judgeNum[_2].getWidth()/2, mCenterY - 102, null);
						c.drawBitmap(judgeNum[_1], mCenterX - judgeNum[_2].getWidth()/2 - judgeNum[_1].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[_3], mCenterX + judgeNum[_2].getWidth()/2, mCenterY - 102, null);
					} else if (_2 > 0) {
						// Two digits: the tens ends at mCenterX and the ones starts there.
						c.drawBitmap(judgeNum[_2], mCenterX - judgeNum[_2].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[_3], mCenterX , mCenterY - 102, null);
					} else {
						// One digit, centred. A zero combo still shows "0".
						c.drawBitmap(judgeNum[_3], mCenterX - judgeNum[_3].getWidth()/2, mCenterY - 102, null);
					}

					break;
				case 5:
					c.drawBitmap(judgeGood, mCenterX - judgeGood.getWidth()/2, judgeY - judgeCount, null);
					if (curSixBtnMode) {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - 150, null);
					} else {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - 140, null);
					}
					if (_1 > 0) {
						c.drawBitmap(judgeNum[_2], mCenterX - judgeNum[_2].getWidth()/2, mCenterY - 102, null);
						c.drawBitmap(judgeNum[_1], mCenterX - judgeNum[_2].getWidth()/2 - judgeNum[_1].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[_3], mCenterX + judgeNum[_2].getWidth()/2, mCenterY - 102, null);
					} else if (_2 > 0) {
						c.drawBitmap(judgeNum[_2], mCenterX - judgeNum[_2].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[_3], mCenterX , mCenterY - 102, null);
					} else {
						c.drawBitmap(judgeNum[_3], mCenterX - judgeNum[_3].getWidth()/2, mCenterY - 102, null);
					}

					break;
				case 8:
					c.drawBitmap(judgeGreat, mCenterX - judgeGreat.getWidth()/2, judgeY - judgeCount, null);
					if (curSixBtnMode) {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - 150, null);
					} else {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - 140, null);
					}
					if (_1 > 0) {
						c.drawBitmap(judgeNum[_2], mCenterX - judgeNum[_2].getWidth()/2, mCenterY - 102, null);
						c.drawBitmap(judgeNum[_1], mCenterX - judgeNum[_2].getWidth()/2 - judgeNum[_1].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[_3], mCenterX + judgeNum[_2].getWidth()/2, mCenterY - 102, null);
					} else if (_2 > 0) {
						c.drawBitmap(judgeNum[_2], mCenterX - judgeNum[_2].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[_3], mCenterX , mCenterY - 102, null);
					} else {
						c.drawBitmap(judgeNum[_3], mCenterX - judgeNum[_3].getWidth()/2, mCenterY - 102, null);
					}

					break;
				case 10:
					c.drawBitmap(judgePerfect, mCenterX - judgePerfect.getWidth()/2, judgeY - judgeCount, null);
					if (curSixBtnMode) {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - 150, null);
					} else {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - 140, null);
					}
					if (_1 > 0) {
						c.drawBitmap(judgeNum[_2], mCenterX - judgeNum[_2].getWidth()/2, mCenterY - 102, null);
						c.drawBitmap(judgeNum[_1], mCenterX - judgeNum[_2].getWidth()/2 - judgeNum[_1].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[_3], mCenterX + judgeNum[_2].getWidth()/2, mCenterY - 102, null);
					} else if (_2 > 0) {
						c.drawBitmap(judgeNum[_2], mCenterX - judgeNum[_2].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[_3], mCenterX , mCenterY - 102, null);
					} else {
						c.drawBitmap(judgeNum[_3], mCenterX - judgeNum[_3].getWidth()/2, mCenterY - 102, null);
					}

					break;
				}

				break;

			/*
			 * Result
			 */
			case 12:
				// Result screen: background, then the character, labels, digits and rank.
				c.drawBitmap(resultBack, resultBack_X, resultBack_Y, null);

				// curPlayer 0, 1 and 2 pick the character. Other values draw no character or name.
				switch(curPlayer) {

				case 0:
					// A rank of 8 or more shows result image 0, and anything lower shows image 1.
					if(judgeRank >= 8)
						c.drawBitmap(james_result[0], mCenterX - 168, mCenterY - 119, null);
					else
						c.drawBitmap(james_result[1], mCenterX - 168, mCenterY - 119, null);

					c.drawBitmap(james_name, mCenterX - 220, mCenterY + 76, null);

					break;

				case 1:
					if(judgeRank >= 8)
						c.drawBitmap(jamy_result[0], mCenterX - 170, mCenterY - 90, null);
					else
						c.drawBitmap(jamy_result[1], mCenterX - 170, mCenterY - 90, null);

					c.drawBitmap(jamy_name, mCenterX - 205, mCenterY + 76, null);

					break;

				case 2:
					if(judgeRank >= 8)
						c.drawBitmap(tomy_result[0], mCenterX - 193, mCenterY - 100, null);
					else
						c.drawBitmap(tomy_result[1], mCenterX - 193, mCenterY - 100, null);


					c.drawBitmap(tomy_name, mCenterX - 195, mCenterY + 76, null);

					break;
				}


				// Labels sit at fixed offsets from the centre. The digit rows below use the same y
				// values.
				c.drawBitmap(rankBmp, mCenterX + 45, mCenterY - 97, null);
				c.drawBitmap(scoreBmp, mCenterX + 60, mCenterY - 42, null);
				c.drawBitmap(comboBmp, mCenterX + 60, mCenterY - 22, null);
				c.drawBitmap(perfectBmp, mCenterX + 60, mCenterY - 1, null);
				c.drawBitmap(greatBmp, mCenterX + 60, mCenterY + 17, null);
				c.drawBitmap(goodBmp, mCenterX + 60, mCenterY + 38, null);
				c.drawBitmap(badBmp, mCenterX + 60, mCenterY + 58, null);


				// A negative total is shown as 0.
				int val = (totalScore >= 0) ? totalScore : 0;
				// Four-digit split: __0 is the thousands and everything above. Digits are
				// right-aligned with the ones at mCenterX+166, stepping 13 px left. 3070 gives 3,
				// 0, 7, 0.
				int __3 = val % 10;
				temp = val / 10;
				int __2 = temp % 10;
				temp = temp / 10;
				int __1 = temp % 10;
				temp = temp / 10;
				int __0 = temp;
				// Leading zeros are dropped: a nonzero thousands shows four digits, and a nonzero
				// hundreds shows three.
				if (__0 > 0) {
					c.drawBitmap(songInfoNum[__0], mCenterX + 140 - 13, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[__1], mCenterX + 140, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY - 42, null);
				} else if (__1 > 0) {
					c.drawBitmap(songInfoNum[__1], mCenterX + 140, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY - 42, null);
				} else {
					// Below 100, tens are drawn only when nonzero. The ones digit is always drawn,
					// so 0 shows "0" and 5 shows "5".
					if (__2 > 0) c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY - 42, null);
				}

				// The remaining counts use a three-digit split, and __1 holds the hundreds and
				// above. 57 is drawn as 5 at +153 and 7 at +166.
				val = judgeMaxCombo;
				__3 = val % 10;
				temp = val / 10;
				__2 = temp % 10;
				temp = temp / 10;
				__1 = temp;
				// Hundreds, tens and ones are all drawn when the hundreds digit is nonzero.
				// Otherwise the same rule as the score applies.
				if (__1 > 0) {
					c.drawBitmap(songInfoNum[__1], mCenterX + 140, mCenterY - 22, null);
					c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY - 22, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY - 22, null);
				} else {
					if (__2 > 0) c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY - 22, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY - 22, null);
				}

				val = judgePerfectCount;
				__3 = val % 10;
				temp = val / 10;
				__2 = temp % 10;
				temp = temp / 10;
				__1 = temp;
				if (__1 > 0) {
					c.drawBitmap(songInfoNum[__1], mCenterX + 140, mCenterY - 1, null);
					c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY - 1, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY - 1, null);
				} else {
					if (__2 > 0) c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY - 1, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY - 1, null);
				}

				val = judgeGreatCount;
				__3 = val % 10;
				temp = val / 10;
				__2 = temp % 10;
				temp = temp / 10;
				__1 = temp;
				if (__1 > 0) {
					c.drawBitmap(songInfoNum[__1], mCenterX + 140, mCenterY + 17, null);
					c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY + 17, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY + 17, null);
				} else {
					if (__2 > 0) c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY + 17, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY + 17, null);
				}

				val = judgeGoodCount;
				__3 = val % 10;
				temp = val / 10;
				__2 = temp % 10;
				temp = temp / 10;
				__1 = temp;
				if (__1 > 0) {
					c.drawBitmap(songInfoNum[__1], mCenterX + 140, mCenterY + 38, null);
					c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY + 38, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY + 38, null);
				} else {
					if (__2 > 0) c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY + 38, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY + 38, null);
				}

				val = judgeBadCount;
				__3 = val % 10;
				temp = val / 10;
				__2 = temp % 10;
				temp = temp / 10;
				__1 = temp;
				if (__1 > 0) {
					c.drawBitmap(songInfoNum[__1], mCenterX + 140, mCenterY + 58, null);
					c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY + 58, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY + 58, null);
				} else {
					if (__2 > 0) c.drawBitmap(songInfoNum[__2], mCenterX + 140 + 13, mCenterY + 58, null);
					c.drawBitmap(songInfoNum[__3], mCenterX + 140 + 26, mCenterY + 58, null);
				}

				// Same rank-to-image mapping as the song-select screens, shifted to the result
				// layout.
				switch(judgeRank) {
				case 6:
					c.drawBitmap(songRank[4], mCenterX + 152, mCenterY - 96, null);
					break;
				case 7:
					c.drawBitmap(songRank[3], mCenterX + 152, mCenterY - 96, null);
					break;
				case 8:
					c.drawBitmap(songRank[2], mCenterX + 152, mCenterY - 96, null);
					break;
				case 9:
					c.drawBitmap(songRank[1], mCenterX + 152, mCenterY - 96, null);
					break;
				case 10:
					c.drawBitmap(songRank[0], mCenterX + 152, mCenterY - 96, null);
					break;
				default:
					c.drawBitmap(songRank[5], mCenterX + 152, mCenterY - 96, null);
					break;
				}

				// Menu button pressed overlay, drawn only while touched.
				if(result_menu_click)
					c.drawBitmap(songSelectBtnBmp[3], result_menux, result_menuy, null);

				break;

			// tutorial main
			case 13:
				// Tutorial intro page: only the tutorial image, placed where the main-menu
				// background goes.
				c.drawBitmap(toturalImg, mainMenuBGBmp_x, mainMenuBGBmp_y, null);
				break;

			// tutorial touch steps
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
				// Touch tutorial steps always use the four-lane arrow layout, whatever the saved
				// shape or six-button setting.
				c.drawBitmap(toturalImg, mainMenuBGBmp_x, mainMenuBGBmp_y, null);
				// The same visibility rule as in play applies: notes above -noteHeight are
				// skipped.
				for (int i = playNotesObj.size() - 1; i >=0; --i) {
					RSNote note = playNotesObj.elementAt(i);
					if(note.mY > -noteHeight) {
						// Only lane keys 1..4 are valid here. They map straight to the arrow set,
						// note4Bdown[0..3].
						c.drawBitmap(note4Bdown[note.mHitKey-1], note.mX, note.mY, null);
					}
				}
				// Fixed to four lanes, independent of noteBtnCount.
				for (int i = 3; i >= 0; --i) {
					if (arrowNoteBtn_Touch[i] == true) {
						c.drawBitmap(arrownote_btn_4b6b[i], arrowNoteBtnPosition[i * 2], arrowNoteBtnPosition[i * 2 + 1], null);
						c.drawBitmap(notebox4b[1], notebox4b_x[i], notebox4b_y[i], null);
						c.drawBitmap(arrow4Binbox[i], notebox4b_x[i] + 11, notebox4b_y[i] + 8, null);
					}
				}

				break;

			// tutorial tilt left / right
			case 20:
			case 21:

				// Tilt tutorial: UP notes use keys 5 and 6 and map to note4BUP[0] and [1].
				c.drawBitmap(toturalImg, mainMenuBGBmp_x, mainMenuBGBmp_y, null);
				for (int i = playNotesObj.size() - 1; i >= 0; --i) {
					RSNote note = playNotesObj.elementAt(i);
					if (note.mY > -noteHeight) {
						c.drawBitmap(note4BUP[note.mHitKey-5], note.mX, note.mY, null);
						// The tilt hint blinks: shown while toturalAccelCount % 8 is 0..3, hidden
						// for 4..7. It is drawn once per visible note.
						if ((toturalAccelCount % 8) < 4) {
							// State 20 shows hint image 0 and state 21 image 1, centred on the
							// screen centre.
							switch(mGameState)
							{
							case 20:
								c.drawBitmap(toturalAccelImg[0], mCenterX - toturalAccelImg[0].getWidth()/2, 
										mCenterY - toturalAccelImg[0].getHeight()/2, null);
								break;
							case 21:
								c.drawBitmap(toturalAccelImg[1], mCenterX - toturalAccelImg[1].getWidth()/2, 
										mCenterY - toturalAccelImg[0].getHeight()/2, null);
								break;
							}
						}
					}
				}

				// Tilt touch flag 4 lights lane 0's box, and flag 5 lights lane 3's.
				if (arrowNoteBtn_Touch[4] == true) {
					c.drawBitmap(notebox4b[1], notebox4b_x[0], notebox4b_y[0], null);
					c.drawBitmap(arrow4Binbox[0], notebox4b_x[0] + 11, notebox4b_y[0] + 8, null);
				}
				if (arrowNoteBtn_Touch[5] == true) {
					c.drawBitmap(notebox4b[1], notebox4b_x[3], notebox4b_y[3], null);
					c.drawBitmap(arrow4Binbox[3], notebox4b_x[3] + 11, notebox4b_y[3] + 8, null);
				}

				break;

			// Final tutorial page: only the background image.
			case 22:
				c.drawBitmap(toturalImg, mainMenuBGBmp_x, mainMenuBGBmp_y, null);
				break;
			}
		}

		/**
		 * Size stored on the thread through setWidth and setHeight. It is separate from the view's
		 * own getWidth and getHeight.
		 */
		public int getWidth() {
			return mWidth;
		}

		public int getHeight() {
			return mHeight;
		}

		public void setWidth(int mWidth) {
			this.mWidth = mWidth;
		}

		public void setHeight(int mHeight) {
			this.mHeight = mHeight;
		}
	}
}
