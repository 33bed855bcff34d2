/*
 * A loading overlay. showLoading makes the view visible and starts the frame animation that is the
 * loading icon's background. showError swaps the label for a retry prompt. hideLoading hides the
 * inner loading layout. Taps on the icon or the label go to the error listener, which turns the
 * overlay into a retry trigger.
 */
package com.js.movie.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;

public class LoadingView extends RelativeLayout {

    @BindView(R.id.rl_loading)
    RelativeLayout mRlLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    TextView mTvLoadingName;
    private AnimationDrawable animation;
    private OnClickListener errorClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true);
        ButterKnife.bind(this, inflate);
    }

    /**
     * The listener receives null instead of the tapped view, so it must not rely on its argument;
     * with no listener set, taps are ignored.
     */
    @OnClick(R.id.iv_loading)
    public void onLoadingClick(View v) {
        if (errorClickListener != null) {
            errorClickListener.onClick(null);
        }
    }

    @OnClick(R.id.tv_loading_name)
    public void onLoadingNameClick(View v) {
        if (errorClickListener != null) {
            errorClickListener.onClick(null);
        }
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        // The icon's background must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) mIvLoading.getBackground();
        animation.start();
    }

    public void showError() {
        // Only the text changes; the animation keeps running and the visibility stays as it is.
        mTvLoadingName.setText("数据载入错误，点击重试");
    }

    public void setOnErrorClickListener(OnClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    public void hideLoading() {
        // Hides the inner layout rather than this view, and does not stop the animation.
        mRlLoading.setVisibility(GONE);
    }
}
