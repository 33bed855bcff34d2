/*
 * An RxJava filter for plain LocalResponse results bound to an ActivityOrFragmentTarget. It lets a
 * response through only when the status is 200 and the host is still alive. Null responses and
 * other statuses go to the target's onError as NullResponseException or IllegalStatusException.
 */
package com.app.movie;

import android.support.annotation.CallSuper;

import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponse;

/**
 * StatusCheckObserver<br/>
 * 检查status=200<br/>
 */

public class StatusCheckObserver extends AbstractFilterObserver<LocalResponse> {

    public StatusCheckObserver(ActivityOrFragmentTarget target) {
        super(target);
    }

    @CallSuper
    @Override
    public boolean test(LocalResponse localResponse) {
        final ActivityOrFragmentTarget target = getTarget();
        // Checked before anything else, so a closed host gets no error toast.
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
            // There is no payload to inspect, so success comes down to a second availability
            // check. A host that closed meanwhile filters the response out silently.
            return !target.isUnavailable();
        }
    }

    /**
     * Returns the target itself, the same object getTarget gives.
     */
    @Override
    public io.reactivex.Observer getObserver() {
        return getTarget();
    }

    public final ActivityOrFragmentTarget getTarget() {
        return (ActivityOrFragmentTarget) super.getObserver();
    }
}
