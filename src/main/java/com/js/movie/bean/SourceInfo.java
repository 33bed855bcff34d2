/*
 * Describes one supply source decoded by Gson: a type code, app and place IDs as strings, a show
 * count and a sort value.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 打包供应源信息
 */

public class SourceInfo {
    private int type;                       //类型
    @SerializedName("app_id")
    private String appID;                   //源app id
    @SerializedName("place_id")
    private String placeID;                 //源id
    /**
     * showNums is read from the JSON key "rate"; the name and key differ, so search by "rate" when
     * tracing it.
     */
    @SerializedName("rate")
    private int showNums;                   //展示数量
    @SerializedName("supply_sort")
    private int supplySort;                 //展示排序

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    public int getShowNums() {
        return showNums;
    }

    public void setShowNums(int showNums) {
        this.showNums = showNums;
    }

    public int getSupplySort() {
        return supplySort;
    }

    public void setSupplySort(int supplySort) {
        this.supplySort = supplySort;
    }
}
