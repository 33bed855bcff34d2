package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

/** Stand-in for GSYVideoPlayer's GSYVideoShotListener: the frame captured by taskShotPic, or null. */
public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
