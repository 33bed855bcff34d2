/*
 * Waits a number of seconds read from preferences, then delivers one emission to a
 * CountDownObserver. Each start request clears the previous wait and begins a new one. Destroying
 * the service, or a configured wait of 0, sets the "sp_key_is_play_video_spread_ist_tail"
 * preference to true and stops the service.
 */
package com.js.movie.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.app.movie.AppContext;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.ResultCallback;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VideoPasteADCountDownService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        startCountDown();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On a normal start onCreate and onStartCommand both call this, and the second call clears
        // the first call's subscription before subscribing again.
        startCountDown();
        return super.onStartCommand(intent, flags, startId);
    }

    private CompositeDisposable disposables;

    public void startCountDown() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        } else {
            disposables.clear();
        }
        // The default is 120 seconds when the preference has never been set.
        int noAdTime = AppContext.getPrefInt("sp_key_no_ad_time", 120);
        // A zero wait skips the timer entirely. It calls onDestroy directly, which sets the flag
        // and calls stopSelf.
        if (noAdTime == 0) {
            onDestroy();
        } else {
            // take(1) keeps only the first emission, which comes noAdTime seconds after
            // subscription, and then the stream completes.
            Disposable d = Observable.interval(noAdTime, 0, TimeUnit.SECONDS)
                    .take(1L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(createCountDownObserver());
            disposables.add(d);
        }
    }

    /**
     * 创建倒计时观察者
     */
    private ResultCallback<Object> createCountDownObserver() {

        return new CountDownObserver(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.putPrefBoolean("sp_key_is_play_video_spread_ist_tail", true);
        // disposables is non-null here, because startCountDown always creates it before this can
        // be reached.
        disposables.clear();
        stopSelf();
    }
}
