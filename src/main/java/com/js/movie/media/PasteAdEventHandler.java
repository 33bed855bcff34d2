/*
 * Listener for the paste ad view. It shares the static mAdType with PlayerEventForwarder, which
 * only resumes a prepared video when that value is 872. Start of the countdown shows the ad unless
 * the type is already 872. Close, skip, show failure and countdown end all go to closeAd.
 */
package com.js.movie.media;

import android.view.View;

import com.app.movie.AppContext;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.PasteADView;
import com.umeng.analytics.MobclickAgent;

/**
 * 贴片广告事件
 */
class PasteAdEventHandler implements PasteADView.PasteADListener {
    final QyVideoView videoView;

    PasteAdEventHandler(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCountDownStart() {
        QyVideoView.sLogger.debug("onLoadedAD :" + videoView);
        // At 872 the ad is not shown. Otherwise the type becomes 290 before showPasteAd, so a
        // video that gets prepared meanwhile is paused by PlayerEventForwarder.
        if (QyVideoView.mAdType == 872) return;

        QyVideoView.mAdType = 290;
        videoView.showPasteAd(videoView.mPasteAdView);
    }

    @Override
    public void onShowFailed() {
        videoView.closeAd();
    }

    @Override
    public void onAdAction(View view, int action) {
        // The timestamp pref is written for every action value, before the switch.
        AppContext.putPrefLong("sp_key_is_play_video_spread_ist_tail_new", System.currentTimeMillis());
        switch (action) {
            // Actions 0 and 2 close the ad. Action 1 sets sNeedReset and calls onCompleted only
            // when a listener exists. Any other value only stores the timestamp.
            case 0://关闭
            case 2:
                MobclickAgent.onEvent(videoView.getContext(), "video_pro_click_skip");
                videoView.closeAd();
                break;
            case 1:
                if (videoView.mQyVideoListener != null) {
                    QyVideoView.sNeedReset = true;
                    videoView.mQyVideoListener.onCompleted();
                }
                break;
        }
    }

    @Override
    public void onSkipWithoutVideo() {
        ToastUtils.show("分享特权：免除本次片头广告");
        // The pref is set to false before the ad is closed.
        AppContext.putPrefBoolean("sp_key_jump_no_video_ad", false);
        videoView.closeAd();
    }

    @Override
    public void onTick2() {
    }

    @Override
    public void onCountDownFinish() {
        // The same timestamp pref as in onAdAction is written when the countdown finishes.
        AppContext.putPrefLong("sp_key_is_play_video_spread_ist_tail_new", System.currentTimeMillis());
        //关闭广告
        videoView.closeAd();
    }
}
