package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for umeng share's PlatformConfig: the app keys given per platform.
 */
public class PlatformConfig {

    static final Map<SHARE_MEDIA, String[]> CONFIGS = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        String[] keys = {appId, appSecret};
        CONFIGS.put(SHARE_MEDIA.WEIXIN, keys);
        CONFIGS.put(SHARE_MEDIA.WEIXIN_CIRCLE, keys);
        CONFIGS.put(SHARE_MEDIA.WEIXIN_FAVORITE, keys);
    }

    public static void setQQZone(String appId, String appKey) {
        String[] keys = {appId, appKey};
        CONFIGS.put(SHARE_MEDIA.QQ, keys);
        CONFIGS.put(SHARE_MEDIA.QZONE, keys);
    }
}
