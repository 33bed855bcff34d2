/*
 * Receives the Yr ad configuration from an RxJava stream and, on success, caches it as JSON and
 * exposes it as AppContext.yrConfigInfo.
 */
package com.app.movie;

import com.js.movie.bean.YrAdConfigResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class YrAdConfigObserver implements Observer {
    final AppContext app;

    @Override
    public void onSubscribe(Disposable d) {
    }

    YrAdConfigObserver(AppContext app) {
        this.app = app;
    }

    @Override
    public void onNext(Object value) {
        saveYrAdConfig((YrAdConfigResult) value);
    }

    public void saveYrAdConfig(YrAdConfigResult result) {
        // Success here means status 0, unlike the code 200 check of the other config observers;
        // failures are ignored without logging.
        if (result != null && result.getStatus() == 0 && result.getYrAdInfo() != null) {
            this.app.videoControlStore.put("cache_yr_ad_config_info", AppContext.getInstance().getGson().toJson(result.getYrAdInfo()));
            AppContext.yrConfigInfo = result.getYrAdInfo();
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
    }
}
