package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 投屏设备列表滑出后隐藏，再通知调用方
 */
class DeviceHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final AnimatorListenerAdapter listener;

    DeviceHideListener(VideoPlayerActivity activity, AnimatorListenerAdapter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mDeviceListLayout.setVisibility(View.GONE);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
