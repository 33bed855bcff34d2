package com.js.movie.util;

import com.app.movie.AppContext;
import com.qy.enc.EncryptionManager;

/**
 * 影片接口签名用的密钥（来自本地库）
 */
public class VideoKeyHelper {

    public static String getVideoKey() {
        return EncryptionManager.getVideoKey(AppContext.getInstance());
    }
}
