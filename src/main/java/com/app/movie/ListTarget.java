/*
 * An observer for LocalResponseS list responses that is tied to an Activity. ListResponseObserver
 * uses it to check whether results may still be shown. onError shows a toast through
 * ErrorMessageHandler only for status errors, and only while the host is alive.
 */
package com.app.movie;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;

import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.response.LocalResponseS;

/**
 * ListTarget<br/>
 * 需要Activity的目标<br/>
 */

public class ListTarget<T> extends AbstractErrorHandlingObserver<LocalResponseS<T>> {

    private Activity activity;
    private Fragment fragment;

    public ListTarget(Activity activity) {
        this.activity = activity;
        fragment = null;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    /**
     * True when the activity is finishing or destroyed, or when a set fragment has lost its
     * activity, is detached or is not added.
     */
    public final boolean isUnavailable() {
        return (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())) || (getFragment() != null && (getFragment().getActivity() == null || getFragment().isDetached() || !getFragment().isAdded()));
    }

    @CallSuper
    @Override
    public void onError(Throwable e) {
        // Errors for a host that has gone are dropped silently.
        if (isUnavailable()) {
            return;
        }
        if (e instanceof IllegalStatusException) {
            final IllegalStatusException error = (IllegalStatusException) e;
            // handleError ignores a null activity.
            ErrorMessageHandler.getInstance().handleError(getActivity(), error);
        }
    }
}
