/*
 * Runs a tab animation without ValueAnimator by reposting a Runnable on a main-looper Handler
 * about every 10 ms. start resets the fraction and calls begin, which notifies listeners and
 * schedules the first frame. Each doFrame derives the fraction from elapsed uptime over the
 * duration, notifies update listeners, and once the duration has passed stops and calls onEnd.
 * getAnimatedValue maps that fraction onto the stored int values.
 */
package com.js.movie.widget.tab;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

class ManualAnimatorImpl extends TabAnimator.AnimatorImpl {
    /**
     * Static and bound to the main looper, so every scheduled frame runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final int[] intValues = new int[2];
    private final float[] floatValues = new float[2];
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            doFrame();
        }
    };
    private boolean running;
    private Interpolator interpolator;
    private long startTime;
    /**
     * Default length in milliseconds when setDuration is never called.
     */
    private long duration = 200;
    private float fraction;
    private ArrayList<AnimatorUpdateListener> updateListeners;
    private ArrayList<AnimatorListener> listeners;

    @Override
    public void start() {
        // A start while already running returns early and keeps the current timing.
        if (running) {
            return;
        }
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        running = true;
        fraction = 0;
        begin();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void setUpdateListener(AnimatorUpdateListener tabViewAnimatorUpdateListener) {
        // Listeners accumulate: each call appends to the list, and this class never removes any.
        if (updateListeners == null) {
            updateListeners = new ArrayList<>();
        }
        updateListeners.add(tabViewAnimatorUpdateListener);
    }

    @Override
    public void setListener(AnimatorListener tabViewAnimatorListener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(tabViewAnimatorListener);
    }

    @Override
    public void setIntValues(int from, int to) {
        intValues[0] = from;
        intValues[1] = to;
    }

    @Override
    public int getAnimatedValue() {
        return TabInterpolators.lerp(intValues[0], intValues[1], getAnimatedFraction());
    }

    @Override
    public void setFloatValues(float from, float to) {
        floatValues[0] = from;
        floatValues[1] = to;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void cancel() {
        // Stops frame scheduling, then calls onCancel and then onEnd on every listener; this runs
        // even when nothing is running.
        running = false;
        handler.removeCallbacks(updateRunnable);
        notifyCancel();
        notifyEnd();
    }

    @Override
    public float getAnimatedFraction() {
        return fraction;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    final void begin() {
        // Update listeners see fraction 0 before onStart, and the first frame follows about 10 ms
        // later.
        startTime = SystemClock.uptimeMillis();
        notifyUpdateListeners();
        notifyStart();
        handler.postDelayed(updateRunnable, 10);
    }

    final void doFrame() {
        if (running) {
            // Example: a 200 ms duration with 50 ms elapsed gives f = 0.25, which the interpolator
            // then reshapes; past the duration f is clamped to 1.
            float f = (float) (SystemClock.uptimeMillis() - startTime) / duration;
            f = MathUtils.clamp(f, 0, 1);
            fraction = interpolator != null ? interpolator.getInterpolation(f) : f;
            notifyUpdateListeners();
            // Completion is judged from elapsed time rather than the fraction, so the last update
            // reaches listeners before onEnd.
            if (SystemClock.uptimeMillis() >= (startTime + duration)) {
                running = false;
                notifyEnd();
            }
        }
        // Frames are reposted only while running, so the loop stops after onEnd or a cancel.
        if (running) {
            handler.postDelayed(updateRunnable, 10);
        }
    }

    private void notifyUpdateListeners() {
        if (updateListeners != null) {
            for (int i = 0, size = updateListeners.size(); i < size; i++) {
                updateListeners.get(i).onUpdate();
            }
        }
    }

    private void notifyStart() {
        if (listeners != null) {
            for (int i = 0, size = listeners.size(); i < size; i++) {
                listeners.get(i).onStart();
            }
        }
    }

    private void notifyCancel() {
        if (listeners != null) {
            for (int i = 0, size = listeners.size(); i < size; i++) {
                listeners.get(i).onCancel();
            }
        }
    }

    private void notifyEnd() {
        if (listeners != null) {
            for (int i = 0, size = listeners.size(); i < size; i++) {
                listeners.get(i).onEnd();
            }
        }
    }
}
