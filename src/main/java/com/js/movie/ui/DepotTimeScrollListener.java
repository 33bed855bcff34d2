/*
 * Runs once after the next layout pass, then unregisters itself. Only when the activity's
 * needRefresh is set does it scroll the time scroll layout horizontally to targetView's left
 * offset, which layout must compute first.
 */
package com.js.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class DepotTimeScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final VideoDepotActivity.DepotAdapter.MenuHolder menuHolder;
    final TextView  targetView;

    DepotTimeScrollListener( VideoDepotActivity.DepotAdapter.MenuHolder menuHolder, TextView targetView) {
        this.menuHolder = menuHolder;
        this.targetView = targetView;
    }

    @Override
    public void onGlobalLayout() {
        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (menuHolder.adapter.activity.needRefresh)
            menuHolder.mTimeScrollLayout.scrollTo(targetView.getLeft(),0);
    }
}
