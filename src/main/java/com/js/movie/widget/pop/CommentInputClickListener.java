/*
 * Debounced click listener that forwards taps on the comment popup's input view to
 * CommentPopupWindow.clickInput, passing the clicked view through.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentInputClickListener extends DebouncingOnClickListener {
  final CommentPopupWindow_ViewBinding binding;
  final CommentPopupWindow window;

  CommentInputClickListener(CommentPopupWindow_ViewBinding binding, CommentPopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.clickInput(view);
  }
}
