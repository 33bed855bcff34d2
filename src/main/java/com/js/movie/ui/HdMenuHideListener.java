package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 清晰度菜单滑出后隐藏；选了新的清晰度时切换过去
 */
class HdMenuHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final String quality;

    HdMenuHideListener(VideoPlayerActivity activity, String quality) {
        this.activity = activity;
        this.quality = quality;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mHdMenu.setVisibility(View.GONE);
        if (quality != null) {
            activity.switchQuality(quality);
        }
    }
}
