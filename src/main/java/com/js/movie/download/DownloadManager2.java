package com.js.movie.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import com.app.movie.DownloadStorage;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.MovieApi2;
import com.app.movie.StoragePaths;
import com.google.gson.Gson;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.event.DownEvent;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.FileUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.MovieQualitySelector;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 视频缓存队列。新加的一集先解析出下载地址（一次一个），再排队；同时下载的个数由"同时下载"设置。
 * 任务 id 是记录主键的字符串，界面登记的监听按任务 id 存。下载失败时先重新取下载地址，再换线路，
 * 都不行才算资源失效。下载状态：6 请求地址中，5 等待，0 缓存中，1 已暂停，2 资源失效，3 已完成。
 */
public class DownloadManager2 {

    public static final Logger logger = new Logger(DownloadManager2.class);

    private static final int STATE_LOADING = 0;
    private static final int STATE_PAUSED = 1;
    private static final int STATE_INVALID = 2;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_WAITING = 5;
    private static final int STATE_REQUESTING = 6;

    private static DownloadManager2 instance;

    final Map<String, DownloadListener2> listeners = new ConcurrentHashMap<>();
    /**
     * 换了地址重新开始的下载自己的监听（startDownload 给的），只管那一次下载
     */
    private final Map<String, DownloadListener2> restartListeners = new ConcurrentHashMap<>();
    final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<String, DownloadTask> running = new LinkedHashMap<>();
    private final LinkedList<String> waiting = new LinkedList<>();
    private final LinkedList<DownloadVideoInfo> requests = new LinkedList<>();
    /**
     * 正在解析地址的新任务
     */
    private DownloadVideoInfo requesting;
    /**
     * 正在解析地址的任务已被删掉
     */
    private boolean requestingRemoved;
    /**
     * 每个任务这次开始以来失败的次数
     */
    private final Map<String, Integer> failures = new HashMap<>();
    private int maxDownloadCount = AppContext.getPrefInt("sp_key_meanwhile_down", 1);

    private DownloadManager2() {
    }

    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    static String taskId(DownloadVideoInfo info) {
        return String.valueOf(info.getId());
    }

    /**
     * 新加一集：记为请求地址中，等前面的解析完后去解析
     */
    public void addDownload(DownloadVideoInfo info) {
        info.setDownloadState(STATE_REQUESTING);
        DownLoadHelp.HELP.add(info);
        synchronized (this) {
            requests.add(info);
            if (requesting != null) {
                return;
            }
        }
        requestNext();
    }

    private void requestNext() {
        DownloadVideoInfo next;
        synchronized (this) {
            next = requests.poll();
            requesting = next;
            requestingRemoved = false;
        }
        if (next == null) {
            return;
        }
        logger.debug("parse download " + next.getVideoId() + " " + next.getEpisode());
        ApiFactory.create(MovieApi2.class).parseVideo(next.getVideoId(), next.getEpisode())
                .subscribeOn(Schedulers.io())
                .subscribe(new AddVideoObserver(this));
    }

    /**
     * 一次解析结束：没能变成下载任务的记为资源失效，然后解析下一个
     */
    void notifyFinished() {
        DownloadVideoInfo done;
        synchronized (this) {
            done = requestingRemoved ? null : requesting;
            requesting = null;
            requestingRemoved = false;
        }
        if (done != null && done.getDownloadState() == STATE_REQUESTING) {
            done.setDownloadState(STATE_INVALID);
            DownLoadHelp.HELP.add(done);
            postRefresh();
        }
        requestNext();
    }

    /**
     * 用解析结果（按"quality"设置选清晰度）填好正在解析的任务；没有可用地址时为 null
     */
    DownloadVideoInfo addDownVideoInfo(MovieResult movie) {
        DownloadVideoInfo info;
        synchronized (this) {
            info = requestingRemoved ? null : requesting;
        }
        if (info == null || movie == null || movie.getStatus() != 0 || movie.getMsg() == null) {
            return null;
        }
        MovieResult.MsgInfo msg = movie.getMsg();
        MovieResult.MovieInfo movieInfo = MovieQualitySelector.selectMovieInfo(msg);
        if (movieInfo == null || TextUtils.isEmpty(movieInfo.getUrl())) {
            return null;
        }
        info.setFileUrl(movieInfo.getUrl());
        if (movieInfo.getHeader() != null && !movieInfo.getHeader().isEmpty()) {
            info.setHeader(movieInfo.getHeader());
            info.setStrHeader(new Gson().toJson(movieInfo.getHeader()));
        }
        if (TextUtils.isEmpty(info.getTitle())) {
            info.setTitle(msg.getTitle());
        }
        if (TextUtils.isEmpty(info.getPicUrl())) {
            info.setPicUrl(msg.getPic());
        }
        info.setCurrent(0);
        info.setCount(0);
        info.setDownloadState(STATE_WAITING);
        return info;
    }

