package com.app.movie;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.mario.android.utils.DimensionUtil;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanADContentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.widget.GDTNativeADView;

public class GdtVideoAdAdapter extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.soybean_item_gdt_ad_video_provider;
    }

    @Override
    public void convert(BaseViewHolder holder, SoybeanContentInfoPlus data, int position) {
        SoybeanADContentInfo info = data.getSoybeanADContent();

        GDTNativeADView adView = holder.getView(R.id.native_view);
        // The ad loads only when both the info and the view exist; otherwise the row shows no ad.
        if (info != null && adView != null) {
            adView.loadAd(info);
            adView.setVerticalScroller();
        }

        // Unlike native_view, tv_title is not checked for null, and a missing view throws here.
        TextView tvTitle = holder.getView(R.id.tv_title);
        int statusBarHeight = DimensionUtil.getStatusBarHeight(mContext);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        // The top margin equals the status bar height, so the title is pushed below it.
        params.topMargin = statusBarHeight;
        tvTitle.setLayoutParams(params);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
