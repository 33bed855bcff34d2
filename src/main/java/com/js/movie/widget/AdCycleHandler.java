/*
 * On each message, moves an AdInfo to its next ad, restarts the breakpoint view's source list from
 * the first entry, and schedules the next rotation after the ad's cycle time. The rotation repeats
 * until the view's handler is cleared.
 */
package com.js.movie.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.js.movie.bean.AdInfo;

class AdCycleHandler extends Handler {
    final VideoPlayerBreakpointADView breakpointView;
    final AdInfo adInfo;
    final Activity activity;
    final boolean playing;

    AdCycleHandler(VideoPlayerBreakpointADView breakpointView,
            AdInfo adInfo,
            Activity activity,
            boolean playing) {
        this.breakpointView = breakpointView;
        this.adInfo = adInfo;
        this.activity = activity;
        this.playing = playing;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        adInfo.nextAd();
        breakpointView.currentIndex = 0;
        breakpointView.loadNextSource(this.activity, adInfo.getSourceInfos(), playing);
        // Pending messages are cleared first so only one rotation stays queued. Cycle time is in
        // seconds, so a cycle time of 30 becomes a 30000 ms delay.
        breakpointView.cycleHandler.removeCallbacksAndMessages(null);
        breakpointView.cycleHandler.sendEmptyMessageDelayed(1, adInfo.getCycleTime() * 1000);
    }
}
