package com.js.movie.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.js.movie.bean.CardBean;
import com.js.movie.bean.CardInfoResult;
import com.js.movie.db.bean.BoxInfo;
import com.js.movie.ui.adapter.HomePagerAdapter;
import com.js.movie.ui.MainActivity;
import com.js.movie.ui.SortActivity;
import com.js.movie.ui.SubjectActivity;
import com.js.movie.ui.SplashActivity;
import com.js.movie.widget.YrAdList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static com.app.movie.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules under the start and the home feed: where ads and tool rows go in a channel page, when the
 * continue-watching bar shows, and what a restart of the splash does.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedRulesTest {

    private static final String CARD = "{\"status\": 0, \"subject\": [{\"title\": \"t\"}], \"boxes\": [{\"title\": \"a\"}, {\"title\": \"b\"}]}";

    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Ad positions count slots of the ad-free list, in position order; one past the end is left out. */
    @Test
    public void adsGoWhereTheirPositionsPointInTheAdFreeList() {
        List<BoxInfo> boxes = boxes("a", "b", "c", "d", "e");
        YrAdList ads = gson.fromJson("[{\"position\": 5}, {\"position\": 2}, {\"position\": 9}]", YrAdList.class);
        new HomePagerFragment().insertAds(boxes, ads);
        assertEquals("[a, b, ads, c, d, e, ads]", titles(boxes));
        assertEquals(2, boxes.get(2).getAdInfo().getPosition());
        assertEquals(5, boxes.get(6).getAdInfo().getPosition());
    }

    /** The tools of a card go second: a filter-tool row in a channel, a tool row on the recommended page. */
    @Test
    public void toolsRowGoesSecond() {
        AppContext.adConfigInfo = null;
        CardBean channel = gson.fromJson(CARD, CardBean.class);
        HomePagerFragment page = new HomePagerFragment();
        page.mCid = 1;
        new CardDataObserver(page).handleCardData(channel);
        assertEquals("[a, dp_tool, b]", titles(channel.getBoxes()));

        CardBean recommended = gson.fromJson(CARD, CardBean.class);
        new CardDataObserver(new HomePagerFragment()).handleCardData(recommended);
        assertEquals("[a, tool, b]", titles(recommended.getBoxes()));
    }

    /** A card with topics but no boxes yet is taken as it is, with no tool row. */
    @Test
    public void cardWithNoBoxesIsTaken() {
        AppContext.adConfigInfo = null;
        CardBean card = gson.fromJson("{\"status\": 0, \"subject\": [{\"title\": \"t\"}], \"boxes\": []}", CardBean.class);
        new CardDataObserver(new HomePagerFragment()).handleCardData(card);
        assertEquals("[]", titles(card.getBoxes()));
    }

    /** A box with a left button and no right one shows the left button. */
    @Test
    public void boxWithOnlyALeftButtonShowsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BoxInfo box = gson.fromJson("{\"type\": \"vertical\", \"title\": \"Hot films\", \"show_num\": 3, \"videos\": [],"
                + " \"botton_left\": {\"title\": \"More films\"}}", BoxInfo.class);
        HomePagerAdapter adapter = new HomePagerAdapter(activity, "", "", "", 0, "");
        adapter.setNewData(new ArrayList<>(Collections.singletonList(box)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();
        assertEquals("More films", ((TextView) list.findViewById(R.id.fg_rec_enter_btn)).getText().toString());
    }

    /** The continue-watching bar needs "id&index&position"; anything else shows nothing and keeps the flag. */
    @Test
    public void continueWatchingNeedsAFullRecord() throws Exception {
        AppContext.putPrefString("ts_video_url", "2001&42000");
        AppContext.putPrefBoolean("ts_video_show", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 40; i++) {
            idle();
        }
        assertFalse(main.findViewById(R.id.history_toast_layout).isShown());
        assertTrue(AppContext.getPrefBoolean("ts_video_show", false));
    }

    /** The area of the IP is worked out once from the page the server names, then read from the cache. */
    @Test
    public void areaIsReportedOnceThenReadFromTheCache() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "Springfield".equals(AppContext.getPrefString("sp_key_city_js", "")));
        assertEquals(1, StubServer.data().getAsJsonArray("area_reports").size());
        assertEquals(1, AppContext.getPrefInt("sp_key_ip_type_pro", -1));

        AppContext.putPrefString("sp_key_city_js", "");
        HomeDataFragment home = (HomeDataFragment) main.getCachedFragment(0);
        home.resolveAreaInfo(gson.fromJson(StubServer.data().get("area"), CardInfoResult.CodeAreaInfo.class));
        assertEquals("Springfield", AppContext.getPrefString("sp_key_city_js", ""));
        idle();
        assertEquals(1, StubServer.data().getAsJsonArray("area_reports").size());
    }

    /** Without channels from the server the home page says so on its loading view; a tap there loads them again. */
    @Test
    public void homeCardsThatFailCanBeRetried() throws Exception {
        JsonArray channels = StubServer.data().remove("channels").getAsJsonArray();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeDataFragment home = (HomeDataFragment) main.getCachedFragment(0);
        String error = main.getString(R.string.data_error_pop);
        await(() -> home.mLoadingNameText != null && error.contentEquals(home.mLoadingNameText.getText()));
        assertEquals(0, home.mPagerAdapter.getCount());

        StubServer.data().add("channels", channels);
        home.mLoadingView.performClick();
        await(() -> home.mPagerAdapter.getCount() == channels.size());
        assertEquals(View.GONE, home.mLoadingView.getVisibility());
    }

    /** A restart of the splash (back from a long background) shows the ad and ends without a new main screen. */
    @Test
    public void restartedSplashOpensNothingNew() {
        AppContext.putPrefString("sp_key_last_vs", "3.1.6");
        AppContext.putPrefInt("sp_key_like_show_used", 7);
        Intent restart = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("is_restart", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, restart);
        // started over the activity that was left in the background, so not the task's root
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(7, AppContext.getPrefInt("sp_key_like_show_used", 0));
    }

    /** A ranking pages 15 at a time until the server has no more: twenty videos, each shown once. */
    @Test
    public void rankingPagesUntilTheServerHasNoMore() throws Exception {
        JsonArray ids = new JsonArray();
        for (int i = 0; i < 20; i++) {
            ids.add(newVideo(i));
        }
        StubServer.data().getAsJsonArray("ranks").get(0).getAsJsonObject().add("videos", ids);
        SortActivity sort = Robolectric.buildActivity(SortActivity.class).setup().get();
        await(() -> sort.getSupportFragmentManager().getFragments().size() > 0
                && sort.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size() > 0);
        VideoSortFragment ranking = (VideoSortFragment) sort.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        await(() -> ranking.discoverAdapter.videos.size() == 15);
        ranking.loadMore();
        await(() -> !ranking.loadingMore);
        ranking.loadMore();
        await(() -> ranking.noMoreData);
        assertEquals(20, ranking.discoverAdapter.videos.size());
        assertEquals("Video 19", ranking.discoverAdapter.videos.get(19).getTitle());
    }

    /** A card's topics page 8 at a time from page 0: the second page goes on where the first ended. */
    @Test
    public void topicsPageOnFromTheFirstPage() throws Exception {
        JsonArray topics = StubServer.data().getAsJsonArray("topics");
        for (int i = 0; i < 8; i++) {
            JsonObject topic = topics.get(0).getAsJsonObject().deepCopy();
            topic.addProperty("id", 900 + i);
            topic.addProperty("title", "Topic " + i);
            topics.add(topic);
        }
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().getFragments().size() > 0);
        SubjectFragment films = (SubjectFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> films.subjectList != null);
        films.onLoadMore();
        await(() -> films.subjectList.getCurrent_page() == 1 && !films.loadingMore);
        // the card's ten topics, then the footer
        assertEquals(11, films.adapter.getItemCount());
    }

    /** Without a network the topics screen says so and asks for no topics. */
    @Test
    public void topicsWithoutNetworkShowTheNetworkError() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        idle();
        assertEquals("网络链接不可用...", ((TextView) activity.findViewById(R.id.tv_loading_name)).getText().toString());
    }

    private static JsonPrimitive newVideo(int i) {
        JsonObject video = StubServer.data().getAsJsonArray("videos").get(0).getAsJsonObject().deepCopy();
        video.addProperty("id", 7000 + i);
        video.addProperty("title", "Video " + i);
        StubServer.data().getAsJsonArray("videos").add(video);
        return new JsonPrimitive(7000 + i);
    }

    private static List<BoxInfo> boxes(String... titles) {
        List<BoxInfo> boxes = new ArrayList<>();
        for (String title : titles) {
            boxes.add(new Gson().fromJson("{\"title\": \"" + title + "\"}", BoxInfo.class));
        }
        return boxes;
    }

    private static String titles(List<BoxInfo> boxes) {
        List<String> titles = new ArrayList<>();
        for (BoxInfo box : boxes) {
            int type = box.getItemType();
            titles.add(type == 4 ? "ads" : type == 6 ? "tool" : type == 8 ? "dp_tool" : box.getTitle());
        }
        return titles.toString();
    }
}
