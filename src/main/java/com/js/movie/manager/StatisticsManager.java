package com.js.movie.manager;

import android.app.Activity;

import com.app.movie.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放页的友盟统计：页面时长与播放结果事件（服务器上报见 ReportManager）
 */
public class StatisticsManager {

    private static final StatisticsManager instance = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return instance;
    }

    public void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    /**
     * 一集的播放结果：type 1 播放过，2 未播放
     */
    public void report(int playStatus, int type, String id, String qkid, String title, String index,
                       String from, String videoType) {
        Map<String, String> map = videoMap(id, qkid, title, index);
        map.put("play_status", String.valueOf(playStatus));
        map.put("from", from);
        map.put("video_type", videoType);
        MobclickAgent.onEvent(AppContext.getInstance(), type == 1 ? "video_play_success" : "video_play_fail", map);
    }

    /**
     * 片源时长短于 VIP 异常阈值（多为试看片段）
     */
    public void report(String id, String qkid, String title, String index, long durationSeconds, String videoType) {
        Map<String, String> map = videoMap(id, qkid, title, index);
        map.put("duration", String.valueOf(durationSeconds));
        map.put("video_type", videoType);
        MobclickAgent.onEvent(AppContext.getInstance(), "video_vip_exception", map);
    }

    private static Map<String, String> videoMap(String id, String qkid, String title, String index) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("qkid", qkid);
        map.put("title", title);
        map.put("index", index);
        return map;
    }
}
