/*
 * Resolves the three required text views of ExitPopupWindow from source into its fields, and
 * unbind nulls them again. No listeners are attached here; clicks are wired through the popup's
 * setters.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class ExitPopupWindow_ViewBinding implements Unbinder {
    private ExitPopupWindow target;

    @UiThread
    public ExitPopupWindow_ViewBinding(ExitPopupWindow target, View source) {
        this.target = target;

        // Each lookup fails, naming the field, if the id is missing or the view is not a TextView.
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvDown'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExitPopupWindow target = this.target;
        // Unbind is one-shot: target was cleared by the first call, so a second call throws before
        // touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorMessage = null;
        target.mTvCancel = null;
        target.mTvDown = null;
    }
}
