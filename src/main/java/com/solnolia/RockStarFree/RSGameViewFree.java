package com.solnolia.RockStarFree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.util.Vector;

/**
 * Implements SurfaceHolder.Callback so the view is told when its drawing surface is created,
 * changed and destroyed.
 *
 * Game surface view for the rhythm game. The inner RSGameThread keeps all screen state and draws
 * the current screen each frame.
 *
 * The game surface. Its inner thread holds all screen layout, game state and media used by touch
 * handling.
 */
public class RSGameViewFree extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Kept from the constructor so that surfaceCreated can hand it to each new game thread and
	 * surfaceDestroyed can pass it to RSSaveGameData.saveGameData.
	 */
	private Context mContext;

	/**
	 * The toasts are built once here and only shown later: the tutorial branches of update() pick
	 * them by tick count, toastGood and toastBad follow each tutorial attempt, and toastEnd comes
	 * before the tutorial hands over to song select.
	 */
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
	 * One falling note. The thread allocates a pool of 700 in its constructor and reuses them, so
	 * spawning a note overwrites every field of a pooled object instead of creating a new one.
	 */
	private class RSNote {
		/**
		 * The tick on which the note should be hit: compared with songStartCount during play, and
		 * with totural_count minus 2 in the tutorial steps.
		 */
		public int mHitFrame;
		/**
		 * Key 1 to 8. Judging reads arrowNoteBtn_Touch[mHitKey - 1], and render picks the image
		 * from it: 5 and 6 with four buttons, or 7 and 8 with six, are drawn as tilt notes.
		 */
		public int mHitKey;
		/**
		 * Pixels added to mY every tick, copied from toNoteTarget_speed when the note is spawned.
		 */
		public float mSpeed;
		/**
		 * Left edge in pixels, taken from noteTargetPosition for the lane that the key maps to.
		 */
		public int mX;
		/**
		 * Top edge. It is a float so that fractional speeds build up instead of being cut off each
		 * tick, and it is negative while the note waits above the screen.
		 */
		public float mY;

		RSNote() {
		}
	}

	/**
	 * The activity that holds this view: dialogs, store links and finish() go through it.
	 */
	public RockStarGame rockStarGame;

	/**
	 * Null until surfaceCreated runs, and replaced by a new thread each time the surface is
	 * created again; getThread, surfaceChanged, surfaceDestroyed and onTouchEvent all dereference
	 * it.
	 */
	private RSGameThread thread;

	/**
	 * Registers this view for its own surface callbacks, so the game thread's lifetime follows the
	 * surface, and makes the view focusable.
	 */
	public RSGameViewFree(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		getHolder().addCallback(this);
		setFocusable(true);

		// 튜토리얼 안내 메시지 (update() states 13-22)
		toastToturalStart = Toast.makeText(context, "Welcome to the tutorial!", Toast.LENGTH_LONG);
		toastTotural1 = Toast.makeText(context, "Notes fall from the top into the boxes below.", Toast.LENGTH_LONG);
		toastTotural2 = Toast.makeText(context, "Touch the button beside a box when its note reaches the box.", Toast.LENGTH_LONG);
		toastTotural3 = Toast.makeText(context, "Now two notes.", Toast.LENGTH_LONG);
		toastTotural4 = Toast.makeText(context, "Touch each button as its note reaches the box.", Toast.LENGTH_LONG);
		toastTotural5 = Toast.makeText(context, "Now a run of notes: hit them one after another.", Toast.LENGTH_LONG);
		toastTotural6 = Toast.makeText(context, "UP notes are played by tilting the phone.", Toast.LENGTH_LONG);
		toastTotural7 = Toast.makeText(context, "Tilt left, then right, when the UP note reaches its box.", Toast.LENGTH_LONG);
		toastGood = Toast.makeText(context, "Good!", Toast.LENGTH_SHORT);
		toastBad = Toast.makeText(context, "Missed! Try again.", Toast.LENGTH_SHORT);
		toastEnd = Toast.makeText(context, "Tutorial over. Let's rock!", Toast.LENGTH_LONG);
	}

	/**
	 * Returns whichever thread the latest surfaceCreated built. A reference kept from before the
	 * surface was recreated points at a thread that has already been joined.
	 */
	public RSGameThread getThread() {
		return thread;
	}

	/**
	 * All layout inside the thread is computed in its constructor from the width and height passed
	 * here, so it uses whatever size the view reports at this moment. The loop starts straight
	 * away in the logo state.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		thread = new RSGameThread(this, holder, mContext, getWidth(), getHeight());
		thread.start();
	}

	/**
	 * Only the stored size changes; positions derived from the centre in the thread constructor
	 * stay where they were.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		thread.setWidth(width);
		thread.setHeight(height);
	}

	/**
	 * Stops the loop before anything it uses is released: the flag ends run()'s while loop, join
	 * waits for the current tick to finish, then cleanUp releases the players and RSSaveGameData
	 * persists the data.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		thread.mThreadDone = true;
		// join is retried until it returns normally, so an interrupt on this thread cannot let
		// cleanUp run while the game thread may still be inside update() or render().
		boolean retry = true;
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		// cleanUp copies curPlayer into RSSaveGameData.mLastPlayer, so it has to run before
		// saveGameData for the selected character to be written out.
		thread.cleanUp();
		RSSaveGameData.saveGameData(mContext);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the action code and the first pointer's coordinates are passed on. A second
		// finger's events carry their own pointer action codes and match none of DOWN, MOVE or UP
		// in onTouch. Returning true keeps the MOVE and UP events of the gesture coming to this
		// view.
		thread.onTouch(event.getAction(), event.getX(), event.getY());
		return true;
	}


	/******************************************************** Game Thread *******************************************************/
	/**
	 * Holds all game assets and state for the view; game states are plain int constants below.
	 *
	 * Game loop thread: ticks every 62.5 ms, calling update() then drawing on the holder's surface
	 * until mThreadDone is set.
	 *
	 * Holds per-screen button positions, pressed flags and media players. onTouch changes them
	 * according to mGameState.
	 */
	public class RSGameThread extends Thread{
		//게임 전체중 어느 상태인가를 체크하기 위함.
		private final int GAMESTATE_LOGO = 1;
		/**
		 * The state numbers only need to be distinct. update, render and onTouch each switch on
		 * mGameState, and the tutorial steps run from GAMESTATE_TUTORAL through
		 * GAMESTATE_TUTORAL_9 in order.
		 */
		private final int GAMESTATE_INTRO = 2;
		private final int GAMESTATE_MAINMENU = 3;
		private final int GAMESTATE_CONFIG_1 = 4;
		private final int GAMESTATE_CONFIG_2 = 5;
		private final int GAMESTATE_HELP = 6;
		private final int GAMESTATE_END = 7;
		private final int GAMESTATE_PLAYMODE_EASY = 8;
		private final int GAMESTATE_PLAYMODE_MEDIUM = 9;
		private final int GAMESTATE_PLAYMODE_EXPERT = 10;
		private final int GAMESTATE_PLAYMODE_SONGPLAY = 11;
		private final int GAMESTATE_PLAYMODE_SONGEND = 12;
		private final int GAMESTATE_TUTORAL = 13;
		private final int GAMESTATE_TUTORAL_1 = 14;
		private final int GAMESTATE_TUTORAL_2 = 15;
		private final int GAMESTATE_TUTORAL_3 = 16;
		private final int GAMESTATE_TUTORAL_4 = 17;
		private final int GAMESTATE_TUTORAL_5 = 18;
		private final int GAMESTATE_TUTORAL_6 = 19;
		private final int GAMESTATE_TUTORAL_7 = 20;
		private final int GAMESTATE_TUTORAL_8 = 21;
		private final int GAMESTATE_TUTORAL_9 = 22;
		
		/**
		 * Each judge value equals the points a hit of that grade adds, and the end-of-song total
		 * multiplies the grade counts by the same numbers. JUDGE_MISS is a hit three ticks off,
		 * still counted and scored; a note that falls past its box is handled separately and costs
		 * 5.
		 */
		private final int JUDGE_NONE = 0;
		private final int JUDGE_PERFECT = 10;
		private final int JUDGE_GREAT = 8;
		private final int JUDGE_GOOD = 5;
		private final int JUDGE_MISS = 2;
		
		/**
		 * Shape codes as stored in RSSaveGameData.mBtnNum. They multiply into the image tables,
		 * for example note4Bdown[btnMode * 4 + key - 1], so the circle image for key 2 is entry 5.
		 */
		private final int BTNMODE_ARROW = 0;
		private final int BTNMODE_CIRCLE = 1;
		private final int BTNMODE_RECT = 2;
		
		/**
		 * Vibration lengths in milliseconds as passed to Vibrator.vibrate: VIB_TIME for a judged
		 * hit, MENU_VIB for menu taps.
		 */
		private final int VIB_TIME = 60;
		private final int RESULT_VAL = 50;
		private final int MENU_VIB = 30;
		
		/**
		 * Distance above the centre at which the combo label is drawn, for the six- and
		 * four-button layouts.
		 */
		private final int COMBO_6BY = 150;
		private final int COMBO_4BY = 140;
		
		//thread정지 체크 변수
		private boolean mThreadDone = false;
		
		//게임에 쓰이는 기본 Count;
		private int mGameCount = 0;
		
		//인트로 화면
		private final int INTRO_BG2_TERM = 24;	//이동하는 정도
		private final int INTRO_BG_TERM = 6;	//이동하는 정도
		/**
		 * True during the opening animation. render clears it once intro_cnt passes 32; after that
		 * the static star and the blinking prompt appear, and only then does onTouch accept the
		 * prompt.
		 */
		private boolean intro_enable_ani = true;
		/**
		 * Counted up by update once per intro tick. At 0 the intro music starts; render multiplies
		 * it by 6 for the star background's alpha, reaching 198 at 33.
		 */
		private int intro_cnt = 0;
		
		/**
		 * Direction flags for the two bobbing layers; render flips each one when its offset leaves
		 * its range.
		 */
		private boolean intro_bg2_increase_mode = false;
		/**
		 * Offset of the lower layer, stepping by 4 between -4 and 28 and subtracted from its y.
		 */
		private int intro_bg2_increase = 0;
		private boolean intro_bg_increase_mode = false;
		/**
		 * Offset of the upper layer, stepping by 1 between -1 and 7 and added to its y.
		 */
		private int intro_bg_increase = 0;
		
		/**
		 * Toggled by render every 16 ticks after the animation stops, so the prompt is shown and
		 * hidden for about a second each.
		 */
		private boolean intro_touchme_show = true;
		
		//mainmenu
		private int mainMenuCount = 0;
		//mainMenu_btn들
		private Bitmap[] mainMenuBtnBmp = new Bitmap[4];
		/**
		 * Pressed flags for the four main-menu buttons. DOWN or MOVE inside a button sets its
		 * flag, any event outside clears it, and render draws the pushed image only while it is
		 * set.
		 */
		private boolean mainMenuBtn0_Touch = false;
		private boolean mainMenuBtn1_Touch = false;
		private boolean mainMenuBtn2_Touch = false;
		private boolean mainMenuBtn3_Touch = false;
		//각각의 애니메이션 2개씩..
		/***** Character Image Sequence 2Frame Effect *****/
		private Bitmap[] james_lv1 = new Bitmap[2];
		private Bitmap[] james_lv2 = new Bitmap[2];
		private Bitmap[] james_lv3 = new Bitmap[2];
		private Bitmap[] james_result = new Bitmap[2];
		/***** Character Image Sequence 2Frame Effect *****/
		private Bitmap[] jamy_lv1 = new Bitmap[2];
		private Bitmap[] jamy_lv2 = new Bitmap[2];
		private Bitmap[] jamy_lv3 = new Bitmap[2];
		private Bitmap[] jamy_result = new Bitmap[2];
		/***** Character Image Sequence 2Frame Effect *****/
		private Bitmap[] tomy_lv1 = new Bitmap[2];
		private Bitmap[] tomy_lv2 = new Bitmap[2];
		private Bitmap[] tomy_lv3 = new Bitmap[2];
		private Bitmap[] tomy_result = new Bitmap[2];
		//어떤 애니메이션 동작할 것인가..
		private int ani_idx = 0;
		//메인 menu에서 선택된 character가 누구 인가를 나타냄...
		private int curCharacterIdx = 0;
		
		/**
		 * Tick counter of the current tutorial step. A step that moves on sets it to 0, and the ++
		 * at the end of the same tick makes it 1, so the next step's 'count == 1' setup runs on
		 * that step's first tick.
		 */
		private int totural_count = 0;
		/**
		 * Tilt hints: [0] is shown in step 7 and [1] in step 8.
		 */
		private Bitmap[] toturalAccelImg = new Bitmap[2];
		
		/**
		 * Pressed flag of the back button shared by both option pages.
		 */
		private boolean optionGoMenuClick = false;
		
		/**
		 * Preview images for option page 2, indexed by the stored choice 0 to 2.
		 */
		private Bitmap[] option_note = new Bitmap[3];		//notebtn
		private Bitmap[] option_bg = new Bitmap[3];			//bg
		private Bitmap[] option_sp = new Bitmap[3];			//sp,speaker
		/**
		 * Working copies of the stored choices. onTouch reloads them from RSSaveGameData for
		 * curPlayer on every option-page-2 event before stepping them, so a character change is
		 * picked up.
		 */
		private int option_note_curIdx = 0;
		private int option_bg_curIdx = 0;
		private int option_sp_curIdx = 0;
		
		// optional
		private boolean help_click = false;
		
		//각각 노래의 index
		/** 이지바 */
		private int currentEasySongListIndex = 0;
		/** 미디엄바 */
		private int currentMediumSongListIndex = 0;
		/** 익스퍼트바 */
		private int currentExpertSongListIndex = 0;
		
		/**
		 * Scratch rectangle filled by getTextBounds for the title; the artist line below reuses
		 * the title's height from it.
		 */
		Rect titleBounds = new Rect();	//text크기 
		
		/**
		 * Song titles by song number. Row i matches artistNameEasy row i, getMusicID(i) and the
		 * chart that setMusicReady(i) loads, so the easy list holds songs 0 and 1.
		 */
		private char[][] musicNameEasy = {{'H', 'u', 'n', 'g', 'a', 'r', 'i', 'a', 'n', ' ', 'D', 'a', 'n', 'c', 'e'}, {'C', 'a', 'n', 'n', 'o', 'n'}};
		
		private char[][] artistNameEasy = {{'-', ' ', 'b', 'r', 'a', 'h', 'm', 's'}, {'-', ' ', 'P', 'a', 'c', 'h', 'e', 'l', 'b', 'e', 'l'}};
		
		//점수와 콤보 perfect,great.. 이미지는 숫자만으로 된 이미지
		private Bitmap[] songInfoNum = new Bitmap[10];	//0,1,2,3,4,5,6,7,8,9,
		//점수 랭크 (선택될 때)
		private Bitmap[] songRank = new Bitmap[6];
		
		//선택된 곡부분 back그림과 돌아가는 그림.
		private int songBackRotateIdx = 0;
		/**
		 * Reused for the seven rotations built in the constructor and not touched afterwards.
		 */
		private Matrix songBackMtx = new Matrix();
		/**
		 * songBack rotated in 45-degree steps: entry k holds 45 * (k + 1) degrees, and render
		 * cycles through them to spin the record.
		 */
		private Bitmap[] rotSongBack = new Bitmap[7];
		
		//beginner,expert,hard,menu(gomenu_push)
		private Bitmap[] songSelectBtnBmp = new Bitmap[6];
		/**
		 * Flags 0 to 2 highlight the active difficulty tab; they are set by startGame or by a DOWN
		 * on tab 0 and are not cleared when the finger moves away. Flag 3 is the back button's
		 * pressed state.
		 */
		private boolean songSelectBtn0_Touch = false;
		private boolean songSelectBtn1_Touch = false;
		private boolean songSelectBtn2_Touch = false;
		private boolean songSelectBtn3_Touch = false;
		
		//play_note_mode버튼들
		// musicstart 버튼
		private Bitmap[] musicStart = new Bitmap[3];
		/**
		 * Pressed state of the start button on the song-select screens.
		 */
		private boolean musicStartClick = false;
		
		//touchBtn
		private Bitmap[] touchBtnBox = new Bitmap[3];
		/** 노트버튼 탭 화살표 (in game) */
		private Bitmap[] arrownote_btn = new Bitmap[12];
		/**
		 * Same layout as arrownote_btn: entry 2k is button k + 1 released and entry 2k + 1 is the
		 * same button pressed.
		 */
		private Bitmap[] circlenote_btn = new Bitmap[12];
		private Bitmap[] rectnote_btn = new Bitmap[12];
		/**
		 * Per-mode image tables filled by initGamePlay; button i draws entry 2i when released and
		 * 2i + 1 when pressed. The tutorial overwrites the first four entries with pressed images
		 * only.
		 */
		private Bitmap[] arrownote_btn_4b6b = new Bitmap[12];
		private Bitmap[] circlenote_btn_4b6b = new Bitmap[12];
		private Bitmap[] rectnote_btn_4b6b = new Bitmap[12];
		
		/**
		 * Flat x,y pairs: lane i sits at [2*i], [2*i+1], so six-button mode needs 12 entries.
		 *
		 * Flat x,y pairs, one per key: key k reads entries 2*k and 2*k+1. For example, key 3 uses
		 * [6] for x and [7] for y.
		 */
		private int[] arrowNoteBtnPosition = new int[12]; // x, y 좌표 쌍
		/**
		 * Entries 0..5 are per-lane touch flags. The tutorial tilt screens also read entries 4 and
		 * 5, so there are always at least six.
		 *
		 * Indexed by key number and written from 0 up to 5 in six-button mode, so it needs at
		 * least six entries there.
		 */
		private boolean[] arrowNoteBtn_Touch = new boolean[8];
		
		//게임부분 note가 옆에서 내려와 특정박스에 떨어지는 그 놈부분
		//4b부분
		private Bitmap[] notebox4b = new Bitmap[2];
		/**
		 * Left edges of the four target boxes, 58 px apart starting at mCenterX - 116; all four
		 * share one y.
		 */
		private int[] notebox4b_x = new int[4];
		private int[] notebox4b_y = new int[4];
	
		//6b부분
		private Bitmap[] notebox6b = new Bitmap[2];
		/**
		 * Left edges of the six target boxes, 39 px apart starting at mCenterX - 117; all six
		 * share one y.
		 */
		private int[] notebox6b_x = new int[6];
		private int[] notebox6b_y = new int[6];

		//arrow(4b,6b)
		private Bitmap[] arrow4Binbox = new Bitmap[4];
		/**
		 * Icon drawn inside each target box, idle or pressed, for the arrow shape; the circle and
		 * rectangle sets below play the same role.
		 */
		private Bitmap[] arrow6Binbox = new Bitmap[6];
		//circle(4b,6b)
		private Bitmap[] circle4Binbox = new Bitmap[4];
		private Bitmap[] circle6Binbox = new Bitmap[6];
		//rect(4b,6b)
		private Bitmap[] rect4Binbox = new Bitmap[4];

		/**
		 * System.nanoTime stamps kept by run(): nextTime is when the next tick may start and
		 * lastTime is when the previous one started.
		 */
		long nextTime;
		long lastTime;
		long currentTime;
		/**
		 * Nanoseconds since the previous tick; while music plays, run() rescales it in place to
		 * tenths of a millisecond.
		 */
		long elapsedTime;
		/**
		 * Whole ticks of lateness to catch up on this tick, 0 on most ticks; update adds it to
		 * playCount and songStartCount.
		 */
		private int delayFrame;
		/**
		 * delayFrame turned into pixels and added to every falling note, so positions keep pace
		 * with the skipped ticks.
		 */
		private float delayPixel;
		/**
		 * Snapshot of the stored vibrate flag taken by initGamePlay; changing the option while a
		 * song runs does not affect that song.
		 */
		private boolean curVibMode;
		/***** Option 6button Mode *****/
		private boolean curSixBtnMode; // 6버튼 모드인지의 값을 저장하는 변수
		/***** Note shape mode : 0 arrow, 1 circle, 2 rectangle *****/
		private int btnMode;
		/***** Background mode *****/
		private int backMode;
		/***** Speaker image mode *****/
		private int speakMode;
		/**
		 * Song number being played, 0 or 1; it picks the chart, the record slot and the level-up
		 * mark.
		 */
		private int curMusicNum;
		/**
		 * Selects the branch of update, render and onTouch; run() sets it to the logo state before
		 * the first tick.
		 */
		private int mGameState;
		/***** Judging Mode *****/
		private int judgeMode;
		// 2 : bad image drawing..
		// 5 : good image drawing..
		// 8 : great image drawing..
		// 10: perfect image drawing..
		/***** Note Count *****/
		private int noteBtnCount;
		/***** 4Beat Notes Target Point *****/
		private int targetBar4bPoint;
		/***** Note Height *****/
		private int noteHeight; // 노트 높이변수
		/**
		 * Pixels a note falls per tick: the distance from the top of the screen to the point where
		 * the note's centre meets targetBar4bPoint, divided by 48.
		 */
		private float toNoteTarget_speed;
		// 노트 관련
		private Bitmap[] note4Bdown;
		/**
		 * Three shapes of six lanes, read at index btnMode * 6 + key - 1.
		 */
		private Bitmap[] note6Bdown;
		/**
		 * Left x of the note column for each lane; the spawn switch maps keys onto these.
		 */
		private int[] noteTargetPosition;
		/**
		 * Set by a judged hit and cleared by render after the three-frame burst has played.
		 */
		private boolean gameEffectStart;
		/**
		 * Frame of gameEffect being drawn, 0 to 2.
		 */
		private int gameEffectIdx;
		/**
		 * Centre x of the burst: the hit note's x plus 22 with four buttons or 19 with six.
		 */
		private int gameEffectX;
		/***** Image Use Count *****/
		private int judgeCount; //판정 실행한 횟수
		/**
		 * Running score during play: hits add 10, 8, 5 or 2 and each note that falls past its box
		 * takes 5. At the normal end of a song it is recomputed from the grade counts alone.
		 */
		private int totalScore;
		/***** Judging Y Position *****/
		private int judgeY; // 판정 이미지의 y좌표.
		/***** Judging Combo Count *****/
		private int judgeComboCount;
		/**
		 * Longest streak of hits. It is updated when a note falls through and once more at song
		 * end, since the current streak is only folded in at those points.
		 */
		private int judgeMaxCombo;
		/**
		 * Grade counters for the result screen and RSSaveGameData; judgeBadCount counts the hits
		 * three ticks off.
		 */
		private int judgePerfectCount;
		private int judgeGreatCount;
		private int judgeGoodCount;
		private int judgeBadCount;
		// 음악 관련
		private boolean mediaStart;
		/**
		 * Notes currently falling, in spawn order. Loops that remove from it walk from the last
		 * index down, so a removal never skips the element before it.
		 */
		private Vector<RSNote> playNotesObj;
		/**
		 * Ticks since play started, lead-in included; spawning compares chart ticks against it.
		 */
		private int playCount;
		/**
		 * Ticks since the music started, -1 during the lead-in; judging compares note hit ticks
		 * against it.
		 */
		private int songStartCount;
		/**
		 * Next chart entry to look at and, at the same time, the next slot of the notes pool to
		 * fill.
		 */
		private int frameIndex;
		/**
		 * Pressed state of the result screen's menu button.
		 */
		private boolean result_menu_click;
		/**
		 * Makes the result jingle start only once per result screen; initGamePlay clears it for
		 * the next song.
		 */
		private boolean bPlayEndSound;
		/**
		 * SurfaceHolder
		 */
		private SurfaceHolder mSurfaceHolder;
		/* 기타 */
		private int mCenterX;
		/**
		 * Screen centre from the size given to the constructor; every position in the thread is an
		 * offset from mCenterX and mCenterY.
		 */
		private int mCenterY;
		/**
		 * Character index 0, 1 or 2, used to read and write every per-character entry in
		 * RSSaveGameData.
		 */
		private int curPlayer;
		/**
		 * Rank of the last song, 0 or 5 to 10: 0 on failure or when no hit was made, and 8 or more
		 * counts as a good result for the jingle, the result picture and level-ups.
		 */
		private int judgeRank;
		/**
		 * Lead-in and look-ahead in ticks: music starts when playCount reaches it, and a note is
		 * spawned at most this many ticks before its hit tick. 48 ticks is 3 s at 62.5 ms per
		 * tick.
		 */
		private int delayNote;
		/**
		 * Counts ticks in tutorial steps 7 and 8 to blink the tilt hint.
		 */
		private int toturalAccelCount;
		/**
		 * Pool of 700 note objects. frameIndex walks it in step with the chart, so a chart may
		 * hold at most 700 entries.
		 */
		private RSNote[] notes;
		// 사운드
		// vibrator
		private Vibrator vib;
		/**
		 * Chart of the current song, each entry tick * 10 + key; null until setMusicReady picks
		 * one.
		 */
		private short[] hitFrame;
		/**
		 * Player for the preview on song select or the song in play; every path that replaces it
		 * releases the old one first.
		 */
		private MediaPlayer mediaPlayer;
		// intro sound play
		private MediaPlayer introMedia;
		/**
		 * Jingle played on the result screen when judgeRank is below 8.
		 */
		private MediaPlayer fMedia;
		/**
		 * Jingle played on the result screen when judgeRank is 8 or more.
		 */
		private MediaPlayer aMedia;
		/***** Game Height *****/
		private int mHeight;
		/***** Game Width *****/
		private int mWidth;
		private Bitmap[] rect6Binbox;
		private Bitmap[] note4BUP;
		private Bitmap[] note6BUP;
		private Bitmap[] game4BtnBG;
		private Bitmap[] game6BtnBG;
		private Bitmap[] speakerBmp;
		private Bitmap[] game4BEffect;
		private Bitmap[] game6BEffect;
		private Bitmap[] gameEffect;
		private Bitmap[] judgeNum;
		private Bitmap[] onBmp;
		private Bitmap[] offBmp;
		private Paint tempPaint;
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
		/**
		 * Alpha of the star background, raised by render while the intro animates.
		 */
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
		 * The context passed to the constructor, used for resources, media and the vibrator;
		 * inside the thread it hides the view's field of the same name.
		 */
		public Context mContext;
		/**
		 * Outer view; its public rockStarGame field is the activity used for dialogs, market
		 * intents and finish().
		 */
		private RSGameViewFree mRSGameView;
		/**
		 * Size of the first main-menu button image, used as the hit box of all four buttons.
		 */
		private int mainMenuBtnBmp_W;
		private int mainMenuBtnBmp_H;
		private int mainMenuBtn1_y;
		private int mainMenuBtn2_x;
		private int mainMenuBtn2_y;
		private int mainMenuBtn3_x;
		private int mainMenuBtn3_y;
		private int mainMenuLeftArrow_x;
		private int mainMenuLeftArrow_y;
		private int mainMenuRightArrow_x;
		private int mainMenuRightArrow_y;
		/**
		 * The main-menu character arrows are hit-tested as a fixed 50 by 50 px square.
		 */
		private int mainMenuArrow_W;
		private int mainMenuArrow_H;
		private int optionGoMenu_X;
		private int optionGoMenu_Y;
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
		private int option_bg1x;
		private int option_bg1y;
		private int option_bg2x;
		private int option_bg2y;
		private int option_sp1x;
		private int option_sp1y;
		private int option_sp2x;
		private int option_sp2y;
		/** 도움말창값들 */
		private int help_x;
		private int help_y;
		/** 셀렉스롱바 화살표 위치값 */
		private int songSelectBoxArrowLeft_x;
		private int songSelectBoxArrowLeft_y;
		private int songSelectBoxArrowRight_x;
		private int songSelectBoxArrowRight_y;
		private int songSelectBtnBmp_W;
		private int songSelectBtnBmp_H;
		private int songSelectBtn0_x;
		private int songSelectBtn0_y;
		private int songSelectBtn1_x;
		private int songSelectBtn1_y;
		private int songSelectBtn2_x;
		private int songSelectBtn2_y;
		private int songSelectBtn3_x;
		private int songSelectBtn3_y;
		private int musicStart_X;
		private int musicStart_Y;
		private int vib_onx;
		private int vib_ony;
		private int vib_offx;
		private int vib_offy;
		private int sound_onx;
		private int sound_ony;
		private int sound_offx;
		private int sound_offy;
		private int sixbtn_onx;
		private int sixbtn_ony;
		private int sixbtn_offx;
		private int sixbtn_offy;
		private int result_menux;
		private int result_menuy;
		/**
		 * Character theme clips, started when the intro is left or a character is picked, if sound
		 * is on for that character.
		 */
		private MediaPlayer tomyMedia;
		private MediaPlayer jamyMedia;
		private MediaPlayer jamesMedia;

		private Resources mRes;
		private Bitmap optionBG1;
		private Bitmap optionBG2;
		private Bitmap helpImg;
		private Bitmap toturalImg;
		private Bitmap songSelectBackGroundBmp;
		private Bitmap songBack;
		private Bitmap s_star;
		private Bitmap scoreBmp;
		private Bitmap comboBmp;
		private Bitmap perfectBmp;
		private Bitmap greatBmp;
		private Bitmap goodBmp;
		private Bitmap badBmp;
		private Bitmap rankBmp;
		private Bitmap resultBack;
		private Bitmap judgeCombo;
		private Bitmap judgePerfect;
		private Bitmap judgeGreat;
		private Bitmap judgeGood;
		private Bitmap judgeBad;
		private Bitmap jamy_name;
		private Bitmap tomy_name;
		private int ani_x;
		private int ani_y;
		private int optionBG1_X;
		private int optionBG1_Y;
		private int optionBG2_X;
		private int optionBG2_Y;
		private int songSelectBackGround_x;
		private int songSelectBackGround_y;
		private int resultBack_X;
		private int resultBack_Y;
		private int game4BtnBG_x;
		private int game4BtnBG_y;
		private int game6BtnBG_x;
		private int game6BtnBG_y;
		private int speaker_left_x;
		private int speaker_left_y;
		private int speaker_right_x;
		private int speaker_right_y;
		/**
		 * The title text uses a font loaded from assets; artistPaint keeps the default typeface.
		 */
		private Paint titlePaint;
		private Paint artistPaint;
		/**
		 * SCREEN transfer mode, so hit bursts and lane flashes brighten what is under them instead
		 * of covering it.
		 */
		private Paint effectPaint;
		private Typeface titleType;

		/**
		 * Decodes every bitmap and creates every MediaPlayer once, up front, then lays out all
		 * screens from width and height. It runs on the thread that calls surfaceCreated, so all
		 * loading is done before the loop starts, and nothing is reloaded when the size changes
		 * later.
		 */
		public RSGameThread(RSGameViewFree gameView, SurfaceHolder holder, Context context, int width, int height) 
		{
			//게임 화면용 배열, 판정 값, 미디어 상태 초기화
			rect6Binbox = new Bitmap[6];
			note4Bdown = new Bitmap[12];
			note6Bdown = new Bitmap[18];
			note4BUP = new Bitmap[6];
			note6BUP = new Bitmap[6];
			noteTargetPosition = new int[6];
			game4BtnBG = new Bitmap[3];
			game6BtnBG = new Bitmap[3];
			speakerBmp = new Bitmap[6];
			game4BEffect = new Bitmap[2];
			game6BEffect = new Bitmap[2];
			gameEffect = new Bitmap[3];
			gameEffectStart = false;
			gameEffectIdx = 0;
			gameEffectX = 0;
			judgeNum = new Bitmap[10];
			judgeCount = 0;
			totalScore = 0;
			judgeY = 0;
			judgeComboCount = 0;
			judgeMaxCombo = 0;
			judgePerfectCount = 0;
			judgeGreatCount = 0;
			judgeGoodCount = 0;
			judgeBadCount = 0;
			judgeRank = 0;
			// No chart yet; setMusicReady fills it before the first song.
			hitFrame = null;
			mediaStart = false;
			mediaPlayer = null;
			vib = null;
			playNotesObj = null;
			notes = null;
			playCount = 0;
			// -1 means the music has not started; update's end-of-song test needs it above 50.
			songStartCount = -1;
			frameIndex = 0;
			onBmp = new Bitmap[2];
			offBmp = new Bitmap[2];
			result_menu_click = false;
			tempPaint = new Paint();
			introMedia = null;
			tomyMedia = null;
			jamyMedia = null;
			jamesMedia = null;
			aMedia = null;
			fMedia = null;
			bPlayEndSound = false;
			
			mRSGameView = gameView;
			mSurfaceHolder = holder;
			mRes = context.getResources();
			mContext = context;
			mWidth = width;
			mHeight = height;
			// Halving by shift: a 480 by 320 surface, for example, gives a centre of 240, 160.
			mCenterX = mWidth >> 1;
			mCenterY = mHeight >> 1;

			// Resume with the last character saved. curCharacterIdx is the menu's cursor and is
			// kept equal to curPlayer.
			curPlayer = RSSaveGameData.mLastPlayer ;
			curCharacterIdx = curPlayer;
			
			logo = BitmapFactory.decodeResource(mRes, R.drawable.logo);

			// Centred: half the bitmap's size back from the centre in each direction.
			logo_x = mCenterX - (logo.getWidth() >> 1);
			logo_y = mCenterY - (logo.getHeight() >> 1);
			
			intro_bg = BitmapFactory.decodeResource(mRes, R.drawable.intro_bg);
			intro_bgx = mCenterX - (intro_bg.getWidth() >> 1);
			// Each layer starts shifted by its bob range: intro_bg up by INTRO_BG_TERM, and
			// intro_bg2 below down by INTRO_BG2_TERM.
			intro_bgy = -INTRO_BG_TERM;	
		
			intro_bg2 = BitmapFactory.decodeResource(mRes, R.drawable.intro_bg2);
			// Bottom-aligned and then pushed INTRO_BG2_TERM pixels below the screen edge; the bob
			// of up to 28 px lifts it back.
			intro_bg2y = mHeight - intro_bg2.getHeight() + INTRO_BG2_TERM;
			
			intro_star_bg = BitmapFactory.decodeResource(mRes, R.drawable.intro_star_bg);
			intro_star_bgx = intro_bgx + 5;
			intro_star_bgy = - 232 + 242;
			// The static star is drawn at this spot once the animation ends; the fading background
			// copy starts 16 px right and down and creeps up-left during the animation.
			intro_starx = intro_star_bgx;
			intro_stary = intro_star_bgy;
			intro_star_bgx += 16;
			intro_star_bgy += 16;
			
			intro_star = BitmapFactory.decodeResource(mRes, R.drawable.intro_star);
			intro_star_bg_paint = new Paint();
			// Fully transparent to begin with; render fades it in.
			intro_star_bg_paint.setAlpha(0);
			
			intro_touchme = BitmapFactory.decodeResource(mRes, R.drawable.intro_touchme);
			// The prompt sits 70 px left of centre and 100 px below it; onTouch widens its hit box
			// by 10 px on every side.
			intro_touchmex = mCenterX - 70;
			intro_touchmey = mCenterY + 100;

			mainMenuBGBmp = BitmapFactory.decodeResource(mRes, R.drawable.mainmenu);
			mainMenuBGBmp_x = mCenterX - (mainMenuBGBmp.getWidth() >> 1);
			mainMenuBGBmp_y = mCenterY - (mainMenuBGBmp.getHeight() >> 1);

			mainMenuBtnBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_start_push);
			mainMenuBtnBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_option_push);
			mainMenuBtnBmp[2] = BitmapFactory.decodeResource(mRes, R.drawable.game_help_push);
			mainMenuBtnBmp[3] = BitmapFactory.decodeResource(mRes, R.drawable.game_exit_push);
			
			// All four main-menu buttons are hit-tested with this one size.
			mainMenuBtnBmp_W = mainMenuBtnBmp[0].getWidth();
			mainMenuBtnBmp_H = mainMenuBtnBmp[0].getHeight();
			
			// Start and exit sit 21 px further right than option and help, staggering the column.
			mainMenuBtn0_x = mCenterX + 37;
			mainMenuBtn0_y = mCenterY - 114;
			
			mainMenuBtn1_x = mCenterX + 16;	//option
			mainMenuBtn1_y = mCenterY - 61;

			mainMenuBtn2_x = mCenterX + 16;
			mainMenuBtn2_y = mCenterY - 7;
			
			mainMenuBtn3_x = mCenterX + 37;
			mainMenuBtn3_y = mCenterY + 46;
			
			james_lv1[0] = BitmapFactory.decodeResource(mRes, R.drawable.james_lv1_ani1);
			james_lv1[1] = BitmapFactory.decodeResource(mRes, R.drawable.james_lv1_ani2);
			james_lv2[0] = BitmapFactory.decodeResource(mRes, R.drawable.james_lv2_ani1);
			james_lv2[1] = BitmapFactory.decodeResource(mRes, R.drawable.james_lv2_ani2);
			james_lv3[0] = BitmapFactory.decodeResource(mRes, R.drawable.james_lv3_ani1);
			james_lv3[1] = BitmapFactory.decodeResource(mRes, R.drawable.james_lv3_ani2);
			james_name = BitmapFactory.decodeResource(mRes, R.drawable.james_name);
			
			jamy_lv1[0] = BitmapFactory.decodeResource(mRes, R.drawable.jamy_lv1_ani1);
			jamy_lv1[1] = BitmapFactory.decodeResource(mRes, R.drawable.jamy_lv1_ani2);
			jamy_lv2[0] = BitmapFactory.decodeResource(mRes, R.drawable.jamy_lv2_ani1);
			jamy_lv2[1] = BitmapFactory.decodeResource(mRes, R.drawable.jamy_lv2_ani2);
			jamy_lv3[0] = BitmapFactory.decodeResource(mRes, R.drawable.jamy_lv3_ani1);
			jamy_lv3[1] = BitmapFactory.decodeResource(mRes, R.drawable.jamy_lv3_ani2);
			jamy_name = BitmapFactory.decodeResource(mRes, R.drawable.jamy_name);
			
			tomy_lv1[0] = BitmapFactory.decodeResource(mRes, R.drawable.tomy_lv1_ani1);
			tomy_lv1[1] = BitmapFactory.decodeResource(mRes, R.drawable.tomy_lv1_ani2);
			tomy_lv2[0] = BitmapFactory.decodeResource(mRes, R.drawable.tomy_lv2_ani1);
			tomy_lv2[1] = BitmapFactory.decodeResource(mRes, R.drawable.tomy_lv2_ani2);
			tomy_lv3[0] = BitmapFactory.decodeResource(mRes, R.drawable.tomy_lv3_ani1);
			tomy_lv3[1] = BitmapFactory.decodeResource(mRes, R.drawable.tomy_lv3_ani2);	
			tomy_name = BitmapFactory.decodeResource(mRes, R.drawable.tomy_name);	
			
			james_result[0] = BitmapFactory.decodeResource(mRes, R.drawable.james_happy);
			james_result[1] = BitmapFactory.decodeResource(mRes, R.drawable.james_sad);
			jamy_result[0] = BitmapFactory.decodeResource(mRes, R.drawable.jamy_happy);
			jamy_result[1] = BitmapFactory.decodeResource(mRes, R.drawable.jamy_sad);
			tomy_result[0] = BitmapFactory.decodeResource(mRes, R.drawable.tomy_happy);
			tomy_result[1] = BitmapFactory.decodeResource(mRes, R.drawable.tomy_sad);
			
			// Character art position on the main menu; frames and characters add small offsets to
			// it.
			ani_x = mCenterX - 190;
			ani_y = mCenterY - 120;
		
			// Left and right character arrows, 186 px apart on the same row.
			mainMenuLeftArrow_x = mCenterX - 230;
			mainMenuLeftArrow_y = mCenterY - 34;
			
			mainMenuRightArrow_x = mCenterX - 44;
			mainMenuRightArrow_y = mCenterY - 34;
			
			mainMenuArrow_W = 50;
			mainMenuArrow_H = 50;
			
			toturalImg = BitmapFactory.decodeResource(mRes, R.drawable.tutoral_backimg);
			toturalAccelImg[0] = BitmapFactory.decodeResource(mRes, R.drawable.leftdown);
			toturalAccelImg[1] = BitmapFactory.decodeResource(mRes, R.drawable.rightdown);
			toturalAccelCount = 0;
			
			//여기서 부터 option
			optionBG1 = BitmapFactory.decodeResource(mRes, R.drawable.option1);
			optionBG1_X = mCenterX - (optionBG1.getWidth() >> 1);
			optionBG1_Y = mCenterY - (optionBG1.getHeight() >> 1);
			
			optionBG2 = BitmapFactory.decodeResource(mRes, R.drawable.option2);
			optionBG2_X = mCenterX - (optionBG2.getWidth() >> 1);	//x,y는 다 중간으로 정렬
			optionBG2_Y = mCenterY - (optionBG2.getHeight() >> 1);
			
			// Back button shared by both option pages.
			optionGoMenu_X = mCenterX - 104;
			optionGoMenu_Y = mCenterY + 47;	
			
			// Name regions on option page 1 that open the three reset dialogs.
			tomy_x = mCenterX - 190;
			tomy_y = mCenterY - 10;
			
			james_x = mCenterX - 77;
			james_y = mCenterY - 10;
			
			jamy_x = mCenterX + 32;
			jamy_y = mCenterY - 10;
			
			option_note[0] = BitmapFactory.decodeResource(mRes, R.drawable.option_note1);
			option_note[1] = BitmapFactory.decodeResource(mRes, R.drawable.option_note2);
			option_note[2] = BitmapFactory.decodeResource(mRes, R.drawable.option_note3);
			option_bg[0] = BitmapFactory.decodeResource(mRes, R.drawable.option_bg1);
			option_bg[1] = BitmapFactory.decodeResource(mRes, R.drawable.option_bg2);
			option_bg[2] = BitmapFactory.decodeResource(mRes, R.drawable.option_bg3);
			option_sp[0] = BitmapFactory.decodeResource(mRes, R.drawable.option_sp1);
			option_sp[1] = BitmapFactory.decodeResource(mRes, R.drawable.option_sp2);
			option_sp[2] = BitmapFactory.decodeResource(mRes, R.drawable.option_sp3);
			
			// Option page 2 starts from the saved choices of the starting character.
			option_note_curIdx = RSSaveGameData.mBtnNum[curPlayer];
			option_bg_curIdx = RSSaveGameData.mBackGroundNum[curPlayer];
			option_sp_curIdx = RSSaveGameData.mSpeakerNum[curPlayer];
			
			// Arrow pairs of option page 2 for the note, background and speaker choices, left
			// arrow then right arrow.
			option_note1x = mCenterX - 180;
			option_note1y = mCenterY - 26;
			
			option_note2x = mCenterX - 118;
			option_note2y = mCenterY - 26;
			
			option_bg1x = mCenterX - 73;
			option_bg1y = mCenterY - 26;
			
			option_bg2x = mCenterX - 6;
			option_bg2y = mCenterY - 26;
			
			option_sp1x = mCenterX + 34;
			option_sp1y = mCenterY - 26;
			
			option_sp2x = mCenterX + 97;
			option_sp2y = mCenterY - 26;
			
			//여기서 부터 help
			helpImg = BitmapFactory.decodeResource(mRes, R.drawable.helpbackimg);
			// Back button of the help screen.
			help_x = mCenterX - 115;
			help_y = mCenterY + 104;
			
			//여기부터 songSelect
			songSelectBackGroundBmp = BitmapFactory.decodeResource(mRes, R.drawable.songselect);
			songSelectBackGround_x = mCenterX - (songSelectBackGroundBmp.getWidth() >>1);
			songSelectBackGround_y = mCenterY - (songSelectBackGroundBmp.getHeight() >> 1);

			titlePaint = new Paint( (Paint.ANTI_ALIAS_FLAG));
			// Only the title paint uses this font.
			titleType = Typeface.createFromAsset (mContext.getAssets(), "fonts/groteskbold.ttf"); 
			titlePaint.setTypeface(titleType);
			
			artistPaint = new Paint((Paint.ANTI_ALIAS_FLAG));
			
			s_star = BitmapFactory.decodeResource(mRes, R.drawable.s_star);
			
			// Song-list arrows on either side of the record, 230 px apart.
			songSelectBoxArrowLeft_x = mCenterX - 46;
			songSelectBoxArrowLeft_y = mCenterY - 51 ;
			
			songSelectBoxArrowRight_x = mCenterX + 184;
			songSelectBoxArrowRight_y = mCenterY - 51;
			
			songBack = BitmapFactory.decodeResource(mRes, R.drawable.songinfoback);
			songBackMtx.setRotate(45);
			// createBitmap with a rotation matrix returns a bitmap sized to the rotated bounds, so
			// the diagonal frames are larger than songBack; render centres each frame by half its
			// own size.
			rotSongBack[0] = Bitmap.createBitmap(songBack, 0, 0, songBack.getWidth(), songBack.getHeight(), songBackMtx, false);
			songBackMtx.setRotate(90);
			rotSongBack[1] = Bitmap.createBitmap(songBack, 0, 0, songBack.getWidth(), songBack.getHeight(), songBackMtx, false);
			songBackMtx.setRotate(135);
			rotSongBack[2] = Bitmap.createBitmap(songBack, 0, 0, songBack.getWidth(), songBack.getHeight(), songBackMtx, false);
			songBackMtx.setRotate(180);
			rotSongBack[3] = Bitmap.createBitmap(songBack, 0, 0, songBack.getWidth(), songBack.getHeight(), songBackMtx, false);
			songBackMtx.setRotate(225);
			rotSongBack[4] = Bitmap.createBitmap(songBack, 0, 0, songBack.getWidth(), songBack.getHeight(), songBackMtx, false);
			songBackMtx.setRotate(270);
			rotSongBack[5] = Bitmap.createBitmap(songBack, 0, 0, songBack.getWidth(), songBack.getHeight(), songBackMtx, false);
			songBackMtx.setRotate(315);
			rotSongBack[6] = Bitmap.createBitmap(songBack, 0, 0, songBack.getWidth(), songBack.getHeight(), songBackMtx, false);
			
			scoreBmp = BitmapFactory.decodeResource(mRes, R.drawable.songinfo1);
			comboBmp = BitmapFactory.decodeResource(mRes, R.drawable.songinfo2);
			perfectBmp = BitmapFactory.decodeResource(mRes, R.drawable.songinfo3);
			greatBmp = BitmapFactory.decodeResource(mRes, R.drawable.songinfo4);
			goodBmp = BitmapFactory.decodeResource(mRes, R.drawable.songinfo5);
			badBmp = BitmapFactory.decodeResource(mRes, R.drawable.songinfo6);
			rankBmp = BitmapFactory.decodeResource(mRes, R.drawable.rank);
			
			songInfoNum[0] = BitmapFactory.decodeResource(mRes, R.drawable.num_0);
			songInfoNum[1] = BitmapFactory.decodeResource(mRes, R.drawable.num_1);
			songInfoNum[2] = BitmapFactory.decodeResource(mRes, R.drawable.num_2);
			songInfoNum[3] = BitmapFactory.decodeResource(mRes, R.drawable.num_3);
			songInfoNum[4] = BitmapFactory.decodeResource(mRes, R.drawable.num_4);
			songInfoNum[5] = BitmapFactory.decodeResource(mRes, R.drawable.num_5);
			songInfoNum[6] = BitmapFactory.decodeResource(mRes, R.drawable.num_6);
			songInfoNum[7] = BitmapFactory.decodeResource(mRes, R.drawable.num_7);
			songInfoNum[8] = BitmapFactory.decodeResource(mRes, R.drawable.num_8);
			songInfoNum[9] = BitmapFactory.decodeResource(mRes, R.drawable.num_9);
			
			// Entries 0 to 2 are the pressed difficulty tabs and 3 the pressed back button reused
			// on several screens; 4 and 5 are loaded alongside them.
			songSelectBtnBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.beginner_push);
			songSelectBtnBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.expert_push);
			songSelectBtnBmp[2] = BitmapFactory.decodeResource(mRes, R.drawable.hard_push);
			songSelectBtnBmp[3] = BitmapFactory.decodeResource(mRes, R.drawable.gomenu_push);
			songSelectBtnBmp[4] = BitmapFactory.decodeResource(mRes, R.drawable.expert_off);
			songSelectBtnBmp[5] = BitmapFactory.decodeResource(mRes, R.drawable.hard_off);
	
			// All four song-select buttons are hit-tested with the first image's size.
			songSelectBtnBmp_W =  songSelectBtnBmp[0].getWidth();
			songSelectBtnBmp_H = songSelectBtnBmp[0].getHeight();
			
			songSelectBtn0_x = mCenterX - 217;
			songSelectBtn0_y = mCenterY - 114;
			
			// The song-select buttons share one column.
			songSelectBtn1_x = songSelectBtn0_x;
			songSelectBtn1_y = mCenterY - 61;

			songSelectBtn2_x = songSelectBtn0_x;
			songSelectBtn2_y = mCenterY - 7;
			
			songSelectBtn3_x = songSelectBtn0_x;
			songSelectBtn3_y = mCenterY + 46;
			
			songRank[0] = BitmapFactory.decodeResource(mRes, R.drawable.rank_a);
			songRank[1] = BitmapFactory.decodeResource(mRes, R.drawable.rank_b);
			songRank[2] = BitmapFactory.decodeResource(mRes, R.drawable.rank_c);
			songRank[3] = BitmapFactory.decodeResource(mRes, R.drawable.rank_d);
			songRank[4] = BitmapFactory.decodeResource(mRes, R.drawable.rank_e);
			songRank[5] = BitmapFactory.decodeResource(mRes, R.drawable.rank_f);
			
			//play모드 music그림들, on-click,off
			musicStart[0] = BitmapFactory.decodeResource(mRes, R.drawable.start_on);
			musicStart[1] = BitmapFactory.decodeResource(mRes, R.drawable.start_click);
			musicStart[2] = BitmapFactory.decodeResource(mRes, R.drawable.start_off);
			// Start button below and right of the centre.
			musicStart_X = mCenterX + 34;
			musicStart_Y = mCenterY + 106;
			
			// Starts with room for 50 notes; Vector grows if more are falling at once.
			playNotesObj = new Vector<RSNote>(50);
			
			touchBtnBox[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_left_btn);
			touchBtnBox[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_right_btn);
			touchBtnBox[2] = BitmapFactory.decodeResource(mRes, R.drawable.game_bottom_btn);
			
			// Pairs for buttons 1 to 6: even index released, odd index pressed.
			arrownote_btn[0] = BitmapFactory.decodeResource(mRes, R.drawable.button1_1_off);
			arrownote_btn[1] = BitmapFactory.decodeResource(mRes, R.drawable.button1_1_on);
			arrownote_btn[2] = BitmapFactory.decodeResource(mRes, R.drawable.button1_2_off);	
			arrownote_btn[3] = BitmapFactory.decodeResource(mRes, R.drawable.button1_2_on);
			arrownote_btn[4] = BitmapFactory.decodeResource(mRes, R.drawable.button1_3_off);
			arrownote_btn[5] = BitmapFactory.decodeResource(mRes, R.drawable.button1_3_on);
			arrownote_btn[6] = BitmapFactory.decodeResource(mRes, R.drawable.button1_4_off);
			arrownote_btn[7] = BitmapFactory.decodeResource(mRes, R.drawable.button1_4_on);
			arrownote_btn[8] = BitmapFactory.decodeResource(mRes, R.drawable.button1_5_off);
			arrownote_btn[9] = BitmapFactory.decodeResource(mRes, R.drawable.button1_5_on);
			arrownote_btn[10] = BitmapFactory.decodeResource(mRes, R.drawable.button1_6_off);
			arrownote_btn[11] = BitmapFactory.decodeResource(mRes, R.drawable.button1_6_on);
			
			circlenote_btn[0] = BitmapFactory.decodeResource(mRes, R.drawable.button2_1_off);
			circlenote_btn[1] = BitmapFactory.decodeResource(mRes, R.drawable.button2_1_on);
			circlenote_btn[2] = BitmapFactory.decodeResource(mRes, R.drawable.button2_2_off);	
			circlenote_btn[3] = BitmapFactory.decodeResource(mRes, R.drawable.button2_2_on);
			circlenote_btn[4] = BitmapFactory.decodeResource(mRes, R.drawable.button2_3_off);
			circlenote_btn[5] = BitmapFactory.decodeResource(mRes, R.drawable.button2_3_on);
			circlenote_btn[6] = BitmapFactory.decodeResource(mRes, R.drawable.button2_4_off);
			circlenote_btn[7] = BitmapFactory.decodeResource(mRes, R.drawable.button2_4_on);
			circlenote_btn[8] = BitmapFactory.decodeResource(mRes, R.drawable.button2_5_off);
			circlenote_btn[9] = BitmapFactory.decodeResource(mRes, R.drawable.button2_5_on);
			circlenote_btn[10] = BitmapFactory.decodeResource(mRes, R.drawable.button2_6_off);
			circlenote_btn[11] = BitmapFactory.decodeResource(mRes, R.drawable.button2_6_on);
			
			rectnote_btn[0] = BitmapFactory.decodeResource(mRes, R.drawable.button3_1_off);
			rectnote_btn[1] = BitmapFactory.decodeResource(mRes, R.drawable.button3_1_on);
			rectnote_btn[2] = BitmapFactory.decodeResource(mRes, R.drawable.button3_2_off);	
			rectnote_btn[3] = BitmapFactory.decodeResource(mRes, R.drawable.button3_2_on);
			rectnote_btn[4] = BitmapFactory.decodeResource(mRes, R.drawable.button3_3_off);
			rectnote_btn[5] = BitmapFactory.decodeResource(mRes, R.drawable.button3_3_on);
			rectnote_btn[6] = BitmapFactory.decodeResource(mRes, R.drawable.button3_4_off);
			rectnote_btn[7] = BitmapFactory.decodeResource(mRes, R.drawable.button3_4_on);
			rectnote_btn[8] = BitmapFactory.decodeResource(mRes, R.drawable.button3_5_off);
			rectnote_btn[9] = BitmapFactory.decodeResource(mRes, R.drawable.button3_5_on);
			rectnote_btn[10] = BitmapFactory.decodeResource(mRes, R.drawable.button3_6_off);
			rectnote_btn[11] = BitmapFactory.decodeResource(mRes, R.drawable.button3_6_on);
		
			game4BtnBG[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_4b_bg1);
			game4BtnBG[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_4b_bg2);
			game4BtnBG[2] = BitmapFactory.decodeResource(mRes, R.drawable.game_4b_bg3);
			
			// The four-button background is centred; the six-button one is centred across but
			// pinned 160 px above the centre.
			game4BtnBG_x = mCenterX - (game4BtnBG[0].getWidth() >> 1);
			game4BtnBG_y = mCenterY - (game4BtnBG[0].getHeight() >> 1);
			
			game6BtnBG[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_bg1);
			game6BtnBG[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_bg2);
			game6BtnBG[2] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_bg3);
			
			game6BtnBG_x = mCenterX - (game6BtnBG[0].getWidth() >> 1) ;
			game6BtnBG_y = mCenterY - 160;
			
			//4b,game모드 화면에서 노트박스.
			notebox4b[0] = BitmapFactory.decodeResource(mRes, R.drawable.notebox_4b_normal);
			notebox4b[1] = BitmapFactory.decodeResource(mRes, R.drawable.notebox_4b_touch);
			
			// The four boxes sit 114 px below the centre.
			notebox4b_x[0] = mCenterX - 116;
			notebox4b_y[0] = mCenterY + 114;
			
			notebox4b_x[1] = mCenterX - 58;
			notebox4b_y[1] = notebox4b_y[0];
			
			notebox4b_x[2] = mCenterX;
			notebox4b_y[2] = notebox4b_y[0];
			
			notebox4b_x[3] = mCenterX + 58;
			notebox4b_y[3] = notebox4b_y[0];
			
			//6b,game모드 화면아래에 노트박스
			notebox6b[0] = BitmapFactory.decodeResource(mRes, R.drawable.notebox_6b_normal);
			notebox6b[1] = BitmapFactory.decodeResource(mRes, R.drawable.notebox_6b_touch);
			
			// The six boxes sit 46 px below the centre, so the six-button play area ends higher.
			notebox6b_x[0] = mCenterX - 117;
			notebox6b_y[0] = mCenterY + 46;
			
			notebox6b_x[1] = mCenterX - 78;
			notebox6b_y[1] = notebox6b_y[0];
			
			notebox6b_x[2] = mCenterX - 39;
			notebox6b_y[2] = notebox6b_y[0];
			
			notebox6b_x[3] = mCenterX;
			notebox6b_y[3] = notebox6b_y[0];
			
			notebox6b_x[4] = mCenterX + 39;
			notebox6b_y[4] = notebox6b_y[0];
			
			notebox6b_x[5] = mCenterX + 78;
			notebox6b_y[5] = notebox6b_y[0];
			
			//game mode에서 4b,6b note(arrow=방향)
			arrow4Binbox[0] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b1);
			arrow4Binbox[1] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b2);
			arrow4Binbox[2] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b3);
			arrow4Binbox[3] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b4);
			
			arrow6Binbox[0] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_tar6b1);
			arrow6Binbox[1] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_tar6b2);
			arrow6Binbox[2] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_tar6b3);
			arrow6Binbox[3] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_tar6b4);
			arrow6Binbox[4] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_tar6b5);
			arrow6Binbox[5] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_tar6b6);
			
			//game mode에서 4b,6b note(circle)
			circle4Binbox[0] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b1);
			circle4Binbox[1] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b2);
			circle4Binbox[2] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b3);
			circle4Binbox[3] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b4);
			
			circle6Binbox[0] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_tar6b1);
			circle6Binbox[1] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_tar6b2);
			circle6Binbox[2] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_tar6b3);
			circle6Binbox[3] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_tar6b4);
			circle6Binbox[4] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_tar6b5);
			circle6Binbox[5] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_tar6b6);

			//game mode에서 4b,6b note(rect)
			rect4Binbox[0] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b1);
			rect4Binbox[1] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b2);
			rect4Binbox[2] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b3);
			rect4Binbox[3] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b4);
			
			rect6Binbox[0] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_tar6b1);
			rect6Binbox[1] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_tar6b2);
			rect6Binbox[2] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_tar6b3);
			rect6Binbox[3] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_tar6b4);
			rect6Binbox[4] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_tar6b5);
			rect6Binbox[5] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_tar6b6);
			

			// Three speaker styles as left/right pairs: style s uses entries 2s and 2s + 1.
			speakerBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_left_1);
			speakerBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_right_1);
			
			speakerBmp[2] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_left_2);
			speakerBmp[3] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_right_2);
			
			speakerBmp[4] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_left_3);
			speakerBmp[5] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_right_3);
			
			// The speakers flank the four-button background's edges in both layouts.
			speaker_left_x = game4BtnBG_x - speakerBmp[0].getWidth();
			speaker_left_y = game4BtnBG_y;
			
			speaker_right_x = game4BtnBG_x + game4BtnBG[0].getWidth();
			speaker_right_y = game4BtnBG_y;
		
			//4버튼용
			note4Bdown[0] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b1);
			note4Bdown[1] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b2);
			note4Bdown[2] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b3);
			note4Bdown[3] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b4);
			
			note4Bdown[4] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b1);
			note4Bdown[5] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b2);
			note4Bdown[6] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b3);
			note4Bdown[7] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b4);
			
			note4Bdown[8] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b1);
			note4Bdown[9] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b2);
			note4Bdown[10] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b3);
			note4Bdown[11] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b4);
			
			//6버튼용
			note6Bdown[0] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b1);
			note6Bdown[1] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b2);
			note6Bdown[2] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b3);
			note6Bdown[3] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b4);
			note6Bdown[4] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b5);
			note6Bdown[5] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b6);
			
			note6Bdown[6] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b1);
			note6Bdown[7] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b2);
			note6Bdown[8] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b3);
			note6Bdown[9] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b4);
			note6Bdown[10] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b5);
			note6Bdown[11] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b6);
			
			note6Bdown[12] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b1);
			note6Bdown[13] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b2);
			note6Bdown[14] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b3);
			note6Bdown[15] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b4);
			note6Bdown[16] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b5);
			note6Bdown[17] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b6);
			
			// Tilt notes: entry btnMode * 2 is the left-up image (key 5) and btnMode * 2 + 1 the
			// right-up one (key 6).
			note4BUP[0] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b_leftup);
			note4BUP[1] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b_rightup);
			note4BUP[2] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b_leftup);
			note4BUP[3] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b_rightup);
			note4BUP[4] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b_leftup);
			note4BUP[5] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b_rightup);
			
			// The same pairing for six buttons, used by keys 7 and 8.
			note6BUP[0] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b_leftup);
			note6BUP[1] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b_rightup);
			note6BUP[2] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b_leftup);
			note6BUP[3] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b_rightup);
			note6BUP[4] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b_leftup);
			note6BUP[5] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b_rightup);
			
			// Lane flash columns: [0] for even lanes and [1] for odd ones.
			game4BEffect[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_4b_effect1);
			game4BEffect[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_4b_effect2);
			
			game6BEffect[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_effect1);
			game6BEffect[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_effect2);
			
			// Three frames of the hit burst.
			gameEffect[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_effect1);
			gameEffect[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_effect2);
			gameEffect[2] = BitmapFactory.decodeResource(mRes, R.drawable.game_effect3);
			effectPaint = new Paint();
			effectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
			
			judgeCombo = BitmapFactory.decodeResource(mRes, R.drawable.judge_combo);
			judgePerfect = BitmapFactory.decodeResource(mRes, R.drawable.judge_perfect);
			judgeGreat = BitmapFactory.decodeResource(mRes, R.drawable.judge_great);
			judgeGood = BitmapFactory.decodeResource(mRes, R.drawable.judge_good);
			judgeBad = BitmapFactory.decodeResource(mRes, R.drawable.judge_bad);
			
			// Digit images for the combo counter; songInfoNum holds the digits for records.
			judgeNum[0] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num0);
			judgeNum[1] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num1);
			judgeNum[2] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num2);
			judgeNum[3] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num3);
			judgeNum[4] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num4);
			judgeNum[5] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num5);
			judgeNum[6] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num6);
			judgeNum[7] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num7);
			judgeNum[8] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num8);
			judgeNum[9] = BitmapFactory.decodeResource(mRes, R.drawable.judge_num9);
				
			// All note objects are allocated here and reused for every song and tutorial step.
			notes = new RSNote[700];
			for(int i = 0; i < 700; i++)	{
				notes[i] = new RSNote();
			}

			onBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.on_1);
			onBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.on_2);
			offBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.off_1);
			offBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.off_2);
			
			// Each on/off pair is 33 px wide apart, in three rows 35 and 36 px apart for
			// vibration, sound and six-button mode.
			vib_onx = mCenterX;
			vib_ony =  mCenterY - 110;
			
			vib_offx = mCenterX + 33;
			vib_offy = mCenterY - 110;
			
			sound_onx = mCenterX;
			sound_ony = mCenterY - 75;
			
			sound_offx = mCenterX + 33;
			sound_offy = mCenterY - 75;
			
			sixbtn_onx = mCenterX;
			sixbtn_ony =  mCenterY - 39;
			
			sixbtn_offx = mCenterX + 33;
			sixbtn_offy = mCenterY - 39;
			
			// Result panel centred, with its menu button near the bottom.
			resultBack = BitmapFactory.decodeResource(mRes, R.drawable.result_back);
			resultBack_X = mCenterX - (resultBack.getWidth() >> 1);
			resultBack_Y = mCenterY - (resultBack.getHeight() >> 1);
			result_menux = mCenterX - 79;
			result_menuy = mCenterY + 111; 
			
			// Vibrator used for every haptic in the thread.
			vib = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
			
			// 48 ticks of lead-in and look-ahead, 3 s at 62.5 ms per tick.
			delayNote = 48;
			
			// These players are created once and started by reference later; only the preview and
			// song player is recreated.
			introMedia = MediaPlayer.create(mContext, R.raw.intro_bgm);
			tomyMedia = MediaPlayer.create(mContext, R.raw.tomy_bgm);
			jamyMedia = MediaPlayer.create(mContext, R.raw.jamy_bgm);
			jamesMedia = MediaPlayer.create(mContext, R.raw.james_bgm);
			aMedia = MediaPlayer.create(mContext, R.raw.a_bgm);
			fMedia = MediaPlayer.create(mContext, R.raw.f_bgm);
		}

        /**
         * Prepares a song from song select: copies the player's stored settings, loads the player
         * and chart, clears every counter, and lays out buttons, targets and fall speed for four
         * or six buttons. It is called on the start button's UP just before the state becomes
         * GAMESTATE_PLAYMODE_SONGPLAY.
         */
        private void initGamePlay() {
            // Settings are copied so that the song keeps them even if the stored values change
            // while it runs.
            curVibMode = RSSaveGameData.mVibrate[curPlayer];
            curSixBtnMode = RSSaveGameData.mSixBtn[curPlayer];
            btnMode = RSSaveGameData.mBtnNum[curPlayer];
            backMode = RSSaveGameData.mBackGroundNum[curPlayer];
            speakMode = RSSaveGameData.mSpeakerNum[curPlayer];
            // curSixBtnMode must already be set above when setMusicReady runs, because it picks
            // the four- or six-button chart from it.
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

            // Clears notes left from an earlier song and any button still marked pressed, so
            // nothing is judged on the first tick.
            playNotesObj.removeAllElements();
            for (int i = 0; i < arrowNoteBtn_Touch.length; i++) {
                arrowNoteBtn_Touch[i] = false;
            }

            judgeMode = JUDGE_NONE;

            gameEffectStart = false;
            gameEffectIdx = 0;
            gameEffectX = 0;

            mediaStart = false;

            // These later values are the ones that stay: songStartCount -1 marks the lead-in.
            playCount = 0;
            songStartCount = -1;
            frameIndex = 0;

            result_menu_click = false;

            // Song select starts from the top of each list after this song.
            currentEasySongListIndex = 0;
            currentMediumSongListIndex = 0;
            currentExpertSongListIndex = 0;

            // Judge images rise from 30 px above the centre with four buttons and from 40 px with
            // six.
            if (!curSixBtnMode) {
                judgeY = mCenterY - 30;
            } else {
                judgeY = mCenterY - 40;
            }


            if (curSixBtnMode) {
                // Six buttons: 0 and 1 form a left column, 2 and 3 sit side by side below the
                // centre, 4 and 5 form a right column; entry 2k is x and 2k + 1 is y of button k.
                noteBtnCount = 6;

                arrowNoteBtnPosition[0] = mCenterX - 240;
                arrowNoteBtnPosition[1] = mCenterY - 72;
                arrowNoteBtnPosition[2] = mCenterX - 240;
                arrowNoteBtnPosition[3] = mCenterY + 45;
                // Button 2 ends exactly at the centre and button 3 starts there.
                arrowNoteBtnPosition[4] = mCenterX - arrownote_btn[4].getWidth();
                arrowNoteBtnPosition[5] = mCenterY + 76;
                arrowNoteBtnPosition[6] = mCenterX;
                arrowNoteBtnPosition[7] = mCenterY + 76;
                arrowNoteBtnPosition[8] = mCenterX + 118;
                arrowNoteBtnPosition[9] = mCenterY - 72;
                arrowNoteBtnPosition[10] = mCenterX + 118;
                arrowNoteBtnPosition[11] = mCenterY + 45;

                // Button k uses images 2k and 2k + 1 of the full tables unchanged.
                for (int i = 0; i < 12; i++) {
                    arrownote_btn_4b6b[i] = arrownote_btn[i];
                    circlenote_btn_4b6b[i] = circlenote_btn[i];
                    rectnote_btn_4b6b[i] = rectnote_btn[i];
                }

                // The target bar and lane x depend on the note shape; the rectangle set sits 2 px
                // further left in its box.
                switch (RSSaveGameData.mBtnNum[curPlayer]) {
                    case BTNMODE_ARROW:
                        targetBar4bPoint = notebox6b_y[0] + 15;
                        noteHeight = note6Bdown[0].getHeight();
                        noteTargetPosition[0] = notebox6b_x[0] + 5;
                        noteTargetPosition[1] = notebox6b_x[1] + 5;
                        noteTargetPosition[2] = notebox6b_x[2] + 5;
                        noteTargetPosition[3] = notebox6b_x[3] + 5;
                        noteTargetPosition[4] = notebox6b_x[4] + 5;
                        noteTargetPosition[5] = notebox6b_x[5] + 5;
                        break;

                    case BTNMODE_CIRCLE:
                        targetBar4bPoint = notebox6b_y[0] + 15;
                        noteHeight = note6Bdown[4].getHeight();
                        noteTargetPosition[0] = notebox6b_x[0] + 5;
                        noteTargetPosition[1] = notebox6b_x[1] + 5;
                        noteTargetPosition[2] = notebox6b_x[2] + 5;
                        noteTargetPosition[3] = notebox6b_x[3] + 5;
                        noteTargetPosition[4] = notebox6b_x[4] + 5;
                        noteTargetPosition[5] = notebox6b_x[5] + 5;
                        break;

                    case BTNMODE_RECT:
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
                toNoteTarget_speed = (targetBar4bPoint - noteHeight / 2) / 48f;

            } else {
                // Four buttons: 0 and 1 on the left, 2 and 3 on the right, in the same corners as
                // buttons 0, 1, 4 and 5 of the six-button layout.
                noteBtnCount = 4;

                arrowNoteBtnPosition[0] = mCenterX - 240;
                arrowNoteBtnPosition[1] = mCenterY - 72;
                arrowNoteBtnPosition[2] = mCenterX - 240;
                arrowNoteBtnPosition[3] = mCenterY + 45;
                arrowNoteBtnPosition[4] = mCenterX + 118;
                arrowNoteBtnPosition[5] = mCenterY - 72;
                arrowNoteBtnPosition[6] = mCenterX + 118;
                arrowNoteBtnPosition[7] = mCenterY + 45;

                // Four-button mode shows the images of buttons 1, 2, 5 and 6, so entries 4 to 7
                // are taken from 8 to 11.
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

                switch (RSSaveGameData.mBtnNum[curPlayer]) {
                    case BTNMODE_ARROW:
                        // Example: with mCenterY 160 the target bar is 160 + 114 + 24 = 298; a 40
                        // px note then falls (298 - 20) / 48, about 5.79 px per tick.
                        targetBar4bPoint = notebox4b_y[0] + 24;
                        noteHeight = note4Bdown[0].getHeight();
                        noteTargetPosition[0] = notebox4b_x[0] + 9;
                        noteTargetPosition[1] = notebox4b_x[1] + 9;
                        noteTargetPosition[2] = notebox4b_x[2] + 9;
                        noteTargetPosition[3] = notebox4b_x[3] + 9;
                        break;

                    case BTNMODE_CIRCLE:
                        targetBar4bPoint = notebox4b_y[0] + 24;
                        noteHeight = note4Bdown[4].getHeight();
                        noteTargetPosition[0] = notebox4b_x[0] + 9;
                        noteTargetPosition[1] = notebox4b_x[1] + 9;
                        noteTargetPosition[2] = notebox4b_x[2] + 9;
                        noteTargetPosition[3] = notebox4b_x[3] + 9;
                        break;

                    case BTNMODE_RECT:
                        targetBar4bPoint = notebox4b_y[0] + 24;
                        noteHeight = note4Bdown[8].getHeight();
                        noteTargetPosition[0] = notebox4b_x[0] + 6;
                        noteTargetPosition[1] = notebox4b_x[1] + 6;
                        noteTargetPosition[2] = notebox4b_x[2] + 6;
                        noteTargetPosition[3] = notebox4b_x[3] + 6;
                        break;
                }


                // 노트 타겟까지의 거리를 48프레임 동안 이동하는 프레임당 속도
                toNoteTarget_speed = (targetBar4bPoint - noteHeight / 2) / 48f;
                Log.i("noteHeight", "noteHeight: " + noteHeight);
                Log.i("speed", "speed: " + toNoteTarget_speed);

            }
        }

        /**
         * Game loop: polls System.nanoTime until the next 62.5 ms slot, then runs one update and
         * one render on a locked canvas. It never sleeps between ticks; it just loops again. It
         * ends once mThreadDone is true.
         */
        @Override
        public void run() {

            Canvas c;

            // Lateness carried across ticks, in tenths of a millisecond; it only grows while music
            // plays.
            long delayTimeSum = 0;

            mGameState = GAMESTATE_LOGO;

            // 게임 스레드 주기: 62.5ms (나노초)
            lastTime = System.nanoTime();
            nextTime = lastTime + 62500000L;

            // mThreadDone is set by surfaceDestroyed; the loop finishes the tick in progress
            // before seeing it.
            while (!mThreadDone) {
                c = null;

                currentTime = System.nanoTime();

                // Nothing happens until the slot is due.
                if (nextTime <= currentTime) {
                    elapsedTime = currentTime - lastTime;
                    lastTime = currentTime;

                    // The next slot is counted from now, not from the previous slot, so a late
                    // tick pushes every later tick back; the catch-up below makes up for that in
                    // note motion.
                    nextTime = currentTime + 62500000L;

                    // No catch-up by default; it is set below only while the song is playing.
                    delayFrame = 0;
                    delayPixel = 0.0f;

                    if (mediaStart) {
                        elapsedTime = elapsedTime / 100000;  // /100000 -> 0.1 milli second 단위

                        // Only the part of a tick beyond 625 units (62.5 ms) counts. Example: a
                        // tick 70 ms after the last one measures 700 and adds 75.
                        if (elapsedTime >= 625) {
                            delayTimeSum = (elapsedTime - 625) + delayTimeSum;
                        }

                        if (delayTimeSum >= 625) {
                            // Whole ticks of lateness become delayFrame. Nine 70 ms ticks add 675,
                            // giving delayFrame 1 and a carried remainder of 50.
                            delayFrame = (int) delayTimeSum / 625;
                            delayPixel = toNoteTarget_speed * delayFrame;

                            delayTimeSum = delayTimeSum - (delayFrame * 625);
                        }
                    }

                    // update runs before the canvas is locked, so the frame drawn shows the state
                    // after this tick.
                    update();

                    // The canvas is unlocked in finally so the surface is posted even if render()
                    // throws. A null canvas (no surface yet, or gone) is neither drawn nor unlocked.
                    try {
                        // Locks the whole surface.
                        c = mSurfaceHolder.lockCanvas(null);

                        if (c != null) {
                            // Cleared to opaque black each frame, so every screen draws onto a
                            // blank canvas.
                            c.drawColor(0xFF000000);
                            render(c);
                        }

                    } finally {

                        if (c != null) {
                            mSurfaceHolder.unlockCanvasAndPost(c);
                        }
                    }
                }
            }
        }

		/**
		 * Advances the current screen by one tick: counters, music starts, note spawning, motion
		 * and judging, result jingles and the tutorial script. Screens driven only by touch, such
		 * as the menus, options and song select, have no branch and change only in onTouch.
		 */
		private void update() {
			switch (mGameState) {
			case GAMESTATE_LOGO: // 게임 인트로
				// The logo stays for 49 ticks, about 3 s.
				mGameCount++;
				if (mGameCount > 48) {
					mGameState = GAMESTATE_INTRO;
				}
				break;
			case GAMESTATE_INTRO: // 사운드 인트로
				// The intro music starts on the first intro tick if sound is on for the current
				// character.
				if (intro_cnt == 0) {
					if (RSSaveGameData.mSoundVal[curPlayer]) {
						introMedia.start();
					}
				}

				intro_cnt++;
				break;
			case GAMESTATE_PLAYMODE_SONGPLAY: { // 실제 게임 시작

				// Music starts once playCount reaches delayNote, which gives notes spawned earlier
				// time to fall. From then on songStartCount counts up from 0. With sound off the
				// track plays muted, so its end still closes the song.
				if (mediaStart == false) {
					if (playCount == delayNote) {
						if (!RSSaveGameData.mSoundVal[curPlayer])
							mediaPlayer.setVolume(0f, 0f);
						mediaPlayer.start();
						mediaStart = true;
						songStartCount = 0;
					}
				} else
					songStartCount++;

				// 실패 시스템
				if (totalScore < -50) {
					mediaStart = false;

					// The song player is stopped and released straight away.
					if (mediaPlayer != null) {
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}

					mGameState = GAMESTATE_PLAYMODE_SONGEND;
					// The failed song stays the last one picked, so song select returns to it.
					RSSaveGameData.mLastMusic[curPlayer] = curMusicNum;

					judgeRank = 0;

					// Rank, score, streak and every count are passed as zero for a failed song.
					RSSaveGameData.setPlaySongEnd(curPlayer, curMusicNum, 0, 0, 0, 0, 0, 0, 0);
					break;

				} else if (mediaStart == false && songStartCount > 50) {
					mGameState = GAMESTATE_PLAYMODE_SONGEND;
					RSSaveGameData.mLastMusic[curPlayer] = curMusicNum;

					// The final score counts hits only; miss penalties are left out. Example: 40
					// perfect, 10 great, 5 good and 2 of the lowest grade give 400 + 80 + 25 + 4 =
					// 509.
					totalScore = 0;
					totalScore += judgePerfectCount * 10;
					totalScore += judgeGreatCount * 8;
					totalScore += judgeGoodCount * 5;
					totalScore += judgeBadCount * 2;
					// The streak still running at the end counts toward the maximum.
					judgeMaxCombo = Math.max(judgeMaxCombo, judgeComboCount);

					judgeRank = getRank();

					RSSaveGameData.setPlaySongEnd(curPlayer, curMusicNum, judgeRank, totalScore, judgeMaxCombo,
							judgePerfectCount, judgeGreatCount, judgeGoodCount, judgeBadCount);

					// setLevel may raise the character's level, once per song.
					setLevel(judgeRank);
					break;
				}

				// Spawning: at most one chart entry becomes a falling note per tick.
				int tempCount = 0;
				int idx = frameIndex;

				// Needs hitFrame set; initGamePlay's call to setMusicReady sets it for songs 0 and
				// 1.
				int length = hitFrame.length;

				// 범위 안에 드는 첫 노트 하나만 추가
				for (; idx < length; idx++) {
					// An entry packs tick * 10 + key. Example: 4803 is tick 480, key 3; at
					// playCount 440 the lead is 40 ticks, within delayNote, so it spawns now.
					tempCount = (hitFrame[idx] / 10) - playCount;
					// More than 48 ticks away: not yet.
					if (tempCount > delayNote)
						continue;
					// Entries already behind playCount are passed over without spawning.
					if (tempCount >= 0) {
						int hitKey = hitFrame[idx] % 10;

						// Keys 1 to 4 use lanes 0 to 3. Keys 5 and 6 use lanes 4 and 5 with six
						// buttons or the outer lanes 0 and 3 with four; keys 7 and 8 use lanes 0
						// and 5.
						switch (hitKey) {
						case 1:
							notes[frameIndex].mX = noteTargetPosition[0];
							// Starting lead * speed above the top and falling speed per tick, a
							// note's y depends only on how many ticks are left to its hit, so
							// notes spawned on different ticks stay in step. The start is rounded
							// to a whole pixel.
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
						case 5:
							// With six buttons key 5 is the touch lane 4; with four buttons it is
							// the left tilt note drawn over lane 0.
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
						// Key 6 likewise: touch lane 5 with six buttons, right tilt note over lane
						// 3 with four.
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
						// Keys 7 and 8 are the six-button tilt notes, drawn over the outer lanes 0
						// and 5.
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

						// The pool slot and the chart position move on together, and the break
						// ends the scan after one spawn.
						frameIndex++;
						break;
					}
				}

				// 노트 정리
				for (int i = playNotesObj.size() - 1; i >= 0; i--) {
					// Walking down from the end lets removeElement drop the current note without
					// skipping the one before it.
					RSNote rnote = playNotesObj.elementAt(i);
					// Normal fall plus the catch-up for any late ticks.
					rnote.mY += rnote.mSpeed;
					rnote.mY += delayPixel;

					if (curSixBtnMode == true) {
						// A note whose top has passed the bottom of the boxes is missed: the
						// streak is folded into the maximum and reset, and 5 points are taken.
						if (rnote.mY > notebox6b_y[0] + notebox6b[0].getHeight()) { // 6b
							judgeMaxCombo = Math.max(judgeMaxCombo, judgeComboCount);
							judgeComboCount = 0;
							totalScore -= 5;
							playNotesObj.removeElement(rnote);
						}
					} else {
						if (rnote.mY > notebox4b_y[0] + notebox4b[0].getHeight()) { // 4b
							judgeMaxCombo = Math.max(judgeMaxCombo, judgeComboCount);
							judgeComboCount = 0;
							totalScore -= 5;
							playNotesObj.removeElement(rnote);
						}
					}

				}

				// Judging: at most one note per tick, checked from the most recently spawned note
				// down.
				boolean noteJudged = false;
				for (int i = playNotesObj.size() - 1; i >= 0; i--) {
					RSNote rnote = playNotesObj.elementAt(i);
					// 터치 체크 처리
					if (noteJudged == true)
						break;
					// Positive means the button is pressed before the hit tick. 0 is perfect, 1
					// great, 2 good and 3 the lowest grade, in either direction; further off, the
					// note is not judged this tick.
					switch (rnote.mHitFrame - songStartCount) {
					case 0:
						// Keys 1 to 4, and 5 and 6 with six buttons, read touch flags; 5 and 6
						// with four buttons and 7 and 8 with six read the tilt flags from
						// onSensorChanged. Flags stay set while held, so a button already down
						// when a note enters the window is judged on its first tick in it.
						if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
							// Restarting judgeCount restarts the rising judge image and its
							// nine-tick display.
							judgeCount = 0;
							judgeMode = JUDGE_PERFECT;
							totalScore += 10;
							judgeComboCount++;
							judgePerfectCount++;
							// 진동 설정
							if (curVibMode == true)
								vib.vibrate(VIB_TIME);
							// 이펙트
							if (curSixBtnMode == true)
								gameEffectX = rnote.mX + 19;
							else
								gameEffectX = rnote.mX + 22;
							// Starts the hit burst; render plays its frames and clears the flag.
							gameEffectStart = true;

							// Removing the judged note keeps it from being judged again on the
							// next tick while the button is still held.
							playNotesObj.removeElement(rnote);
							noteJudged = true;
						}
						break;
					case 1:
					case -1:
						if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
							judgeCount = 0;
							judgeMode = JUDGE_GREAT;

							totalScore += 8;
							judgeComboCount++;
							judgeGreatCount++;

							// 진동 설정
							if (curVibMode == true)
								vib.vibrate(VIB_TIME);
							// 이펙트
							if (curSixBtnMode == true)
								gameEffectX = rnote.mX + 19;
							else
								gameEffectX = rnote.mX + 22;
							gameEffectStart = true;
							playNotesObj.removeElement(rnote);
							noteJudged = true;
						}
						break;
					case 2:
					case -2:
						if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
							judgeCount = 0;
							judgeMode = JUDGE_GOOD;
							totalScore += 5;
							judgeComboCount++;
							judgeGoodCount++;
							// 진동 설정
							if (curVibMode == true)
								vib.vibrate(VIB_TIME);
							// 이펙트
							if (curSixBtnMode == true)
								gameEffectX = rnote.mX + 19;
							else
								gameEffectX = rnote.mX + 22;
							gameEffectStart = true;
							playNotesObj.removeElement(rnote);
							noteJudged = true;
						}
						break;
					// Three ticks off still counts as a hit: it adds 2 points and extends the
					// streak.
					case 3:
					case -3:
						if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
							judgeCount = 0;
							judgeMode = JUDGE_MISS;
							totalScore += 2;
							judgeComboCount++;
							judgeBadCount++;
							// 진동 설정
							if (curVibMode == true)
								vib.vibrate(VIB_TIME);
							// 이펙트
							if (curSixBtnMode == true)
								gameEffectX = rnote.mX + 19;
							else
								gameEffectX = rnote.mX + 22;
							gameEffectStart = true;
							playNotesObj.removeElement(rnote);
							noteJudged = true;
						}
						break;
					}
				}

				// 노트 증가
				if (mediaStart == true) {
					// Catch-up ticks move both counters, so spawning and judging keep the same
					// delayNote offset.
					songStartCount += delayFrame;
					playCount += delayFrame;
				}

				// 카운트 증가 처리
				playCount++;
				// judgeCount counts ticks since the last hit; render lifts the judge image one
				// pixel per tick with it.
				judgeCount++;

				// After 8 ticks the judge image and the combo number are hidden.
				if (judgeCount > 8) {
					judgeMode = JUDGE_NONE;
				}
				break;
			}

			// Result screen: plays one jingle, chosen by rank, the first time this branch runs
			// after a song, if sound is on.
			case GAMESTATE_PLAYMODE_SONGEND: { // 게임 결과 창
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

			// Opening tutorial step: three toasts 72 ticks (4.5 s) apart, then the four-button
			// layout is set up and step 1 begins.
			case GAMESTATE_TUTORAL: { // 튜토리얼 시작
				if (totural_count == 0)
					toastToturalStart.show();
				if (totural_count == 72)
					toastTotural1.show();
				if (totural_count == 144)
					toastTotural2.show();
				if (totural_count == 216) {
					// Touch regions as in four-button play, since the tutorial steps are
					// hit-tested like four-button mode.
					arrowNoteBtnPosition[0] = mCenterX - 240;
					arrowNoteBtnPosition[1] = mCenterY - 72;
					arrowNoteBtnPosition[2] = mCenterX - 240;
					arrowNoteBtnPosition[3] = mCenterY + 45;
					arrowNoteBtnPosition[4] = mCenterX + 118;
					arrowNoteBtnPosition[5] = mCenterY - 72;
					arrowNoteBtnPosition[6] = mCenterX + 118;
					arrowNoteBtnPosition[7] = mCenterY + 45;
					// Tutorial render draws entry i for pressed button i, so these four hold the
					// pressed images of buttons 1, 2, 5 and 6.
					arrownote_btn_4b6b[0] = arrownote_btn[1];
					arrownote_btn_4b6b[1] = arrownote_btn[3];
					arrownote_btn_4b6b[2] = arrownote_btn[9];
					arrownote_btn_4b6b[3] = arrownote_btn[11];
					mGameState = GAMESTATE_TUTORAL_1;
					totural_count = 0;
				}
				totural_count++;
				break;
			}

			// Step 1: one note on lane 0. It spawns on tick 1 and comes back every 90 ticks until
			// it is hit.
			case GAMESTATE_TUTORAL_1: { // 튜토리얼: 노트 하나
				if (totural_count == 1) {
					playNotesObj.removeAllElements();
					// The fall speed is worked out here from four-button arrow geometry and reused
					// by the later steps.
					targetBar4bPoint = notebox4b_y[0] + 24;
					noteHeight = note4Bdown[0].getHeight();
					toNoteTarget_speed = (targetBar4bPoint - noteHeight / 2) / 48.0f;
					notes[0].mX = notebox4b_x[0] + 9;
					notes[0].mY = 0.0f;
					notes[0].mSpeed = toNoteTarget_speed;
					// Hit tick 48 with the note starting at y 0: it moves from tick 3, so by tick
					// 50 it has fallen 48 steps and its centre is on the target bar to within a
					// pixel, the perfect point of the window below.
					notes[0].mHitFrame = 48;
					notes[0].mHitKey = 1;
					playNotesObj.add(notes[0]);
				}
				// Motion and judging begin on tick 3.
				if (totural_count > 2) {
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						rnote.mY += rnote.mSpeed;
						// A missed note clears the list and shows toastBad; the 90-tick wrap then
						// spawns it again.
						if (rnote.mY > notebox4b_y[0] + notebox4b[0].getHeight()) {
							playNotesObj.removeAllElements();
							toastBad.show();
						}
					}
					for (int i = playNotesObj.size() - 1; i >= 0; i--) {
						RSNote rnote = playNotesObj.elementAt(i);
						// A window of 3 ticks on each side of the hit tick, measured as
						// totural_count - 2 to account for the two setup ticks.
						switch (rnote.mHitFrame - (totural_count - 2)) {
						case -3:
						case -2:
						case -1:
						case 0:
						case 1:
						case 2:
						case 3:
							if (arrowNoteBtn_Touch[rnote.mHitKey - 1] == true) {
								vib.vibrate(VIB_TIME);
								// This step has a single note, so element 0 is the one judged.
								playNotesObj.removeElementAt(0);
								toastGood.show();
								mGameState = GAMESTATE_TUTORAL_2;
								totural_count = 0;
							}
							break;
						}
					}
				}
				// Restart the step; the ++ below makes the next tick 1, which spawns the note
				// again.
				if (totural_count == 90)
					totural_count = 0;
				totural_count++;
				break;
			}

			// Step 2: two toasts, then step 3. The counts are 73 and 145 because the step starts
			// at 1.
			case GAMESTATE_TUTORAL_2: {
				if (totural_count == 73)
					toastTotural3.show();
				if (totural_count == 145)
					toastTotural4.show();
				if (totural_count == 217) {
					totural_count = 0;
					mGameState = GAMESTATE_TUTORAL_3;
				}
				totural_count++;
				break;
			}

			// Step 3: two notes, on lanes 0 and 1, two ticks apart.
			case GAMESTATE_TUTORAL_3: { // 튜토리얼: 노트 두 개
				if (totural_count == 1) {
					notes[0].mX = notebox4b_x[0] + 9;
					notes[0].mY = 0.0f;
					notes[0].mSpeed = toNoteTarget_speed;
					notes[0].mHitFrame = 48;
					notes[0].mHitKey = 1;
					notes[1].mX = notebox4b_x[1] + 9;
					// Starting two ticks' fall higher makes the second note arrive two ticks
					// later, matching hit tick 50.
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
							// After a miss the counter restarts from -32: the notes come back on
							// tick 1, 32 ticks (2 s) later, and tick 96 is not reached on the
							// failed pass.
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
								vib.vibrate(VIB_TIME);
								// Each note is removed on its own hit while the other keeps
								// falling.
								playNotesObj.removeElement(rnote);
							}
							break;
						}
					}
				}
				// At tick 96 the step moves on with toastGood if no note is left, and the counter
				// restarts either way.
				if (totural_count == 96) {
					if (playNotesObj.size() == 0) {
						toastGood.show();
						mGameState = GAMESTATE_TUTORAL_4;
					}
					totural_count = 0;
				}
				totural_count++;
				break;
			}

			// Step 4: one toast, then step 5. mTutoral is cleared here, before the tilt steps, so
			// the menu's start button skips the tutorial from now on.
			case GAMESTATE_TUTORAL_4: {
				if (totural_count == 73)
					toastTotural5.show();
				if (totural_count == 145) {
					totural_count = 0;
					mGameState = GAMESTATE_TUTORAL_5;
					RSSaveGameData.mTutoral = false;
				}
				totural_count++;
				break;
			}

			// Step 5: six notes alternating between lanes 0 and 1, each two ticks after the one
			// before.
			case GAMESTATE_TUTORAL_5: { // 튜토리얼: 연속 노트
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
					// Each note starts two ticks' fall higher than the one before, matching hit
					// ticks 48, 50 and so on up to 58.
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
							// A miss restarts the run with 48 ticks (3 s) before the notes come
							// back on tick 1.
							totural_count = -48;
						}
					}
					// 맨 앞 노트만 판정
					if (playNotesObj.size() > 0) {
						// Only the first note in the list is judged, so the notes must be hit in
						// order; element 0 is always the earliest, since they were added in hit
						// order.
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
								vib.vibrate(VIB_TIME);
								playNotesObj.removeElementAt(0);
							}
							break;
						}
					}
				}
				// Reaching tick 100 with the list empty moves on to step 6.
				if (totural_count == 100) {
					if (playNotesObj.size() == 0) {
						toastGood.show();
						mGameState = GAMESTATE_TUTORAL_6;
					}
					totural_count = 0;
				}
				totural_count++;
				break;
			}

			// Step 6: two toasts about tilting, then step 7.
			case GAMESTATE_TUTORAL_6: {
				if (totural_count == 73)
					toastTotural6.show();
				if (totural_count == 145)
					toastTotural7.show();
				if (totural_count == 217) {
					totural_count = 0;
					mGameState = GAMESTATE_TUTORAL_7;
				}
				totural_count++;
				break;
			}

			// Step 7: one key-5 note in lane 0, hit by tilting; arrowNoteBtn_Touch[4] comes from
			// onSensorChanged.
			case GAMESTATE_TUTORAL_7: { // 튜토리얼: 키 5
				if (totural_count == 1) {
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
								vib.vibrate(VIB_TIME);
								playNotesObj.removeElementAt(0);
							}
							break;
						}
					}
				}
				// No toast on success here; the step just moves on.
				if (totural_count == 100) {
					if (playNotesObj.size() == 0)
						mGameState = GAMESTATE_TUTORAL_8;
					totural_count = 0;
				}
				// Drives the blinking tilt hint in render.
				toturalAccelCount++;
				totural_count++;
				break;
			}

			// Step 8: one key-6 note in lane 3, judged on arrowNoteBtn_Touch[5], the other tilt
			// direction.
			case GAMESTATE_TUTORAL_8: { // 튜토리얼: 키 6
				if (totural_count == 1) {
					// Lane 3's x, so the note falls toward the right outer box.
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
								vib.vibrate(VIB_TIME);
								playNotesObj.removeElementAt(0);
							}
							break;
						}
					}
				}
				if (totural_count == 100) {
					if (playNotesObj.size() == 0)
						mGameState = GAMESTATE_TUTORAL_9;
					totural_count = 0;
				}
				toturalAccelCount++;
				totural_count++;
				break;
			}

			// Last step: a closing toast, then song select.
			case GAMESTATE_TUTORAL_9: { // 튜토리얼 종료
				if (totural_count == 73)
					toastEnd.show();
				// mTutoral is cleared again before startGame opens song select on the last song
				// picked.
				if (totural_count == 160) {
					RSSaveGameData.mTutoral = false;
					startGame();
				}
				totural_count++;
				break;
			}
			// Menu, option and song-select screens have nothing to advance per tick.
			default: {

			}

			}

		}

		/**
		 * Draws the screen for mGameState. Some screens also step their own animation counters
		 * here (intro bob, main-menu frames, record spin, hit burst), so those animations advance
		 * once per drawn frame.
		 */
		private void render(Canvas c) {

			switch (mGameState) {

			/*
			 *  Preload Lv
			 */
			case GAMESTATE_LOGO:
				// The logo screen, centred on black.
				c.drawColor(Color.BLACK);
				c.drawBitmap(logo, logo_x, logo_y, null);
				break;

			/*
			 * Intro
			 */
			case GAMESTATE_INTRO:
				c.drawColor(Color.BLACK);
				// The two layers are drawn with the current bob offsets, and the offsets are then
				// stepped for the next frame.
				c.drawBitmap(intro_bg, intro_bgx, intro_bgy + intro_bg_increase, null);
				c.drawBitmap(intro_bg2, intro_bgx, intro_bg2y - intro_bg2_increase, null);
				if (intro_enable_ani) {
					// Upper layer: steps by 1 and turns around above INTRO_BG_TERM or below 0, so
					// it ranges from -1 to 7.
					if (intro_bg_increase_mode) {
						intro_bg_increase++;
					} else {
						intro_bg_increase--;
					}
					if (intro_bg_increase > INTRO_BG_TERM) {
						intro_bg_increase_mode = false;
					}
					if (intro_bg_increase < 0) {
						intro_bg_increase_mode = true;
					}
					// Lower layer: steps by 4 between -4 and 28; at 24 its bottom edge meets the
					// bottom of the screen.
					if (intro_bg2_increase_mode) {
						intro_bg2_increase+=4;
					} else {
						intro_bg2_increase-=4;
					}
					if (intro_bg2_increase > INTRO_BG2_TERM) {
						intro_bg2_increase_mode = false;
					}
					if (intro_bg2_increase < 0) {
						intro_bg2_increase_mode = true;
					}
					// On even counts the star background is drawn and then moved one pixel up and
					// left; its alpha grows by 6 per tick either way.
					if (intro_cnt % 2 == 0) {
						intro_star_bg_paint.setAlpha(intro_cnt*6);
						c.drawBitmap(intro_star_bg, intro_star_bgx--, intro_star_bgy--, intro_star_bg_paint);
					} else {
						intro_star_bg_paint.setAlpha(intro_cnt*6);
						c.drawBitmap(intro_star_bg, intro_star_bgx, intro_star_bgy, intro_star_bg_paint);
					}
					// After 33 ticks the animation stops for good.
					if (intro_cnt > 32) intro_enable_ani = false;
				} else {
					// The layers stay at their base offsets from here on.
					intro_bg_increase = 0;
					intro_bg2_increase = 0;
					c.drawBitmap(intro_star, intro_starx, intro_stary, null);
					// Every 16 ticks the prompt switches between shown and hidden.
					if (intro_cnt % 16 == 0) {
						if (intro_touchme_show) {
							intro_touchme_show = false;
						} else {
							intro_touchme_show = true;
						}
					}
					if (intro_touchme_show) {
						c.drawBitmap(intro_touchme, intro_touchmex, intro_touchmey, null);
					}
				}

				break;

			/*
			 * Main menu
			 */
			case GAMESTATE_MAINMENU:
				// Counts drawn frames; the two character frames swap every 8 of them, and onTouch
				// resets the count when the menu is entered.
				mainMenuCount++;
				c.drawBitmap(mainMenuBGBmp, mainMenuBGBmp_x, mainMenuBGBmp_y, null);

				if (curCharacterIdx == 0) {
					if (mainMenuCount % 8 == 0) {
						ani_idx++;
						if (ani_idx == 2) {
							ani_idx = 0;
						}
					}
					// Levels 1 to 5, 6 to 10 and 11 to 15 choose the three art sets; a level
					// outside 1 to 15 draws no character.
					if(RSSaveGameData.mJeimsLevel>=1&&RSSaveGameData.mJeimsLevel<=5) {
						if (ani_idx == 0) {
							c.drawBitmap(james_lv1[ani_idx],ani_x, ani_y, null);
						} else {
							// The second frame of this character is drawn 20 px further right.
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
					c.drawBitmap(james_name, mCenterX - 212, mCenterY + 66, null);
				} else if (curCharacterIdx == 1) {
					if (mainMenuCount % 8 == 0) {
						ani_idx++;
						if (ani_idx == 2) {
							ani_idx = 0;
						}
					}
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

				// Pushed images are drawn only while a button is held.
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
			case GAMESTATE_CONFIG_1:
				/* true(1) vibrator, false(0) no vibrator */
				c.drawBitmap(optionBG1, optionBG1_X,
						optionBG1_Y, null);

				// go menu
				if(optionGoMenuClick)
					c.drawBitmap(songSelectBtnBmp[3], optionGoMenu_X, optionGoMenu_Y, null);

				// The selected side of each on/off pair is drawn with image 0 and the other side
				// with image 1.
				if (RSSaveGameData.mVibrate[curPlayer] == true) {
					c.drawBitmap(onBmp[0], vib_onx, vib_ony, null);
					c.drawBitmap(offBmp[1], vib_offx, vib_offy, null);
				} else {
					c.drawBitmap(onBmp[1], vib_onx, vib_ony, null);
					c.drawBitmap(offBmp[0], vib_offx, vib_offy, null);
				}

				/* sound on off */
				if (RSSaveGameData.mSoundVal[curPlayer] == true) {
					c.drawBitmap(onBmp[0], sound_onx, sound_ony, null);
					c.drawBitmap(offBmp[1], sound_offx,
							sound_offy, null);
				} else {
					c.drawBitmap(onBmp[1], sound_onx, sound_ony, null);
					c.drawBitmap(offBmp[0], sound_offx,
							sound_offy, null);
				}

				/* 6 button mode on off */
				if (RSSaveGameData.mSixBtn[curPlayer] == true) {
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
			case GAMESTATE_CONFIG_2:
				// Option page 2 shows curPlayer's current choices straight from RSSaveGameData.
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
			case GAMESTATE_HELP:
				// The help image reuses option page 1's centred position.
				c.drawBitmap(helpImg, optionBG1_X, optionBG1_Y, null);
				if(help_click)
					c.drawBitmap(songSelectBtnBmp[3], help_x, help_y, null);

				break;

			// song select easy
			case GAMESTATE_PLAYMODE_EASY:
				// Easy song select: spinning record, outlined title and artist, stars for the list
				// position, the stored best record of the selected song, and the buttons.
				c.drawBitmap(songSelectBackGroundBmp, songSelectBackGround_x, songSelectBackGround_y, null);
				// turn table image drawing
				songBackRotateIdx++;
				// For 16 frames after a song change the record is still; after that it shows one
				// of eight 45-degree steps per frame, a full turn every 8 frames. Example: count
				// 19 gives 19 % 8 = 3 and rotSongBack[2], the 135-degree frame.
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

				// The title is drawn four times in black, one pixel off diagonally each way, and
				// once in white on top, giving an outline; it is centred on mCenterX + 94.
				titlePaint.setTextSize(20);
				titlePaint.setColor(Color.BLACK);
				titlePaint.getTextBounds(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length, titleBounds);
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length, 
						mCenterX + 94 - titleBounds.width()/2 - 1, mCenterY - 144 + titleBounds.height() - 1, titlePaint);
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 + 1, mCenterY - 144 + titleBounds.height() - 1, titlePaint);
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 - 1, mCenterY - 144 + titleBounds.height() + 1, titlePaint);
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 + 1, mCenterY - 144 + titleBounds.height() + 1, titlePaint);


				titlePaint.setColor(Color.WHITE);
				titlePaint.getTextBounds(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length, titleBounds);
				c.drawText(musicNameEasy[currentEasySongListIndex], 0, musicNameEasy[currentEasySongListIndex].length,
						mCenterX + 94 - titleBounds.width()/2 , mCenterY - 144 + titleBounds.height(), titlePaint);

				// The artist is outlined the same way but starts at mCenterX + 94 instead of being
				// centred, one title height lower.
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

				// One star per list position, 20 px apart leftward: index 1 draws two, at mCenterX
				// + 125 and + 105.
				for(int i = 0; i <= currentEasySongListIndex; i++) {
					c.drawBitmap(s_star, mCenterX + 125 - i * 20, mCenterY - 100, null);
				}

				c.drawBitmap(scoreBmp, mCenterX + 40, mCenterY - 80, null);
				c.drawBitmap(comboBmp, mCenterX + 40, mCenterY - 60, null);
				c.drawBitmap(perfectBmp, mCenterX + 40, mCenterY - 40, null);
				c.drawBitmap(greatBmp, mCenterX + 40, mCenterY - 20, null);
				c.drawBitmap(goodBmp, mCenterX + 40, mCenterY + 1, null);
				c.drawBitmap(badBmp, mCenterX + 40, mCenterY + 22, null);

				// Digits for the stored records of the selected song, right-aligned by
				// drawScoreInfo.
				drawScoreInfo(c, getSongScore(currentEasySongListIndex), mCenterY - 80);
				drawScoreInfo(c, getSongCombo(currentEasySongListIndex), mCenterY - 59);
				drawScoreInfo(c, getSongPerfect(currentEasySongListIndex), mCenterY - 39);
				drawScoreInfo(c, getSongGreat(currentEasySongListIndex), mCenterY - 19);
				drawScoreInfo(c, getSongGood(currentEasySongListIndex), mCenterY);
				drawScoreInfo(c, getSongBad(currentEasySongListIndex), mCenterY + 21);

				c.drawBitmap(rankBmp, mCenterX + 27, mCenterY + 60, null);
				// Ranks 10 down to 6 pick images 0 to 4; anything else, including 0 for a failed
				// or unplayed song, shows image 5.
				switch(getSongRank(currentEasySongListIndex)) {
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

				// Tabs 0 to 2 keep their highlight until tab 0 or startGame changes them.
				if(songSelectBtn0_Touch)
					c.drawBitmap(songSelectBtnBmp[0], songSelectBtn0_x, songSelectBtn0_y, null);

				if(songSelectBtn1_Touch)
					c.drawBitmap(songSelectBtnBmp[1], songSelectBtn1_x, songSelectBtn1_y, null);

				if(songSelectBtn2_Touch)
					c.drawBitmap(songSelectBtnBmp[2], songSelectBtn2_x, songSelectBtn2_y, null);

				if(songSelectBtn3_Touch)
					c.drawBitmap(songSelectBtnBmp[3], songSelectBtn3_x, songSelectBtn3_y, null);

				// Start button: pressed image while held, normal image otherwise.
				if(musicStartClick)
					c.drawBitmap(musicStart[1], musicStart_X, musicStart_Y, null);
				else
					c.drawBitmap(musicStart[0], musicStart_X, musicStart_Y, null);

				break;

			// song select medium
			case GAMESTATE_PLAYMODE_MEDIUM:
				// Medium song select, drawn the same way as the easy screen but from
				// currentMediumSongListIndex.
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

				// Medium indexes run from 5, so the stars count from 5 up.
				for(int i = 0; i <= currentMediumSongListIndex - 5; i++) {
					c.drawBitmap(s_star, mCenterX + 125 - i * 20, mCenterY - 100, null);
				}

				c.drawBitmap(scoreBmp, mCenterX + 40, mCenterY - 80, null);
				c.drawBitmap(comboBmp, mCenterX + 40, mCenterY - 60, null);
				c.drawBitmap(perfectBmp, mCenterX + 40, mCenterY - 40, null);
				c.drawBitmap(greatBmp, mCenterX + 40, mCenterY - 20, null);
				c.drawBitmap(goodBmp, mCenterX + 40, mCenterY + 1, null);
				c.drawBitmap(badBmp, mCenterX + 40, mCenterY + 22, null);

				drawScoreInfo(c, getSongScore(currentMediumSongListIndex), mCenterY - 80);
				drawScoreInfo(c, getSongCombo(currentMediumSongListIndex), mCenterY - 59);
				drawScoreInfo(c, getSongPerfect(currentMediumSongListIndex), mCenterY - 39);
				drawScoreInfo(c, getSongGreat(currentMediumSongListIndex), mCenterY - 19);
				drawScoreInfo(c, getSongGood(currentMediumSongListIndex), mCenterY);
				drawScoreInfo(c, getSongBad(currentMediumSongListIndex), mCenterY + 21);

				c.drawBitmap(rankBmp, mCenterX + 27, mCenterY + 60, null);
				switch(getSongRank(currentMediumSongListIndex)) {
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
			case GAMESTATE_PLAYMODE_EXPERT:
				// Expert song select, drawn the same way from currentExpertSongListIndex.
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

				// Expert indexes run from 10, so the stars count from 10 up.
				for(int i = 0; i <= currentExpertSongListIndex - 10; i++) {
					c.drawBitmap(s_star, mCenterX + 125 - i * 20, mCenterY - 100, null);
				}

				c.drawBitmap(scoreBmp, mCenterX + 40, mCenterY - 80, null);
				c.drawBitmap(comboBmp, mCenterX + 40, mCenterY - 60, null);
				c.drawBitmap(perfectBmp, mCenterX + 40, mCenterY - 40, null);
				c.drawBitmap(greatBmp, mCenterX + 40, mCenterY - 20, null);
				c.drawBitmap(goodBmp, mCenterX + 40, mCenterY + 1, null);
				c.drawBitmap(badBmp, mCenterX + 40, mCenterY + 22, null);

				drawScoreInfo(c, getSongScore(currentExpertSongListIndex), mCenterY - 80);
				drawScoreInfo(c, getSongCombo(currentExpertSongListIndex), mCenterY - 59);
				drawScoreInfo(c, getSongPerfect(currentExpertSongListIndex), mCenterY - 39);
				drawScoreInfo(c, getSongGreat(currentExpertSongListIndex), mCenterY - 19);
				drawScoreInfo(c, getSongGood(currentExpertSongListIndex), mCenterY);
				drawScoreInfo(c, getSongBad(currentExpertSongListIndex), mCenterY + 21);

				c.drawBitmap(rankBmp, mCenterX + 27, mCenterY + 60, null);
				switch(getSongRank(currentExpertSongListIndex)) {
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
			case GAMESTATE_PLAYMODE_SONGPLAY:
				// speaker image drawing
				switch(speakMode) {
				// Speaker pair chosen by the stored speaker option.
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
				// Play-area background chosen by the stored background option and the button
				// count.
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
					// Idle target boxes; pressed ones are drawn over them further down.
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
				case BTNMODE_ARROW:
					// Shape icon inside each box, with offsets fitted to each shape.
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
				case BTNMODE_CIRCLE:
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
				case BTNMODE_RECT:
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
				// Released image of every button: entry 2k for button k.
				case BTNMODE_ARROW:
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

				case BTNMODE_CIRCLE:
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

				case BTNMODE_RECT:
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
					// Pressed buttons are drawn on top: the pressed image, a lit box and icon,
					// and, while a hit burst is playing, a light column from the top of the screen
					// over that lane, alternating between two images by lane parity.
					switch(btnMode) {
					case BTNMODE_ARROW:
						if (arrowNoteBtn_Touch[i] == true) {
							c.drawBitmap(arrownote_btn_4b6b[i * 2 + 1],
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
								c.drawBitmap(arrow6Binbox[i], notebox6b_x[i] + 7, notebox6b_y[i] + 5, null);
							} else {
								c.drawBitmap(notebox4b[1], notebox4b_x[i], notebox4b_y[i], null);
								c.drawBitmap(arrow4Binbox[i], notebox4b_x[i] + 11, notebox4b_y[i] + 8, null);
							}
						}
					break;

					case BTNMODE_CIRCLE:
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

					case BTNMODE_RECT:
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

				// Falling notes, drawn once any part of them is below the top edge.
				for (int i = playNotesObj.size() - 1; i >= 0; --i) {
					RSNote note = playNotesObj.elementAt(i);
					if (note.mY > -noteHeight) {
						if (curSixBtnMode) {
							tempPaint.setColor(Color.WHITE);
							// Keys 7 and 8 with six buttons, and 5 and 6 with four, are tilt notes
							// with their own left-up and right-up images.
							if (note.mHitKey == 7) {
								c.drawBitmap(note6BUP[btnMode * 2], note.mX, note.mY, null);
							} else if (note.mHitKey == 8) {
								c.drawBitmap(note6BUP[btnMode * 2 + 1], note.mX, note.mY, null);
							} else {
								c.drawBitmap(note6Bdown[btnMode * 6 + note.mHitKey - 1], note.mX, note.mY, null);
							}
						} else {
							tempPaint.setColor(Color.WHITE);
							if (note.mHitKey == 5) {
								c.drawBitmap(note4BUP[btnMode * 2], note.mX, note.mY, null);
							} else if (note.mHitKey == 6) {
								c.drawBitmap(note4BUP[btnMode * 2 + 1], note.mX, note.mY, null);
							} else {
								c.drawBitmap(note4Bdown[btnMode * 4 + note.mHitKey - 1], note.mX, note.mY, null);
							}
						}
					}
				}

				// noteEffect draw when note touched
				if (gameEffectStart) {
					// The burst is centred on the hit note's x and sits on the target bar. Its
					// frame index moves only on even judgeCount values, so each of the three
					// frames lasts about two ticks before the burst turns itself off.
					c.drawBitmap(gameEffect[gameEffectIdx], gameEffectX 
					- gameEffect[gameEffectIdx].getWidth()/2, targetBar4bPoint - gameEffect[gameEffectIdx].getHeight(), effectPaint);
					if (judgeCount % 2 == 0) gameEffectIdx++;
					if (gameEffectIdx == 3) {
						gameEffectIdx = 0;
						gameEffectStart = false;
					}
				}

				// Splits the combo into ones, tens and the rest (hundreds). 245 gives comboHundreds 2,
				// comboTens 4, comboOnes 5. comboHundreds is a single digit only while the combo is
				// below 1000.
				int comboOnes = judgeComboCount % 10;
				int temp = judgeComboCount / 10;
				int comboTens = temp % 10;
				temp = temp / 10;
				int comboHundreds = temp;

				//-----------------------------------------------------------judgeimgDrawing-----------------------------------------------------------
				switch(judgeMode)
				{
				// Each grade draws its word rising from judgeY, then the combo label and the
				// current streak.
				case JUDGE_MISS:
					c.drawBitmap(judgeBad, mCenterX - judgeBad.getWidth()/2, judgeY - judgeCount, null);
					if (curSixBtnMode) {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - COMBO_6BY, null);
					} else {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - COMBO_4BY, null);
					}
					// Three digits are centred around the tens digit, two are split at the centre,
					// one is centred. Example: 42 draws 4 ending at the centre and 2 starting
					// there.
					if (comboHundreds > 0) {
						c.drawBitmap(judgeNum[comboTens], mCenterX - judgeNum[comboTens].getWidth()/2, mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboHundreds], mCenterX - judgeNum[comboTens].getWidth()/2 - judgeNum[comboHundreds].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboOnes], mCenterX + judgeNum[comboTens].getWidth()/2, mCenterY - 102, null);
					} else if (comboTens > 0) {
						c.drawBitmap(judgeNum[comboTens], mCenterX - judgeNum[comboTens].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboOnes], mCenterX , mCenterY - 102, null);
					} else {
						c.drawBitmap(judgeNum[comboOnes], mCenterX - judgeNum[comboOnes].getWidth()/2, mCenterY - 102, null);
					}

					break;
				case JUDGE_GOOD:
					c.drawBitmap(judgeGood, mCenterX - judgeGood.getWidth()/2, judgeY - judgeCount, null);
					if (curSixBtnMode) {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - COMBO_6BY, null);
					} else {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - COMBO_4BY, null);
					}
					if (comboHundreds > 0) {
						c.drawBitmap(judgeNum[comboTens], mCenterX - judgeNum[comboTens].getWidth()/2, mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboHundreds], mCenterX - judgeNum[comboTens].getWidth()/2 - judgeNum[comboHundreds].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboOnes], mCenterX + judgeNum[comboTens].getWidth()/2, mCenterY - 102, null);
					} else if (comboTens > 0) {
						c.drawBitmap(judgeNum[comboTens], mCenterX - judgeNum[comboTens].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboOnes], mCenterX , mCenterY - 102, null);
					} else {
						c.drawBitmap(judgeNum[comboOnes], mCenterX - judgeNum[comboOnes].getWidth()/2, mCenterY - 102, null);
					}

					break;
				case JUDGE_GREAT:
					c.drawBitmap(judgeGreat, mCenterX - judgeGreat.getWidth()/2, judgeY - judgeCount, null);
					if (curSixBtnMode) {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - COMBO_6BY, null);
					} else {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - COMBO_4BY, null);
					}
					if (comboHundreds > 0) {
						c.drawBitmap(judgeNum[comboTens], mCenterX - judgeNum[comboTens].getWidth()/2, mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboHundreds], mCenterX - judgeNum[comboTens].getWidth()/2 - judgeNum[comboHundreds].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboOnes], mCenterX + judgeNum[comboTens].getWidth()/2, mCenterY - 102, null);
					} else if (comboTens > 0) {
						c.drawBitmap(judgeNum[comboTens], mCenterX - judgeNum[comboTens].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboOnes], mCenterX , mCenterY - 102, null);
					} else {
						c.drawBitmap(judgeNum[comboOnes], mCenterX - judgeNum[comboOnes].getWidth()/2, mCenterY - 102, null);
					}

					break;
				case JUDGE_PERFECT:
					c.drawBitmap(judgePerfect, mCenterX - judgePerfect.getWidth()/2, judgeY - judgeCount, null);
					if (curSixBtnMode) {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - COMBO_6BY, null);
					} else {
						c.drawBitmap(judgeCombo, mCenterX - judgeCombo.getWidth()/2, mCenterY - COMBO_4BY, null);
					}
					if (comboHundreds > 0) {
						c.drawBitmap(judgeNum[comboTens], mCenterX - judgeNum[comboTens].getWidth()/2, mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboHundreds], mCenterX - judgeNum[comboTens].getWidth()/2 - judgeNum[comboHundreds].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboOnes], mCenterX + judgeNum[comboTens].getWidth()/2, mCenterY - 102, null);
					} else if (comboTens > 0) {
						c.drawBitmap(judgeNum[comboTens], mCenterX - judgeNum[comboTens].getWidth(), mCenterY - 102, null);
						c.drawBitmap(judgeNum[comboOnes], mCenterX , mCenterY - 102, null);
					} else {
						c.drawBitmap(judgeNum[comboOnes], mCenterX - judgeNum[comboOnes].getWidth()/2, mCenterY - 102, null);
					}

					break;
				}

				break;

			/*
			 * Result
			 */
			case GAMESTATE_PLAYMODE_SONGEND:
				// Result screen: the character's happy or sad picture by rank, the record labels,
				// the numbers and the rank image.
				c.drawBitmap(resultBack, resultBack_X, resultBack_Y, null);

				switch(curPlayer) {

				case 0:
					// A rank of 8 or more shows the happy picture.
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


				c.drawBitmap(rankBmp, mCenterX + 45, mCenterY - 97, null);
				c.drawBitmap(scoreBmp, mCenterX + 60, mCenterY - 42, null);
				c.drawBitmap(comboBmp, mCenterX + 60, mCenterY - 22, null);
				c.drawBitmap(perfectBmp, mCenterX + 60, mCenterY - 1, null);
				c.drawBitmap(greatBmp, mCenterX + 60, mCenterY + 17, null);
				c.drawBitmap(goodBmp, mCenterX + 60, mCenterY + 38, null);
				c.drawBitmap(badBmp, mCenterX + 60, mCenterY + 58, null);


				// A negative score, which only the failure path leaves, is shown as 0.
				int val = (totalScore >= 0) ? totalScore : 0;
				// Four-digit split: thousands takes everything above the hundreds. Digits are
				// right-aligned with the ones at mCenterX+166, stepping 13 px left. 3070 gives 3,
				// 0, 7, 0.
				int ones = val % 10;
				temp = val / 10;
				int tens = temp % 10;
				temp = temp / 10;
				int hundreds = temp % 10;
				temp = temp / 10;
				int thousands = temp;
				if (thousands > 0) {
					c.drawBitmap(songInfoNum[thousands], mCenterX + 140 - 13, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[hundreds], mCenterX + 140, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY - 42, null);
				} else if (hundreds > 0) {
					c.drawBitmap(songInfoNum[hundreds], mCenterX + 140, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY - 42, null);
				} else {
					if (tens > 0) c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY - 42, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY - 42, null);
				}

				// The remaining counts use a three-digit split, and hundreds takes everything above
				// the tens. 57 is drawn as 5 at +153 and 7 at +166.
				val = judgeMaxCombo;
				ones = val % 10;
				temp = val / 10;
				tens = temp % 10;
				temp = temp / 10;
				hundreds = temp;
				if (hundreds > 0) {
					c.drawBitmap(songInfoNum[hundreds], mCenterX + 140, mCenterY - 22, null);
					c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY - 22, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY - 22, null);
				} else {
					if (tens > 0) c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY - 22, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY - 22, null);
				}

				val = judgePerfectCount;
				ones = val % 10;
				temp = val / 10;
				tens = temp % 10;
				temp = temp / 10;
				hundreds = temp;
				if (hundreds > 0) {
					c.drawBitmap(songInfoNum[hundreds], mCenterX + 140, mCenterY - 1, null);
					c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY - 1, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY - 1, null);
				} else {
					if (tens > 0) c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY - 1, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY - 1, null);
				}

				val = judgeGreatCount;
				ones = val % 10;
				temp = val / 10;
				tens = temp % 10;
				temp = temp / 10;
				hundreds = temp;
				if (hundreds > 0) {
					c.drawBitmap(songInfoNum[hundreds], mCenterX + 140, mCenterY + 17, null);
					c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY + 17, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY + 17, null);
				} else {
					if (tens > 0) c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY + 17, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY + 17, null);
				}

				val = judgeGoodCount;
				ones = val % 10;
				temp = val / 10;
				tens = temp % 10;
				temp = temp / 10;
				hundreds = temp;
				if (hundreds > 0) {
					c.drawBitmap(songInfoNum[hundreds], mCenterX + 140, mCenterY + 38, null);
					c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY + 38, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY + 38, null);
				} else {
					if (tens > 0) c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY + 38, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY + 38, null);
				}

				val = judgeBadCount;
				ones = val % 10;
				temp = val / 10;
				tens = temp % 10;
				temp = temp / 10;
				hundreds = temp;
				if (hundreds > 0) {
					c.drawBitmap(songInfoNum[hundreds], mCenterX + 140, mCenterY + 58, null);
					c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY + 58, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY + 58, null);
				} else {
					if (tens > 0) c.drawBitmap(songInfoNum[tens], mCenterX + 140 + 13, mCenterY + 58, null);
					c.drawBitmap(songInfoNum[ones], mCenterX + 140 + 26, mCenterY + 58, null);
				}

				// Same rank-to-image mapping as song select, at the result position.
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

				// Menu button's pressed image while held.
				if(result_menu_click)
					c.drawBitmap(songSelectBtnBmp[3], result_menux, result_menuy, null);

				break;

			// tutorial main
			case GAMESTATE_TUTORAL:
				// The opening tutorial step shows only the background.
				c.drawBitmap(toturalImg, mainMenuBGBmp_x, mainMenuBGBmp_y, null);
				break;

			// tutorial touch steps
			case GAMESTATE_TUTORAL_1:
			case GAMESTATE_TUTORAL_2:
			case GAMESTATE_TUTORAL_3:
			case GAMESTATE_TUTORAL_4:
			case GAMESTATE_TUTORAL_5:
			case GAMESTATE_TUTORAL_6:
				c.drawBitmap(toturalImg, mainMenuBGBmp_x, mainMenuBGBmp_y, null);
				// Notes use the arrow images for keys 1 to 4, whatever shape is saved.
				for (int i = playNotesObj.size() - 1; i >=0; --i) {
					RSNote note = playNotesObj.elementAt(i);
					if(note.mY > -noteHeight) {
						c.drawBitmap(note4Bdown[note.mHitKey-1], note.mX, note.mY, null);
					}
				}
				// Pressed buttons 0 to 3 draw arrownote_btn_4b6b[i], which the opening step filled
				// with pressed images, and light their box.
				for (int i = 3; i >= 0; --i) {
					if (arrowNoteBtn_Touch[i] == true) {
						c.drawBitmap(arrownote_btn_4b6b[i], arrowNoteBtnPosition[i * 2], arrowNoteBtnPosition[i * 2 + 1], null);
						c.drawBitmap(notebox4b[1], notebox4b_x[i], notebox4b_y[i], null);
						c.drawBitmap(arrow4Binbox[i], notebox4b_x[i] + 11, notebox4b_y[i] + 8, null);
					}
				}

				break;

			// tutorial tilt left / right
			case GAMESTATE_TUTORAL_7:
			case GAMESTATE_TUTORAL_8:

				// Tilt steps: the note, a blinking hint for the tilt direction while the note is
				// on screen, and a lit outer box while a tilt flag is set.
				c.drawBitmap(toturalImg, mainMenuBGBmp_x, mainMenuBGBmp_y, null);
				for (int i = playNotesObj.size() - 1; i >= 0; --i) {
					RSNote note = playNotesObj.elementAt(i);
					if (note.mY > -noteHeight) {
						// mHitKey - 5 gives the arrow left-up image for key 5 and the right-up
						// image for key 6.
						c.drawBitmap(note4BUP[note.mHitKey-5], note.mX, note.mY, null);
						// The hint is on for 4 ticks and off for 4.
						if ((toturalAccelCount % 8) < 4) {
							switch(mGameState)
							{
							case GAMESTATE_TUTORAL_7:
								c.drawBitmap(toturalAccelImg[0], mCenterX - toturalAccelImg[0].getWidth()/2, 
										mCenterY - toturalAccelImg[0].getHeight()/2, null);
								break;
							case GAMESTATE_TUTORAL_8:
								c.drawBitmap(toturalAccelImg[1], mCenterX - toturalAccelImg[1].getWidth()/2, 
										mCenterY - toturalAccelImg[1].getHeight()/2, null);
								break;
							}
						}
					}
				}

				// Left tilt lights box 0 and right tilt lights box 3.
				if (arrowNoteBtn_Touch[4] == true) {
					c.drawBitmap(notebox4b[1], notebox4b_x[0], notebox4b_y[0], null);
					c.drawBitmap(arrow4Binbox[0], notebox4b_x[0] + 11, notebox4b_y[0] + 8, null);
				}
				if (arrowNoteBtn_Touch[5] == true) {
					c.drawBitmap(notebox4b[1], notebox4b_x[3], notebox4b_y[3], null);
					c.drawBitmap(arrow4Binbox[3], notebox4b_x[3] + 11, notebox4b_y[3] + 8, null);
				}

				break;

			case GAMESTATE_TUTORAL_9:
				c.drawBitmap(toturalImg, mainMenuBGBmp_x, mainMenuBGBmp_y, null);
				break;
			}
		}

		/**
		 * Size last given by the constructor or surfaceChanged.
		 */
		public int getWidth() {
			return mWidth;
		}

		public int getHeight() {
			return mHeight;
		}

		/**
		 * Only the stored width changes; no position is recomputed.
		 */
		public void setWidth(int mWidth) {
			this.mWidth = mWidth;
		}

		public void setHeight(int mHeight) {
			this.mHeight = mHeight;
		}

        /**
         * User가 스마트폰으로 터치를 한 경우 발생하는 이벤트
         */
        public void onTouch(int action, float x, float y) {
            // Each event is tested against every control of the current screen. DOWN usually marks
            // a control pressed and vibrates, MOVE keeps it pressed, UP acts, and an event outside
            // clears the mark; some controls act on DOWN instead.
            switch (mGameState) {
                case GAMESTATE_INTRO: { // intro
                    // The prompt only responds after the animation, with a 10 px margin around its
                    // image.
                    if (!intro_enable_ani
                            && intro_touchmex - 10 <= x
                            && intro_touchmey - 10 <= y
                            && intro_touchmex + intro_touchme.getWidth() + 10 >= x
                            && intro_touchmey + intro_touchme.getHeight() + 10 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                        }
                        // Lifting on the prompt opens the main menu, swapping the intro music for
                        // the current character's clip when sound is on.
                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = GAMESTATE_MAINMENU;
                            mainMenuCount = 0;

                            if (RSSaveGameData.mSoundVal[curPlayer]) {
                                introMedia.stop();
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
                case GAMESTATE_MAINMENU: { // main menu
                    // Any menu touch stops the intro music if it is still playing.
                    if (introMedia.isPlaying()) {
                        introMedia.stop();
                    }

                    if (mainMenuBtn0_x <= x
                            && mainMenuBtn0_y <= y
                            && mainMenuBtn0_x + mainMenuBtnBmp_W >= x
                            && mainMenuBtn0_y + mainMenuBtnBmp_H >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            mainMenuBtn0_Touch = true;
                            vib.vibrate(MENU_VIB);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            // While RSSaveGameData.mTutoral is set, start runs the tutorial from
                            // tick 0; otherwise startGame opens song select.
                            if (RSSaveGameData.mTutoral) {
                                mGameState = GAMESTATE_TUTORAL;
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
                            vib.vibrate(MENU_VIB);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = GAMESTATE_CONFIG_1;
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
                            vib.vibrate(MENU_VIB);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            mainMenuBtn2_Touch = false;
                            // This button opens a market details page through an ACTION_VIEW
                            // intent on the activity.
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
                            vib.vibrate(MENU_VIB);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            mainMenuBtn3_Touch = false;
                            // Exit finishes the activity.
                            mRSGameView.rockStarGame.finish();
                        }
                        if (action == MotionEvent.ACTION_MOVE) {
                            mainMenuBtn3_Touch = true;
                        }
                    } else {
                        mainMenuBtn3_Touch = false;
                    }

                    // The character arrows act on UP only and show no pressed image.
                    if (mainMenuLeftArrow_x <= x
                            && mainMenuLeftArrow_y <= y
                            && mainMenuLeftArrow_x + mainMenuArrow_W >= x
                            && mainMenuLeftArrow_y + mainMenuArrow_H >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            // Leftward the cursor cycles 0, 2, 1, 0, and curPlayer follows it, so
                            // every stored setting read afterwards is the new character's.
                            curCharacterIdx--;
                            if (curCharacterIdx < 0) {
                                curCharacterIdx = 2;
                            }

                            curPlayer = curCharacterIdx;

                            // The new character's clip plays only if that character has sound on.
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

                    if (mainMenuRightArrow_x <= x
                            && mainMenuRightArrow_y <= y
                            && mainMenuRightArrow_x + mainMenuArrow_W >= x
                            && mainMenuRightArrow_y + mainMenuArrow_H >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                        }
                        // Rightward the cursor cycles 0, 1, 2, 0.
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
                case GAMESTATE_CONFIG_1: { // option page 1

                    // Two 48 px arrows, left and right, both flip to option page 2 on UP.
                    if (mCenterX - 228 <= x
                            && mCenterY - 72 <= y
                            && mCenterX - 228 + 48 >= x
                            && mCenterY - 72 + 48 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = GAMESTATE_CONFIG_2;
                        }
                    }

                    if (mCenterX + 118 <= x
                            && mCenterY - 72 <= y
                            && mCenterX + 118 + 48 >= x
                            && mCenterY - 72 + 48 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = GAMESTATE_CONFIG_2;
                        }
                    }

                    // optionGoMenu
                    if (optionGoMenu_X <= x
                            && optionGoMenu_Y <= y
                            && optionGoMenu_X + songSelectBtnBmp[3].getWidth() >= x
                            && optionGoMenu_Y + songSelectBtnBmp[3].getHeight() >= y) {
                        // Back to the main menu on UP through goMainMenu, which also stops any
                        // song player.
                        if (action == MotionEvent.ACTION_DOWN) {
                            optionGoMenuClick = true;
                            vib.vibrate(MENU_VIB);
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
                        // The on/off regions write the stored flag for curPlayer as soon as the
                        // finger goes down.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                            RSSaveGameData.mVibrate[curPlayer] = true;
                        }
                    }

                    // vib off
                    if (vib_offx <= x
                            && vib_offy <= y
                            && vib_offx + offBmp[0].getWidth() >= x
                            && vib_offy + offBmp[0].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                            RSSaveGameData.mVibrate[curPlayer] = false;
                        }
                    }

                    // sound on
                    if (sound_onx <= x
                            && sound_ony <= y
                            && sound_onx + onBmp[0].getWidth() >= x
                            && sound_ony + onBmp[0].getHeight() >= y) {
                        // These two regions set mSoundVal. That flag decides
                        // whether this method plays any character clip or song preview.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                            RSSaveGameData.mSoundVal[curPlayer] = true;
                        }
                    }

                    // sound off
                    if (sound_offx <= x
                            && sound_offy <= y
                            && sound_offx + offBmp[0].getWidth() >= x
                            && sound_offy + offBmp[0].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                            RSSaveGameData.mSoundVal[curPlayer] = false;
                        }
                    }

                    // sixbtn on
                    if (sixbtn_onx <= x
                            && sixbtn_ony <= y
                            && sixbtn_onx + onBmp[0].getWidth() >= x
                            && sixbtn_ony + onBmp[0].getHeight() >= y) {
                        // Six-button mode takes effect at the next initGamePlay, since play copies
                        // the flag when a song starts.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                            RSSaveGameData.mSixBtn[curPlayer] = true;
                        }
                    }

                    // sixbtn off
                    if (sixbtn_offx <= x
                            && sixbtn_offy <= y
                            && sixbtn_offx + offBmp[0].getWidth() >= x
                            && sixbtn_offy + offBmp[0].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                            RSSaveGameData.mSixBtn[curPlayer] = false;
                        }
                    }

                    // tomy data init
                    if (tomy_x <= x
                            && tomy_y <= y
                            && tomy_x + 100 >= x
                            && tomy_y + 38 >= y) {
                        // Each character's 100 by 38 px name region asks for confirmation before
                        // clearing that character's data; this region clears index 2.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);

                            // Built on the activity; the listener clears the data only when OK is
                            // chosen.
                            AlertDialog.Builder alert = new AlertDialog.Builder(mRSGameView.rockStarGame);

                            alert.setIcon(R.drawable.alert_dialog_icon);
                            alert.setTitle("Initialization");
                            alert.setMessage("Do you want to initialize Tomy?");
                            alert.setPositiveButton(R.string.alert_dialog_ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {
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
                        // This region clears index 0.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);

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
                        // This region clears index 1.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);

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
                case GAMESTATE_CONFIG_2: { // option page 2
                    // The cyclers below step from the current player's stored choices.
                    option_note_curIdx = RSSaveGameData.mBtnNum[curPlayer];
                    option_bg_curIdx = RSSaveGameData.mBackGroundNum[curPlayer];
                    option_sp_curIdx = RSSaveGameData.mSpeakerNum[curPlayer];

                    // The same two arrows flip back to option page 1.
                    if (mCenterX - 228 <= x
                            && mCenterY - 72 <= y
                            && mCenterX - 228 + 48 >= x
                            && mCenterY - 72 + 48 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = GAMESTATE_CONFIG_1;
                        }
                    }

                    if (mCenterX + 118 <= x
                            && mCenterY - 72 <= y
                            && mCenterX + 118 + 48 >= x
                            && mCenterY - 72 + 48 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            mGameState = GAMESTATE_CONFIG_1;
                        }
                    }

                    // Left and right 32 by 36 px arrows step each choice through 0, 1, 2 with
                    // wrap-around on UP and store it for curPlayer at once.
                    if (option_note1x <= x
                            && option_note1y <= y
                            && option_note1x + 32 >= x
                            && option_note1y + 36 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                        }
                        if (action == MotionEvent.ACTION_UP) {
                            // Example: one step left from 0 gives -1, which wraps to 2.
                            option_note_curIdx--;
                            if (option_note_curIdx < 0) {
                                option_note_curIdx = 2;
                            }

                            // Written back at once, so the next frame shows the new choice.
                            RSSaveGameData.mBtnNum[curPlayer] = option_note_curIdx;
                        }
                    }

                    if (option_note2x <= x
                            && option_note2y <= y
                            && option_note2x + 32 >= x
                            && option_note2y + 36 >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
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
                            vib.vibrate(MENU_VIB);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            option_bg_curIdx--;
                            if (option_bg_curIdx < 0) {
                                option_bg_curIdx = 2;
                            }

                            RSSaveGameData.mBackGroundNum[curPlayer] = option_bg_curIdx;
                        }

                    }


                    if (option_bg2x <= x
                            && option_bg2y <= y
                            && option_bg2x + 32 >= x
                            && option_bg2y + 36 >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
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
                            vib.vibrate(MENU_VIB);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            option_sp_curIdx--;
                            if (option_sp_curIdx < 0) {
                                option_sp_curIdx = 2;
                            }

                            RSSaveGameData.mSpeakerNum[curPlayer] = option_sp_curIdx;
                        }

                    }

                    if (option_sp2x <= x
                            && option_sp2y <= y
                            && option_sp2x + 32 >= x
                            && option_sp2y + 36 >= y) {

                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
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
                            vib.vibrate(MENU_VIB);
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
                // Help screen: only the back button, acting on UP.
                case GAMESTATE_HELP: {

                    // help
                    if (help_x <= x
                            && help_y <= y
                            && help_x + songSelectBtnBmp[3].getWidth() >= x
                            && help_y + songSelectBtnBmp[3].getHeight() >= y) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            help_click = true;
                            vib.vibrate(MENU_VIB);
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
                // All three song-select screens share these controls; the difficulty only changes
                // what the start button and the list arrows do.
                case GAMESTATE_PLAYMODE_EASY:
                case GAMESTATE_PLAYMODE_MEDIUM:
                case GAMESTATE_PLAYMODE_EXPERT: { // song select (easy, medium, expert)

                    if (songSelectBtn0_x <= x
                            && songSelectBtn0_y <= y
                            && songSelectBtn0_x + songSelectBtnBmp_W >= x
                            && songSelectBtn0_y + songSelectBtnBmp_H >= y) {
                        // Only DOWN runs this block, so a finger sliding inside button 0 does not
                        // reset the list or recreate the preview player.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);

                            // Tab 0 switches to the easy list from its first song and restarts a
                            // looping preview if sound is on.
                            mGameState = GAMESTATE_PLAYMODE_EASY;
                            songSelectBtn0_Touch = true;
                            songSelectBtn1_Touch = false;
                            songSelectBtn2_Touch = false;

                            currentEasySongListIndex = 0;

                            // The old preview is released before a new one is created.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }

                            if (RSSaveGameData.mSoundVal[curPlayer]) {
                                mediaPlayer = MediaPlayer.create(mContext, getMusicID(currentEasySongListIndex));
                                mediaPlayer.setLooping(true);
                                mediaPlayer.start();
                            }

                            // The easy list's first song becomes the last one picked.
                            RSSaveGameData.mLastMusic[curPlayer] = currentEasySongListIndex;
                        }
                    }

                    if (songSelectBtn1_x <= x
                            && songSelectBtn1_y <= y
                            && songSelectBtn1_x + songSelectBtnBmp_W >= x
                            && songSelectBtn1_y + songSelectBtnBmp_H >= y) {
                        // Tabs 1 and 2 open the market details page on DOWN instead of switching
                        // lists.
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
                        // Back to the main menu on UP, releasing the preview player.
                        if (action == MotionEvent.ACTION_DOWN) {
                            songSelectBtn3_Touch = true;
                            vib.vibrate(MENU_VIB);
                        } else if (action == MotionEvent.ACTION_UP) {
                            songSelectBtn3_Touch = false;

                            mGameState = GAMESTATE_MAINMENU;
                            mainMenuCount = 0;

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
                        // Start button: pressed look on DOWN and MOVE for any difficulty.
                        if (action == MotionEvent.ACTION_DOWN) {
                            switch (mGameState) {
                                case GAMESTATE_PLAYMODE_EASY:
                                    musicStartClick = true;
                                    vib.vibrate(MENU_VIB);
                                    break;
                                case GAMESTATE_PLAYMODE_MEDIUM:
                                    musicStartClick = true;
                                    vib.vibrate(MENU_VIB);
                                    break;
                                case GAMESTATE_PLAYMODE_EXPERT:
                                    musicStartClick = true;
                                    vib.vibrate(MENU_VIB);
                                    break;
                            }
                        } else if (action == MotionEvent.ACTION_UP) {
                            // On UP only the easy list starts a song, and only while mediaStart is
                            // false; the other lists open the market page.
                            if (!mediaStart) {
                                switch (mGameState) {
                                    case GAMESTATE_PLAYMODE_EASY:
                                        musicStartClick = false;
                                        // initGamePlay must run before the state changes, because
                                        // the play branch of update reads the chart and counters
                                        // it sets up.
                                        initGamePlay();
                                        mGameState = GAMESTATE_PLAYMODE_SONGPLAY;
                                        break;
                                    case GAMESTATE_PLAYMODE_MEDIUM:
                                        musicStartClick = false;

                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("market://details?id=com.solnolia.RockStarGame"));
                                        mRSGameView.rockStarGame.startActivity(intent);
                                        break;
                                    case GAMESTATE_PLAYMODE_EXPERT:
                                        musicStartClick = false;

                                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                                        intent2.setData(Uri.parse("market://details?id=com.solnolia.RockStarGame"));
                                        mRSGameView.rockStarGame.startActivity(intent2);
                                        break;
                                }
                            }
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            switch (mGameState) {
                                case GAMESTATE_PLAYMODE_EASY:
                                    musicStartClick = true;
                                    break;
                                case GAMESTATE_PLAYMODE_MEDIUM:
                                    musicStartClick = true;
                                    break;
                                case GAMESTATE_PLAYMODE_EXPERT:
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

                        // The list arrows act on UP: easy wraps over 0 and 1 and restarts the
                        // preview through playMusic; medium wraps over 5 to 9 and expert over 10
                        // to 14 without touching the preview.
                        if (action == MotionEvent.ACTION_DOWN) {
                            vib.vibrate(MENU_VIB);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            switch (mGameState) {
                                case GAMESTATE_PLAYMODE_EASY:
                                    currentEasySongListIndex--;
                                    if (currentEasySongListIndex < 0) {
                                        currentEasySongListIndex = 1;
                                    }
                                    // playMusic also resets the record spin and stores the song as
                                    // the last one picked.
                                    playMusic(currentEasySongListIndex);
                                    break;
                                case GAMESTATE_PLAYMODE_MEDIUM:
                                    currentMediumSongListIndex--;
                                    if (currentMediumSongListIndex < 5) {
                                        currentMediumSongListIndex = 9;
                                    }
                                    break;
                                case GAMESTATE_PLAYMODE_EXPERT:
                                    currentExpertSongListIndex--;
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
                            vib.vibrate(MENU_VIB);
                        }

                        if (action == MotionEvent.ACTION_UP) {
                            switch (mGameState) {
                                case GAMESTATE_PLAYMODE_EASY:
                                    currentEasySongListIndex++;
                                    if (currentEasySongListIndex > 1) {
                                        currentEasySongListIndex = 0;
                                    }
                                    playMusic(currentEasySongListIndex);
                                    break;
                                case GAMESTATE_PLAYMODE_MEDIUM:
                                    currentMediumSongListIndex++;
                                    if (currentMediumSongListIndex > 9) {
                                        currentMediumSongListIndex = 5;
                                    }
                                    break;
                                case GAMESTATE_PLAYMODE_EXPERT:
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
                case GAMESTATE_PLAYMODE_SONGPLAY: { // game play
                    // Four buttons: every event re-tests each button against the one touch point,
                    // so at most one button is held by touch at a time, and moving off or lifting
                    // releases it.
                    if (!curSixBtnMode) {
                        for (int key = noteBtnCount - 1; key >= 0; key--) {
                            if (arrowNoteBtnPosition[2 * key] <= x
                                    && arrowNoteBtnPosition[2 * key + 1] <= y
                                    && arrowNoteBtnPosition[2 * key] + arrownote_btn[0].getWidth() >= x
                                    && arrowNoteBtnPosition[2 * key + 1] + arrownote_btn[0].getHeight() >= y) {
                                // DOWN and MOVE inside hold the button; UP releases it.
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
                        // Six buttons follow the same rule, unrolled, with each button's own image
                        // size as its hit box.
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

                case GAMESTATE_PLAYMODE_SONGEND: {

                    // result_menu
                    if (result_menux <= x
                            && result_menuy <= y
                            && result_menux + songSelectBtnBmp[3].getWidth() >= x
                            && result_menuy + songSelectBtnBmp[3].getHeight() >= y) {
                        // Result menu button: back to the main menu on UP.
                        if (action == MotionEvent.ACTION_DOWN) {
                            result_menu_click = true;
                            vib.vibrate(MENU_VIB);
                        } else if (action == MotionEvent.ACTION_UP) {
                            result_menu_click = false;
                            mGameState = GAMESTATE_MAINMENU;
                            mainMenuCount = 0;
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            result_menu_click = true;
                        }
                    } else {
                        result_menu_click = false;
                    }
                }
                break;

                case GAMESTATE_TUTORAL_1:
                case GAMESTATE_TUTORAL_2:
                case GAMESTATE_TUTORAL_3:
                case GAMESTATE_TUTORAL_4:
                case GAMESTATE_TUTORAL_5:
                case GAMESTATE_TUTORAL_6: {
                    // Tutorial touch steps use the four-button layout and button size.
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

		/**
		 * Turns a tilt reading into the tilt pressed flags; only y is used. A value between -6 and
		 * -1.5 holds the left tilt and one between 1.5 and 6 the right; the dead zone around 0 and
		 * values beyond 6 either way release them. Example: y = -3 sets left, y = -7 clears it.
		 */
		public void onSensorChanged(float x, float y, float z) {
			// In play the tilt flags are entries 4 and 5 with four buttons, next to the four touch
			// flags.
			if (mGameState == GAMESTATE_PLAYMODE_SONGPLAY) {
				if (y > -6.0f && y < -1.5f) {
					if( !curSixBtnMode )
					{
						arrowNoteBtn_Touch[4] = true;
					}
					else
					{
						// Six-button mode uses entries 6 and 7 for tilt, since 4 and 5 are touch
						// buttons there.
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
			// The tilt tutorial steps always use entries 4 and 5.
			if (mGameState == GAMESTATE_TUTORAL_7 || mGameState == GAMESTATE_TUTORAL_8) {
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

		/**
		 * Called after the loop has stopped: stops and releases the song and intro players and
		 * records curPlayer in RSSaveGameData.mLastPlayer for the save that follows.
		 */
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
			RSSaveGameData.mLastPlayer = curPlayer;
			
			// The remaining players are dropped by reference only.
			introMedia = null;
			tomyMedia = null;
			jamyMedia = null;
			jamesMedia = null;
			aMedia = null;
			fMedia = null;		
		}

		/**
		 * Level of curPlayer from its character's field; 1 if curPlayer is outside 0 to 2.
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

		/**
		 * Stored best score of song songNum for the current character; the readers below fetch the
		 * combo, grade counts and rank the same way, returning 0 for an unknown character.
		 */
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
		 * Right-aligned number at height y: ones at mCenterX + 138 and each higher digit 13 px
		 * further left. Leading zeros are dropped but inner zeros kept, so 105 draws 1, 0, 5 and 7
		 * draws only 7. Expects 0 to 9999, since each digit indexes the ten digit images directly.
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
		 * Rank 0 when there was no hit at all; otherwise 5 to 10, combining a streak rank and a
		 * score rank, each measured in tenths of the best possible value.
		 */
		private int getRank() {
			int rank = 0;
			if (judgeMaxCombo == 0) {
				rank = 0;
			} else {
				// Streak rank: 90% of the chart length or more is 10, then 80, 70, 60 and 50% give
				// 9 down to 6, and below 50% gives 5. Example: 200 entries and a best streak of
				// 150 fall between 140 and 160, rank 8.
				int maxScore = hitFrame.length;
				int rank1 = maxScore / 10;
				int rank2 = rank1 * 9;
				int rank3 = rank1 * 8;
				int rank4 = rank1 * 7;
				int rank5 = rank1 * 6;
				int rank6 = rank1 * 5;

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

				// Score rank uses the same steps against 10 points per entry. Example: 200 entries
				// and a score of 1700 fall between 1600 and 1800, score rank 9; with streak rank 8
				// the result is 9.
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
				// when the score rank is above 7, up to 10. So 9 and 8 give 9, 9 and 6 give 8, and 10
				// and 10 give 10.
				if (rank > rank7) {
					if (rank7 >= 8)
						;
					else
						rank--;
				} else {
					if (rank7 > 7 && rank < 10)
						rank++;
				}
			}
			return rank;
		}

		/**
		 * Switches the song-select preview: restarts the record spin, stores the song as the last
		 * one picked and creates its player, looping it only if sound is on.
		 */
		private void playMusic(int musicNum) {
			songBackRotateIdx = 0;
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			// Stored first, so getMusicID below reads the new song.
			RSSaveGameData.mLastMusic[curPlayer] = musicNum;
			mediaPlayer = MediaPlayer.create(mContext,
					getMusicID(RSSaveGameData.mLastMusic[curPlayer]));
			// With sound off the player exists but is never started.
			if (RSSaveGameData.mSoundVal[curPlayer] == true) {
				mediaPlayer.setLooping(true);
				mediaPlayer.start();
			}
		}

		/**
		 * Prepares the play player for the song without starting it and picks the chart for the
		 * song and the current button mode. The completion listener clears mediaStart, which is
		 * what lets update end the song.
		 */
		private void setMusicReady(int musicNum) {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}

			mediaPlayer = MediaPlayer.create(mContext, getMusicID(musicNum));

			// Songs 0 and 1 have four- and six-button charts; any other number leaves the previous
			// chart in place.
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
			// mediaStart false with songStartCount past 50 is update's end-of-song signal.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mediaStart = false;
				}
			});
		}

		/**
		 * Returns to the main menu from any screen but the logo, stopping and releasing the song
		 * player and clearing mediaStart.
		 */
		public void goMainMenu() {
			// The logo screen ignores it, so the intro always follows the logo.
			if (mGameState != GAMESTATE_LOGO) {
				mGameState = GAMESTATE_MAINMENU;
				mainMenuCount = 0;
				mediaStart = false;
				if (mediaPlayer != null) {
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
		}

		/**
		 * True only on the main menu.
		 */
		public boolean isMainMenu() {
			if (mGameState == GAMESTATE_MAINMENU)
				return true;
			else
				return false;
		}

		/**
		 * True for the whole play state, lead-in included.
		 */
		public boolean isMusicPlaying() {
			if (mGameState == GAMESTATE_PLAYMODE_SONGPLAY)
				return true;
			else
				return false;
		}

		/**
		 * Audio resource for song 0 or 1; any other number gives 0.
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
		 * Raises curPlayer's level by one, up to 15, for a rank of 8 or more, but only on the
		 * first completed play of this song for this character.
		 */
		private void setLevel(int rank) {
			// Skipped when this character already has this song's level-up mark.
			if( !getLevelUpMusicNum(curMusicNum) )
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
				// Marked after the first completed play whatever the rank, so later plays of the
				// song never change the level.
				setLevelUpMusicNum(curMusicNum);
			}
		}

		/**
		 * Whether curPlayer's level-up mark for song num is set; false for an unknown character.
		 */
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

		/**
		 * Sets curPlayer's level-up mark for song num.
		 */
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

		/**
		 * Opens song select on the list holding the last song picked, highlights its tab and
		 * restarts a looping preview when sound is on.
		 */
		private void startGame() {
			mainMenuBtn0_Touch = false;

			// The last song's number picks the list: 0 to 4 easy, 5 to 9 medium, 10 and up expert.
			if (RSSaveGameData.mLastMusic[curPlayer] < 5) {
				currentEasySongListIndex = RSSaveGameData.mLastMusic[curPlayer];
				mGameState = GAMESTATE_PLAYMODE_EASY;
				songSelectBtn0_Touch = true;
				songSelectBtn1_Touch = false;
				songSelectBtn2_Touch = false;
			} else if (RSSaveGameData.mLastMusic[curPlayer] < 10) {
				currentMediumSongListIndex = RSSaveGameData.mLastMusic[curPlayer];
				mGameState = GAMESTATE_PLAYMODE_MEDIUM;
				songSelectBtn0_Touch = false;
				songSelectBtn1_Touch = true;
				songSelectBtn2_Touch = false;
			} else {
				currentExpertSongListIndex = RSSaveGameData.mLastMusic[curPlayer];
				mGameState = GAMESTATE_PLAYMODE_EXPERT;
				songSelectBtn0_Touch = false;
				songSelectBtn1_Touch = false;
				songSelectBtn2_Touch = true;
			}
			// Any previous preview or song player is released before a new one is made.
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			// With sound off no preview player is created.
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
