package com.solnolia.RockStarFree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game surface. Its inner thread holds all screen layout, game state and media used by touch
 * handling.
 */
public class RSGameViewFree extends SurfaceView implements SurfaceHolder.Callback {

    private Context mContext;

    /**
     * Holds per-screen button positions, pressed flags and media players. onTouch changes them
     * according to mGameState.
     */
    public class RSGameThread extends Thread {
        public Context mContext;

        /**
         * Used to reach rockStarGame for dialogs, store intents and finish().
         */
        private RSGameViewFree mRSGameView;

        private int mGameState;

        private int mCenterX;
        private int mCenterY;

        private Bitmap intro_touchme;
        private int intro_touchmex;
        private int intro_touchmey;
        private boolean intro_enable_ani;

        /**
         * Kept in 0 to 2 by the menu arrows and copied into curPlayer on each change.
         */
        private int curCharacterIdx;
        private int mainMenuCount;

        private int mainMenuBtnBmp_W;
        private int mainMenuBtnBmp_H;

        private int mainMenuBtn0_x;
        private int mainMenuBtn0_y;
        private boolean mainMenuBtn0_Touch;

        private int mainMenuBtn1_x;
        private int mainMenuBtn1_y;
        private boolean mainMenuBtn1_Touch;

        private int mainMenuBtn2_x;
        private int mainMenuBtn2_y;
        private boolean mainMenuBtn2_Touch;

        private int mainMenuBtn3_x;
        private int mainMenuBtn3_y;
        private boolean mainMenuBtn3_Touch;

        private int mainMenuLeftArrow_x;
        private int mainMenuLeftArrow_y;
        private int mainMenuRightArrow_x;
        private int mainMenuRightArrow_y;

        private int mainMenuArrow_W;
        private int mainMenuArrow_H;

        /**
         * The index into every per-player array of RSSaveGameData used here.
         */
        private int curPlayer;

        private int totural_count;

        private int optionGoMenu_X;
        private int optionGoMenu_Y;
        private boolean optionGoMenuClick;

        private int tomy_x;
        private int tomy_y;
        private int james_x;
        private int james_y;
        private int jamy_x;
        private int jamy_y;

        /** 옵션창값들 */
        private int option_note1x;
        private int option_note1y;
        private int option_note2x;
        private int option_note2y;
        private int option_note_curIdx;

        private int option_bg1x;
        private int option_bg1y;
        private int option_bg2x;
        private int option_bg2y;
        private int option_bg_curIdx;

        private int option_sp1x;
        private int option_sp1y;
        private int option_sp2x;
        private int option_sp2y;
        private int option_sp_curIdx;

        /** 도움말창값들 */
        private int help_x;
        private int help_y;
        private boolean help_click;

        /** 셀렉스롱바 화살표 위치값 */
        private int songSelectBoxArrowLeft_x;
        private int songSelectBoxArrowLeft_y;
        private int songSelectBoxArrowRight_x;
        private int songSelectBoxArrowRight_y;

        /** 이지바 */
        private int currentEasySongListIndex;
        /** 미디엄바 */
        private int currentMediumSongListIndex;
        /** 익스퍼트바 */
        private int currentExpertSongListIndex;

        /**
         * Entry 3 also sets the hit size of the go-menu, help and result buttons.
         */
        private Bitmap[] songSelectBtnBmp;
        private int songSelectBtnBmp_W;
        private int songSelectBtnBmp_H;

        private int songSelectBtn0_x;
        private int songSelectBtn0_y;
        private boolean songSelectBtn0_Touch;
        private int songSelectBtn1_x;
        private int songSelectBtn1_y;
        private boolean songSelectBtn1_Touch;
        private int songSelectBtn2_x;
        private int songSelectBtn2_y;
        private boolean songSelectBtn2_Touch;
        private int songSelectBtn3_x;
        private int songSelectBtn3_y;
        private boolean songSelectBtn3_Touch;

        // musicstart 버튼
        private Bitmap[] musicStart;
        private int musicStart_X;
        private int musicStart_Y;
        private boolean musicStartClick;

        /** 노트버튼 탭 화살표 (in game) */
        private Bitmap[] arrownote_btn;
        /**
         * Flat x,y pairs, one per key: key k reads entries 2*k and 2*k+1. For example, key 3 uses
         * [6] for x and [7] for y.
         */
        private int[] arrowNoteBtnPosition;

        /**
         * Indexed by key number and written from 0 up to 5 in six-button mode, so it needs at
         * least six entries there.
         */
        private boolean[] arrowNoteBtn_Touch;
        /**
         * Read only when six-button mode is off.
         */
        private int noteBtnCount;

