/*
 * Receives the bottom-ad result from an RxJava stream. When the result is usable, it stores the ad
 * info on the video view, asks the view to show the bottom ad and reports the info to statistics.
 * Errors and completion are ignored.
 */
package com.js.movie.media;

import com.js.movie.bean.YrAdInfoResult;
import com.js.movie.statistic.StatisticManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BottomAdInfoObserver implements Observer {
    final QyVideoView videoView;

    BottomAdInfoObserver(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(Object result) {
        handleAdInfo((YrAdInfoResult) result);
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {}

    public void handleAdInfo(YrAdInfoResult yrAdInfoResult) {
        // A null result, a non-zero status or missing ad info leaves the view unchanged.
        if (yrAdInfoResult == null || yrAdInfoResult.getStatus() != 0
                || yrAdInfoResult.getYrAdInfo() == null) {
            return;
        }
        videoView.mBottomAdInfo = yrAdInfoResult.getYrAdInfo();
        videoView.showBottomAd();
        StatisticManager.getInstance().addAdInfo(yrAdInfoResult.getYrAdInfo());
    }
}
