/*
 * Binds WebPlayActivity's web view, loading image and loading container by id, and routes clicks
 * on the close button to the activity's finish(View). unbind clears those fields and the close
 * listener, and throws if called a second time.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;
import com.js.movie.web.QYWebView;

public class WebPlayActivity_ViewBinding implements Unbinder {
    private WebPlayActivity target;
    private View closeView;

    @UiThread
    public WebPlayActivity_ViewBinding(WebPlayActivity target, View source) {
        this.target = target;

        target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'", QYWebView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
        target.ll_loading = Utils.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
        View view;
        // The close button has no field on the activity; it is kept only so unbind can detach its
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebPlayActivity target = this.target;
        // The reference is cleared first, so a repeated unbind fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQyWebView = null;
        target.mLoadingView = null;
        target.ll_loading = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
