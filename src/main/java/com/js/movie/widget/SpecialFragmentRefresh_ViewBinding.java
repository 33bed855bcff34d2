/*
 * Binds SpecialFragmentRefresh's progress image from the source view and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.js.movie.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class SpecialFragmentRefresh_ViewBinding implements Unbinder {
    private SpecialFragmentRefresh target;

    @UiThread
    public SpecialFragmentRefresh_ViewBinding(SpecialFragmentRefresh target, View source) {
        this.target = target;

        // Throws if image_progress is missing or is not an ImageView.
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'mProgressView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialFragmentRefresh target = this.target;
        // Nulling target before clearing the field is what makes repeat calls fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressView = null;
    }
}
