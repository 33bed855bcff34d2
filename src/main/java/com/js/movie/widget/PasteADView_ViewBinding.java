/*
 * Butter Knife binder for PasteADView. The constructor looks up each bound view in source by id,
 * failing if one is missing or has the wrong type. It also wires the close and skip views to
 * close_ads and sKipAD through debouncing click listeners. unbind clears the target's fields and
 * both listeners, and it may be called only once.
 */
package com.js.movie.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class PasteADView_ViewBinding implements Unbinder {
  private PasteADView target;

  private View closeAdsView;
  private View jumpAdView;

  @UiThread
  public PasteADView_ViewBinding(PasteADView target, View source) {
    this.target = target;

    target.mRLPasteADTimer = Utils.findRequiredViewAsType(source, R.id.rl_paste_ads_timer, "field 'mRLPasteADTimer'", RelativeLayout.class);
    target.mLLADTimer = Utils.findRequiredViewAsType(source, R.id.ll_paste_ad_timer, "field 'mLLADTimer'", LinearLayout.class);
    target.mTvADTime = Utils.findRequiredViewAsType(source, R.id.video_ads_time, "field 'mTvADTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.close_ads, "field 'mTvADClose' and method 'close_ads'");
    target.mTvADClose = Utils.castView(view, R.id.close_ads, "field 'mTvADClose'", TextView.class);
    // The two clickable views are kept here because unbind must remove their listeners after the
    // target's fields are nulled.
    closeAdsView = view;
    // The debouncing listener ignores a rapid second click, so close_ads runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_ads(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_ad, "field 'mTvJumpAD' and method 'sKipAD'");
    target.mTvJumpAD = Utils.castView(view, R.id.tv_jump_ad, "field 'mTvJumpAD'", TextView.class);
    jumpAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sKipAD(p0);
      }
    });
    target.mTvADMore = Utils.findRequiredViewAsType(source, R.id.tv_ad_more_btn, "field 'mTvADMore'", TextView.class);
    target.mVStarDiv = Utils.findRequiredView(source, R.id.v_start_div, "field 'mVStarDiv'");
    target.mTtTag = Utils.findRequiredView(source, R.id.iv_ad_tt_tag, "field 'mTtTag'");
    target.mFlowMediaADView = Utils.findRequiredViewAsType(source, R.id.fm_paste_ad, "field 'mFlowMediaADView'", FlowMediaADView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasteADView target = this.target;
    if (target == null) {
      // A second call throws, because the first call set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRLPasteADTimer = null;
    target.mLLADTimer = null;
    target.mTvADTime = null;
    target.mTvADClose = null;
    target.mTvJumpAD = null;
    target.mTvADMore = null;
    target.mVStarDiv = null;
    target.mTtTag = null;
    target.mFlowMediaADView = null;

    closeAdsView.setOnClickListener(null);
    closeAdsView = null;
    jumpAdView.setOnClickListener(null);
    jumpAdView = null;
  }
}
