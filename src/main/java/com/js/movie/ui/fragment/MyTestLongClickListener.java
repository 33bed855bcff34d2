/*
 * Long-press handler that returns whatever the fragment's goTestPage returns. A true result
 * consumes the long press, so Android delivers no ordinary click afterwards.
 */
package com.js.movie.ui.fragment;

import android.view.View;

class MyTestLongClickListener implements View.OnLongClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyTestLongClickListener(MyFragment_ViewBinding binding,
      MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View view) {
    return fragment.goTestPage();
  }
}
