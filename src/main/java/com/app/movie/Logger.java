/*
 * Declares one method for each player event, on top of GSY's VideoAllCallBack contract. The events
 * cover preparation, start, stop and resume clicks, seekbar use, fullscreen and small-window
 * transitions, touch-screen seeking of volume, position and light, playback errors, thumbnail taps
 * and blank-area taps. Every method takes a String followed by Object varargs, so an
 * implementation receives one leading string and any number of extra values for each event. An
 * implementing class must supply all of them.
 */
package com.app.movie;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The player's event contract (GSY's VideoAllCallBack), as PlayerEventForwarder and the PlayerCallback
 * subclasses use it.
 */
public interface Logger extends VideoAllCallBack {

    void onStartPrepared(String format, Object... args);

    void onPrepared(String format, Object... args);

    void onClickStartIcon(String format, Object... args);

    void onClickStartError(String format, Object... args);

    void onClickStop(String format, Object... args);

    void onClickStopFullscreen(String format, Object... args);

    void onClickResume(String format, Object... args);

    void onClickResumeFullscreen(String format, Object... args);

    @SuppressWarnings("unused")
    void onClickSeekbar(String format, Object... args);

    void onClickSeekbarFullscreen(String format, Object... args);

    void onAutoComplete(String format, Object... args);

    void onEnterFullscreen(String format, Object... args);

    void onQuitFullscreen(String format, Object... args);

    void onQuitSmallWidget(String format, Object... args);

    void onEnterSmallWidget(String format, Object... args);

    void onTouchScreenSeekVolume(String format, Object... args);

    void onTouchScreenSeekPosition(String format, Object... args);

    void onTouchScreenSeekLight(String format, Object... args);

    void onPlayError(String format, Object... args);

    void onClickStartThumb(String format, Object... args);

    void onClickBlank(String format, Object... args);

    void onClickBlankFullscreen(String format, Object... args);

}
