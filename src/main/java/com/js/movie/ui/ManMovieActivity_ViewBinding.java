/*
 * Binds the title view and the back arrow of ManMovieActivity, forwarding debounced arrow taps to
 * onBack. unbind clears the field and the listener and throws on a second call.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class ManMovieActivity_ViewBinding implements Unbinder {
  private ManMovieActivity target;

  private View backView;

  @UiThread
  public ManMovieActivity_ViewBinding(final ManMovieActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitleView'", TextView.class);
    // The arrow is needed only as a click source, so it is held in backView for unbind rather than
    // in the activity.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ManMovieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
