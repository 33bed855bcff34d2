/*
 * Provides a video player's control overlay: title bar, play/pause, seek bar with elapsed and
 * total time, and buttons whose taps go to a MediaControllerListener. Built for an Activity, it
 * inflates its layout into itself and, in setAnchorView, puts that view into a full-size
 * PopupWindow; ButterKnife then binds the views and click handlers. show and hide flip the showing
 * flag, run translation animators in popup mode, notify the listener and queue numbered handler
 * messages, with show scheduling message 1 after its timeout. updateProgress copies the player's
 * position, or a tracked position in M3U8 mode, into the seek bar and time labels. setMovieInfo
 * must come before setAnchorView, and setMediaPlayer before show, since setupViews and
 * updatePauseButtonEnabled dereference them.
 */
package com.js.movie.media;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController.MediaPlayerControl;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.js.movie.R;
import com.js.movie.bean.MovieResult;
import com.js.movie.util.Logger;
import com.js.movie.util.StringUtils;
import com.js.movie.DeviceUtils;
import com.app.movie.ErrorLogger;
import com.js.movie.widget.SplitLineView;
import com.js.movie.widget.VideoBaseFrameLayout;

import java.util.Locale;

public class MediaController extends VideoBaseFrameLayout {

    static Logger log = new Logger(MediaController.class);

    // ---------------------------------------------------------------
    // View references
    // ---------------------------------------------------------------
    @BindView(2131493454) RelativeLayout mPlayerController;
    /**
     * Bound by ButterKnife inside setupViews and null until then, which is why most methods
     * null-check these views before touching them.
     */
    @BindView(2131493481) RelativeLayout mSeekBarLayout;
    @BindView(2131493468) RelativeLayout mTopController;
    @BindView(2131493456) RelativeLayout mBottomControllers;
    @BindView(2131493464) SeekBar mProgress;
    @BindView(2131493467) TextView mTitleView;
    @BindView(2131493837) TextView mTvFrom;
    @BindView(2131493465) TextView mCurrentTime;
    @BindView(2131493466) TextView mEndTime;
    @BindView(2131493463) TextView mQualityText;
    @BindView(2131493461) ImageView mNextEpisode;
    @BindView(2131493457) TextView mEpisodeText;
    @BindView(2131493460) ImageView mPauseButton;
    @BindView(2131493489) ImageView mCollectView;
    @BindView(2131493469) ImageView mDownLoadView;
    @BindView(2131493459) ImageView mLockView;
    @BindView(2131493462) ImageView media_controller_projection_btn;
    @BindView(2131493695) SplitLineView lineView;
    @BindView(2131493413) LinearLayout ll_media_controller_channel;
    @BindView(2131493858) TextView tv_media_controller_channel_text;
    @BindView(2131493747) View mTimeLine;

    // ---------------------------------------------------------------
    // Interfaces
    // ---------------------------------------------------------------
    public interface MediaControllerListener {
        void onBackClick();
        void onEpisodeClick();
        void onQualityClick();
        void onCollectClick();
        void onDownloadClick();
        /**
         * Fired only when the showing flag actually changes, from show and hide, not on every
         * call.
         */
        void onShow();
        void onHide();
        /**
         * Besides the skip button, updateProgress also calls this when the reported position
         * passes a positive duration.
         */
        void onSkipClick();
        void onShareClick();
        void onProjectionClick();
        void onChannelClick();
        void onPlayerEvent();
    }

    // ---------------------------------------------------------------
    // State fields
    // ---------------------------------------------------------------
    private int animationStyle;
    private View anchorView;
    /**
     * Holds the value returned by createControllerView; because inflate is given this view as the
     * root, that value is this controller itself.
     */
    private View controllerView;
    Activity activity;
    /**
     * True between a show that passed its anchor checks and the next hide; show's popup and
     * animation block runs only while it is false.
     */
    boolean showing;
    /**
     * Set by every hide call, even when no anchor is set, and read only by applySystemUiFlags.
     */
    private boolean hideRequested;
    private String title;
    private String from;
    private String qualityText = "高清";
    private boolean enableDown;
    private boolean episodeVisible = true;
    boolean visible = true;
    private MovieResult movieResult;
    private boolean embedded = false;
    private boolean locked = false;
    MediaControllerListener listener;
    /**
     * Records whether the user paused with the play/pause button; other classes read and reset it
     * through isClickPause and setClickPause.
     */
    private boolean clickPause = false;
    /**
     * Last duration in milliseconds seen by updateProgress.
     */
    long duration;
    /**
     * When true, updateProgress takes its position from currentPosition, kept up by
     * setCurrentPosition, advanceCurrentPosition and seekTo, instead of asking the player.
     */
    private boolean downM3u8;
    private int currentPosition;
    boolean seeking;
    private MediaPlayerControl mediaPlayer;
    private Transition channelTransition;