    /**
     * 有下载地址的排队下载，没有的先去解析
     */
    public void addTask(DownloadVideoInfo info) {
        if (TextUtils.isEmpty(info.getFileUrl())) {
            addDownload(info);
            return;
        }
        save(info);
        enqueue(info);
    }

    public void save(DownloadVideoInfo info) {
        DownLoadHelp.HELP.add(info);
    }

    public void start(DownloadVideoInfo info) {
        if (info.getId() != null) {
            synchronized (this) {
                failures.remove(taskId(info));
            }
        }
        addTask(info);
    }

    public void resume(DownloadVideoInfo info) {
        start(info);
    }

    public void startAll(List<DownloadVideoInfo> infos) {
        for (DownloadVideoInfo info : infos) {
            if (info.getDownloadState() != STATE_COMPLETED) {
                start(info);
            }
        }
    }

    /**
     * 登记这个地址的任务的监听；任务在等待或缓存中而没有排上时排进队列
     */
    public void download(String url, DownloadListener2 listener) {
        DownloadVideoInfo info = findTask(url);
        if (info == null) {
            logger.info("download: no task for " + url);
            return;
        }
        listeners.put(taskId(info), listener);
        if (info.getDownloadState() == STATE_WAITING || info.getDownloadState() == STATE_LOADING) {
            enqueue(info);
        }
    }

    public void addListener(String url, DownloadListener2 listener) {
        DownloadVideoInfo info = findTask(url);
        if (info != null) {
            listeners.put(taskId(info), listener);
        }
    }

    /**
     * 换了地址的任务：先停下，丢掉按旧地址下载的部分，回到等待
     */
    public void prepareDownload(DownloadVideoInfo info) {
        String id = taskId(info);
        DownloadTask task;
        synchronized (this) {
            task = running.remove(id);
            waiting.remove(id);
        }
        if (task != null) {
            task.cancel();
        }
        deleteFiles(info.getFilePath(), info.getHls());
        info.setFilePath(null);
        info.setHls(false);
        info.setCurrent(0);
        info.setCount(0);
        info.setDownloadState(STATE_WAITING);
        save(info);
    }

    /**
     * 用这个地址马上重新下载（排在队列最前）；listener 收这次下载的回调，界面登记的监听照旧
     */
    public void startDownload(String url, DownloadListener2 listener) {
        DownloadVideoInfo info = findTask(url);
        if (info == null) {
            logger.info("startDownload: no task for " + url);
            return;
        }
        String id = taskId(info);
        restartListeners.put(id, listener);
        synchronized (this) {
            if (running.containsKey(id)) {
                return;
            }
            waiting.remove(id);
            waiting.addFirst(id);
        }
        schedule();
    }

    public void pause(DownloadVideoInfo info) {
        String id = taskId(info);
        DownloadTask task;
        synchronized (this) {
            waiting.remove(id);
            task = running.remove(id);
        }
        if (task != null) {
            task.cancel();
        }
        DownloadVideoInfo stored = DownLoadHelp.HELP.unique(id);
        if (stored != null && stored.getDownloadState() != STATE_COMPLETED) {
            stored.setDownloadState(STATE_PAUSED);
            save(stored);
            info.setDownloadState(STATE_PAUSED);
        }
        for (DownloadListener2 listener : listenersOf(id)) {
            listener.onPause();
        }
        schedule();
    }

    public void pauseAll() {
        List<String> ids;
        synchronized (this) {
            ids = new ArrayList<>(running.keySet());
            ids.addAll(waiting);
        }
        for (String id : ids) {
            DownloadVideoInfo info = DownLoadHelp.HELP.unique(id);
            if (info != null) {
                pause(info);
            }
        }
    }

