package com.js.movie.web;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 把进度、标题和全屏视频的回调交给页面的监听
 */
public class QYWebChromeClient extends WebChromeClient {

    private QYWebView.QYWebViewCustomListener customListener;

    public void setCustomListener(QYWebView.QYWebViewCustomListener l) {
        this.customListener = l;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (customListener != null) {
            customListener.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 标题到达时，连同当前地址一起交给监听
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (customListener != null) {
            customListener.onPermissionPrompt(view, title, false, view.getUrl());
        }
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (customListener != null) {
            customListener.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (customListener != null) {
            customListener.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }
}
