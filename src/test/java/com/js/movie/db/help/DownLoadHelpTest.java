package com.js.movie.db.help;

import com.js.movie.db.bean.DownloadVideoInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Download records: one row per episode, the in-progress and completed lists, the offline overview and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class DownLoadHelpTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static DownloadVideoInfo task(String videoId, String episode, int state, long date) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(videoId);
        info.setEpisode(episode);
        info.setTitle("v" + videoId);
        info.setDownloadState(state);
        info.setDownloadDate(date);
        return info;
    }

    /** Saving an episode again updates its row; a task is found by episode and by its id, and its URL can change. */
    @Test
    public void oneRowPerEpisode() {
        DownLoadHelp.HELP.add(task("7", "1", 5, 1));
        DownLoadHelp.HELP.add(task("7", "1", 3, 2));
        DownLoadHelp.HELP.add(task("7", "2", 5, 3));

        DownloadVideoInfo first = DownLoadHelp.HELP.unique("7", "1");
        assertEquals(3, first.getDownloadState());
        assertEquals(1, DownLoadHelp.HELP.loadCompletedALl("7").size());
        assertEquals("2", DownLoadHelp.HELP.loadLoadingAll().get(0).getEpisode());
        assertNull(DownLoadHelp.HELP.isExistInfo("7", "3"));

        String taskId = String.valueOf(first.getId());
        DownLoadHelp.HELP.updateFireUrl(taskId, "http://new");
        assertEquals("http://new", DownLoadHelp.HELP.unique(taskId).getFileUrl());

        DownLoadHelp.HELP.delete("7", "2");
        assertTrue(DownLoadHelp.HELP.loadLoadingAll().isEmpty());
    }

    /** The overview puts the running entry first, then one row per completed video, latest first; start-up requeues running tasks. */
    @Test
    public void offlineOverviewAndRequeue() {
        DownLoadHelp.HELP.add(task("7", "1", 3, 10));
        DownLoadHelp.HELP.add(task("7", "2", 3, 11));
        DownLoadHelp.HELP.add(task("8", "1", 3, 20));
        DownloadVideoInfo running = task("9", "1", 0, 30);
        running.setCurrent(30);
        running.setCount(120);
        DownLoadHelp.HELP.add(running);
        DownLoadHelp.HELP.add(task("9", "2", 2, 31));

        List<DownloadVideoInfo> cache = DownLoadHelp.HELP.loadCache(false);
        assertEquals(3, cache.size());
        assertEquals(DownLoadHelp.LOADING_ID, cache.get(0).getVideo_id());
        assertEquals(2, cache.get(0).getCount());
        assertEquals(25, cache.get(0).getCurrent());
        assertEquals("8", cache.get(1).getVideo_id());
        assertEquals("7", cache.get(2).getVideo_id());
        assertEquals(2, DownLoadHelp.HELP.count("7"));

        DownLoadHelp.HELP.pauseToWait();
        assertEquals(5, DownLoadHelp.HELP.unique("9", "1").getDownloadState());
        assertEquals(2, DownLoadHelp.HELP.unique("9", "2").getDownloadState());
    }

    /** Deleting by task or by video removes the rows and their files; a first load drops records whose file is gone. */
    @Test
    public void deletesRowsAndFiles() throws Exception {
        File hls = folder.newFolder("hls");
        File segment = new File(hls, "0.ts");
        assertTrue(segment.createNewFile());
        DownloadVideoInfo one = task("7", "1", 3, 1);
        one.setFilePath(hls.getPath());
        DownLoadHelp.HELP.add(one);
        DownLoadHelp.HELP.add(task("7", "2", 3, 2));
        DownloadVideoInfo lost = task("8", "1", 3, 3);
        lost.setFilePath(new File(folder.getRoot(), "gone.mp4").getPath());
        DownLoadHelp.HELP.add(lost);

        DownLoadHelp.HELP.deleteDataAndFileByInfoObservable(null, Arrays.asList(one)).test().assertComplete();
        assertFalse(hls.exists());
        assertEquals(1, DownLoadHelp.HELP.count("7"));

        assertEquals(2, DownLoadHelp.HELP.loadCache(false).size());
        assertEquals(1, DownLoadHelp.HELP.loadCache(true).size());
        assertEquals(0, DownLoadHelp.HELP.count("8"));

        DownLoadHelp.HELP.deleteDataAndFileByIdObservable(null, DownLoadHelp.HELP.loadCache(false)).test().assertComplete();
        assertEquals(0, DownLoadHelp.HELP.count("7"));
    }
}
