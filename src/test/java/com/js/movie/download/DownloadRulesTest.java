package com.js.movie.download;

import android.os.Looper;

import com.app.movie.AppContext;
import com.app.movie.ServerConfig;
import com.app.movie.StoragePaths;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.SignUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;

import static com.js.movie.download.SlowServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The download engine's rules: address refresh and giving up, the parallel count, and the app downloader's MD5 skip,
 * repeat refusal and timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {

    private static final String MISSING = "http://res.first.example:82/gone/missing.mp4";
    private static final String SAMPLE = "http://res.first.example:82/media/sample.mp4";
    private static final String HLS = "http://res.first.example:82/media/hls/index.m3u8";

    private final List<DownloadError> failures = new ArrayList<>();
    private final List<String> successes = new ArrayList<>();
    private final DownloadListener2 recorder = new DownloadListener2() {
        @Override
        public void onSuccess(String url, String path) {
            successes.add(path);
        }

        @Override
        public void onFailure(String url, DownloadError error) {
            failures.add(error);
        }
    };

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        SlowServer.useWifi();
    }

    @After
    public void tearDown() {
        DownloadManager2.getInstance().pauseAll();
    }

    private static DownloadVideoInfo task(String videoId, String episode, String url) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(videoId);
        info.setEpisode(episode);
        info.setTitle("v" + videoId);
        info.setFileUrl(url);
        info.setDownloadState(5);
        DownLoadHelp.HELP.add(info);
        return info;
    }

    private static int state(String videoId, String episode) {
        return DownLoadHelp.HELP.unique(videoId, episode).getDownloadState();
    }

    /** A download whose address fails gets a new one from the download-info path and completes. */
    @Test
    public void failedAddressIsFetchedAgain() throws Exception {
        DownloadManager2.getInstance().start(task("2001", "1", MISSING));

        await(() -> state("2001", "1") == 3);
        DownloadVideoInfo done = DownLoadHelp.HELP.unique("2001", "1");
        assertEquals(SAMPLE, done.getFileUrl());
        assertEquals(32, new File(done.getFilePath()).length());
    }

    /** When the new address and the other line fail too, the episode is invalid and its listener told so. */
    @Test
    public void episodeWithoutAWorkingAddressBecomesInvalid() throws Exception {
        for (JsonElement video : StubServer.data().getAsJsonArray("videos")) {
            for (JsonElement episode : video.getAsJsonObject().getAsJsonArray("episodes")) {
                JsonObject sources = episode.getAsJsonObject().getAsJsonObject("sources");
                for (String line : new ArrayList<>(sources.keySet())) {
                    sources.addProperty(line, MISSING);
                }
            }
        }
        DownloadVideoInfo info = task("2001", "3", MISSING);
        DownloadManager2.getInstance().addListener(MISSING, recorder);
        DownloadManager2.getInstance().start(info);

        await(() -> !failures.isEmpty());
        assertEquals(DownloadError.ErrorType.FILE_ERROR, failures.get(0).getErrorType());
        assertEquals(2, state("2001", "3"));
        assertEquals(0, DownloadManager2.getInstance().getDownloadingCount());
    }

    /** An HLS episode deleted from the offline list downloads whole again, though its progress record says done. */
    @Test
    public void deletedHlsEpisodeDownloadsWholeAgain() throws Exception {
        DownloadManager2.getInstance().start(task("4001", "2", HLS));
        await(() -> state("4001", "2") == 3);
        DownloadVideoInfo done = DownLoadHelp.HELP.unique("4001", "2");
        File dir = new File(done.getFilePath()).getParentFile();
        DownLoadHelp.HELP.deleteDataAndFileByIdObservable(AppContext.getInstance(), Collections.singletonList(done))
                .blockingSubscribe();
        assertFalse(dir.exists());

        DownloadManager2.getInstance().start(task("4001", "2", HLS));
        await(() -> state("4001", "2") == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(188, new File(dir, i + ".ts").length());
        }
    }

    /** An episode removed while its address is still being parsed does not come back when the parse ends. */
    @Test
    public void episodeRemovedWhileParsingStaysRemoved() throws Exception {
        DownloadVideoInfo removed = new DownloadVideoInfo();
        removed.setVideoId("2001");
        removed.setEpisode("1");
        DownloadManager2.getInstance().addDownload(removed);
        DownloadManager2.getInstance().removeTasks(Collections.singletonList(removed));
        DownLoadHelp.HELP.deleteDataAndFileByInfoObservable(AppContext.getInstance(), Collections.singletonList(removed))
                .blockingSubscribe();

        DownloadVideoInfo next = new DownloadVideoInfo();
        next.setVideoId("2001");
        next.setEpisode("2");
        DownloadManager2.getInstance().addDownload(next);
        await(() -> state("2001", "2") == 3);
        assertNull(DownLoadHelp.HELP.unique("2001", "1"));
    }

    /** Only as many episodes download at once as the parallel count; raising it starts the waiting one. */
    @Test
    public void parallelCountLimitsTheQueue() throws Exception {
        try (SlowServer slow = new SlowServer()) {
            DownloadManager2 manager = DownloadManager2.getInstance();
            manager.setMaxDownloadCount(1);
            manager.start(task("2001", "1", slow.url("a.mp4")));
            manager.start(task("2001", "2", slow.url("b.mp4")));
            await(() -> DownLoadHelp.HELP.unique("2001", "1").getCurrent() == 50);
            assertEquals(5, state("2001", "2"));

            manager.setMaxDownloadCount(2);
            await(() -> DownLoadHelp.HELP.unique("2001", "2").getCurrent() == 50);
            assertEquals(0, state("2001", "1"));
            assertEquals(2, manager.getDownloadingCount());

            manager.pauseAll();
            assertEquals(1, state("2001", "1"));
            assertEquals(1, state("2001", "2"));
            assertEquals(0, manager.getDownloadingCount());
        }
    }

    /** The app downloader skips a file that already has the MD5, refuses a second download of a running address
     * and gives up on one that sends nothing for too long. */
    @Test
    public void appDownloaderRules() throws Exception {
        File dir = new File(StoragePaths.cacheDir);
        dir.mkdirs();
        File apk = new File(dir, "kept.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{1, 2, 3});
        }
        DownloadManager manager = DownloadManager.getInstance();
        // an address nobody serves: a download would fail
        manager.download(RuntimeEnvironment.getApplication(), "http://down.example:82/kept.apk", dir.getPath(), "kept.apk",
                true, SignUtil.getFileMd5(apk), "kept", recorder);
        assertEquals(apk.getAbsolutePath(), successes.get(0));

        try (SlowServer slow = new SlowServer()) {
            String url = slow.url("app.apk");
            manager.download(AppContext.getInstance(), url, dir.getPath(), "slow.apk", true, "", "slow", recorder);
            manager.download(AppContext.getInstance(), url, dir.getPath(), "slow.apk", true, "", "slow", recorder);
            assertEquals(DownloadError.ErrorType.REPEAT_DOWNLOAD, failures.get(0).getErrorType());

            await(() -> new File(dir, "slow.apk").length() == 50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertEquals(DownloadError.ErrorType.TIMEOUT_DOWN, failures.get(1).getErrorType());
            assertEquals(1, successes.size());
        }
    }
}
