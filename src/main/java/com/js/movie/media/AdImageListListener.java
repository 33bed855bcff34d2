/*
 * Glide callbacks for the right-side ad image, whose ad is picked from a list of resources by the
 * view's shared mRightAdIndex. A failed load hides the right ad layout; a successful one animates
 * the layout in and counts a show for the ad at the current index.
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

import java.util.List;

/**
 * 广告列表图片加载回调
 */
class AdImageListListener implements RequestListener<Drawable> {
    final QyVideoView videoView;
    final List resources;

    AdImageListListener(QyVideoView videoView, List resources) {
        this.videoView = videoView;
        this.resources = resources;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
        videoView.mRightAdLayout.setVisibility(View.INVISIBLE);
        // Returning true marks the failure as handled, so Glide does not go on to call the
        // target's own failure handling.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
        ViewUtils.scaleIn(videoView.mRightAdLayout);
        // An index that has run past the end is wrapped to 0 before the lookup, e.g. index 3 with
        // 3 resources reads resources.get(0).
        if (resources.size() <= videoView.mRightAdIndex) {
            videoView.mRightAdIndex = 0;
        }
        StatisticManager.getInstance().addShow(((YrResourceInfo) resources.get(videoView.mRightAdIndex)).getAdId());
        // Returning false lets Glide go on and put the drawable into the target.
        return false;
    }
}
