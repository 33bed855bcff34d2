/*
 * A video player built on StandardGSYVideoPlayer, with separate inline and fullscreen layouts,
 * that draws frames through an effect filter and VideoScaleRenderer. It keeps the thumb layout
 * until a surface updates and starts or stops a Lottie loading animation by UI state. It also
 * shows network or load-failure hints and sends browse and valid-play stats for its data.
 * cloneParams copies the data and the valid-play flag between players, so a player that receives a
 * true flag does not report again. The fullscreen copy loads its cover from domain plus the data's
 * cover path.
 */
package com.yf.soybean.widget.gsyvideo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.ColorEffectFilter;
import com.app.movie.ErrorLogger;
import com.js.movie.util.NetworkUtils2;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanViewStatBean;
import com.yf.soybean.manager.ViewStatManager;

public class SampleGSYVideo extends StandardGSYVideoPlayer implements GSYVideoProgressListener {

    public ImageView thumbImage;

    public ImageView startImage;
    private TextView flowHint;
    /**
     * Bar inside the brightness dialog, set only when the view found by getBrightnessTextId is a
     * ProgressBar; while it is null, the dialog still shows but no level is set.
     */
    protected ProgressBar brightnessBar;

    /**
     * Prefix that loadCover puts in front of the data's cover path.
     */
    private String domain;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public SampleGSYVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleGSYVideo(Context context) {
        super(context);
    }

    public SampleGSYVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private LottieAnimationView loadingAnimation;
    private SoybeanContentInfoPlus data;
    /**
     * Whether a valid-play stat has already been sent. onProgress sets it, cloneParams copies it
     * between players, and setUploadValidPlay can reset it from outside.
     */
    private boolean uploadValidPlay;

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        flowHint = (TextView) findViewById(R.id.tv_flow_hint);
        loadingAnimation = (LottieAnimationView) findViewById(R.id.lottie_loading);
        startImage = (ImageView) findViewById(R.id.iv_start);
        loadingAnimation.setAnimation("anim/soybean_anim_video_loading.json", LottieAnimationView.CacheStrategy.Weak);

        // The thumb layout starts visible in state -1, normal or error, so a cover shows before
        // the first frame.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        setGSYVideoProgressListener(this);

        //滤镜与自定义渲染
        ColorEffectFilter colorEffectFilter = new ColorEffectFilter(1.0f, 1);
        // Frames pass through the color effect filter and VideoScaleRenderer, whose texture matrix
        // scales the image by video size over surface size.
        setEffectFilter(colorEffectFilter);
        setCustomGLRenderer(new VideoScaleRenderer());
        setGLRenderMode(1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // after completion, seeking restarts playback at the chosen position
        if (getCurrentState() == CURRENT_STATE_AUTO_COMPLETE && getGSYVideoManager() != null
                && mHadPlay) {
            try {
                // Seek bar progress is a percentage of the duration, so progress 30 with a
                // duration of 200000 gives 60000. The seek point is set before startPlayLogic so
                // the restart begins there.
                int time = seekBar.getProgress() * getDuration() / 100;
                setSeekOnStart(time);
                startPlayLogic();
            } catch (Exception e) {
                // Any failure while restarting is logged, and no seek or restart follows.
                ErrorLogger.log(e);
            }
        } else {
            // In any other state, or when nothing has played yet, the base seek handling runs.
            super.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // This direct setVisibility call is the only path that hides the thumb, since
        // setViewShowState blocks hiding it.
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
        SampleGSYVideo sampleGSYVideo = (SampleGSYVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy's start button is hidden and nulled, so that copy's
        // updateStartImage fails the FrameLayout check and never touches startImage.
        sampleGSYVideo.mStartButton.setVisibility(GONE);
        sampleGSYVideo.mStartButton = null;
        return sampleGSYVideo;
    }

    public void loadCover() {
        // placeholder and error both get the default cover drawable.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.qy_drawable_radius_cover_default)
                .error(R.drawable.qy_drawable_radius_cover_default);
        // With data, the cover URL is domain followed by the cover path, so domain "a/" and cover
        // "b.jpg" give "a/b.jpg", and a null domain is formatted as the text null. Without data,
        // the video's own mOriginUrl is loaded into the thumb.
        if (data != null) {
            String coverUrl = data.getCover();
            String url = String.format("%s%s", getDomain(), coverUrl);
            Glide.with(mContext)
                    .load(url)
                    .apply(requestOptions)
                    .into(thumbImage);
        } else {
            Glide.with(mContext)
                    .load(mOriginUrl)
                    .apply(requestOptions)
                    .into(thumbImage);
        }
    }

    public SoybeanContentInfoPlus getData() {
        return data;
    }

    public SampleGSYVideo setData(SoybeanContentInfoPlus data) {
        this.data = data;
        return this;
    }

    public void setUploadValidPlay(boolean uploadValidPlay) {
        this.uploadValidPlay = uploadValidPlay;
    }

    /**
     * Shows the replay icon and hides the bottom controls; the next updateStartImage replaces the
     * icon according to the state.
     */
    public void  setVideoReplay(){

        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(View.INVISIBLE);
        }

        if(startImage != null){
            startImage.setImageResource(R.drawable.soybean_ic_video_btn_play_replay);
        }
    }

    public boolean getUploadValidPlay() {
        return uploadValidPlay;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from,
                               GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        SampleGSYVideo sf = null;
        SampleGSYVideo st = null;

        // When the source is not a SampleGSYVideo, the target still receives null data and a false
        // flag, which clears what it held.
        SoybeanContentInfoPlus data = null;
        boolean uploadValidPlay = false;

        if (from instanceof SampleGSYVideo) {
            sf = (SampleGSYVideo) from;
            data = sf.getData();
            uploadValidPlay = sf.getUploadValidPlay();
        }

        if (to instanceof SampleGSYVideo) {
            st = (SampleGSYVideo) to;
            st.setData(data);
            st.setUploadValidPlay(uploadValidPlay);
        }
    }


    @Override
    public int getLayoutId() {
        // The fullscreen and inline players use different layouts, chosen by
        // mIfCurrentIsFullscreen.
        if (mIfCurrentIsFullscreen) {
            return R.layout.simp_gsy_video;
        }

        return R.layout.small_simp_gsy_video;
    }

    @Override
    protected int getProgressDialogLayoutId() {
        return R.layout.gsy_video_progress_dialog;
    }

    @Override
    protected int getVolumeLayoutId() {
        return R.layout.gsy_video_volume_dialog;
    }

    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.gsy_video_brightness;
    }

