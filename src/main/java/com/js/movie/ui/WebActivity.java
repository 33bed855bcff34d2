/*
 * Activity hosting a QYWebView whose behaviour depends on the url and type extras. initData reads
 * them, and initView, which relies on that type, wires the view. Type 0 gets pull-to-refresh,
 * which reloads the current url. Any positive type turns refreshing off, types 11 and 12 hide the
 * title bar and make back open an exit dialog, and types 12 and 13 enter full screen. A
 * WebChromeListener feeds page events back into the activity to drive the progress bar, the title,
 * the stored url and custom views. Lifecycle callbacks pass resume, pause, polling and teardown on
 * to the web view.
 */
package com.js.movie.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.ui.fragment.WebFragment;
import com.js.movie.util.ColorUtils;
import com.js.movie.util.Logger;
import com.js.movie.web.JsBridge;
import com.js.movie.web.QYWebView;
import com.js.movie.widget.dialog.ExitDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebActivity extends BaseActivity {
    private static Logger LOG = new Logger(WebFragment.class);

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.qy_web)
    QYWebView mQyWebView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_web_title)
    TextView mTvTitle;
    @BindView(R.id.fg_home_web_search)
    RelativeLayout mTitleLayout;
    @BindView(R.id.main_top_bar)
    RelativeLayout main_top_bar;

    private WebChromeListener webListener;

    private boolean hideTitle;
    private ExitDialog exitDialog;

    /**
     * Starts as the blank page, is replaced by the url extra, and later by the url reported in
     * onPermissionPrompt; pull-to-refresh reloads whatever it holds.
     */
    private String url = ServerConfig.blankPageUrl;
    int type = 0;

    public class WebChromeListener implements QYWebView.QYWebViewCustomListener {
        private Dialog customViewDialog;
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            if (isDestroyed()) {
                return;
            }
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(0);
                incrementProgress();
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (isDestroyed()) {
                return;
            }
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollChanged2(int l, int t, int oldl, int oldt) {
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            updateProgress(progress);
        }

        /**
         * Puts the reported title in the title bar and stores the url that pull-to-refresh later
         * reloads.
         */
        @Override
        public void onPermissionPrompt(WebView webView, String title, boolean isWorkspace, String url) {
            if (isDestroyed()) {
                return;
            }
            mTvTitle.setText(title);
            WebActivity.this.url = url;
        }

        /**
         * Forces landscape and shows the page's custom view in a fullscreen dialog on a black
         * background. Dismissing the dialog by any route reports onCustomViewHidden back to the
         * engine.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            LOG.info("onShowCustomView");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            customViewDialog = new Dialog(activity,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(ColorUtils.getColor(context, android.R.color.black));
            customViewDialog.setContentView(view);
            customViewDialog.setOnDismissListener(dialog -> customViewCallback.onCustomViewHidden());
            customViewDialog.show();
        }

        @Override
        public void onHideCustomView() {
            LOG.info("onHideCustomView");
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (customViewDialog != null && customViewDialog.isShowing()){
                customViewDialog.dismiss();
            }
        }
    }

    /**
     * Receives the delayed MSG_DELAY_HIDE and MSG_RELOAD messages posted below; onDestroy empties
     * its queue.
     */
    private Handler handler = new WebMessageHandler(this);

    private final static int MSG_DELAY_HIDE = 100;
    private final static int MSG_RELOAD = 101;

    @Override
    protected boolean showsActionBar() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void initData() {
        readIntentExtras();
        if (type == 12 || type == 13) {
            enterFullScreen();
        }
    }

    @Override
    protected void initView() {
        if (webListener == null) {
            webListener = new WebChromeListener();
        }
        mQyWebView.setOnQYWebViewCustomListener(webListener);
        // The bridge is exposed to page JavaScript under the name java_qy and is given the type.
        JsBridge jsBridge = new JsBridge(activity, mQyWebView, type);
        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");
        // Positive types turn pull-to-refresh off. Only types 11 and 12 also hide the title layout
        // and set hideTitle, which changes onBackPressed.
        if (type > 0) {
            if (type == 11 || type == 12) {
                hideTitle = true;
                mTitleLayout.setVisibility(View.GONE);
            }
            mSwipeRefreshLayout.setEnabled(false);
        } else {
            mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
            mSwipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(context, R.color.colorAccent));

            // Reloads the stored url and posts MSG_RELOAD 500 ms later for the handler.
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                mQyWebView.loadUrl(url);
                handler.sendEmptyMessageDelayed(MSG_RELOAD, 500);
            });
        }
        mQyWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    //解析参数
    private void readIntentExtras() {
        // Each extra is read only when present, so an absent one keeps its default: the blank page
        // url or type 0.
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
        }
    }

    public void back(View v) {
        if (canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View v){
        back(v);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick(View v){
        finish();
    }

    @Override
    public void onBackPressed() {
        // When hideTitle is set, back always opens the exit dialog, even if the web view has
        // history to go back to.
        if (hideTitle) {
            showExitDialog();
        } else if (canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }

    private void showExitDialog() {
        // Skipped while finishing. The dialog is created once and reused, with exit mode set again
        // before each show.
        if (isFinishing()) {
            return;
        }
        if (exitDialog == null) {
            exitDialog = new ExitDialog(this);
        }
        exitDialog.setExitMode(true);
        exitDialog.show();
    }

    /**
     * Advances the bar by one and schedules MSG_DELAY_HIDE: 10 ms ahead at 80 or below, 50 ms
     * above 80, and nothing from 98 up. For example, 50 becomes 51 with a 10 ms delay, 85 becomes
     * 86 with a 50 ms delay, and 98 stays as it is.
     */
    final void incrementProgress() {
        if (mProgressBar == null) {
            return;
        }
        int progress = mProgressBar.getProgress();
        if (progress >= 98) {
            return;
        }
        if (progress > 80) {
            mProgressBar.setProgress(progress + 1);
            handler.sendEmptyMessageDelayed(MSG_DELAY_HIDE, 50);
        } else {
            mProgressBar.setProgress(progress + 1);
            handler.sendEmptyMessageDelayed(MSG_DELAY_HIDE, 10);
        }
    }

    /**
     * Only values above 98 act. 100 hides the bar, while 99 cancels the pending step message,
     * shows the bar and sets it to 99. Lower values are ignored, so they never overwrite the
     * stepping.
     */
    public void updateProgress(int progress) {
        if (mProgressBar == null) {
            return;
        }
        if (progress > 98) {
            if (progress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                handler.removeMessages(MSG_DELAY_HIDE);
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(progress);
            }
        }
    }

    public boolean canGoBack() {
        return mQyWebView.canGoBack();
    }

    public void goBack() {
        mQyWebView.goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LOG.info("onConfigurationChanged");
        // In landscape the web view gets the activity and the new orientation; any other
        // orientation only resets its hidden flag.
        if (newConfig != null){
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
                mQyWebView.setActivityState(this, newConfig.orientation);
            }else {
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

    /**
     * Polling runs only between onStart and onStop, and onStop also stops any page load.
     */
    @Override
    public void onStart() {
        super.onStart();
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
        // The web view is destroyed and all pending handler messages are removed before
        // super.onDestroy, so no delayed step runs against the torn-down views.
        if (mQyWebView != null) {
            mQyWebView.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
