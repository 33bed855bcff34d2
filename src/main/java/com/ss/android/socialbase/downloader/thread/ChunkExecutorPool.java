/*
 * Tracks ChunkTask objects by task id and runs them on the executor service from DownloadExecutor
 * when one is returned, otherwise on a fixed-size pool owned by this class. execute prepares a
 * task, registers it, submits it, and prunes inactive entries after every 501 calls. Pause, cancel
 * and id listing prune first, then act on the registry. Every change to the registry is made while
 * holding this instance's lock.
 */
package com.ss.android.socialbase.downloader.thread;

import android.util.SparseArray;

import com.app.movie.ErrorLogger;
import com.ss.android.socialbase.downloader.downloader.DownloadExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ChunkExecutorPool {
    /**
     * Static, so all instances share one pool, and each constructor call replaces it;
     * removeFromExecutor uses whichever pool was built last.
     */
    private static ThreadPoolExecutor executor;
    /**
     * Keyed by getTaskId(), so a later task with the same id replaces the earlier entry.
     */
    private SparseArray<ChunkTask> chunkTasks = new SparseArray<>();

    private int submitCount = 0;

    public ChunkExecutorPool(int core) {
        // Core and maximum sizes are equal, so the pool never grows past core threads; once 128
        // tasks are queued and all threads are busy, execute throws RejectedExecutionException,
        // which the Exception branch below handles.
        executor = new ThreadPoolExecutor(core, core,
                60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128),
                new NamedThreadFactory("DownloadThreadPool-cpu-fixed", true));
        // Lets even core threads exit after 60 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public void execute(ChunkTask task) {

        task.prepare();

        synchronized (this){
            // Registered before submission so isRunning, pauseTask and cancelTask can find a task
            // that is still queued.
            chunkTasks.put(task.getTaskId(), task);
        }
        try {
            ExecutorService globalExecutor = DownloadExecutor.getExecutorService();
            if(globalExecutor != null) {
                globalExecutor.execute(task);
            } else {
                executor.execute(task);
            }
        } catch (Exception inner) {
            // A rejected or failed submission is logged and the task is unregistered.
            ErrorLogger.log(inner);
            synchronized (this) {
                chunkTasks.remove(task.getTaskId());
            }
        } catch (OutOfMemoryError e){
            ErrorLogger.log(e);
        }
        synchronized (this) {
            // The counter climbs from 0 to 500 over 500 calls, and the 501st call prunes and
            // resets it, so pruning happens once per 501 submissions.
            if (submitCount >= 500) {
                purgeFinished();
                submitCount = 0;
            } else {
                submitCount++;
            }
        }
    }

    /**
     * Builds a new array holding only active tasks and swaps it in; the lock is reentrant, so
     * calling this from within execute's synchronized block works.
     */
    private synchronized void purgeFinished() {
        SparseArray<ChunkTask> tasks = new SparseArray<>();
        ChunkTask task;
        int count = chunkTasks.size();
        for (int i = 0; i < count; i++) {
            int key = chunkTasks.keyAt(i);
            task = chunkTasks.get(key);
            if (task.isActive()) {
                tasks.put(key, task);
            }
        }
        chunkTasks = tasks;
    }

    public boolean isRunning(int taskId){
        // Not synchronized, so it reads whichever array the field points to at that moment.
        if (chunkTasks == null || chunkTasks.size() <= 0){
            return false;
        }
        ChunkTask task = chunkTasks.get(taskId);
        if (task != null && task.isActive()){
            return true;
        }
        return false;
    }

    public void pauseTask(int taskId) {
        // Prunes first, so a finished task with this id is dropped rather than paused.
        purgeFinished();
        synchronized (this){
            ChunkTask chunkTask = chunkTasks.get(taskId);
            if (chunkTask != null) {
                chunkTask.pause();
                removeFromExecutor(chunkTask);
            }
            chunkTasks.remove(taskId);
        }

    }

    public void cancelTask(int taskId) {
        purgeFinished();
        synchronized (this){
            ChunkTask chunkTask = chunkTasks.get(taskId);
            if (chunkTask != null) {
                chunkTask.cancel();
                removeFromExecutor(chunkTask);
            }
            chunkTasks.remove(taskId);
        }
    }

    /**
     * Remove ChunkTask
     */
    private void removeFromExecutor(ChunkTask task) {
        try {
            ExecutorService globalExecutor = DownloadExecutor.getExecutorService();
            if(globalExecutor != null) {
                if(globalExecutor instanceof ThreadPoolExecutor) {
                    ((ThreadPoolExecutor)globalExecutor).remove(task);
                }
            } else {
                ThreadPoolExecutor executor = ChunkExecutorPool.executor;
                executor.remove(task);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public synchronized List<Integer> getTaskIds() {
        // Because of the prune, only ids of tasks that report isActive are returned.
        purgeFinished();

        List<Integer> taskIds = new ArrayList<>();
        ChunkTask task;
        int count = chunkTasks.size();
        for (int i = 0; i < count; i++) {
            int key = chunkTasks.keyAt(i);
            task = chunkTasks.get(key);
            if (task != null){
                taskIds.add(task.getTaskId());
            }
        }
        return taskIds;
    }
}
