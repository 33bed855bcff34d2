/*
 * Pull-to-refresh header that shows a Lottie loading animation and maps the nested-refresh state
 * codes to animation and callback actions. The base class inflates its layout and then calls
 * initViews, which finds the animation view.
 */
package com.app.movie;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.yf.soybean.R;

/**
 * @describe 自定义头部控件
 */

public class LottieRefreshHead extends RefreshHeadView {
  protected LottieAnimationView lottieView;
  private RefreshListener listener;

  public LottieRefreshHead(Context context) {
    super(context);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.qy_head_main_fragment_02;
  }

  @Override
  protected void initViews() {
    View view = this.getView();
    if (view != null) {
      lottieView = (LottieAnimationView) view.findViewById(R.id.lottie_loading);
    }
  }

  @Override
  protected void initListeners() {

  }

  @Override
  public void onOffsetChanged(int offset) {
  }

  @Override
  public void onStateChanged(int state) {

    // The animation asset is set again on every state change, with a weak cache strategy, before
    // the play or cancel below.
    if (lottieView != null) {
      lottieView.setAnimation("anim/soybean_anim_video_loading.json", LottieAnimationView.CacheStrategy.Weak);
    }

    // State 1 plays the animation and releases all GSY video players; state 3 stops it and
    // notifies the listener; state 0 only stops it.
    if (1 == state) {
      if (lottieView != null) lottieView.playAnimation();
      com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    } else if (3 == state) {
      if (lottieView != null) lottieView.cancelAnimation();

      if (listener != null) listener.onRefresh();
    } else if (state == 0) {

      if (lottieView != null) lottieView.cancelAnimation();

    }
  }

  @Override
  public int getScrollRange() {
    // Both 172dp here and 64dp below are converted to pixels for the current screen density.
    return dpToPx(172);
  }

  @Override
  public int getTriggerCritical() {
    return dpToPx(64);
  }

  public void setListener(RefreshListener listener) {
    this.listener = listener;
  }

  public interface RefreshListener {
    void onRefresh();
  }
}
