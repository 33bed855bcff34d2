/*
 * Pause-ad popup: binding fills the view fields, a tap on the ad root forwards the click to the
 * native ad record when one is set, and the close control dismisses the window.
 */
package com.js.movie.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.js.movie.R;
import com.qq.e.ads.nativ.NativeADDataRef;

/**
 * 暂停广告
 */

public class AdPopupWindow extends BasePopupWindow2 {
    @BindView(R.id.ads_root_layout)
    RelativeLayout mLayoutAdsRoot;
    @BindView(R.id.iv_ad_icon)
    SelectableRoundedImageView mIvAdIcon;
    @BindView(R.id.tv_ad_title)
    TextView mTvAdTitle;
    @BindView(R.id.tv_ad_des)
    TextView mTvAdDes;
    @BindView(R.id.iv_ad_pic)
    ImageView mIvAdPic;

    protected AdPopupWindow() {
        super(null);
    }

    @OnClick(R.id.ads_root_layout)
    public void onAdsRootLayoutClick(View view) {
        // nativeAd stays null until it is assigned from outside; while no ad is set, a tap on the
        // root is ignored instead of throwing.
        if (nativeAd != null) {
            nativeAd.onClicked(view);
        }
    }

    @OnClick(R.id.ads_pause_close)
    public void oAdsPauseCloseClick(View view) {
        // Closing only dismisses; nativeAd keeps whatever it held.
        dismiss();
    }


    NativeADDataRef nativeAd;

    @OnClick(R.id.ads_root_layout)
    public void onViewClicked() {
    }
}
