/*
 * Loads a com.bdtt splash ad for SplashActivity. A load error and a timeout log the same error
 * event and fall through to the activity's next ad source. A null ad goes straight to the main
 * screen. A loaded ad's view is added to adContainer, and the ad is given a
 * TtSplashInteractionListener for its later events.
 */
package com.js.movie.ui;

import android.view.View;

import com.bdtt.sdk.wmsdk.TTAdNative;
import com.bdtt.sdk.wmsdk.TTSplashAd;
import com.umeng.analytics.MobclickAgent;

class TtSplashListener implements TTAdNative.SplashAdListener {
	final SplashActivity activity;
	TtSplashListener( SplashActivity activity ){
        this.activity = activity;
    }
    @Override
    public void onError(int code, String message) {
        MobclickAgent.onEvent(activity.getApplicationContext(),"ad_tt_load_error_num");
        activity.loadNextSource();
    }

    @Override
    public void onTimeout() {
		MobclickAgent.onEvent(activity.getApplicationContext(), "ad_tt_load_error_num");
		activity.loadNextSource();
	}

    @Override
    public void onSplashAdLoad(TTSplashAd splashAd) {
        if (splashAd == null) {
            activity.jumpToMain();
            return;
        }

        View splashView = splashAd.getSplashView();
        activity.adContainer.addView(splashView);
        // From this point on, show, click, skip and timeout are handled by the interaction
        // listener, not by this class.
        splashAd.setSplashInteractionListener(new TtSplashInteractionListener(this));
    }
}
