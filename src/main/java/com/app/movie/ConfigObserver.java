/*
 * Receives the general configuration response from an RxJava stream and, on success, caches it as
 * JSON and hands it to AppContext.applyConfig.
 */
package com.app.movie;

import com.js.movie.bean.ConfigResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ConfigObserver implements Observer {
    final AppContext app;

    @Override
    public void onSubscribe(Disposable d) {
    }

    ConfigObserver(AppContext app) {
        this.app = app;
    }

    @Override
    public void onNext(Object value) {
        saveConfig((ConfigResult) value);
    }

    public void saveConfig(ConfigResult result) {
        // Code 200 with a non-null config is the only success case; anything else, including a
        // null result, is dropped without logging.
        if (result != null && result.getCode() == 200 && result.getConfigInfo() != null) {
            this.app.videoControlStore.put("cache_config_info", AppContext.getInstance().getGson().toJson(result.getConfigInfo()));
            this.app.applyConfig(result.getConfigInfo());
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
