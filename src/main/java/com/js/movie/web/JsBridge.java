/*
 * Exposes native features to JavaScript running in the app's web view: page navigation, toasts,
 * device and user identifiers, HTTP requests made for the page, and video parsing, playback and
 * download. Interface methods are called on a background thread, so UI work is posted to
 * mainHandler. Parse requests guard against overlap through isParsing, which shows the loading
 * indicator that the observer classes later dismiss through hideLoading. MovieApi2 streams are
 * subscribed on the io scheduler and observed on the main thread, and their observers call back
 * into downloadEpisode or playMovie here.
 */
package com.js.movie.web;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.app.movie.AppContext;
import com.app.movie.ApiFactory;
import com.app.movie.BaseApiClient;
import com.app.movie.DownloadStorage;
import com.app.movie.ErrorLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.MovieApi2;
import com.app.movie.R;
import com.app.movie.StoragePaths;
import com.js.movie.bean.JsRequestInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager2;
import com.js.movie.manager.DownloadDialog;
import com.js.movie.ui.BaseActivity;
import com.js.movie.ui.FullPlayActivity;
import com.js.movie.ui.VideoDesActivity;
import com.js.movie.ui.WebActivity;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.SignUtil;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class JsBridge {
    /**
     * Package-visible and static so the observer classes in this package log through it as
     * JsBridge.log.
     */
    static Logger log = new Logger(JsBridge.class);

    /**
     * Host activity, package-visible because the observers read it for toasts and navigation; only
     * some methods check it for null before use.
     */
    BaseActivity activity;
    QYWebView webView;
    /**
     * Stays 0 when the two-argument constructor is used; only isShowTitle and isPreload read it.
     */
    private int pageType;

    /**
     * Bound to the main looper; interface calls arrive on a background thread, so anything
     * touching the UI is posted here.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(BaseActivity activity, QYWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public JsBridge(BaseActivity activity, QYWebView webView, int pageType) {
        this.activity = activity;
        this.webView = webView;
        this.pageType = pageType;
    }

    @JavascriptInterface
    public boolean isShowTitle() {
        // Example: a bridge built with pageType 11 or 12 reports false; any other value, including
        // the default 0, reports true. These are the same values openNoTitleWebPage and
        // openGameWebPage put in the intent's type extra.
        if (pageType == 11 ||
                pageType == 12) {
            return false;
        } else {
            return true;
        }
    }

    @JavascriptInterface
    public boolean isPreload() {
        if (pageType == 100) {
            return true;
        } else {
            return false;
        }
    }

    @JavascriptInterface
    public String getUniqueDeviceId() {
        // Returns null to the page when there is no activity to read the device id from.
        if (activity != null) {
            return DeviceUtils.getDeviceUuid(activity);
        }
        return null;
    }

    @JavascriptInterface
    public void message(String message) {
        log.info("message :" + message);
    }

    @JavascriptInterface
    public int downloadNormalApp(String appName, String url) {
        // Returns -1 for an empty url without showing anything; an empty app name falls back to a
        // fixed label, and 1 only means the dialog was requested.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        String name = TextUtils.isEmpty(appName) ? "点击的App" : appName;
        DownloadDialog.getInstance().showDownloadDialog(activity, name, url);
        return 1;
    }

    /**
     * 关闭小程序
     */
    @JavascriptInterface
    public void close() {
        log.info("close");
        // Records an analytics event, then finishes the host activity, which closes the page
        // holding this bridge.
        if (activity != null) {
            MobclickAgent.onEvent(activity, "js_close_ues_num");
            activity.finish();
        }
    }

    /**
     * 小程序弹Toast提示
     */
    @JavascriptInterface
    public void toast(String msg) {
        log.info("toast :" + msg);
        // Toasts must be shown from the main thread, hence the post.
        mainHandler.post(() -> ToastUtils.show(activity, msg));
    }

    /**
     * 小程序跳转到普通webview
     */
    @JavascriptInterface
    public void openFullWebPage(String url) {
        log.info("openFullWebPage :" + url);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        // The type extra selects the WebActivity page kind: 2 here, 12 for games, 11 for no title,
        // and none for openWebPage.
        intent.putExtra("type", 2);
        activity.startActivity(intent);
        // Slides the new page in from the right, with no exit animation for the current one.
        activity.overridePendingTransition(R.anim.slide_in_right, 0);
    }

    /**
     * 小程序跳转到普通webview(专供游戏使用)
     */
    @JavascriptInterface
    public void openGameWebPage(String url) {
        log.info("openGameWebPage :" + url);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 12);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, 0);
    }

    /**
     * 小程序跳转到无标题webview
     */
    @JavascriptInterface
    public void openNoTitleWebPage(String url) {
        log.info("openNoTitleWebPage :" + url);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 11);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, 0);
    }

    /**
     * 小程序跳转到webview
     */
    @JavascriptInterface
    public void openWebPage(String url) {
        log.info("openWebPage :" + url);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, 0);
    }

    /**
     * 小程序支持下载
     */
    @JavascriptInterface
    public void downloadVideo(String videoId) {
        log.info("downloadVideo id:" + videoId);

        MobclickAgent.onEvent(activity, "js_request_download");

        // Validation and the request run on the main thread because isParsing shows a loading
        // dialog and the toasts need the UI thread.
        mainHandler.post(() -> {
            if (StringUtils.isEmpty(videoId)) {
                ToastUtils.show(activity, "视频id错误");
                return;
            }
            // Drops the call when a load is already showing; otherwise isParsing has just shown
            // the indicator that DownloadEpisodeObserver dismisses.
            if (isParsing()) {
                return;
            }
            // A new service is created on each call and replaces the field's previous value.
            apiService = ApiFactory.create(MovieApi2.class);
            apiService.getPlayInfo(videoId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownloadEpisodeObserver(this, videoId));
        });
    }

    /**
     * 将解析结果交给当前页面处理
     */
    @JavascriptInterface
    public int parseError(String json) {

        try {
            log.debug("request:" + json);
            if (StringUtils.isEmpty(json)) {
                return -1;
            }

            // Return codes: -1 for empty input, 1 once the decoded text is handed on, -2 if
            // decoding or posting throws.
            String result = SignUtil.decode(json);

            // The decoded string goes to whichever supported activity hosts the page; with any
            // other activity nothing happens, but 1 is still returned.
            if (activity instanceof VideoDesActivity) {
                mainHandler.post(() -> ((VideoDesActivity) activity).setSource(result));
            } else if (activity instanceof FullPlayActivity) {
                mainHandler.post(() -> ((FullPlayActivity) activity).playResolvedUrl(result));
            }

            return 1;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return -2;
    }

    /**
     * 小程序使用网络请求功能
     */
    @JavascriptInterface
    public int request(String json) {
        // Return codes: -1 for empty input, -2 for an unparseable request or any exception, -3 for
        // a missing url, 1 once the call is enqueued. The HTTP result reaches the page later
        // through JsRequestCallback, not through the return value.
        try {
            log.debug("request:" + json);
            if (StringUtils.isEmpty(json)) {
                return -1;
            }

            String requestJsonStr = SignUtil.decode(json);

            // Gson returns null for an empty document, reported as -2; malformed JSON throws and
            // is also reported as -2 by the catch below.
            JsRequestInfo requestObject = AppContext.getInstance().getGson().fromJson(requestJsonStr, JsRequestInfo.class);
            if (requestObject == null) {
                return -2;
            }

            // url参数为空
            if (StringUtils.isEmpty(requestObject.getUrl())) {
                return -3;
            }

            // One cached client is shared by every bridge instance.
            OkHttpClient okHttpClient = getRequestClient();
            Request.Builder builder = new Request.Builder().url(requestObject.getUrl());
            Map<String, String> headers = requestObject.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // header() replaces any earlier value of the same name, so each map entry sets
                    // exactly one header.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
            final String httpMethod = requestObject.getMethod();
            // Matching ignores case: "post" sends a form body, "head" sends HEAD, and any other
            // value, including null, leaves OkHttp's default GET.
            if ("post".equalsIgnoreCase(httpMethod)) {
                Map<String, String> params = requestObject.getParams();
                if (params != null && params.size() > 0) {
                    // 添加参数到FormBuilder
                    FormBody.Builder fb = new FormBody.Builder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // addEncoded expects keys and values that are already URL-encoded; they
                        // are sent without further escaping.
                        fb.addEncoded(entry.getKey(), entry.getValue());
                    }
                    builder.post(fb.build());
                } else {
                    // OkHttp requires a body for POST, so an empty form is sent when there are no
                    // params.
                    builder.post(new FormBody.Builder().build());
                }
            } else if ("head".equalsIgnoreCase(httpMethod)) {
                builder.head();
            }

            // enqueue runs the call on OkHttp's dispatcher threads, so this method returns without
            // waiting for the response.
            okHttpClient.newCall(builder.build()).enqueue(new JsRequestCallback(this, requestObject));

            return 1;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return -2;
    }

    /**
     * 打开视频的播放页面
     */
    @JavascriptInterface
    public int openVideoPlay(String json) {
        try {
            log.debug("openVideoPlay:" + json);
            if (StringUtils.isEmpty(json)) {
                return -1;
            }

            // Decoding and JSON parsing happen on the calling thread, so their failures are caught
            // here and returned as -2; only applying the request is posted to the main thread.
            String result = SignUtil.decode(json);

            if (activity instanceof VideoDesActivity) {
                JsRequestInfo requestObject = AppContext.getInstance().getGson().fromJson(result, JsRequestInfo.class);
                mainHandler.post(() -> ((VideoDesActivity) activity).applyJsRequest(requestObject));
            } else if (activity instanceof FullPlayActivity) {
                JsRequestInfo requestObject = AppContext.getInstance().getGson().fromJson(result, JsRequestInfo.class);
                mainHandler.post(() -> ((FullPlayActivity) activity).applyJsRequest(requestObject));
            }

            return 1;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return -2;
    }

    /**
     * 打开视频描述页面，跳转到集数时候
     */
    @JavascriptInterface
    public int openVideoDesPage(String videoId, String episode) {
        // Starts the detail page directly from the calling thread, with the id and episode as
        // extras; always returns 1.
        Intent intent = new Intent(activity, VideoDesActivity.class);
        intent.putExtra("id", videoId);
        intent.putExtra("index", episode);
        activity.startActivity(intent);

        return 1;
    }

    /**
     * 获取视频的id和集数
     */
    @JavascriptInterface
    public String getIdAndIndex() {
        // Both tags must be Strings, or the cast throws ClassCastException. A missing tag becomes
        // the text "null", so id 123 with no index gives "123|null".
        String id = (String) webView.getTag(R.id.web_des_id);
        String index = (String) webView.getTag(R.id.web_des_index);
        return id + "|" + index;
    }

    /**
     * 打开视频播放
     */
    @JavascriptInterface
    public int openQyVideo(String vid) {
        log.info("openQyVideo json:" + vid);
        try {
            if (!StringUtils.isEmpty(vid)) {
                // The argument is a full MovieResult JSON, not a bare id. -1 covers empty input, a
                // JSON syntax error, a non-zero status, and a result without a message block.
                MovieResult result = AppContext.getInstance().getGson().fromJson(vid, MovieResult.class);
                if (result != null && result.getStatus() == 0) {
                    // 播放获取到的视频
                    if (playMovie(result)) {
                        return 1;
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            ErrorLogger.log(e);
        }
        return -1;
    }

    /**
     * 播放直播
     */
    @JavascriptInterface
    public int playQyLive(String url, String title) {
        log.info("playQyLive url:" + url + " title:" + title);

        // Builds a minimal MovieResult by hand: the live url fills the HD slot and the source and
        // type labels are fixed, so FullPlayActivity plays it like a parsed movie without any
        // network request.
        MovieResult result = new MovieResult();
        MovieResult.MsgInfo info = new MovieResult.MsgInfo();
        info.setTitle(title);
        info.setFrom("直播");
        info.setType("电影");
        MovieResult.MovieInfo movie = new MovieResult.MovieInfo();
        movie.setUrl(url);
        info.setHD(movie);
        result.setMsg(info);

        FullPlayActivity.start(activity, result);
        return 1;
    }

    /**
     * 根据视屏id和集数播放视频
     *
     * @param jsonName 回调json
     */
    @JavascriptInterface
    public int playQyVideo(String vid, String episodes, String jsonName) {
        log.info("playQyVideo id:" + vid + " index:" + episodes + " jsonName" + jsonName);
        return playNativeVideo(vid, episodes, jsonName);
    }

    /**
     * 根据视屏id和集数播放视频，url参数不使用
     *
     * @param jsonName 回调json
     */
    @JavascriptInterface
    public int playQyVideo(String vid, String episodes, String url, String jsonName) {
        log.info("playQyVideo id:" + vid + " index:" + episodes + " jumpUrl:" + url + " jsonName" + jsonName);
        return playNativeVideo(vid, episodes, jsonName);
    }

    private int playNativeVideo(String vid, String episodes, String jsonName) {
        if (webView != null && activity != null) {
            // Builds a javascript: URL that calls the page's function with the video id, inserted
            // as written with no quotes; jsonName cb and vid 42 give "javascript:cb(42)". It is
            // null when no function name is given.
            final String callbackUrl = StringUtils.isEmpty(jsonName) ? null : "javascript:" + jsonName + "(" + vid + ")";
            mainHandler.post(() -> {
                // Checked on the main thread so the loading dialog is shown there; a second call
                // made while loading is dropped.
                if (isParsing()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The analytics value joins the web page title and the episode, separated by a
                // colon.
                map.put("video_info", webView.getTitle() + ":" + episodes);
                MobclickAgent.onEvent(activity, "open_native_video", map);
                apiService = ApiFactory.create(MovieApi2.class);
                apiService.parseVideo(vid, episodes)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ParseResultObserver(this, episodes, callbackUrl));
            });
            // 1 means the parse was scheduled, not that playback started; -1 is returned when
            // either the web view or the activity is missing.
            return 1;
        }
        return -1;
    }

    /**
     * Reassigned by each parse or download request and read only in the method that just assigned
     * it.
     */
    private MovieApi2 apiService;

    /**
     * Built lazily in getRequestClient and then shared by all bridges for the rest of the process.
     */
    private static OkHttpClient requestClient;

    /**
     * synchronized so that concurrent first calls from interface threads build only one client.
     */
    private static synchronized OkHttpClient getRequestClient() {
        if (requestClient == null) {
            File cacheDir = new File(StoragePaths.okhttpCacheDir);
            // A disk cache of 400 * 1024 * 1024 = 419,430,400 bytes in the OkHttp cache directory,
            // with 20-second read and connect timeouts.
            Cache cache = BaseApiClient.sharedCache(cacheDir, 400 * 1024 * 1024);
            requestClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return requestClient;
    }

    /**
     * Called by the observer classes once a parse or episode-info request finishes or fails.
     */
    final void hideLoading() {
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    /**
     * 判断activity是否正在加载中，否则显示加载提示
     */
    private boolean isParsing() {
        // Has a side effect: when nothing is loading, it shows the parsing indicator and returns
        // false, so a caller that goes on owns that indicator and must hide it later. With a null
        // activity it returns false and shows nothing.
        if (activity != null) {
            if (activity.isLoading()) {
                return true;
            } else {
                activity.showLoading(activity.getString(R.string.parsing));
            }
        }
        return false;
    }

    // 播放视频
    public boolean playMovie(MovieResult movie) {
        // Starts nothing and returns false when the result has no message block; callers treat
        // that as a failed load.
        if (movie.getMsg() != null) {
            FullPlayActivity.start(activity, movie);
            return true;
        }
        return false;
    }

    /**
     * * 下载视频 1.判断该视频是否已经下载过 2.去网络查询缓存连接 3.下载视频
     */
    public void downloadEpisode(final String videoId, final String episode) {
        // 如果已经存在相应的下载 不进行下载
        DownloadVideoInfo videoInfo = DownLoadHelp.HELP.isExistInfo(videoId, episode);
        if (videoInfo != null) {
            ToastUtils.show(activity, activity.getString(R.string.download_url_exist));
            return;
        }

        // The duplicate lookup above runs on the caller's thread, while everything inside map
        // below runs on the io scheduler, including the database insert and the start of the
        // download.
        apiService = ApiFactory.create(MovieApi2.class);

        MobclickAgent.onEvent(AppContext.getInstance(), "download_video_first_num");

        apiService.parseVideo(videoId, episode)
                .map(result -> {
                    if (result == null) {
                        return null;
                    }
                    MovieResult.MsgInfo msg = result.getMsg();
                    String movieTitle = msg.getTitle();

                    MovieResult.MovieInfo mi = chooseQuality(msg);

                    String downLoadUrl = mi.getUrl();
                    Map<String, String> header = mi.getHeader();
                    final String picUrl = msg.getPic();
                    // No record is written when the chosen quality has an empty url; that url is
                    // passed on unchanged to the subscriber.
                    if (TextUtils.isEmpty(downLoadUrl)) {
                        return downLoadUrl;
                    }
                    // 插入下载数据库
                    final DownloadVideoInfo info = new DownloadVideoInfo();
                    info.setTitle(movieTitle);
                    info.setFileUrl(downLoadUrl);
                    info.setPicUrl(picUrl);
                    info.setEpisode(episode);
                    info.setVideoId(videoId);
                    info.setDownloadDate(System.currentTimeMillis());
                    info.setDownloadState(5);
                    // Headers are kept both as JSON text for storage and as a map for the live
                    // download task.
                    if (header != null && header.size() > 0) {
                        Gson gson = new Gson();
                        String strHeader = gson.toJson(header);
                        info.setStrHeader(strHeader);
                        info.setHeader(header);
                    }
                    DownLoadHelp.HELP.add(info);
                    // If preparing storage or starting the task throws, the record is still saved
                    // and the url is still returned to the subscriber.
                    try {
                        // 设置是否在WIFI/手机网络下下载
                        boolean noWifi = AppContext.getPrefBoolean("NO_WIFI_DOWN", false);
                        DownloadStorage.prepare(activity, downLoadUrl);
                        // 开启下载
                        DownloadManager2.getInstance().save(info);
                        DownloadManager2.getInstance().download(
                                downLoadUrl, new DownloadTaskListener(this, noWifi, info));
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                        DownloadManager2.getInstance().save(info);
                    }
                    // 返回当前请求的url
                    return downLoadUrl;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadUrlObserver(this, videoId, episode));
    }

    /**
     * 按设置选择清晰度，没有则依次取HD、SHD、SD
     */
    private MovieResult.MovieInfo chooseQuality(MovieResult.MsgInfo msgInfo) {
        // Example: with the preference "SHD" and no SuperHD entry, the switch leaves null and the
        // fallback takes HD, then SuperHD, then SD. An unknown preference value falls back the
        // same way, and null is returned when none of the three exists.
        MovieResult.MovieInfo qualityMi = null;
        String q = AppContext.getPrefString("quality", null);
        if (TextUtils.isEmpty(q)) {
            if (msgInfo.getHD() != null) {
                qualityMi = msgInfo.getHD();
            } else if (msgInfo.getSuperHD() != null) {
                qualityMi = msgInfo.getSuperHD();
            } else if (msgInfo.getSD() != null) {
                qualityMi = msgInfo.getSD();
            }
        } else {
            switch (q) {
                case "SD":
                    qualityMi = msgInfo.getSD();
                    break;
                case "HD":
                    qualityMi = msgInfo.getHD();
                    break;
                case "SHD":
                    qualityMi = msgInfo.getSuperHD();
                    break;
            }
            if (qualityMi == null) {
                if (msgInfo.getHD() != null) {
                    qualityMi = msgInfo.getHD();
                } else if (msgInfo.getSuperHD() != null) {
                    qualityMi = msgInfo.getSuperHD();
                } else if (msgInfo.getSD() != null) {
                    qualityMi = msgInfo.getSD();
                }
            }
        }
        return qualityMi;
    }

    @JavascriptInterface
    public String getUserId() {
        // Reads the stored user id, with an empty string as the default when nothing is stored.
        String token = AppContext.getPrefString("sp_key_user_uid", "");
        return token;
    }

    @JavascriptInterface
    public String getUserToken() {
        String token = AppContext.getPrefString("sp_key_user_token", "");
        return token;
    }

    @JavascriptInterface
    public void openAliPay() {
        try {
            // Throws NameNotFoundException, which is logged below, when the package is not
            // installed; otherwise the package's MAIN activities are resolved and the first one is
            // launched.
            PackageInfo info = activity.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            Intent mainIntent = new Intent("android.intent.action.MAIN", null);
            mainIntent.setPackage(info.packageName);
            List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(mainIntent, 0);
            Iterator<ResolveInfo> iterator = apps.iterator();
            ResolveInfo ri = iterator.next();
            if (ri != null) {
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK starts the other app in its own task; RESET_TASK_IF_NEEDED returns an
                // existing task of that app to its root state.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                ComponentName cn = new ComponentName(packageName, className);
                intent.setComponent(cn);
                activity.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
        }
    }

    @JavascriptInterface
    public void openDetailPage(String vid, String episodes) {
        // Starts from the application context, which requires FLAG_ACTIVITY_NEW_TASK; unlike
        // openVideoDesPage, this never touches the activity field.
        mainHandler.post(() -> {
            Intent intent = new Intent(AppContext.getInstance(),
                    VideoDesActivity.class);
            intent.putExtra("id", vid);
            intent.putExtra("index", episodes);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getInstance().startActivity(intent);
        });
    }

    // 播放视频
    @JavascriptInterface
    public void playVideo(String vid, String episodes) {
        // Same flow as playNativeVideo, but it calls parseVideoAlt, logs a different event, has no
        // JavaScript callback and no return code, and hands the result to PlayVideoObserver.
        if (webView != null && activity != null) {
            mainHandler.post(() -> {
                if (isParsing()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("video_info", webView.getTitle() + ":" + episodes);
                MobclickAgent.onEvent(activity, "open_web_video", map);
                apiService = ApiFactory.create(MovieApi2.class);
                apiService.parseVideoAlt(vid, episodes)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PlayVideoObserver(this, episodes));
            });
        }
    }
}
