/*
 * Shared harness for the game tests. It launches the activity under Robolectric on a 480 by 320
 * landscape screen and plays the device's part: a surface, an accelerometer and a fixed length for
 * every track. It reaches the game thread's private fields and methods by reflection. Tests either
 * let the real loop run and poll it with waitFor, or stop it with launchStepped and drive update
 * and render one tick at a time with step. The drawn list, filled by the recording canvas, is what
 * wasDrawn checks. Touches go through the view, and tilt goes through the activity's own sensor
 * listener.
 */
package com.solnolia.RockStarFree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the game as a player does: RockStarGame from the launcher, its layout's RSGameViewFree,
 * and the device's part played here: a drawing surface handed to surfaceCreated (it records what
 * is drawn), touches through the view, accelerometer readings through the activity's listener,
 * and the length of each track for Robolectric's MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public abstract class GameTestBase {
	/**
	 * Every track reports this length, 60 s, to Robolectric's player, so playFor(TRACK_MS) always
	 * reaches the end of a song.
	 */
	protected static final long TRACK_MS = 60000;

	protected ActivityController<RockStarGame> controller;
	protected RockStarGame activity;
	protected RSGameViewFree view;
	protected RSGameViewFree.RSGameThread thread;

	/** Every bitmap drawn on the surface, with its position: {Bitmap, x, y}. */
	protected final List<Object[]> drawn = new CopyOnWriteArrayList<>();
	/**
	 * The same size as the configured screen and as getSurfaceFrame.
	 */
	protected final Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	protected final Canvas canvas = new Canvas(screen) {
		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			// Recorded before drawing. Only this four-argument drawBitmap overload adds an entry;
			// other overloads leave none.
			drawn.add(new Object[] { bitmap, left, top });
			super.drawBitmap(bitmap, left, top, paint);
		}
	};
	/** While set, the surface gives no canvas, as before it is made or after it is gone. */
	protected volatile boolean surfaceLost;
	protected final SurfaceHolder holder = new SurfaceHolder() {
		public void addCallback(Callback callback) {}
		public void removeCallback(Callback callback) {}
		public boolean isCreating() { return false; }
		public void setType(int type) {}
		public void setFixedSize(int width, int height) {}
		public void setSizeFromLayout() {}
		public void setFormat(int format) {}
		public void setKeepScreenOn(boolean screenOn) {}
		public Canvas lockCanvas() { return canvas; }
		public Canvas lockCanvas(Rect dirty) { return surfaceLost ? null : canvas; }
		// Runs on whichever thread posts the frame, so in the free-running tests posted overrides
		// run on the loop thread, not the test thread.
		public void unlockCanvasAndPost(Canvas c) { posted(); }
		public Rect getSurfaceFrame() { return new Rect(0, 0, 480, 320); }
		public Surface getSurface() { return null; }
	};

	/** Called by the real game loop after each frame it posts to the surface. */
	protected void posted() {}

	@Before
	public void setUpDevice() {
		// Each media source gets a duration of TRACK_MS and a preparation delay of 0, so the
		// players prepare at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) TRACK_MS, 0));
		SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		// Added before any launch so that onResume and tilt find a default accelerometer.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** Launches the activity and hands its view a surface; the real game loop starts. */
	protected void launch() {
		// setup() runs create, start and resume, so the sensor listener is registered by the time
		// this returns.
		controller = Robolectric.buildActivity(RockStarGame.class).setup();
		activity = controller.get();
		view = activity.findViewById(R.id.rsgameviewfree);
		// Called by hand because no real window makes a surface. The thread is read only after
		// this call, which is when the view first holds it.
		view.surfaceCreated(holder);
		thread = view.getThread();
	}

	/** Launches, then stops the real loop so the test steps the thread's own update and render. */
	protected void launchStepped() throws Exception {
		launch();
		set("mThreadDone", true);
		// join waits until run() returns, so from here on only the test thread touches the game's
		// fields.
		thread.join();
	}

	/** Waits, at most 15 s, while the real game loop runs, until the condition holds. */
	protected void waitFor(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
		// The deadline is 15 s of wall time from the first check, polled every 20 ms; a timeout
		// fails through assertTrue with the description.
		long end = System.currentTimeMillis() + 15000;
		while (!done.call()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** One tick of the game loop, as run() does it. */
	protected void step(int ticks) throws Exception {
		for (int i = 0; i < ticks; i++) {
			call("update");
			// drawn is cleared before render so that it holds only this tick's bitmaps, and the
			// black fill wipes the previous frame from screen.
			drawn.clear();
			canvas.drawColor(0xFF000000);
			call("render", canvas);
		}
	}

	/** Steps until the game state is reached, at most the given number of ticks. */
	protected void stepUntil(int state, int ticks) throws Exception {
		// The state is checked before each tick, so this returns at once if already there and can
		// stop short of the state after the given ticks; callers assert the state themselves.
		for (int i = 0; i < ticks && state() != state; i++) {
			step(1);
		}
	}

	protected int state() throws Exception {
		return (Integer) get("mGameState");
	}

	protected void touch(int action, float x, float y) {
		// Event times and meta state are 0. The event goes through the view's normal dispatch, so
		// the view's own touch handling sees it.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** An accelerometer reading with the given y tilt, through the activity's listener. */
	protected void tilt(float y) {
		SensorManager sensors = activity.getSystemService(SensorManager.class);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Only y varies. x is 0 and z is 9.8, gravity straight down as for a phone lying level.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { 0f, y, 9.8f }).build());
	}

	/** The back key, pressed and let go. */
	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Lets Robolectric's MediaPlayer play on for the given time. */
	protected void playFor(long ms) {
		// Advances the main looper's clock, where Robolectric's player schedules its playback and
		// completion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Whether the bitmap was drawn in the last rendered frame, at (x, y) when those are given. */
	protected boolean wasDrawn(Bitmap bitmap, float... at) {
		for (Object[] d : drawn) {
			// Bitmaps are matched by identity and positions by exact float value, so a position
			// must match the drawn coordinates exactly.
			if (d[0] == bitmap && (at.length == 0 || ((Float) d[1] == at[0] && (Float) d[2] == at[1]))) {
				return true;
			}
		}
		return false;
	}

	/** Launches stepped and plays through the logo and intro to the main menu. */
	protected void launchToMainMenu() throws Exception {
		launchStepped();
		stepUntil(2, 100);
		// The tap below is sent only after the intro animation flag clears, just as the real-loop
		// test waits for the intro to settle before tapping.
		while ((Boolean) get("intro_enable_ani")) {
			step(1);
		}
		tap(175, 265);
		step(1);
	}

	/** The centre of play key k (0-based), as the current layout places it. */
	protected float[] keyPoint(int k) throws Exception {
		int[] pos = (int[]) get("arrowNoteBtnPosition");
		// arrowNoteBtnPosition holds x,y pairs, with key k at indices 2k and 2k+1. For example,
		// key 2 is aimed at (pos[4] + 20, pos[5] + 20).
		return new float[] { pos[2 * k] + 20, pos[2 * k + 1] + 20 };
	}

	/** Presses the note key (1-4 by touch, 5 and 6 by tilt in four-button and tutorial layouts). */
	protected void press(int key) throws Exception {
		// && binds tighter than ||. Keys 1 to 4 are always touched, and 5 and 6 are touched only
		// in six-button mode. Any other key tilts, -3 for an odd key and +3 for an even one: key 5
		// in four-button mode tilts -3, and key 8 in six-button mode tilts +3.
		if (key <= 4 || (Boolean) get("curSixBtnMode") && key <= 6) {
			float[] p = keyPoint(key - 1);
			touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		} else {
			tilt(key % 2 == 1 ? -3f : 3f);
		}
	}

	/** Lets go of every key: a lift away from the buttons and a level phone. */
	protected void release() {
		touch(MotionEvent.ACTION_UP, 240, 10);
		tilt(0f);
	}

	/** The falling notes now on screen, each {mHitFrame, mHitKey, mX}. */
	protected List<int[]> notes() throws Exception {
		List<int[]> out = new java.util.ArrayList<>();
		// playNotesObj is read as a Vector, and each note's int fields are read by name through
		// reflection.
		for (Object n : (java.util.Vector<?>) get("playNotesObj")) {
			out.add(new int[] { noteField(n, "mHitFrame"), noteField(n, "mHitKey"), noteField(n, "mX") });
		}
		return out;
	}

	private static int noteField(Object note, String name) throws Exception {
		Field f = note.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (Integer) f.get(note);
	}

	/** The frame a song note is judged against on the next tick, or null before the music. */
	protected Integer nextJudgedFrame() throws Exception {
		if ((Boolean) get("mediaStart")) {
			// For example, a songStartCount of 41 means the next tick judges frame 42. Before the
			// music, frame 0 is judged only on the tick where playCount equals delayNote.
			return (Integer) get("songStartCount") + 1;
		}
		return (Integer) get("playCount") == (Integer) get("delayNote") ? 0 : null;
	}

	/**
	 * Plays the song in state 11 for at most the given ticks: the n-th note of the chart is pressed
	 * offsets[n] frames after its hit frame (0 when the array is shorter), one key at a time, all
	 * keys let go between. Stops early when the chart is through or the state changes.
	 */
	protected void playSong(int ticks, int... offsets) throws Exception {
		// Chart entries pack frame and key as frame * 10 + key. Entry 1203 is key 3 on frame 120;
		// with an offset of +2, it is pressed when the judged frame is 122.
		short[] chart = (short[]) get("hitFrame");
		for (int tick = 0; tick < ticks && state() == 11; tick++) {
			// The song is through when every chart entry has been emitted and no note is still
			// falling.
			if ((Integer) get("frameIndex") == chart.length && notes().isEmpty()) {
				return;
			}
			Integer judged = nextJudgedFrame();
			int key = 0;
			for (int n = 0; judged != null && n < chart.length; n++) {
				// If two entries land on the same judged frame, the later one wins, since only one
				// key is pressed per tick.
				if (chart[n] / 10 + (n < offsets.length ? offsets[n] : 0) == judged) {
					key = chart[n] % 10;
				}
			}
			// Everything is let go on every tick, so no key stays down for more than one tick.
			release();
			if (key > 0) {
				press(key);
			}
			step(1);
		}
	}

	protected Object get(String name) throws Exception {
		return field(name).get(thread);
	}

	protected Bitmap bitmap(String array, int index) throws Exception {
		return ((Bitmap[]) get(array))[index];
	}

	protected void set(String name, Object value) throws Exception {
		field(name).set(thread, value);
	}

	protected Object call(String name, Object... args) throws Exception {
		// Takes the first declared method with that name and argument count. The order of
		// getDeclaredMethods is not fixed, so overloads with equal counts could not be told apart.
		for (Method m : RSGameViewFree.RSGameThread.class.getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(thread, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static Field field(String name) throws Exception {
		// Only fields declared on RSGameThread itself are found, not inherited ones.
		Field f = RSGameViewFree.RSGameThread.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