        // 음악 관련
        private boolean mediaStart;
        /**
         * The song preview player. It is null when nothing is loaded, and it is released on
         * leaving song select through button 3 and before each new preview.
         */
        private MediaPlayer mediaPlayer;

        // vibrator
        private Vibrator vib;

        private Bitmap[] onBmp;
        private Bitmap[] offBmp;
        private int vib_onx;
        private int vib_ony;
        private int vib_offx;
        private int vib_offy;
        private int randomNote_onx;
        private int randomNote_ony;
        private int randomNote_offx;
        private int randomNote_offy;
        private int sixbtn_onx;
        private int sixbtn_ony;
        private int sixbtn_offx;
        private int sixbtn_offy;

        /**
         * Chooses between the six-key layout and the noteBtnCount layout during play.
         */
        private boolean curSixBtnMode;
        private int result_menux;
        private int result_menuy;
        private boolean result_menu_click;

        // intro sound play
        private MediaPlayer introMedia;
        /**
         * Character clips: James plays for index 0, Jamy for 1 and Tomy for 2.
         */
        private MediaPlayer tomyMedia;
        private MediaPlayer jamyMedia;
        private MediaPlayer jamesMedia;

        /**
         * User가 스마트폰으로 터치를 한 경우 발생하는 이벤트
         */
        public void onTouch(int action, float x, float y) {
            // States handled here are 2 intro, 3 main menu, 4 and 5 option pages, 6 help, 8 to 10
            // song select, 11 play, 12 result, and 14 to 19 four-key input. Any other state,
            // including 13, ignores touches in this method. A state change inside a case does not
            // end that case: the remaining hit tests in it still run against the same event.
            switch (mGameState) {
                case 2: { // intro
                    // The hit area is the touch-me bitmap grown by 10 px on every side. It is
                    // accepted only while intro_enable_ani is false. For example, a 80x40 bitmap
                    // at (100,200) accepts x from 90 to 190 and y from 190 to 250.
                    if (!intro_enable_ani
                            && intro_touchmex - 10 <= x
                            && intro_touchmey - 10 <= y
                            && intro_touchmex + intro_touchme.getWidth() + 10 >= x
                            && intro_touchmey + intro_touchme.getHeight() + 10 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = 3;
                            mainMenuCount = 0;

                            // The intro track is stopped only when sound is on for the current
                            // player. When sound is off it keeps playing until the main-menu case
                            // stops it on the next touch.
                            if (RSSaveGameData.mSoundVal[curPlayer]) {
                                introMedia.stop();
                                // The character index maps 0 to James, 1 to Jamy and 2 to Tomy.
                                // The clearPlayer calls in option page 1 use the same numbers.
                                switch (curPlayer) {
                                    case 0:
                                        jamesMedia.start();
                                        break;
                                    case 1:
                                        jamyMedia.start();
                                        break;
                                    case 2:
                                        tomyMedia.start();
                                        break;
                                }
                            }
                        }
                    }
                }
                break;
                case 3: { // main menu
                    // Any touch on the main menu stops a still-playing intro track.
                    if (introMedia.isPlaying()) {
                        introMedia.stop();
                    }

                    // Bounds are inclusive, so a touch exactly on the right or bottom edge still
                    // hits. The _Touch flag is set on DOWN or MOVE inside and cleared when the
                    // point leaves. The action fires on UP inside, wherever the press began.
                    if (mainMenuBtn0_x <= x
                            && mainMenuBtn0_y <= y
                            && mainMenuBtn0_x + mainMenuBtnBmp_W >= x
                            && mainMenuBtn0_y + mainMenuBtnBmp_H >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            mainMenuBtn0_Touch = true;
                            vib.vibrate(30);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            // When mTutoral is set, play goes to state 13 and totural_count
                            // restarts at 0. Otherwise startGame() runs directly.
                            if (RSSaveGameData.mTutoral) {
                                mGameState = 13;
                                mainMenuBtn0_Touch = false;
                                totural_count = 0;
                            } else startGame();
                        }
                        if (action == MotionEvent.ACTION_MOVE) {
                            mainMenuBtn0_Touch = true;
                        }
                    } else {
                        mainMenuBtn0_Touch = false;
                    }

                    if (mainMenuBtn1_x <= x
                            && mainMenuBtn1_y <= y
                            && mainMenuBtn1_x + mainMenuBtnBmp_W >= x
                            && mainMenuBtn1_y + mainMenuBtnBmp_H >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            mainMenuBtn1_Touch = true;
                            vib.vibrate(30);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = 4;
                            mainMenuBtn1_Touch = false;
                        }
                        if (action == MotionEvent.ACTION_MOVE) {
                            mainMenuBtn1_Touch = true;
                        }
                    } else {
                        mainMenuBtn1_Touch = false;
                    }