    /**
     * 停下并忘掉这些任务（记录和文件由调用方删）
     */
    public void removeTasks(List<DownloadVideoInfo> infos) {
        for (DownloadVideoInfo info : infos) {
            String id = taskId(info);
            DownloadTask task;
            synchronized (this) {
                waiting.remove(id);
                task = running.remove(id);
                failures.remove(id);
                if (requesting != null && id.equals(taskId(requesting))) {
                    requestingRemoved = true;
                }
                for (Iterator<DownloadVideoInfo> it = requests.iterator(); it.hasNext(); ) {
                    if (id.equals(taskId(it.next()))) {
                        it.remove();
                    }
                }
            }
            if (task != null) {
                task.cancel();
            }
            List<DownloadListener2> targets = listenersOf(id);
            listeners.remove(id);
            restartListeners.remove(id);
            for (DownloadListener2 listener : targets) {
                listener.onCancel();
            }
        }
        schedule();
    }

    public void setMaxDownloadCount(int count) {
        synchronized (this) {
            maxDownloadCount = count;
        }
        schedule();
    }

    /**
     * 在下载和排着队的任务数
     */
    public synchronized int getDownloadingCount() {
        return running.size() + waiting.size();
    }

    /**
     * 换一条线路重新解析这一集
     */
    public void switchChannel(DownloadVideoInfo info) {
        String id = taskId(info);
        int channel;
        synchronized (this) {
            // 第二次失败时换到第二条线路（序号 1），以后依次往后
            Integer failed = failures.get(id);
            channel = failed == null || failed < 2 ? 1 : failed - 1;
        }
        ApiFactory.create(MovieApi2.class).parseVideoWithIndex(info.getVideoId(), info.getEpisode(), channel)
                .subscribeOn(Schedulers.io())
                .subscribe(new ChannelSwitchObserver(this, channel, id));
    }

    private void enqueue(DownloadVideoInfo info) {
        String id = taskId(info);
        synchronized (this) {
            if (running.containsKey(id) || waiting.contains(id)) {
                return;
            }
            waiting.add(id);
        }
        info.setDownloadState(STATE_WAITING);
        save(info);
        for (DownloadListener2 listener : listenersOf(id)) {
            listener.onPrepare();
        }
        schedule();
    }

    /**
     * 有空位就开始排在前面的任务
     */
    private void schedule() {
        while (true) {
            DownloadVideoInfo info;
            synchronized (this) {
                if (running.size() >= maxDownloadCount || waiting.isEmpty()) {
                    return;
                }
                String id = waiting.poll();
                info = DownLoadHelp.HELP.unique(id);
                if (info == null || TextUtils.isEmpty(info.getFileUrl())) {
                    continue;
                }
                DownloadStorage.prepare(AppContext.getInstance(), info.getFileUrl());
                if (TextUtils.isEmpty(info.getFilePath())) {
                    // 第一次开始（或换了地址）时看是不是 HLS
                    info.setHls(DownloadStorage.isM3u8Url(AppContext.getInstance(), info.getFileUrl()));
                    info.setFilePath(targetFile(info).getAbsolutePath());
                }
                info.setDownloadState(STATE_LOADING);
                save(info);
                DownloadTask task = new DownloadTask(info.getFileUrl(), new File(info.getFilePath()), info.getHls(),
                        info.getHeader(), true, new TaskListener(id));
                running.put(id, task);
                DownloadManager.getInstance().download(task);
            }
        }
    }

    /**
     * 缓存目录里的 <影片id>_<集>.mp4，HLS 为 <影片id>_<集>/index.m3u8
     */
    private static File targetFile(DownloadVideoInfo info) {
        String name = (info.getVideoId() + "_" + info.getEpisode()).replaceAll("[^0-9A-Za-z_.-]", "_");
        if (info.getHls()) {
            return new File(StoragePaths.videoCacheDir + name, "index.m3u8");
        }
        return new File(StoragePaths.videoCacheDir, name + ".mp4");
    }

