package com.solnolia.RockStarFree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Vector;

/**
 * Implements SurfaceHolder.Callback so the view is told when its drawing surface is created,
 * changed and destroyed.
 */
public class RSGameViewFree extends SurfaceView implements SurfaceHolder.Callback {
	private Context mContext;

	/**
	 * Holds all game assets and state for the view; game states are plain int constants below.
	 */
	public class RSGameThread extends Thread{
		//게임 전체중 어느 상태인가를 체크하기 위함.
		private final int GAMESTATE_LOGO = 1;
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
		 * The judge values are not consecutive (0, 2, 5, 8, 10), so they cannot serve directly as
		 * indices into small arrays.
		 */
		private final int JUDGE_NONE = 0;
		private final int JUDGE_PERFECT = 10;
		private final int JUDGE_GREAT = 8;
		private final int JUDGE_GOOD = 5;
		private final int JUDGE_MISS = 2;
		
		private final int BTNMODE_ARROW = 0;
		private final int BTNMODE_CIRCLE = 1;
		private final int BTNMODE_RECT = 2;
		
		private final int VIB_TIME = 60;
		private final int RESULT_VAL = 50;
		private final int MUNU_VIB = 30;
		
		private final int COMBO_6BY = 150;
		private final int COMBO_4BY = 140;
		
		//thread정지 체크 변수
		private boolean mThreadDone = false;
		
		//게임에 쓰이는 기본 Count;
		private int mGameCount = 0;
		
		//인트로 화면
		private final int INTRO_BG2_TERM = 24;	//이동하는 정도
		private final int INTRO_BG_TERM = 6;	//이동하는 정도
		private boolean intro_enable_ani = true;
		private int intro_cnt = 0;
		
		private boolean intro_bg2_increase_mode = false;
		private int intro_bg2_increase = 0;
		private boolean intro_bg_increase_mode = false;
		private int intro_bg_increase = 0;
		
		private boolean intro_touchme_show = true;
		
		//mainmenu
		private int mainMenuCount = 0;
		//mainMenu_btn들
		private Bitmap[] mainMenuBtnBmp = new Bitmap[4];
		private boolean mainMenuBtn0_Touch = false;
		private boolean mainMenuBtn1_Touch = false;
		private boolean mainMenuBtn2_Touch = false;
		private boolean mainMenuBtn3_Touch = false;
		//각각의 애니메이션 2개씩..
		private Bitmap[] james_lv1 = new Bitmap[2];
		private Bitmap[] james_lv2 = new Bitmap[2];
		private Bitmap[] james_lv3 = new Bitmap[2];
		private Bitmap[] james_result = new Bitmap[2];
		private Bitmap[] jamy_lv1 = new Bitmap[2];
		private Bitmap[] jamy_lv2 = new Bitmap[2];
		private Bitmap[] jamy_lv3 = new Bitmap[2];
		private Bitmap[] jamy_result = new Bitmap[2];
		private Bitmap[] tomy_lv1 = new Bitmap[2];
		private Bitmap[] tomy_lv2 = new Bitmap[2];
		private Bitmap[] tomy_lv3 = new Bitmap[2];
		private Bitmap[] tomy_result = new Bitmap[2];
		//어떤 애니메이션 동작할 것인가..
		private int ani_idx = 0;
		//메인 menu에서 선택된 character가 누구 인가를 나타냄...
		private int curCharacterIdx = 0;
		
		private int totural_count = 0;
		/**
		 * Index 0 is the left-down image, 1 the right-down image.
		 */
		private Bitmap[] toturalAccelImg = new Bitmap[2];
		
		private boolean optionGoMenuClick = false;
		
		private Bitmap[] option_note = new Bitmap[3];		//notebtn
		private Bitmap[] option_bg = new Bitmap[3];			//bg
		private Bitmap[] option_sp = new Bitmap[3];			//sp,speaker
		private int option_note_curIdx = 0;
		private int option_bg_curIdx = 0;
		private int option_sp_curIdx = 0;
		
		private boolean help_click = false;
		
		//각각 노래의 index
		private int currentEasySongListIndex = 0;
		private int currentMediumSongListIndex = 0;
		private int currentExpertSongListIndex = 0;
		
		Rect titleBounds = new Rect();	//text크기 
		
