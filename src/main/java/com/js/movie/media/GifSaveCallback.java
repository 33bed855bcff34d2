/*
 * Receives GIF save callbacks; progress is ignored, and the result is posted to the view's handler
 * as a ShowPlayerRunnable that carries this callback and the saved file.
 */
package com.js.movie.media;

import com.shuyu.gsyvideoplayer.listener.GSYVideoGifSaveListener;

import java.io.File;

/**
 * GIF存储回调
 */
class GifSaveCallback implements GSYVideoGifSaveListener {
    final QyVideoView videoView;

    GifSaveCallback(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void process(int i, int i1) {
        // 无需处理
    }

    @Override
    public void result(boolean fail, File file) {
        videoView.mHandler.post(new ShowPlayerRunnable(this, file));
    }
}
