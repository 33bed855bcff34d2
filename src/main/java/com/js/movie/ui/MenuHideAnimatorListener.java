/*
 * When the menu's slide-up animation ends, sets the activity's menu layout to INVISIBLE so it
 * stays hidden after moving out of view.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class MenuHideAnimatorListener extends AnimatorListenerAdapter {
    final MenuScrollListener scrollListener;

    MenuHideAnimatorListener(MenuScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scrollListener.activity.mMenuLayout.setVisibility(View.INVISIBLE);
    }
}
