/*
 * Runs the label search for a QYWebView on the main thread. Message 0 searches once under the
 * focused view unless the view is already hidden. Message 1 searches regardless of hidden and then
 * reposts itself after 500 ms. Polling therefore continues until something removes message 1.
 */
package com.js.movie.web;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

class QYWebViewHandler extends Handler {
    final QYWebView webView;

    QYWebViewHandler(QYWebView webView, Looper looper) {
        super(looper);
        this.webView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        QYWebView.LOG.info("handleMessage what :" + msg.what);
        ViewGroup vp;
        switch (msg.what) {
            case 0:
                if (webView.hidden)
                    return;
                if (webView.focusedView != null && webView.focusedView instanceof ViewGroup) {
                    vp = (ViewGroup) webView.focusedView;
                    webView.hideBrowserLabel(vp);
                }
                break;
            case 1:
                // Only a focused view that is a ViewGroup is searched. Otherwise, this tick does
                // nothing except repost.
                if (webView.focusedView != null && webView.focusedView instanceof ViewGroup) {
                    vp = (ViewGroup) webView.focusedView;
                    webView.hideBrowserLabel(vp);
                }
                //需要继续loop
                webView.handler.sendEmptyMessageDelayed(1, 500);
                break;
        }
    }
}
