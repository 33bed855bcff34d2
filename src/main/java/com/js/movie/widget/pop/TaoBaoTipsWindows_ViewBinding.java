/*
 * Resolves the picture and exit views of TaoBaoTipsWindows into its fields and clears them in
 * unbind. It sets no listeners, so the exit label is not wired to anything here.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class TaoBaoTipsWindows_ViewBinding implements Unbinder {
    private TaoBaoTipsWindows target;

    @UiThread
    public TaoBaoTipsWindows_ViewBinding(TaoBaoTipsWindows target, View source) {
        this.target = target;

        target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
        target.mExitBtn = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mExitBtn'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TaoBaoTipsWindows target = this.target;
        // One-shot: a repeat call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPic = null;
        target.mExitBtn = null;
    }
}
