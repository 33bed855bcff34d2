package com.js.movie.ui;

import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.bean.SoybeanVideoListResult;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 短视频列表的一页：第 1 页替换列表，之后的页追加；失败或为空时交给页面的失败处理
 */
class SoybeanVideoListObserver implements Observer<SoybeanVideoListResult> {

    final SoybeanVideoPlayActivity activity;

    SoybeanVideoListObserver(SoybeanVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SoybeanVideoListResult result) {
        List<SoybeanVideoInfo> videos = result == null ? null : result.getVideoList();
        if (result == null || result.getCode() != 0 || videos == null || videos.isEmpty()) {
            if (activity.pageNum > 1 && result != null && result.getCode() == 0) {
                activity.likeAdapter.loadMoreEnd();
            } else {
                activity.handleLoadFailure();
            }
            return;
        }
        if (activity.pageNum == 1) {
            activity.videoList.clear();
            activity.videoList.addAll(videos);
            activity.likeAdapter.setNewData(videos);
        } else {
            activity.videoList.addAll(videos);
            activity.likeAdapter.addData(videos);
            activity.likeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.handleLoadFailure();
    }

    @Override
    public void onComplete() {
    }
}
