package com.app.movie;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ActionDialog<br/>
 * 分享面板：朋友圈、微信、QQ、QQ空间、复制链接。选中后把动作写入数据包交给回调<br/>
 */

public class ActionDialog {

    /**
     * Labels in the order of their action codes 0 to 4, as ShareHelper.share2 reads them.
     */
    private static final String[] ACTIONS = {"复制链接", "朋友圈", "微信", "QQ", "QQ空间"};

    private final Activity activity;
    private Dialog dialog;

    public ActionDialog(Activity activity) {
        this.activity = activity;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A null bundle (no share config) shows nothing.
     */
    public void show(Bundle data, DialogHelper.DialogCallback callback) {
        if (data == null || activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        for (int action = 1; action <= ACTIONS.length; action++) {
            int code = action % ACTIONS.length;
            TextView item = new TextView(activity);
            item.setText(ACTIONS[code]);
            item.setTextColor(Color.DKGRAY);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 40, 0, 40);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                data.putInt("soybean.share.key.action", code);
                callback.onResult(0, data);
            });
            content.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnCancelListener(d -> callback.onResult(-1, null));
        dialog.show();
    }
}
