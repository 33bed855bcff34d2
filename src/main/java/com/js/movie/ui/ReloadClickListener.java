/*
 * A debounced click listener on the subject screen. Each accepted click passes the view to the
 * activity's reLoad, and the stored binding is never read.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadClickListener extends DebouncingOnClickListener {
  final SubjectActivity_ViewBinding binding;


  final SubjectActivity activity;

  ReloadClickListener(SubjectActivity_ViewBinding binding, SubjectActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View p) {
    this.activity.reLoad(p);
  }
}
