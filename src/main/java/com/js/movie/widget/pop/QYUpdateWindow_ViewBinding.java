/*
 * Connects the seven view fields of a QYUpdateWindow to views in the given root. It routes clicks
 * on three views to the window's handlers through debouncing listeners: the close icon, the
 * progress bar and the commit container. unbind clears every field and listener, and throws on a
 * second call.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.FlikerProgressBar;

public class QYUpdateWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private QYUpdateWindow target;

  /**
   * One reference is kept for each view that has a click listener, so unbind can detach it.
   */
  private View closeView;

  private View installView;

  private View commitView;

  @UiThread
  public QYUpdateWindow_ViewBinding(QYUpdateWindow target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.pop_update_notification_btn_close, "field 'mBtnClose' and method 'closeUpdateNotification'");
    target.mBtnClose = Utils.castView(view, R.id.pop_update_notification_btn_close, "field 'mBtnClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeUpdateNotification(p0);
      }
    });
    // The commit text is bound as a field only; its clicks are handled by the surrounding
    // container, bound further down.
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.pop_update_notification_btn_commit, "field 'mBtnCommit'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.pop_update_notification_content, "field 'mContent'", TextView.class);
    target.mTvAppSize = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'mTvAppSize'", TextView.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    // The progress bar doubles as the install trigger.
    view = Utils.findRequiredView(source, R.id.progress_bar_update, "field 'mUpdateProgress' and method 'installApk'");
    target.mUpdateProgress = Utils.castView(view, R.id.progress_bar_update, "field 'mUpdateProgress'", FlikerProgressBar.class);
    installView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because installApk takes no parameter.
        target.installApk();
      }
    });
    target.sv_update = Utils.findRequiredViewAsType(source, R.id.sv_update, "field 'sv_update'", ScrollView.class);
    // This container has a click handler but no field on the window.
    view = Utils.findRequiredView(source, R.id.ll_update_notification_btn_commit, "method 'commitUpdateNotification'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitUpdateNotification(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QYUpdateWindow target = this.target;
    // Clearing the target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mBtnCommit = null;
    target.mContent = null;
    target.mTvAppSize = null;
    target.mTvAppVersion = null;
    target.mUpdateProgress = null;
    target.sv_update = null;

    // Listener references are removed after the fields are cleared, for each of the three
    // clickable views.
    closeView.setOnClickListener(null);
    closeView = null;
    installView.setOnClickListener(null);
    installView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