                    if (mainMenuBtn2_x <= x
                            && mainMenuBtn2_y <= y
                            && mainMenuBtn2_x + mainMenuBtnBmp_W >= x
                            && mainMenuBtn2_y + mainMenuBtnBmp_H >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            mainMenuBtn2_Touch = true;
                            vib.vibrate(30);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            mainMenuBtn2_Touch = false;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.solnolia.RockStarGame"));
                            mRSGameView.rockStarGame.startActivity(intent);
                        }
                        if (action == MotionEvent.ACTION_MOVE) {
                            mainMenuBtn2_Touch = true;
                        }
                    } else {
                        mainMenuBtn2_Touch = false;
                    }

                    if (mainMenuBtn3_x <= x
                            && mainMenuBtn3_y <= y
                            && mainMenuBtn3_x + mainMenuBtnBmp_W >= x
                            && mainMenuBtn3_y + mainMenuBtnBmp_H >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            mainMenuBtn3_Touch = true;
                            vib.vibrate(30);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            mainMenuBtn3_Touch = false;
                            // Ending the activity from the quit button.
                            mRSGameView.rockStarGame.finish();
                        }
                        if (action == MotionEvent.ACTION_MOVE) {
                            mainMenuBtn3_Touch = true;
                        }
                    } else {
                        mainMenuBtn3_Touch = false;
                    }

                    if (mainMenuLeftArrow_x <= x
                            && mainMenuLeftArrow_y <= y
                            && mainMenuLeftArrow_x + mainMenuArrow_W >= x
                            && mainMenuLeftArrow_y + mainMenuArrow_H >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            // The character index wraps in 0 to 2: going left from 0 gives 2, and
                            // going right from 2 gives 0.
                            curCharacterIdx--;
                            if (curCharacterIdx < 0) {
                                curCharacterIdx = 2;
                            }

                            // From here on, every per-player setting read or written in this
                            // method uses the new slot.
                            curPlayer = curCharacterIdx;

                            if (RSSaveGameData.mSoundVal[curPlayer]) {
                                switch (curPlayer) {
                                    case 0:
                                        jamesMedia.start();
                                        break;
                                    case 1:
                                        jamyMedia.start();
                                        break;
                                    case 2:
                                        tomyMedia.start();
                                        break;
                                }
                            }

                            // mainMenuCount is reset here, just as on every entry to state 3.
                            mainMenuCount = 0;
                        }
                    }

                    if (mainMenuRightArrow_x <= x
                            && mainMenuRightArrow_y <= y
                            && mainMenuRightArrow_x + mainMenuArrow_W >= x
                            && mainMenuRightArrow_y + mainMenuArrow_H >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            curCharacterIdx++;
                            if (curCharacterIdx > 2) {
                                curCharacterIdx = 0;
                            }

                            curPlayer = curCharacterIdx;

                            if (RSSaveGameData.mSoundVal[curPlayer]) {
                                switch (curPlayer) {
                                    case 0:
                                        jamesMedia.start();
                                        break;
                                    case 1:
                                        jamyMedia.start();
                                        break;
                                    case 2:
                                        tomyMedia.start();
                                        break;
                                }
                            }
                            mainMenuCount = 0;
                        }
                    }
                }
                break;
                case 4: { // option page 1

                    // Both option pages share two 48x48 arrow squares placed from the screen
                    // center. With mCenterX 400 and mCenterY 240, the left one covers x 172 to 220
                    // and y 168 to 216, and the right one covers x 518 to 566. On this page,
                    // either arrow goes to page 5.
                    if (mCenterX - 228 <= x
                            && mCenterY - 72 <= y
                            && mCenterX - 228 + 48 >= x
                            && mCenterY - 72 + 48 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = 5;
                        }
                    }

                    if (mCenterX + 118 <= x
                            && mCenterY - 72 <= y
                            && mCenterX + 118 + 48 >= x
                            && mCenterY - 72 + 48 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = 5;
                        }
                    }

                    // optionGoMenu
                    if (optionGoMenu_X <= x
                            && optionGoMenu_Y <= y
                            && optionGoMenu_X + songSelectBtnBmp[3].getWidth() >= x
                            && optionGoMenu_Y + songSelectBtnBmp[3].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            optionGoMenuClick = true;
                            vib.vibrate(30);
                        } else if (action == MotionEvent.ACTION_UP) {
                            optionGoMenuClick = false;
                            goMainMenu();
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            optionGoMenuClick = true;
                        }
                    } else {
                        optionGoMenuClick = false;
                    }

                    // vib on
                    if (vib_onx <= x
                            && vib_ony <= y
                            && vib_onx + onBmp[0].getWidth() >= x
                            && vib_ony + onBmp[0].getHeight() >= y) {
                        // The on/off regions act on DOWN alone and need no UP. Each writes only
                        // the current player's slot.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                            RSSaveGameData.mVibrate[curPlayer] = true;
                        }
                    }

                    // vib off
                    if (vib_offx <= x
                            && vib_offy <= y
                            && vib_offx + offBmp[0].getWidth() >= x
                            && vib_offy + offBmp[0].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                            RSSaveGameData.mVibrate[curPlayer] = false;
                        }
                    }

                    // randomNote on
                    if (randomNote_onx <= x
                            && randomNote_ony <= y
                            && randomNote_onx + onBmp[0].getWidth() >= x
                            && randomNote_ony + onBmp[0].getHeight() >= y) {
                        // Despite the label, these two regions set mSoundVal. That flag decides
                        // whether this method plays any character clip or song preview.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                            RSSaveGameData.mSoundVal[curPlayer] = true;
                        }
                    }

                    // randomNote off
                    if (randomNote_offx <= x
                            && randomNote_offy <= y
                            && randomNote_offx + offBmp[0].getWidth() >= x
                            && randomNote_offy + offBmp[0].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                            RSSaveGameData.mSoundVal[curPlayer] = false;
                        }
                    }

                    // sixbtn on
                    if (sixbtn_onx <= x
                            && sixbtn_ony <= y
                            && sixbtn_onx + onBmp[0].getWidth() >= x
                            && sixbtn_ony + onBmp[0].getHeight() >= y) {
                        // This stores the per-player six-button choice. During play, this method
                        // branches on curSixBtnMode instead.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                            RSSaveGameData.mSixBtn[curPlayer] = true;
                        }
                    }

                    // sixbtn off
                    if (sixbtn_offx <= x
                            && sixbtn_offy <= y
                            && sixbtn_offx + offBmp[0].getWidth() >= x
                            && sixbtn_offy + offBmp[0].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                            RSSaveGameData.mSixBtn[curPlayer] = false;
                        }
                    }

                    // tomy data init
                    if (tomy_x <= x
                            && tomy_y <= y
                            && tomy_x + 100 >= x
                            && tomy_y + 38 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);

                            // Each reset region is 100x38. A press builds a confirmation dialog on
                            // the activity. Player data is cleared only on OK; cancel does
                            // nothing.
                            AlertDialog.Builder alert = new AlertDialog.Builder(mRSGameView.rockStarGame);

                            alert.setIcon(R.drawable.alert_dialog_icon);
                            alert.setTitle("Initialization");
                            alert.setMessage("Do you want to initialize Tomy?");
                            alert.setPositiveButton(R.string.alert_dialog_ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {
                                            // Tomy is slot 2 here, matching the sound mapping
                                            // above: James is 0 and Jamy is 1.
                                            RSSaveGameData.clearPlayer(2);
                                        }
                                    });
                            alert.setNegativeButton(R.string.alert_dialog_cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {

                                            // Canceled.
                                        }
                                    });
                            alert.show();
                        }
                    }

                    //james
                    if (james_x <= x
                            && james_y <= y
                            && james_x + 100 >= x
                            && james_y + 38 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);

                            AlertDialog.Builder alert = new AlertDialog.Builder(mRSGameView.rockStarGame);

                            alert.setIcon(R.drawable.alert_dialog_icon);
                            alert.setTitle("Initialization");
                            alert.setMessage("Do you want to initialize James?");
                            alert.setPositiveButton(R.string.alert_dialog_ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {
                                            RSSaveGameData.clearPlayer(0);
                                        }
                                    });
                            alert.setNegativeButton(R.string.alert_dialog_cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {

                                            // Canceled.
                                        }
                                    });
                            alert.show();
                        }
                    }

                    //jamy
                    if (jamy_x <= x
                            && jamy_y <= y
                            && jamy_x + 100 >= x
                            && jamy_y + 38 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);

                            AlertDialog.Builder alert = new AlertDialog.Builder(mRSGameView.rockStarGame);

                            alert.setIcon(R.drawable.alert_dialog_icon);
                            alert.setTitle("Initialization");
                            alert.setMessage("Do you want to initialize Jamy?");
                            alert.setPositiveButton(R.string.alert_dialog_ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {
                                            RSSaveGameData.clearPlayer(1);
                                        }
                                    });
                            alert.setNegativeButton(R.string.alert_dialog_cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {

                                            // Canceled.
                                        }
                                    });
                            alert.show();
                        }
                    }

                }
                break;
                case 5: { // option page 2

                    // On page 5, either arrow goes back to page 4, so each arrow simply flips
                    // between the two pages.
                    if (mCenterX - 228 <= x
                            && mCenterY - 72 <= y
                            && mCenterX - 228 + 48 >= x
                            && mCenterY - 72 + 48 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = 4;
                        }
                    }

                    if (mCenterX + 118 <= x
                            && mCenterY - 72 <= y
                            && mCenterX + 118 + 48 >= x
                            && mCenterY - 72 + 48 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = 4;
                        }
                    }

                    // The three option cyclers use 32x36 hit boxes and wrap in 0 to 2. For
                    // example, going left from 0 stores 2. Each change is written at once to the
                    // current player's slot.
                    if (option_note1x <= x
                            && option_note1y <= y
                            && option_note1x + 32 >= x
                            && option_note1y + 36 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            option_note_curIdx--;
                            if (option_note_curIdx < 0) {
                                option_note_curIdx = 2;
                            }

                            RSSaveGameData.mBtnNum[curPlayer] = option_note_curIdx;
                        }
                    }

                    if (option_note2x <= x
                            && option_note2y <= y
                            && option_note2x + 32 >= x
                            && option_note2y + 36 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            option_note_curIdx++;
                            if (option_note_curIdx > 2) {
                                option_note_curIdx = 0;
                            }

                            RSSaveGameData.mBtnNum[curPlayer] = option_note_curIdx;
                        }
                    }

                    if (option_bg1x <= x
                            && option_bg1y <= y
                            && option_bg1x + 32 >= x
                            && option_bg1y + 36 >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            option_bg_curIdx--;
                            if (option_bg_curIdx < 0) {
                                option_bg_curIdx = 2;
                            }

                            // The background choice is stored per player, just like the note
                            // choice.
                            RSSaveGameData.mBackGroundNum[curPlayer] = option_bg_curIdx;
                        }

                    }


                    if (option_bg2x <= x
                            && option_bg2y <= y
                            && option_bg2x + 32 >= x
                            && option_bg2y + 36 >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            option_bg_curIdx++;
                            if (option_bg_curIdx > 2) {
                                option_bg_curIdx = 0;
                            }

                            RSSaveGameData.mBackGroundNum[curPlayer] = option_bg_curIdx;
                        }

                    }

                    if (option_sp1x <= x
                            && option_sp1y <= y
                            && option_sp1x + 32 >= x
                            && option_sp1y + 36 >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            option_sp_curIdx--;
                            if (option_sp_curIdx < 0) {
                                option_sp_curIdx = 2;
                            }

                            // The speaker choice is stored per player, just like the note choice.
                            RSSaveGameData.mSpeakerNum[curPlayer] = option_sp_curIdx;
                        }

                    }

                    if (option_sp2x <= x
                            && option_sp2y <= y
                            && option_sp2x + 32 >= x
                            && option_sp2y + 36 >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            option_sp_curIdx++;
                            if (option_sp_curIdx > 2) {
                                option_sp_curIdx = 0;
                            }

                            RSSaveGameData.mSpeakerNum[curPlayer] = option_sp_curIdx;
                        }

                    }

                    // optionGoMenu
                    if (optionGoMenu_X <= x
                            && optionGoMenu_Y <= y
                            && optionGoMenu_X + songSelectBtnBmp[3].getWidth() >= x
                            && optionGoMenu_Y + songSelectBtnBmp[3].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            optionGoMenuClick = true;
                            vib.vibrate(30);
                        } else if (action == MotionEvent.ACTION_UP) {
                            optionGoMenuClick = false;
                            goMainMenu();
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            optionGoMenuClick = true;
                        }
                    } else {
                        optionGoMenuClick = false;
                    }

                }
                break;
                case 6: {

                    // help
                    if (help_x <= x
                            && help_y <= y
                            && help_x + songSelectBtnBmp[3].getWidth() >= x
                            && help_y + songSelectBtnBmp[3].getHeight() >= y) {
                        // The help screen returns through goMainMenu(), just like the option
                        // pages.
                        if (action == MotionEvent.ACTION_DOWN) {
                            help_click = true;
                            vib.vibrate(30);
                        } else if (action == MotionEvent.ACTION_UP) {
                            help_click = false;
                            goMainMenu();
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            help_click = true;
                        }
                    } else {
                        help_click = false;
                    }
                }
                break;
                case 8:
                case 9:
                case 10: { // song select (easy, medium, expert)

                    if (songSelectBtn0_x <= x
                            && songSelectBtn0_y <= y
                            && songSelectBtn0_x + songSelectBtnBmp_W >= x
                            && songSelectBtn0_y + songSelectBtnBmp_H >= y) {
                        // DOWN and MOVE both run this block. Each MOVE event inside button 0
                        // repeats the reset to index 0 and releases and recreates the preview
                        // player.
                        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                            vib.vibrate(30);

                            mGameState = 8;
                            songSelectBtn0_Touch = true;
                            songSelectBtn1_Touch = false;
                            songSelectBtn2_Touch = false;

                            currentEasySongListIndex = 0;

                            // The old player is released and nulled before a new one is made, so
                            // at most one preview player is held. The null also marks "nothing
                            // loaded" for the checks elsewhere in this method.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }

                            // A preview is created only when sound is on for the current player.
                            // Otherwise mediaPlayer stays null after the release above.
                            if (RSSaveGameData.mSoundVal[curPlayer]) {
                                mediaPlayer = MediaPlayer.create(mContext, getMusicID(currentEasySongListIndex));
                                mediaPlayer.setLooping(true);
                                mediaPlayer.start();
                            }

                            // The saved last song is updated only here, always to easy index 0.
                            // The arrow buttons do not write it.
                            RSSaveGameData.mLastMusic[curPlayer] = currentEasySongListIndex;
                        }
                    }

                    if (songSelectBtn1_x <= x
                            && songSelectBtn1_y <= y
                            && songSelectBtn1_x + songSelectBtnBmp_W >= x
                            && songSelectBtn1_y + songSelectBtnBmp_H >= y) {
                        // Buttons 1 and 2 act on DOWN, not UP. They never change state and give no
                        // vibration; a press only opens the store page.
                        if (action == MotionEvent.ACTION_DOWN) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.solnolia.RockStarGame"));
                            mRSGameView.rockStarGame.startActivity(intent);
                        }
                    }

                    if (songSelectBtn2_x <= x
                            && songSelectBtn2_y <= y
                            && songSelectBtn2_x + songSelectBtnBmp_W >= x
                            && songSelectBtn2_y + songSelectBtnBmp_H >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.solnolia.RockStarGame"));
                            mRSGameView.rockStarGame.startActivity(intent);
                        }
                    }

                    if (songSelectBtn3_x <= x
                            && songSelectBtn3_y <= y
                            && songSelectBtn3_x + songSelectBtnBmp_W >= x
                            && songSelectBtn3_y + songSelectBtnBmp_H >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            songSelectBtn3_Touch = true;
                            vib.vibrate(30);
                        } else if (action == MotionEvent.ACTION_UP) {
                            songSelectBtn3_Touch = false;

                            mGameState = 3;
                            mainMenuCount = 0;

                            // Returning to the menu releases the preview player, so its looping
                            // track stops.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            songSelectBtn3_Touch = true;
                        }
                    } else {
                        songSelectBtn3_Touch = false;
                    }

                    if (musicStart_X <= x
                            && musicStart_Y <= y
                            && musicStart_X + musicStart[0].getWidth() >= x
                            && musicStart_Y + musicStart[0].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            // All three branches do the same thing. mGameState is always 8, 9 or
                            // 10 inside this case.
                            switch (mGameState) {
                                case 8:
                                    musicStartClick = true;
                                    vib.vibrate(30);
                                    break;
                                case 9:
                                    musicStartClick = true;
                                    vib.vibrate(30);
                                    break;
                                case 10:
                                    musicStartClick = true;
                                    vib.vibrate(30);
                                    break;
                            }
                        } else if (action == MotionEvent.ACTION_UP) {
                            // A release on the start button does nothing while mediaStart is true.
                            if (!mediaStart) {
                                switch (mGameState) {
                                    case 8:
                                        musicStartClick = false;
                                        // Setup runs before the switch to 11. Swapping the two
                                        // lines would let state 11 be seen before initGamePlay has
                                        // run.
                                        initGamePlay();
                                        mGameState = 11;
                                        break;
                                    // States 9 and 10 never enter play from here. Releasing on the
                                    // start button opens the store page instead.
                                    case 9:
                                        musicStartClick = false;

                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("market://details?id=com.solnolia.RockStarGame"));
                                        mRSGameView.rockStarGame.startActivity(intent);
                                        break;
                                    case 10:
                                        musicStartClick = false;

                                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                                        intent2.setData(Uri.parse("market://details?id=com.solnolia.RockStarGame"));
                                        mRSGameView.rockStarGame.startActivity(intent2);
                                        break;
                                }
                            }
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            switch (mGameState) {
                                case 8:
                                    musicStartClick = true;
                                    break;
                                case 9:
                                    musicStartClick = true;
                                    break;
                                case 10:
                                    musicStartClick = true;
                                    break;
                            }
                        }
                    } else {
                        musicStartClick = false;
                    }

                    if (songSelectBoxArrowLeft_x <= x
                            && songSelectBoxArrowLeft_y <= y
                            && songSelectBoxArrowLeft_x + 50 >= x
                            && songSelectBoxArrowLeft_y + 50 >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            switch (mGameState) {
                                case 8:
                                    // Easy indices wrap inside 0 to 1, so going left from 0 gives
                                    // 1. Only this list restarts the preview through playMusic.
                                    currentEasySongListIndex--;
                                    if (currentEasySongListIndex < 0) {
                                        currentEasySongListIndex = 1;
                                    }
                                    playMusic(currentEasySongListIndex);
                                    break;
                                case 9:
                                    currentMediumSongListIndex--;
                                    // Medium indices wrap inside 5 to 9. Going left from 5 gives
                                    // 4, which is below 5, so the index jumps to 9. No preview is
                                    // played for this list.
                                    if (currentMediumSongListIndex < 5) {
                                        currentMediumSongListIndex = 9;
                                    }
                                    break;
                                case 10:
                                    currentExpertSongListIndex--;
                                    // Expert indices wrap inside 10 to 14. Going left from 10
                                    // lands on 14, and going right from 14 lands on 10.
                                    if (currentExpertSongListIndex < 10) {
                                        currentExpertSongListIndex = 14;
                                    }
                                    break;
                            }
                        }
                    }

                    if (songSelectBoxArrowRight_x <= x
                            && songSelectBoxArrowRight_y <= y
                            && songSelectBoxArrowRight_x + 50 >= x
                            && songSelectBoxArrowRight_y + 50 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(30);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            switch (mGameState) {
                                case 8:
                                    currentEasySongListIndex++;
                                    if (currentEasySongListIndex > 1) {
                                        currentEasySongListIndex = 0;
                                    }
                                    playMusic(currentEasySongListIndex);
                                    break;
                                case 9:
                                    currentMediumSongListIndex++;
                                    if (currentMediumSongListIndex > 9) {
                                        currentMediumSongListIndex = 5;
                                    }
                                    break;
                                case 10:
                                    currentExpertSongListIndex++;
                                    if (currentExpertSongListIndex > 14) {
                                        currentExpertSongListIndex = 10;
                                    }
                                    break;
                            }
                        }
                    }

                }
                break;
                case 11: { // game play
                    if (!curSixBtnMode) {
                        // Every key is sized by arrownote_btn[0]. One point arrives per call, so a
                        // key whose rectangle misses it is cleared even if a finger is still on
                        // it. Inside a key, only DOWN, UP and MOVE change its flag; any other
                        // action code leaves it as it was.
                        for (int key = noteBtnCount - 1; key >= 0; key--) {
                            if (arrowNoteBtnPosition[2 * key] <= x
                                    && arrowNoteBtnPosition[2 * key + 1] <= y
                                    && arrowNoteBtnPosition[2 * key] + arrownote_btn[0].getWidth() >= x
                                    && arrowNoteBtnPosition[2 * key + 1] + arrownote_btn[0].getHeight() >= y) {
                                if (action == MotionEvent.ACTION_DOWN) {
                                    arrowNoteBtn_Touch[key] = true;
                                } else if (action == MotionEvent.ACTION_UP) {
                                    arrowNoteBtn_Touch[key] = false;
                                } else if (action == MotionEvent.ACTION_MOVE) {
                                    arrowNoteBtn_Touch[key] = true;
                                }
                            } else {
                                arrowNoteBtn_Touch[key] = false;
                            }
                        }
                    } else {
                        // Six-button mode always tests keys 0 to 5, whatever noteBtnCount holds.
                        // Each key is sized by bitmap 2*key, so arrownote_btn needs at least 11
                        // entries, and arrowNoteBtnPosition at least 12.
                        int key = 0;
                        if (arrowNoteBtnPosition[2 * key] <= x
                                && arrowNoteBtnPosition[2 * key + 1] <= y
                                && arrowNoteBtnPosition[2 * key] + arrownote_btn[0].getWidth() >= x
                                && arrowNoteBtnPosition[2 * key + 1] + arrownote_btn[0].getHeight() >= y) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                arrowNoteBtn_Touch[key] = true;
                            } else if (action == MotionEvent.ACTION_UP) {
                                arrowNoteBtn_Touch[key] = false;
                            } else if (action == MotionEvent.ACTION_MOVE) {
                                arrowNoteBtn_Touch[key] = true;
                            }
                        } else {
                            arrowNoteBtn_Touch[key] = false;
                        }

                        key = 1;
                        if (arrowNoteBtnPosition[2 * key] <= x
                                && arrowNoteBtnPosition[2 * key + 1] <= y
                                && arrowNoteBtnPosition[2 * key] + arrownote_btn[2].getWidth() >= x
                                && arrowNoteBtnPosition[2 * key + 1] + arrownote_btn[2].getHeight() >= y) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                arrowNoteBtn_Touch[key] = true;
                            } else if (action == MotionEvent.ACTION_UP) {
                                arrowNoteBtn_Touch[key] = false;
                            } else if (action == MotionEvent.ACTION_MOVE) {
                                arrowNoteBtn_Touch[key] = true;
                            }
                        } else {
                            arrowNoteBtn_Touch[key] = false;
                        }

                        key = 2;
                        if (arrowNoteBtnPosition[2 * key] <= x
                                && arrowNoteBtnPosition[2 * key + 1] <= y
                                && arrowNoteBtnPosition[2 * key] + arrownote_btn[4].getWidth() >= x
                                && arrowNoteBtnPosition[2 * key + 1] + arrownote_btn[4].getHeight() >= y) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                arrowNoteBtn_Touch[key] = true;
                            } else if (action == MotionEvent.ACTION_UP) {
                                arrowNoteBtn_Touch[key] = false;
                            } else if (action == MotionEvent.ACTION_MOVE) {
                                arrowNoteBtn_Touch[key] = true;
                            }
                        } else {
                            arrowNoteBtn_Touch[key] = false;
                        }

                        key = 3;
                        if (arrowNoteBtnPosition[2 * key] <= x
                                && arrowNoteBtnPosition[2 * key + 1] <= y
                                && arrowNoteBtnPosition[2 * key] + arrownote_btn[6].getWidth() >= x
                                && arrowNoteBtnPosition[2 * key + 1] + arrownote_btn[6].getHeight() >= y) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                arrowNoteBtn_Touch[key] = true;
                            } else if (action == MotionEvent.ACTION_UP) {
                                arrowNoteBtn_Touch[key] = false;
                            } else if (action == MotionEvent.ACTION_MOVE) {
                                arrowNoteBtn_Touch[key] = true;
                            }
                        } else {
                            arrowNoteBtn_Touch[key] = false;
                        }

                        key = 4;
                        if (arrowNoteBtnPosition[2 * key] <= x
                                && arrowNoteBtnPosition[2 * key + 1] <= y
                                && arrowNoteBtnPosition[2 * key] + arrownote_btn[8].getWidth() >= x
                                && arrowNoteBtnPosition[2 * key + 1] + arrownote_btn[8].getHeight() >= y) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                arrowNoteBtn_Touch[key] = true;
                            } else if (action == MotionEvent.ACTION_UP) {
                                arrowNoteBtn_Touch[key] = false;
                            } else if (action == MotionEvent.ACTION_MOVE) {
                                arrowNoteBtn_Touch[key] = true;
                            }
                        } else {
                            arrowNoteBtn_Touch[key] = false;
                        }

                        key = 5;
                        if (arrowNoteBtnPosition[2 * key] <= x
                                && arrowNoteBtnPosition[2 * key + 1] <= y
                                && arrowNoteBtnPosition[2 * key] + arrownote_btn[10].getWidth() >= x
                                && arrowNoteBtnPosition[2 * key + 1] + arrownote_btn[10].getHeight() >= y) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                arrowNoteBtn_Touch[key] = true;
                            } else if (action == MotionEvent.ACTION_UP) {
                                arrowNoteBtn_Touch[key] = false;
                            } else if (action == MotionEvent.ACTION_MOVE) {
                                arrowNoteBtn_Touch[key] = true;
                            }
                        } else {
                            arrowNoteBtn_Touch[key] = false;
                        }
                    }
                }
                break;

                case 12: {

                    // result_menu
                    if (result_menux <= x
                            && result_menuy <= y
                            && result_menux + songSelectBtnBmp[3].getWidth() >= x
                            && result_menuy + songSelectBtnBmp[3].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            result_menu_click = true;
                            vib.vibrate(30);
                        } else if (action == MotionEvent.ACTION_UP) {
                            // The result screen sets state 3 and clears mainMenuCount directly
                            // instead of calling goMainMenu().
                            result_menu_click = false;
                            mGameState = 3;
                            mainMenuCount = 0;
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            result_menu_click = true;
                        }
                    } else {
                        result_menu_click = false;
                    }
                }
                break;

                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19: {
                    // These states always test keys 3 down to 0, all sized by arrownote_btn[0],
                    // using the same flag rules as state 11.
                    for (int key = 3; key >= 0; key--) {
                        if (arrowNoteBtnPosition[2 * key] <= x
                                && arrowNoteBtnPosition[2 * key + 1] <= y
                                && arrowNoteBtnPosition[2 * key] + arrownote_btn[0].getWidth() >= x
                                && arrowNoteBtnPosition[2 * key + 1] + arrownote_btn[0].getHeight() >= y) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                arrowNoteBtn_Touch[key] = true;
                            } else if (action == MotionEvent.ACTION_UP) {
                                arrowNoteBtn_Touch[key] = false;
                            } else if (action == MotionEvent.ACTION_MOVE) {
                                arrowNoteBtn_Touch[key] = true;
                            }
                        } else {
                            arrowNoteBtn_Touch[key] = false;
                        }
                    }
                }
                break;

            }
        }
    }
}
