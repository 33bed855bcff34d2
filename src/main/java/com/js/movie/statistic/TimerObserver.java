/*
 * Timer subscriber for StatisticManager. It publishes its subscription to the manager's static
 * mDisposable so that start and end can see it, and it calls report on every tick. Errors are only
 * logged, and an error ends the timer.
 */
package com.js.movie.statistic;

import com.app.movie.ErrorLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TimerObserver implements Observer {
    final StatisticManager manager;

    TimerObserver(StatisticManager manager){
        this.manager = manager;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {
        StatisticManager.mDisposable = d;
    }

    @Override
    public void onNext(Object t) {
        onTick((Long) t);
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    public void onTick(Long t){
        manager.report();
    }
}
