/*
 * Click listener for the comment-delete popup's cancel view: the ButterKnife debouncing base class
 * passes an accepted click to doClick, which forwards it to CommentDeletePopWindow.clickCancel.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentDeleteCancelClickListener extends DebouncingOnClickListener {
  final CommentDeletePopWindow_ViewBinding binding;
  final CommentDeletePopWindow window;

  CommentDeleteCancelClickListener(CommentDeletePopWindow_ViewBinding binding,
      CommentDeletePopWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.clickCancel(view);
  }
}
