/*
 * Handles a parse result when moving to another channel. A failed stream or a bad result advances
 * mChannelIndex to the next entry of the active sources and switches to it. When no entry is left,
 * it posts 717 so VideoHandler reports a long stall. A good result loads the movie and restarts
 * the stall timer.
 */
package com.js.movie.media;

import android.view.View;

import com.js.movie.bean.MovieResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ParserObserver implements Observer {
    final QyVideoView videoView;

    ParserObserver(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(Object result) {
        handleResult((MovieResult) result);
    }

    @Override
    public void onError(Throwable e) {
        // Example: with three active sources and mChannelIndex 1, the index becomes 2 and source 2
        // is tried; a further failure finds 2 >= 2 and posts 717.
        if (videoView.mMsgInfo == null
                || videoView.mChannelIndex >= videoView.mMsgInfo.getActivefrom().size() - 1) {
            videoView.mHandler.sendEmptyMessage(717);
        } else {
            videoView.switchChannel(videoView.mMsgInfo.getId(), videoView.mMsgInfo.getIndex(),
                    videoView.mMsgInfo.getActivefrom().get(++videoView.mChannelIndex));
        }
    }

    @Override
    public void onComplete() {}

    public void handleResult(MovieResult movieResult) {
        if (movieResult == null || movieResult.getStatus() != 0) {
            if (videoView.mMsgInfo == null
                    || videoView.mChannelIndex >= videoView.mMsgInfo.getActivefrom().size() - 1) {
                videoView.mHandler.sendEmptyMessage(717);
            } else {
                videoView.switchChannel(videoView.mMsgInfo.getId(), videoView.mMsgInfo.getIndex(),
                        videoView.mMsgInfo.getActivefrom().get(++videoView.mChannelIndex));
            }
            return;
        }
        MobclickAgent.onEvent(videoView.mActivity, "parser_video_next_success");
        videoView.setMovieData(movieResult);
        videoView.mHandler.removeMessages(64);
        // Message 64 is the stall check; with mBlockingTime 7 it fires after 15000 ms. Removing it
        // first keeps only one pending.
        videoView.mHandler.sendEmptyMessageDelayed(64, (videoView.mBlockingTime + 8) * 1000);
        // If a fullscreen player with its own handler exists, its pending stall check is dropped
        // so only this view's timer runs.
        View rootView = CommonUtil.scanForActivity(videoView.getContext()).findViewById(android.R.id.content);
        QyVideoView firstVideo = rootView.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (firstVideo != null && firstVideo.mHandler != videoView.mHandler) {
            firstVideo.mHandler.removeMessages(64);
        }
        videoView.startMovie(movieResult);
    }
}
