package com.yf.soybean.config;

import java.util.Map;

/**
 * 豆子的配置：播放、分享和各个引导位（键为 "1" 到 "4"）
 */
public class SoybeanConfig {

    private SoybeanConfigPlay playConfig;
    private SoybeanConfigShare shareConfig;
    private Map<String, SoybeanConfigGuide> guideConfig;

    public SoybeanConfigPlay getPlayConfig() {
        return playConfig;
    }

    public void setPlayConfig(SoybeanConfigPlay playConfig) {
        this.playConfig = playConfig;
    }

    public SoybeanConfigShare getShareConfig() {
        return shareConfig;
    }

    public void setShareConfig(SoybeanConfigShare shareConfig) {
        this.shareConfig = shareConfig;
    }

    public Map<String, SoybeanConfigGuide> getGuideConfig() {
        return guideConfig;
    }

    public void setGuideConfig(Map<String, SoybeanConfigGuide> guideConfig) {
        this.guideConfig = guideConfig;
    }
}
