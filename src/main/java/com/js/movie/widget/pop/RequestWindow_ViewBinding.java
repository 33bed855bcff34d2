/*
 * Connects the four text fields of a RequestWindow and routes clicks on the right button, the left
 * button and the content layout to its handlers through debouncing listeners. unbind releases all
 * of them and throws if the bindings were already cleared.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class RequestWindow_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private RequestWindow target;

  /**
   * The three clickable views are stored so unbind can detach their listeners.
   */
  private View rightView;

  private View leftView;

  private View backgroundView;

  @UiThread
  public RequestWindow_ViewBinding(RequestWindow target, View source) {
    this.target = target;

    View view;
    // Found once, then cast to TextView for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_right, "field 'btn_right' and method 'rightClicked'");
    target.btn_right = Utils.castView(view, R.id.custom_id_pop_btn_right, "field 'btn_right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_left, "field 'btn_left' and method 'leftClicked'");
    target.btn_left = Utils.castView(view, R.id.custom_id_pop_btn_left, "field 'btn_left'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked(p0);
      }
    });
    target.text_title = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_title, "field 'text_title'", TextView.class);
    target.text_message = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_text01, "field 'text_message'", TextView.class);
    // This lookup exists only to attach the click that catches taps on the content area; the
    // window keeps no field for it.
    view = Utils.findRequiredView(source, R.id.custom_id_pop_content_layout, "method 'backgroundClickListener'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backgroundClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestWindow target = this.target;
    // Repeat calls fail here because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_right = null;
    target.btn_left = null;
    target.text_title = null;
    target.text_message = null;

    // Detaching the listeners means the views no longer reference the window through them.
    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
