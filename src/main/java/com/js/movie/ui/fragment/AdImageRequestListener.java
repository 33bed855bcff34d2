/*
 * Glide listener for the rotating ad image. When loading fails it hides the ad view; when loading
 * succeeds it fades the view in and records a show for the ad at the fragment's current adIndex.
 */
package com.js.movie.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.js.movie.statistic.StatisticManager;
import com.bumptech.glide.request.target.Target;
import com.js.movie.util.ViewUtils;

class AdImageRequestListener implements RequestListener<Drawable> {
  final AdRotateHandler handler;

  AdImageRequestListener(AdRotateHandler handler) {
    this.handler = handler;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    handler.fragment.iv_ad.setVisibility(View.INVISIBLE);
    // Returning true marks the failure as handled, so Glide skips the target's own failure
    // handling. The view is left invisible but keeps its layout space.
    return true;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    ViewUtils.fadeIn(handler.fragment.iv_ad);
    // The ad id comes from resourceInfos at adIndex, which AdRotateHandler advances just before it
    // starts this load.
    StatisticManager.getInstance().addShow(handler.fragment.resourceInfos.get(handler.fragment.adIndex).getAdId());
    // Returning false lets Glide put the drawable into iv_ad as it normally would.
    return false;
  }
}
