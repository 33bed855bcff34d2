package com.js.movie.manager;

import com.js.movie.bean.SoybeanBaseResult;
import com.js.movie.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 关键栏目展示上报的结果，只记日志
 */
class KeyColumnSubscriber implements Observer<SoybeanBaseResult> {

    private static final Logger logger = new Logger(KeyColumnSubscriber.class);

    final SoybeanStatisticsManager manager;

    KeyColumnSubscriber(SoybeanStatisticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SoybeanBaseResult result) {
        logger.debug("reportKeyColumnShow -> " + (result == null ? "null" : result.getCode()));
    }

    @Override
    public void onError(Throwable e) {
        logger.error(e);
    }

    @Override
    public void onComplete() {
    }
}
