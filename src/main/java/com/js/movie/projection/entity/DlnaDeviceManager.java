/*
 * Process-wide registry of discovered DlnaDevice wrappers, backed by a replaceable collection that
 * starts as an ArrayList. Callers add and remove wrappers and look one up by the Cling Device it
 * wraps. setDevices swaps in a whole collection, and later adds and lookups use the new one.
 * Failures in add and remove are logged rather than thrown.
 */
package com.js.movie.projection.entity;

import android.support.annotation.Nullable;

import com.app.movie.DeviceChecker;
import com.app.movie.ErrorLogger;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;

/**
 * 设备管理，提供对发现设备的管理
 */

public class DlnaDeviceManager {
    private static DlnaDeviceManager instance;

    private Collection<DlnaDevice> devices = new ArrayList<>();

    private DlnaDeviceManager(){

    }

    public static DlnaDeviceManager getInstance() {
        if (DeviceChecker.isNull(instance)) {
            instance = new DlnaDeviceManager();
        }
        return instance;
    }

    public void removeDevice(DlnaDevice dlnaDevice) {
        try {
            devices.remove(dlnaDevice);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void addDevice(DlnaDevice dlnaDevice) {
        // Null wrappers are dropped, and after setDevices(null) every add is skipped without
        // notice.
        if (dlnaDevice != null) {
            try {
                if (this.devices != null) {
                    devices.add(dlnaDevice);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        }
    }

    /**
     * Returns the first wrapper whose device equals the argument, or null. The scan stops at the
     * first null entry, so no wrapper after it can be matched.
     */
    @Nullable
    public DlnaDevice findDevice(Device device) {
        if (this.devices == null) {
            return null;
        }
        // An ArrayList is read by index; any other collection is walked with its iterator under
        // the same stop-at-null rule.
        if (this.devices instanceof ArrayList) {
            for (int i = 0; i < devices.size(); i++) {
                DlnaDevice now = ((ArrayList<DlnaDevice>) devices).get(i);
                if (now == null) {
                    break;
                }
                Device cling = now.getDevice();
                if (cling != null && cling.equals(device)) {
                    return now;
                }
            }
        } else {
            for (DlnaDevice now : devices) {
                if (now == null) {
                    break;
                }
                Device cling = now.getDevice();
                if (cling != null && cling.equals(device)) {
                    return now;
                }
            }
        }
        return null;
    }

    /**
     * Returns the live collection, so changes made by a caller change the manager's contents.
     */
    @Nullable
    public Collection<DlnaDevice> getDevices() {
        return devices;
    }

    public void setDevices(Collection<DlnaDevice> devices) {
        this.devices = devices;
    }
}
