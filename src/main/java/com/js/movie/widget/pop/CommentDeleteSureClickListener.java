/*
 * Click listener for the comment-delete popup's confirm view; the debouncing base class filters
 * rapid repeat clicks and forwards accepted ones to CommentDeletePopWindow.clickSure.
 */
package com.js.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentDeleteSureClickListener extends DebouncingOnClickListener {
  final CommentDeletePopWindow_ViewBinding binding;
  final CommentDeletePopWindow window;

  CommentDeleteSureClickListener(CommentDeletePopWindow_ViewBinding binding,
      CommentDeletePopWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override public void doClick(View view) {
    window.clickSure(view);
  }
}
