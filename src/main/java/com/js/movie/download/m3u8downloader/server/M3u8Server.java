/*
 * Runs a small HTTP/1.1 file server. The constructor binds the socket, start launches a daemon
 * accept thread that hands each connection to a pooled worker, and stop closes everything. Each
 * worker reads one request and keeps only its Range header. It maps the URL path directly to a
 * file and refuses anything outside the cache directories. It then writes the headers and, for
 * GET, the chosen byte span before closing the connection.
 */
package com.js.movie.download.m3u8downloader.server;

import android.content.Context;
import android.net.Uri;

import com.app.movie.AppContext;
import com.app.movie.DownloadStorage;
import com.app.movie.ErrorLogger;
import com.app.movie.StoragePaths;
import com.js.movie.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本机的 HTTP 服务：把缓存好的 HLS 播放列表和片段按文件路径交给播放器（地址由 M3u8Utils.toProxyUrl
 * 给出）。只监听本机地址，只交出缓存目录里的文件；GET 和 HEAD，支持 Range，每个连接一个请求。
 */
class M3u8Server {

    private final ServerSocket serverSocket;
    /**
     * A cached pool, so every accepted connection gets its own reusable worker and a slow client
     * does not hold up others.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool();
    /**
     * Volatile because stop writes it on the caller's thread while the accept thread reads it on
     * each pass.
     */
    private volatile boolean running;
    private Thread acceptThread;

    M3u8Server(String host, int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
    }

    void start() {
        running = true;
        acceptThread = new Thread(this::acceptLoop, "m3u8-server");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    void stop() {
        // Cleared before the socket closes, so the accept thread, whose blocked accept now throws,
        // knows to leave the loop quietly.
        running = false;
        try {
            serverSocket.close();
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
        workers.shutdownNow();
        // 端口在接收线程退出后才放开；等它，好让紧接着的 start 能再绑定
        try {
            acceptThread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                // An exception while running is a real accept error that is logged before looping
                // again. After stop it is the expected close and stays silent.
                if (running) {
                    ErrorLogger.log(e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = readLine(in);
            String range = null;
            String line;
            // Reads header lines up to the blank line that ends them, or to end of stream. Only
            // Range is kept, matched case-insensitively, and substring(6) drops the "range:"
            // prefix.
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                if (line.toLowerCase(Locale.ROOT).startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            OutputStream out = s.getOutputStream();
            // A request line like "GET /a/b.ts HTTP/1.1" splits into method, path and version. A
            // closed connection gives no parts and falls into the 405 branch.
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                writeHead(out, "405 Method Not Allowed", "text/plain", 0, null);
                return;
            }
            String path = parts[1];
            int query = path.indexOf('?');
            // The query is cut and percent escapes decoded, so "/sdcard/video_cache/a%20b.ts?x=1"
            // becomes the file "/sdcard/video_cache/a b.ts". The URL path is used as an absolute
            // file path.
            File file = new File(Uri.decode(query >= 0 ? path.substring(0, query) : path));
            if (!file.isFile() || !inCacheDir(file)) {
                writeHead(out, "404 Not Found", "text/plain", 0, null);
                return;
            }
            long length = file.length();
            // The defaults cover the whole file. For an empty file end is -1, giving
            // Content-Length 0 and no body.
            long start = 0;
            long end = length - 1;
            String status = "200 OK";
            if (range != null && range.startsWith("bytes=")) {
                String[] bounds = range.substring(6).split("-", -1);
                try {
                    // On a 2000-byte file, "bytes=100-199" gives 100..199 and "bytes=100-" gives
                    // 100..1999. The suffix form "bytes=-500" gives 1500..1999. An end past the
                    // file is clipped to length - 1.
                    start = bounds[0].isEmpty() ? length - Long.parseLong(bounds[1]) : Long.parseLong(bounds[0]);
                    if (!bounds[0].isEmpty() && bounds.length > 1 && !bounds[1].isEmpty()) {
                        end = Math.min(Long.parseLong(bounds[1]), length - 1);
                    }
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    // A malformed number falls back to start 0, so "bytes=x-" is answered as a 206
                    // for the whole file.
                    start = 0;
                }
                // Three cases give 416 with the total length. The first is a suffix longer than
                // the file, as "bytes=-3000" on 2000 bytes gives start -1000. The others are a
                // start at or past the end, and an end before the start.
                if (start < 0 || start >= length || end < start) {
                    writeHead(out, "416 Range Not Satisfiable", "text/plain", 0, "bytes */" + length);
                    return;
                }
                status = "206 Partial Content";
            }
            // Content-Length is end - start + 1 for both GET and HEAD, and only 206 replies carry
            // Content-Range.
            writeHead(out, status, contentType(file.getName()), end - start + 1,
                    status.startsWith("206") ? "bytes " + start + "-" + end + "/" + length : null);
            if ("GET".equals(parts[0])) {
                try (RandomAccessFile data = new RandomAccessFile(file, "r")) {
                    data.seek(start);
                    byte[] buffer = new byte[16 * 1024];
                    long left = end - start + 1;
                    int n;
                    // Copies in 16 KB chunks, never reading more than is left, so a range stops
                    // exactly at end. The copy also stops early if the file runs out.
                    while (left > 0 && (n = data.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                        out.write(buffer, 0, n);
                        left -= n;
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 只交出缓存目录里的文件：手机存储或 SD 卡上的 video_cache（两处都可能有缓存好的剧集，见 DownloadStorage.prepare）
     */
    private static boolean inCacheDir(File file) throws IOException {
        Context context = AppContext.getInstance();
        String path = file.getCanonicalPath();
        for (String dir : new String[]{StoragePaths.videoCacheDir, DownloadStorage.phoneCacheDir(),
                DownloadStorage.sdCacheDir(context, FileUtils.getStoragePath(context, true))}) {
            // Canonical paths resolve ".." and symlinks before comparing. The added separator
            // keeps a sibling such as "video_cache2" from matching "video_cache".
            if (path.startsWith(new File(dir).getCanonicalPath() + File.separator)) {
                return true;
            }
        }
        return false;
    }

    private static void writeHead(OutputStream out, String status, String type, long length, String contentRange) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n")
                .append("Content-Type: ").append(type).append("\r\n")
                .append("Content-Length: ").append(length).append("\r\n")
                .append("Accept-Ranges: bytes\r\n")
                .append("Connection: close\r\n");
        if (contentRange != null) {
            head.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        head.append("\r\n");
        // The headers are plain ASCII, so ISO-8859-1 writes one byte per character.
        out.write(head.toString().getBytes("ISO-8859-1"));
    }

    static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        }
        if (lower.endsWith(".ts")) {
            return "video/mp2t";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    /**
     * 一行请求头，不含行尾；连接已关闭时为 null
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        // A last line without a newline is still returned. The result is null only when the stream
        // ends before any byte.
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("ISO-8859-1");
    }
}
