/*
 * Player state callback for VideoDesActivity: each override first runs the PlayerCallback
 * behaviour and then logs the event at debug level, and onPrepared also marks the video view as
 * playing.
 */
package com.js.movie.ui;

import com.app.movie.PlayerCallback;

/**
 * 视频播放状态监听回调
 */
class VideoPlayCallback extends PlayerCallback {

    final VideoDesActivity activity;

    VideoPlayCallback(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // The video view may be null here, so the playing flag is set only when it exists; the
        // debug line is logged either way.
        if (activity.mQyVideoView != null) {
            activity.mQyVideoView.setPlay(true);
        }
        VideoDesActivity.logger.debug("GSYSampleCallBack->onPrepared");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        VideoDesActivity.logger.debug("GSYSampleCallBack->onEnterFullscreen");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        VideoDesActivity.logger.debug("GSYSampleCallBack->onAutoComplete");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        super.onClickStartError(url, objects);
        VideoDesActivity.logger.debug("GSYSampleCallBack->onClickStartError");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        VideoDesActivity.logger.debug("GSYSampleCallBack->onQuitFullscreen");
    }
}
