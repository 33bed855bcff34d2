package com.js.movie.ui.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * 点赞时的“+1”动画：开始时显示，结束后隐藏
 */
class LikeAnimationListener implements Animation.AnimationListener {

    final SpecialFragment.ItemChildClickListener listener;
    final TextView plusView;

    LikeAnimationListener(SpecialFragment.ItemChildClickListener listener, TextView plusView) {
        this.listener = listener;
        this.plusView = plusView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (plusView != null) {
            plusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (plusView != null) {
            plusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
