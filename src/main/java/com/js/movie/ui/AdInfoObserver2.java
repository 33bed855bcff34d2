/*
 * Receives an ad-info response from an RxJava stream and, when it is usable, displays the ad in
 * VideoMenuActivity and records it for statistics; subscription, errors and completion do nothing.
 */
package com.js.movie.ui;

import com.js.movie.bean.YrAdInfoResult;
import com.js.movie.statistic.StatisticManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 保存广告信息
 */
class AdInfoObserver2 implements Observer {

    final VideoMenuActivity activity;

    AdInfoObserver2(VideoMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleAdInfo((YrAdInfoResult) o);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Acts only when the result exists, its status is 0 and it carries ad info; any other response
     * is dropped without a message.
     */
    public void handleAdInfo(YrAdInfoResult result) {
        if (result != null && result.getStatus() == 0 && result.getYrAdInfo() != null) {
            activity.showAd(result.getYrAdInfo());
            StatisticManager.getInstance().addAdInfo(result.getYrAdInfo());
        }
    }
}
