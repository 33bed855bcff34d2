/*
 * RxJava observer for the statistics upload. onNext reads the response body as JSON and clears the
 * manager's middle store only when data.code is positive, so stats that the server has not
 * acknowledged stay for the next report. Parse errors and stream errors are only logged.
 */
package com.js.movie.statistic;

import com.app.movie.ErrorLogger;
import com.js.movie.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class ReportObserver implements Observer{

    final StatisticManager manager;

    ReportObserver(StatisticManager manager){
        this.manager = manager;
    }

    public void handleResponse(ResponseBody responseBody){
        if(responseBody != null){
            try {
                String str = responseBody.string();
                if(!StringUtils.isEmpty(str)){
                    JSONObject jsonObject = new JSONObject(str);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // getJSONObject throws instead of returning null when "data" is missing; the
                    // exception lands in the catch, and the middle store is kept.
                    if(data != null && data.getInt("code") > 0){
                        manager.clearMiddleSp();
                    }
                }
            }catch (Exception e){
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object t) {
        handleResponse((ResponseBody) t);
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
    }
}
