package com.app.movie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows and hides panels with a fade. Without animate the visibility changes at once; the
 * listener, if any, hears the fade.
 */
public class AnimUtils {

    public static void show(View view, int duration, Animator.AnimatorListener listener, boolean animate) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        if (!animate) {
            view.setAlpha(1.0f);
            return;
        }
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(duration).setListener(listener).start();
    }

    /**
     * The view is GONE once the fade ends.
     */
    public static void hide(View view, int duration, Animator.AnimatorListener listener, boolean animate) {
        view.animate().cancel();
        if (!animate) {
            view.setVisibility(View.GONE);
            return;
        }
        view.animate().alpha(0.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1.0f);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        }).start();
    }
}
