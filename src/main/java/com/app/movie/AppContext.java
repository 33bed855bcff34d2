package com.app.movie;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bdtt.sdk.wmsdk.TTAdManager;
import com.bdtt.sdk.wmsdk.TTAdSdk;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.BottomTabInfo;
import com.js.movie.bean.ConfigInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.OtherSetInfo;
import com.js.movie.bean.PlayingAdsInfo;
import com.js.movie.bean.ShareInfo;
import com.js.movie.bean.SoybeanADInfo;
import com.js.movie.bean.SoybeanInfo;
import com.js.movie.bean.TabInfo;
import com.js.movie.bean.VersionInfo;
import com.js.movie.bean.YrConfigInfo;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.manager.UserFeatureManager;
import com.js.movie.util.FileSizeFormatter;
import com.js.movie.util.FileUtils;
import com.js.movie.util.SignUtil;

import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 应用入口：偏好设置、远程配置与广告配置的持有者
 */
public class AppContext extends Application {

    private static AppContext instance;

    /** 第三方广告位配置（开屏、贴片、插屏…） */
    public static AdConfigInfo adConfigInfo;
    /** 自有广告位配置 */
    public static YrConfigInfo yrConfigInfo;
    /** 应用是否在后台，及进入后台的时间（二次开屏用） */
    public static boolean inBackground;
    public static long backgroundTime;
    public static int screenWidth;
    public static int screenHeight;

    /** 配置缓存：cache_config_info、cache_ad_config_info、recommend_card_info… */
    FileCache videoControlStore;

