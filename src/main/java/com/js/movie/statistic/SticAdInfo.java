/*
 * Gson model of one ad plan's statistics, stored as JSON in the statistics preferences and posted
 * as an element of the report array. StatisticManager counts requests in request_num and keeps the
 * plan's sources in source; once the report is built, each source holds its counters.
 */
package com.js.movie.statistic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SticAdInfo {
    private int plan_id;
    /**
     * Serialized as resp_time. It holds the time of the plan's first request in a period and stays
     * 0 for records re-seeded after a move.
     */
    @SerializedName("resp_time")
    private long time;
    private int request_num;
    private int group_id;
    private int group_type;
    private int plan_position;
    /**
     * Before upload this holds only source ids; moveToMiddle swaps in the full counter records.
     */
    private List<SticSourceInfo> source;


    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRequest_num() {
        return request_num;
    }

    public void setRequest_num(int request_num) {
        this.request_num = request_num;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public int getPlan_position() {
        return plan_position;
    }

    public void setPlan_position(int plan_position) {
        this.plan_position = plan_position;
    }

    public List<SticSourceInfo> getSource() {
        return source;
    }

    public void setSource(List<SticSourceInfo> source) {
        this.source = source;
    }

}
