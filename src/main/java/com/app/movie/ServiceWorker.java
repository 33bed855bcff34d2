package com.app.movie;

/**
 * 常驻服务里的一段工作：run 执行一次，end 之后不再执行
 */
public class ServiceWorker implements Runnable {

    private final Runnable task;
    private boolean ended;

    public ServiceWorker(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!ended && task != null) {
            task.run();
        }
    }

    public void end() {
        ended = true;
    }
}
