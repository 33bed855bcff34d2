/*
 * Receives the episode list requested by the bridge's downloadVideo on the main thread and decides
 * how to download. A single episode goes straight to the bridge's downloadEpisode. Several
 * episodes open the cache screen so the user can choose. An empty, failed or non-zero-status
 * result only shows a toast. Both the result and the error paths first clear the loading indicator
 * the bridge showed before the request.
 */
package com.js.movie.web;

import com.js.movie.bean.EpisodeInfo;
import com.js.movie.bean.VPlayResult;
import com.js.movie.manager.Navigator;
import com.js.movie.util.ToastUtils;

class DownloadEpisodeObserver implements io.reactivex.Observer {


    final JsBridge bridge;
    final String videoId;

    DownloadEpisodeObserver(JsBridge bridge, String videoId) {
        this.bridge = bridge;
        this.videoId = videoId;
    }


    @Override
    public void onNext(Object data) {
        VPlayResult result = (VPlayResult) data;
        handleResult(result);
    }


    @Override
    public void onError(Throwable e) {
        bridge.hideLoading();
        ToastUtils.show(bridge.activity, "获取剧集信息失败");
        JsBridge.log.error(e);
    }

    @Override
    public void onComplete() {
        JsBridge.log.info("downloadVideo onCompleted");
    }

    public void handleResult(VPlayResult result) {
        bridge.hideLoading();
        if (result == null || result.getStatus() != 0 ||
                result.getMoves() == null || result.getMoves().size() <= 0) {
            ToastUtils.show(bridge.activity, "获取剧集信息失败");
            return;
        }
        // With exactly one episode, its title serves as the episode key for downloadEpisode's
        // duplicate check and parse request; String.valueOf turns a null title into the text
        // "null".
        if (result.getMoves().size() == 1) {
            EpisodeInfo episode = result.getMoves().get(0);
            bridge.downloadEpisode(String.valueOf(videoId), String.valueOf(episode.getTitle()));
        } else {
            Navigator.openVideoCache(bridge.activity, videoId, result, null, null);
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {}

}
