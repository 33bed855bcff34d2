package com.app.movie;

import android.app.Activity;
import android.content.Intent;

import com.js.movie.projection.entity.ControlPointHolder;
import com.js.movie.projection.entity.DlnaDevice;
import com.js.movie.projection.entity.DlnaDeviceManager;
import com.js.movie.projection.service.ClingUpnpService;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 投屏管理：持有绑定的 UPnP 服务，搜索设备，记住选中的设备，并把渲染器的播放状态广播给投屏页
 */
public class ProjectionManager {

    /** 渲染器状态广播，ProjectionActivity 的接收器据此更新播放状态 */
    public static final String ACTION_PLAYING = "com.zane.androidupnpdemo.action.playing";
    public static final String ACTION_PAUSED_PLAYBACK = "com.zane.androidupnpdemo.action.paused_playback";
    public static final String ACTION_STOPPED = "com.zane.androidupnpdemo.action.stopped";
    public static final String ACTION_TRANSITIONING = "com.zane.androidupnpdemo.action.transitioning";

    static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");

    private static ProjectionManager instance;

    private ClingUpnpService service;
    private CastRegistryListener registryListener;
    private DlnaDevice selectedDevice;
    private WeakReference<Activity> activityRef;

    private ProjectionManager() {
    }

    public static synchronized ProjectionManager getInstance() {
        if (instance == null) {
            instance = new ProjectionManager();
        }
        return instance;
    }

    public void setService(ClingUpnpService service) {
        this.service = service;
        ControlPointHolder.getInstance().setControlPoint(service == null ? null : service.getControlPoint());
    }

    /**
     * 一次只挂一个，重新绑定服务时先摘掉上一个
     */
    public void setRegistryListener(CastRegistryListener listener) {
        Registry registry = getRegistry();
        if (registry == null) {
            return;
        }
        if (registryListener != null) {
            registry.removeListener(registryListener);
        }
        registryListener = listener;
        registry.addListener(listener);
    }

    public Registry getRegistry() {
        return service == null ? null : service.getRegistry();
    }

    /**
     * 开始搜索局域网内的设备
     */
    public void start() {
        ControlPoint controlPoint = ControlPointHolder.getInstance().getControlPoint();
        if (controlPoint != null) {
            controlPoint.search();
        }
    }

    /**
     * 注册表里能投屏的设备；服务未绑定时为 null
     */
    public Collection<DlnaDevice> getDevices() {
        Registry registry = getRegistry();
        if (registry == null) {
            return null;
        }
        Collection<DlnaDevice> devices = new ArrayList<>();
        for (Device device : registry.getDevices()) {
            if (DeviceChecker.isInvalid(device)) {
                continue;
            }
            DlnaDevice dlnaDevice = DlnaDeviceManager.getInstance().findDevice(device);
            devices.add(dlnaDevice != null ? dlnaDevice : new DlnaDevice(device));
        }
        return devices;
    }

    public void selectDevice(DlnaDevice device) {
        if (selectedDevice != null) {
            selectedDevice.setSelected(false);
        }
        selectedDevice = device;
        if (device != null) {
            device.setSelected(true);
        }
    }

    public DlnaDevice getSelectedDevice() {
        return selectedDevice;
    }

    /**
     * 选中设备的 AVTransport 服务，没有选中设备时为 null
     */
    Service getAVTransportService() {
        if (selectedDevice == null || selectedDevice.getDevice() == null) {
            return null;
        }
        return selectedDevice.getDevice().findService(AV_TRANSPORT);
    }

    /**
     * 投屏开始后记住投屏页，之后的状态变化广播给它
     */
    public void attachActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 查询渲染器当前状态并广播给投屏页
     */
    public void refreshActivity(Activity activity) {
        attachActivity(activity);
        notifyTransportState();
    }

    final void notifyTransportState() {
        final Activity activity = activityRef == null ? null : activityRef.get();
        Service avTransport = getAVTransportService();
        ControlPoint controlPoint = ControlPointHolder.getInstance().getControlPoint();
        if (activity == null || avTransport == null || controlPoint == null) {
            return;
        }
        controlPoint.execute(new GetTransportInfo(avTransport) {
            @Override
            public void received(ActionInvocation invocation, TransportInfo transportInfo) {
                String action;
                switch (transportInfo.getCurrentTransportState()) {
                    case PLAYING:
                        action = ACTION_PLAYING;
                        break;
                    case PAUSED_PLAYBACK:
                        action = ACTION_PAUSED_PLAYBACK;
                        break;
                    case TRANSITIONING:
                        action = ACTION_TRANSITIONING;
                        break;
                    default:
                        action = ACTION_STOPPED;
                        break;
                }
                activity.sendBroadcast(new Intent(action));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                ErrorLogger.log(new IllegalStateException(defaultMsg));
            }
        });
    }
}
