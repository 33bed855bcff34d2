/*
 * Fills LiveFragment's view fields from its layout and routes taps through debounced listeners:
 * the back arrow calls onBack and the loading overlay calls reLoad. The two clickable views are
 * kept in fields so unbind can remove their listeners after nulling every view field. Each lookup
 * throws if its id is missing or the view has another type, so the layout must contain all eight
 * views.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.XRecycleView;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View backView;

  private View loadingView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.subject_detail_layout, "field 'xRecycleView'", XRecycleView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // iv_back is looked up once and serves both as the mBack field and as the click target;
    // castView checks its type. ll_loading below is handled the same way for mLoadingView and
    // reLoad.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onBack'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.mShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShare'", ImageView.class);
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad(p0);
      }
    });
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // Unbind works only once; a second call throws. Afterwards the fragment's view fields are
    // null, which showLoading and hideLoading check for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycleView = null;
    target.mTitle = null;
    target.swipeRefreshLayout = null;
    target.mBack = null;
    target.mShare = null;
    target.mLoadText = null;
    target.mLoadingView = null;
    target.mLaodImg = null;

    // Detaching the listeners stops later taps from calling into a fragment whose views are
    // already cleared.
    backView.setOnClickListener(null);
    backView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}
