package com.js.movie.ui;

import android.view.View;

import com.app.movie.DeviceListener;
import com.js.movie.projection.entity.DlnaDevice;
import com.js.movie.projection.entity.ItemSupplier;
import com.js.movie.util.ToastUtils;

/**
 * 搜到投屏设备：第一台出现时打开设备列表，之后的只提示；注册表回调转到主线程处理
 */
class UpnpDeviceListener implements DeviceListener {
    final VideoPlayerActivity activity;

    UpnpDeviceListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdded(ItemSupplier device) {
        activity.runOnUiThread(() -> {
            activity.deviceList.add((DlnaDevice) device);
            activity.deviceAdapter.notifyDataSetChanged();
            activity.mSearchDecviceLayout.setVisibility(View.GONE);
            if (!activity.isCasting) {
                activity.isCasting = true;
                activity.showDeviceLayout();
            } else {
                ToastUtils.show("有可投屏设备加入网络");
            }
        });
    }

    @Override
    public void onDeviceRemoved(ItemSupplier device) {
        activity.runOnUiThread(() -> {
            activity.deviceList.remove(device);
            activity.deviceAdapter.notifyDataSetChanged();
            if (activity.deviceList.isEmpty()) {
                activity.isCasting = false;
            }
        });
    }
}
