package com.js.movie.ui;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.app.movie.ErrorLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the command text fetched from tao_url to the main screen's handler (message 837), which
 * puts it on the clipboard.
 */
class TaoCommandCallback implements Callback {
    final MainActivity activity;

    TaoCommandCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.isSuccessful() && response.body() != null) {
            String text = response.body().string();
            if (!TextUtils.isEmpty(text)) {
                activity.handler.obtainMessage(837, text).sendToTarget();
            }
        }
    }
}
