package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 新版本信息
 */
public class VersionInfo {

    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version_name")
    private String versionName;
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("app_md5")
    private String appMd5;
    @SerializedName("app_size")
    private String appSize;
    private String[] messages;
    @SerializedName("update_type")
    private int updateType;
    @SerializedName("update_mode")
    private int updateMode;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public String getAppSize() {
        return appSize;
    }

    public String[] getMessages() {
        return messages;
    }

    public int getUpdateType() {
        return updateType;
    }

    public int getUpdateMode() {
        return updateMode;
    }
}
