/*
 * Hooks into QYWebView page events for VideoDesActivity; only page completion does work, injecting
 * the activity's JavaScript into the loaded page, and every other callback does nothing.
 */
package com.js.movie.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.js.movie.web.QYWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * WebView监听
 */
class JsWebViewListener implements QYWebView.QYWebViewCustomListener {

    final VideoDesActivity activity;

    JsWebViewListener(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The script runs through a javascript: URL after each finished load, so a reloaded or
        // newly opened page gets it again; jsCode is read at that moment, not at construction.
        webView.loadUrl("javascript:" + activity.jsCode);
    }

    @Override
    public void onScrollChanged2(int left, int top, int oldLeft, int oldTop) {

    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public void onPermissionPrompt(WebView webView, String s, boolean b, String s1) {

    }
}
