package com.js.movie.util;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * 截图分享的结果：成功后告诉 ShareDismissListener（播放器据此继续播放）
 */
class ShareResultListener implements UMShareListener {
    private final ShareHelper helper;
    private final WeakReference<Activity> activityRef;

    ShareResultListener(ShareHelper helper, WeakReference<Activity> activityRef) {
        this.helper = helper;
        this.activityRef = activityRef;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        helper.setDismissResult(true);
        ToastUtils.show(activityRef.get(), "分享成功");
        // The window closed when the share started; the player hears of the success now.
        if (helper.dismissListener != null) {
            helper.dismissListener.onDismiss(true);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.show(activityRef.get(), " 分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.show(activityRef.get(), " 取消分享");
    }
}
