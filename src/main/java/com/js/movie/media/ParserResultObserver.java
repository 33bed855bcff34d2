/*
 * Handles the parse result for one url and source index. Errors are logged, counted in analytics
 * under "url:sourceIndex" and passed to the view as a code-202 VideoExecption. A good result shows
 * the pro ad when shouldResume is set, then lets the view pick a playable result.
 */
package com.js.movie.media;

import com.js.movie.bean.MovieResult;
import com.js.movie.media.error.VideoExecption;
import com.app.movie.ErrorLogger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

class ParserResultObserver implements Observer {
    final QyVideoView videoView;
    /**
     * url and sourceIndex are used only to tag the analytics events.
     */
    final String url;
    final int sourceIndex;
    final boolean shouldResume;

    ParserResultObserver(QyVideoView videoView, String url, int sourceIndex, boolean shouldResume) {
        this.videoView = videoView;
        this.url = url;
        this.sourceIndex = sourceIndex;
        this.shouldResume = shouldResume;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(Object result) {
        handleResult((MovieResult) result);
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
        HashMap<String, String> valueMap = new HashMap<>();
        valueMap.put("video_info", url + ":" + sourceIndex);
        MobclickAgent.onEvent(videoView.mActivity, "parser_video_error", valueMap);
        videoView.handleError(new VideoExecption(202,
                "解析接口请求错误 :" + e.toString()));
    }

    @Override
    public void onComplete() {}

    public void handleResult(MovieResult movieResult) {
        // A null result or a non-zero status sends its own event and then goes through onError, so
        // it also produces the parser_video_error event and the handleError call.
        if (movieResult == null || movieResult.getStatus() != 0) {
            HashMap<String, String> valueMap = new HashMap<>();
            valueMap.put("video_info", url + ":" + sourceIndex);
            MobclickAgent.onEvent(videoView.mActivity, "parser_video_next_error", valueMap);
            // The message carries the status, or 1 when the result is null, followed by the server
            // message or "null".
            onError(new VideoExecption(202,
                    "解析数据为null 或者 status为0 :" + (movieResult == null ? 1 : movieResult.getStatus()) + (movieResult == null ? "null" : movieResult.getMsg())));
            return;
        }
        MobclickAgent.onEvent(videoView.mActivity, "parser_video_next_success");
        if (shouldResume) {
            videoView.showProAd();
        }
        videoView.selectPlayableResult(movieResult);
    }
}
