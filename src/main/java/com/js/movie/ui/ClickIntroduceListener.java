/*
 * Forwards a debounced tap to VideoDesActivity.showIntroduce, handing over the tapped view; the
 * debounce in the ButterKnife base class keeps a quick double tap from calling it twice.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 展开剧情简介
 */
class ClickIntroduceListener extends DebouncingOnClickListener {

    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    ClickIntroduceListener(VideoDesActivity_ViewBinding uviSellAction, VideoDesActivity videoDesActivity) {
        binding = uviSellAction;
        activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        activity.showIntroduce(view);
    }
}
