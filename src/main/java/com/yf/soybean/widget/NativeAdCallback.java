/*
 * Fills a GDTNativeADView once a loader returns its result. A NativeADDataRef is stored on the
 * view, reported as exposed, and then used for the description text and the cover image. Any other
 * result type, progress reports and errors are ignored.
 */
package com.yf.soybean.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.ResultCallback;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.yf.soybean.R;

class NativeAdCallback implements ResultCallback {

    final GDTNativeADView adView;

    NativeAdCallback(GDTNativeADView adView) {
        this.adView = adView;
    }

    @Override
    public void onResult(Object obj) {
        if (obj instanceof NativeADDataRef) {
            adView.adData = (NativeADDataRef) obj;
            adView.adData.onExposured(adView.rootLayout);
            // The description view keeps its existing text when the ad has no description.
            if (adView.describeView != null && !TextUtils.isEmpty(adView.adData.getDesc())) {
                adView.describeView.setText(adView.adData.getDesc());
            }
            //检查是否支持解析显示一个封面视图。，然后用图片下载程序显示与媒体相关的封面图像。
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.qy_drawable_cover_default)
                    .error(R.drawable.qy_drawable_cover_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).dontAnimate();
            // The default cover shows while loading and on failure. Neither the disk cache nor the
            // memory cache is used, so each bind loads the image again.
            if (adView.adData != null) {
                // 如果activity结束，不要执行Glide
                if (((Activity) adView.context).isFinishing() || ((Activity) adView.context).isDestroyed()) {
                    // This returns before Glide.with, which rejects a destroyed Activity. The
                    // context must be an Activity for the cast above.
                    return;
                }
                if (adView.coverView != null) {
                    Glide.with(adView.context).load(adView.adData.getImgUrl()).apply(requestOptions).into(adView.coverView);
                }
            }
        }
    }

    @Override
    public void onProgress(Object obj, Object obj2) {

    }

    @Override
    public void onError(Object obj) {

    }
}
