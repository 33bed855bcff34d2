package com.app.movie;

import com.js.movie.projection.entity.InvocationMarker;

/**
 * 一条投屏控制命令（播放、暂停、停止）的结果
 */
public interface ProjectionCommandCallback {

    void onSuccess(InvocationMarker marker);

    void onFailure(InvocationMarker marker);
}
