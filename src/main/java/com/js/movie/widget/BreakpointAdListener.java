/*
 * Receives callbacks for an ad requested through NativeAdLoader by the breakpoint view. It counts
 * load failures, renders and clicks as analytics events, and on a failure asks the view to try its
 * next source. The playing flag picks between the "playing" and "paused" counters. The source list
 * is passed back so the view continues through the same list.
 */
package com.js.movie.widget;

import android.app.Activity;
import android.view.View;

import com.app.movie.AdEventListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class BreakpointAdListener implements AdEventListener {
    final VideoPlayerBreakpointADView breakpointView;
    final Activity activity;
    final List sourceInfos;
    final boolean playing;

    BreakpointAdListener(VideoPlayerBreakpointADView breakpointView,
            Activity activity,
            List sourceInfos,
            boolean playing) {
        this.breakpointView = breakpointView;
        this.activity = activity;
        this.sourceInfos = sourceInfos;
        this.playing = playing;
    }

    @Override
    public void onLoadFailed(Object ad) {
        String key0 = "ad_tx_load_error_num";
        MobclickAgent.onEvent(activity, key0);
        // The view continues from its currentIndex, so the source after the failed one is tried
        // next; if none remain, the view reports exhaustion.
        breakpointView.loadNextSource(this.activity, this.sourceInfos, playing);
    }

    @Override
    public void onClosed(Object ad) {

    }

    @Override
    public void onLoaded() {
        // The close icon appears only after an ad has loaded, and tapping it forwards to the
        // view's callback if one is set.
        breakpointView.mIvClose.setVisibility(View.VISIBLE);
        breakpointView.mIvClose.setOnClickListener(v -> {
            if (breakpointView.listener != null) {
                breakpointView.listener.onAdClosed();
            }
        });
    }

    @Override
    public void onRendered() {
        if (playing) {
            String key1 = "ad_playing_tx_show_num";
            MobclickAgent.onEvent(breakpointView.getContext(), key1);
        } else {
            String key2 = "ad_play_pause_tx_show_num";
            MobclickAgent.onEvent(breakpointView.getContext(), key2);
        }
    }

    @Override
    public void onClicked() {
        if (playing) {
            String key3 = "ad_playing_tx_click_num";
            MobclickAgent.onEvent(breakpointView.getContext(), key3);
        } else {
            String key4 = "ad_play_pause_tx_click_num";
            MobclickAgent.onEvent(breakpointView.getContext(), key4);
        }
    }
}
