/*
 * Each reading's distance from gravity is tested; strong ones are counted in a window opened by
 * the first, and the third within a second calls the listener and resets the count. Without a
 * listener, shakes are still counted, just not reported.
 */
package ir.norbetix.norooz;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Tells of a shake: accelerometer readings that stray well beyond gravity, several times within a
 * short span. A phone lying still or moved gently gives none.
 */
public class ShakeEventListener implements SensorEventListener {
	/** How far, in m/s², a reading must stray from gravity to count as a move. */
	private static final float MIN_FORCE = 4f;
	/** How many moves make a shake. */
	private static final int MIN_MOVES = 3;
	/** The span, in milliseconds, within which the moves must fall. */
	private static final long MAX_SPAN = 1000;

	private OnShakeListener listener;
	private long firstMove;
	private int moves;

	public interface OnShakeListener {
		void onShake();
	}

	public void setOnShakeListener(OnShakeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// {20, 0, 9.8} is about 22.3 long, 12.5 beyond gravity, so it counts; {0.5, 1, 9.8}
		// differs by about 0.06.
		double force = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
		if (force < MIN_FORCE) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		// A move after more than MAX_SPAN restarts the window and counts as its first.
		if (moves == 0 || now - firstMove > MAX_SPAN) {
			firstMove = now;
			moves = 0;
		}
		if (++moves >= MIN_MOVES) {
			moves = 0;
			if (listener != null) {
				listener.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
