/*
 * Reports interaction with a loaded com.bdtt splash ad and reaches SplashActivity through the
 * parent TtSplashListener. Show and click events are logged under names chosen by
 * activity.isRestart. Skipping the ad or letting it time out both move on to the main screen.
 * Unlike the other splash listener, a click here only logs and does not navigate.
 */
package com.js.movie.ui;

import android.view.View;

import com.bdtt.sdk.wmsdk.TTSplashAd;
import com.umeng.analytics.MobclickAgent;

class TtSplashInteractionListener implements TTSplashAd.AdInteractionListener {

		/**
		 * The parent is held only to reach its activity.
		 */
		final TtSplashListener parent;
		TtSplashInteractionListener(TtSplashListener parent){
	          this.parent = parent;
	      }
        @Override
        public void onAdClicked(View view, int type) {
            if (parent.activity.isRestart) {
                MobclickAgent.onEvent(parent.activity.getApplicationContext(),"ad_more_splash_tt_click_num");
            } else {
                MobclickAgent.onEvent(parent.activity.getApplicationContext(),"ad_splash_tt_click_num");
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            if (parent.activity.isRestart) {
                MobclickAgent.onEvent(parent.activity.getApplicationContext(),"ad_more_splash_tt_show_num");
            } else {
                MobclickAgent.onEvent(parent.activity.getApplicationContext(),"ad_splash_tt_show_num");
            }
        }

        @Override
        public void onAdSkip() {
            parent.activity.jumpToMain();
        }

        @Override
        public void onAdTimeOver() {
            parent.activity.jumpToMain();
        }
    }
