package com.app.movie;

import android.view.View;

import io.reactivex.Observable;

public class RxViews {

    private RxViews() {
    }

    /**
     * 每次点击发出一个事件；订阅时设下点击监听（换掉原有的），取消订阅时去掉
     */
    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
