/*
 * Connects PathSelectActivity's views to its fields and click handlers, and releases them in
 * unbind. Two indicator images and the external storage row are stored on the activity. The two
 * labels and the back arrow get click listeners and are also kept here so those listeners can be
 * removed later. unbind clears all of it and throws if called a second time.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

/**
 * Path selection page binding.
 */
public class PathSelectActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind relies on this.
     */
    private PathSelectActivity target;

    /**
     * Held only so unbind can clear their listeners; the activity has no fields for these views.
     */
    private View sdTextView;
    private View hdTextView;
    private View backArrowView;

    @UiThread
    public PathSelectActivity_ViewBinding(PathSelectActivity activity, View rootView) {
        this.target = activity;

        // Bind the phone storage indicator.
        activity.mPhoneBox = Utils.findRequiredViewAsType(rootView, R.id.sd_check_box, "field 'mPhoneBox'", ImageView.class);

        // Bind the external storage indicator.
        activity.mSDBox = Utils.findRequiredViewAsType(rootView, R.id.hd_check_box, "field 'mSDBox'", ImageView.class);

        // Bind the external storage row container.
        activity.rl_sd_layout = Utils.findRequiredViewAsType(rootView, R.id.rl_sd_layout, "field 'rl_sd_layout'", RelativeLayout.class);

        // Bind the phone storage label.
        this.sdTextView = Utils.findRequiredView(rootView, R.id.sd_text, "method 'sd_text'");
        // Each listener is built with this binding and the activity.
        this.sdTextView.setOnClickListener(new PathSelectSdClickListener(this, activity));

        // Bind the external storage label.
        this.hdTextView = Utils.findRequiredView(rootView, R.id.hd_text, "method 'hd_text'");
        this.hdTextView.setOnClickListener(new PathSelectHdClickListener(this, activity));

        // Bind the back action.
        this.backArrowView = Utils.findRequiredView(rootView, R.id.tool_bar_arrow, "method 'onBack'");
        this.backArrowView.setOnClickListener(new PathSelectBackClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        PathSelectActivity activity = this.target;
        // A second unbind finds target already null and fails instead of clearing views that are
        // already gone.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so the bound state is gone before any field is touched.
        this.target = null;

        // Clear view references.
        activity.mPhoneBox = null;
        activity.mSDBox = null;
        activity.rl_sd_layout = null;

        // Detach listeners to avoid leaked callbacks.
        this.sdTextView.setOnClickListener(null);
        this.sdTextView = null;
        this.hdTextView.setOnClickListener(null);
        this.hdTextView = null;
        this.backArrowView.setOnClickListener(null);
        this.backArrowView = null;
    }
}
