package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: full-screen and small-window play. Going full
 * screen makes a copy of the player (same class, built with the (Context, Boolean) constructor)
 * over the activity's content, hands playback to it and gives it back when the user leaves full
 * screen.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    protected boolean mActionBar;
    protected boolean mStatusBar;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Icon of the full-screen button outside full screen; 0 keeps the layout's icon. */
    public int getEnlargeImageRes() {
        return 0;
    }

    /** Icon of the full-screen button in full screen; 0 keeps the layout's icon. */
    public int getShrinkImageRes() {
        return 0;
    }

    private ViewGroup getViewGroup() {
        return (ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
    }

    private static void removeVideo(ViewGroup vp, int id) {
        View old = vp.findViewById(id);
        if (old != null && old.getParent() != null) {
            vp.removeView((ViewGroup) old.getParent());
        }
    }

    private GSYBaseVideoPlayer newCopy(boolean fullFlag) throws Exception {
        try {
            return getClass().getConstructor(Context.class, Boolean.class).newInstance(mContext, fullFlag);
        } catch (NoSuchMethodException e) {
            return getClass().getConstructor(Context.class).newInstance(mContext);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == viewId("fullscreen")) {
            if (mIfCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(getContext());
            } else {
                startWindowFullscreen(getContext(), mActionBar, mStatusBar);
            }
            return;
        }
        super.onClick(v);
    }

    /** Shows a full-screen copy of this player that keeps playing the same video. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mActionBar = actionBar;
        mStatusBar = statusBar;
        hideSupportActionBar(context, actionBar, statusBar);
        ViewGroup vp = getViewGroup();
        removeVideo(vp, GSYVideoManager.FULLSCREEN_ID);
        if (mTextureViewContainer != null && mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView);
            mTextureView = null;
        }
        try {
            final GSYBaseVideoPlayer player = newCopy(true);
            player.setId(GSYVideoManager.FULLSCREEN_ID);
            player.setIfCurrentIsFullscreen(true);
            player.setVideoAllCallBack(mVideoAllCallBack);
            cloneParams(this, player);
            if (player.getFullscreenButton() != null) {
                if (getShrinkImageRes() != 0) {
                    player.getFullscreenButton().setImageResource(getShrinkImageRes());
                }
                player.getFullscreenButton().setOnClickListener(v -> clearFullscreenLayout());
            }
            if (player.getBackButton() != null) {
                player.getBackButton().setVisibility(VISIBLE);
                player.getBackButton().setOnClickListener(v -> clearFullscreenLayout());
            }
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setBackgroundColor(Color.BLACK);
            frameLayout.addView(player, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            vp.addView(frameLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            player.addTextureView();
            if (isCurrentMediaListener() || getGSYVideoManager().listener() == null) {
                getGSYVideoManager().setLastListener(this);
                getGSYVideoManager().setListener(player);
            }
            player.startProgressTimer();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
            }
            mIfCurrentIsFullscreen = true;
            return player;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Leaves full screen: the copy goes away and this player takes playback back. */
    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        View old = getViewGroup().findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) old).mIfCurrentIsFullscreen = false;
        }
        post(this::backToNormal);
    }

    private void backToNormal() {
        ViewGroup vp = getViewGroup();
        View old = vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        GSYBaseVideoPlayer full = old instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) old : null;
        if (old != null && old.getParent() != null) {
            vp.removeView((ViewGroup) old.getParent());
        }
        int state = full != null ? full.mCurrentState : mCurrentState;
        if (full != null) {
            full.cancelProgressTimer();
            full.cancelDismissControlViewTimer();
            cloneParams(full, this);
        }
        if (getGSYVideoManager().lastListener() == this) {
            getGSYVideoManager().setListener(this);
            getGSYVideoManager().setLastListener(null);
        }
        setStateAndUi(state);
        addTextureView();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
        mIfCurrentIsFullscreen = false;
        showSupportActionBar(mContext, mActionBar, mStatusBar);
        if (getFullscreenButton() != null && getEnlargeImageRes() != 0) {
            getFullscreenButton().setImageResource(getEnlargeImageRes());
        }
    }

    /** Shows a copy of this player of the given size at the bottom right of the content. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        removeVideo(vp, GSYVideoManager.SMALL_ID);
        if (mTextureViewContainer != null && mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView);
            mTextureView = null;
        }
        try {
            GSYBaseVideoPlayer player = newCopy(false);
            player.setId(GSYVideoManager.SMALL_ID);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y);
            lp.gravity = Gravity.END | Gravity.BOTTOM;
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.addView(player, new FrameLayout.LayoutParams(size.x, size.y));
            vp.addView(frameLayout, lp);
            cloneParams(this, player);
            player.setVideoAllCallBack(mVideoAllCallBack);
            player.addTextureView();
            player.startProgressTimer();
            if (isCurrentMediaListener()) {
                getGSYVideoManager().setLastListener(this);
                getGSYVideoManager().setListener(player);
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, player);
            }
            return player;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Copies the playing video and the play settings from one player to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLooping = from.mLooping;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mSeekRatio = from.mSeekRatio;
        to.mNetChanged = from.mNetChanged;
        to.mNetSate = from.mNetSate;
        to.mHadPrepared = from.mHadPrepared;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.setUp(from.mOriginUrl, from.mCache, from.mCachePath, from.mMapHeadData, from.mTitle);
        to.mUrl = from.mUrl;
        to.setStateAndUi(from.mCurrentState);
    }

    /** The full-screen or small-window copy while one is shown, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        if (getFullWindowPlayer() != null) {
            return getFullWindowPlayer();
        }
        if (getSmallWindowPlayer() != null) {
            return getSmallWindowPlayer();
        }
        return this;
    }

    public GSYBaseVideoPlayer getFullWindowPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) {
            return null;
        }
        View full = activity.findViewById(Window.ID_ANDROID_CONTENT).findViewById(GSYVideoManager.FULLSCREEN_ID);
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : null;
    }

    public GSYBaseVideoPlayer getSmallWindowPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) {
            return null;
        }
        View small = activity.findViewById(Window.ID_ANDROID_CONTENT).findViewById(GSYVideoManager.SMALL_ID);
        return small instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) small : null;
    }

    private static void hideSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.setShowHideAnimationEnabled(false);
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private static void showSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.setShowHideAnimationEnabled(false);
                bar.show();
            }
        }
        if (statusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.mShowFullAnimation = showFullAnimation;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.mAutoFullWithSize = autoFullWithSize;
    }
}
