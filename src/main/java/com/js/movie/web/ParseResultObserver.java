/*
 * Hands a parsed video to the bridge's player, or falls back to a callback URL. Each result hides
 * the loading indicator and records a MobclickAgent event. Status 0 counts as success and goes to
 * playMovie, and any other status counts as a failure. Errors are logged and reported with the
 * page title and video title. When parsing fails or playMovie returns false, a non-empty
 * callbackUrl is loaded in the WebView.
 */
package com.js.movie.web;

import com.js.movie.bean.MovieResult;
import com.js.movie.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ParseResultObserver implements Observer<MovieResult> {
    final JsBridge host;
    final String videoTitle;
    final String callbackUrl;

    ParseResultObserver(JsBridge host, String videoTitle, String callbackUrl) {
        this.host = host;
        this.videoTitle = videoTitle;
        this.callbackUrl = callbackUrl;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MovieResult movieResult) {
        handleResult(movieResult);
    }

    @Override
    public void onError(Throwable e) {
        host.hideLoading();
        JsBridge.log.error(e);
        HashMap<String, String> p = new HashMap<>();
        p.put("video_info", host.webView.getTitle() + ":" + videoTitle);
        MobclickAgent.onEvent(host.activity, "parser_video_error", p);
        if (!StringUtils.isEmpty(callbackUrl)) {
            host.webView.loadUrl(callbackUrl);
        }
    }

    @Override
    public void onComplete() {
        JsBridge.log.info("onCompleted");
    }

    public void handleResult(MovieResult movieInfo) {
        host.hideLoading();
        if (movieInfo == null || movieInfo.getStatus() != 0) {
            HashMap<String, String> p = new HashMap<>();
            p.put("video_info", movieInfo.getMsg().getTitle() + ":" + videoTitle);
            MobclickAgent.onEvent(host.activity, "parser_video_next_error", p);
            if (!StringUtils.isEmpty(callbackUrl)) {
                host.webView.loadUrl(callbackUrl);
            }
        } else {
            MobclickAgent.onEvent(host.activity, "parser_video_next_success");
            // The callback URL is stored on the result, so playMovie receives it along with the
            // movie.
            movieInfo.setCallbackJs(callbackUrl);
            // Because of the short-circuit, the fallback URL is loaded only when playMovie returns
            // false. A successful play never navigates away.
            if (!host.playMovie(movieInfo) && !StringUtils.isEmpty(callbackUrl)) {
                host.webView.loadUrl(callbackUrl);
            }
        }
    }

}
