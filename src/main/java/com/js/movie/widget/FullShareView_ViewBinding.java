/*
 * Wires a FullShareView to views inside its layout: the constructor copies three required views
 * into the target's fields and hooks six clickable views to the target's handler methods, and
 * unbind undoes both. The six clickable views are kept in private fields only so that unbind can
 * detach their listeners later. The constructor must run first, and unbind may run only once,
 * because a second call throws. Lookups go through ButterKnife's Utils, which throws if a required
 * id is absent and names the field or method in the message.
 */
package com.js.movie.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.js.movie.R;

public class FullShareView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FullShareView target;

    /**
     * Read only in unbind, which needs them to remove the click listeners it attached here.
     */
    private View shareWxcircleView;
    private View shareWechatView;
    private View shareQqView;
    private View shareQzoneView;
    private View shareWeiboView;
    private View nextGuideView;

    @UiThread
    public FullShareView_ViewBinding(FullShareView target, View source) {
        // Fields are bound before any listener is attached, so a missing field id fails before any
        // click handler is wired.
        this.target = target;

        target.mRlShareControl = Utils.findRequiredViewAsType(source, R.id.rl_share_control, "field 'mRlShareControl'", RelativeLayout.class);
        target.mRlGuideLayout = Utils.findRequiredViewAsType(source, R.id.rl_guide_layout, "field 'mRlGuideLayout'", RelativeLayout.class);
        target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsText'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_share_wxcircle, "method 'onShareWxcircleClick'");
        shareWxcircleView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on a share icon reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareWxcircleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_wechat, "method 'onShareWechatClick'");
        shareWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareWechatClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_qq, "method 'onShareQqClick'");
        shareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareQqClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_qzone, "method 'onShareQzoneClick'");
        shareQzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareQzoneClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_weibo, "method 'onShareWeiboClick'");
        shareWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareWeiboClick(p0);
            }
        });
        // This follows the same pattern as the share icons, but it calls onNextClicked for the
        // guide's next button.
        view = Utils.findRequiredView(source, R.id.iv_next_guide, "method 'onNextClicked'");
        nextGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FullShareView target = this.target;
        // Copying target to a local and nulling the field first makes a repeat call fail fast
        // instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlShareControl = null;
        target.mRlGuideLayout = null;
        target.mTipsText = null;

        // Removing each listener drops the anonymous class's reference to target, so the view no
        // longer keeps the share view reachable through it.
        shareWxcircleView.setOnClickListener(null);
        shareWxcircleView = null;
        shareWechatView.setOnClickListener(null);
        shareWechatView = null;
        shareQqView.setOnClickListener(null);
        shareQqView = null;
        shareQzoneView.setOnClickListener(null);
        shareQzoneView = null;
        shareWeiboView.setOnClickListener(null);
        shareWeiboView = null;
        nextGuideView.setOnClickListener(null);
        nextGuideView = null;
    }
}
