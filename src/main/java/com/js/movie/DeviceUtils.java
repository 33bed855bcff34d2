package com.js.movie;

/**
 * 投屏按钮的机型限制：魅族机型不支持投屏
 */
public class DeviceUtils {

    public static boolean isProjectionBlocked() {
        String brand = com.js.movie.util.DeviceUtils.getBrand();
        return brand != null && brand.contains("Meizu");
    }

    public static boolean isProjectionHidden() {
        return isProjectionBlocked();
    }
}
