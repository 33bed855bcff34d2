/*
 * Connects CinemaMyFragment to its inflated layout. The constructor looks up the clear_num text
 * view and four clickable layouts, keeps each layout, and gives it a debouncing listener that
 * forwards the click to the matching fragment method. unbind reverses all of this. The lookups are
 * required ones, and the quoted description names the field or method in the error raised when an
 * id is absent.
 */
package com.js.movie.cinema.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class CinemaMyFragment_ViewBinding implements Unbinder {
  private CinemaMyFragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the fragment
   * reference is dropped.
   */
  private View clearLayout;

  private View suggestLayout;

  private View updateLayout;

  private View aboutLayout;

  @UiThread
  public CinemaMyFragment_ViewBinding(final CinemaMyFragment target, View source) {
    this.target = target;

    View view;
    // This writes the fragment's field directly, which works because clearNum has package
    // visibility.
    target.clearNum = Utils.findRequiredViewAsType(source, R.id.clear_num, "field 'clearNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_layout, "method 'toClear'");
    clearLayout = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double tap
    // runs toClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_layout, "method 'suggest'");
    suggestLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_layout, "method 'checkUpdate'");
    updateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'aboutUs'");
    aboutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CinemaMyFragment target = this.target;
    // The target is nulled right after this check, so a second unbind call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearNum = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    clearLayout.setOnClickListener(null);
    clearLayout = null;
    suggestLayout.setOnClickListener(null);
    suggestLayout = null;
    updateLayout.setOnClickListener(null);
    updateLayout = null;
    aboutLayout.setOnClickListener(null);
    aboutLayout = null;
  }
}
