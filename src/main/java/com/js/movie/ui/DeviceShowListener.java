package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 投屏设备列表滑入前显示
 */
class DeviceShowListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    DeviceShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mDeviceListLayout.setVisibility(View.VISIBLE);
    }
}
