/*
 * Debounced click handler for the main screen's bubble close view; each accepted click calls
 * MainActivity.closeBubble. The ButterKnife base class drops rapid repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BubbleCloseClickListener extends DebouncingOnClickListener {
    private final MainActivity_ViewBinding binding;
    private final MainActivity activity;

    BubbleCloseClickListener(MainActivity_ViewBinding target, MainActivity mainActivity) {
        this.binding = target;
        this.activity = mainActivity;
    }

    @Override
    public void doClick(View view) {
        activity.closeBubble();
    }
}
