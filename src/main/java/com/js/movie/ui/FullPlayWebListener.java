/*
 * Listens to the page events of the full-screen activity's QYWebView. Only onPageFinished does
 * anything: it runs the script held in activity.injectedJs in the page, so the script is applied
 * again after every page that finishes loading. Every other callback is empty.
 */
package com.js.movie.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.js.movie.web.QYWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class FullPlayWebListener implements QYWebView.QYWebViewCustomListener {
    final FullPlayActivity activity;

    FullPlayWebListener(FullPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    }

    @Override
    public void onPageFinished(WebView webView, final String s) {
        // The "javascript:" prefix makes loadUrl run the text as script inside the current page
        // instead of navigating away.
        webView.loadUrl("javascript:" + activity.injectedJs);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {

    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public void onPermissionPrompt(WebView webView, String origin, boolean allow, String msg) {

    }

    @Override
    public void onScrollChanged2(int l, int t, int oldl, int oldt) {

    }
}
