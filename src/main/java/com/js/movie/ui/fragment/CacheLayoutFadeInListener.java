/*
 * When the cache layout's fade-in starts, the layout is first set fully transparent and then made
 * visible, so it appears only as the animator raises its alpha instead of flashing at full opacity
 * for a frame.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class CacheLayoutFadeInListener extends AnimatorListenerAdapter {
    final CacheFadeAnimatorListener owner;

    CacheLayoutFadeInListener(CacheFadeAnimatorListener listener) {
        this.owner = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ViewCompat.setAlpha(this.owner.binding.fragment.mCacheLayout, 0.0f);
        this.owner.binding.fragment.mCacheLayout.setVisibility(View.VISIBLE);
    }
}
