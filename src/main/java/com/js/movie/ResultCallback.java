package com.js.movie;

import com.app.movie.ErrorLogger;

import io.reactivex.observers.DisposableObserver;

/**
 * 可取消的结果回调：子类只处理结果，出错时记录日志
 */
public abstract class ResultCallback<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
    }
}
