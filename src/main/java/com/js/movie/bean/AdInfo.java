package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个广告位：可用的广告源（供应源）和展示时间设置。
 * 一轮里每个源轮到 rate 次；每次 nextAd 后，轮到的源排在第一个，其余源按 supply_sort 排在后面，
 * 前一个加载失败时依次换下一个
 */
public class AdInfo {

    @SerializedName("source_info")
    private List<SourceInfo> supplementaryInfos;
    @SerializedName("cycle_time")
    private int cycleTime;                  //轮播间隔（秒）
    @SerializedName("trigger_time")
    private int triggerTime;                //触发时间（秒）
    @SerializedName("show_time")
    private int showTime;                   //展示时长（秒）
    @SerializedName("skip_time")
    private int skipTime;                   //可跳过的时间（秒）
    @SerializedName("day_show_num")
    private int dayShowNum;                 //每天最多展示次数
    @SerializedName("interval_time")
    private int intervalTime;               //两次展示的间隔（秒）
    private int position;                   //在列表里的位置

    /**
     * 各广告位轮到第几次，按广告位名记。配置刷新后换了新的 AdInfo 也接着轮
     */
    private static final Map<String, Integer> TURNS = new HashMap<>();

    /**
     * 这一次要依次尝试的源
     */
    private transient List<SourceInfo> sourceInfos;
    private transient int turn;

    /**
     * 轮到下一个源，轮次按广告位名记
     */
    public void nextAd(String adName) {
        int current;
        synchronized (TURNS) {
            Integer last = TURNS.get(adName);
            current = last == null ? 0 : last + 1;
            TURNS.put(adName, current);
        }
        arrange(current);
    }

    /**
     * 轮到下一个源，轮次只记在这个对象里
     */
    public void nextAd() {
        arrange(turn++);
    }

    private void arrange(int index) {
        List<SourceInfo> sources = new ArrayList<>();
        if (supplementaryInfos != null && !supplementaryInfos.isEmpty()) {
            int total = 0;
            for (SourceInfo info : supplementaryInfos) {
                total += Math.max(info.getShowNums(), 0);
            }
            SourceInfo current = null;
            if (total > 0) {
                int slot = index % total;
                for (SourceInfo info : supplementaryInfos) {
                    slot -= Math.max(info.getShowNums(), 0);
                    if (slot < 0) {
                        current = info;
                        break;
                    }
                }
                sources.add(current);
            }
            for (SourceInfo info : supplementaryInfos) {
                if (info != current) {
                    sources.add(info);
                }
            }
        }
        sourceInfos = sources;
    }

    /**
     * 去掉空的源，按 supply_sort 排好
     */
    public void checkSupplementaryInfos() {
        if (supplementaryInfos == null) {
            return;
        }
        supplementaryInfos.removeAll(Collections.singleton(null));
        Collections.sort(supplementaryInfos, (a, b) -> Integer.compare(a.getSupplySort(), b.getSupplySort()));
    }

    /**
     * 每次 nextAd 后是一个新的列表，调用方可以从中取走已试过的源
     */
    public List<SourceInfo> getSourceInfos() {
        if (sourceInfos == null) {
            arrange(0);
        }
        return sourceInfos;
    }

    public int getCycleTime() {
        return cycleTime;
    }

    public int getTriggerTime() {
        return triggerTime;
    }

    public int getShowTime() {
        return showTime;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public int getDayShowNum() {
        return dayShowNum;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public int getPosition() {
        return position;
    }
}
