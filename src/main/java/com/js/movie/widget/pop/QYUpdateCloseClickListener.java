/*
 * A debounced click handler created by the update window's view binding. Each tap is forwarded,
 * with the tapped view, to closeUpdateNotification on that window.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QYUpdateCloseClickListener extends DebouncingOnClickListener {
  final QYUpdateWindow_ViewBinding binding;

  final QYUpdateWindow window;

  QYUpdateCloseClickListener(QYUpdateWindow_ViewBinding binding, QYUpdateWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.closeUpdateNotification(view);
  }
}
