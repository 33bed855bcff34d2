package com.js.movie.ui;

import com.js.movie.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 换集后解析到的播放地址：成功就按新地址播放，否则提示获取失败，可重试
 */
class PlaySourceObserver implements Observer<MovieResult> {
    final VideoPlayerActivity activity;

    PlaySourceObserver(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MovieResult result) {
        if (activity.isFinishing()) {
            return;
        }
        if (result != null && result.getStatus() == 0 && result.getMsg() != null) {
            activity.movieResult = result;
            activity.channelIndex = -1;
            activity.loadPlayInfo();
        } else {
            activity.showErrorPrompt("获取视频信息失败", true);
        }
    }

    @Override
    public void onError(Throwable e) {
        VideoPlayerActivity.LOG.error(e);
        activity.showErrorPrompt("获取视频信息失败", true);
    }

    @Override
    public void onComplete() {
    }
}