		/**
		 * Names are kept as char arrays, one row per song. musicNameEasy and artistNameEasy each
		 * hold two rows; adding a song to one without the other leaves them different lengths.
		 */
		private char[][] musicNameEasy = {{'H', 'u', 'n', 'g', 'a', 'r', 'i', 'a', 'n', ' ', 'D', 'a', 'n', 'c', 'e'}, {'C', 'a', 'n', 'n', 'o', 'n'}};
		
		private char[][] artistNameEasy = {{'-', ' ', 'b', 'r', 'a', 'h', 'm', 's'}, {'-', ' ', 'P', 'a', 'c', 'h', 'e', 'l', 'b', 'e', 'l'}};
		
		//점수와 콤보 perfect,great.. 이미지는 숫자만으로 된 이미지
		private Bitmap[] songInfoNum = new Bitmap[10];	//0,1,2,3,4,5,6,7,8,9,
		//점수 랭크 (선택될 때)
		private Bitmap[] songRank = new Bitmap[6];
		
		//선택된 곡부분 back그림과 돌아가는 그림.
		private int songBackRotateIdx = 0;
		private Matrix songBackMtx = new Matrix();
		/**
		 * Seven copies, from 45 to 315 degrees in 45-degree steps.
		 */
		private Bitmap[] rotSongBack = new Bitmap[7];
		
		//beginner,expert,hard,menu(gomenu_push)
		private Bitmap[] songSelectBtnBmp = new Bitmap[6];
		private boolean songSelectBtn0_Touch = false;
		private boolean songSelectBtn1_Touch = false;
		private boolean songSelectBtn2_Touch = false;
		private boolean songSelectBtn3_Touch = false;
		
		//play_note_mode버튼들
		private Bitmap[] musicStart = new Bitmap[3];
		private boolean musicStartClick = false;
		
		//touchBtn
		private Bitmap[] touchBtnBox = new Bitmap[3];
		/**
		 * Six buttons, each with an off and an on image.
		 */
		private Bitmap[] arrownote_btn = new Bitmap[12];
		private Bitmap[] circlenote_btn = new Bitmap[12];
		private Bitmap[] rectnote_btn = new Bitmap[12];
		private Bitmap[] arrownote_btn_4b6b = new Bitmap[12];
		private Bitmap[] circlenote_btn_4b6b = new Bitmap[12];
		private Bitmap[] rectnote_btn_4b6b = new Bitmap[12];
		
		private int[] arrowNoteBtnPosition = new int[12];
		private boolean[] arrowNoteBtn_Touch = new boolean[8];
		
		//게임부분 note가 옆에서 내려와 특정박스에 떨어지는 그 놈부분
		//4b부분
		private Bitmap[] notebox4b = new Bitmap[2];
		private int[] notebox4b_x = new int[4];
		private int[] notebox4b_y = new int[4];
	
		//6b부분
		private Bitmap[] notebox6b = new Bitmap[2];
		private int[] notebox6b_x = new int[6];
		private int[] notebox6b_y = new int[6];

		//arrow(4b,6b)
		private Bitmap[] arrow4Binbox = new Bitmap[4];
		private Bitmap[] arrow6Binbox = new Bitmap[6];
		//circle(4b,6b)
		private Bitmap[] circle4Binbox = new Bitmap[4];
		private Bitmap[] circle6Binbox = new Bitmap[6];
		//rect(4b,6b)
		private Bitmap[] rect4Binbox = new Bitmap[4];
		
		/**
		 * Decodes every bitmap and creates every MediaPlayer up front, on the thread that calls
		 * this constructor and not in run(), so all loading cost falls on the caller before the
		 * thread starts. BitmapFactory.decodeResource returns null for a resource it cannot
		 * decode, and the getWidth() calls below would then throw, so every image used for a
		 * position must decode.
		 */
		public RSGameThread(RSGameViewFree voidView, SurfaceHolder holder, Context context, int width, int height) 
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
			hitFrame = null;
			mediaStart = false;
			mediaPlayer = null;
			vib = null;
			playNotesObj = null;
			notes = null;
			playCount = 0;
			// Starts at -1, while the other counters here start at 0.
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
			
			mRSGameView = voidView;
			mSurfaceHolder = holder;
			mRes = context.getResources();
			mContext = context;
			mWidth = width;
			mHeight = height;
			// Halving by shift rounds odd sizes down: a width of 481 gives mCenterX 240.
			mCenterX = mWidth >> 1;
			mCenterY = mHeight >> 1;

			// curPlayer comes from saved data and is used below as an index into
			// RSSaveGameData.mBtnNum, mBackGroundNum and mSpeakerNum, so it must lie within those
			// arrays.
			curPlayer = RSSaveGameData.mLastPlayer ;
			curCharacterIdx = curPlayer;
			
