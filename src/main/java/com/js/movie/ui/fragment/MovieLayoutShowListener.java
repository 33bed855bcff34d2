/*
 * Before the movie layout is shown, sets its alpha to 0 and then makes it visible, so a following
 * alpha animation fades it in from fully transparent instead of flashing at full opacity.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieLayoutShowListener extends AnimatorListenerAdapter {
    final CacheHideAnimatorListener hideListener;

    MovieLayoutShowListener(CacheHideAnimatorListener cachehideanimatorlistener) {
        super();
        hideListener = cachehideanimatorlistener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Reaches the fragment through the hide listener's owning page listener.
        ViewCompat.setAlpha(hideListener.owner.fragment.mMovieLayout, 0.0F);
        hideListener.owner.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
