/*
 * Connects MyFragment to its inflated layout: the constructor looks up six views by id and stores
 * them in the fragment's fields, then finds eight more views and attaches a listener to each,
 * keeping those views in its own fields. unbind reverses this by nulling the fragment's fields,
 * detaching every listener and dropping the held views. Construction needs the layout to exist and
 * runs on the UI thread, and unbind may run only once; a second call throws.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.UserLoginView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to detect a
   * repeated call.
   */
  private MyFragment fragment;

  /**
   * Clickable views held only so unbind can detach their listeners; testButton carries a
   * long-click listener instead of a click listener.
   */
  private View officialWebsiteView;
  private View cacheView;
  private View historyView;
  private View settingView;
  private View userBackView;
  private View avoidNoteView;
  private View videoMenuView;
  private View testButton;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment fragment, View source) {
    this.fragment = fragment;
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted string names the field in that error.
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_videos, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mCacheList = Utils.findRequiredViewAsType(source, R.id.cache_list, "field 'mCacheList'", RecyclerView.class);
    fragment.mUserLoginView = Utils.findRequiredViewAsType(source, R.id.ulv_userView, "field 'mUserLoginView'", UserLoginView.class);
    fragment.mLlNoFlowLook = Utils.findRequiredViewAsType(source, R.id.ll_no_flow_look, "field 'mLlNoFlowLook'", LinearLayout.class);
    fragment.mTvNoFlowLook = Utils.findRequiredViewAsType(source, R.id.tv_no_flow_look, "field 'mTvNoFlowLook'", TextView.class);
    fragment.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.go_official_website, "method 'goWebPage'");
    officialWebsiteView = view;
    // Each listener is constructed with this binding and the fragment.
    view.setOnClickListener(new MyWebPageClickListener(this, fragment));

    view = Utils.findRequiredView(source, R.id.owner_cache, "method 'onNwnerCacheClick'");
    cacheView = view;
    view.setOnClickListener(new MyCacheClickListener(this,fragment));

    view = Utils.findRequiredView(source, R.id.owner_history, "method 'onOwnerHistoryClick'");
    historyView = view;
    view.setOnClickListener(new MyHistoryClickListener(this,fragment));

    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onSettingLayoutClick'");
    settingView = view;
    view.setOnClickListener(new MySettingClickListener(this,fragment));

    view = Utils.findRequiredView(source, R.id.user_back_layout, "method 'onUserBackLayoutClick'");
    userBackView = view;
    view.setOnClickListener(new MyUserBackClickListener(this,fragment));

    view = Utils.findRequiredView(source, R.id.avoid_note_layout, "method 'onAvoidNoteLayoutClick'");
    avoidNoteView = view;
    view.setOnClickListener(new MyAvoidNoteClickListener(this,fragment));

    view = Utils.findRequiredView(source, R.id.video_menu, "method 'onVideoMenuClick'");
    videoMenuView = view;
    view.setOnClickListener(new MyVideoMenuClickListener(this,fragment));

    view = Utils.findRequiredView(source, R.id.btn_test, "method 'goTestPage'");
    testButton = view;
    // Unlike the seven views above, this one reacts only to long presses, so unbind clears it with
    // setOnLongClickListener.
    view.setOnLongClickListener(new MyTestLongClickListener(this,fragment));
  }

  @CallSuper
  @Override
  public void unbind() {
    MyFragment target = fragment;
    // The fragment reference is copied and cleared first, so a second unbind finds null and throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mRecyclerView = null;
    target.mCacheList = null;
    target.mUserLoginView = null;
    target.mLlNoFlowLook = null;
    target.mTvNoFlowLook = null;
    target.iv_ad = null;

    // Detaching each listener before dropping the field leaves the view with no listener that was
    // built around the fragment.
    officialWebsiteView.setOnClickListener(null);
    officialWebsiteView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    userBackView.setOnClickListener(null);
    userBackView = null;
    avoidNoteView.setOnClickListener(null);
    avoidNoteView = null;
    videoMenuView.setOnClickListener(null);
    videoMenuView = null;
    testButton.setOnLongClickListener(null);
    testButton = null;

  }
}
