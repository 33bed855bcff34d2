package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape for full screen
 * on a click, back to portrait on leaving, and, while enabled, follows the device's rotation.
 */
public class OrientationUtils {

    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private OrientationEventListener orientationEventListener;
    private int screenType = 0;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        this.activity = activity;
        this.videoPlayer = gsyVideoPlayer;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation < 0) {
                    return;
                }
                if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
                    if (screenType != 0) {
                        setPortrait();
                    }
                } else if (rotation >= 230 && rotation <= 310) {
                    if (screenType != 1) {
                        setLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (rotation > 30 && rotation < 95) {
                    if (screenType != 2) {
                        setLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        screenType = 2;
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    private void setPortrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (videoPlayer.getFullscreenButton() != null && videoPlayer.getEnlargeImageRes() != 0) {
            videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getEnlargeImageRes());
        }
        screenType = 0;
    }

    private void setLandscape(int orientation) {
        activity.setRequestedOrientation(orientation);
        if (videoPlayer.getFullscreenButton() != null && videoPlayer.getShrinkImageRes() != 0) {
            videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
        }
        screenType = 1;
    }

    /** A full-screen click: portrait turns to landscape and landscape back to portrait. */
    public void resolveByClick() {
        if (screenType == 0) {
            setLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setPortrait();
        }
    }

    /** Back to portrait; returns the delay in ms to wait before laying out again (0 if already so). */
    public int backToProtVideo() {
        if (screenType > 0) {
            setPortrait();
            return 500;
        }
        return 0;
    }

    public void setEnable(boolean enable) {
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public void releaseListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }
}