    /**
     * Both animator sets are built lazily once and reused, so their target offsets are fixed on
     * first use.
     */
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    AudioManager audioManager;
    PopupWindow popupWindow;

    @SuppressLint("HandlerLeak")
    Handler handler = new ControllerHandler(this);

    Runnable pendingTask;

    /**
     * Attached to the seek bar in setupViews.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekListener(this);

    // ===============================================================
    //  Construction & initialization
    // ===============================================================

    public MediaController(Activity _activity) {
        // embedded is still false here and bindActivity always returns true, so every instance
        // gets a popup window.
        super(_activity);
        if (!embedded && bindActivity(_activity)) {
            initPopup();
        }
    }

    /**
     * The popup does not take focus, so key events stay with the activity, and it has no
     * background drawable while still dismissing on outside touches.
     */
    private void initPopup() {
        popupWindow = new PopupWindow(activity);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        animationStyle = android.R.style.Animation;
    }

    /**
     * Rounds to the nearest second before splitting, e.g. 3,725,400 ms gives 3725.9, truncated to
     * 3725 s, which prints "01:02:05"; 59,600 ms rounds to 60 s and prints "01:00". Hours appear
     * only when nonzero, and minutes wrap at 60 only when they do.
     */
    public static String formatTime(long time) {
        int totalSeconds = (int) ((time / 1000.0) + 0.5);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Hides the seek bar, time labels, quality, episode and next-episode controls, download and
     * projection; setupViews calls it when from equals "直播".
     */
    public void hideSecondaryViews() {
        if (mSeekBarLayout != null) {
            mSeekBarLayout.setVisibility(View.GONE);
        }
        if (mDownLoadView != null) {
            mDownLoadView.setVisibility(View.GONE);
            media_controller_projection_btn.setVisibility(View.GONE);
        }
        if (mNextEpisode != null) {
            mNextEpisode.setVisibility(View.GONE);
        }
        if (mCurrentTime != null) {
            mCurrentTime.setVisibility(View.GONE);
        }
        if (mEndTime != null) {
            mEndTime.setVisibility(View.GONE);
        }
        if (mQualityText != null) {
            mQualityText.setVisibility(View.GONE);
        }
        if (mTimeLine != null) {
            mTimeLine.setVisibility(View.GONE);
        }
        if (mEpisodeText != null) {
            mEpisodeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs setup only once controllerView exists, that is, after setAnchorView has inflated
        // the layout.
        if (controllerView != null) {
            setupViews(controllerView);
        }
    }

    public void setAnchorView(View view) {
        anchorView = view;
        anchorView.setFitsSystemWindows(false);

        if (!embedded && popupWindow != null) {
            // Clears earlier children so a repeated setAnchorView does not stack a second copy of
            // the layout inside this view.
            removeAllViews();
            controllerView = createControllerView();
            popupWindow.setContentView(controllerView);
            popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        }

        // Runs in both modes, so in embedded mode controllerView must already hold the bound
        // layout.
        setupViews(controllerView);
    }

    private void setupViews(View view) {
        // Binds the @BindView fields and @OnClick handlers from this layout; every view access
        // below relies on it.
        ButterKnife.bind(this, view);
        mProgress.setThumbOffset(1);
        mTitleView.setText(title);

        // Same fallback text as setTitle, so the source label is filled whether the title arrives
        // before or after binding.
        if (StringUtils.isEmpty(from)) {
            mTvFrom.setText("网络");
        } else {
            mTvFrom.setText(from);
        }

        // Only the exact source labels compared here, ignoring case, change which controls are
        // hidden; any other value keeps the full layout.
        if (!StringUtils.isEmpty(from) && "直播".equalsIgnoreCase(from)) {
            hideSecondaryViews();
        } else if (!StringUtils.isEmpty(from) && "本地".equalsIgnoreCase(from)) {
            if (mDownLoadView != null) {
                mDownLoadView.setVisibility(View.GONE);
            }
            if (media_controller_projection_btn != null) {
                media_controller_projection_btn.setVisibility(View.GONE);
            }
        }

        mPauseButton.requestFocus();
        mProgress.setOnSeekBarChangeListener(mSeekListener);
        // Zeroes the top, right and bottom padding of the top bar and the vertical padding of the
        // outer container, keeping only their horizontal insets.
        mTopController.setPadding(mTopController.getPaddingLeft(), 0, 0, 0);
        mPlayerController.setPadding(mPlayerController.getPaddingLeft(), 0, mPlayerController.getPaddingRight(), 0);
        mSeekBarLayout.setPadding(0, 0, 0, 0);

        if (DeviceUtils.isProjectionHidden()) {
            media_controller_projection_btn.setVisibility(View.GONE);
        }

        lineView.setLightColor(Color.parseColor("#767676"));
        lineView.setDarkColor(Color.parseColor("#232323"));
        // Needs setMovieInfo to have been called with a result whose getMsg() is non-null;
        // refreshLines does the same work with those checks added.
        lineView.setLines(movieResult.getMsg().getCypher());
    }

    public void setMovieInfo(MovieResult movie) {
        movieResult = movie;
    }

    protected View createControllerView() {
        LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflate.inflate(R.layout.layout_media_controller, this);
    }

    public void showDefault() {
        show(3000);
    }

    /**
     * Stores the values for a later setupViews and also updates the labels at once if they are
     * already bound.
     */
    public void setTitle(String title, String from) {
        this.title = title;
        this.from = from;
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
        if (mTvFrom != null) {
            if (StringUtils.isEmpty(from)) {
                mTvFrom.setText("网络");
            } else {
                mTvFrom.setText(from);
            }
        }
    }

    private void updatePauseButtonEnabled() {
        // Can only disable the button, never enable it, so setEnabled enables first and calls this
        // afterwards.
        if (mPauseButton != null && !mediaPlayer.canPause()) {
            mPauseButton.setEnabled(false);
        }
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    // ===============================================================
    //  Show / Hide
    // ===============================================================

    @SuppressLint("InlinedApi")
    public void show(int timeout) {
        // Drops any queued message 3 before anything else, so a pending one never runs after this
        // show.
        handler.removeMessages(3);

        // A missing window token means the anchor is not attached to a window, where showing a
        // popup would fail, so the block waits for a later call.
        if (!showing && anchorView != null && anchorView.getWindowToken() != null) {
            // Skipped while locked, leaving the current system UI flags in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !locked) {
                anchorView.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }

            if (mPauseButton != null) {
                mPauseButton.requestFocus();
            }

            updatePauseButtonEnabled();

            if (embedded) {
                setVisibility(View.VISIBLE);
            } else {
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                Rect anchorRect = new Rect(location[0], location[1],
                        location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());

                popupWindow.setAnimationStyle(animationStyle);
                try {
                    if (!activity.isFinishing() && !popupWindow.isShowing() && anchorView.getWindowToken() != null) {
                        // Placed at the anchor's left edge with bottom gravity and no vertical
                        // offset; only anchorRect.left is used.
                        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, anchorRect.left, 0);

                        if (showAnimator == null) {
                            showAnimator = new AnimatorSet();
                            // Moves both bars back to translation 0, undoing the offsets the hide
                            // animator applies.
                            showAnimator.playTogether(
                                    ObjectAnimator.ofFloat(mTopController, "translationY", 0),
                                    ObjectAnimator.ofFloat(mBottomControllers, "translationY", 0)
                            );
                            showAnimator.setDuration(300);
                            showAnimator.setInterpolator(new FastOutSlowInInterpolator());
                        }
                        showAnimator.start();
                    }
                } catch (IllegalStateException e) {
                    ErrorLogger.log(e);
                }
            }
            showing = true;
            if (listener != null) {
                listener.onShow();
            }
        }

        // Runs on every call, showing or not, so visibility settings changed since the last show
        // are reapplied; later rules override earlier ones, the "本地" source hiding download and
        // projection whatever enableDown says.
        if (mDownLoadView != null) {
            mDownLoadView.setVisibility(enableDown ? View.VISIBLE : View.GONE);
            media_controller_projection_btn.setVisibility(enableDown ? View.VISIBLE : View.GONE);

            if (DeviceUtils.isProjectionBlocked()) {
                media_controller_projection_btn.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(from) && "本地".equalsIgnoreCase(from)) {
                if (mDownLoadView != null) {
                    mDownLoadView.setVisibility(View.GONE);
                }
                if (media_controller_projection_btn != null) {
                    media_controller_projection_btn.setVisibility(View.GONE);
                }
            }

            if (mEpisodeText != null) {
                mEpisodeText.setVisibility(episodeVisible ? View.VISIBLE : View.GONE);
                mNextEpisode.setVisibility(episodeVisible ? View.VISIBLE : View.GONE);
            }

            if (mQualityText != null) {
                mQualityText.setText(qualityText);
            }

            updatePlayIcon();
            // Message 2 is sent at once on every show, and hide and release remove it.
            handler.sendEmptyMessage(2);

            // A timeout of 0 queues no message 1 and also leaves an already queued one in place,
            // which is why the play/pause handler removes message 1 before calling show(0).
            if (timeout != 0) {
                handler.removeMessages(1);
                Message msg = handler.obtainMessage(1);
                handler.sendMessageDelayed(msg, timeout);
            }
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @SuppressLint("InlinedApi")
    public void hide(boolean requestFullscreenOff, boolean delayHide) {
        // Stored before the anchor check, so even an early return updates it.
        hideRequested = requestFullscreenOff;
        if (anchorView == null) return;

        if (showing) {
            try {
                handler.removeMessages(1);
                handler.removeMessages(3);
                // Clears all three message codes so nothing queued fires after the controller is
                // hidden.
                handler.removeMessages(2);

                if (embedded) {
                    setVisibility(View.GONE);
                } else {
                    if (hideAnimator == null) {
                        hideAnimator = new AnimatorSet();
                        // Offsets use the bars' measured heights at first use: the top bar moves
                        // up and the bottom bar down by their own heights, so later size changes
                        // are not picked up.
                        hideAnimator.playTogether(
                                ObjectAnimator.ofFloat(mTopController, "translationY", -mTopController.getMeasuredHeight()),
                                ObjectAnimator.ofFloat(mBottomControllers, "translationY", mBottomControllers.getMeasuredHeight())
                        );
                        // A zero duration makes the hide take effect on the next frame, with no
                        // visible animation.
                        hideAnimator.setDuration(0);
                        hideAnimator.setInterpolator(new FastOutSlowInInterpolator());
                        hideAnimator.addListener(new HideAnimatorListener(this));
                    }
                    hideAnimator.start();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            // Cleared even if the animation threw, so the next show can run its full path.
            showing = false;

            if (delayHide) {
                handler.removeMessages(3);
                // Queues message 3 three seconds later; the next show removes it before it fires.
                handler.sendEmptyMessageDelayed(3, 3000);
            }

            if (listener != null) {
                listener.onHide();
            }
        }
    }

    @Override
    public void invalidate(Rect dirty) {
        super.invalidate(dirty);
    }

    // ===============================================================
    //  Progress
    // ===============================================================

    final long updateProgress() {
        // Returns 0 without touching the views while no player is attached or seeking is set.
        if (mediaPlayer == null || seeking) {
            return 0;
        }

        int position;
        if (downM3u8) {
            position = currentPosition;
        } else {
            position = mediaPlayer.getCurrentPosition();
        }

        int duration = mediaPlayer.getDuration();
        if (mProgress != null) {
            if (duration > 0) {
                // Maps position onto a 0 to 1000 scale; the 1000L keeps the product in long, since
                // 1000 times an int position overflows past about 2,147,483 ms. For example 30,000
                // ms of 120,000 ms gives 250.
                long pos = 1000L * position / duration;
                mProgress.setProgress((int) pos);
            }
            int percent = mediaPlayer.getBufferPercentage();
            // Buffer percentage scaled to the same range, so 40 percent gives 400.
            mProgress.setSecondaryProgress(percent * 10);
        }

        // The local duration shadows this field; the field keeps the last value for later reads.
        this.duration = duration;

        if (mEndTime != null) {
            mEndTime.setText(formatTime(this.duration));
        }
        if (mCurrentTime != null) {
            mCurrentTime.setText(formatTime(position));
        }

        log.debug("setProgress=" + position + "   ");

        // A position past a known duration is treated like the skip button.
        if (this.duration > 0 && position > this.duration && listener != null) {
            listener.onSkipClick();
        }
        return position;
    }

    /**
     * Returns the seek bar's scaled value, not milliseconds, and 0 when the bar is not bound.
     */
    public long getProgress() {
        updateProgress();
        return (mProgress != null) ? mProgress.getProgress() : 0;
    }

    // ===============================================================
    //  Touch & Key events
    // ===============================================================

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Always consumes the touch, so touches on the overlay do not reach views behind it.
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(3000);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int repeatCount = event.getRepeatCount();

        // Only a first press toggles; repeats of a held key fall through to the final branch,
        // which shows the controller and passes the event on.
        if (repeatCount == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                keyCode == KeyEvent.KEYCODE_SPACE)) {
            // Only the down event toggles; the up event of the same press is taken too.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            togglePlayPause();
            show(3000);
            if (mPauseButton != null) {
                mPauseButton.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // Pauses only; a stop key while paused is still consumed and does nothing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                updatePlayIcon();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            // Runs for both the down and up events; the second call only updates hideRequested
            // because showing is already false.
            hide(true, false);
            return true;
        } else {
            show(3000);
            // Any other key keeps the controller visible for three more seconds before normal
            // dispatch.
            return super.dispatchKeyEvent(event);
        }
    }

    // ===============================================================
    //  UI click handlers
    // ===============================================================

    @OnClick(2131493489)
    public void onMediaStartCollectViewClick(View v) {
        if (listener != null) {
            listener.onCollectClick();
        }
    }

    @OnClick(2131493483)
    public void onMediaShareCollectViewClick(View v) {
        // Sets the lock flag without swapping the lock icon or bar visibility, so the next show
        // skips setting the system UI flags.
        setLocked(true);
        hide(false, false);
        if (listener != null) {
            listener.onShareClick();
        }
    }

    @OnClick(2131493469)
    public void onMediaDownloadViewClick(View v) {
        if (listener != null) {
            listener.onDownloadClick();
        }
    }

    @OnClick(2131493459)
    public void onMediaControllerLockBtnClick(View v) {
        // Locking hides both bars with INVISIBLE so their space is kept; unlocking restores them,
        // and show then applies the system UI flags again.
        if (!locked) {
            locked = true;
            mBottomControllers.setVisibility(View.INVISIBLE);
            mTopController.setVisibility(View.INVISIBLE);
            mLockView.setImageResource(R.drawable.player_icon_lock);
            applySystemUiFlags();
        } else {
            locked = false;
            mBottomControllers.setVisibility(View.VISIBLE);
            mTopController.setVisibility(View.VISIBLE);
            mLockView.setImageResource(R.drawable.player_icon_unlock);
        }
    }

    @OnClick(2131493460)
    public void onMediaControllerPlayPauseClick(View v) {
        if (mediaPlayer.isPlaying()) {
            clickPause = true;
            mediaPlayer.pause();
            handler.removeMessages(1);
            // Stays up without a timeout while paused; resuming below shows it with the usual
            // three seconds.
            show(0);
        } else {
            clickPause = false;
            mediaPlayer.start();
            show(3000);
        }
        updatePlayIcon();
    }

    @OnClick(2131493463)
    public void onmediaControllerQualityTextClick(View v) {
        setLocked(true);
        hide(false, false);
        if (listener != null) {
            listener.onQualityClick();
        }
    }

    @OnClick(2131493455)
    public void onMediaControllerBackClick(View v) {
        if (listener != null) {
            listener.onBackClick();
        }
    }

    @OnClick(2131493457)
    public void onMediaControllerControlsEpisodeClick(View v) {
        setLocked(true);
        hide(false, false);
        if (listener != null) {
            listener.onEpisodeClick();
        }
    }

    @OnClick(2131493461)
    public void onMediaControllerPlaySkipClick(View v) {
        hide(false, false);
        if (listener != null) {
            handler.removeMessages(3);
            // Sends message 3 at once after hide, and only when a listener is set.
            handler.sendEmptyMessage(3);
            listener.onSkipClick();
        }
    }

    @OnClick(2131493462)
    public void onMediaControllerProjectionClick(View v) {
        if (listener != null) {
            listener.onProjectionClick();
        }
    }

    @OnClick(2131493413)
    public void onMediaControllerChannelClick(View v) {
        hide(false, false);
        if (listener != null) {
            listener.onChannelClick();
        }
    }

    // ===============================================================
    //  Utility methods
    // ===============================================================

    final void updatePlayIcon() {
        // Returns early before the layout is bound, so setMediaPlayer can be called before
        // setAnchorView without error.
        if (controllerView == null || mPauseButton == null) return;

        if (mediaPlayer.isPlaying()) {
            mPauseButton.setImageResource(R.drawable.player_icon_stop);
        } else {
            mPauseButton.setImageResource(R.drawable.player_icon_play);
        }
    }

    private void togglePlayPause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        updatePlayIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mPauseButton != null) {
            mPauseButton.setEnabled(enabled);
        }
        if (mProgress != null) {
            mProgress.setEnabled(enabled);
        }
        updatePauseButtonEnabled();
        // Child views are enabled first, then the pause button is disabled again if the player
        // cannot pause, and only then is this view's own state set.
        super.setEnabled(enabled);
    }

    final void applySystemUiFlags() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }
        if (hideRequested) {
            // Intentionally does nothing
        }
    }

