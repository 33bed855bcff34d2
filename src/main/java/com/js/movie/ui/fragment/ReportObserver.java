package com.js.movie.ui.fragment;

import com.app.movie.ErrorLogger;
import com.app.movie.ServerConfig;
import com.js.movie.bean.CardInfoResult;
import com.js.movie.bean.ReportInfo;
import com.js.movie.manager.ReportManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reports the page fetched for the user's IP to the server, which answers with the area it names
 * (CityIpCallback keeps it).
 */
class ReportObserver implements Observer<Object> {
    final HomeDataFragment fragment;
    final CardInfoResult.CodeAreaInfo codeAreaInfo;

    ReportObserver(HomeDataFragment fragment, CardInfoResult.CodeAreaInfo codeAreaInfo) {
        this.fragment = fragment;
        this.codeAreaInfo = codeAreaInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object page) {
        ReportInfo reportInfo = new ReportInfo(ReportInfo.InfoType.REAL,
                ServerConfig.apiUrl + "app/android_v3.2/reportArea.php", ReportInfo.InfoMethod.POST);
        reportInfo.addForm("ip", codeAreaInfo.getIp());
        reportInfo.addForm("page", String.valueOf(page));
        ReportManager.buildCall(reportInfo).enqueue(new CityIpCallback(this));
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
    }
}
