/*
 * Binds the image and title views of a subject video row by id, and clears both in unbind, which
 * may run only once.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SubjectFragment$SubjectAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SubjectFragment.SubjectAdapter.VideoHolder target;

  @UiThread
  public SubjectFragment$SubjectAdapter$VideoHolder_ViewBinding(
          SubjectFragment.SubjectAdapter.VideoHolder target, View source) {
    this.target = target;

    // Both lookups throw if their ids are missing from the item layout or have another view type.
    // The quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fg_subject_item_view, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.fg_subject_item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment.SubjectAdapter.VideoHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
