/*
 * Counts strong accelerometer readings and calls the listener once three of them fall within one
 * window. start registers only if the manager has an accelerometer and keeps the manager so that
 * stop can unregister; stop does nothing when start registered nothing.
 */
package com.dalvivia.android.weex.support.commons.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells its listener when the device is shaken: three strong movements within a second.
 */
public class ShakeDetector implements SensorEventListener {

    public interface ShakeListener {
        void onShake();
    }

    /**
     * Threshold in m/s²: 2.2 × 9.80665 ≈ 21.6, so gravity alone (about 9.8) never counts.
     */
    private static final float SHAKE_ACCELERATION = 2.2f * SensorManager.GRAVITY_EARTH;
    private static final long SHAKE_WINDOW_MS = 1000;
    private static final int SHAKES = 3;

    private final ShakeListener mShakeListener;
    private SensorManager mSensorManager;
    private long mFirstShakeTime;
    private int mShakes;

    public ShakeDetector(ShakeListener listener) {
        mShakeListener = listener;
    }

    public void start(SensorManager manager) {
        Sensor accelerometer = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            mSensorManager = manager;
            manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            mSensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (Math.sqrt(x * x + y * y + z * z) < SHAKE_ACCELERATION) {
            return;
        }
        long now = System.currentTimeMillis();
        // The window opens at its first strong reading and does not slide: readings at 0, 600 and
        // 1100 ms leave the count at 1, because the one at 1100 opens a new window.
        if (now - mFirstShakeTime > SHAKE_WINDOW_MS) {
            mFirstShakeTime = now;
            mShakes = 0;
        }
        if (++mShakes >= SHAKES) {
            // Resetting the count means a fourth reading in the same window starts counting again
            // instead of firing.
            mShakes = 0;
            mShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
