/*
 * Glide callback for one bottom-ad image load started by VideoHandler. On failure the shared
 * bottom ad view is hidden. On success the view fades in and one show of the ad's id is counted.
 */
package com.js.movie.media;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.statistic.StatisticManager;
import com.js.movie.util.ViewUtils;

class AdImageLoadListener implements RequestListener<Drawable> {
    final VideoHandler handler;
    final YrResourceInfo info;

    AdImageLoadListener(VideoHandler handler, YrResourceInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        handler.videoView.mBottomAdImage.setVisibility(View.INVISIBLE);
        // Returning true tells Glide the failure is handled, so it applies no error drawable to
        // the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ViewUtils.fadeIn(handler.videoView.mBottomAdImage);
        StatisticManager.getInstance().addShow(info.getAdId());
        // Returning false lets Glide still place the drawable into the target.
        return false;
    }
}
