package com.js.movie;

/**
 * 豆子短视频模块的常量
 */
public class AppConstants {

    /**
     * 友盟事件里带的短视频模块版本
     */
    public static final String soybeanVersion = "1.0.4";

    /**
     * 没有配置时的审核开关：不在审核中
     */
    public static final boolean DEFAULT_IS_EXAMINE = false;
}
