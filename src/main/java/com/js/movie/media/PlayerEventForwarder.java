/*
 * Player event logger that passes each event on to the view's optional mAllCallBack. Some events
 * also drive playback. Prepare picks resume or pause from static ad state and restores the saved
 * position. Stop clicks show the pause ad, and resume clicks drop an active breakpoint ad.
 * Auto-completion plays the next episode, and leaving full screen returns to portrait. The static
 * fields mAdType, mBreakpointAdType and mResumed are shared with the ad handlers, and mAdIndex is
 * written by NetChangeHandler.
 */
package com.js.movie.media;

import android.view.View;

import com.app.movie.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 播放器日志事件转发处理
 */
class PlayerEventForwarder implements Logger {
    /**
     * Forwards every player event to the view's callback; several events also drive playback.
     * onPrepared starts or holds the video, a pause click shows the pause ad, auto-completion plays
     * the next episode, leaving full screen returns to portrait, and resume clicks cancel the
     * mid-roll ad.
     */
    final QyVideoView videoView;

    PlayerEventForwarder(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onStartPrepared(String format, Object... params) {
        // Each forward is null-guarded, so the view works without mAllCallBack being set.
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onStartPrepared(format, params);
        }
    }

    @Override
    public void onPrepared(String format, Object... params) {
        // Playback is decided only after forwarding. With mAdType 872 the video may resume; with
        // any other type it is paused.
        MobclickAgent.onEvent(videoView.getContext(), "play_success");
        QyVideoView.sLogger.debug("onPrepared:" + videoView);
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onPrepared(format, params);
        }
        if (QyVideoView.mAdType == 872) {
            // Orientation sensing is re-enabled only when the utils exist, the device check is
            // false and mOrientationEnabled is set.
            if ((videoView.getOrientationUtils()) != null && !videoView.isHuaweiDevice() && videoView.mOrientationEnabled) {
                videoView.getOrientationUtils().setEnable(true);
            }
            // The current player is resumed only if the manager reports it playing. The top state
            // view is then hidden and the first-use guide shown.
            if (videoView.getGSYVideoManager() != null && videoView.getGSYVideoManager().isPlaying()) {
                videoView.getCurPlay().onVideoResume();
            }

            videoView.getCurPlay().mStateTopView.setVisibility(View.GONE);
            videoView.getCurPlay().showFirstGuide();

            // When the static mResumed is false, the player is paused again right after the resume
            // above.
            if (!QyVideoView.mResumed) {
                videoView.getCurPlay().onVideoPause();
            }
        } else {
            QyVideoView.sLogger.debug("onPrepared onVideoPause :" + videoView);
            videoView.getCurPlay().onVideoPause();
        }
        // Reached in both branches, so the view is flagged as playing even while paused behind an
        // ad.
        videoView.setPlay(true);

        // 有播放进度
        int lastDuration = videoView.mMsgInfo != null ? videoView.mMsgInfo.getLastDuration() : 0;
        if ((videoView.mMsgInfo != null) && lastDuration > 0) {
            videoView.seekTo(lastDuration);
            // clear
            videoView.mMsgInfo.setLastDuration(0);
        }

        // Runs after the lastDuration seek, so when both are above 0 this seek wins. The value is
        // reset to 0 once used.
        if (videoView.mAdIndex > 0) {// 掉网，或者其它播放失败的重播
            videoView.seekTo(videoView.mAdIndex);
            videoView.mAdIndex = 0;
        }
    }

    @Override
    public void onClickStartIcon(String format, Object... params) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickStartIcon(format, params);
        }
    }

    @Override
    public void onClickStartError(String format, Object... params) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickStartError(format, params);
        }
    }

    @Override
    public void onClickStop(String format, Object... params) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickStop(format, params);
        }
        // The pause ad is shown on this view after forwarding.
        videoView.showPauseAd();
    }

    @Override
    public void onClickStopFullscreen(String format, Object... params) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickStopFullscreen(format, params);
        }
        // In full screen the pause ad goes to the QyVideoView passed as params[1], not to this
        // view.
        if (params[1] != null && params[1] instanceof QyVideoView) {
            ((QyVideoView) params[1]).showPauseAd();
        }
    }

    @Override
    public void onClickResume(String format, Object... params) {
        // An active breakpoint ad (738) is dropped on resume: the type goes back to 872 and the
        // current player's container is hidden, the same as BreakpointAdHandler does on close.
        if (QyVideoView.mBreakpointAdType == 738) {// 取消中间广告
            QyVideoView.mBreakpointAdType = 872;
            if (videoView.getCurPlay().mBreakpointAdContainer != null) {
                videoView.getCurPlay().mBreakpointAdContainer.setVisibility(View.GONE);
            }
        }
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickResume(format, params);
        }
    }

    @Override
    public void onClickResumeFullscreen(String format, Object... params) {
        // The same breakpoint-ad reset as onClickResume, done before forwarding.
        if (QyVideoView.mBreakpointAdType == 738) {// 取消中间广告
            QyVideoView.mBreakpointAdType = 872;
            if (videoView.getCurPlay().mBreakpointAdContainer != null) {
                videoView.getCurPlay().mBreakpointAdContainer.setVisibility(View.GONE);
            }
        }

        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickResumeFullscreen(format, params);
        }
    }

    @Override
    public void onClickSeekbar(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickSeekbar(format, args);
        }
    }

    @Override
    public void onClickSeekbarFullscreen(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickSeekbarFullscreen(format, args);
        }
    }

    @Override
    public void onAutoComplete(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onAutoComplete(format, args);
        }
        // The next episode is started on the QyVideoView passed as args[1].
        if (args[1] != null && args[1] instanceof QyVideoView) {
            ((QyVideoView) args[1]).playNextEpisode();
        }
    }

    @Override
    public void onEnterFullscreen(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onEnterFullscreen(format, args);
        }
    }

    @Override
    public void onQuitFullscreen(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onQuitFullscreen(format, args);
        }
        // After forwarding, orientation utils, if any, put the player back in portrait.
        if (videoView.getOrientationUtils() != null) {
            videoView.getOrientationUtils().backToProtVideo();
        }
    }

    @Override
    public void onQuitSmallWidget(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onQuitSmallWidget(format, args);
        }
    }

    @Override
    public void onEnterSmallWidget(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onEnterSmallWidget(format, args);
        }
    }

    @Override
    public void onTouchScreenSeekVolume(String format, Object... args) {
        // The touch-seek, play-error, thumb and blank-click events from here down only forward and
        // add no playback behavior.
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onTouchScreenSeekVolume(format, args);
        }
    }

    @Override
    public void onTouchScreenSeekPosition(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onTouchScreenSeekPosition(format, args);
        }
    }

    @Override
    public void onTouchScreenSeekLight(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onTouchScreenSeekLight(format, args);
        }
    }

    @Override
    public void onPlayError(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onPlayError(format, args);
        }
    }

    @Override
    public void onClickStartThumb(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickStartThumb(format, args);
        }
    }

    @Override
    public void onClickBlank(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickBlank(format, args);
        }
    }

    @Override
    public void onClickBlankFullscreen(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onClickBlankFullscreen(format, args);
        }
    }
}
