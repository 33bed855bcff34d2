package com.js.movie.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Width property of the home filter bar, so an ObjectAnimator ("width") can grow or shrink it while
 * the channel pages change.
 */
public class FadeCallback {
    private final View view;

    public FadeCallback(View view) {
        this.view = view;
    }

    public int getWidth() {
        return view.getLayoutParams().width;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }
}
