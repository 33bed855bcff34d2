package com.js.movie.download;

import android.content.SharedPreferences;
import android.os.Looper;

import com.app.movie.AppContext;
import com.app.movie.DownloadStorage;
import com.js.movie.bean.OtherSetInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一个地址的下载。普通文件接着已有的部分下载；HLS 先取播放列表，再逐个下载片段（已完成的片段数记在
 * DownloadStorage 的 HLS 记录里），最后写出指向本地片段的 index.m3u8。
 * 超过设置的下载超时（download_timeout 秒，没有时 TIMEOUT_MS）没有收到数据时，TimeoutHandler 报 TIMEOUT_DOWN。
 */
public class DownloadTask implements Runnable {

    static final int MSG_TIMEOUT = 918;
    static final long TIMEOUT_MS = 30_000;
    private static final int BUFFER_SIZE = 16 * 1024;

    final String url;
    final DownloadListener2 listener;
    /**
     * 普通文件为文件本身；HLS 为目录里的本地播放列表
     */
    final File target;
    final boolean hls;
    private final Map<String, String> header;
    private final boolean resume;
    private final TimeoutHandler timeoutHandler;
    private final long timeoutMs;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public DownloadTask(String url, File target, boolean hls, Map<String, String> header, boolean resume, DownloadListener2 listener) {
        this.url = url;
        this.target = target;
        this.hls = hls;
        this.header = header;
        this.resume = resume;
        this.listener = listener;
        this.timeoutHandler = new TimeoutHandler(this, Looper.getMainLooper());
        OtherSetInfo setting = AppContext.getInstance().getOtherSetInfo();
        this.timeoutMs = setting != null && setting.getDownTimeout() > 0 ? setting.getDownTimeout() * 1000L : TIMEOUT_MS;
    }

    public String getUrl() {
        return url;
    }

    public File getTarget() {
        return target;
    }

    /**
     * 停下后不再回调
     */
    public void cancel() {
        canceled = true;
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        HttpURLConnection c = connection;
        if (c != null) {
            // 断开连接可能要等正在读数据的下载线程，放到别的线程里
            new Thread(c::disconnect, "download-cancel").start();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void run() {
        if (canceled) {
            return;
        }
        listener.onStart();
        touch();
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            if (hls) {
                downloadHls();
            } else {
                downloadFile();
            }
            timeoutHandler.removeMessages(MSG_TIMEOUT);
            if (!canceled) {
                listener.onSuccess(url, target.getAbsolutePath());
            }
        } catch (IOException e) {
            timeoutHandler.removeMessages(MSG_TIMEOUT);
            if (!canceled) {
                listener.onFailure(url, toError(e));
            }
        }
    }

    private static DownloadError toError(IOException e) {
        String message = String.valueOf(e.getMessage());
        if (message.contains("ENOSPC") || message.contains("No space left")) {
            return new DownloadError(DownloadError.ErrorType.FREESPACE_LACK, message);
        }
        if (e instanceof FileNotFoundException) {
            return new DownloadError(DownloadError.ErrorType.FILE_ERROR, message);
        }
        return new DownloadError(DownloadError.ErrorType.NETWORK_ERROR, message);
    }

    /**
     * 收到数据时把超时往后推
     */
    private void touch() {
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        if (!canceled) {
            timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMs);
        }
    }

    private HttpURLConnection open(String address, long from) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        connection = c;
        c.setConnectTimeout((int) timeoutMs);
        c.setReadTimeout((int) timeoutMs);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                c.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        if (from > 0) {
            c.setRequestProperty("Range", "bytes=" + from + "-");
        }
        int code = c.getResponseCode();
        if (code == 416 && from > 0) {
            return c;
        }
        if (code >= 400) {
            c.disconnect();
            throw new FileNotFoundException("HTTP " + code + " " + address);
        }
        return c;
    }

    private void downloadFile() throws IOException {
        long from = resume && target.isFile() ? target.length() : 0;
        HttpURLConnection c = open(url, from);
        try {
            if (c.getResponseCode() == 416) {
                // 已经下完
                listener.onProgress(url, from, from);
                return;
            }
            boolean append = from > 0 && c.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? from : 0;
            long length = c.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target, append)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int percent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (canceled) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    touch();
                    int now = total > 0 ? (int) (done * 100 / total) : 0;
                    if (now != percent) {
                        percent = now;
                        listener.onProgress(url, done, total);
                    }
                }
            }
            if (total > 0 && done < total) {
                throw new IOException("connection closed at " + done + " of " + total);
            }
        } finally {
            c.disconnect();
        }
    }

    private void downloadHls() throws IOException {
        String playlistUrl = url;
        List<String> lines = readLines(playlistUrl);
        // 多码率的主列表：取第一个子列表
        if (containsTag(lines, "#EXT-X-STREAM-INF")) {
            List<String> variants = uris(lines);
            if (variants.isEmpty()) {
                throw new FileNotFoundException("empty master playlist " + url);
            }
            playlistUrl = new URL(new URL(playlistUrl), variants.get(0)).toString();
            lines = readLines(playlistUrl);
        }
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            throw new FileNotFoundException("not a playlist " + url);
        }
        List<String> segments = uris(lines);
        File dir = target.getParentFile();
        SharedPreferences state = DownloadStorage.hlsState(AppContext.getInstance());
        int done = Math.min(state.getInt(url, 0), segments.size());
        // 记录里算完成的片段文件不在了（缓存被删过）就从没有的那个重新下载
        for (int i = 0; i < done; i++) {
            if (!new File(dir, i + ".ts").isFile()) {
                done = i;
            }
        }
        for (int i = done; i < segments.size(); i++) {
            if (canceled) {
                return;
            }
            File part = new File(dir, i + ".ts");
            HttpURLConnection c = open(new URL(new URL(playlistUrl), segments.get(i)).toString(), 0);
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (canceled) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    touch();
                }
            } finally {
                c.disconnect();
            }
            state.edit().putInt(url, i + 1).apply();
            listener.onProgress(url, (i + 1) * 100L / segments.size(), 100);
        }
        // 本地播放列表：片段行换成本地文件名，其余原样
        StringBuilder local = new StringBuilder();
        int index = 0;
        for (String line : lines) {
            if (line.isEmpty()) {
                continue;
            }
            local.append(line.startsWith("#") ? line : (index++) + ".ts").append('\n');
        }
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(local.toString().getBytes("UTF-8"));
        }
    }

    private List<String> readLines(String address) throws IOException {
        HttpURLConnection c = open(address, 0);
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line.trim());
            }
        } finally {
            c.disconnect();
        }
        touch();
        return lines;
    }

    private static boolean containsTag(List<String> lines, String tag) {
        for (String line : lines) {
            if (line.startsWith(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 播放列表里的地址行（不以 # 开头的非空行）
     */
    private static List<String> uris(List<String> lines) {
        List<String> uris = new ArrayList<>();
        for (String line : lines) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                uris.add(line);
            }
        }
        return uris;
    }
}
