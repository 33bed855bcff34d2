package com.js.movie.ui.fragment;

import android.support.annotation.NonNull;

import com.js.movie.bean.CardInfoResult;

import java.io.IOException;
import java.nio.charset.Charset;

import io.reactivex.ObservableEmitter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the page that the area settings name, in their charset, and hands its text on.
 */
class ResponseCallback implements Callback {
    final HomeDataFragment fragment;
    final CardInfoResult.CodeAreaInfo codeAreaInfo;
    final ObservableEmitter<Object> emitter;
    final Charset charset;

    ResponseCallback(HomeDataFragment fragment, CardInfoResult.CodeAreaInfo codeAreaInfo,
                     ObservableEmitter<Object> emitter, Charset charset) {
        this.fragment = fragment;
        this.codeAreaInfo = codeAreaInfo;
        this.emitter = emitter;
        this.charset = charset;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        emitter.tryOnError(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        try {
            if (response.isSuccessful() && response.body() != null) {
                emitter.onNext(new String(response.body().bytes(), charset));
            }
            emitter.onComplete();
        } finally {
            response.close();
        }
    }
}
