/*
 * A WebView from the com.tencent.smtt SDK that configures the browser, adds a device header to
 * every single-argument loadUrl, and routes page and scroll events to one custom listener. The
 * two- and three-argument constructors call init, which applies the settings and installs the
 * chrome client, page client and download listener. The one-argument constructor skips init.
 * Scrolling switches an attached SwipeRefreshLayout on or off. A main-looper handler, started by
 * setActivityState with state 2, polls every 500 ms. Each poll hides the container of a labelled
 * TextView found under the focused view.
 */
package com.js.movie.web;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.StoragePaths;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.Logger;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class QYWebView extends WebView {
    public QYWebViewClient webViewClient;
    public QYWebChromeClient chromeClient;
    View focusedView;
    /**
     * The handler is bound to the main looper, so its messages and the view-tree search run on the
     * UI thread. QYWebViewHandler gives the meaning of messages 0 and 1.
     */
    public Handler handler = new QYWebViewHandler(this, Looper.getMainLooper());
    /**
     * This is set once the label is hidden or the view is detached. Message 0 is skipped while it
     * is true, but polling message 1 is not.
     */
    public boolean hidden;
    /**
     * Holds the last state passed to setActivityState. Only the value 2 lets polling start or
     * stop.
     */
    private int focusState;
    static Logger LOG = new Logger(QYWebView.class);
    /**
     * This stays null until initSettings runs, and loadUrl passes it as the extra-header map.
     */
    private Map<String, String> extraHeaders;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void loadUrl(String url) {
        // Every single-argument load through this view carries the VIDEO-UA header built in
        // initSettings.
        super.loadUrl(url, extraHeaders);
    }

    public void initSettings(Context context) {
        extraHeaders = new HashMap<>();
        String videoUa = buildVideoUa(context);
        extraHeaders.put("VIDEO-UA", videoUa);

        WebSettings settings = getSettings();
        // The default user agent is kept, and the app's version name and code are appended to it.
        settings.setUserAgentString(settings.getUserAgentString()
                + " PHBrowser/" + ApkInstaller.getVersionName(context) + " PHBrowserVersion/" + ApkInstaller.getVersionCode(context));
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(false);
        settings.setGeolocationEnabled(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        CookieManager.getInstance().setAcceptCookie(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportMultipleWindows(false);
        settings.setEnableSmoothTransition(true);


        settings.setDatabasePath(StoragePaths.webviewCacheDir);
        settings.setAppCachePath(StoragePaths.webviewCacheDir);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 10 = 10,485,760 bytes, which is 10 MiB of app cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 10);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Remote content debugging is turned on only when the application info has FLAG_DEBUGGABLE
        // set.
        setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    private String buildVideoUa(Context context) {
        // The value has the form
        // dv(brand/model);pr(PHBrowser/versionName);ov(Android/systemVersion);pi(width/height).
        return "dv(" + DeviceUtils.getBrand() + "/" + DeviceUtils.getModel() + ");"
                + "pr(PHBrowser/" + ApkInstaller.getVersionName(context) + ");ov(Android/" + DeviceUtils.getSystemVersion() + ");"
                + "pi(" + DeviceUtils.getScreenWidth(context) + "/" + DeviceUtils.getScreenHeight(context) + ")";
    }

    public QYWebView(Context context) {
        // Unlike the other constructors, this one does not call init. As a result, no settings,
        // header map, clients or download listener are installed.
        super(context, null);
    }

    public QYWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public QYWebView(Context context, AttributeSet attrs) {
        // Delegates with the platform's default WebView style attribute, so init still runs.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // t is the new vertical scroll offset. Refresh is enabled only at offset 0, so the pull
        // gesture works only when the page is scrolled to its top.
        if (t == 0) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }
        } else {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(false);
            }
        }
        if (customListener != null) {
            customListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }


    /**
     * Call this only after init, because it hands the same listener to both clients and those
     * fields are null before then.
     */
    public void setOnQYWebViewCustomListener(QYWebViewCustomListener listener) {
        this.customListener = listener;
        webViewClient.setCustomListener(listener);
        chromeClient.setCustomListener(listener);
    }

    private QYWebViewCustomListener customListener;

    public interface QYWebViewCustomListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);

        void onPermissionPrompt(WebView view, String permission, boolean currentlyGranted, String origin);

        void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);

        void onHideCustomView();

        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }

    /**
     * Each run creates new clients, so a custom listener set on earlier clients is not carried
     * over.
     */
    public void init(Context context) {
        initSettings(context);
        chromeClient = new QYWebChromeClient();
        webViewClient = new QYWebViewClient();
        setWebChromeClient(chromeClient);

        setWebViewClient(webViewClient);
        setDownloadListener(new WebDownloadListener());
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout layout) {
        swipeRefreshLayout = layout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LOG.info("onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LOG.info("onDetachedFromWindow");
        // Setting hidden and dropping pending messages ensures no queued search runs after the
        // view leaves its window.
        hidden = true;
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    public void startPolling() {
        // Removing message 1 before sending it again keeps at most one poll pending.
        if (focusState == 2) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    public void stopPolling() {
        if (focusState == 2)
            handler.removeMessages(1);
    }

    public void setActivityState(Activity activity, int state) {
        focusState = state;
        if (focusState == 2) {
            // The focused view is captured at this moment, and later polls search under it rather
            // than under this WebView.
            focusedView = activity.getCurrentFocus();
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500);
        } else
            handler.removeMessages(1);
    }

    // Searches the view tree for the "QQ浏览器" label and hides its container
    void hideBrowserLabel(ViewGroup vp) {
        if (vp != null) {
            int c = 0;
            c = vp.getChildCount();
            // This is a depth-first search: TextViews are tested for the label, and other
            // ViewGroups are searched recursively. A match returns only from the current level, so
            // callers higher in the recursion keep scanning their remaining children.
            for (int i = 0; i < c; i++) {
                View v = vp.getChildAt(i);
                if (v != null && v instanceof TextView) {
                    TextView tv = (TextView) v;
                    if (tv.getText().toString().contains("QQ浏览器")) {
                        //we've got it
                        if (tv.getParent() != null && tv.getParent().getParent() != null)
                            ((View) tv.getParent().getParent()).setVisibility(GONE);
                        // hidden is set even when the TextView has no grandparent to hide.
                        hidden = true;
                        return;
                    }
                } else if (v instanceof ViewGroup) {
                    hideBrowserLabel((ViewGroup) v);
                }
            }
        }
    }

}
