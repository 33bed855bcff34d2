/*
 * A list-page video player built on StandardGSYVideoPlayer. Taps on the surface, thumb and start
 * views go to one external listener instead of the base player's own click handling, and
 * double-tap and drag gestures are switched off. A Lottie loading animation is started and stopped
 * from the base player's UI-state callbacks. The thumb layout stays visible while the player is
 * idle or in error, and is hidden once a video surface updates. When data is set, the player sends
 * a browse stat on every prepare and one valid-play stat once progress reaches 50.
 */
package com.yf.soybean.widget.gsyvideo;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.js.movie.util.NetworkUtils2;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanViewStatBean;
import com.yf.soybean.manager.ViewStatManager;

public class HomePagerGSYVideo extends StandardGSYVideoPlayer implements GSYVideoProgressListener {

    public ImageView thumbImage;

    public ImageView startImage;
    /**
     * Hint line that showLoadError and netWorkErrorLogic make visible, and that the next
     * updateStartImage hides again.
     */
    private TextView flowHint;
    private LottieAnimationView loadingAnimation;
    /**
     * Receives taps on the surface, thumb and start views; while it is null those taps do nothing,
     * since onClick never falls back to the base player.
     */
    private OnClickListener clickListener;
    /**
     * Content whose type, title and id go into the browse and valid-play stats; while it is null,
     * neither stat is sent.
     */
    private SoybeanContentInfoPlus data;

    public HomePagerGSYVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HomePagerGSYVideo(Context context) {
        super(context);
    }

    public HomePagerGSYVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickThumbOrOtherListener(OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        flowHint = (TextView) findViewById(R.id.tv_flow_hint);
        loadingAnimation = (LottieAnimationView) findViewById(R.id.lottie_loading);
        loadingAnimation.setAnimation("anim/soybean_anim_video_loading.json", LottieAnimationView.CacheStrategy.Weak);
        startImage = (ImageView) findViewById(R.id.iv_start);

        // Registering this view as its own progress listener is what feeds onProgress, and so the
        // valid-play report.
        setGSYVideoProgressListener(this);

        // The thumb layout starts visible while the state is -1, normal or error, so a cover shows
        // before any frame is drawn.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }


    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The thumb is hidden only here, by a direct setVisibility call, because setViewShowState
        // refuses every request to hide this layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view,
                                    int visibility) {
        // the thumb layout is only ever shown here, never hidden
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy loses its start button: it is hidden and the field is nulled, so
        // that copy's updateStartImage fails the FrameLayout check and leaves startImage alone.
        HomePagerGSYVideo homePagerGSYVideo = (HomePagerGSYVideo) super.showSmallVideo(size, actionBar, statusBar);
        homePagerGSYVideo.mStartButton.setVisibility(GONE);
        homePagerGSYVideo.mStartButton = null;
        return homePagerGSYVideo;
    }


    public SoybeanContentInfoPlus getData() {
        return data;
    }

    public HomePagerGSYVideo setData(SoybeanContentInfoPlus data) {
        this.data = data;
        return this;
    }

    /**
     * Left empty, so a double tap on the surface does nothing.
     */
    @Override
    protected void touchDoubleUp() {
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX,
                                             float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Clearing the position, volume and brightness flags after the super call means a drag on
        // the surface starts none of those changes.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public void onClick(View v) {
        // All three ids forward the tapped view to clickListener and any other id is ignored;
        // super.onClick is never called, so none of the base player's click handling runs.
        int i = v.getId();
        if (i == R.id.surface_container) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else if (i == R.id.thumb) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else if (i == R.id.start) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_pager_simp_gsy_video;
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        // A FrameLayout start button gets the custom icon: pause while playing, and the default
        // play icon in every other state, error included. Because this runs after the super call,
        // its icon is the one that stays.
        if (mStartButton instanceof FrameLayout) {

            if (mCurrentState == CURRENT_STATE_PLAYING) {
                startImage.setImageResource(R.drawable.soybean_small_video_pause);
            } else if(mCurrentState == CURRENT_STATE_ERROR){
                startImage.setImageResource(R.drawable.soybean_ic_video_btn_play_default);
            }else {
                startImage.setImageResource(R.drawable.soybean_ic_video_btn_play_default);
            }
        }

        // Each refresh of the start image also clears any hint left by showLoadError or
        // netWorkErrorLogic.
        if(flowHint.getVisibility() == VISIBLE){
            flowHint.setVisibility(GONE);
        }

    }

