package com.js.movie.media;

import android.view.View;

import com.app.movie.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 播放器日志事件转发处理
 */
class PlayerEventForwarder implements Logger {
    /**
     * Implements Logger, but several levels also drive playback. debug handles "prepared", error
     * and fatal show the pause ad, critical plays the next episode, log returns to portrait, and
     * trace and notice cancel the mid-roll ad.
     */
    final QyVideoView videoView;

    PlayerEventForwarder(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void verbose(String format, Object... params) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.verbose(format, params);
        }
    }

    @Override
    public void debug(String format, Object... params) {
        MobclickAgent.onEvent(videoView.getContext(), "play_success");
        QyVideoView.sLogger.debug("onPrepared:" + videoView);
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.debug(format, params);
        }
        // The player runs only when mAdType is 872. Any other value keeps it paused behind the ad.
        if (QyVideoView.mAdType == 872) {
            if ((videoView.getOrientationUtils()) != null && !videoView.isHuaweiDevice() && videoView.mOrientationEnabled) {
                videoView.getOrientationUtils().setEnable(true);
            }
            if (videoView.getGSYVideoManager() != null && videoView.getGSYVideoManager().isPlaying()) {
                videoView.getCurPlay().onVideoResume();
            }

            videoView.getCurPlay().mStateTopView.setVisibility(View.GONE);
            videoView.getCurPlay().showFirstGuide();

            // A view that is not resumed must not keep playing after preparation.
            if (!QyVideoView.mResumed) {
                videoView.getCurPlay().onVideoPause();
            }
        } else {
            QyVideoView.sLogger.debug("onPrepared onVideoPause :" + videoView);
            videoView.getCurPlay().onVideoPause();
        }
        videoView.setPlay(true);

        // 有播放进度
        int lastDuration = videoView.mMsgInfo.getLastDuration();
        // The saved progress seek runs before the reconnect seek. If both are above zero, mAdIndex
        // wins: saved 5000 and mAdIndex 8000 end at 8000. Each value is reset to 0, so it is used
        // only once.
        if ((videoView.mMsgInfo != null) && lastDuration > 0) {
            videoView.seekTo(lastDuration);
            // clear
            videoView.mMsgInfo.setLastDuration(0);
        }

        if (videoView.mAdIndex > 0) {// 掉网，或者其它播放失败的重播
            videoView.seekTo(videoView.mAdIndex);
            videoView.mAdIndex = 0;
        }
    }

    @Override
    public void info(String format, Object... params) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.info(format, params);
        }
    }

    @Override
    public void warning(String format, Object... params) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.warning(format, params);
        }
    }

    @Override
    public void error(String format, Object... params) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.error(format, params);
        }
        videoView.showPauseAd();
    }

    @Override
    public void fatal(String format, Object... params) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.fatal(format, params);
        }
        // Callers must pass at least two args, or params[1] throws ArrayIndexOutOfBoundsException.
        // The pause ad goes to the player given as the second arg, not to videoView.
        if (params[1] != null && params[1] instanceof QyVideoView) {
            ((QyVideoView) params[1]).showPauseAd();
        }
    }

    @Override
    public void trace(String format, Object... params) {
        // A pending mid-roll (738) is cancelled before the event is forwarded, and its container
        // is hidden if it exists.
        if (QyVideoView.mBreakpointAdType == 738) {// 取消中间广告
            QyVideoView.mBreakpointAdType = 872;
            if (videoView.getCurPlay().mBreakpointAdContainer != null) {
                videoView.getCurPlay().mBreakpointAdContainer.setVisibility(View.GONE);
            }
        }
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.trace(format, params);
        }
    }

    @Override
    public void notice(String format, Object... params) {
        // Same cancellation as in trace.
        if (QyVideoView.mBreakpointAdType == 738) {// 取消中间广告
            QyVideoView.mBreakpointAdType = 872;
            if (videoView.getCurPlay().mBreakpointAdContainer != null) {
                videoView.getCurPlay().mBreakpointAdContainer.setVisibility(View.GONE);
            }
        }

        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.notice(format, params);
        }
    }

    @Override
    public void alert(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.alert(format, args);
        }
    }

    @Override
    public void emergency(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.emergency(format, args);
        }
    }

    @Override
    public void critical(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.critical(format, args);
        }
        // Requires at least two args. The next episode plays on the player given as the second
        // arg.
        if (args[1] != null && args[1] instanceof QyVideoView) {
            ((QyVideoView) args[1]).playNextEpisode();
        }
    }

    @Override
    public void severe(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.severe(format, args);
        }
    }

    @Override
    public void log(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.log(format, args);
        }
        // Returns to portrait after forwarding, whenever orientation utils exist.
        if (videoView.getOrientationUtils() != null) {
            videoView.getOrientationUtils().backToProtVideo();
        }
    }

    @Override
    public void print(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.print(format, args);
        }
    }

    @Override
    public void write(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.write(format, args);
        }
    }

    @Override
    public void output(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.output(format, args);
        }
    }

    @Override
    public void dump(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.dump(format, args);
        }
    }

    @Override
    public void onTouchSeekPosition(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.onTouchSeekPosition(format, args);
        }
    }

    @Override
    public void track(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.track(format, args);
        }
    }

    @Override
    public void flush(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.flush(format, args);
        }
    }

    @Override
    public void report(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.report(format, args);
        }
    }

    @Override
    public void announce(String format, Object... args) {
        if (videoView.mAllCallBack != null) {
            videoView.mAllCallBack.announce(format, args);
        }
    }
}
