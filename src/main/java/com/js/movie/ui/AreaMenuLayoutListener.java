/*
 * Scrolls the activity's area menu to the given item's left edge once layout has placed it,
 * removing itself first so the scroll happens on the first layout pass only.
 */
package com.js.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class AreaMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final VideoDepotActivity activity;
    final TextView view;

    AreaMenuLayoutListener(VideoDepotActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.mAreaMenuRecycle.scrollTo(view.getLeft(), 0);
    }
}
