package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Stand-in for GSYVideoPlayer's Debuger: debug logging of the player. */
public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String content) {
        Log.e(TAG, content);
    }
}
