/*
 * Connects an AdPopupWindow to its inflated layout. The constructor resolves each required view
 * from source into the target's fields and attaches click listeners to the root and close views,
 * and unbind reverses this. The two clickable views are kept so that unbind can detach their
 * listeners, and unbind may run only once per binding.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.js.movie.R;

public class AdPopupWindow_ViewBinding implements Unbinder {
    private AdPopupWindow target;

    private View adsRootView;
    private View pauseCloseView;

    @UiThread
    public AdPopupWindow_ViewBinding(final AdPopupWindow target, View source) {
        this.target = target;

        target.mIvAdIcon = Utils.findRequiredViewAsType(source, R.id.iv_ad_icon, "field 'mIvAdIcon'", SelectableRoundedImageView.class);
        target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
        target.mTvAdDes = Utils.findRequiredViewAsType(source, R.id.tv_ad_des, "field 'mTvAdDes'", TextView.class);
        target.mIvAdPic = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic, "field 'mIvAdPic'", ImageView.class);
        // The description string goes into ButterKnife's error if the id is absent from source.
        // This view is both a field and a click target, so it is looked up once as a plain View
        // and then cast.
        View view = Utils.findRequiredView(source, R.id.ads_root_layout, "field 'mLayoutAdsRoot', method 'onAdsRootLayoutClick', and method 'onViewClicked'");
        target.mLayoutAdsRoot = Utils.castView(view, R.id.ads_root_layout, "field 'mLayoutAdsRoot'", RelativeLayout.class);
        adsRootView = view;
        view.setOnClickListener(new AdsRootClickListener(this, target));
        // The close view has no field on the target; only pauseCloseView holds it, for unbind.
        view = Utils.findRequiredView(source, R.id.ads_pause_close, "method 'oAdsPauseCloseClick'");
        pauseCloseView = view;
        view.setOnClickListener(new PauseCloseClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        AdPopupWindow target = this.target;
        // A second unbind call finds target null and fails here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAdIcon = null;
        target.mTvAdTitle = null;
        target.mTvAdDes = null;
        target.mIvAdPic = null;
        target.mLayoutAdsRoot = null;

        adsRootView.setOnClickListener(null);
        adsRootView = null;
        pauseCloseView.setOnClickListener(null);
        pauseCloseView = null;
    }
}