    @Override
    protected int getBrightnessTextId() {
        return R.id.app_video_brightness;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        SampleGSYVideo gsyVideoPlayer = (SampleGSYVideo) gsyBaseVideoPlayer;
        // The fullscreen player loads its cover from its own data field, which cloneParams fills
        // from the source player.
        gsyVideoPlayer.loadCover();
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onBackFullscreen() {
        // All three gesture dialogs are dismissed on leaving fullscreen, so none is left open.
        super.onBackFullscreen();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.soybean_ic_video_full_screen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.soybean_ic_video_exit_full_screen;
    }


    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    private void reportViewStat() {
        if (data != null) {
            SoybeanViewStatBean viewStatBean = new SoybeanViewStatBean();
            viewStatBean.setContent_type(data.getTypeInt());
            viewStatBean.setContent_title(data.getTitle());
            viewStatBean.setContent_id(data.getId());

            ViewStatManager.getInstance().addBrowseStat(viewStatBean);
        }
    }

    @Override
    protected void updateStartImage() {
        // Unlike HomePagerGSYVideo, this override does not call super.updateStartImage. A
        // FrameLayout start button shows pause while playing and the default play icon in every
        // other state, error included.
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
        // Codes 38 and -38 cause no state change, cache deletion or callback. Any other code sets
        // the error state, deletes the cache file and then reports.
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

        // The hint depends on connectivity at call time: one text without a network, another with
        // one.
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

        // The super call has stopped the loading animation (changeUiToPlayingShow). Each prepare
        // also sends a browse stat when data is set.
        reportViewStat();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }


    }

    @Override
    protected void changeUiToPreparingShow(){
        super.changeUiToPreparingShow();

        if (loadingAnimation != null) {
            // None of the UI-state overrides here change the bottom controls, unlike
            // HomePagerGSYVideo.
            loadingAnimation.playAnimation();
        }


    }

    @Override
    protected void changeUiToPlayingShow(){
        super.changeUiToPlayingShow();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }

    }


    @Override
    protected void changeUiToPauseShow(){
        super.changeUiToPauseShow();
        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }

    }

    @Override
    protected void changeUiToPlayingBufferingShow(){
        super.changeUiToPlayingBufferingShow();

        if (loadingAnimation != null) {
            loadingAnimation.playAnimation();
        }

    }

    @Override
    protected void changeUiToCompleteShow(){
        super.changeUiToCompleteShow();

        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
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
        super.changeUiToPrepareingClear();

        // The preparing clear state stops the loading animation, while the buffering clear state
        // plays it.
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

    @Override
    protected void showBrightnessDialog(float percent) {
        // The dialog is built once and reused until dismissBrightnessDialog nulls it. Each build
        // sizes it to this view and places it at this view's position on screen, so a rebuild
        // picks up the current size and position.
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(getBrightnessLayoutId(), null);
            if (localView.findViewById(getBrightnessTextId()) instanceof ProgressBar) {
                brightnessBar = (ProgressBar) localView.findViewById(getBrightnessTextId());
            }
            mBrightnessDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mBrightnessDialog.setContentView(localView);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mBrightnessDialog.getWindow().addFlags(32);
            mBrightnessDialog.getWindow().addFlags(16);
            mBrightnessDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = mBrightnessDialog.getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            params.width = getWidth();
            params.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            params.x = location[0];
            params.y = location[1];
            mBrightnessDialog.getWindow().setAttributes(params);
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        // The fraction is truncated, not rounded: 0.35 becomes 35, and 0.359 also becomes 35.
        int progress = (int) (percent * 100);
        if (brightnessBar != null) {
            brightnessBar.setProgress(progress);
        }
    }

    @Override
    protected void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog.dismiss();
            // Nulling the field makes the next showBrightnessDialog build a fresh dialog.
            mBrightnessDialog = null;
        }
    }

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
        if((progress >= 50) && (!uploadValidPlay)){
            // The flag is set after reporting, and because cloneParams copies it between players,
            // a true value received from the other player prevents any report here.
            reportPlayStat();
            uploadValidPlay = true;
        }
    }
}
