/*
 * Drives the depot screen's filter header from the result list's scrolling. Once the first visible
 * item is past position 0, a compact summary of the chosen genre, area and time is shown, and at
 * position 0 it is hidden. When the user starts dragging, the full menu slides up by its own
 * measured height over 300 ms, and MenuHideAnimatorListener then makes it invisible.
 */
package com.js.movie.ui;

import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

class MenuScrollListener extends RecyclerView.OnScrollListener{

    final VideoDepotActivity activity;

    MenuScrollListener(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int first = gridLayoutManager.findFirstVisibleItemPosition();
        if (first != 0) {
            // Each included part carries its own trailing separator: with genre "A", area "B" and
            // time "C" the text is "A · B · C", and if both are skipped it is just "C".
            String mgenres = "";
            String marea = "";
            if (!TextUtils.isEmpty(activity.genresKey)) {
                // A genre key of "0" leaves the genre out, as does an empty genre name.
                if (!"0".equals(activity.genresKey)) {
                    if (!TextUtils.isEmpty(activity.genresName)) {
                        mgenres = activity.genresName + " · ";
                    }
                }
            }
            if (!TextUtils.isEmpty(activity.areaName)) {
                // The area is left out when it is empty, the 全部 entry, or the literal text "null".
                if (!"全部".equals(activity.areaName) && !"null".equals(activity.areaName)) {
                    marea = activity.areaName + " · ";
                }
            }
            activity.mMenuInfo.setText(mgenres + marea + activity.timeName);
            activity.mMenuInfoLayout.setVisibility(View.VISIBLE);
        } else {
            activity.mMenuInfoLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (activity.animator != null) {
                // No new animation starts while one is running or once the menu already sits above
                // its rest position.
                if (activity.animator.isRunning() || activity.mMenuLayout.getTranslationY() < 0) {
                    return;
                }
            }
            activity.animator = ObjectAnimator.ofFloat(activity.mMenuLayout, "translationY", -activity.mMenuLayout.getMeasuredHeight());
            activity.animator.addListener(new MenuHideAnimatorListener(this));
            activity.animator.setDuration(300);
            activity.animator.setInterpolator(new FastOutSlowInInterpolator());
            activity.animator.start();
        }
    }


}
