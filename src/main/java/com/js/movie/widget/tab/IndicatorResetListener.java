/*
 * When a tab animation ends, moves the indicator to the target position and clears its offset.
 */
package com.js.movie.widget.tab;

class IndicatorResetListener extends TabAnimator.ListenerAdapter {
    final YJTabLayout.Indicator tab;
    final int position;

    IndicatorResetListener(YJTabLayout.Indicator tab, int position) {
        this.tab = tab;
        this.position = position;
    }

    /**
     * ManualAnimatorImpl.cancel also calls onEnd, so a cancel resets the indicator too.
     */
    @Override
    public void onEnd(TabAnimator animator) {
        tab.position = position;
        tab.positionOffset = 0;
    }
}
