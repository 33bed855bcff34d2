/*
 * Shows an online play page in a custom web view and passes it a video id and an episode index.
 * initView reads both numbers from the intent, sets video parameters, tags the web view with the
 * numbers, installs a script bridge and then loads pageUrl. Each time a page finishes loading, the
 * listener calls a page function with those numbers. Lifecycle callbacks forward resume/pause,
 * start/stop polling and destroy to the web view. Full-screen video from the page goes into a
 * separate full-screen dialog with landscape orientation forced, and orientation returns to
 * portrait when the page hides it.
 */
package com.js.movie.ui;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.ErrorLogger;
import com.app.movie.ServerConfig;
import com.js.movie.util.Logger;
import com.js.movie.R;
import com.js.movie.util.ColorUtils;
import com.js.movie.ui.fragment.WebFragment;
import com.js.movie.web.JsBridge;
import com.js.movie.web.QYWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebPlayActivity extends BaseActivity {
    /**
     * The logger is created with WebFragment.class rather than this activity's class.
     */
    private static Logger log = new Logger(WebFragment.class);
    /**
     * Starts as the configured online play URL. Only initView loads it, and onPermissionPrompt can
     * replace it.
     */
    private String pageUrl = ServerConfig.onlinePlayUrl;
    @BindView(R.id.qy_web)
    QYWebView mQyWebView;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.ll_loading)
    View ll_loading;
    private WebPlayWebListener webListener;
    /**
     * Both numbers stay 0 when the matching intent extra is absent.
     */
    private int videoId;
    private int episodeIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_web;
    }

    @Override
    protected void initView() {
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        // Reuses the existing listener if initView runs again.
        if (null == webListener) {
            webListener = new WebPlayWebListener();
        }
        mQyWebView.setOnQYWebViewCustomListener(webListener);
        try {
            // The extras are read as strings and parsed. A non-numeric value throws
            // NumberFormatException, which the catch logs; the rest of the block (video params,
            // tags, bridge) is then skipped, while the page below still loads.
            if (getIntent().hasExtra("id"))
                videoId = Integer.parseInt(getIntent().getStringExtra("id"));
            if (getIntent().hasExtra("index"))
                episodeIndex = Integer.parseInt(getIntent().getStringExtra("index"));
            Bundle data = new Bundle();
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            mQyWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            // Tags hold the numbers as strings, for example "0" when no extra was given.
            mQyWebView.setTag(R.id.web_des_id, videoId + "");
            mQyWebView.setTag(R.id.web_des_index, episodeIndex + "");
            JsBridge mJsBridge = new JsBridge(activity, mQyWebView);
            // Page scripts reach the bridge through the global name java_qy.
            mQyWebView.addJavascriptInterface(mJsBridge, "java_qy");
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // This call sits outside the try so the page loads even when setup above failed.
        mQyWebView.loadUrl(pageUrl);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.iv_close)
    public void finish(View view) {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        log.info("onConfigurationChanged");
        // Landscape hides the loading overlay and tells the web view the orientation changed. Any
        // other orientation only clears the web view's hidden-label flag.
        if (newConfig != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //当前横屏
                //下面的布局隐藏
                ll_loading.setVisibility(View.GONE);
                mQyWebView.setActivityState(this, newConfig.orientation);
            } else {
                mQyWebView.hidden = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mQyWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mQyWebView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Polling is started in onStart and stopped in onStop, so it runs only while the activity
        // is visible.
        mQyWebView.startPolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        mQyWebView.stopPolling();
        mQyWebView.stopLoading();
    }

    @Override
    public void onDestroy() {
        if (mQyWebView != null) {
            // The web view is destroyed before super.onDestroy runs.
            mQyWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected boolean showsActionBar() {
        return false;
    }

    /**
     * Bridges web view events to this activity. Of its callbacks, only the page-finished,
     * permission and custom-view ones act; the others are left empty.
     */
    public class WebPlayWebListener implements QYWebView.QYWebViewCustomListener {
        /**
         * Holds the full-screen dialog between onShowCustomView and onHideCustomView; it is null
         * until the first show.
         */
        private Dialog customViewDialog;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished load, not only the first, so each navigation calls
            // openVideoDesPage again. The values go in as quoted strings, for example
            // openVideoDesPage('0','0') when no extras were given.
            mQyWebView.loadUrl("javascript:openVideoDesPage('" + videoId + "','" + episodeIndex + "')");
        }

        @Override
        public void onPermissionPrompt(WebView view, String oldUrl, boolean forceReload, String newUrl) {
            // The new URL is only stored here and not loaded; it takes effect the next time
            // initView loads pageUrl.
            pageUrl = newUrl;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            log.info("onShowCustomView");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            customViewDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(ColorUtils.getColor(context, android.R.color.black));
            customViewDialog.setContentView(view);
            // Dismissing the dialog by any route, including back, reports the custom view as
            // hidden to the web view.
            customViewDialog.setOnDismissListener(dialog -> callback.onCustomViewHidden());
            customViewDialog.show();
        }

        @Override
        public void onHideCustomView() {
            log.info("onHideCustomView");
            // Portrait is restored only while the activity reference is non-null. The dialog is
            // dismissed only while it is showing, and that dismissal in turn fires the listener
            // set in onShowCustomView.
            if (activity != null)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (customViewDialog != null && customViewDialog.isShowing()) {
                customViewDialog.dismiss();
            }
        }

        @Override
        public void onScrollChanged2(int l, int t, int oldl, int oldt) {
        }
    }

}
