/*
 * Carries two integer switches that Gson reads from the JSON keys baohuo_sdk and ab_switch. The
 * getters return the raw ints, so callers decide which values mean on.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

public class SwitchInfo {

    @SerializedName(value = "baohuo_sdk")
    private int isBaohuoSdk;

    @SerializedName(value = "ab_switch")
    private int isOpenVest;

    public int getIsBaohuoSdk() {
        return isBaohuoSdk;
    }

    public void setIsBaohuoSdk(int isBaohuoSdk) {
        this.isBaohuoSdk = isBaohuoSdk;
    }

    public int getIsOpenVest() {
        return isOpenVest;
    }

    public void setIsOpenVest(int isOpenVest) {
        this.isOpenVest = isOpenVest;
    }
}
