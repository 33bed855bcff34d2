package com.js.movie.manager;

import com.js.movie.bean.SoybeanBaseResult;
import com.js.movie.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 点击播放上报的结果，只记日志
 */
class VideoPlayerSubscriber implements Observer<SoybeanBaseResult> {

    private static final Logger logger = new Logger(VideoPlayerSubscriber.class);

    final SoybeanStatisticsManager manager;

    VideoPlayerSubscriber(SoybeanStatisticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SoybeanBaseResult result) {
        logger.debug("reportVideoPlayer -> " + (result == null ? "null" : result.getCode()));
    }

    @Override
    public void onError(Throwable e) {
        logger.error(e);
    }

    @Override
    public void onComplete() {
    }
}
