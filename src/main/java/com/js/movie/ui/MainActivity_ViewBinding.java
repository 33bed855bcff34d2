/*
 * Fills MainActivity's tab, pager, bubble and home-icon fields from the layout, and forwards taps
 * on the bubble and its close button to clickBubble and closeBubble. Those two views are also kept
 * here, so unbind can remove their listeners after nulling the activity's fields. A second unbind
 * throws.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.QYTabLayout;
import com.js.movie.widget.ScreenLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View bubbleView;

  private View bubbleCloseView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", ScreenLayout.class);
    target.mQYTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mQYTabLayout'", QYTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvBubbleIcon = Utils.findRequiredViewAsType(source, R.id.iv_bubble_icon, "field 'mIvBubbleIcon'", ImageView.class);
    target.mTvBubbleText = Utils.findRequiredViewAsType(source, R.id.tv_bubble_text, "field 'mTvBubbleText'", TextView.class);
    // The bubble container is stored as a plain View in both mRlBubble and bubbleView. clickBubble
    // takes no argument, so the tapped view p0 is not passed on.
    view = Utils.findRequiredView(source, R.id.rl_bubble, "field 'mRlBubble' and method 'clickBubble'");
    target.mRlBubble = view;
    bubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBubble();
      }
    });
    // The four home icons use ids that don't follow the field numbering (home_tab, iv_home_two,
    // iv_home_btn, iv_home_btn04), so check the id, not the field name, when editing the layout.
    target.mImHome01 = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'mImHome01'", ImageView.class);
    target.mImHome02 = Utils.findRequiredViewAsType(source, R.id.iv_home_two, "field 'mImHome02'", ImageView.class);
    target.mImHome03 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn, "field 'mImHome03'", ImageView.class);
    target.mImHome04 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn04, "field 'mImHome04'", ImageView.class);
    // The close button has no activity field and is bound only as a click source.
    view = Utils.findRequiredView(source, R.id.iv_bubble_close, "method 'closeBubble'");
    bubbleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBubble();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenLayout = null;
    target.mQYTabLayout = null;
    target.mViewPager = null;
    target.mIvBubbleIcon = null;
    target.mTvBubbleText = null;
    target.mRlBubble = null;
    target.mImHome01 = null;
    target.mImHome02 = null;
    target.mImHome03 = null;
    target.mImHome04 = null;

    // Listeners are removed so the views stop forwarding taps to a cleared activity.
    bubbleView.setOnClickListener(null);
    bubbleView = null;
    bubbleCloseView.setOnClickListener(null);
    bubbleCloseView = null;
  }
}
