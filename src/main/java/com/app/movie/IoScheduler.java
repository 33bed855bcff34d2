package com.app.movie;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络与磁盘任务的线程
 */
public class IoScheduler {

    public static Scheduler io() {
        return Schedulers.io();
    }
}
