package com.app.movie;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 播放器回调的空实现，子类只重写需要的事件
 */
public class PlayerCallback extends GSYSampleCallBack implements Logger {
}
