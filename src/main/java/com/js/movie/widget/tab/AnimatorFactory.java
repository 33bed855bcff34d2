/*
 * Builds TabAnimator instances, using the ValueAnimator-backed implementation on API 12
 * (HONEYCOMB_MR1) and newer and the Handler-driven ManualAnimatorImpl below that.
 */
package com.js.movie.widget.tab;

import android.os.Build;

class AnimatorFactory {
    static final TabAnimator.AnimatorProvider factory = () -> {
        TabAnimator.AnimatorImpl impl;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            impl = new ValueAnimatorImpl();
        } else {
            impl = new ManualAnimatorImpl();
        }
        return new TabAnimator(impl);
    };

    /**
     * Each call returns a new TabAnimator with its own implementation.
     */
    static TabAnimator create() {
        return factory.provide();
    }

}
