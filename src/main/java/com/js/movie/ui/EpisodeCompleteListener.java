/*
 * Callback for the share popup shown after playback: both outcomes clear QyVideoView.sNeedReset,
 * and a successful share also releases the video view's current player.
 */
package com.js.movie.ui;

import com.js.movie.media.QyVideoView;
import com.js.movie.util.ShareHelper;

/**
 * 分享弹框回调监听
 */
class EpisodeCompleteListener implements ShareHelper.ShareResultCallback {

    final VideoViewListener parent;

    EpisodeCompleteListener(VideoViewListener videoViewListener) {
        parent = videoViewListener;
    }

    @Override
    public void onSuccess() {
        QyVideoView.sNeedReset = false;
        parent.activity.mQyVideoView.getCurPlay().release();
    }

    @Override
    public void onFailure() {
        QyVideoView.sNeedReset = false;
    }
}
