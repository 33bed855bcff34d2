/*
 * On each message, schedules the next message after the ad's cycle time in seconds, then moves the
 * AdInfo to its next ad. It then resets the flow view's source index to zero and asks the view to
 * try sources again for the same ad slot and page index.
 */
package com.js.movie.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.js.movie.bean.AdInfo;

class FlowAdCycleHandler extends Handler {
    final FlowMediaADView flowView;
    final AdInfo adInfo;
    final int adSlot;
    final Activity activity;
    final int pageIndex;

    FlowAdCycleHandler(
            FlowMediaADView flowView,
            AdInfo adInfo,
            Activity activity,
            int adSlot,
            int pageIndex) {
        this.flowView = flowView;
        this.adInfo = adInfo;
        this.activity = activity;
        this.adSlot = adSlot;
        this.pageIndex = pageIndex;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        flowView.cycleHandler.sendEmptyMessageDelayed(1, adInfo.getCycleTime() * 1000);
        adInfo.nextAd();
        flowView.sourceIndex = 0;
        flowView.tryNextSource(activity, adInfo.getSourceInfos(), adSlot, pageIndex);
    }
}
