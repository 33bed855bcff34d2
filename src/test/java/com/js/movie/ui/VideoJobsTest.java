package com.js.movie.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import com.app.movie.MovieApi2;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.google.gson.JsonObject;
import com.js.movie.bean.MovieResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.AlreadyShareInfoHelp;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.manager.UserManager;
import com.js.movie.media.QyVideoView;
import com.js.movie.web.QYWebView;
import com.js.movie.widget.media.TimeBatteryView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 16-20: the detail page with its inline player, picking episodes, the full-screen player, the older
 * player and the web play page, against the server stand-in's videos (2001: three episodes on lines s1/s2).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    static final String LINE1 = "http://res.first.example:82/media/sample.mp4";

    @Before
    public void setUp() throws Exception {
        // Singletons that outlive a test in the same sandbox: the player stand-in's current player, and
        // ButterKnife's click debouncer, re-enabled by a main-looper post that a finished test never ran.
        GSYVideoManager.instance().setListener(null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        UserManager.getInstance().logout();
        for (String url : new String[]{LINE1, "http://res.second.example:82/media/sample.mp4", "/sdcard/video/2001_1.mp4"}) {
            ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(600000, 0);
            media.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), media);
        }
        // what a device always has: the sticky battery state (the player's clock row reads it) and Wi-Fi
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The detail page as the home feed and deep links open it. */
    static VideoDesActivity openDetail(String id, String index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDesActivity.class)
                .putExtra("id", id).putExtra("index", index);
        return Robolectric.buildActivity(VideoDesActivity.class, intent).setup().get();
    }

    static boolean playing(QyVideoView player, String index) {
        QyVideoView shown = player.getCurPlay();
        return shown.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING && shown.getVideoMsgInfo() != null
                && index.equals(shown.getVideoMsgInfo().getIndex());
    }

    static String source(VideoDesActivity activity) {
        return ((TextView) activity.mQyVideoView.findViewById(R.id.tv_source)).getText().toString();
    }

    @Test
    public void detailShowsVideoAndPlaysItsEpisode() throws Exception {
        VideoDesActivity activity = openDetail("2001", "1");
        await(() -> playing(activity.mQyVideoView, "1"));

        assertEquals("City of Lanterns", activity.mTvVideoTitle.getText().toString());
        assertEquals(3, activity.mRvEpisode.getAdapter().getItemCount());
        assertEquals(LINE1, activity.mQyVideoView.getVideoMsgInfo().getHD().getUrl());
        assertEquals("来源：s1", source(activity));

        // the clock row reads the battery again on each refresh
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30));
        TimeBatteryView battery = activity.mQyVideoView.findViewById(R.id.tbv_nattery);
        battery.refreshTime();
        assertEquals(3000, ((ImageView) battery.findViewById(R.id.iv_battery)).getDrawable().getLevel());
    }

    /** Leaving the page asks for the pause ad; its answer comes after the page is gone and is dropped. */
    @Test
    public void leavingTheDetailPageDropsItsPauseAd() throws Exception {
        AppContext.getInstance().refreshConfig();
        await(() -> AppContext.adConfigInfo != null && AppContext.adConfigInfo.getVideoInsert() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDesActivity.class)
                .putExtra("id", "2001").putExtra("index", "1");
        ActivityController<VideoDesActivity> page = Robolectric.buildActivity(VideoDesActivity.class, intent).setup();
        await(() -> playing(page.get().mQyVideoView, "1"));
        // past the pre-roll, which the pause ad never covers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void pickingAnEpisodeInTheListPlaysIt() throws Exception {
        VideoDesActivity activity = openDetail("2001", "1");
        await(() -> playing(activity.mQyVideoView, "1"));

        RecyclerView.ViewHolder third = activity.mRvEpisode.findViewHolderForAdapterPosition(2);
        ((VideoDesActivity.TextViewHolder) third).chooseBtn.performClick();
        await(() -> playing(activity.mQyVideoView, "3"));
        assertEquals(3, activity.mQyVideoView.mEpisodeIndex);
    }

    /** A finished download of the episode plays from its file, without asking the server. */
    @Test
    public void downloadedEpisodePlaysFromItsFile() throws Exception {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId("2001");
        info.setEpisode("1");
        info.setTitle("City of Lanterns");
        info.setFilePath("/sdcard/video/2001_1.mp4");
        info.setDownloadState(3);
        DownLoadHelp.HELP.add(info);

        VideoDesActivity activity = openDetail("2001", "1");
        await(() -> playing(activity.mQyVideoView, "1"));
        assertEquals("/sdcard/video/2001_1.mp4", activity.mQyVideoView.getVideoMsgInfo().getHD().getUrl());
        assertEquals("来源：本地", source(activity));
    }

    /** A video the server marks locked neither plays nor offers its download list. */
    @Test
    public void lockedVideoNeitherPlaysNorDownloads() throws Exception {
        for (com.google.gson.JsonElement video : StubServer.data().getAsJsonArray("videos")) {
            if ("2001".equals(((JsonObject) video).get("id").getAsString())) {
                ((JsonObject) video).addProperty("lock", true);
            }
        }
        VideoDesActivity activity = openDetail("2001", "1");
        await(() -> "City of Lanterns".equals(activity.mTvVideoTitle.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, activity.mQyVideoView.getVideoMsgInfo());
        activity.findViewById(R.id.iv_download).performClick();
        assertFalse(activity.isLoading());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** The full-screen player plays what it is given, loads the episode list and goes on to the next episode. */
    @Test
    public void fullScreenPlayerPlaysAndGoesToNextEpisode() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MovieResult result = ApiFactory.create(MovieApi2.class).parseVideo("2001", "2", null).blockingFirst();
        FullPlayActivity.start(host, result);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FullPlayActivity activity = Robolectric.buildActivity(FullPlayActivity.class, intent).setup().get();
        await(() -> playing(activity.mVideoView, "2") && activity.mVideoView.getEpisodeList() != null);
        assertEquals(3, activity.mVideoView.getEpisodeList().size());

        activity.mVideoView.getCurPlay().findViewById(R.id.next).performClick();
        await(() -> playing(activity.mVideoView, "3"));
    }

    /** The older ijk player plays the given episode, fills its episode pages and skips to the next episode. */
    @Test
    public void olderPlayerPlaysAndSkipsToNextEpisode() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MovieResult result = ApiFactory.create(MovieApi2.class).parseVideo("2001", "1", null).blockingFirst();
        VideoPlayerActivity.start2(host, result);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        await(() -> activity.mPlayerView.isPlaying() && activity.playInfoList.size() == 3
                && activity.mVideoPrepareLayout.getVisibility() == View.GONE);
        assertEquals(1, activity.episodePagerAdapter.getCount());

        activity.onSkipClick();
        await(() -> activity.mPlayerView.isPlaying() && "2".equals(activity.getCurrentIndex()));
    }

    /**
     * Job 63: past ten minutes of a shareable title (1001) the older player stops at the share wall; a share
     * unlocks the title for good and playback goes on.
     */
    @Test
    public void shareWallStopsOlderPlayerUntilShared() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LINE1), new ShadowMediaPlayer.MediaInfo(1_800_000, 0));
        AppContext.putPrefBoolean("sp_key_jump_no_video_ad", false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayerActivity.start2(host, ApiFactory.create(MovieApi2.class).parseVideo("1001", "1", null).blockingFirst());
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        await(() -> activity.mPlayerView.isPlaying());

        activity.seekTo(600_500);
        await(() -> activity.pausedForShare && activity.mFullShareView.getVisibility() == View.VISIBLE);
        assertFalse(activity.mPlayerView.isPlaying());

        activity.mFullShareView.findViewById(R.id.iv_next_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.mFullShareView.findViewById(R.id.iv_share_wechat).performClick();
        await(() -> !activity.pausedForShare && activity.mPlayerView.isPlaying());
        assertTrue(AlreadyShareInfoHelp.HELP.isAlready("1001"));
        assertEquals(View.GONE, activity.mFullShareView.getVisibility());
    }

    /** The web play page loads the online player and then hands it the video to open. */
    @Test
    public void webPlayPageHandsItsVideoToThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPlayActivity.class)
                .putExtra("id", "2001").putExtra("index", "2");
        WebPlayActivity activity = Robolectric.buildActivity(WebPlayActivity.class, intent).setup().get();
        QYWebView web = activity.mQyWebView;
        android.webkit.WebView page = (android.webkit.WebView) web.getView();
        assertEquals(ServerConfig.onlinePlayUrl, shadowOf(page).getLastLoadedUrl());

        web.webViewClient.onPageFinished(web, ServerConfig.onlinePlayUrl);
        assertEquals("javascript:openVideoDesPage('2001','2')", shadowOf(page).getLastLoadedUrl());
    }
}
