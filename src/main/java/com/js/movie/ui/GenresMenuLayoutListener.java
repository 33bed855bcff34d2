/*
 * Scrolls the activity's genre menu to the given item's left edge once layout has placed it,
 * unregistering itself first so later layouts do not snap it back.
 */
package com.js.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class GenresMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final VideoDepotActivity activity;
    final TextView view;

    GenresMenuLayoutListener(VideoDepotActivity activity, TextView view) {

        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.mGenresMenuRecycle.scrollTo(view.getLeft(), 0);
    }
}
