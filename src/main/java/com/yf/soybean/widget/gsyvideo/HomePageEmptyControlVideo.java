/*
 * A home-page video tile with no playback controls of its own. Clicks on the surface, cover and
 * start button go to one listener set from outside, a Lottie animation serves as the loading
 * indicator, and a white rounded mask image sits over the tile. Each changeUiTo hook first lets
 * the base player update its views and then plays or cancels the animation; two of them also hide
 * the base progress bar and start button. Cover hide requests through setViewShowState are
 * dropped, and seek, volume and brightness gestures are cancelled.
 */
package com.yf.soybean.widget.gsyvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.coder.mario.android.utils.DimensionUtil;
import com.app.movie.RoundedBackground;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yf.soybean.R;

public class HomePageEmptyControlVideo extends StandardGSYVideoPlayer {

    public ImageView thumbImage;
    public ImageView roundMask;
    /**
     * This listener receives clicks on surface_container, thumb and start; while it is null, those
     * clicks do nothing.
     */
    private View.OnClickListener clickListener;
    //加载动画
    private LottieAnimationView loadingAnimation;
    /**
     * Replaced by a new drawable on every getMaskDrawable call.
     */
    public RoundedBackground maskDrawable;

    public HomePageEmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HomePageEmptyControlVideo(Context context) {
        super(context);
    }

    public HomePageEmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickThumbOrOtherListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        // The layout must contain lottie_loading, since setAnimation below is called without a
        // null check.
        loadingAnimation =findViewById(R.id.lottie_loading);
        roundMask = findViewById(R.id.item_round_mask);
        loadingAnimation.setAnimation("anim/soybean_anim_video_loading.json", LottieAnimationView.CacheStrategy.Weak);
        // The cover is made visible at init only when mCurrentState is -1, 0 or 7; in any other
        // state its visibility is left unchanged.
        if (mThumbImageViewLayout != null && (mCurrentState == -1|| mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        refreshMask();
    }

    /**
     * Each call builds a new mask through getMaskDrawable and sets it on roundMask, when that view
     * exists.
     */
    public void refreshMask() {
        if(roundMask!=null){
            roundMask.setImageDrawable(getMaskDrawable());
        }
    }

    public RoundedBackground getMaskDrawable() {
        //定义有圆角 非透明色控件背景
        int dp5 = DimensionUtil.dp2valueInt(mContext,5);
        int[] cornerRadii = new int[]{dp5,dp5,dp5,dp5};
        // The new drawable is stored in maskDrawable as well as returned, so the field tracks the
        // last mask built.
        maskDrawable = new RoundedBackground(Color.WHITE, cornerRadii);
        return maskDrawable;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void touchDoubleUp() {
        // 忽略双击
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Hide requests for the cover layout are ignored, so the cover is hidden by
        // onSurfaceUpdated instead.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void onClick(View v) {
        // super.onClick is never called, so the base player's own click handling is replaced: the
        // three ids are forwarded to clickListener, and a click on any other view is dropped.
        int id = v.getId();
        if (id == R.id.surface_container) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else if (id == R.id.thumb) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else if (id == R.id.start) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_page_empty_control_video;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // super picks the gesture first; resetting its flags afterwards stops seek, volume and
        // brightness changes.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Playback has started, so the loading animation stops, as in the playing state. Only
        // preparing-show and buffering-clear call playAnimation on it.
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if(loadingAnimation!=null){
            loadingAnimation.playAnimation();
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // This runs after super, so these views end up INVISIBLE whatever the base state change
        // set.
        if (mLoadingProgressBar != null) {
            mLoadingProgressBar.setVisibility(View.INVISIBLE);
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(View.INVISIBLE);
        }

        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        // These views are hidden the same way as in the playing state; buffering-show cancels the
        // animation, while buffering-clear plays it.
        if (mLoadingProgressBar != null) {
            mLoadingProgressBar.setVisibility(View.INVISIBLE);
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(View.INVISIBLE);
        }
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        // Unlike the other clear states, buffering-clear calls playAnimation, the same as preparing-show.
        if(loadingAnimation!=null){
            loadingAnimation.playAnimation();
        }
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }
}
