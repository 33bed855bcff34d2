package com.app.movie;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.mario.android.utils.DimensionUtil;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.yf.soybean.GlobalFlags;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanADContentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.visibility.items.ListItem;

/**
 * 广点通广告
 *
 */
public class GdtAdItemAdapter extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> implements ListItem{

    private NativeAdLoader gdtAdLoader;

    /**
     * Read once at construction and given in seconds; later config changes are not picked up by
     * this instance.
     */
    private int adIntervalSeconds = SoybeanConfigManager.getInstance().getPlayConfig2(GlobalFlags.getContext()).getAdRequestIntervalInt();

    private AdVisibilityListener adListener;

    private RoundedBackground roundMask;
    public void setAdListener(AdVisibilityListener adListener) {
        this.adListener = adListener;
    }

    public interface AdVisibilityListener {
        void onAdActive(View newActiveView, int newActiveViewPosition);

        void onAdDeactive(View currentView, int position);
    }

    public GdtAdItemAdapter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.soybean_item_homepage_gdt_ad;
    }


    /**
     * Builds a new mask on every call and overwrites roundMask. Example: 5dp at density 2 gives a
     * 10px radius on all four corners.
     */
    private RoundedBackground createRoundMask() {
        int radius = DimensionUtil.dp2valueInt(mContext, 5f);
        int[] cornerRadii = new int[]{radius, radius, radius, radius};
        roundMask = new RoundedBackground(Color.WHITE, cornerRadii);

        return roundMask;
    }

    @Override
    public void convert(BaseViewHolder holder, SoybeanContentInfoPlus data, int position) {
        FrameLayout coverLayout = holder.getView(R.id.item_cover_layout);
        LinearLayout.LayoutParams coverLayoutParams = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();
        // The cover spans the screen width minus 20dp at a 16:9 ratio. Example: 1080px at density
        // 3 gives 1020 wide and 573 high.
        int layoutWidth = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20f);
        coverLayoutParams.width = layoutWidth;
        coverLayoutParams.height = (int) (layoutWidth * 9f / 16f);
        coverLayout.setLayoutParams(coverLayoutParams);

        holder.addOnClickListener(R.id.ll_soybean_list_ad);
        holder.setImageDrawable(R.id.item_round_mask, createRoundMask());

        final SoybeanADContentInfo adContent = data.getSoybeanADContent();
        // 如果并没有加载广告，则优先加载
        if (data.getADObject() == null) {
            loadAd(holder, adContent, data);
        } else {// 已经加载过广告
            // 是否超过广告更新时间
            final boolean expired = System.currentTimeMillis() - data.getLoadAdTime() > adIntervalSeconds * 1000;
            if (expired) {
                loadAd(holder, adContent, data);
            } else {
                bindNativeAd(data.getADObject(), holder);
            }
        }
    }

    /**
     * The loader is created on first use and reused for later rows. context must be an Activity,
     * or the cast throws. The result binds into the holder captured here.
     */
    private void loadAd(BaseViewHolder holder, SoybeanADContentInfo adContent, SoybeanContentInfoPlus data) {
        if (gdtAdLoader == null) {
            gdtAdLoader = new NativeAdLoader();
        }
        gdtAdLoader.loadAd((Activity) mContext, 1, adContent.getAppId(), adContent.getId(), 1, new AdLoadCallback(this, holder, data));
    }

    /**
     * 加载广告内容
     * @param nad {@link NativeADDataRef}
     * @param holder {@link BaseViewHolder}
     */
    final void bindNativeAd(NativeADDataRef nad, BaseViewHolder holder) {
        // A null holder skips binding entirely, including the exposure report.
        if (holder == null) {
            return;
        }

        // Exposure is reported on every bind, before the title and image are set.
        nad.onExposured(holder.getView(R.id.ll_soybean_list_ad));

        // The title changes only when the view exists and the description is non-empty; otherwise
        // the earlier text stays.
        if (holder.getView(R.id.item_title_view) == null) {
        } else if (!TextUtils.isEmpty(nad.getDesc())) {
            holder.setText(R.id.item_title_view, nad.getDesc());
        }

        // These 5dp corners match the mask built in createRoundMask.
        float radius = DimensionUtil.dp2valueFloat(mContext, 5f);
        RoundedCornersTransformation cornersTransform = new RoundedCornersTransformation(mContext, new float[]{radius, radius, radius, radius});
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.qy_drawable_radius_cover_default)
                .error(R.drawable.qy_drawable_radius_cover_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(cornersTransform)
                .dontAnimate();
            // Using the application context keeps this load off the activity's lifecycle.
            Glide.with(GlobalFlags.getContext())
                    .load(nad.getImgUrl())
                    .apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.item_cover_view));
    }

    @Override
    public void onClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        return false;
    }

    /**
     * Forwarded only when a listener is set; without one, visibility changes are dropped.
     */
    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        if (adListener != null) {
            adListener.onAdActive(newActiveView, newActiveViewPosition);
        }
    }

    @Override
    public void deactivate(View currentView, int position) {
        if (adListener != null) {
            adListener.onAdDeactive(currentView, position);
        }
    }
    @Override
    public int getItemType() {
        // View type 7 marks this provider's ad rows.
        return 7;
    }
}
