/*
 * Hosts a QYWebView whose url and integer type come from the fragment arguments. The type hides
 * the title bar when it is 11, is passed on to the JsBridge, and makes the view destroy itself
 * after its first finished page when it is 100. The callback hides the loading animation and shows
 * the web view when a page finishes, and shows the title it receives in the title text. The
 * lifecycle methods forward resume, pause, polling and stop to the web view.
 */
package com.js.movie.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.Logger;
import com.js.movie.web.JsBridge;
import com.js.movie.web.QYWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 首页web
 */
public class WebHomeFragment extends BaseFragment {

    private static Logger logger = new Logger(WebHomeFragment.class);

    @BindView(R.id.qy_web)
    QYWebView mQyWebView;

    @BindView(R.id.title_layout)
    View mTitleLayout;
    @BindView(R.id.ll_loading)
    View mLLLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String url = ServerConfig.blankPageUrl;
    /**
     * Stays 0 when the fragment has no arguments; becomes 1 when arguments exist without a "type"
     * key.
     */
    private int type = 0;
    private AnimationDrawable loadingAnimation;

    public class WebHomeViewCallback implements QYWebView.QYWebViewCustomListener {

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

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // loadingAnimation must already be set by initView before any page can finish.
            loadingAnimation.stop();
            mLLLoading.setVisibility(View.GONE);
            mQyWebView.setVisibility(View.VISIBLE);
            // Type 100 tears down the web view after its first page finishes, so it keeps no
            // further state.
            if (type == 100) {
                mQyWebView.removeAllViews();
                mQyWebView.destroy();
            }
        }

        @Override
        public void onScrollChanged2(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onPermissionPrompt(WebView view, String title, boolean displayPrefix, String url) {
            // The title passed to this callback becomes the visible header text, once the view is
            // still bound.
            if (mTvTitle != null) {
                mTvTitle.setText(title);
            }
        }
    }

    /**
     * Example: newInstance(u, 11) loads u with the title bar hidden and gives the JsBridge type
     * 11.
     */
    public static WebHomeFragment newInstance(String url, int type) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("type", type);
        WebHomeFragment fragment = new WebHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        // The animation starts before the arguments are read, so the indicator shows even while
        // the URL is being set up.
        loadingAnimation.start();

        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            // Only the arguments bundle supplies the default of 1; the field default of 0 applies
            // when no bundle is attached.
            type = bundle.getInt("type", 1);
            if (type == 11) {
                mTitleLayout.setVisibility(View.GONE);
            }
        }
        // The bridge is registered before loadUrl so the first page can already reach it as
        // "java_qy".
        JsBridge jsBridge = new JsBridge((BaseActivity) getActivity(), mQyWebView, type);
        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");
        mQyWebView.setOnQYWebViewCustomListener(new WebHomeViewCallback());
        mQyWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_hao_wan_web;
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

        mQyWebView.startPolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping polling and loading pairs with onStart, which restarts only the polling.
        mQyWebView.stopPolling();
        mQyWebView.stopLoading();
    }

    @Override
    public void onDestroy() {
        if (mQyWebView != null)
            mQyWebView.destroy();
        super.onDestroy();
    }

}
