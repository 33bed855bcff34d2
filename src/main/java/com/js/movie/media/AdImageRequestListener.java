/*
 * Glide callbacks for the bottom ad image, bound to the single resource passed in at construction.
 * A failed load hides the bottom image; a successful one fades it in and counts a show for that
 * resource's ad id.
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

/**
 * 广告图片加载回调
 */
class AdImageRequestListener implements RequestListener<Drawable> {
    final QyVideoView videoView;
    final YrResourceInfo resourceInfo;

    AdImageRequestListener(QyVideoView videoView, YrResourceInfo resourceInfo) {
        this.videoView = videoView;
        this.resourceInfo = resourceInfo;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
        videoView.mBottomAdImage.setVisibility(View.INVISIBLE);
        // True marks the failure as handled, so the target's own failure handling is skipped and
        // the image stays invisible.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
        ViewUtils.fadeIn(videoView.mBottomAdImage);
        StatisticManager.getInstance().addShow(resourceInfo.getAdId());
        // False lets Glide still set the drawable on the image after the fade-in has started.
        return false;
    }
}
