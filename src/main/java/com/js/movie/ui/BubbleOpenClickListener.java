/*
 * Debounced click handler for the main screen's bubble view; each accepted click calls
 * MainActivity.clickBubble. The ButterKnife base class drops rapid repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BubbleOpenClickListener extends DebouncingOnClickListener {
    private final MainActivity_ViewBinding binding;
    private final MainActivity activity;

    BubbleOpenClickListener(MainActivity_ViewBinding target, MainActivity mainActivity) {
        this.binding = target;
        this.activity = mainActivity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBubble();
    }
}
