/*
 * Holds server-side switches and values decoded by Gson: numeric flags such as downTimeout,
 * isExamine and isTaoCommand, plus strings for URLs, a package name and a few values kept as text.
 * Several fields take JSON keys that differ from their names, so trace a server field by its
 * @SerializedName key.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

public class OtherSetInfo {
    @SerializedName("download_timeout")
    private int downTimeout;
    /**
     * Read from the key "is_package_check"; it is an int, so a missing key leaves 0.
     */
    @SerializedName("is_package_check")
    private int isAppNameCheck;         //是否进行check
    @SerializedName("is_examine")
    private int isExamine;
    /**
     * blocking_time and channel_fail_times use their field names as JSON keys; both are Strings,
     * so Gson keeps numeric JSON values as text and callers must parse them.
     */
    private String blocking_time;
    /**
     * Read from the key "api_verify_param", although getGame and setGame expose it under the field
     * name game.
     */
    @SerializedName("api_verify_param")
    private String game;
    private String channel_fail_times;
    @SerializedName("tao_url")
    private String taoUrl;
    @SerializedName("is_tao_command")
    private int isTaoCommand;

    /**
     * The three old_to_new keys feed oldUpdateStatus, newApkUrl and newAppPackage in that order.
     */
    @SerializedName("old_to_new_status")
    private int oldUpdateStatus;

    @SerializedName("old_to_new_url")
    private String newApkUrl;

    //apk包名
    @SerializedName("old_to_new_app_package")
    private String newAppPackage;

    public String getTaoUrl() {
        return taoUrl;
    }

    public void setTaoUrl(String taoUrl) {
        this.taoUrl = taoUrl;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getBlocking_time() {
        return blocking_time;
    }

    public void setBlocking_time(String blocking_time) {
        this.blocking_time = blocking_time;
    }

    public String getChannel_fail_times() {
        return channel_fail_times;
    }

    public void setChannel_fail_times(String channel_fail_times) {
        this.channel_fail_times = channel_fail_times;
    }

    public int getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(int isExamine) {
        this.isExamine = isExamine;
    }

    public int getDownTimeout() {
        return downTimeout;
    }

    public void setDownTimeout(int downTimeout) {
        this.downTimeout = downTimeout;
    }

    public int getIsAppNameCheck() {
        return isAppNameCheck;
    }

    public void setIsAppNameCheck(int isAppNameCheck) {
        this.isAppNameCheck = isAppNameCheck;
    }

    public int getOldUpdateStatus() {
        return oldUpdateStatus;
    }

    public void setOldUpdateStatus(int oldUpdateStatus) {
        this.oldUpdateStatus = oldUpdateStatus;
    }

    public String getNewApkUrl() {
        return newApkUrl;
    }

    public void setNewApkUrl(String newApkUrl) {
        this.newApkUrl = newApkUrl;
    }

    public String getNewAppPackage() {
        return newAppPackage;
    }

    public void setNewAppPackage(String newAppPackage) {
        this.newAppPackage = newAppPackage;
    }

    public int getIsTaoCommand() {
        return isTaoCommand;
    }

    public void setIsTaoCommand(int isTaoCommand) {
        this.isTaoCommand = isTaoCommand;
    }
}