			logo = BitmapFactory.decodeResource(mRes, R.drawable.logo);

			// Centers the image on screen: with mCenterX 240 and a 200-pixel-wide logo, logo_x is
			// 140. The same pattern centers the intro, main menu, option, song select, 4-button
			// and result backgrounds.
			logo_x = mCenterX - (logo.getWidth() >> 1);
			logo_y = mCenterY - (logo.getHeight() >> 1);
			
			intro_bg = BitmapFactory.decodeResource(mRes, R.drawable.intro_bg);
			intro_bgx = mCenterX - (intro_bg.getWidth() >> 1);
			// The -6 start matches INTRO_BG_TERM, and the +24 on intro_bg2y below matches
			// INTRO_BG2_TERM.
			intro_bgy = -6;	
		
			intro_bg2 = BitmapFactory.decodeResource(mRes, R.drawable.intro_bg2);
			intro_bg2y = mHeight - intro_bg2.getHeight() + 24;
			
			intro_star_bg = BitmapFactory.decodeResource(mRes, R.drawable.intro_star_bg);
			intro_star_bgx = intro_bgx + 5;
			// Evaluates to 10.
			intro_star_bgy = - 232 + 242;
			// The star position is copied before the 16-pixel shift that follows, so the star sits
			// 16 pixels left of and above its background; swapping these lines would put them on
			// the same spot.
			intro_starx = intro_star_bgx;
			intro_stary = intro_star_bgy;
			intro_star_bgx += 16;
			intro_star_bgy += 16;
			
			intro_star = BitmapFactory.decodeResource(mRes, R.drawable.intro_star);
			intro_star_bg_paint = new Paint();
			// Alpha 0 makes the star background fully transparent until something raises it.
			intro_star_bg_paint.setAlpha(0);
			
			intro_touchme = BitmapFactory.decodeResource(mRes, R.drawable.intro_touchme);
			intro_touchmex = mCenterX - 70;
			intro_touchmey = mCenterY + 100;

			mainMenuBGBmp = BitmapFactory.decodeResource(mRes, R.drawable.mainmenu);
			mainMenuBGBmp_x = mCenterX - (mainMenuBGBmp.getWidth() >> 1);
			mainMenuBGBmp_y = mCenterY - (mainMenuBGBmp.getHeight() >> 1);

			mainMenuBtnBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_start_push);
			mainMenuBtnBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_option_push);
			mainMenuBtnBmp[2] = BitmapFactory.decodeResource(mRes, R.drawable.game_help_push);
			mainMenuBtnBmp[3] = BitmapFactory.decodeResource(mRes, R.drawable.game_exit_push);
			
			// The size for all four main menu buttons is taken from the first bitmap, so the four
			// images must share its size.
			mainMenuBtnBmp_W = mainMenuBtnBmp[0].getWidth();
			mainMenuBtnBmp_H = mainMenuBtnBmp[0].getHeight();
			
			// Buttons 0 and 3 sit 21 pixels further right than 1 and 2; rows step by 53 or 54
			// pixels (-114, -61, -7, +46), the same rows the song select buttons use.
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
			
			ani_x = mCenterX - 190;
			ani_y = mCenterY - 120;
		
			// The left and right arrows share a row and are 186 pixels apart.
			mainMenuLeftArrow_x = mCenterX - 230;
			mainMenuLeftArrow_y = mCenterY - 34;
			
			mainMenuRightArrow_x = mCenterX - 44;
			mainMenuRightArrow_y = mCenterY - 34;
			
			// The arrow boxes are a fixed 50 by 50, not read from any bitmap.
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
			
			optionGoMenu_X = mCenterX - 104;
			optionGoMenu_Y = mCenterY + 47;	
			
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
			
			// Option selections are restored per player from saved data.
			option_note_curIdx = RSSaveGameData.mBtnNum[curPlayer];
			option_bg_curIdx = RSSaveGameData.mBackGroundNum[curPlayer];
			option_sp_curIdx = RSSaveGameData.mSpeakerNum[curPlayer];
			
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
			help_x = mCenterX - 115;
			help_y = mCenterY + 104;
			
			//여기부터 songSelect
			songSelectBackGroundBmp = BitmapFactory.decodeResource(mRes, R.drawable.songselect);
			songSelectBackGround_x = mCenterX - (songSelectBackGroundBmp.getWidth() >>1);
			songSelectBackGround_y = mCenterY - (songSelectBackGroundBmp.getHeight() >> 1);

			titlePaint = new Paint( (Paint.ANTI_ALIAS_FLAG));
			titleType = Typeface.createFromAsset (mContext.getAssets(), "fonts/groteskbold.ttf"); 
			titlePaint.setTypeface(titleType);
			
			// Uses the default typeface; only titlePaint gets the asset font.
			artistPaint = new Paint((Paint.ANTI_ALIAS_FLAG));
			
			s_star = BitmapFactory.decodeResource(mRes, R.drawable.s_star);
			
			songSelectBoxArrowLeft_x = mCenterX - 46;
			songSelectBoxArrowLeft_y = mCenterY - 51 ;
			
			songSelectBoxArrowRight_x = mCenterX + 184;
			songSelectBoxArrowRight_y = mCenterY - 51;
			
			songBack = BitmapFactory.decodeResource(mRes, R.drawable.songinfoback);
			// setRotate replaces the matrix each time instead of adding to it, so each copy is an
			// absolute angle: rotSongBack[k] is turned (k + 1) * 45 degrees, e.g. index 3 is 180.
			// No 0-degree copy is made; songBack is the unrotated image. Bitmap.createBitmap with
			// a rotation returns the rotated bounding box, so the 45, 135, 225 and 315 degree
			// copies are larger than songBack: a 100 by 100 image becomes about 142 by 142. The
			// last argument turns filtering off, so rotated edges are not smoothed.
			songBackMtx.setRotate(45);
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
			
			songSelectBtnBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.beginner_push);
			songSelectBtnBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.expert_push);
			songSelectBtnBmp[2] = BitmapFactory.decodeResource(mRes, R.drawable.hard_push);
			songSelectBtnBmp[3] = BitmapFactory.decodeResource(mRes, R.drawable.gomenu_push);
			// Slots 4 and 5 hold off images for the buttons in slots 1 and 2; slots 0 and 3 have
			// no off image.
			songSelectBtnBmp[4] = BitmapFactory.decodeResource(mRes, R.drawable.expert_off);
			songSelectBtnBmp[5] = BitmapFactory.decodeResource(mRes, R.drawable.hard_off);
	
			// All song select buttons take the size of the first image.
			songSelectBtnBmp_W =  songSelectBtnBmp[0].getWidth();
			songSelectBtnBmp_H = songSelectBtnBmp[0].getHeight();
			
			songSelectBtn0_x = mCenterX - 217;
			songSelectBtn0_y = mCenterY - 114;
			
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
			musicStart_X = mCenterX + 34;
			musicStart_Y = mCenterY + 106;
			
			// 50 is only the starting capacity; the Vector grows past it.
			playNotesObj = new Vector<RSNote>(50);
			
			touchBtnBox[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_left_btn);
			touchBtnBox[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_right_btn);
			touchBtnBox[2] = BitmapFactory.decodeResource(mRes, R.drawable.game_bottom_btn);
			
			// Two images per button: even index off, odd index on, so button n (counting from 0)
			// uses 2n and 2n + 1; button 3 uses 6 and 7. circlenote_btn and rectnote_btn follow
			// the same layout.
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
			
			game4BtnBG_x = mCenterX - (game4BtnBG[0].getWidth() >> 1);
			game4BtnBG_y = mCenterY - (game4BtnBG[0].getHeight() >> 1);
			
			game6BtnBG[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_bg1);
			game6BtnBG[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_bg2);
			game6BtnBG[2] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_bg3);
			
			game6BtnBG_x = mCenterX - (game6BtnBG[0].getWidth() >> 1) ;
			// Unlike the 4-button background, this one is not centered vertically; its top is
			// fixed 160 pixels above center.
			game6BtnBG_y = mCenterY - 160;
			
			//4b,game모드 화면에서 노트박스.
			notebox4b[0] = BitmapFactory.decodeResource(mRes, R.drawable.notebox_4b_normal);
			notebox4b[1] = BitmapFactory.decodeResource(mRes, R.drawable.notebox_4b_touch);
			
			// Four lanes 58 pixels apart on one row 114 pixels below center; the 6-button lanes
			// below are 39 pixels apart on a row 46 pixels below center.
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
			

			speakerBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_left_1);
			speakerBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_right_1);
			
			speakerBmp[2] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_left_2);
			speakerBmp[3] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_right_2);
			
			speakerBmp[4] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_left_3);
			speakerBmp[5] = BitmapFactory.decodeResource(mRes, R.drawable.speaker_right_3);
			
			// The speakers sit flush against the left and right edges of the 4-button background
			// and share its top; only the 4-button layout is used to place them.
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
			
			// Two images per shape, left then right: shape s and side d (0 left, 1 right) sit at s
			// * 2 + d. note6BUP below uses the same layout.
			note4BUP[0] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b_leftup);
			note4BUP[1] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_4b_rightup);
			note4BUP[2] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b_leftup);
			note4BUP[3] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_4b_rightup);
			note4BUP[4] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b_leftup);
			note4BUP[5] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_4b_rightup);
			
			note6BUP[0] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b_leftup);
			note6BUP[1] = BitmapFactory.decodeResource(mRes, R.drawable.arrownote_6b_rightup);
			note6BUP[2] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b_leftup);
			note6BUP[3] = BitmapFactory.decodeResource(mRes, R.drawable.circlenote_6b_rightup);
			note6BUP[4] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b_leftup);
			note6BUP[5] = BitmapFactory.decodeResource(mRes, R.drawable.rectnote_6b_rightup);
			
			game4BEffect[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_4b_effect1);
			game4BEffect[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_4b_effect2);
			
			game6BEffect[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_effect1);
			game6BEffect[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_6b_effect2);
			
			gameEffect[0] = BitmapFactory.decodeResource(mRes, R.drawable.game_effect1);
			gameEffect[1] = BitmapFactory.decodeResource(mRes, R.drawable.game_effect2);
			gameEffect[2] = BitmapFactory.decodeResource(mRes, R.drawable.game_effect3);
			effectPaint = new Paint();
			// SCREEN blending never darkens what lies beneath: each channel becomes src + dst -
			// src * dst, so a black effect pixel leaves the background unchanged.
			effectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
			
			judgeCombo = BitmapFactory.decodeResource(mRes, R.drawable.judge_combo);
			judgePerfect = BitmapFactory.decodeResource(mRes, R.drawable.judge_perfect);
			judgeGreat = BitmapFactory.decodeResource(mRes, R.drawable.judge_great);
			judgeGood = BitmapFactory.decodeResource(mRes, R.drawable.judge_good);
			judgeBad = BitmapFactory.decodeResource(mRes, R.drawable.judge_bad);
			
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
				
			// A fixed pool of 700 notes is allocated once; the array is never enlarged here.
			notes = new RSNote[700];
			for(int i = 0; i < 700; i++)	{
				notes[i] = new RSNote();
			}

			onBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.on_1);
			onBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.on_2);
			offBmp[0] = BitmapFactory.decodeResource(mRes, R.drawable.off_1);
			offBmp[1] = BitmapFactory.decodeResource(mRes, R.drawable.off_2);
			
			// Each toggle draws on at mCenterX and off 33 pixels to its right; the three rows sit
			// 110, 75 and 39 pixels above center.
			vib_onx = mCenterX;
			vib_ony =  mCenterY - 110;
			
			vib_offx = mCenterX + 33;
			vib_offy = mCenterY - 110;
			
			randomNote_onx = mCenterX;
			randomNote_ony = mCenterY - 75;
			
			randomNote_offx = mCenterX + 33;
			randomNote_offy = mCenterY - 75;
			
			sixbtn_onx = mCenterX;
			sixbtn_ony =  mCenterY - 39;
			
			sixbtn_offx = mCenterX + 33;
			sixbtn_offy = mCenterY - 39;
			
			resultBack = BitmapFactory.decodeResource(mRes, R.drawable.result_back);
			resultBack_X = mCenterX - (resultBack.getWidth() >> 1);
			resultBack_Y = mCenterY - (resultBack.getHeight() >> 1);
			result_menux = mCenterX - 79;
			result_menuy = mCenterY + 111; 
			
			vib = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
			
			delayNote = 48;
			
			// MediaPlayer.create returns a player that is already prepared, or null when creation
			// fails. All six players are created together here and each holds its resources until
			// released.
			introMedia = MediaPlayer.create(mContext, R.raw.intro_bgm);
			tomyMedia = MediaPlayer.create(mContext, R.raw.tomy_bgm);
			jamyMedia = MediaPlayer.create(mContext, R.raw.jamy_bgm);
			jamesMedia = MediaPlayer.create(mContext, R.raw.james_bgm);
			aMedia = MediaPlayer.create(mContext, R.raw.a_bgm);
			fMedia = MediaPlayer.create(mContext, R.raw.f_bgm);
		}
	}
}
