/*
 * Models an ad response with a numeric code and appid at the top level and a nested DataInfo that
 * carries the list of AdInfo entries. toString prints the whole tree, because it appends data,
 * which in turn appends its list of ads through the list's own toString.
 */
package com.js.movie.bean;

import java.util.List;

public class PhAdResult {

    private int code;
    private int appid;
    private DataInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public DataInfo getData() {
        return data;
    }

    public void setData(DataInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PhAdResult{" +
                "code=" + code +
                ", appid=" + appid +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each DataInfo instance is tied to an enclosing PhAdResult
     * instance.
     */
    public class DataInfo {
        private List<AdInfo> ads;

        public List<AdInfo> getAds() {
            return ads;
        }

        public void setAds(List<AdInfo> ads) {
            this.ads = ads;
        }

        @Override
        public String toString() {
            return "DataInfo{" +
                    "ads=" + ads +
                    '}';
        }
    }
}
