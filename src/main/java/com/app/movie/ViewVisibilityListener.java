/*
 * Callback reporting that a view became shown or hidden, as given by isShow.
 */
package com.app.movie;

import android.view.View;

public interface ViewVisibilityListener {
  void onVisibilityChanged(View view, boolean isShow);
}
