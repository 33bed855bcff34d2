/*
 * Shows a URL from the fragment arguments in a QYWebView, falling back to
 * ServerConfig.blankPageUrl. initView starts the loading animation, registers a JsBridge under the
 * script name "java_qy", attaches a callback and loads the URL. The callback hides the loading
 * indicator when a page starts. The lifecycle methods forward resume, pause, polling, stop and
 * destroy to the web view, guarding against the views being null after unbinding.
 */
package com.js.movie.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.ui.BaseActivity;
import com.js.movie.ui.MainActivity;
import com.js.movie.util.ColorUtils;
import com.js.movie.util.Logger;
import com.js.movie.web.JsBridge;
import com.js.movie.web.QYWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebFragment extends BaseFragment {

    private static Logger logger = new Logger(WebFragment.class);

    @BindView(R.id.qy_web)
    QYWebView mQyWebView;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_loading)
    View mLLLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    TextView mTvLoadingName;

    private String url = ServerConfig.blankPageUrl;

    private AnimationDrawable loadingAnimation;

    /**
     * Assigned in initView before WebViewCallback is built; the callback's constructor checks this
     * field, so the order of the two steps matters.
     */
    private BaseActivity activity3;

    /**
     * Listener for QYWebView events; only page start does work here, and the custom-view events
     * are only logged.
     */
    public class WebViewCallback implements QYWebView.QYWebViewCustomListener {

        MainActivity mainActivity;

        public WebViewCallback(BaseActivity activity) {
            // mainActivity is set only when the hosting activity is a MainActivity and stays null
            // otherwise.
            if (activity3 instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            logger.info("onShowCustomView");
        }

        @Override
        public void onHideCustomView() {
            logger.info("onHideCustomView");
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Hide the loading indicator as soon as a page begins to load
            if (mLLLoading.getVisibility() == View.VISIBLE) {
                loadingAnimation.stop();
                mLLLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onScrollChanged2(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onPermissionPrompt(WebView view, String title, boolean displayPrefix, String url) {

        }
    }

    /**
     * Passes the URL through arguments so it is restored with the fragment; initView reads it back
     * under the same "url" key.
     */
    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null && getArguments().containsKey("url")) {
            url = getArguments().getString("url");
        }
        activity3 = (BaseActivity) getActivity();
        // The loading image's background must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnimation.start();

        // The swipe gesture is disabled, so the refresh listener below runs only if refresh is
        // triggered some other way, and it reloads the original url rather than the current page.
        mSwipeRefreshLayout.setEnabled(false);
        JsBridge jsBridge = new JsBridge((BaseActivity) getActivity(), mQyWebView);

        mSwipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(appContext, R.color
                .colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(() -> mQyWebView.loadUrl(url));

        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");
        mQyWebView.setOnQYWebViewCustomListener(new WebViewCallback(activity3));
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mQyWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_web;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Views become null once the binding is unbound, so each lifecycle call to the web view is
        // guarded.
        if (mQyWebView != null)
            mQyWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQyWebView != null)
            mQyWebView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mQyWebView != null)
            mQyWebView.startPolling();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the visible state stops both polling and any in-flight load; onStart restarts
        // only the polling.
        if (mQyWebView != null) {
            mQyWebView.stopPolling();
            mQyWebView.stopLoading();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the superclass tears down the fragment.
        if (mQyWebView != null)
            mQyWebView.destroy();
        super.onDestroy();
    }

    /**
     * Reloads whatever page is current, which may differ from url after in-page navigation.
     */
    public void reload() {
        if (mQyWebView != null)
            mQyWebView.reload();
    }
}
