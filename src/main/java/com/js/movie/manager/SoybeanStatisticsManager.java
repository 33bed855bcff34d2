/*
 * Stores video exposure records in a preference string as a JSON array and uploads that array
 * through the API service on request. It also reports show, play and click events to Umeng
 * analytics, each tagged with the soybean version. Exposures go from addExposureInfo through
 * appendVideoInfo into the preference, and uploadCachedInfo reads them via getCachedVideoJson,
 * clears the preference and sends them. The stored array is left unclosed, so reads must go
 * through getCachedVideoJson to add the closing bracket. One eagerly built instance is shared,
 * with Gson and the API service created lazily.
 */
package com.js.movie.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.app.movie.AppContext;
import com.js.movie.ApiService;
import com.js.movie.AppConstants;
import com.js.movie.util.DeviceUtils;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.util.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.ApiFactory;
import com.js.movie.util.StringUtils;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.bean.UploadShowVideoInfo;
import com.umeng.analytics.MobclickAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;

/**
 * Soybean统计数据管理工具
 */
public class SoybeanStatisticsManager {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static SoybeanStatisticsManager instance = new SoybeanStatisticsManager();
    private static Logger logger = new Logger(SoybeanStatisticsManager.class);

    private Gson gson;
    private ApiService apiService;

    /**
     * 添加曝光信息
     */
    public void addExposureInfo(SoybeanVideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        logger.debug("addExposureInfo->" + videoInfo.getVideoTitle());

        UploadShowVideoInfo info = new UploadShowVideoInfo();
        info.setVideoId(videoInfo.getVideoId() + "");
        info.setVideoName(videoInfo.getVideoTitle());
        info.setVideoTags(StringUtils.join(videoInfo.getKeywords(), ","));
        info.setAuthorId(videoInfo.getAuthorId() + "");
        info.setAuthorName(videoInfo.getAuthorName());
        // The run count is the counter that reportKeyColumnShow raises. A missing value reads as
        // 1, and a stored zero or negative count is sent as "1".
        int runtimes = AppContext.getPrefInt("sp_key_runtimes_key", 1);
        info.setRuntimes(runtimes > 0 ? String.valueOf(runtimes) : "1");
        if (gson == null) {
            gson = new Gson();
        }
        // The serialized record is added to the stored array rather than sent now; it goes out on
        // the next uploadCachedInfo.
        appendVideoInfo(gson.toJson(info));

        // Separately from the cached upload, each exposure is also logged to Umeng as a
        // soybean_video_show event.
        HashMap<String, String> map = new HashMap<>();
        map.put("video_id", String.valueOf(videoInfo.getVideoId()));
        map.put("video_name", videoInfo.getVideoTitle());
        map.put("device_id", DeviceUtils.getDeviceUuid(AppContext.getInstance()));
        map.put("soybean_version", AppConstants.soybeanVersion);
        MobclickAgent.onEvent(AppContext.getInstance(), "soybean_video_show", map);
    }

    public void onUploadEvent(int entrance, String pageName, String deviceId) {
    }

    /**
     * A column became the current page: the exposures collected so far are uploaded.
     */
    public void onCacheUpdate(String videoJson) {
        // The argument is not used; the call only triggers the upload.
        uploadCachedInfo();
    }

    /**
     * 上传之前缓存的videoInfo
     */
    public void uploadCachedInfo() {
        String cachedVideoJson = getCachedVideoJson();
        if (TextUtils.isEmpty(cachedVideoJson)) {
            return;
        }
        // The preference is emptied before the request starts, so exposures added while the
        // request runs begin a new array. The JSON being sent is handed to the subscriber.
        saveVideoJson("");
        getApiService().uploadVideoInfo(cachedVideoJson, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheUploadSubscriber(this, cachedVideoJson));
    }

