/*
 * Handles splash-ad events from the com.qq.e SDK for SplashActivity. Each show and click logs a
 * different analytics event depending on activity.isRestart. Dismissing or clicking the ad moves
 * on to the main screen. A failed load logs an error event and asks the activity for its next ad
 * source, and each tick updates the countdown text.
 */
package com.js.movie.ui;

import android.view.View;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

class GdtSplashListener implements SplashADListener {
	final SplashActivity activity;
	GdtSplashListener(SplashActivity activity){
		this.activity = activity;
	}
    @Override
    public void onADDismissed() {
        activity.jumpToMain();
    }

    @Override
    public void onNoAD(AdError error) {
        MobclickAgent.onEvent(activity.getApplicationContext(), "ad_tx_load_error_num");
        activity.loadNextSource();
    }

    @Override
    public void onADPresent() {
        if (activity.isRestart) {
            MobclickAgent.onEvent(activity.getApplicationContext(),"ad_more_splash_tx_show_num");
        } else {
            MobclickAgent.onEvent(activity.getApplicationContext(),"ad_splash_tx_show_num");
        }

        // The control layout becomes visible only once an ad is actually present.
        activity.controlLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClicked() {
        if (activity.isRestart) {
            MobclickAgent.onEvent(activity.getApplicationContext(),"ad_more_splash_tx_click_num");
        } else {
            MobclickAgent.onEvent(activity.getApplicationContext(),"ad_splash_tx_click_num");
        }

        activity.jumpToMain();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
		// The remaining time is rounded to whole seconds. For example, 2600 ms gives 2.6, which is
		// shown as "3", and 2400 ms is shown as "2".
		activity.timeText.setText("" + Math.round(millisUntilFinished / 1000F));
    }

    @Override
    public void onADExposure() {
        // Do nothing
    }
}
