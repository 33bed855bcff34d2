package com.js.movie.ui;

import com.js.movie.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 切换线路后的播放地址：成功就从当前位置接着播，失败按长时间卡顿处理
 */
class ChannelSwitchObserver implements Observer<MovieResult> {
    final VideoPlayerActivity activity;
    final int channel;

    ChannelSwitchObserver(VideoPlayerActivity activity, int channel) {
        this.activity = activity;
        this.channel = channel;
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
            result.getMsg().setLastDuration(activity.mPlayerView.getCurrentPosition());
            activity.movieResult = result;
            activity.loadPlayInfo();
        } else {
            activity.messageHandler.sendEmptyMessage(VideoPlayerActivity.MSG_STALL);
        }
    }

    @Override
    public void onError(Throwable e) {
        VideoPlayerActivity.LOG.error(e);
        activity.messageHandler.sendEmptyMessage(VideoPlayerActivity.MSG_STALL);
    }

    @Override
    public void onComplete() {
    }
}
