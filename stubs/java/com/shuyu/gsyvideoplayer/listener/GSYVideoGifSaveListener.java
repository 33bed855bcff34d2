package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

/** Stand-in for GSYVideoPlayer's GSYVideoGifSaveListener: progress and result of a GIF capture. */
public interface GSYVideoGifSaveListener {

    void process(int curPosition, int total);

    void result(boolean success, File file);
}
