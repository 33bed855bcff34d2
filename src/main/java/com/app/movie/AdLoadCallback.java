package com.app.movie;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

/**
 * A raw ResultCallback: onResult accepts any Object and ignores anything that is not a
 * NativeADDataRef.
 */
class AdLoadCallback implements ResultCallback {

    final GdtAdItemAdapter owner;
    final BaseViewHolder holder;
    final SoybeanContentInfoPlus plus;

    AdLoadCallback(GdtAdItemAdapter adapter, BaseViewHolder holder, SoybeanContentInfoPlus plus) {
        this.owner = adapter;
        this.holder = holder;
        this.plus = plus;
    }

    @Override
    public void onResult(Object result) {
        final Activity activity = (Activity) owner.mContext;
        // A finishing activity skips both binding and storing, so the next bind of this row loads
        // again.
        if (activity.isFinishing()) {
            return;
        }

        // 加载成功
        if (result instanceof NativeADDataRef) {
            // 绑定广告
            owner.bindNativeAd((NativeADDataRef) result, holder);
            // 记录广告对象
            plus.setADObject((NativeADDataRef) result);
            // 记录广告时间
            plus.setLoadAdTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onProgress(Object current, Object total) {

    }

    /**
     * Failures store no ad, so the next bind of this row retries the load.
     */
    @Override
    public void onError(Object error) {

    }
}
