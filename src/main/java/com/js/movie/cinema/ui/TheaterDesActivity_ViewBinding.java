/*
 * Binds TheaterDesActivity's views from a source view, attaches its click listeners, and releases
 * both in unbind. The constructor looks up each id with ButterKnife's required-view helpers, which
 * throw if a view is missing or has the wrong type. It then fills the activity's fields and keeps
 * each clickable view so that unbind can remove its listener later. Each listener receives this
 * binding and the activity, and forwards debounced clicks to an activity method. unbind can run
 * only once; a second call throws.
 */
package com.js.movie.cinema.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.tab.YJTabLayout;

public class TheaterDesActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to detect a second call.
   */
  private TheaterDesActivity activity;

  /**
   * The clickable views are held here only so that unbind can clear their listeners.
   */
  private View loadingView;

  private View connectView;

  private View backArrowView;

  private View page1View;

  private View page2View;

  private View page3View;

  private View page4View;

  @UiThread
  public TheaterDesActivity_ViewBinding(TheaterDesActivity activity, View source) {
    this.activity = activity;

    // A view that also gets a listener is found with findRequiredView and then type-checked with
    // castView for its field. The typed lookup is used only for views that need no listener.
    View loadingLayout = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout' and method 'll_loading'");
    activity.mLoadingLayout = Utils.castView(loadingLayout, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    loadingView = loadingLayout;
    loadingLayout.setOnClickListener(new TheaterLoadingClickListener(this, activity));
    activity.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
    activity.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
    // Two ViewPagers are bound from different ids: viewpager goes to viewPager and view_page goes
    // to mViewPager.
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_tab_layout, "field 'mTabLayout'", YJTabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", ViewPager.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.tv_theater_address = Utils.findRequiredViewAsType(source, R.id.tv_theater_address, "field 'tv_theater_address'", TextView.class);
    activity.tv_theater_title = Utils.findRequiredViewAsType(source, R.id.tv_theater_title, "field 'tv_theater_title'", TextView.class);
    activity.tv_movie_title = Utils.findRequiredViewAsType(source, R.id.tv_movie_title, "field 'tv_movie_title'", TextView.class);
    activity.tv_movie_score = Utils.findRequiredViewAsType(source, R.id.tv_movie_score, "field 'tv_movie_score'", TextView.class);
    activity.tv_movie_brief = Utils.findRequiredViewAsType(source, R.id.tv_movie_brief, "field 'tv_movie_brief'", TextView.class);
    View connectIcon = Utils.findRequiredView(source, R.id.iv_connect, "field 'ivConnect' and method 'onConnect'");
    activity.ivConnect = Utils.castView(connectIcon, R.id.iv_connect, "field 'ivConnect'", ImageView.class);
    connectView = connectIcon;
    connectIcon.setOnClickListener(new TheaterDesConnectListener(this, activity));
    activity.airLayout = Utils.findRequiredViewAsType(source, R.id.air_layout, "field 'airLayout'", RelativeLayout.class);
    // The back arrow and the four page views have no activity field and are kept here only for
    // their listeners.
    View backArrow = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'OnBack'");
    backArrowView = backArrow;
    backArrow.setOnClickListener(new TheaterBackListener(this, activity));
    // All four page views end up calling onClickViewPage with the clicked view, so the activity
    // must tell them apart by that view. Each page still gets its own listener class.
    View page1 = Utils.findRequiredView(source, R.id.v_page_1, "method 'onClickViewPage'");
    page1View = page1;
    page1.setOnClickListener(new TheaterPage1ClickListener(this, activity));
    View page2 = Utils.findRequiredView(source, R.id.v_page_2, "method 'onClickViewPage'");
    page2View = page2;
    page2.setOnClickListener(new TheaterPage2ClickListener(this, activity));
    View page3 = Utils.findRequiredView(source, R.id.v_page_3, "method 'onClickViewPage'");
    page3View = page3;
    page3.setOnClickListener(new TheaterDesPageListener(this, activity));
    View page4 = Utils.findRequiredView(source, R.id.v_page_4, "method 'onClickViewPage'");
    page4View = page4;
    page4.setOnClickListener(new TheaterDesViewPageListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so its view fields can still
    // be nulled below.
    TheaterDesActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field before anything else makes any later unbind throw the
    // IllegalStateException above.
    this.activity = null;

    activity.mLoadingLayout = null;
    activity.mLoadingView = null;
    activity.mErrorText = null;
    activity.viewPager = null;
    activity.mTabLayout = null;
    activity.mViewPager = null;
    activity.tv_title = null;
    activity.tv_theater_address = null;
    activity.tv_theater_title = null;
    activity.tv_movie_title = null;
    activity.tv_movie_score = null;
    activity.tv_movie_brief = null;
    activity.ivConnect = null;
    activity.airLayout = null;

    // Listeners are removed before the views are dropped, so a click after unbind no longer
    // reaches the activity.
    loadingView.setOnClickListener(null);
    loadingView = null;
    connectView.setOnClickListener(null);
    connectView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    page1View.setOnClickListener(null);
    page1View = null;
    page2View.setOnClickListener(null);
    page2View = null;
    page3View.setOnClickListener(null);
    page3View = null;
    page4View.setOnClickListener(null);
    page4View = null;
  }
}
