/*
 * Debounced click listener on the update window that calls QYUpdateWindow.commitUpdateNotification
 * with the clicked view.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitUpdateClickListener extends DebouncingOnClickListener {
  final QYUpdateWindow_ViewBinding binding;
  final QYUpdateWindow window;

  CommitUpdateClickListener(QYUpdateWindow_ViewBinding binding, QYUpdateWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.commitUpdateNotification(view);
  }
}
