package com.solnolia.RockStarFree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Vector;

public class RSGameViewFree extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Game loop thread: ticks every 62.5 ms, calling update() then drawing on the holder's surface
     * until mThreadDone is set.
     */
    public class RSGameThread extends Thread {


        /**
         * Resets per-song state from the current player's saved settings. curPlayer must index the
         * RSSaveGameData arrays, and the button and note images must already be loaded, since the
         * layout code reads them.
         */
        private void initGamePlay() {
            curVibMode = RSSaveGameData.mVibrate[curPlayer];
            curSixBtnMode = RSSaveGameData.mSixBtn[curPlayer];
            btnMode = RSSaveGameData.mBtnNum[curPlayer];
            backMode = RSSaveGameData.mBackGroundNum[curPlayer];
            speakMode = RSSaveGameData.mSpeakerNum[curPlayer];
            curMusicNum = RSSaveGameData.mLastMusic[curPlayer];

            // 음악 설정
            setMusicReady(curMusicNum);

            songStartCount = 0;
            playCount = 0;
            frameIndex = 0;

            judgeCount = 0;

            totalScore = 0;
            judgeComboCount = 0;
            judgeMaxCombo = 0;
            judgePerfectCount = 0;
            judgeGreatCount = 0;
            judgeGoodCount = 0;
            judgeBadCount = 0;
            bPlayEndSound = false;

            // Clears notes and touch flags left over from a previous song.
            playNotesObj.removeAllElements();
            for (int i = 0; i < arrowNoteBtn_Touch.length; i++) {
                arrowNoteBtn_Touch[i] = false;
            }

            judgeMode = 0;

            gameEffectStart = false;
            gameEffectIdx = 0;
            gameEffectX = 0;

            mediaStart = false;

            playCount = 0;
            // The later assignments decide the start state, so songStartCount begins at -1, not
            // the 0 set above.
            songStartCount = -1;
            frameIndex = 0;

            result_menu_click = false;

            currentEasySongListIndex = 0;
            currentMediumSongListIndex = 0;
            currentExpertSongListIndex = 0;

            // The six-button judgement line sits 10 pixels higher than the four-button one.
            if (!curSixBtnMode) {
                judgeY = mCenterY - 30;
            } else {
                judgeY = mCenterY - 40;
            }


            if (curSixBtnMode) {
                noteBtnCount = 6;

                // Positions are x,y pairs, with even indices holding x and odd indices holding y.
                // The two side columns at mCenterX - 240 and mCenterX + 118 match the four-button
                // layout. The two extra buttons sit side by side below, the left one ending
                // exactly at mCenterX.
                arrowNoteBtnPosition[0] = mCenterX - 240;
                arrowNoteBtnPosition[1] = mCenterY - 72;
                arrowNoteBtnPosition[2] = mCenterX - 240;
                arrowNoteBtnPosition[3] = mCenterY + 45;
                arrowNoteBtnPosition[4] = mCenterX - arrownote_btn[4].getWidth();
                arrowNoteBtnPosition[5] = mCenterY + 76;
                arrowNoteBtnPosition[6] = mCenterX;
                arrowNoteBtnPosition[7] = mCenterY + 76;
                arrowNoteBtnPosition[8] = mCenterX + 118;
                arrowNoteBtnPosition[9] = mCenterY - 72;
                arrowNoteBtnPosition[10] = mCenterX + 118;
                arrowNoteBtnPosition[11] = mCenterY + 45;

                // The six-button layout uses all twelve images of each set in their own order.
                for (int i = 0; i < 12; i++) {
                    arrownote_btn_4b6b[i] = arrownote_btn[i];
                    circlenote_btn_4b6b[i] = circlenote_btn[i];
                    rectnote_btn_4b6b[i] = rectnote_btn[i];
                }

                // Cases 0 to 2 choose which note image sets noteHeight and how far the targets sit
                // inside the note boxes. Any other value leaves targetBar4bPoint, noteHeight and
                // noteTargetPosition as they were. The speed after the switch halves noteHeight in
                // integer maths: a bar at 300 and notes 40 high give 280 / 48, about 5.83 px per
                // tick, so a note takes 48 ticks, 3 s, to arrive.
                switch (RSSaveGameData.mBtnNum[curPlayer]) {
                    case 0:
                        targetBar4bPoint = notebox6b_y[0] + 15;
                        noteHeight = note6Bdown[0].getHeight();
                        noteTargetPosition[0] = notebox6b_x[0] + 5;
                        noteTargetPosition[1] = notebox6b_x[1] + 5;
                        noteTargetPosition[2] = notebox6b_x[2] + 5;
                        noteTargetPosition[3] = notebox6b_x[3] + 5;
                        noteTargetPosition[4] = notebox6b_x[4] + 5;
                        noteTargetPosition[5] = notebox6b_x[5] + 5;
                        break;

                    case 1:
                        targetBar4bPoint = notebox6b_y[0] + 15;
                        noteHeight = note6Bdown[4].getHeight();
                        noteTargetPosition[0] = notebox6b_x[0] + 5;
                        noteTargetPosition[1] = notebox6b_x[1] + 5;
                        noteTargetPosition[2] = notebox6b_x[2] + 5;
                        noteTargetPosition[3] = notebox6b_x[3] + 5;
                        noteTargetPosition[4] = notebox6b_x[4] + 5;
                        noteTargetPosition[5] = notebox6b_x[5] + 5;
                        break;

                    case 2:
                        targetBar4bPoint = notebox6b_y[0] + 15;
                        noteHeight = note6Bdown[8].getHeight();
                        noteTargetPosition[0] = notebox6b_x[0] + 3;
                        noteTargetPosition[1] = notebox6b_x[1] + 3;
                        noteTargetPosition[2] = notebox6b_x[2] + 3;
                        noteTargetPosition[3] = notebox6b_x[3] + 3;
                        noteTargetPosition[4] = notebox6b_x[4] + 3;
                        noteTargetPosition[5] = notebox6b_x[5] + 3;
                        break;
                }


                // 노트 타겟까지의 거리를 48프레임 동안 이동하는 프레임당 속도
                toNoteTarget_speed = (float) (targetBar4bPoint - noteHeight / 2) / 48f;

            } else {
                noteBtnCount = 4;

                arrowNoteBtnPosition[0] = mCenterX - 240;
                arrowNoteBtnPosition[1] = mCenterY - 72;
                arrowNoteBtnPosition[2] = mCenterX - 240;
                arrowNoteBtnPosition[3] = mCenterY + 45;
                arrowNoteBtnPosition[4] = mCenterX + 118;
                arrowNoteBtnPosition[5] = mCenterY - 72;
                arrowNoteBtnPosition[6] = mCenterX + 118;
                arrowNoteBtnPosition[7] = mCenterY + 45;

                // Only images 0 to 3 and 8 to 11 are used here, so the right column's images 8 to
                // 11 move into slots 4 to 7.
                arrownote_btn_4b6b[0] = arrownote_btn[0];
                arrownote_btn_4b6b[1] = arrownote_btn[1];
                arrownote_btn_4b6b[2] = arrownote_btn[2];
                arrownote_btn_4b6b[3] = arrownote_btn[3];
                arrownote_btn_4b6b[4] = arrownote_btn[8];
                arrownote_btn_4b6b[5] = arrownote_btn[9];
                arrownote_btn_4b6b[6] = arrownote_btn[10];
                arrownote_btn_4b6b[7] = arrownote_btn[11];

                circlenote_btn_4b6b[0] = circlenote_btn[0];
                circlenote_btn_4b6b[1] = circlenote_btn[1];
                circlenote_btn_4b6b[2] = circlenote_btn[2];
                circlenote_btn_4b6b[3] = circlenote_btn[3];
                circlenote_btn_4b6b[4] = circlenote_btn[8];
                circlenote_btn_4b6b[5] = circlenote_btn[9];
                circlenote_btn_4b6b[6] = circlenote_btn[10];
                circlenote_btn_4b6b[7] = circlenote_btn[11];

                rectnote_btn_4b6b[0] = rectnote_btn[0];
                rectnote_btn_4b6b[1] = rectnote_btn[1];
                rectnote_btn_4b6b[2] = rectnote_btn[2];
                rectnote_btn_4b6b[3] = rectnote_btn[3];
                rectnote_btn_4b6b[4] = rectnote_btn[8];
                rectnote_btn_4b6b[5] = rectnote_btn[9];
                rectnote_btn_4b6b[6] = rectnote_btn[10];
                rectnote_btn_4b6b[7] = rectnote_btn[11];

                // Same choice for four buttons, with deeper offsets (24 down, 9 or 6 across) than
                // the six-button boxes. Other values again leave the previous results in place.
                switch (RSSaveGameData.mBtnNum[curPlayer]) {
                    case 0:
                        targetBar4bPoint = notebox4b_y[0] + 24;
                        noteHeight = note4Bdown[0].getHeight();
                        noteTargetPosition[0] = notebox4b_x[0] + 9;
                        noteTargetPosition[1] = notebox4b_x[1] + 9;
                        noteTargetPosition[2] = notebox4b_x[2] + 9;
                        noteTargetPosition[3] = notebox4b_x[3] + 9;
                        break;

                    case 1:
                        targetBar4bPoint = notebox4b_y[0] + 24;
                        noteHeight = note4Bdown[4].getHeight();
                        noteTargetPosition[0] = notebox4b_x[0] + 9;
                        noteTargetPosition[1] = notebox4b_x[1] + 9;
                        noteTargetPosition[2] = notebox4b_x[2] + 9;
                        noteTargetPosition[3] = notebox4b_x[3] + 9;
                        break;

                    case 2:
                        targetBar4bPoint = notebox4b_y[0] + 24;
                        noteHeight = note4Bdown[8].getHeight();
                        noteTargetPosition[0] = notebox4b_x[0] + 6;
                        noteTargetPosition[1] = notebox4b_x[1] + 6;
                        noteTargetPosition[2] = notebox4b_x[2] + 6;
                        noteTargetPosition[3] = notebox4b_x[3] + 6;
                        break;
                }


                // 노트 타겟까지의 거리를 48프레임 동안 이동하는 프레임당 속도
                toNoteTarget_speed = (float) (targetBar4bPoint - noteHeight / 2) / 48f;
                Log.i("noteHeight", "noteHeight: " + noteHeight);
                Log.i("speed", "speed: " + toNoteTarget_speed);

            }
        }


        @Override
        public void run() {

            Canvas c;

            long delayTimeSum = 0;

            mGameState = 1;

            // 게임 스레드 주기: 62.5ms (나노초)
            lastTime = System.nanoTime();
            nextTime = lastTime + 62500000L;

            while (!mThreadDone) {
                c = null;

                currentTime = System.nanoTime();

                // Work happens only once the deadline is reached; otherwise the loop goes round
                // again without updating or drawing.
                if (nextTime <= currentTime) {
                    elapsedTime = currentTime - lastTime;
                    lastTime = currentTime;

                    // The next deadline counts from now, not from the missed deadline, so a late
                    // tick never causes a burst of back-to-back ticks. The lost time is made up
                    // through delayFrame instead.
                    nextTime = currentTime + 62500000L;

                    // These are cleared every tick, so update() sees a catch-up amount only on the
                    // tick it was computed.
                    delayFrame = 0;
                    delayPixel = 0.0f;

                    // Delay is tracked only while the music plays; before that, late ticks add
                    // nothing to delayTimeSum.
                    if (mediaStart) {
                        elapsedTime = elapsedTime / 100000;  // /100000 -> 0.1 milli second 단위

                        // 625 units is one 62.5 ms tick, so only the time past a full tick counts
                        // as delay.
                        if (elapsedTime >= 625) {
                            delayTimeSum = (elapsedTime - 625) + delayTimeSum;
                        }

                        // Lateness is only turned into whole frames. For example, ticks arriving
                        // 80 ms apart add 175 each (800 minus 625). After four such ticks the sum
                        // is 700, so delayFrame becomes 1, delayPixel is one frame of note travel,
                        // and 75 carries over.
                        if (delayTimeSum >= 625) {
                            delayFrame = (int) delayTimeSum / 625;
                            delayPixel = toNoteTarget_speed * delayFrame;

                            delayTimeSum = delayTimeSum - (delayFrame * 625);
                        }
                    }

                    update();

                    // The canvas is unlocked in finally so the surface is posted even if render()
                    // throws. A null canvas is never unlocked.
                    try {
                        c = mSurfaceHolder.lockCanvas(null);

                        c.drawColor(0xFF000000);
                        render(c);

                    } finally {

                        if (c != null) {
                            mSurfaceHolder.unlockCanvasAndPost(c);
                        }
                    }
                }
            }
        }


        /**
         * Checked once per loop pass in run(), so a tick already under way finishes first.
         */
        private boolean mThreadDone;

        long nextTime;
        long lastTime;
        long currentTime;
        long elapsedTime;

        private int delayFrame;
        private float delayPixel;

        private boolean curVibMode;
        private boolean curSixBtnMode;
        private int btnMode;
        private int backMode;
        private int speakMode;
        private int curMusicNum;

        private int mGameState;

        private int judgeMode;

        private int noteBtnCount;
        private int targetBar4bPoint;

        private int noteHeight;
        private float toNoteTarget_speed;

        private int currentEasySongListIndex;
        private int currentMediumSongListIndex;
        private int currentExpertSongListIndex;

        private Bitmap[] arrownote_btn;
        private Bitmap[] circlenote_btn;
        private Bitmap[] rectnote_btn;
        private Bitmap[] arrownote_btn_4b6b;
        private Bitmap[] circlenote_btn_4b6b;
        private Bitmap[] rectnote_btn_4b6b;
        private int[] arrowNoteBtnPosition;

        private boolean[] arrowNoteBtn_Touch;

        private int[] notebox4b_x;
        private int[] notebox4b_y;

        private int[] notebox6b_x;
        private int[] notebox6b_y;


        private Bitmap[] note4Bdown;
        private Bitmap[] note6Bdown;

        private int[] noteTargetPosition;

        private boolean gameEffectStart;
        private int gameEffectIdx;
        private int gameEffectX;

        private int judgeCount;          //판정 실행한 횟수
        private int totalScore;
        private int judgeY;
        private int judgeComboCount;
        private int judgeMaxCombo;

        private int judgePerfectCount;
        private int judgeGreatCount;
        private int judgeGoodCount;
        private int judgeBadCount;

        private boolean mediaStart;

        private Vector<RSNote> playNotesObj;
        private int playCount;
        private int songStartCount;
        private int frameIndex;

        private boolean result_menu_click;

        private boolean bPlayEndSound;

        /**
         * SurfaceHolder
         */
        private SurfaceHolder mSurfaceHolder;

        private int mCenterX;
        private int mCenterY;

        private int curPlayer;
    }

}
