package com.js.movie.media;

import android.view.View;

import com.app.movie.ErrorLogger;

class PlayClickListener implements View.OnClickListener {
    final QyVideoView videoView;

    PlayClickListener(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        videoView.getCurPlay().mGuideShown = false;
        // If start fails the error is logged and the guide is hidden, but the UI does not switch
        // to playing.
        try {
            videoView.getGSYVideoManager().start();
        } catch (Exception e) {
            ErrorLogger.log(e);
            videoView.getCurPlay().mGuideLayout.setVisibility(View.GONE);
            return;
        }
        // 2 is the playing state
        videoView.setStateAndUi(2);
        videoView.getCurPlay().mGuideLayout.setVisibility(View.GONE);
    }
}
