package com.yf.soybean.base;

import android.app.Activity;
import android.os.Bundle;

import com.app.movie.ActionDialog;

/**
 * 分享弹窗；页面通过 ShareDialogListener 接收弹窗的结果和事件
 */
public class ShareDialog extends ActionDialog {

    public ShareDialog(Activity activity) {
        super(activity);
    }

    public interface ShareDialogListener {

        void onDialogResult(int dialogId, Bundle data);

        void onDialogEvent(int eventId, Bundle data);
    }
}
