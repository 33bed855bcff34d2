package com.js.movie.util;

import android.view.View;

import com.app.movie.R;

/**
 * View防抖点击工具。
 */
public class ViewClickGuard {
    /**
     * The tag holds the time of the last accepted click and is updated only when a click is
     * accepted. For example, with clicks at 0, 300 and 600 ms, the 300 ms click is a repeat, while
     * the 600 ms click is accepted because 600 − 0 ≥ 500.
     */
    public static boolean isRepeatClick(View v) {
        Object tag = v.getTag(R.id.view_shake);
        if (tag != null) {
            long lastClickTime = (long) tag;
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return true;
            } else {
                v.setTag(R.id.view_shake, System.currentTimeMillis());
                return false;
            }
        } else {
            v.setTag(R.id.view_shake,  System.currentTimeMillis());
            return false;
        }
    }
}
