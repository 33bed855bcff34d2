package com.js.movie.media;

import android.view.View;

import com.app.movie.AdEventListener;

/**
 * 短视频的后贴片广告：播完后拿到广告就显示并倒计时，倒计时结束收起；没有广告则什么都不显示
 */
class BackAdListener implements AdEventListener {

    final QYJZVideoPlayer player;

    BackAdListener(QYJZVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadFailed(Object error) {
    }

    @Override
    public void onLoaded() {
        if (player.htpAdsContainer != null) {
            player.htpAdsContainer.setVisibility(View.VISIBLE);
        }
        player.bakstayTimer = player.new BakstayCountDown(player.bakstayCountdownMillis, 1000L,
                player.htpSkipView, player.htpAdsContainer);
        player.bakstayTimer.start();
    }

    @Override
    public void onRendered() {
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onClosed(Object adView) {
        if (player.bakstayTimer != null) {
            player.bakstayTimer.cancel();
            player.bakstayTimer.onFinish();
        }
    }
}
