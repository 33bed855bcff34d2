/*
 * Binds SplashView's ad container and its four skip labels, and routes clicks on every label to
 * onViewClick; unbind reverses both. Each label is found once and then cast, so one lookup fills
 * the field and supplies the click target, and the error message names both the field and the
 * method. The label views are also kept here so that unbind can remove their listeners after the
 * target's fields are nulled. The listeners are plain View.OnClickListener instances, so repeated
 * taps each reach onViewClick.
 */
package com.js.movie.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.js.movie.R;

public class SplashView_ViewBinding implements Unbinder {
    private SplashView target;

    /**
     * Read only in unbind, which needs them after the target's fields are cleared.
     */
    private View countDownTopView;
    private View countDownTopBigView;
    private View countDownTopSmallView;
    private View countDownBottomView;

    @UiThread
    public SplashView_ViewBinding(SplashView target, View source) {
        this.target = target;

        // The container is bound only as a field and gets no listener.
        target.mFMSplashAD = Utils.findRequiredViewAsType(source, R.id.fm_splash_ad, "field 'mFMSplashAD'", FrameLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_count_down_top, "field 'mTvCountDownTop' and method 'onViewClick'");
        // castView throws if the view is not a TextView, before any listener is set.
        target.mTvCountDownTop = Utils.castView(view, R.id.tv_count_down_top, "field 'mTvCountDownTop'", TextView.class);
        countDownTopView = view;
        // Each tap calls onViewClick, which marks the splash skipped, cancels the timer and
        // notifies the skip listener; there is no debouncing here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count_down_top_big, "field 'mTvCountDownTopBig' and method 'onViewClick'");
        target.mTvCountDownTopBig = Utils.castView(view, R.id.tv_count_down_top_big, "field 'mTvCountDownTopBig'", TextView.class);
        countDownTopBigView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count_down_small, "field 'mTvCountDownTopSmall' and method 'onViewClick'");
        target.mTvCountDownTopSmall = Utils.castView(view, R.id.tv_count_down_small, "field 'mTvCountDownTopSmall'", TextView.class);
        countDownTopSmallView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count_down_bottom, "field 'mTvCountDownBottom' and method 'onViewClick'");
        target.mTvCountDownBottom = Utils.castView(view, R.id.tv_count_down_bottom, "field 'mTvCountDownBottom'", TextView.class);
        countDownBottomView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashView target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFMSplashAD = null;
        target.mTvCountDownTop = null;
        target.mTvCountDownTopBig = null;
        target.mTvCountDownTopSmall = null;
        target.mTvCountDownBottom = null;

        // Listeners are removed through the saved views, because the target's label fields are
        // already null at this point.
        countDownTopView.setOnClickListener(null);
        countDownTopView = null;
        countDownTopBigView.setOnClickListener(null);
        countDownTopBigView = null;
        countDownTopSmallView.setOnClickListener(null);
        countDownTopSmallView = null;
        countDownBottomView.setOnClickListener(null);
        countDownBottomView = null;
    }
}
