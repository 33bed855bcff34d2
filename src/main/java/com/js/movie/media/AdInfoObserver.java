/*
 * RxJava observer for an ad-info request. Each item is taken as a YrAdInfoResult. A usable result
 * is stored on the view, shown through setupRightAd and reported to statistics. Subscription,
 * error and completion are ignored.
 */
package com.js.movie.media;

import com.js.movie.bean.YrAdInfoResult;
import com.js.movie.statistic.StatisticManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 广告信息监听
 */
class AdInfoObserver implements Observer {
    final QyVideoView videoView;

    AdInfoObserver(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(final Object t) {
        // The observer is raw, so each item is cast to YrAdInfoResult before handling.
        handleAdInfo((YrAdInfoResult) t);
    }

    /**
     * 处理广告显示结果
     */
    public void handleAdInfo(final YrAdInfoResult result) {
        // Only status 0 with non-null ad info is used; any other result leaves the view's current
        // right-ad info unchanged.
        if ((result != null) && (result.getStatus() == 0) && (result.getYrAdInfo() != null)) {
            videoView.mRightAdInfo = result.getYrAdInfo();

            // 显示
            videoView.setupRightAd();

            // 统计
            StatisticManager.getInstance().addAdInfo(result.getYrAdInfo());
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