    public void cancelHide() {
        // Removes only message 1, leaving messages 2 and 3 queued.
        handler.removeMessages(1);
    }

    private boolean bindActivity(Activity _activity) {
        activity = _activity;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        mediaPlayer = player;
        updatePlayIcon();
    }

    public void setCollectImage(int resId) {
        mCollectView.setImageResource(resId);
    }

    // ===============================================================
    //  Public control methods
    // ===============================================================

    public void release() {
        // Also nulls the popup and any running animator, so a released instance is not meant to be
        // shown again.
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(1);

        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
        // Animators that are not running are kept and stay reusable.
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
            showAnimator = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Closes the popup window only; the showing flag and queued messages are left unchanged.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void refreshLines() {
        // Unlike setupViews, this returns quietly when the views are unbound or the movie data is
        // missing.
        if (lineView == null || movieResult == null || movieResult.getMsg() == null) {
            return;
        }
        lineView.setLightColor(Color.parseColor("#767676"));
        lineView.setDarkColor(Color.parseColor("#232323"));
        lineView.setLines(movieResult.getMsg().getCypher());
    }

    public void setOnMediaControllerListener(MediaControllerListener _listener) {
        listener = _listener;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Takes effect on the next show, which sets both the episode text and the next-episode button.
     */
    public void setEpisodeVisibility(boolean visible) {
        episodeVisible = visible;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Applied to the label only on the next show.
     */
    public void setQualityText(String qualityText) {
        this.qualityText = qualityText;
    }

    public SeekBar getSeekBar() {
        return mProgress;
    }

    public void setEnableDown(boolean enableDown) {
        this.enableDown = enableDown;
        if (mDownLoadView != null) {
            // Uses INVISIBLE here while show uses GONE for the same state, so the layout can
            // differ until the next show.
            mDownLoadView.setVisibility(enableDown ? View.VISIBLE : View.INVISIBLE);
            media_controller_projection_btn.setVisibility(enableDown ? View.VISIBLE : View.INVISIBLE);

            if (DeviceUtils.isProjectionBlocked()) {
                media_controller_projection_btn.setVisibility(View.GONE);
            }
        }

        // The "本地" source overrides enableDown and hides both buttons, as in show.
        if (!StringUtils.isEmpty(from) && "本地".equalsIgnoreCase(from)) {
            if (mDownLoadView != null) {
                mDownLoadView.setVisibility(View.GONE);
            }
            if (media_controller_projection_btn != null) {
                media_controller_projection_btn.setVisibility(View.GONE);
            }
        }
    }

    public void setClickPause(boolean clickPause) {
        this.clickPause = clickPause;
    }

    public boolean isClickPause() {
        return clickPause;
    }

    public void setChannelVisibility(int visibility, boolean animated) {
        if (ll_media_controller_channel == null) {
            return;
        }

        // The transition is created lazily, only the first time an animated change is asked for.
        if (animated && channelTransition == null) {
            channelTransition = new AutoTransition();
        }
        // The container changes visibility at once, with no animation.
        ll_media_controller_channel.setVisibility(visibility);

        if (animated && visibility == View.VISIBLE) {
            // One second later the text is revealed inside an AutoTransition, so the container
            // animates as it grows to fit it.
            handler.postDelayed(() -> {
                TransitionManager.beginDelayedTransition(ll_media_controller_channel, channelTransition);
                tv_media_controller_channel_text.setVisibility(View.VISIBLE);
            }, 1000);
        }
    }

    public void setDownM3U8(boolean downM3u8) {
        this.downM3u8 = downM3u8;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void advanceCurrentPosition() {
        // Adds 1000 ms per call, keeping the M3U8-mode position moving while updateProgress reads
        // it.
        currentPosition += 1000;
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
        // Updated even without a player, so the tracked M3U8 position matches the requested seek.
        setCurrentPosition(position);
    }
}
