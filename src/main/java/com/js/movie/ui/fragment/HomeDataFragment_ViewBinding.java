/*
 * ButterKnife binding for the home fragment. The constructor looks up each required view in the
 * source layout, assigns it to the matching HomeDataFragment field, and attaches debounced click
 * listeners that call the fragment's handler methods. A view that is both a field and a click
 * target is looked up once and then cast for the field. Views that are only click targets are
 * stored in this class's own fields. unbind nulls every field it set, detaches all ten listeners
 * and clears target, so it can run only once.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.UnRelativeLayout;

public class HomeDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to detect a repeated call.
   */
  private HomeDataFragment target;

  /**
   * This field and the nine View fields below hold the click targets, so unbind can remove their
   * listeners whether or not the fragment keeps a reference.
   */
  private View viewMovieText1;

  private View viewTabSearchLayout;

  private View viewMovieText2;

  private View viewTabFilter2;

  private View viewHistoryToastLayout;

  /**
   * Click target only: the fragment has the openAllChannel handler but no field for this view.
   */
  private View viewAllChannel;

  private View viewTabHistory;

  private View viewTabDownLoad;

  private View viewTabFile;

  private View viewDeleteToastBtn;

  @UiThread
  public HomeDataFragment_ViewBinding(final HomeDataFragment target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws here, so the layout must contain every id bound in
    // this constructor.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.fg_home_head_iv, "field 'mHeadIv'", ImageView.class);
    // Bound as a plain View, so any view type is accepted for this id.
    target.mTransformView = Utils.findRequiredView(source, R.id.fg_home_transform_view, "field 'mTransformView'");
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_head_layout, "field 'mHeadLayout'", FrameLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_home_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabSearch = Utils.findRequiredViewAsType(source, R.id.fg_tab_search, "field 'mTabSearch'", TextView.class);
    target.mSearchTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_scroll_tab_layout, "field 'mSearchTabLayout'", RelativeLayout.class);
    target.mCacheLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_cache_layout, "field 'mCacheLayout'", LinearLayout.class);
    target.mMovieLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_movie_layout, "field 'mMovieLayout'", LinearLayout.class);
    // The stub itself is bound, not the view it inflates later.
    target.mStubPerView = Utils.findRequiredViewAsType(source, R.id.fg_home_loading_view, "field 'mStubPerView'", ViewStub.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_layout, "field 'mFilterLayout'", UnRelativeLayout.class);
    // The description names both the field and the handler, so an error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.movie_text1, "field 'mTextView1' and method 'onMovieText1Click'");
    // castView checks that the view found above is a TextView and assigns it; the same view object
    // then receives the click listener.
    target.mTextView1 = Utils.castView(view, R.id.movie_text1, "field 'mTextView1'", TextView.class);
    viewMovieText1 = view;
    // Debounced listener that passes the clicked view to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMovieText1Click(v);
      }
    });
    // The handler for this view is named after its layout id, fg_tab_search_layout.
    view = Utils.findRequiredView(source, R.id.fg_tab_search_layout, "field 'mTabSearchLayout' and method 'fg_tab_search_layout'");
    target.mTabSearchLayout = Utils.castView(view, R.id.fg_tab_search_layout, "field 'mTabSearchLayout'", RelativeLayout.class);
    viewTabSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fg_tab_search_layout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.movie_text2, "field 'mTextView2' and method 'onMovieText2Click'");
    target.mTextView2 = Utils.castView(view, R.id.movie_text2, "field 'mTextView2'", TextView.class);
    viewMovieText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMovieText2Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_tab_filter2, "field 'mTabFilter' and method 'onFgTabFilter2Click'");
    target.mTabFilter = Utils.castView(view, R.id.fg_tab_filter2, "field 'mTabFilter'", TextView.class);
    viewTabFilter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFgTabFilter2Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_toast_layout, "field 'mToastLayout' and method 'onHistoryToastLayoutClick'");
    target.mToastLayout = Utils.castView(view, R.id.history_toast_layout, "field 'mToastLayout'", RelativeLayout.class);
    viewHistoryToastLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHistoryToastLayoutClick(v);
      }
    });
    // Two field-only views, with no click handling.
    target.mToastText = Utils.findRequiredViewAsType(source, R.id.video_refresh_toast, "field 'mToastText'", TextView.class);
    target.mWebBar = Utils.findRequiredView(source, R.id.fg_home_web_bar_view, "field 'mWebBar'");
    // From here on, the views only trigger handlers and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_all_channel, "method 'openAllChannel'");
    viewAllChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAllChannel(v);
      }
    });
    // The history, download and file tab views each call their own handler.
    view = Utils.findRequiredView(source, R.id.fg_tab_history, "method 'onFgTabHistoryClick'");
    viewTabHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFgTabHistoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_tab_down_load, "method 'onFgTabDownLoadClick'");
    viewTabDownLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFgTabDownLoadClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_tab_file, "method 'onFgTabFileClick'");
    viewTabFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFgTabFileClick(v);
      }
    });
    // The delete button inside the toast sends its clicks to onDeleteToastClick.
    view = Utils.findRequiredView(source, R.id.delete_toast_btn, "method 'onDeleteToastClick'");
    viewDeleteToastBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteToastClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call throws even if this one stops partway.
    this.target = null;

    // Each field set in the constructor is nulled, so the fragment no longer holds these views.
    target.mHeadIv = null;
    target.mTransformView = null;
    target.mLinearLayout = null;
    target.mHeadLayout = null;
    target.mFrameLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTabSearch = null;
    target.mSearchTabLayout = null;
    target.mCacheLayout = null;
    target.mMovieLayout = null;
    target.mStubPerView = null;
    target.mFilterLayout = null;
    target.mTextView1 = null;
    target.mTabSearchLayout = null;
    target.mTextView2 = null;
    target.mTabFilter = null;
    target.mToastLayout = null;
    target.mToastText = null;
    target.mWebBar = null;

    // Each stored view's listener is removed before the reference is dropped, so the views no
    // longer call into the fragment.
    viewMovieText1.setOnClickListener(null);
    viewMovieText1 = null;
    viewTabSearchLayout.setOnClickListener(null);
    viewTabSearchLayout = null;
    viewMovieText2.setOnClickListener(null);
    viewMovieText2 = null;
    viewTabFilter2.setOnClickListener(null);
    viewTabFilter2 = null;
    viewHistoryToastLayout.setOnClickListener(null);
    viewHistoryToastLayout = null;
    viewAllChannel.setOnClickListener(null);
    viewAllChannel = null;
    viewTabHistory.setOnClickListener(null);
    viewTabHistory = null;
    viewTabDownLoad.setOnClickListener(null);
    viewTabDownLoad = null;
    viewTabFile.setOnClickListener(null);
    viewTabFile = null;
    viewDeleteToastBtn.setOnClickListener(null);
    viewDeleteToastBtn = null;
  }
}
