/*
 * Receives the app's own ad info. If the activity is still alive and the result has status 0 with
 * non-null ad info, it shows the ad through showOwnAd and records it with the statistics manager.
 * Errors and completion are ignored, so a failed request simply shows no ad.
 */
package com.js.movie.ui;

import com.js.movie.bean.YrAdInfoResult;
import com.js.movie.statistic.StatisticManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class YrAdInfoObserver implements Observer {


    final VideoDesActivity activity;

    YrAdInfoObserver(VideoDesActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNext(Object data) {
        handleAdInfo((YrAdInfoResult) data);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleAdInfo(YrAdInfoResult result) {
        if (activity.isDestroyed()) {
            return;
        }
        if (result != null && result.getStatus() == 0 && result.getYrAdInfo() != null) {
            activity.showOwnAd(result.getYrAdInfo());
            StatisticManager.getInstance().addAdInfo(result.getYrAdInfo());
        }
    }
}
