package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the GDT ad SDK's SplashAD: shows a plain splash ad in the container as soon as it
 * is made, counts down its five seconds, and ends it when the time is up, the skip view is tapped
 * or the ad is clicked.
 */
public class SplashAD {

    private static final long SHOW_TIME = 5000;
    private static final long TICK = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashADListener listener;
    private long remaining = SHOW_TIME;
    private boolean finished;

    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        handler.post(() -> {
            FrameLayout adView = new FrameLayout(activity);
            adView.setBackgroundColor(Color.rgb(0x9e, 0x9e, 0x9e));
            TextView label = new TextView(activity);
            label.setText("广告");
            label.setTextColor(Color.WHITE);
            adView.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            adView.setOnClickListener(v -> {
                if (!finished) {
                    listener.onADClicked();
                }
            });
            adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (skipContainer != null) {
                skipContainer.setOnClickListener(v -> finish());
            }
            listener.onADPresent();
            listener.onADExposure();
            tick();
        });
    }

    private void tick() {
        if (finished) {
            return;
        }
        if (remaining <= 0) {
            finish();
            return;
        }
        listener.onADTick(remaining);
        remaining -= TICK;
        handler.postDelayed(this::tick, TICK);
    }

    private void finish() {
        if (!finished) {
            finished = true;
            handler.removeCallbacksAndMessages(null);
            listener.onADDismissed();
        }
    }
}
