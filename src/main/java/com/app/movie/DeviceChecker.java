package com.app.movie;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.UDAServiceType;

/**
 * 投屏设备的判空与可用性检查
 */
public class DeviceChecker {

    /**
     * 没有设备信息或没有 AVTransport 服务的设备不能投屏
     */
    public static boolean isInvalid(Device device) {
        return device == null || device.getDetails() == null
                || device.findService(new UDAServiceType("AVTransport")) == null;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }
}
