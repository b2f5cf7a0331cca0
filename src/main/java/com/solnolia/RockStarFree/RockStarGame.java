/*
 * Runs the game's single screen. On create it restores saved progress or, with no save, resets all
 * three player slots, then inflates the layout, links the view back to this activity and fetches
 * the sensor service. The accelerometer listener is held only between onResume and onPause. Each
 * reading and each back press goes to whatever thread the view holds at that moment, and is
 * skipped while there is none. Pausing also sends a playing song back to the main menu.
 */
package com.solnolia.RockStarFree;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The launcher activity. It loads the save data, shows RSGameViewFree and hands the game thread
 * the accelerometer's readings and the back key.
 */
public class RockStarGame extends Activity implements SensorEventListener {
	private RSGameViewFree mGameView;
	private SensorManager mSensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 저장 파일이 없으면 처음 실행한 값(튜토리얼 켜짐)으로 시작하고, 마지막 플레이어는 James(0).
		if (!RSSaveGameData.loadGameData(this)) {
			// Slots are cleared from 2 down to 0, so slot 0 is always cleared last; the save tests
			// use the same order.
			for (int i = 2; i >= 0; i--) {
				RSSaveGameData.clearPlayer(i);
			}
		}

		setContentView(R.layout.main);
		mGameView = findViewById(R.id.rsgameviewfree);
		// Gives the view a way back to the activity. The tests see this when EXIT finishes the
		// activity and when the store intents are started from it.
		mGameView.rockStarGame = this;

		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume and removed on every pause, so no readings arrive while the
		// activity is in the background.
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(this);

		// A song in play ends when the game leaves the screen.
		RSGameViewFree.RSGameThread thread = mGameView.getThread();
		if (thread != null && thread.isMusicPlaying()) {
			thread.goMainMenu();
		}
	}

	public void onSensorChanged(SensorEvent event) {
		RSGameViewFree.RSGameThread thread = mGameView.getThread();
		if (thread != null) {
			thread.onSensorChanged(event.values[0], event.values[1], event.values[2]);
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on the main menu leaves the game; anywhere else it returns to the main menu.
		RSGameViewFree.RSGameThread thread = mGameView.getThread();
		// Returning true consumes the key and the activity stays open. On the main menu, or before
		// a thread exists, the default handling runs, which closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && thread != null && !thread.isMainMenu()) {
			thread.goMainMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
