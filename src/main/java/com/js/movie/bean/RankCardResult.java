/*
 * Holds a ranking card response decoded by Gson: an int status, the server's last_ts string and
 * the list of WebCardInfo cards.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 榜单卡片结果
 */
public class RankCardResult {
    private int status;

    /**
     * The field name begins with a capital L; the setter assigns it without this because its
     * parameter differs in case.
     */
    @SerializedName("last_ts")
    private String LastTimestamp;  //比较时间
    @SerializedName("web_card")
    private List<WebCardInfo> webCard;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLastTimestamp() {
        return LastTimestamp;
    }

    public void setLastTimestamp(String lastTimestamp) {
        LastTimestamp = lastTimestamp;
    }

    public List<WebCardInfo> getWebCard() {
        return webCard;
    }

    public void setWebCard(List<WebCardInfo> webCard) {
        this.webCard = webCard;
    }
}
