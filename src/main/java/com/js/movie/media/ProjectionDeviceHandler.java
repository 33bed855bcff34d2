/*
 * Keeps the view's DLNA device list in step with discovery callbacks. Each change is applied on
 * the UI thread, where the list and its adapter are touched.
 */
package com.js.movie.media;

import android.view.View;

import com.app.movie.DeviceListener;
import com.js.movie.projection.entity.DlnaDevice;
import com.js.movie.projection.entity.ItemSupplier;
import com.js.movie.util.ToastUtils;

class ProjectionDeviceHandler implements DeviceListener {
    final QyVideoView videoView;

    ProjectionDeviceHandler(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onDeviceAdded(final ItemSupplier deviceItem) {
        videoView.mActivity.runOnUiThread(() -> {
            videoView.mDeviceList.add((DlnaDevice) deviceItem);
            videoView.mDeviceAdapter.notifyDataSetChanged();
            if (videoView.mDeviceList.size() > 0) {
                videoView.mSearchDeviceLayout.setVisibility(View.GONE);
                videoView.mDeviceSearched = true;
                // The first device found while mAnimateChannel is set animates the device list in
                // once and clears the flag; later arrivals only show a toast.
                if (videoView.mAnimateChannel) {
                    videoView.animateDeviceListIn();
                    videoView.mAnimateChannel = false;
                } else {
                    ToastUtils.show("有可投屏设备加入网络");
                }
            }
        });
    }

    @Override
    public void onDeviceRemoved(final ItemSupplier deviceItem) {
        videoView.mActivity.runOnUiThread(() -> {
            videoView.mDeviceList.remove(deviceItem);
            videoView.mDeviceAdapter.notifyDataSetChanged();
            // When the last device leaves, mDeviceSearched goes false, so a later search timeout
            // (message 67) again reports that nothing was found.
            if (videoView.mDeviceList.size() < 1) {
                videoView.mDeviceSearched = false;
            }
        });
    }
}
