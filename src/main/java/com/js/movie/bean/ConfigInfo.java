/*
 * Groups the app's configuration sections, each parsed by Gson from its own annotated key into a
 * separate info object. A section missing from the JSON stays null, so callers must check each
 * getter's result before use.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能：配置数据
 */
public class ConfigInfo {

    @SerializedName("switch_info")
    private SwitchInfo switchInfo;//开关信息
    /**
     * Filled from upgrade_info, even though the field and its type carry version names.
     */
    @SerializedName("upgrade_info")
    private VersionInfo versionInfo;//版本信息
    @SerializedName("share_info")
    private ShareInfo shareInfo;//分享信息
    /**
     * Filled from param_info.
     */
    @SerializedName("param_info")
    private OtherSetInfo otherSetInfo;
    /**
     * Filled from huangdou_info.
     */
    @SerializedName("huangdou_info")
    private SoybeanInfo soybeanInfo;
    /**
     * Filled from bottom_tab_info.
     */
    @SerializedName("bottom_tab_info")
    private TabInfo tabInfo;

    public TabInfo getTabInfo() {
        return tabInfo;
    }

    public void setTabInfo(TabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public OtherSetInfo getOtherSetInfo() {
        return otherSetInfo;
    }

    public void setOtherSetInfo(OtherSetInfo otherSetInfo) {
        this.otherSetInfo = otherSetInfo;
    }

    public SwitchInfo getSwitchInfo() {
        return switchInfo;
    }

    public void setSwitchInfo(SwitchInfo switchInfo) {
        this.switchInfo = switchInfo;
    }

    public SoybeanInfo getSoybeanInfo() {
        return soybeanInfo;
    }

    public void setSoybeanInfo(SoybeanInfo soybeanInfo) {
        this.soybeanInfo = soybeanInfo;
    }
}
