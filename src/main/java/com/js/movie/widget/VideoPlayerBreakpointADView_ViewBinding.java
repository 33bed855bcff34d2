/*
 * Binds the breakpoint ad view's fields to views found under a given root and wires the close icon
 * to onCloseAd through a debounced listener. Unbind reverses this. The constructor must run before
 * the view's bound fields are used, and unbind may run only once.
 */
package com.js.movie.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class VideoPlayerBreakpointADView_ViewBinding implements Unbinder {
    private VideoPlayerBreakpointADView target;

    private View closeView;

    @UiThread
    public VideoPlayerBreakpointADView_ViewBinding(final VideoPlayerBreakpointADView target, View source) {
        this.target = target;

        View view;
        target.mRlBreakpointAds = Utils.findRequiredViewAsType(source, R.id.rl_ads_pause_img_view, "field 'mRlBreakpointAds'", RelativeLayout.class);
        target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
        // The close view is looked up untyped first so it can both be cast into the field and kept
        // for clearing its listener on unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCloseAd'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseAd();
            }
        });
        target.mContentImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_content, "field 'mContentImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerBreakpointADView target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRlBreakpointAds = null;
        target.mTvSkip = null;
        target.mIvClose = null;
        target.mContentImageView = null;

        // Removing the click listener drops that listener's reference to the target.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
