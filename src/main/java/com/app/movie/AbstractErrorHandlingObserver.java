package com.app.movie;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * AbstractErrorHandlingObserver<br/>
 * 请求结果的观察者基类：子类按需覆盖 onNext / onError<br/>
 */

public abstract class AbstractErrorHandlingObserver<T> implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Observes Object, so subclasses take the response as Object and cast it to the type T names.
     */
    @Override
    public void onNext(Object t) {
    }

    /**
     * Errors are only logged here; the targets show the message for status errors.
     */
    @Override
    public void onError(Throwable e) {
        SoybeanLogger.getInstance().log(String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}
