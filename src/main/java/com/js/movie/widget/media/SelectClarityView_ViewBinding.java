/*
 * Wires a SelectClarityView to its inflated layout. The constructor looks up five required views
 * by id, stores four text views and a frame layout in the target's fields, and sends each view's
 * click to a matching target handler through a debouncing listener. Each view is also kept in a
 * private field so that unbind can later detach its listener. unbind may run only once, after the
 * constructor; a second call throws because the target reference has already been cleared.
 */
package com.js.movie.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SelectClarityView_ViewBinding implements Unbinder {
  private SelectClarityView target;

  private View viewTv1080;

  private View viewTv720;

  private View viewTv360;

  private View viewTv270;

  private View viewLlRoot;

  @UiThread
  public SelectClarityView_ViewBinding(final SelectClarityView target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is missing from source, so a
    // layout without tv_1080 fails here at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_1080, "field 'mTv1080' and method 'onMTv1080Clicked'");
    target.mTv1080 = Utils.castView(view, R.id.tv_1080, "field 'mTv1080'", TextView.class);
    // Kept apart from target.mTv1080 because unbind clears the target's field before it removes
    // this view's listener.
    viewTv1080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTv1080Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_720, "field 'mTv720' and method 'onMTv720Clicked'");
    target.mTv720 = Utils.castView(view, R.id.tv_720, "field 'mTv720'", TextView.class);
    viewTv720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTv720Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_360, "field 'mTv360' and method 'onMTv360Clicked'");
    target.mTv360 = Utils.castView(view, R.id.tv_360, "field 'mTv360'", TextView.class);
    viewTv360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTv360Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_270, "field 'mTv270' and method 'onMTv270Clicked'");
    target.mTv270 = Utils.castView(view, R.id.tv_270, "field 'mTv270'", TextView.class);
    viewTv270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTv270Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot' and method 'onRoot'");
    target.mLlRoot = Utils.castView(view, R.id.ll_root, "field 'mLlRoot'", FrameLayout.class);
    viewLlRoot = view;
    // The root frame layout gets its own handler, onRoot, so a tap outside the four clarity
    // options also reaches the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClarityView target = this.target;
    // Clearing this.target first makes a repeated unbind fail at once instead of nulling fields on
    // a view that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1080 = null;
    target.mTv720 = null;
    target.mTv360 = null;
    target.mTv270 = null;
    target.mLlRoot = null;

    // Detaching each listener drops the anonymous classes, which capture target, so the views no
    // longer reach the SelectClarityView through them.
    viewTv1080.setOnClickListener(null);
    viewTv1080 = null;
    viewTv720.setOnClickListener(null);
    viewTv720 = null;
    viewTv360.setOnClickListener(null);
    viewTv360 = null;
    viewTv270.setOnClickListener(null);
    viewTv270 = null;
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
  }
}
