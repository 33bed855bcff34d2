/*
 * An observer of LocalResponse results that is bound to either an Activity or a Fragment.
 * StatusCheckObserver uses it to decide whether a response may still be delivered. Each
 * constructor sets one host and nulls the other. isUnavailable reports whether that host can still
 * show UI, and onError turns status errors into a toast through ErrorMessageHandler while the host
 * is alive.
 */
package com.app.movie;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;

import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.response.LocalResponse;

/**
 * ActivityOrFragmentTarget<br/>
 * 需要Activity的类<br/>
 */

public class ActivityOrFragmentTarget extends AbstractErrorHandlingObserver<LocalResponse> {

    private Activity activity;
    private Fragment fragment;

    public ActivityOrFragmentTarget(Activity activity) {
        this.activity = activity;
        fragment = null;
    }

    public ActivityOrFragmentTarget(Fragment fragment) {
        this.fragment = fragment;
        activity = null;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    /**
     * True when the activity is finishing or destroyed, or when the fragment has lost its
     * activity, is detached or is not added. If neither host is set, the result is false.
     */
    public final boolean isUnavailable() {
        return (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())) || (getFragment() != null && (getFragment().getActivity() == null || getFragment().isDetached() || !getFragment().isAdded()));
    }

    @CallSuper
    @Override
    public void onError(Throwable e) {
        // Errors that arrive after the host has gone are dropped, so no toast is shown on a closed
        // screen.
        if (isUnavailable()) {
            return;
        }
        if (e instanceof IllegalStatusException) {
            final IllegalStatusException error = (IllegalStatusException) e;
            // Only status errors show a toast, and other errors are ignored here. For a fragment
            // target the fragment's activity is used.
            final Activity host = getActivity() != null ? getActivity()
                    : (getFragment() != null ? getFragment().getActivity() : null);
            // handleError returns early on a null activity, so a fragment that has lost its
            // activity shows nothing.
            ErrorMessageHandler.getInstance().handleError(host, error);
        }
    }
}
