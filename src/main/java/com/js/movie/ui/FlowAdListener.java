/*
 * Reacts to state changes of a flow media ad on the video detail page; adType, fixed at
 * construction, picks the container it serves. A shown ad makes its container visible. For adType
 * 1, shows and clicks are also reported as analytics events whose names depend on adSource. Close
 * and all-sources-failed callbacks do nothing.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.widget.FlowMediaADView;
import com.umeng.analytics.MobclickAgent;

class FlowAdListener implements FlowMediaADView.AdStateListener {
    final VideoDesActivity activity;
    /**
     * Values 1, 2 and 3 select rl_top_ad, rl_soy_ad and rl_middle_ad respectively. Any other value
     * turns every callback into a no-op.
     */
    final int adType;

    FlowAdListener( VideoDesActivity activity , int adType){
        this.activity = activity;
        this.adType = adType;
    }
    @Override
    public void onAdShown(int adSource) {
        if (adType == 1) {
            if (activity.rl_top_ad != null) {
                activity.rl_top_ad.setVisibility(View.VISIBLE);

                // Each of adSource 1, 2 and 3 maps to its own show event. Other sources still make
                // the container visible but are not counted.
                if(adSource == 1){
                    MobclickAgent.onEvent(activity.getApplicationContext(), "ad_des_top_tx_show_num");
                }else if(adSource == 2){
                    MobclickAgent.onEvent(activity.getApplicationContext(), "ad_des_top_bd_show_num");
                }else if(adSource == 3){
                    MobclickAgent.onEvent(activity.getApplicationContext(), "ad_des_top_tt_show_num");
                }
            }
        } else if (adType == 3) {
            if (activity.rl_middle_ad != null) {
                activity.rl_middle_ad.setVisibility(View.VISIBLE);
            }
        } else if(adType == 2) {
            if (activity.rl_soy_ad != null) {
                activity.rl_soy_ad.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAdClicked(int adSource) {
        // Clicks are counted only for adType 1 and only while rl_top_ad exists; every other type
        // ignores clicks.
        if (adType == 1) {
            if (activity.rl_top_ad != null) {
                if(adSource == 1){
                    MobclickAgent.onEvent(activity.getApplicationContext(), "ad_des_top_tx_click_num");
                }else if(adSource == 2){
                    MobclickAgent.onEvent(activity.getApplicationContext(), "ad_des_top_bd_click_num");
                }else if(adSource == 3){
                    MobclickAgent.onEvent(activity.getApplicationContext(), "ad_des_top_tt_click_num");
                }
            }
        }
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAllSourcesFailed() {

    }

}
