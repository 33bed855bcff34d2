/*
 * Shows a single web page inside a pull-to-refresh layout, with a looping loading animation until
 * the first page finishes. The factory methods put the URL, title, app id and channel into the
 * arguments, and initView copies them into fields. It also wires refresh, the touch gating for
 * refresh and a JavaScript bridge. The page loads once, lazily, when the fragment is both resumed
 * and visible to the user. The `loaded` flag is shared by onResume and setUserVisibleHint so the
 * page loads only once.
 */
package com.js.movie.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.js.movie.util.Logger;
import com.js.movie.R;
import com.js.movie.util.ColorUtils;
import com.js.movie.ui.BaseActivity;
import com.js.movie.web.QYWebView;
import com.js.movie.web.JsBridge;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BaiduWebFragment extends BaseFragment {
    private static Logger logger = new Logger(BaiduWebFragment.class);
    @BindView(R.id.x5_webView)
    QYWebView mQyWebView;
    @BindView(R.id.ll_loading)
    LinearLayout mPreloadView;
    @BindView(R.id.iv_loading)
    ImageView mLoadView;
    @BindView(R.id.found_title)
    TextView mTitleView;
    private int channel;
    private String appId;
    private AnimationDrawable loadingAnimation;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set by loadPage before it checks the URL, so an instance made without a URL is still marked
     * loaded and never tries again.
     */
    private boolean loaded = false;
    private String url,title;
    /**
     * Touch-down origin kept between touch events, so a later ACTION_MOVE can measure the drag
     * against it.
     */
    private int downX=0;
    private int downY=0;

    /**
     * Builds an instance with only an app id and channel; `url` then stays null, so loadPage shows
     * nothing.
     */
    public static BaiduWebFragment newInstanceWithChannel(String appId, int channel) {
        Bundle args = new Bundle();
        args.putString("app_id", appId);
        args.putInt("channel", channel);
        BaiduWebFragment fragment = new BaiduWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BaiduWebFragment newInstanceWithUrl(String url,String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title",title);
        BaiduWebFragment fragment = new BaiduWebFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView() {
        // The cast needs the loading image's background to be an animation-list drawable, or it
        // throws ClassCastException.
        this.loadingAnimation = (AnimationDrawable) mLoadView.getBackground();
        this.loadingAnimation.start();
        // A Bundle returns null for a missing string key and 0 for a missing int key, so an absent
        // key leaves a null or 0 field.
        if (getArguments() != null) {
            this.appId = getArguments().getString("app_id");
            this.channel = getArguments().getInt("channel");
            this.url = getArguments().getString("url");
            this.title = getArguments().getString("title");
        }
        mSwipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(appContext, R.color.colorAccent));
        mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mQyWebView.loadUrl(url);
            // What message 1 does is up to RefreshHandler; it arrives 500 ms after the reload
            // starts.
            refreshHandler.sendEmptyMessageDelayed(1,500);
        });
        // Only allow pull-to-refresh for mostly vertical drags near the top of the page
        mQyWebView.setOnTouchListener((v, event) -> {
            int x = (int)event.getX();
            int y = (int)event.getY();
            // Only down and move events change refresh enablement; up, cancel and others return
            // early and leave the last setting.
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    downX = (int)event.getX();
                    downY = (int)event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    return false;
            }
            x=x-downX;
            y=y-downY;
            // Example: down at (100, 500), move to (120, 700) gives dx 20 and dy 200, so refresh
            // is enabled if the page is scrolled less than 2000 px. On ACTION_DOWN both deltas are
            // 0, and 0 < 0 is false, so refresh is disabled until movement shows a vertical drag.
            if(Math.abs(x)<Math.abs(y) && mQyWebView.getWebScrollY()<2000) {
                mSwipeRefreshLayout.setEnabled(true);
            }
            else mSwipeRefreshLayout.setEnabled(false);
            // Returning false leaves the event unconsumed, so the web view still scrolls and
            // clicks normally.
            return false;
        });
        JsBridge jsBridge = new JsBridge((BaseActivity) getActivity(), mQyWebView);
        // Page scripts reach the bridge's exposed methods through the global name `java_qy`.
        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");
        mQyWebView.setOnQYWebViewCustomListener(new WebListener());

    }
    private Handler refreshHandler = new RefreshHandler(this);
    @Override
    protected int getLayoutId() {
        return R.layout.fg_baidu_web_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the hint was already true before the fragment resumed.
        if(getUserVisibleHint() && !loaded)
            loadPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the case where the fragment is already resumed when it becomes visible, such as a
        // pager swipe.
        if(isVisibleToUser && !loaded && isResumed())
            loadPage();
    }
    private void loadPage(){
        loaded = true;
        if(!TextUtils.isEmpty(url)){
            // The title bar stays in its layout default state unless a non-empty title was
            // supplied.
            if(!TextUtils.isEmpty(title)){
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(title);
            }
            mQyWebView.loadUrl(url);
        }
    }
    public class WebListener implements QYWebView.QYWebViewCustomListener {

        @Override
        public void onScrollChanged2(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onPermissionPrompt(WebView webView, String s, boolean b, String s1) {

        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @Override
        public void onProgressChanged(WebView webView, int i) {

        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Runs on every page finish, including refreshes. The visibility check makes the
            // animation stop and the overlay hide only the first time.
            if(mPreloadView.getVisibility()==View.VISIBLE){
                loadingAnimation.stop();
                mPreloadView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            logger.debug("onShowCustomView");
        }

        @Override
        public void onHideCustomView() {
            logger.debug("onHideCustomView");
        }
    }
}
