/*
 * Full-screen player screen for one title. It reads a MovieResult from the launching intent,
 * configures the QyVideoView and tries to start playback from URLs already in the result; for
 * sources other than "直播" it also fetches play info from the server. Some titles are resolved
 * through a web page: loadResolveWebUrl loads that page in a QYWebView with a JavaScript bridge.
 * The public methods applyJsRequest, setMovieResult and playResolvedUrl are entry points that push
 * a resolved source into the player. A watch-history entry seeds the resume position, and finish
 * saves history before closing.
 */
package com.js.movie.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.app.movie.ApiFactory;
import com.app.movie.CollectApi;
import com.app.movie.ErrorLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.MovieApi2;
import com.app.movie.R;
import com.js.movie.bean.CollectInfo;
import com.js.movie.bean.JsRequestInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.SubVBean;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.UserManager;
import com.js.movie.media.QyVideoView;
import com.js.movie.media.error.VideoExecption;
import com.js.movie.util.SignUtil;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.js.movie.web.JsBridge;
import com.js.movie.web.QYWebView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yf.soybean.manager.ConfigurationChangedManager;

import java.util.ArrayList;
import java.util.List;

public class FullPlayActivity extends BaseActivity {

    @BindView(R.id.vv_full_player)
    QyVideoView mVideoView;

    private MovieResult movieResult;
    private String sourceFrom;
    String videoId;
    /**
     * Episode to play, parsed from the message's index string. It is 0 when the index is missing
     * or not a number.
     */
    private int episodeIndex;

    MovieResult.MsgInfo msgInfo;
    /**
     * Script decoded from the message's JS code whenever injection is enabled; written by
     * loadResolveWebUrl.
     */
    String injectedJs;
    private String resolvedUrl;

    /**
     * Created lazily on the first loadResolveWebUrl call that has a resolve URL, and destroyed in
     * onDestroy.
     */
    private QYWebView webView;
    private MovieApi2 playInfoApi;

    private HVideoBean historyBean;
    /**
     * Saved episode from watch history, or -1 when there is no history entry for this id.
     */
    private int historyIndex = -1;

    /**
     * Does nothing for a null result. Otherwise it passes the result as the serialized "video"
     * extra and starts the activity for result with a fixed request code.
     */
    public static void start(Activity activity, MovieResult result) {
        if (result == null) return;
        Intent intent = new Intent(activity, FullPlayActivity.class);
        intent.putExtra("video", result);
        activity.startActivityForResult(intent, 12031);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full;
    }

    @Override
    protected void initView() {
        super.initView();
        initWindow();
    }

    @Override
    protected void initData() {
        // Order matters: parseIntent fills the fields that initPlayer and hasPlayableSource read,
        // and the player must be configured before any playback starts.
        parseIntent();
        initPlayer();
        // hasPlayableSource also starts playback as a side effect. When it finds nothing, a toast
        // is shown and the player is put into its error state with code 202.
        if (!hasPlayableSource()) {
            ToastUtils.show("播放错误");
            mVideoView.handleError(new VideoExecption(202, "没有对应播放数据"));
        }
        // Non-live titles always fetch play info, even when a URL from the intent has already
        // started playing.
        if (!"直播".equals(sourceFrom)) {
            requestPlayInfo();
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            movieResult = (MovieResult) intent.getSerializableExtra("video");
        }
        if (movieResult != null && movieResult.getMsg() != null) {
            sourceFrom = movieResult.getMsg().getFrom();
            videoId = movieResult.getMsg().getId();
            try {
                // A non-numeric or null index falls back to episode 0 after logging, instead of
                // crashing the screen.
                episodeIndex = Integer.parseInt(movieResult.getMsg().getIndex());
            } catch (Exception e) {
                ErrorLogger.log(e);
                episodeIndex = 0;
            }
            msgInfo = movieResult.getMsg();
        }
        if (msgInfo != null) {
            // History is looked up by the message id as a string. With no entry, historyBean stays
            // null and historyIndex stays -1.
            historyBean = HVideoHelp.HELP.loadOneId(String.valueOf(msgInfo.getId()));
        }
        if (historyBean != null) {
            historyIndex = Integer.valueOf(historyBean.getIndex());
        }
    }

    private void initPlayer() {
        mVideoView.checkVolumeLevel(this);

        // Live and other sources get different player type values. The same "直播" check also
        // decides whether requestPlayInfo runs.
        if ("直播".equals(sourceFrom)) {
            mVideoView.setVideoFromType(592);
        } else {
            mVideoView.setVideoFromType(723);
        }
        mVideoView.setIfCurrentIsFullscreen(true);
        mVideoView.bindActivity(this, false);
        mVideoView.loadFullScreenAds();
        //屏幕旋转后需要做相关适配
        getLifecycle().addObserver(ConfigurationChangedManager.getInstance());
        //添加生命周期监听
        getLifecycle().addObserver(mVideoView);
        // Playback callbacks and player events go to separate adapter classes, each given this
        // activity.
        mVideoView.setVideoAllCallBack(new FullPlayCallbackAdapter(this));
        mVideoView.setQyVideoListener(new FullPlayVideoListener(this));
    }

