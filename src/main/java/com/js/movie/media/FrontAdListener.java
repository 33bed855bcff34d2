package com.js.movie.media;

import android.view.View;

import com.app.movie.AdEventListener;

/**
 * 短视频的前贴片广告：拿到广告后显示并开始倒计时（结束后开播）；没有广告时直接开播
 */
class FrontAdListener implements AdEventListener {

    final QYJZVideoPlayer player;

    FrontAdListener(QYJZVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadFailed(Object error) {
        if (player.adContainer != null) {
            player.adContainer.setVisibility(View.GONE);
        }
        if (player.videoInfo != null) {
            player.videoInfo.setPlayerAD(true);
        }
        player.qtpCountdownMillis = 0;
        player.startVideo();
    }

    @Override
    public void onLoaded() {
        if (player.adContainer != null) {
            player.adContainer.setVisibility(View.VISIBLE);
        }
        player.frontAdPending = true;
        player.frontAdTimer = player.new FrontAdCountDown(player.qtpCountdownMillis, 1000L,
                player.qtpSkipView, player.adContainer);
        player.frontAdTimer.start();
    }

    @Override
    public void onRendered() {
    }

    @Override
    public void onClicked() {
    }

    /**
     * Closing the ad ends its countdown, which starts the video.
     */
    @Override
    public void onClosed(Object adView) {
        if (player.frontAdTimer != null) {
            player.frontAdTimer.cancel();
            player.frontAdTimer.onFinish();
        }
    }
}
