/*
 * Decides where each navigated URL goes and passes page start and finish events to the custom
 * listener. URLs with a fixed payment prefix are reloaded with the current page URL as Referer.
 * Two fixed deep-link prefixes open as VIEW intents from the application context. file, http and
 * https URLs load in the same view. Any other URL is parsed as an intent URI and offered through a
 * chooser if some activity can handle it. The error and SSL callbacks only log after the default
 * handling.
 */
package com.js.movie.web;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.js.movie.util.Logger;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QYWebViewClient extends WebViewClient {


    private static Logger LOG = new Logger(QYWebViewClient.class);
    private QYWebView.QYWebViewCustomListener customListener;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        try {
            Uri uri = Uri.parse(url);
            if (uri == null)
                return true;
            String scheme = uri.getScheme();
            // This check comes before the generic http/https branch, which would otherwise load
            // the URL without the Referer header.
            if (url.startsWith("https://wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", view.getUrl());
                view.loadUrl(url, extraHeaders);
                return true;
            } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("tmast://appdetails")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getInstance().startActivity(intent);
                return true;
            } else if (("file".equals(scheme)) || ("http".equals(scheme)) || ("https".equals(scheme))) {
                // Loading here keeps navigation in this view. When view is a QYWebView, this also
                // adds its extra headers.
                view.loadUrl(url);
                return true;
            } else {
                // The component and selector are cleared, so the parsed URI cannot target a
                // specific component. The BROWSABLE category limits matches to activities that
                // accept browser links.
                Intent intent = Intent.parseUri(url, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                launchExternalIntent(intent);
                // The page's own load is stopped whether or not an app was found, since
                // launchExternalIntent's return value is not checked.
                view.stopLoading();
                return true;
            }

        } catch (Exception e) {
            // If parsing or launching throws, the URL falls through to the default handling below.
            ErrorLogger.log(e);
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    private boolean launchExternalIntent(Intent intent) {
        if (intent == null) return false;
        Log.e(getClass().getName(), String.format(" **************  intent uri _> %s", intent.toUri(0)));
        // Handlers are queried first, so the chooser appears only when at least one activity
        // matches. With no match, nothing is launched and false is returned.
        List<ResolveInfo> resolveInfoList = AppContext.getInstance().getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            intent = Intent.createChooser(intent, "选择");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getInstance().startActivity(intent);
            return true;
        }

        return false;
    }

    public QYWebViewClient() {
    }

    /**
     * 加载资源前调用onLoadresource
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse webResourceResponse = null;
        // On API 11 and above this returns the default interception result. Below API 11 it
        // returns null, meaning no interception.
        if (Build.VERSION.SDK_INT >= 11) {
            webResourceResponse = super.shouldInterceptRequest(view, url);
            if (webResourceResponse == null) {
                return null;
            }
        }
        return webResourceResponse;
    }

    /**
     * WebView 提供HTTP Auth认证方案，让一些特定用户访问内容
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (customListener != null) {
            customListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Here the listener is notified before the default handling, whereas onPageFinished
        // notifies it after.
        if (customListener != null) {
            customListener.onPageStarted(view, url, favicon);
        }
        super.onPageStarted(view, url, favicon);

    }


    public void setCustomListener(QYWebView.QYWebViewCustomListener l) {
        this.customListener = l;
    }

    /**
     * This legacy callback carries the error code, description and failing URL, and it only logs
     * after the default handling.
     */
    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
        LOG.info("onReceivedError01");
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        LOG.info("onReceivedError02");
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        LOG.info("onReceivedHttpError");
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The default SSL error handling is kept; this override only adds a log line.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        LOG.info("onReceivedSslError");
    }


}