    @Override
    public void onError(int what, int extra) {
        // A network change during playback takes the network-error path, reports the error and
        // returns before the error state is set or the cache file is deleted.
        if (mNetChanged) {
            mNetChanged = false;
            //播放过程中网络发生了变化
            netWorkErrorLogic();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }
        // Error codes 38 and -38 are dropped, with no state change, no cache deletion and no
        // callback. Any other code moves to the error state, deletes the cache file and then
        // reports.
        if (what != 38 && what != -38) {
            setStateAndUi(CURRENT_STATE_ERROR);
            deleteCacheFileWhenError();

            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
        }
    }

    public  void showLoadError(){
        if((startImage == null) || (flowHint == null)){
            return;
        }

        startImage.setImageResource(R.drawable.soybean_ic_video_btn_play_error);

        // The hint depends on connectivity at the moment of the call: one text when no network is
        // available, another when it is.
        if(!NetworkUtils2.isNetworkAvailable(getContext())){
            flowHint.setText("\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
        }else{
            flowHint.setText("T T \u52a0\u8f7d\u5931\u8d25\u4e86");
        }

        flowHint.setVisibility(VISIBLE);

    }

    @Override
    protected void netWorkErrorLogic() {
        super.netWorkErrorLogic();
        startImage.setImageResource(R.drawable.soybean_ic_video_btn_play_error);
        flowHint.setText("\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
        flowHint.setVisibility(VISIBLE);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // A browse stat is sent on every prepare, unlike the valid-play stat, which statReported
        // limits to one per instance.
        reportViewStat();
    }

    private void reportViewStat(){
        if(data != null){
            SoybeanViewStatBean viewStatBean = new SoybeanViewStatBean();
            viewStatBean.setContent_type(data.getTypeInt());
            viewStatBean.setContent_title(data.getTitle());
            viewStatBean.setContent_id(data.getId());

            ViewStatManager.getInstance().addBrowseStat(viewStatBean);
        }
    }

    @Override
    protected void changeUiToNormal(){
        super.changeUiToNormal();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToPreparingShow(){
        super.changeUiToPreparingShow();

        // Preparing and buffering states call playAnimation, and all other state changes here call cancelAnimation.
        if (loadingAnimation != null) {
            loadingAnimation.playAnimation();
        }

        // The preparing, playing, pause, buffering and complete states hide the bottom controls;
        // the normal, error and clear states leave them as the super call set them.
        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow(){
        super.changeUiToPlayingShow();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }

        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void changeUiToPauseShow(){
        super.changeUiToPauseShow();
        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }

        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void changeUiToPlayingBufferingShow(){
        super.changeUiToPlayingBufferingShow();

        if (loadingAnimation != null) {
            loadingAnimation.playAnimation();
        }

        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToCompleteShow(){
        super.changeUiToCompleteShow();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }

        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToError(){
        super.changeUiToError();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToPrepareingClear(){
        // The preparing clear state stops the loading animation, while the buffering clear state
        // plays it.
        super.changeUiToPrepareingClear();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear(){
        super.changeUiToPlayingBufferingClear();

        if (loadingAnimation != null) {
            loadingAnimation.playAnimation();
        }
    }

    @Override
    protected void changeUiToClear(){
        super.changeUiToClear();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void changeUiToCompleteClear(){
        super.changeUiToCompleteClear();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }
    }
    /**
     * Set on the first valid-play report and never reset in this class, so a replay in the same
     * instance is not reported again.
     */
    private boolean statReported = false;

    private void reportPlayStat(){
        if(data == null){
            return;
        }

        SoybeanViewStatBean viewStatBean = new SoybeanViewStatBean();
        viewStatBean.setContent_type(data.getTypeInt());
        viewStatBean.setContent_title(data.getTitle());
        viewStatBean.setContent_id(data.getId());

        ViewStatManager.getInstance().addValidPlayStat(viewStatBean);
    }

    @Override
    public void onProgress(int progress, int secondaryProgress, int currentPosition, int duration) {
        // report a valid play once, when half of the video has been played
        if((progress >= 50) && (!statReported)){
            // The flag is set before reporting. Example: a callback with progress 49 sends
            // nothing, the first callback at 50 or more reports, and later callbacks at 60 or 100
            // skip.
            statReported = true;
            reportPlayStat();
        }
    }
}
