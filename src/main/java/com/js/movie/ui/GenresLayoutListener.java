/*
 * After layout, scrolls the holder's genre row to the given item's left edge, but only while the
 * activity's needRefresh flag is set.
 */
package com.js.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class GenresLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final VideoDepotActivity.DepotAdapter.MenuHolder holder;
    final TextView view;

    GenresLayoutListener(VideoDepotActivity.DepotAdapter.MenuHolder holder, TextView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the listener fires only once, even when needRefresh is false and no
        // scroll happens.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (holder.adapter.activity.needRefresh) {
            holder.mGenresScrollLayout.scrollTo(view.getLeft(), 0);
        }
    }
}
