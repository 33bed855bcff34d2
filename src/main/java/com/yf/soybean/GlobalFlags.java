package com.yf.soybean;

import android.app.Activity;
import android.content.Context;

import com.app.movie.AbstractErrorHandlingObserver;
import com.app.movie.AppContext;
import com.app.movie.MovieRepository;
import com.app.movie.SoybeanConfigManager;
import com.google.gson.Gson;
import com.yf.soybean.config.SoybeanConfig;
import com.yf.soybean.rxjava.response.LocalResponse;

import java.lang.ref.WeakReference;

/**
 * 豆子（短内容）模块的全局状态：上下文、共用 Gson、马甲开关，以及只提示一次的非 WiFi 标记
 */
public class GlobalFlags {

    /**
     * 非 WiFi 网络的流量提示每个进程只显示一次，显示后置为 false
     */
    public static boolean wifiWarningPending = true;

    private static final GlobalFlags instance = new GlobalFlags();

    private final Gson gson = new Gson();
    /**
     * 马甲（VestActivity）模式：隐藏详情页的八卦入口，接口走 /shop 路径
     */
    private boolean enabled;
    private WeakReference<Activity> attached;

    private GlobalFlags() {
    }

    public static GlobalFlags getInstance() {
        return instance;
    }

    public static Context getContext() {
        return AppContext.getInstance();
    }

    public Gson getGson() {
        return gson;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 马甲模式下使用远程（/shop）接口
     */
    public boolean isRemoteApiEnabled() {
        return enabled;
    }

    /**
     * 启动页调用：初始化分享与配置，并拉取一次豆子配置（保存到 files/soybean_config）
     */
    public void attach(Activity activity) {
        attached = new WeakReference<>(activity);
        Context context = activity.getApplicationContext();
        SoybeanConfigManager.getInstance().init(context);
        MovieRepository.getInstance().loadConfig(context, new AbstractErrorHandlingObserver<LocalResponse<SoybeanConfig>>() {
        });
    }

    /**
     * 释放启动页的引用，配置请求不受影响
     */
    public void detach(Activity activity) {
        if (attached != null && attached.get() == activity) {
            attached = null;
        }
    }
}
