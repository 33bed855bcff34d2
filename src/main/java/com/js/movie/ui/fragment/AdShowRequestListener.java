/*
 * Glide listener for a single ad image. On failure it hides iv_ad; on success it fades the view in
 * and records a show for the first entry of the list it was given.
 */
package com.js.movie.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.statistic.StatisticManager;
import com.bumptech.glide.request.target.Target;
import com.js.movie.util.ViewUtils;

import java.util.List;

class AdShowRequestListener implements RequestListener<Drawable> {
  /**
   * Raw list whose first element must be a YrResourceInfo; that element is read only when the
   * image finishes loading.
   */
  final List items;

  final MyFragment fragment;

  AdShowRequestListener(MyFragment fragment, List list) {
    this.fragment = fragment;
    this.items = list;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    fragment.iv_ad.setVisibility(View.INVISIBLE);
    // Returning true marks the failure as handled, so Glide skips the target's own failure
    // handling.
    return true;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    ViewUtils.fadeIn(fragment.iv_ad);
    // Always counts the ad id at index 0, whichever model was loaded.
    StatisticManager.getInstance().addShow(((YrResourceInfo) items.get(0)).getAdId());
    // Returning false lets Glide display the drawable in iv_ad.
    return false;
  }
}
