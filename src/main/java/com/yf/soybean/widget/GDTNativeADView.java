/*
 * Hosts a native ad card inflated from gdt_native_ad_view into this frame. Construction inflates
 * the layout and binds its views, and sizes the control area to the screen width at a 16:9 ratio.
 * loadAd then asks a NativeAdLoader for an ad, passing a callback that holds this view. Clicks on
 * the control area or the description text are forwarded to adData, so nothing is reported until
 * adData has been set. The two scroller methods only swap the hint icon.
 */
package com.yf.soybean.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.movie.NativeAdLoader;
import com.coder.mario.android.utils.DimensionUtil;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanADContentInfo;

/**
 * 软文广告容器
 */
public class GDTNativeADView extends FrameLayout implements View.OnClickListener {

    private View contentView;
    RelativeLayout controlLayout, rootLayout;
    TextView describeView;
    ImageView coverView,hintView;
    Context context;
    private NativeAdLoader adLoader;
    NativeADDataRef adData;

    public GDTNativeADView(@NonNull Context context) {
        super(context);
        this.context = context;
        inflateView();
    }

    public GDTNativeADView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateView();
    }

    public GDTNativeADView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
    }

    private void inflateView() {
        // Attaches the inflated layout to this view (attachToRoot is true), so contentView is this
        // view itself and the find calls below search the inflated children.
        contentView = LayoutInflater.from(context).inflate(R.layout.gdt_native_ad_view, GDTNativeADView.this, true);
        bindViews();
    }

    private void bindViews() {
        if (contentView != null) {
            coverView = contentView.findViewById(R.id.iv_ad_cover);
            describeView = contentView.findViewById(R.id.tv_describe);
            rootLayout = contentView.findViewById(R.id.rl_root);
            controlLayout = contentView.findViewById(R.id.rl_ad_control);
            hintView = contentView.findViewById(R.id.iv_hint);
            if (controlLayout != null) {
                controlLayout.setOnClickListener(this);
            }
            if (describeView != null) {
                describeView.setOnClickListener(this);
            }
            if (controlLayout != null) {
                int width = DimensionUtil.getWidthPixels(context);
                // Height is width times 9/16, cut toward zero by the cast; a 1080-pixel-wide
                // screen gives 607.5, stored as 607.
                int height = (int) ((width * 9f) / 16);
                // The cast requires rl_ad_control to sit directly inside a RelativeLayout in the
                // inflated layout, or a ClassCastException is thrown.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) controlLayout.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                controlLayout.setLayoutParams(layoutParams);
            }
        }
    }

    public void loadAd(SoybeanADContentInfo info) {
        // The loader is created on the first loadAd and reused by later calls on this view.
        if (adLoader == null) {
            adLoader = new NativeAdLoader();
        }
        // getContext() must be an Activity; a view built with any other context throws
        // ClassCastException here.
        adLoader.loadAd((Activity) getContext(), 1, info.getAppId(), info.getId(), 1, new NativeAdCallback(GDTNativeADView.this));
    }

    public void handleClick(View view) {
        // Clicks that arrive before adData is set, or with a null view, are dropped silently.
        if (adData != null && view != null) {
            adData.onClicked(view);
        }
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    //设置横向滑动提示图标
    public void setHorizontalScroller() {
        if (hintView != null) {
            hintView.setImageResource(R.drawable.soybean_ic_horizontal);
        }
    }
    //设置纵向滑动提示图标
    public void setVerticalScroller() {
        if (hintView != null) {
            hintView.setImageResource(R.drawable.soybean_ic_vertical);
        }
    }

}
