package com.js.movie.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.google.gson.JsonElement;
import com.js.movie.bean.MovieResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static com.js.movie.ui.UserJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 31 (watch history: resume, select and delete) and 30 (the follow list kept on the server and mirrored
 * in the local Sj table: follow from the detail page, list, unfollow).
 */
@RunWith(RobolectricTestRunner.class)
public class WatchListsJobsTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void setUp() throws Exception {
        UserJobsTest.releaseClickDebounce();
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        UserManager.getInstance().logout();
        HVideoHelp.HELP.delete(HVideoHelp.HELP.loadAll());
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HVideoBean watched(String id, String index, String title, String type, long time) {
        HVideoBean bean = new HVideoBean();
        bean.setVideo_id(id);
        bean.setIndex(index);
        bean.setTittle(title);
        bean.setType(type);
        bean.setUrl(id + "&" + index);
        bean.setP_index(30000);
        bean.setTotal(120000);
        bean.setTime(time);
        HVideoHelp.HELP.add(bean);
        return bean;
    }

    private static VideoHistoryActivity openHistory() throws Exception {
        VideoHistoryActivity activity = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_recycle);
        await(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return activity;
    }

    private static View row(VideoHistoryActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.history_recycle)).getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> serverFollowList(String uid) {
        List<String> ids = new ArrayList<>();
        for (JsonElement record : UserJobsTest.serverUser(uid).getAsJsonArray("video_record")) {
            ids.add(record.getAsJsonObject().get("video_id").getAsString());
        }
        return ids;
    }

    @Test
    public void historyResumesByParsingOrFromTheDownloadedFile() throws Exception {
        long now = System.currentTimeMillis();
        watched("2001", "2", "City of Lanterns", "电视剧", now);
        watched("1002", "1", "Paper Moon Hotel", "电影", now - DAY);
        DownloadVideoInfo saved = new DownloadVideoInfo();
        saved.setVideoId("1002");
        saved.setEpisode("1");
        saved.setTitle("Paper Moon Hotel");
        saved.setFilePath("/sdcard/video/1002_1.mp4");
        saved.setDownloadState(3);
        DownLoadHelp.HELP.add(saved);

        VideoHistoryActivity activity = openHistory();
        View series = row(activity, 0);
        assertEquals("City of Lanterns 第2集", text(series, R.id.history_item_name));
        assertEquals("观看至 25%", text(series, R.id.history_item_load));
        assertEquals("今天", text(series, R.id.history_item_letter));
        assertEquals("Paper Moon Hotel", text(row(activity, 1), R.id.history_item_name));
        assertEquals("昨天", text(row(activity, 1), R.id.history_item_letter));

        // the series is parsed again and played from where it stopped
        tap(series);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullPlayActivity.class.getName(), play.getComponent().getClassName());
        MovieResult.MsgInfo msg = ((MovieResult) play.getSerializableExtra("video")).getMsg();
        assertEquals("2", msg.getIndex());
        assertEquals(30000, msg.getLastDuration());
        assertEquals("http://res.first.example:82/media/sample.mp4", msg.getHD().getUrl());

        // the downloaded film plays its local file
        tap(row(activity, 1));
        msg = ((MovieResult) shadowOf(activity).getNextStartedActivity().getSerializableExtra("video")).getMsg();
        assertEquals("本地", msg.getFrom());
        assertEquals("/sdcard/video/1002_1.mp4", msg.getHD().getUrl());
    }

    @Test
    public void historyEditSelectsAndDeletes() throws Exception {
        long now = System.currentTimeMillis();
        watched("2001", "2", "City of Lanterns", "电视剧", now);
        watched("1001", "1", "The Long Road", "电影", now - 1000);
        watched("4001", "1", "Sky Whale", "动漫", now - 2000);
        VideoHistoryActivity activity = openHistory();
        TextView delete = activity.findViewById(R.id.include_video_operate_tool_bar_btn_delete);

        tap(activity.findViewById(R.id.tool_bar_menu));
        assertFalse(delete.isEnabled());
        // in edit mode a tap picks the row instead of playing it
        tap(row(activity, 1));
        assertTrue(delete.isEnabled());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        tap(delete);
        List<HVideoBean> left = HVideoHelp.HELP.loadAll();
        assertEquals(2, left.size());
        assertEquals("2001", left.get(0).getVideo_id());
        assertEquals("4001", left.get(1).getVideo_id());

        tap(activity.findViewById(R.id.include_video_operate_tool_bar_btn_select));
        tap(delete);
        assertTrue(HVideoHelp.HELP.loadAll().isEmpty());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.history_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void followFromDetailThenUnfollowInTheFollowList() throws Exception {
        UserJobsTest.signInSeedUser();
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(600000, 0);
        media.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://res.first.example:82/media/sample.mp4"), media);
        // the player's clock row reads the sticky battery state
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80));

        VideoDesActivity detail = Robolectric.buildActivity(VideoDesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDesActivity.class).putExtra("id", "2001").putExtra("index", "1"))
                .setup().get();
        await(() -> detail.currentVideo != null);
        tap(detail.mVideoMenu);
        await(() -> HVideoHelp.HELP.isExist("2001"));
        assertEquals(2, serverFollowList("1").size());
        assertTrue(serverFollowList("1").contains("2001"));

        AppContext.getInstance().refreshConfig();
        await(() -> AppContext.getInstance().getYrConfigInfo() != null);
        VideoMenuActivity menu = Robolectric.buildActivity(VideoMenuActivity.class).setup().get();
        await(() -> menu.mRecycleView.getChildCount() == 2 && menu.rl_ad.getVisibility() == View.VISIBLE);
        assertEquals("Keep watching", menu.tv_ad_title.getText().toString());
        View first = menu.mRecycleView.getChildAt(0);
        assertEquals("The Long Road", text(first, R.id.item_downloaded_video_title));
        assertEquals("Two brothers drive west", text(first, R.id.item_downloaded_video_path));
        tap(first.findViewById(R.id.item_downloaded_video_content_layout));
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("id"));

        tap(menu.mMenu);
        tap(menu.mRecycleView.getChildAt(1).findViewById(R.id.item_downloaded_video_content_layout));
        tap(menu.mDeleteBtn);
        await(() -> !HVideoHelp.HELP.isExist("2001"));
        assertEquals(1, menu.adapter.getItemCount());
        assertEquals(1, serverFollowList("1").size());
        assertTrue(HVideoHelp.HELP.isExist("1001"));
    }

    /** A history entry the server can no longer parse tells so and opens no player. */
    @Test
    public void historyEntryThatFailsToParseOnlyTellsSo() throws Exception {
        watched("2001", "9", "City of Lanterns", "电视剧", System.currentTimeMillis());
        VideoHistoryActivity activity = openHistory();
        tap(row(activity, 0));
        await(() -> "解析地址失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isLoading());
    }

    /** The follow list offers a retry when the server can't be reached; the retry fills it. */
    @Test
    public void followListRetriesAfterAFailedRequest() throws Exception {
        UserJobsTest.signInSeedUser();
        ServerConfig.setHost("down.example:82");
        VideoMenuActivity menu = Robolectric.buildActivity(VideoMenuActivity.class).setup().get();
        TextView status = menu.mLoadingView.findViewById(R.id.tv_loading_name);
        await(() -> "数据载入错误，点击重试".equals(status.getText().toString()));

        ServerConfig.setHost("first.example:82");
        tap(status);
        await(() -> menu.mRecycleView.getChildCount() == 1);
        assertEquals("The Long Road", text(menu.mRecycleView.getChildAt(0), R.id.item_downloaded_video_title));
        assertTrue(HVideoHelp.HELP.isExist("1001"));
    }
}
