package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Stand-in for GSYVideoPlayer's LockClickListener: the full-screen lock was toggled. */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
