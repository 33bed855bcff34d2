/*
 * Wires a QltActivity to its layout: the constructor finds three ImageView check boxes and stores
 * them in the activity's fields. It then finds four clickable views and gives each a listener
 * object built from this binding and the activity. The clickable views are kept here only so
 * unbind() can detach their listeners. unbind() nulls the activity's fields, releases every view
 * this binding holds, and throws if called again.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class QltActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private QltActivity target;

  private View sdTextView;

  private View hdTextView;

  private View shdTextView;

  private View toolBarArrowView;

  @UiThread
  public QltActivity_ViewBinding(final QltActivity target, View source) {
    this.target = target;

    View view;
    target.mSD_Box = Utils.findRequiredViewAsType(source, R.id.sd_check_box, "field 'mSD_Box'", ImageView.class);
    target.mHD_Box = Utils.findRequiredViewAsType(source, R.id.hd_check_box, "field 'mHD_Box'", ImageView.class);
    target.mSHD_Box = Utils.findRequiredViewAsType(source, R.id.shd_check_box, "field 'mSHD_Box'", ImageView.class);
    // The local view is reused for each lookup, so each result is copied into its own field before
    // the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.sd_text, "method 'sd_text'");
    sdTextView = view;
    view.setOnClickListener(new QltSdClickListener(this,target)) ;
    view = Utils.findRequiredView(source, R.id.hd_text, "method 'hd_text'");
    hdTextView = view;
    view.setOnClickListener(new QltHdClickListener(this,target)) ;
    view = Utils.findRequiredView(source, R.id.shd_text, "method 'shd_text'");
    shdTextView = view;
    view.setOnClickListener(new QltShdClickListener(this,target)) ;
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    toolBarArrowView = view;
    view.setOnClickListener(new QltBackClickListener(this,target) );
  }

  @Override
  @CallSuper
  public void unbind() {
    QltActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSD_Box = null;
    target.mHD_Box = null;
    target.mSHD_Box = null;

    sdTextView.setOnClickListener(null);
    sdTextView = null;
    hdTextView.setOnClickListener(null);
    hdTextView = null;
    shdTextView.setOnClickListener(null);
    shdTextView = null;
    toolBarArrowView.setOnClickListener(null);
    toolBarArrowView = null;
  }
}
