package com.js.movie.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.app.movie.AppContext;

import java.util.UUID;

/**
 * 屏幕尺寸换算与设备信息
 */
public class DeviceUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 首次调用时生成并保存的设备标识
     */
    public static String getDeviceUuid(Context context) {
        String uuid = AppContext.getPrefString("sp_key_device_uuid", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            AppContext.putPrefString("sp_key_device_uuid", uuid);
        }
        return uuid;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 运营商名称，没有 SIM 卡时为空
     */
    public static String getOperator() {
        TelephonyManager manager = (TelephonyManager) AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null || manager.getSimOperatorName() == null ? "" : manager.getSimOperatorName();
    }

    /**
     * 有可用 SIM 卡为 1，否则为 0
     */
    public static int getSimState(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY ? 1 : 0;
    }

    /**
     * 上次定位的城市
     */
    public static String getCityName() {
        return AppContext.getPrefString("sp_key_city_js", "");
    }

    public static Long getUnixTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getAbiOrUnknown() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "unknown";
    }
}
