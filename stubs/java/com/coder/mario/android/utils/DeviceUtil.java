package com.coder.mario.android.utils;

import android.os.Build;

import java.util.UUID;

/**
 * Stand-in for com.coder.mario DeviceUtil: an identifier of the device, the same on every call,
 * made from the device's build properties.
 */
public class DeviceUtil {

    public static String getUniqueIdentify() {
        String device = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(device.hashCode(), (Build.FINGERPRINT + Build.HARDWARE).hashCode()).toString();
    }
}