    private final Gson gson = new Gson();
    private ConfigInfo configInfo;
    private List<PlayingAdsInfo> playingAdsInfos = new ArrayList<>();
    private List<SoybeanADInfo> soybeanAds = new ArrayList<>();
    private WeakReference<Activity> mainActivity;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        FileDownloader.setup(this);
        videoControlStore = new FileCache(new File(getFilesDir(), "video_control"));
        videoControlStore.initialize();
        loadCachedConfig();
        registerActivityLifecycleCallbacks(new SplashRestartCallbacks(this));
    }

    /**
     * 界面全部不可见时记为进入后台，SplashRestartCallbacks 据此决定是否二次开屏
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            inBackground = true;
            backgroundTime = System.currentTimeMillis();
        }
    }

    /**
     * 启动时先用上次缓存的配置，拉取成功后再覆盖
     */
    private void loadCachedConfig() {
        String config = videoControlStore.getString("cache_config_info");
        if (!TextUtils.isEmpty(config)) {
            applyConfig(gson.fromJson(config, ConfigInfo.class));
        }
        String adConfig = videoControlStore.getString("cache_ad_config_info");
        if (!TextUtils.isEmpty(adConfig)) {
            adConfigInfo = gson.fromJson(adConfig, AdConfigInfo.class);
        }
        String yrConfig = videoControlStore.getString("cache_yr_ad_config_info");
        if (!TextUtils.isEmpty(yrConfig)) {
            yrConfigInfo = gson.fromJson(yrConfig, YrConfigInfo.class);
        }
    }

    /**
     * 拉取应用配置、第三方广告配置和自有广告位配置
     */
    public void refreshConfig() {
        ConfigApi configApi = ApiFactory.create(ConfigApi.class);
        configApi.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigObserver(this));
        configApi.getAdConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdConfigObserver(this));
        ProviderHolder.getInstance().getAlternate().getAdConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YrAdConfigObserver(this));
    }

    /**
     * 上报已安装应用列表，保存返回的用户画像
     */
    public void reportInstalledApps() {
        String apps = UserFeatureManager.getInstance().getInstalledAppNames(this);
        ProviderHolder.getInstance().getAlternate().reportApps(apps)
                .subscribeOn(Schedulers.io())
                .subscribe(body -> UserFeatureManager.getInstance().updateUserFeature(new JSONObject(body.string()).optJSONObject("data")),
                        ErrorLogger::log);
    }

    /**
     * 保存配置，并把审核开关、卡顿时长、线路失败次数写入偏好设置供各页面读取
     */
    public void applyConfig(ConfigInfo info) {
        if (info == null) {
            return;
        }
        configInfo = info;
        OtherSetInfo otherSetInfo = info.getOtherSetInfo();
        if (otherSetInfo != null) {
            putPrefBoolean("SP_KEY_IS_EXAMINE", otherSetInfo.getIsExamine() == 1);
            if (!TextUtils.isEmpty(otherSetInfo.getBlocking_time())) {
                putPrefString("sp_key_blocking_time", otherSetInfo.getBlocking_time());
            }
            if (!TextUtils.isEmpty(otherSetInfo.getChannel_fail_times())) {
                putPrefString("sp_key_channel_fail_times", otherSetInfo.getChannel_fail_times());
            }
        }
        downloadTabIcons(info.getTabInfo());
    }

    /**
     * 底部标签的图标存到本地，偏好设置以图标地址的签名记下文件路径（MainActivity 凭此显示配置的标签）
     */
    private void downloadTabIcons(TabInfo tabInfo) {
        List<String> urls = new ArrayList<>();
        if (tabInfo != null) {
            for (BottomTabInfo tab : new BottomTabInfo[]{tabInfo.getSecond(), tabInfo.getThird(), tabInfo.getFourth()}) {
                if (tab != null && !TextUtils.isEmpty(tab.getIconNormal()) && !TextUtils.isEmpty(tab.getIconSelected())) {
                    urls.add(tab.getIconNormal());
                    urls.add(tab.getIconSelected());
                }
            }
        }
        Schedulers.io().scheduleDirect(() -> {
            OkHttpClient client = new OkHttpClient();
            for (String url : urls) {
                String name = SignUtil.sign(url);
                File file = new File(new File(getFilesDir(), "tab_icon"), name);
                if (file.exists() && file.getPath().equals(getPrefString(name, ""))) {
                    continue;
                }
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) {
                        file.getParentFile().mkdirs();
                        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                            sink.writeAll(response.body().source());
                        }
                        putPrefString(name, file.getPath());
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        });
    }

    public Gson getGson() {
        return gson;
    }

    public FileCache getVideoControlStore() {
        return videoControlStore;
    }

    public AdConfigInfo getAdConfigInfo() {
        return adConfigInfo;
    }

    public YrConfigInfo getYrConfigInfo() {
        return yrConfigInfo;
    }

    public VersionInfo getVersionInfo() {
        return configInfo == null ? null : configInfo.getVersionInfo();
    }

    public OtherSetInfo getOtherSetInfo() {
        return configInfo == null ? null : configInfo.getOtherSetInfo();
    }

    public TabInfo getTabInfo() {
        return configInfo == null ? null : configInfo.getTabInfo();
    }

    public ShareInfo getShareInfo() {
        return configInfo == null ? null : configInfo.getShareInfo();
    }

    public SoybeanInfo getSoybeanInfo() {
        return configInfo == null ? null : configInfo.getSoybeanInfo();
    }

    /**
     * 老播放页的片头、插屏广告位（video_pro、video_insert）就是广告配置里的同名广告位
     */
    public ControlInfo getControlInfo() {
        return adConfigInfo == null ? null : gson.fromJson(gson.toJson(adConfigInfo), ControlInfo.class);
    }

    public List<PlayingAdsInfo> getPlayingAdsInfos() {
        return playingAdsInfos;
    }

    public List<SoybeanADInfo> getSoybeanAds() {
        return soybeanAds;
    }

    public TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public void setMainActivity(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }

    public void saveConfigValue(String key, String value) {
        putPrefString(key, value);
    }

    /**
     * js_cache 目录占用的大小（设置页显示）
     */
    public String getWebCacheDir() {
        return FileSizeFormatter.getInstance().formatFileSize(FileUtils.sizeOf(new File(StoragePaths.rootDir)));
    }

    /**
     * 清理 js_cache 目录（网页、图片、安装包、网络缓存）
     */
    public void clearCaches() {
        FileUtils.clear(new File(StoragePaths.rootDir));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    public static String getPrefString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putPrefString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putPrefBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getPrefInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putPrefInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getPrefLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putPrefLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
