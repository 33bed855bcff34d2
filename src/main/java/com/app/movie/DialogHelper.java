package com.app.movie;

import android.os.Bundle;

/**
 * DialogHelper<br/>
 * 弹窗结果回调<br/>
 */

public class DialogHelper {

    public interface DialogCallback {

        /**
         * resultCode 0 means the user picked an action; data then carries it.
         */
        void onResult(int resultCode, Bundle data);
    }
}
