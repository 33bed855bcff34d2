/*
 * An RxJava filter that validates a LocalResponseO response carrying a single object before it
 * reaches its ObjectTarget. The response fails if the host is unavailable, the response is null,
 * the status is not 200, or the data is null. Every failure except the first is reported to
 * onError as NullResponseException, IllegalStatusException or EmptyDataException. A passing
 * response yields onData's result.
 */
package com.app.movie;

import android.support.annotation.CallSuper;

import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponseO;

/**
 * ObjectResponseObserver<br/>
 * 检查status和data不为空<br/>
 */

public class ObjectResponseObserver<T> extends AbstractFilterObserver<LocalResponseO<T>> {

    public ObjectResponseObserver(ObjectTarget<T> target) {
        super(target);
    }

    @CallSuper
    @Override
    public boolean test(LocalResponseO<T> localResponse) {
        final ObjectTarget<T> target = getTarget();
        // Checked first, so a closed screen receives neither data nor an error toast.
        if (target.isUnavailable()) {
            return false;
        }
        if (localResponse == null) {
            getTarget().onError(new NullResponseException());
            return false;
        }
        final int status = localResponse.getStatus();
        if (200 != status) {
            final String msg = localResponse.getMsg();
            getTarget().onError(new IllegalStatusException(status, msg));
            return false;
        } else {
            final T data = localResponse.getData();
            if (data == null) {
                getTarget().onError(new EmptyDataException());
                return false;
            } else {
                // Rechecked just before onData, so a host that has closed meanwhile drops the
                // response without an error.
                if (target.isUnavailable()) {
                    return false;
                }
                return onData(data);
            }
        }
    }

    /**
     * Hands back the target itself, so getObserver and getTarget return the same object.
     */
    @Override
    public io.reactivex.Observer getObserver() {
        return getTarget();
    }

    public final ObjectTarget<T> getTarget() {
        return (ObjectTarget<T>) super.getObserver();
    }

    /**
     * Hook for subclasses. Its result becomes test's result, so returning false filters the data
     * out.
     */
    public boolean onData(T data) {
        return true;
    }
}
