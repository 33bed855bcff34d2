/*
 * Scrolls the activity's time menu to the given item's left edge once layout has placed it,
 * unregistering itself first so the scroll happens on the first pass only.
 */
package com.js.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class TimeMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final VideoDepotActivity activity;
    final TextView view;

    TimeMenuLayoutListener(VideoDepotActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.mTimeMenuRecycle.scrollTo(view.getLeft(), 0);
    }
}
