/*
 * Debounced click listener on the update window that starts QYUpdateWindow.installApk; the clicked
 * view is not passed on.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstallApkClickListener extends DebouncingOnClickListener {
  final QYUpdateWindow_ViewBinding binding;
  final QYUpdateWindow window;

  InstallApkClickListener(QYUpdateWindow_ViewBinding binding, QYUpdateWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.installApk();
  }
}
