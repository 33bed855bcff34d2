/*
 * An RxJava filter that validates a LocalResponseS list response before it reaches its ListTarget.
 * The response fails if the host is unavailable, the response is null, the status is not 200, or
 * the list is null or empty. Every failure except an unavailable host is reported to the target's
 * onError as NullResponseException, IllegalStatusException or EmptyDataException. A passing
 * response returns whatever onList returns.
 */
package com.app.movie;

import android.support.annotation.CallSuper;

import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponseS;

import java.util.List;

/**
 * ListResponseObserver<br/>
 * 检查status和列表不为空<br/>
 */

public class ListResponseObserver<T> extends AbstractFilterObserver<LocalResponseS<T>> {

    public ListResponseObserver(ListTarget<T> target) {
        super(target);
    }

    @CallSuper
    @Override
    public boolean test(LocalResponseS<T> localResponse) {
        ListTarget<T> target = getTarget();
        // Checked first, so a closed screen gets neither data nor error toasts.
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
            final List<T> list = localResponse.getData();
            if (list == null || list.size() <= 0) {
                getTarget().onError(new EmptyDataException());
                return false;
            } else {
                // Checked again just before onList, so a host that has closed by now filters the
                // response out without reporting an error.
                if (target.isUnavailable()) {
                    return false;
                }
                return onList(list);
            }
        }
    }

    /**
     * Returns the target itself, so getObserver and getTarget give the same object.
     */
    @Override
    public io.reactivex.Observer getObserver() {
        return getTarget();
    }

    public final ListTarget<T> getTarget() {
        return (ListTarget<T>) super.getObserver();
    }

    /**
     * Hook for subclasses. Its result becomes test's result, so returning false filters the list
     * out.
     */
    public boolean onList(List<T> list) {
        return true;
    }
}
