/*
 * Handles the parse result of the bridge's playVideo request on the main thread. It first clears
 * the loading indicator, then starts full-screen playback through the bridge's playMovie when the
 * status is 0. A network error, a non-zero status, or playMovie returning false all show the same
 * toast. The error and non-zero-status paths also log an analytics event tagged with a title and
 * the episode index.
 */
package com.js.movie.web;

import com.js.movie.bean.MovieResult;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class PlayVideoObserver implements io.reactivex.Observer {

    final JsBridge bridge;
    final String index;
    PlayVideoObserver(JsBridge bridge, String index) {
        this.bridge = bridge;
        this.index = index;
    }

    @Override
    public void onNext(Object data) {
        MovieResult result = (MovieResult) data;
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        bridge.hideLoading();
        JsBridge.log.error(e);
        Map<String, String> map = new HashMap<>();
        map.put("video_info", bridge.webView.getTitle() + ":" + index);
        MobclickAgent.onEvent(bridge.activity, "parser_video_error", map);
        ToastUtils.show("视频加载失败，过会再试吧~~");
    }

    @Override
    public void onComplete() {
        JsBridge.log.info("onCompleted");
    }

    public void handleResult(MovieResult result) {
        bridge.hideLoading();
        // Status 0 means success, yet playMovie still returns false when the message block is
        // null, which leads to the toast below.
        if (result != null && result.getStatus() == 0) {
            MobclickAgent.onEvent(bridge.activity, "parser_video_next_success");
            // 播放获取到的视频
            if (!bridge.playMovie(result)) {
                ToastUtils.show("视频加载失败，过会再试吧~~");
            }
        } else {
            Map<String, String> map = new HashMap<>();
            // For a failed status the analytics tag uses the result's own title rather than the
            // web page title used in onError.
            map.put("video_info", result.getMsg().getTitle() + ":" + index);
            MobclickAgent.onEvent(bridge.activity, "parser_video_next_error", map);
            ToastUtils.show("视频加载失败，过会再试吧~~");
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {}

}
