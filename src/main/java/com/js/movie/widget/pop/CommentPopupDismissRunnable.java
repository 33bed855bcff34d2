/*
 * Runnable that, when run, asks CommentPopupWindow to show the soft keyboard.
 */
package com.js.movie.widget.pop;

class CommentPopupDismissRunnable implements Runnable {
  final CommentPopupWindow window;

  CommentPopupDismissRunnable(CommentPopupWindow window) {
    this.window = window;
  }

  @Override public void run() {
    window.showKeyboard();
  }
}
