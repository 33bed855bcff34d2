package com.js.movie.ui.fragment;

import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.js.movie.bean.CardInfoResult;
import com.js.movie.bean.IPInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the area type of the user's IP (sent as "operator" with later requests).
 */
class IpInfoObserver implements Observer<IPInfo> {
    final HomeDataFragment fragment;
    final CardInfoResult.CodeAreaInfo codeAreaInfo;

    IpInfoObserver(HomeDataFragment fragment, CardInfoResult.CodeAreaInfo codeAreaInfo) {
        this.fragment = fragment;
        this.codeAreaInfo = codeAreaInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(IPInfo ipInfo) {
        if (ipInfo != null && ipInfo.getStatus() == 0) {
            AppContext.putPrefInt("sp_key_ip_type_pro", ipInfo.getType());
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
