/*
 * Writes the toolbar LinearLayout from source into TVActivity.layout_2 and clears it again on
 * unbind; the lookup throws if the id is missing.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class TVActivity_ViewBinding implements Unbinder {
    private TVActivity target;

    @UiThread
    public TVActivity_ViewBinding(TVActivity target, View source) {
        this.target = target;

        target.layout_2 = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TVActivity target = this.target;
        // Guards against a second unbind, which would have nothing left to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_2 = null;
    }
}
