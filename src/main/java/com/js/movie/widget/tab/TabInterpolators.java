/*
 * Shared Interpolator constants and an int interpolation helper for the tab animations.
 */
package com.js.movie.widget.tab;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

class TabInterpolators {
    static final Interpolator linearInterpolator = new LinearInterpolator();

    static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();

    static final Interpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();

    static final Interpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

    static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Rounds the scaled difference, e.g. lerp(10, 30, 0.25) = 10 + round(5.0) = 15, and lerp(0, 3,
     * 0.5) = 0 + round(1.5) = 2.
     */
    static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
