package com.yf.soybean.widget;

import android.view.View;

import com.app.movie.PlayerCallback;

import java.io.File;

/**
 * 动图视频的播放回调：准备好后收起进度，播放出错时删掉缓存文件并显示重试
 */
class VideoCallBack extends PlayerCallback {

    final MP4TransformGIFView view;
    final File file;

    VideoCallBack(MP4TransformGIFView view, File file) {
        this.view = view;
        this.file = file;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        view.hideProgress();
    }

    /**
     * A file that cannot be played is deleted, so the retry downloads it again.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        if (file != null) {
            file.delete();
        }
        view.hideProgress();
        view.setViewVisible(view.errorView, View.VISIBLE);
    }
}
