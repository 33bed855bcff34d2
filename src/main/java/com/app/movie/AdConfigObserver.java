/*
 * Receives an ad configuration response from an RxJava stream, keeps it only on success, caches it
 * as JSON and exposes it through AppContext.adConfigInfo.
 */
package com.app.movie;

import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.AdConfigResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdConfigObserver implements Observer {
    final AppContext app;

    @Override
    public void onSubscribe(Disposable d) {
    }

    AdConfigObserver(AppContext app) {
        this.app = app;
    }

    @Override
    public void onNext(Object value) {
        // This is a raw Observer, so a value of any other type fails here with a
        // ClassCastException.
        saveAdConfig((AdConfigResult) value);
    }

    public void saveAdConfig(AdConfigResult result) {
        if (result != null && result.getCode() == 200) {
            AdConfigInfo adConfigInfo = result.getAdConfigInfo();
            if (adConfigInfo != null) {
                // Runs before serialization, so the cached JSON holds the checked info.
                adConfigInfo.checkSupplementaryInfos();
                this.app.videoControlStore.put("cache_ad_config_info", AppContext.getInstance().getGson().toJson(adConfigInfo));
                AppContext.adConfigInfo = adConfigInfo;
            }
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
