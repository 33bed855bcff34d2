package com.js.movie.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.ui.fragment.ChannelMenuFragment;
import com.js.movie.widget.dialog.ExitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static com.app.movie.Screens.idle;
import static com.app.movie.Screens.texts;
import static com.app.movie.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 4-14 and 32: the main screen and what the home feed opens, against the server stand-in's home data
 * (stubs/data/video.json and home.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class HomeJobsTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Job 5: a channel's filter keys open the filter library on that key; a web channel's tab loads its page. */
    @Test
    public void channelFilterKeysAndWebChannel() throws Exception {
        MainActivity main = startMain();
        ViewPager channels = main.findViewById(R.id.fg_home_view_pager);
        await(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 6);
        channels.setCurrentItem(1);
        TextView key = main.findViewById(R.id.movie_text1);
        await(() -> "Drama".contentEquals(key.getText()));
        key.performClick();
        // runs the post that lets the next click through (ButterKnife's debouncer)
        idle();
        Intent depot = awaitStarted(main);
        assertEquals(VideoDepotActivity.class.getName(), depot.getComponent().getClassName());
        assertEquals("1", depot.getStringExtra("genres_key"));

        channels.setCurrentItem(5);
        await(() -> channels.findViewById(R.id.qy_web) != null);
        String page = shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) channels.findViewById(R.id.qy_web))
                .getView()).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://res.first.example:82/userback/needPagel.html?par="));
    }

    /** Job 6: a channel tab shows that channel's boxes and videos. */
    @Test
    public void channelTabShowsItsFeed() throws Exception {
        MainActivity main = startMain();
        ViewPager channels = main.findViewById(R.id.fg_home_view_pager);
        await(() -> texts(channels).contains("Hot films"));
        assertTrue(texts(channels).contains("Quiet Harbour"));
        channels.setCurrentItem(3);
        await(() -> texts(channels).contains("Variety"));
        assertTrue(texts(channels).contains("Kitchen Duel"));
    }

    /** Job 8: the all-channels menu lists the stand-in's channels; a channel switches the home tab. */
    @Test
    public void channelMenuSwitchesTheHomeTab() throws Exception {
        MainActivity main = startMain();
        View menu = openChannelMenu(main);
        clickText(menu, "动漫");
        ViewPager channels = main.findViewById(R.id.fg_home_view_pager);
        await(() -> channels.getCurrentItem() == 4 && texts(channels).contains("Anime"));
    }

    /** Job 9: topics from the channel menu: the topic cards as tabs, a card's topics, a topic's videos. */
    @Test
    public void topicsListAndDetail() throws Exception {
        MainActivity main = startMain();
        SubjectActivity topics = follow(main, clickText(openChannelMenu(main), "专题"), SubjectActivity.class);
        await(() -> texts(topics).contains("Road movies"));
        assertTrue(texts(topics).containsAll(java.util.Arrays.asList("Films", "Series", "Laugh out loud")));

        SubjectDetailActivity detail = follow(topics, clickText(topics.getWindow().getDecorView(), "Road movies"),
                SubjectDetailActivity.class);
        await(() -> texts(detail).contains("Quiet Harbour"));
        assertTrue(texts(detail).contains("The Long Road"));
        assertFalse(texts(detail).contains("Paper Moon Hotel"));
    }

    /** Job 10: a column from the channel menu opens its own feed page. */
    @Test
    public void columnPageShowsItsFeed() throws Exception {
        MainActivity main = startMain();
        ManMovieActivity column = follow(main, clickText(openChannelMenu(main), "男人影院"), ManMovieActivity.class);
        await(() -> texts(column).contains("Late show"));
        assertTrue(texts(column).containsAll(java.util.Arrays.asList("男人影院", "Quiet Harbour", "City of Lanterns")));
    }

    /** Job 11: the VIP page has a tab per category, each with its feed. */
    @Test
    public void vipPageShowsCategoryFeeds() throws Exception {
        MainActivity main = startMain();
        VipActivity vip = follow(main, clickText(openChannelMenu(main), "VIP"), VipActivity.class);
        await(() -> texts(vip).contains("VIP films"));
        assertEquals(3, vip.tabLayout.getTabCount());
        vip.viewPager.setCurrentItem(2);
        await(() -> texts(vip.viewPager).contains("VIP anime"));
    }

    /** Job 12: a ranking from the channel menu lists its videos in rank order. */
    @Test
    public void rankingListsVideosInOrder() throws Exception {
        MainActivity main = startMain();
        SortActivity sort = follow(main, clickText(openChannelMenu(main), "排行"), SortActivity.class);
        await(() -> texts(sort).contains("Sky Whale"));
        List<String> shown = texts(sort);
        assertTrue(shown.contains("Hot") && shown.contains("Top rated"));
        assertTrue(shown.indexOf("Sky Whale") < shown.indexOf("City of Lanterns"));
        assertTrue(shown.indexOf("City of Lanterns") < shown.indexOf("The Long Road"));
    }

    /** Job 13: the filter library of a channel (films only) narrows by genre, then area, and reports an empty result. */
    @Test
    public void filterLibraryNarrowsAndReportsNothingFound() throws Exception {
        MainActivity main = startMain();
        ViewPager channels = main.findViewById(R.id.fg_home_view_pager);
        await(() -> ((ViewGroup) main.findViewById(R.id.fg_home_tab_layout)).getChildCount() > 0 && channels.getAdapter().getCount() > 1);
        channels.setCurrentItem(1);
        idle();
        main.findViewById(R.id.fg_tab_filter2).performClick();
        VideoDepotActivity depot = follow(main, shadowOf(main).getNextStartedActivity(), VideoDepotActivity.class);
        View list = depot.findViewById(R.id.depot_recycle_view);
        // each list is shorter than a page: the "more" request it triggers finds the end (loadEnd) before a tap
        await(() -> texts(list).contains("Paper Moon Hotel") && texts(list).contains("Drama") && depot.loadEnd);
        assertFalse(texts(list).contains("City of Lanterns"));

        clickText(list, "Drama");
        await(() -> !texts(list).contains("Paper Moon Hotel") && depot.loadEnd);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("The Long Road", "Quiet Harbour")));
        clickText(list, "UK");
        await(() -> !texts(list).contains("The Long Road") && depot.loadEnd);
        assertTrue(texts(list).contains("Quiet Harbour"));
        clickText(list, "2021");
        await(() -> !texts(list).contains("Quiet Harbour"));
        assertEquals("未筛选到信息,换个条件试试吧", ShadowToast.getTextOfLatestToast());
    }

    /** Job 7: after the first layout the main screen offers guess-you-like; its video opens the detail page. */
    @Test
    public void guessYouLikeOpensAVideo() throws Exception {
        MainActivity main = startMain();
        await(() -> main.guessYouLikeWindow != null && main.guessYouLikeWindow.isShowing());
        View popup = main.guessYouLikeWindow.getContentView();
        await(() -> texts(popup).contains("City of Lanterns"));
        assertEquals("Sky Whale", ((TextView) popup.findViewById(R.id.guess_like_big_des)).getText().toString());
        Intent detail = clickText(popup, "City of Lanterns");
        assertEquals(VideoDesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("id"));
        assertFalse(main.guessYouLikeWindow.isShowing());
        assertEquals(1, AppContext.getPrefInt("sp_key_guess_you_like_load_sum", 0));
    }

    /** Job 4: a newer version in the config is offered in the update window, before guess-you-like. */
    @Test
    public void newerVersionIsOffered() throws Exception {
        StubServer.data().getAsJsonObject("config").getAsJsonObject("upgrade_info").addProperty("version_code", 999);
        StubServer.data().getAsJsonObject("config").getAsJsonObject("upgrade_info").addProperty("version_name", "9.9.9");
        AppContext.getInstance().refreshConfig();
        await(() -> AppContext.getInstance().getVersionInfo() != null
                && AppContext.getInstance().getVersionInfo().getVersionCode() == 999);
        MainActivity main = startMain();
        await(() -> main.versionUpdateWindow != null && main.versionUpdateWindow.isShowing());
        assertTrue(texts(main.versionUpdateWindow.getContentView()).contains("v9.9.9"));
        idle();
        assertFalse(main.guessYouLikeWindow != null && main.guessYouLikeWindow.isShowing());
    }

    /** Job 15: on the home tab the main interstitial shows once its trigger time has passed. */
    @Test
    public void homeTabShowsTheInterstitial() throws Exception {
        AppContext.putPrefInt("sp_key_guess_you_like_load_sum", 2);
        AppContext.putPrefBoolean("sp_key_main_ad_is_start", true);
        AppContext.getInstance().refreshConfig();
        await(() -> AppContext.getInstance().getAdConfigInfo() != null);
        MainActivity main = startMain();
        assertTrue(main.insertAdPopup == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(
                AppContext.getInstance().getAdConfigInfo().getMainInsert().getTriggerTime()));
        await(() -> main.insertAdPopup != null && main.insertAdPopup.isShowing());
    }

    /** Job 14: back on the main screen asks before leaving; "取消" stays, "退出" closes the app. */
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        AppContext.putPrefInt("sp_key_guess_you_like_load_sum", 2);
        MainActivity main = startMain();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定退出吗？"));
        dialog.findViewById(R.id.wifi_text).performClick();
        assertFalse(dialog.isShowing() || main.isFinishing());
        main.onBackPressed();
        dialog.findViewById(R.id.set_text).performClick();
        assertTrue(main.isFinishing());
    }

    /** Job 32: the last watched episode is offered on the home page and plays from where it stopped. */
    @Test
    public void continueWatchingPlaysTheLastEpisode() throws Exception {
        HVideoBean history = new HVideoBean();
        history.setVideo_id("2001");
        history.setIndex("2");
        history.setTittle("City of Lanterns");
        history.setUrl("2001&2");
        history.setP_index(42000);
        history.setTime(System.currentTimeMillis());
        HVideoHelp.HELP.add(history);
        AppContext.putPrefString("ts_video_url", "2001&2&42000");
        AppContext.putPrefBoolean("ts_video_show", true);

        MainActivity main = startMain();
        TextView toast = main.findViewById(R.id.video_refresh_toast);
        await(() -> toast.isShown());
        assertEquals("继续观看  City of Lanterns", toast.getText().toString());
        assertFalse(AppContext.getPrefBoolean("ts_video_show", true));
        main.findViewById(R.id.history_toast_layout).performClick();
        Intent play = awaitStarted(main);
        assertEquals(FullPlayActivity.class.getName(), play.getComponent().getClassName());
    }

    // ---- helpers

    private MainActivity startMain() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        await(() -> texts(main).contains("电视剧"));
        return main;
    }

    private View openChannelMenu(MainActivity main) throws Exception {
        main.findViewById(R.id.iv_all_channel).performClick();
        idle();
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ChannelMenuFragment.class.getName());
        assertNotNull(menu);
        View root = menu.getDialog().getWindow().getDecorView();
        await(() -> texts(root).contains("男人影院"));
        return root;
    }

    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private <T extends FragmentActivity> T follow(Activity from, Intent intent, Class<T> type) throws Exception {
        if (intent == null) {
            intent = awaitStarted(from);
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static Intent awaitStarted(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the first clickable view holding the text (or its clickable parent); returns the activity it started. */
    private static Intent clickText(View root, String text) throws Exception {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
