package com.js.movie.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.UserManager;
import com.js.movie.ui.DownloadedVideoActivity;
import com.js.movie.ui.MainActivity;
import com.js.movie.ui.OfflineCacheActivity;
import com.js.movie.ui.SettingActivity;
import com.js.movie.ui.TestActivity;
import com.js.movie.ui.UserJobsTest;
import com.js.movie.ui.UserCenterActivity;
import com.js.movie.ui.VideoHistoryActivity;
import com.js.movie.ui.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static com.js.movie.ui.UserJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 37 (the "Me" tab of the main screen, with its hidden test page) and job 33 started from its header.
 */
@RunWith(RobolectricTestRunner.class)
public class MePageJobsTest {

    private MainActivity activity;
    private View page;

    @Before
    public void setUp() throws Exception {
        UserJobsTest.releaseClickDebounce();
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        UserManager.getInstance().logout();
    }

    /** Opens the main screen and taps the fifth bottom tab. */
    private void openMePage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((android.view.ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(4));
        page = activity.fragments.get(4).getView();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(int id) {
        tap(page.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mePageShowsHistoryAndCacheAndOpensEntries() throws Exception {
        HVideoBean watched = new HVideoBean();
        watched.setVideo_id("1001");
        watched.setTittle("The Long Road");
        watched.setIndex("2");
        watched.setType("剧集");
        watched.setUrl("1001&2");
        watched.setP_index(30);
        watched.setTotal(120);
        watched.setTime(System.currentTimeMillis());
        HVideoHelp.HELP.add(watched);
        DownloadVideoInfo saved = new DownloadVideoInfo();
        saved.setVideoId("1002");
        saved.setEpisode("1");
        saved.setTitle("Paper Moon Hotel");
        saved.setDownloadState(3);
        DownLoadHelp.HELP.add(saved);

        AppContext.getInstance().refreshConfig();
        await(() -> AppContext.yrConfigInfo != null);

        openMePage();
        await(() -> page.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
        RecyclerView history = page.findViewById(R.id.rcv_videos);
        assertEquals(View.VISIBLE, history.getVisibility());
        View row = history.getChildAt(0);
        assertEquals("The Long Road 第2集", ((TextView) row.findViewById(R.id.tv_video_name)).getText().toString());
        assertEquals("25%", ((TextView) row.findViewById(R.id.tv_view_progress)).getText().toString());
        RecyclerView cache = page.findViewById(R.id.cache_list);
        tap(cache.getChildAt(0));
        Intent downloaded = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadedVideoActivity.class.getName(), downloaded.getComponent().getClassName());
        assertEquals("1002", downloaded.getStringExtra("video_id"));

        assertEquals(OfflineCacheActivity.class.getName(), click(R.id.owner_cache).getComponent().getClassName());
        assertEquals(VideoHistoryActivity.class.getName(), click(R.id.owner_history).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(R.id.setting_layout).getComponent().getClassName());
        assertEquals(ServerConfig.userbackIndexUrl, click(R.id.user_back_layout).getStringExtra("url"));
        Intent disclaimer = click(R.id.avoid_note_layout);
        assertEquals(WebActivity.class.getName(), disclaimer.getComponent().getClassName());
        assertEquals(ServerConfig.disclaimerUrl, disclaimer.getStringExtra("url"));

        page.findViewById(R.id.btn_test).performLongClick();
        assertEquals(TestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the follow list needs an account: signed out, it offers the sign-in sheet
        tap(page.findViewById(R.id.video_menu));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName()));
    }

    @Test
    public void signInFromMeHeaderShowsTheUser() throws Exception {
        openMePage();
        tap(page.findViewById(R.id.user_login_root));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LoginFragment.class.getName());
        tap(sheet.getDialog().findViewById(R.id.tv_login_qq));
        await(() -> UserManager.getInstance().isLoggedIn());

        TextView name = page.findViewById(R.id.user_login_name);
        assertEquals("Film fan", name.getText().toString());
        assertTrue(HVideoHelp.HELP.isExist("1001"));
        tap(page.findViewById(R.id.user_login_root));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(UserCenterActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