    private void requestPlayInfo() {
        if (msgInfo == null) return;
        playInfoApi = ApiFactory.create(MovieApi2.class);
        // The request runs on the io scheduler, delivers on the main thread, and is disposed
        // automatically with the activity lifecycle.
        playInfoApi.getPlayInfo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new FullPlayPlayResultObserver(this));
    }

    public void playResolvedUrl(String resolvedUrl) {
        // The URL is kept in resolvedUrl and played for the current video id and episode index.
        this.resolvedUrl = resolvedUrl;
        mVideoView.playEpisodeWithSource(videoId, episodeIndex, true, this.resolvedUrl);
    }

    public void applyJsRequest(JsRequestInfo requestInfo) {
        // Ignored until the player view and a message exist. The request's URL and headers become
        // the HD source, replacing any HD entry, and then the whole result is replayed.
        if (mVideoView == null || requestInfo == null || movieResult == null || movieResult.getMsg() == null) return;
        MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
        movieInfo.setUrl(requestInfo.getUrl());
        movieInfo.setHeader(requestInfo.getHeaders());
        movieResult.getMsg().setHD(movieInfo);
        mVideoView.playResult(movieResult);
    }

    private boolean hasPlayableSource() {
        if (movieResult == null || movieResult.getMsg() == null) return false;
        MovieResult.MsgInfo info = movieResult.getMsg();
        // The player receives the data before the checks below, so its mEpisodeIndex is compared
        // only after setMovieData.
        mVideoView.setMovieData(movieResult);
        if (info != null) {
            // Resumes from the saved position only when the history episode equals the player's
            // current episode.
            if (historyIndex == mVideoView.mEpisodeIndex) {
                info.setLastDuration((int)historyBean.getP_index());
            }
            // Front type 1 relies entirely on the web page and reports success at once. Type 2
            // loads the page but still tries the direct URLs below.
            if (info.getFrontType() == 1 || info.getFrontType() == 2) {
                loadResolveWebUrl(info);
                if(info.getFrontType() == 1){
                    return true;
                }
            }
            // Any of HD, SD or super HD with a non-empty URL is enough, and each branch makes the
            // same startMovie call with the whole result. Example: an empty HD URL and a set SD
            // URL start playback through the SD check.
            if (info.getHD() != null && !StringUtils.isEmpty(info.getHD().getUrl())) {
                mVideoView.startMovie(movieResult);
                return true;
            } else if (info.getSD() != null && !StringUtils.isEmpty(info.getSD().getUrl())) {
                mVideoView.startMovie(movieResult);
                return true;
            } else if (info.getSuperHD() != null && !StringUtils.isEmpty(info.getSuperHD().getUrl())) {
                mVideoView.startMovie(movieResult);
                return true;
            }
        }
        // Returns false for a missing result, or when no direct URL exists and the front type is
        // not 1.
        return false;
    }

    public void setMovieResult(MovieResult result) {
        // Null results are ignored, so the current source is kept. Otherwise the result replaces
        // movieResult and its resolve page, if any, is loaded.
        if (result == null || result.getMsg() == null) return;
        movieResult = result;
        loadResolveWebUrl(result.getMsg());
    }

    public void loadResolveWebUrl(MovieResult.MsgInfo msgInfo) {
        // A no-op without a resolve URL, so callers can pass any message.
        if (msgInfo == null || StringUtils.isEmpty(msgInfo.getResolveWebUrl())) return;
        // The first call builds the web view and exposes the bridge to page scripts as java_qy.
        // The custom web listener is attached only on this first call, and only when injection is
        // on.
        if (webView == null) {
            webView = findViewById(R.id.qy_web);
            JsBridge jsBridge = new JsBridge(activity, webView);
            webView.addJavascriptInterface(jsBridge, "java_qy");
            if(msgInfo.isInjectJs()){
                injectedJs = SignUtil.decode(msgInfo.getJsCode());
                webView.setOnQYWebViewCustomListener(new FullPlayWebListener(this));
            }
        }else {
            // Later calls reuse the existing view and only refresh the decoded script.
            if(msgInfo.isInjectJs()){
                injectedJs = SignUtil.decode(msgInfo.getJsCode());
            }
        }
        String url = msgInfo.getResolveWebUrl();
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that authorization or share flows started from this
        // screen receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void toggleCollect() {
        MobclickAgent.onEvent(this, "video_menu_full_btn");
        // When HVideoHelp reports the id as existing, the tap deletes the collect on the server
        // for the current user. videoId must be numeric, or Integer.valueOf throws.
        if (HVideoHelp.HELP.isExist(videoId)) {
            List<Integer> ids = new ArrayList<>();
            ids.add(Integer.valueOf(videoId));
            ((com.uber.autodispose.ObservableSubscribeProxy) ApiFactory.create(CollectApi.class)
                    .deleteCollects(UserManager.getInstance().getUserInfo().uid, ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope()))
                    .subscribe(new FullPlayDeleteSampleObserver(this));
        } else {
            if (msgInfo == null) {
                return;
            }

            String video_type = msgInfo.getVideo_type();
            SubVBean subVBean = new SubVBean();
            subVBean.setV_id(msgInfo.getId() + "");
            subVBean.setV_img(msgInfo.getPic());
            // Type is 1 for an empty video type or "电影", and 2 for anything else.
            subVBean.setType(TextUtils.isEmpty(video_type) || "电影".equals(video_type) ? 1 : 2);
            subVBean.setV_title(msgInfo.getTitle());
            subVBean.setV_index("" + msgInfo.getIndex());
            subVBean.setTime(System.currentTimeMillis());

            // SubVBean is the record handed to the add observer; CollectInfo is the body sent to
            // the server.
            CollectInfo info = new CollectInfo();
            info.setImg(msgInfo.getPic());
            info.setIndex(String.valueOf(msgInfo.getIndex()));
            info.setVideo_id(String.valueOf(msgInfo.getId()));
            info.setTitle(msgInfo.getTitle());
            ApiFactory.create(CollectApi.class).addCollect(info)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope())
                    .subscribe(new FullPlayAddSampleObserver(this, subVBean));
        }
    }

    @Override
    public void finish() {
        // History is saved while the player still holds its position, before the activity starts
        // finishing.
        mVideoView.saveHistory(true, true);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view exists only if a resolve URL was loaded.
        if (webView != null) {
            webView.destroy();
        }
    }
}
