/*
 * A started, unbound service whose only work is the countdown loop built in startTimer. Destroying
 * it cancels the timer and ends the loop.
 */
package com.js.movie.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.js.movie.bean.event.TimerRefreshEvent;
import com.js.movie.util.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs a fixed-length countdown from creation until the service is destroyed; each time it ends the
 * short-video columns are told to refresh and it starts again.
 */
public class TimerService extends Service {

    private CountDownTimer countDownTimer;
    Logger logger = new Logger(TimerService.class);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The argument is 20 * 60 = 1200 seconds. startTimer multiplies it by 1000, giving a
        // 1,200,000 ms countdown.
        startTimer(20 * 60);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void startTimer(long val) {
        // Ticks come once a minute, but onTick is empty, so only onFinish has an effect.
        countDownTimer = new CountDownTimer(val * 1000, 1000 * 60) {

            @Override
            public void onTick(long millisUntilFinished) {
                //在计时的过程中就会执行该方法
            }

            @Override
            public void onFinish() {
                //在倒计时结束时会执行该方法：通知短视频列表刷新，再开始下一轮
                EventBus.getDefault().post(new TimerRefreshEvent());
                // start() reruns the same timer with its full 20-minute length, so the loop
                // repeats until cancel() in onDestroy.
                start();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