    /**
     * 上报关键页面的show事件
     * @param pageShow 仅在为2时上报
     */
    public void reportKeyColumnShow(int pageShow) {
        // Any other value does nothing.
        if (pageShow == 2) {
            // 运行次数只累加一次，用标记记录是否已累加
            boolean isSaveRunTimes = AppContext.getPrefBoolean("sp_key_is_save_runtimes_key", false);
            // The flag is set together with the increment and nothing here clears it, so the run
            // count rises at most once while the flag stays stored.
            if (!isSaveRunTimes) {
                AppContext.putPrefInt("sp_key_runtimes_key", AppContext.getPrefInt("sp_key_runtimes_key", 0) + 1);
                AppContext.putPrefBoolean("sp_key_is_save_runtimes_key", true);
            }
            // Passing no JSON with type 2 reports the page show itself, unlike the type 1 exposure
            // upload.
            getApiService().uploadVideoInfo(null, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new KeyColumnSubscriber(this));

            HashMap<String, String> map = new HashMap<>();
            map.put("soybean_version", AppConstants.soybeanVersion);
            MobclickAgent.onEvent(AppContext.getInstance(),
                    "soybean_key_column_show", map);
        }
    }

    /**
     * 上报点击播放事件
     */
    public void reportVideoPlayer(String playType, String templateId, String templateName, String templateType, String tabName,
                                  String objectId, String objectName, List<String> tags, int playerType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("soybean_version", AppConstants.soybeanVersion);
        MobclickAgent.onEvent(AppContext.getInstance(),
                "soybean_video_player", map);
        // Tags are joined with commas. The response is observed on an io thread, not on the main
        // thread as in the other uploads.
        getApiService().uploadVideoPlayer(playType, templateId, templateType, tabName, StringUtils.join(tags, ","), playerType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new VideoPlayerSubscriber(this));
    }

    /**
     * 上报点击不感兴趣事件
     */
    public void reportLoseInterestClick(String templateId, String templateName, String templateType, String tabName,
                                        String objectId, String objectName, String place) {
        HashMap<String, String> map = new HashMap<>();
        map.put("soybean_version", AppConstants.soybeanVersion);
        MobclickAgent.onEvent(AppContext.getInstance(),
                "soybean_lose_interest_click", map);
    }

    /**
     * 上报点击关注事件
     */
    public void reportAttentionClick(String objectName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("soybean_version", AppConstants.soybeanVersion);
        MobclickAgent.onEvent(AppContext.getInstance(),
                "soybean_attention_click", map);
    }

    /**
     * 上报点击点赞事件
     */
    public void reportPraiseClick(String templateId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("soybean_version", AppConstants.soybeanVersion);
        MobclickAgent.onEvent(AppContext.getInstance(),
                "soybean_praise_click", map);
    }

    public static SoybeanStatisticsManager getInstance() {
        return instance;
    }

    /**
     * Closes the stored array, so a stored "[A,B" becomes "[A,B]". An empty preference gives null,
     * which lets callers skip the upload.
     */
    private String getCachedVideoJson() {
        String cachedVideoJson = loadVideoJson();
        if (TextUtils.isEmpty(cachedVideoJson)) {
            return null;
        }
        return cachedVideoJson + "]";
    }

    private void saveVideoJson(String json) {
        AppContext.putPrefString("sp_key_video_json", json);
    }

    private String loadVideoJson() {
        return AppContext.getPrefString("sp_key_video_json", "");
    }

    /* package */ final void appendVideoInfo(String item) {
        // The first item starts the array with "[" and later items are joined with ",", so after A
        // and then B the preference holds "[A,B". Empty items are dropped.
        if (TextUtils.isEmpty(item)) {
            return;
        }
        String cachedVideoJson = loadVideoJson();
        if (TextUtils.isEmpty(cachedVideoJson)) {
            AppContext.putPrefString("sp_key_video_json", "[" + item);
        } else {
            AppContext.putPrefString("sp_key_video_json", cachedVideoJson + "," + item);
        }
    }

    /**
     * Created once on first use and reused for every request.
     */
    private ApiService getApiService() {
        if (apiService == null) {
            apiService = ApiFactory.create(ApiService.class);
        }
        return apiService;
    }

    /* package */ final String stripFirstChar(String json) {
        // Returns null for null, empty or strings shorter than four characters. Otherwise only the
        // first character is dropped, so "[A,B]" becomes "A,B]".
        if (TextUtils.isEmpty(json) || json.length() < 4) {
            return null;
        }
        return json.substring(1, json.length());
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StartEntrance {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageShow {
    }

}