    private static void deleteFiles(String path, boolean hls) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // HLS 的路径是目录里的本地播放列表，删整个目录
        FileUtils.delete(hls && file.getParentFile() != null ? file.getParentFile() : file);
    }

    private static DownloadVideoInfo findTask(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (DownloadVideoInfo info : DownLoadHelp.HELP.loadLoadingAll()) {
            if (url.equals(info.getFileUrl())) {
                return info;
            }
        }
        return null;
    }

    private static void postRefresh() {
        DownEvent event = new DownEvent();
        event.isRefresh = true;
        EventBus.getDefault().post(event);
    }

    /**
     * 下载失败：第一次重新取下载地址，第二次换线路，再失败（或存储空间不足）就是资源失效
     */
    private void onTaskFailed(String id, String url, DownloadError error) {
        int failed;
        synchronized (this) {
            Integer count = failures.get(id);
            failed = count == null ? 1 : count + 1;
            failures.put(id, failed);
        }
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(id);
        if (info == null) {
            return;
        }
        info.setDownloadState(STATE_INVALID);
        save(info);
        boolean retry = error == null || error.getErrorType() != DownloadError.ErrorType.FREESPACE_LACK;
        if (retry && failed <= 2) {
            for (DownloadListener2 listener : listenersOf(id)) {
                listener.onStatusUpdate("正在请求缓存", url);
            }
            if (failed == 1) {
                ApiFactory.create(MovieApi2.class).getDownloadInfo(info.getVideoId(), info.getEpisode())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new DownUriObserver(this, id));
            } else {
                switchChannel(info);
            }
        } else {
            for (DownloadListener2 listener : listenersOf(id)) {
                listener.onFailure(url, error);
            }
            restartListeners.remove(id);
        }
        schedule();
    }

    /**
     * 界面登记的监听和这次重新下载的监听
     */
    private List<DownloadListener2> listenersOf(String id) {
        List<DownloadListener2> result = new ArrayList<>(2);
        DownloadListener2 listener = listeners.get(id);
        if (listener != null) {
            result.add(listener);
        }
        DownloadListener2 restart = restartListeners.get(id);
        if (restart != null) {
            result.add(restart);
        }
        return result;
    }

    /**
     * 接一个下载任务的回调：更新记录，转给这个任务的监听
     */
    private class TaskListener implements DownloadListener2 {
        private final String id;

        TaskListener(String id) {
            this.id = id;
        }

        private boolean isCurrent(String url) {
            DownloadTask task;
            synchronized (DownloadManager2.this) {
                task = running.get(id);
            }
            return task != null && task.url.equals(url) && !task.isCanceled();
        }

        @Override
        public void onStart() {
            for (DownloadListener2 listener : listenersOf(id)) {
                listener.onStart();
            }
        }

        @Override
        public void onProgress(String url, long current, long total) {
            if (!isCurrent(url)) {
                return;
            }
            DownloadVideoInfo info = DownLoadHelp.HELP.unique(id);
            if (info != null) {
                info.setCurrent(current);
                info.setCount(total);
                save(info);
            }
            for (DownloadListener2 listener : listenersOf(id)) {
                listener.onProgress(url, current, total);
            }
        }

        @Override
        public void onSuccess(String url, String path) {
            if (!isCurrent(url)) {
                return;
            }
            synchronized (DownloadManager2.this) {
                running.remove(id);
                failures.remove(id);
            }
            DownloadVideoInfo info = DownLoadHelp.HELP.unique(id);
            if (info != null) {
                info.setFilePath(path);
                info.setDownloadState(STATE_COMPLETED);
                save(info);
            }
            logger.info("download complete " + url + " -> " + path);
            List<DownloadListener2> targets = listenersOf(id);
            listeners.remove(id);
            restartListeners.remove(id);
            for (DownloadListener2 listener : targets) {
                listener.onSuccess(url, path);
            }
            postRefresh();
            schedule();
        }

        @Override
        public void onFailure(String url, DownloadError error) {
            DownloadTask task;
            synchronized (DownloadManager2.this) {
                task = running.get(id);
                if (task == null || !task.url.equals(url) || task.isCanceled()) {
                    return;
                }
                running.remove(id);
            }
            task.cancel();
            logger.info("download failed " + url + " " + error);
            onTaskFailed(id, url, error);
        }
    }
}
