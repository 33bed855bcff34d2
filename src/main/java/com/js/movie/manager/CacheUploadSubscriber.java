package com.js.movie.manager;

import com.js.movie.bean.SoybeanBaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 曝光缓存的上报结果：失败时把这批记录放回缓存，下次一起上报
 */
class CacheUploadSubscriber implements Observer<SoybeanBaseResult> {

    final SoybeanStatisticsManager manager;
    final String videoJson;

    CacheUploadSubscriber(SoybeanStatisticsManager manager, String videoJson) {
        this.manager = manager;
        this.videoJson = videoJson;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SoybeanBaseResult result) {
        if (result == null || result.getCode() != 0) {
            restore();
        }
    }

    @Override
    public void onError(Throwable e) {
        restore();
    }

    /**
     * "[a,b]" goes back as the items "a,b", so the cache reads "[a,b" or "[c,a,b" again.
     */
    private void restore() {
        String items = manager.stripFirstChar(videoJson);
        if (items != null) {
            manager.appendVideoInfo(items.substring(0, items.length() - 1));
        }
    }

    @Override
    public void onComplete() {
    }
}
