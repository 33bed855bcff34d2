/*
 * Reacts to QyVideoView events in VideoDesActivity: when playback completes it opens a share popup
 * anchored at the episode list with EpisodeCompleteListener as the callback, and a cancel calls
 * onVideoMenuFull.
 */
package com.js.movie.ui;

import com.js.movie.media.QyVideoView;
import com.js.movie.util.ShareHelper;

/**
 * 播放完成监听 分享弹框监听
 */
class VideoViewListener implements QyVideoView.QyVideoListener {

    final VideoDesActivity activity;

    VideoViewListener(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        ShareHelper.getInstance().showSharePopupWithCallback(activity, activity.mRvEpisode, 23, new EpisodeCompleteListener(this));
    }

    @Override
    public void onCancelled() {
        activity.onVideoMenuFull();
    }
}
