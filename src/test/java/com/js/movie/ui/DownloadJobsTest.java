package com.js.movie.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import com.app.movie.MovieApi2;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.app.movie.StoragePaths;
import com.js.movie.M3u8Utils;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.VPlayResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager2;
import com.js.movie.download.SlowServer;
import com.js.movie.manager.Navigator;
import com.js.movie.util.MovieQualitySelector;
import com.js.movie.web.JsBridge;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubs.server.StubServer;

import static com.app.movie.Screens.idle;
import static com.app.movie.Screens.texts;
import static com.js.movie.download.SlowServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 23-29: caching episodes, the queue, the offline lists, playing a cached episode, the local m3u8 server, the
 * storage and clarity settings and app downloads, against the server stand-in's videos (stubs/data/video.json).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    private final List<ActivityController<?>> started = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SlowServer.useWifi();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        DownloadManager2.getInstance().pauseAll();
        RxJavaPlugins.reset();
    }

    /** Jobs 24 and 23: an episode picked on the cache screen downloads from the stand-in and shows in the offline list. */
    @Test
    public void pickedEpisodeDownloadsIntoTheOfflineList() throws Exception {
        VPlayResult episodes = ApiFactory.create(MovieApi2.class).getPlayInfo("2001").blockingFirst();
        Activity from = start(Activity.class, new Intent());
        Navigator.openVideoCacheWithPic(from, "2001", episodes, "剧集", "City of Lanterns", null);
        VideoCacheActivity picker = start(VideoCacheActivity.class, shadowOf(from).getNextStartedActivity());
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        assertTrue(texts(list).contains("Episode 3"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> state("2001", "1") == 3);
        DownloadVideoInfo done = DownLoadHelp.HELP.unique("2001", "1");
        assertEquals(32, new File(done.getFilePath()).length());
        assertEquals("该视频已在下载列表中", toastAfter(() -> list.findViewHolderForAdapterPosition(1).itemView.performClick()));

        OfflineCacheActivity offline = start(OfflineCacheActivity.class, new Intent(app, OfflineCacheActivity.class));
        assertTrue(texts(offline).contains("City of Lanterns"));
        assertTrue(texts(offline).contains("1个文件"));
    }

    /** Job 25: the queue shows a running download's progress; a tap pauses it, another resumes it to the end. */
    @Test
    public void queueShowsProgressPausesAndResumes() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try (SlowServer slow = new SlowServer()) {
            DownLoadHelp.HELP.add(task("2001", "2", slow.url("e2.mp4"), 5));
            DownloadingVideoActivity queue = start(DownloadingVideoActivity.class, new Intent(app, DownloadingVideoActivity.class));
            RecyclerView list = queue.findViewById(R.id.activity_downloading_video_video_list);

            row(list).video_cache_layout.performClick();
            await(() -> row(list).progressBar.getProgress() == 50);
            assertEquals("下载速度：正在缓存", row(list).tv_state_text.getText().toString());

            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            row(list).video_cache_layout.performClick();
            idle();
            assertEquals("下载速度：已暂停", row(list).tv_state_text.getText().toString());
            assertEquals(1, state("2001", "2"));
            assertEquals(0, DownloadManager2.getInstance().getDownloadingCount());

            slow.release();
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            row(list).video_cache_layout.performClick();
            await(() -> state("2001", "2") == 3 && list.getAdapter().getItemCount() == 0);
            assertEquals(100, new File(DownLoadHelp.HELP.unique("2001", "2").getFilePath()).length());
        }
    }

    /** Job 23: in edit mode a series ticked in the offline list is deleted with its files. */
    @Test
    public void offlineListDeletesATickedSeries() throws Exception {
        File first = completed("2001", "1");
        File second = completed("2001", "2");
        OfflineCacheActivity offline = start(OfflineCacheActivity.class, new Intent(app, OfflineCacheActivity.class));
        RecyclerView list = offline.findViewById(R.id.activity_downloaded_video_video_list);
        assertEquals(1, list.getAdapter().getItemCount());

        offline.findViewById(R.id.tool_bar_menu).performClick();
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_downloaded_video_checker).performClick();
        idle();
        offline.findViewById(R.id.include_video_operate_tool_bar_btn_delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(DownLoadHelp.HELP.loadCompletedALl("2001").isEmpty());
        assertFalse(first.exists() || second.exists());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.activity_downloaded_video_empty_layout).getVisibility());
    }

    /** Job 26: a downloaded episode plays from its file; "more" reopens the cache screen for the series. */
    @Test
    public void downloadedEpisodePlaysFromItsFile() throws Exception {
        File file = completed("2001", "1");
        Intent open = new Intent(app, DownloadedVideoActivity.class).putExtra("video_id", "2001").putExtra("title", "City of Lanterns");
        DownloadedVideoActivity downloaded = start(DownloadedVideoActivity.class, open);
        RecyclerView list = downloaded.findViewById(R.id.activity_downloaded_video_video_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("缓存更多"));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_downloaded_video_content_layout).performClick();
        idle();
        Intent play = shadowOf(downloaded).getNextStartedActivity();
        assertEquals(FullPlayActivity.class.getName(), play.getComponent().getClassName());
        MovieResult.MsgInfo movie = ((MovieResult) play.getSerializableExtra("video")).getMsg();
        assertEquals(file.getPath(), movie.getHD().getUrl());
        assertEquals("本地", movie.getFrom());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_downloaded_video_content_layout).performClick();
        Intent[] more = new Intent[1];
        await(() -> (more[0] = shadowOf(downloaded).getNextStartedActivity()) != null);
        assertEquals(VideoCacheActivity.class.getName(), more[0].getComponent().getClassName());
        assertEquals("2001", more[0].getStringExtra("id"));
    }

    /** Job 27: the main screen runs the local server, which serves a downloaded HLS episode to the players. */
    @Test
    public void localServerServesADownloadedHlsEpisode() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId("4001");
        info.setEpisode("2");
        DownloadManager2.getInstance().addDownload(info);
        await(() -> state("4001", "2") == 3);
        String playlist = DownLoadHelp.HELP.unique("4001", "2").getFilePath();
        assertTrue(playlist.endsWith("index.m3u8"));

        HttpURLConnection list = open(M3u8Utils.toProxyUrl(playlist));
        String body = new String(read(list), "UTF-8");
        assertTrue(body, body.startsWith("#EXTM3U") && body.contains("\n0.ts\n") && body.contains("\n2.ts\n"));
        HttpURLConnection segment = open(new URL(new URL(M3u8Utils.toProxyUrl(playlist)), "1.ts").toString());
        byte[] bytes = read(segment);
        assertEquals(188, bytes.length);
        assertEquals(0x47, bytes[0]);
        HttpURLConnection part = open(M3u8Utils.toProxyUrl(new File(new File(playlist).getParent(), "1.ts").getPath()));
        part.setRequestProperty("Range", "bytes=0-3");
        assertEquals(206, part.getResponseCode());
        assertEquals(4, read(part).length);
        assertEquals(404, open(M3u8Utils.toProxyUrl(playlist + ".gone")).getResponseCode());
        // only files of the cache folder are served, not the app's own data
        File own = new File(app.getFilesDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(own)) {
            out.write("private".getBytes("UTF-8"));
        }
        assertEquals(404, open(M3u8Utils.toProxyUrl(own.getPath())).getResponseCode());

        main.pause().stop().destroy();
        try {
            open(M3u8Utils.toProxyUrl(playlist)).getResponseCode();
            fail("the server still runs");
        } catch (ConnectException expected) {
            // stopped with the main screen
        }
    }

    /** Job 28: storage on the SD card and the clarity choice, kept in the settings, decide where and what downloads. */
    @Test
    public void storageAndClaritySettings() throws Exception {
        File sd = ShadowEnvironment.addExternalDir("sdcard1");
        shadowOf((StorageManager) app.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(
                new StorageVolumeBuilder("sd", sd, "SD card", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED)
                        .setIsRemovable(true).build());
        PathSelectActivity paths = start(PathSelectActivity.class, new Intent(app, PathSelectActivity.class));
        assertEquals(View.VISIBLE, paths.findViewById(R.id.rl_sd_layout).getVisibility());
        paths.findViewById(R.id.hd_text).performClick();
        assertEquals("SD", AppContext.getPrefString("sp_key_storage", null));
        assertTrue(paths.findViewById(R.id.hd_check_box).isSelected());

        QltActivity clarity = start(QltActivity.class, new Intent(app, QltActivity.class));
        clarity.findViewById(R.id.sd_text).performClick();
        assertTrue(clarity.findViewById(R.id.sd_check_box).isSelected());
        MovieResult.MsgInfo streams = new MovieResult.MsgInfo();
        MovieResult.MovieInfo sdStream = new MovieResult.MovieInfo();
        streams.setSD(sdStream);
        streams.setHD(new MovieResult.MovieInfo());
        assertSame(sdStream, MovieQualitySelector.selectMovieInfo(streams));

        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId("1001");
        info.setEpisode("1");
        DownloadManager2.getInstance().addDownload(info);
        await(() -> state("1001", "1") == 3);
        assertTrue(DownLoadHelp.HELP.unique("1001", "1").getFilePath().startsWith(sd.getPath()));
    }

    /** Job 29 (the update download): a downloaded package whose MD5 differs from the config's is not installed. */
    @Test
    public void updateWithAWrongMd5IsRefused() throws Exception {
        StubServer.data().getAsJsonObject("config").getAsJsonObject("upgrade_info").addProperty("version_code", 999);
        StubServer.data().getAsJsonObject("config").getAsJsonObject("upgrade_info").addProperty("app_md5", "0123456789abcdef0123456789abcdef");
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.update_app_btn).performClick();
        await(() -> settings.updateWindow != null && settings.updateWindow.isShowing());

        settings.updateWindow.getContentView().findViewById(R.id.ll_update_notification_btn_commit).performClick();
        await(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(StoragePaths.videoInstallApkPath).isFile());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Job 29 (web pages and tools): an app confirmed in the download dialog is downloaded and handed to the installer. */
    @Test
    public void confirmedAppDownloadsAndInstalls() throws Exception {
        IBinder downloader = Robolectric.setupService(FileDownloadService.SeparateProcessService.class)
                .onBind(new Intent(app, FileDownloadService.SeparateProcessService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloader);
        // StoragePaths is fixed at its first use in this JVM: the installer's FileProvider must see the same storage
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.rootDir).getParentFile().toPath());
        Field providerCache = FileProvider.class.getDeclaredField("sCache");
        providerCache.setAccessible(true);
        ((Map<?, ?>) providerCache.get(null)).clear();
        QltActivity page = start(QltActivity.class, new Intent(app, QltActivity.class));
        new JsBridge(page, null).downloadNormalApp("Tool", "http://res.first.example:82/media/app.apk");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] install = new Intent[1];
        await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(22, new File(StoragePaths.downloadDir, "Tool").length());
    }

    // ---- helpers

    private static DownloadVideoInfo task(String videoId, String episode, String url, int state) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(videoId);
        info.setEpisode(episode);
        info.setTitle("City of Lanterns");
        info.setType("剧集");
        info.setFileUrl(url);
        info.setDownloadState(state);
        info.setDownloadDate(System.currentTimeMillis());
        return info;
    }

    /** A downloaded episode: its record and a file. */
    private static File completed(String videoId, String episode) throws IOException {
        File file = new File(StoragePaths.videoCacheDir, videoId + "_" + episode + ".mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[32]);
        }
        DownloadVideoInfo info = task(videoId, episode, "http://res.first.example:82/media/sample.mp4", 3);
        info.setFilePath(file.getPath());
        DownLoadHelp.HELP.add(info);
        return file;
    }

    private static int state(String videoId, String episode) {
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(videoId, episode);
        return info == null ? -1 : info.getDownloadState();
    }

    private static DownloadingVideoActivity.VideoHolder row(RecyclerView list) {
        idle();
        return (DownloadingVideoActivity.VideoHolder) list.findViewHolderForAdapterPosition(0);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    private static String toastAfter(Runnable action) {
        action.run();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(5000);
        return connection;
    }

    private static byte[] read(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
