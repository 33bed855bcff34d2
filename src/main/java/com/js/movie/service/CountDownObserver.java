package com.js.movie.service;

import com.js.movie.ResultCallback;

/**
 * 免广告倒计时到点：停止服务，服务销毁时重新打开片头广告
 */
class CountDownObserver extends ResultCallback<Object> {
    private final VideoPasteADCountDownService service;

    CountDownObserver(VideoPasteADCountDownService service) {
        this.service = service;
    }

    @Override
    public void onNext(Object tick) {
        service.stopSelf();
    }
}
