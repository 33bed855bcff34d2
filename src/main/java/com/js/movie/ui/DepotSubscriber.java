/*
 * Reacts to a depot data load for the activity: it builds the menus when genres are present,
 * otherwise hides the loading view, and on failure it logs the error and hides the loading view.
 */
package com.js.movie.ui;

import android.util.Log;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

class DepotSubscriber implements Subscriber<Object> {

    final VideoDepotActivity activity;

    DepotSubscriber(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Requests up to 1000 items at once; under Reactive Streams nothing is delivered until a
        // request is made.
        s.request(1000L);
    }

    @Override
    public void onNext(Object value) {
        if (activity.genres != null && activity.genres.size() > 0) {
            activity.buildMenus();
        } else {
            activity.hideLoading();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("DepotSubscriber", "Depot data load failed", e);
        activity.hideLoading();
    }
}
