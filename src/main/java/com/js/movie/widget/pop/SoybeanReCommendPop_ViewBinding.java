/*
 * Binds SoybeanReCommendPop to its layout. The constructor resolves fifteen required views into
 * the target's fields, attaches click listeners to the five covers and the close control, and
 * keeps those six views so that unbind can detach them. unbind nulls all fifteen fields, removes
 * the six listeners, and may be called only once.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.js.movie.R;

public class SoybeanReCommendPop_ViewBinding implements Unbinder {
    private SoybeanReCommendPop target;

    /**
     * Views that carry click listeners. They are kept separately because the close view has no
     * field on the target and unbind must reach all six.
     */
    private View sriBigVideoBgView;
    private View topLeftCoverView;
    private View topRightCoverView;
    private View bottomLeftCoverView;
    private View bottomRightCoverView;
    private View closeView;

    @UiThread
    public SoybeanReCommendPop_ViewBinding(final SoybeanReCommendPop target, View source) {
        this.target = target;

        // Clickable views are fetched as plain Views and then cast for their field; the same local
        // variable is reused for each clickable lookup in turn.
        View view = Utils.findRequiredView(source, R.id.sri_big_video_bg, "field 'mSriBigVideoBg' and method 'onSriBigVideoBgClick'");
        target.mSriBigVideoBg = Utils.castView(view, R.id.sri_big_video_bg, "field 'mSriBigVideoBg'", SelectableRoundedImageView.class);
        sriBigVideoBgView = view;
        view.setOnClickListener(new BigVideoBgClickListener(this, target));
        // Text views need no listener, so findRequiredViewAsType does the lookup and the cast in
        // one step and nothing is stored in the binding.
        target.mTvBigVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_video_title, "field 'mTvBigVideoTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_left_cover, "field 'mIvTopLeftCover' and method 'onTopLeftCoverClick'");
        target.mIvTopLeftCover = Utils.castView(view, R.id.iv_top_left_cover, "field 'mIvTopLeftCover'", ImageView.class);
        topLeftCoverView = view;
        view.setOnClickListener(new TopLeftCoverClickListener(this, target));
        target.mTvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'mTvTopLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_right_cover, "field 'mIvTopRightCover' and method 'onTopRightCoverClick'");
        target.mIvTopRightCover = Utils.castView(view, R.id.iv_top_right_cover, "field 'mIvTopRightCover'", ImageView.class);
        topRightCoverView = view;
        view.setOnClickListener(new TopRightCoverClickListener(this, target));
        // The field named mIvTopRightTitle is bound as a TextView, matching its declared type in
        // the popup.
        target.mIvTopRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'mIvTopRightTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_bottom_left_cover, "field 'mIvBottomLeftCover' and method 'onBottomLeftCoverClick'");
        target.mIvBottomLeftCover = Utils.castView(view, R.id.iv_bottom_left_cover, "field 'mIvBottomLeftCover'", ImageView.class);
        bottomLeftCoverView = view;
        view.setOnClickListener(new BottomLeftCoverClickListener(this, target));
        target.mTvBottomLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left_title, "field 'mTvBottomLeftTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_bottom_right_cover, "field 'mIvBottomRightCover' and method 'onBottomRightCoverClick'");
        target.mIvBottomRightCover = Utils.castView(view, R.id.iv_bottom_right_cover, "field 'mIvBottomRightCover'", ImageView.class);
        bottomRightCoverView = view;
        view.setOnClickListener(new BottomRightCoverClickListener(this, target));
        target.mTvBottomRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right_title, "field 'mTvBottomRightTitle'", TextView.class);
        // The five time labels are plain text fields with no click handling.
        target.mTvBigVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_big_video_time, "field 'mTvBigVideoTime'", TextView.class);
        target.mTvTopLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_top_left_time, "field 'mTvTopLeftTime'", TextView.class);
        target.mTvTopRightTime = Utils.findRequiredViewAsType(source, R.id.tv_top_right_time, "field 'mTvTopRightTime'", TextView.class);
        target.mTvBottomLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left_time, "field 'mTvBottomLeftTime'", TextView.class);
        target.mTvBottomRightTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right_time, "field 'mTvBottomRightTime'", TextView.class);
        // The close view is looked up only for its listener; its description names only the
        // method, since no field receives it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeThis'");
        closeView = view;
        view.setOnClickListener(new CloseClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        SoybeanReCommendPop target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field, so the one-shot check still holds even if a later
        // step throws.
        this.target = null;

        target.mSriBigVideoBg = null;
        target.mTvBigVideoTitle = null;
        target.mIvTopLeftCover = null;
        target.mTvTopLeft = null;
        target.mIvTopRightCover = null;
        target.mIvTopRightTitle = null;
        target.mIvBottomLeftCover = null;
        target.mTvBottomLeftTitle = null;
        target.mIvBottomRightCover = null;
        target.mTvBottomRightTitle = null;
        target.mTvBigVideoTime = null;
        target.mTvTopLeftTime = null;
        target.mTvTopRightTime = null;
        target.mTvBottomLeftTime = null;
        target.mTvBottomRightTime = null;

        // Each listener is removed before its reference is dropped; after unbind, taps on these
        // views no longer reach the listeners built with this binding and target.
        sriBigVideoBgView.setOnClickListener(null);
        sriBigVideoBgView = null;
        topLeftCoverView.setOnClickListener(null);
        topLeftCoverView = null;
        topRightCoverView.setOnClickListener(null);
        topRightCoverView = null;
        bottomLeftCoverView.setOnClickListener(null);
        bottomLeftCoverView = null;
        bottomRightCoverView.setOnClickListener(null);
        bottomRightCoverView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
