package com.app.movie;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * Puts an activity's content into a SwipeBackLayout. The window is made transparent in onCreate so
 * the screen below shows while swiping; the layout is attached in onPostCreate, once the content
 * view is set.
 */
public class SwipeBackHelper {

    private final FragmentActivity activity;
    private SwipeBackLayout swipeBackLayout;
    private boolean swipeBackEnabled = true;

    public SwipeBackHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        swipeBackLayout.attachToActivity(activity);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
        swipeBackLayout.setEnableGesture(enabled);
    }

    public boolean isSwipeBackEnabled() {
        return swipeBackEnabled;
    }
}
