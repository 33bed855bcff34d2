package com.js.movie.download;

import android.content.Context;
import android.text.TextUtils;

import com.js.movie.util.Logger;
import com.js.movie.util.SignUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 按地址下载文件（安装包，以及 DownloadManager2 的各集视频）。同一地址同时只下一份。
 */
public class DownloadManager {

    static final Logger logger = new Logger(DownloadManager.class);
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * 下载到 dir/fileName。md5 与已有文件相符时不再下载，直接报成功；overwrite 为 true 时丢掉已有的
     * 文件重新下载，否则接着下载。文件是否可用（如安装包的 MD5）由 listener 在 onSuccess 里检查。
     */
    public void download(Context context, String url, String dir, String fileName, boolean overwrite, String md5,
                         String title, DownloadListener2 listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onFailure(url, new DownloadError(DownloadError.ErrorType.FILE_ERROR, "no url"));
            return;
        }
        if (isDownloading(url)) {
            listener.onFailure(url, new DownloadError(DownloadError.ErrorType.REPEAT_DOWNLOAD));
            return;
        }
        File file = new File(dir, fileName);
        if (file.isFile() && !TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(SignUtil.getFileMd5(file))) {
            listener.onFileExist(url, file);
            listener.onSuccess(url, file.getAbsolutePath());
            return;
        }
        if (overwrite) {
            file.delete();
        }
        logger.info("download " + title + ": " + url);
        download(new DownloadTask(url, file, false, null, !overwrite, listener));
    }

    /**
     * 在下载线程里执行任务，完成或出错后从正在下载的地址里去掉
     */
    void download(DownloadTask task) {
        tasks.put(task.url, task);
        executor.execute(() -> {
            try {
                task.run();
            } finally {
                tasks.remove(task.url, task);
            }
        });
    }

    public boolean isDownloading(String url) {
        DownloadTask task = url == null ? null : tasks.get(url);
        return task != null && !task.isCanceled();
    }

    public void cancel(String url) {
        if (url == null) {
            return;
        }
        DownloadTask task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }
}
