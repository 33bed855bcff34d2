package com.js.movie.cinema.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.cinema.adapter.MainFragmentPagerAdapter;
import com.js.movie.cinema.bean.CinemaInfo;
import com.js.movie.cinema.bean.SubscribeInfo;
import com.js.movie.cinema.bean.TabSelectedInfo;
import com.js.movie.cinema.ui.fragment.CinemaFragment;
import com.js.movie.cinema.ui.fragment.CinemaMyFragment;
import com.js.movie.cinema.ui.fragment.CinemaSaveFragment;
import com.js.movie.cinema.ui.fragment.MovieFragment;
import com.js.movie.cinema.ui.fragment.MovieSaveFragment;
import com.js.movie.db.bean.DbCinemaInfo;
import com.js.movie.db.help.DbCinemaHelp;
import com.js.movie.db.help.DbMovieHelp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static com.app.movie.Screens.idle;
import static com.app.movie.Screens.texts;
import static com.app.movie.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 39-47: the cinema listings app from its own start screen, against the server stand-in's
 * "cinema" data (stubs/data/cinema.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CinemaJobsTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    // ---- jobs

    /** Job 39/40: the cinema app opens on the films showing in the default city; one that no cinema there shows is left out. */
    @Test
    public void nowShowingListsTheFilmsOfTheCity() throws Exception {
        MainActivity2 main = startMain();
        View movies = fragment(main, MovieFragment.class).getView();
        await(() -> texts(movies).contains("雾城疑案"));
        List<String> shown = texts(movies);
        assertTrue(shown.contains("星河远航"));
        assertTrue(shown.contains("夏日回声"));
        assertFalse(shown.contains("山海之间"));
        assertEquals(CitySelectActivity.defaultCity, text(movies, R.id.city_tv));
    }

    /** Jobs 41/45: the letter bar finds a city, picking it saves it and both home tabs reload for it. */
    @Test
    public void cinemasFollowTheChosenCity() throws Exception {
        MainActivity2 main = startMain();
        EventBus.getDefault().post(tab(1));
        View cinemas = fragment(main, CinemaFragment.class).getView();
        await(() -> texts(cinemas).contains("长安影城"));

        CitySelectActivity select = start(CitySelectActivity.class, click(main, cinemas, R.id.change_city_layout));
        await(() -> texts(select.recyclerView).contains("B"));
        select.letterBar.dispatchTouchEvent(touch(select.letterBar, 'S'));
        await(() -> texts(select.recyclerView).contains("上海"));
        tap(withText(select.recyclerView, "上海"));

        assertTrue(select.isFinishing());
        assertEquals("上海", AppContext.getPrefString("sp_city", ""));
        await(() -> texts(cinemas).contains("外滩影城"));
        assertFalse(texts(cinemas).contains("长安影城"));
        View movies = fragment(main, MovieFragment.class).getView();
        await(() -> !texts(movies).contains("星河远航"));
        assertTrue(texts(movies).contains("雾城疑案"));
    }

    /** Job 45: typing finds the matching cities; the pick is remembered as a recent city. */
    @Test
    public void citySearchPicksACityAndRemembersIt() throws Exception {
        CitySelectActivity select = start(CitySelectActivity.class, new Intent(app(), CitySelectActivity.class));
        await(() -> texts(select.recyclerView).contains("B"));
        select.searchEt.setText("杭");
        idle();
        await(() -> withText(select.searchContent, "杭州") != null);
        assertFalse(texts(select.searchContent).contains("上海"));
        tap(withText(select.searchContent, "杭州"));
        assertTrue(select.isFinishing());
        assertEquals("杭州", AppContext.getPrefString("sp_city", ""));

        CitySelectActivity again = start(CitySelectActivity.class, new Intent(app(), CitySelectActivity.class));
        await(() -> texts(again.recyclerView).contains("B"));
        List<String> rows = texts(again.recyclerView);
        assertEquals(rows.indexOf(app().getString(R.string.city_current)) + 1, rows.indexOf("杭州"));
        assertEquals("杭州", rows.get(rows.indexOf(app().getString(R.string.city_recent)) + 1));
    }

    /** Job 42: a film's detail, then its show times: one page per day, each listing the cinemas of that day. */
    @Test
    public void filmDetailLeadsToShowtimes() throws Exception {
        MovieDetailActivity detail = startDetail(101);
        await(() -> "星河远航".equals(detail.movieTitle.getText().toString()));
        assertEquals("8.6", detail.gradeNum.getText().toString());
        assertEquals("1280(万)", detail.todayBoxOfficeTv.getText().toString());
        assertEquals("上映：2024年04月26日", detail.onShowTime.getText().toString());
        assertEquals("科幻、冒险", detail.tagTv.getText().toString());

        tap(detail.sellStatus);
        CinemaPlanActivity plans = start(CinemaPlanActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("星河远航", plans.tvTitle.getText().toString());
        await(() -> plans.viewPager.getAdapter() != null);
        assertEquals(3, plans.viewPager.getAdapter().getCount());
        await(() -> texts(page(plans, 0)).contains("长安影城"));
        assertFalse(texts(page(plans, 0)).contains("星光国际影院"));
        plans.viewPager.setCurrentItem(1);
        await(() -> texts(page(plans, 1)).contains("星光国际影院"));
    }

    /** Job 43: a cinema's films and show times; collecting it saves it locally; one the server lacks shows the data error. */
    @Test
    public void cinemaDetailShowsItsFilmsAndCanBeSaved() throws Exception {
        TheaterDesActivity theater = startTheater(1, "长安影城");
        await(() -> "长安影城".equals(theater.tv_theater_title.getText().toString()));
        assertEquals("北京东城区长安街1号", theater.tv_theater_address.getText().toString());
        await(() -> "雾城疑案".equals(theater.tv_movie_title.getText().toString()));
        await(() -> texts(theater.mViewPager).contains("14:10"));
        assertTrue(texts(theater.mViewPager).contains("38元"));

        theater.viewPager.setCurrentItem(0);
        idle();
        assertEquals("星河远航", theater.tv_movie_title.getText().toString());
        assertEquals(3, theater.mViewPager.getAdapter().getCount());

        tap(theater.ivConnect);
        assertTrue(DbCinemaHelp.HELP.isSavedCinema(1));

        TheaterDesActivity unknown = startTheater(999, "未知影城");
        await(() -> app().getString(R.string.data_error).equals(unknown.mErrorText.getText().toString()));
        assertTrue(unknown.mErrorText.isShown());
    }

    /** Job 44: film search with and without results, then cinema search run twice. */
    @Test
    public void searchFindsFilmsAndCinemas() throws Exception {
        MovieSearchActivity films = startSearch(1);
        search(films, "星河");
        await(() -> texts(films.content).contains("星河远航"));
        assertFalse(texts(films.content).contains("雾城疑案"));
        search(films, "没有这部");
        await(() -> texts(films.content).contains(app().getString(R.string.no_search_result)));
        assertFalse(texts(films.content).contains("星河远航"));

        MovieSearchActivity cinemas = startSearch(2);
        search(cinemas, "长安");
        await(() -> texts(cinemas.content).contains("长安影城"));
        search(cinemas, "西郊");
        await(() -> texts(cinemas.content).contains("西郊电影院"));
        assertFalse(texts(cinemas.content).contains("长安影城"));
    }

    /** Job 46: a film or cinema collected on its detail page is listed on the saved tab; un-collecting it there removes it. */
    @Test
    public void savedFilmsListAndUnsave() throws Exception {
        MainActivity2 main = startMain();
        EventBus.getDefault().post(tab(2));
        View saved = fragment(main, MovieSaveFragment.class).getView();
        await(() -> texts(saved).contains(app().getString(R.string.no_subscribe_movie)));

        MovieDetailActivity detail = startDetail(102);
        await(() -> "雾城疑案".equals(detail.movieTitle.getText().toString()));
        tap(detail.collectImage);
        assertTrue(DbMovieHelp.HELP.isSavedMovie(102));
        await(() -> texts(saved).contains("雾城疑案"));

        View title = withText(saved, "雾城疑案");
        tap(((ViewGroup) title.getParent()).findViewById(R.id.collect_image));
        assertFalse(DbMovieHelp.HELP.isSavedMovie(102));
        await(() -> !texts(saved).contains("雾城疑案"));

        CinemaInfo info = new CinemaInfo();
        info.setCinameId(2);
        info.setCinameTitle("星光国际影院");
        info.setOpenTimes(Arrays.asList("10:00", "24:00"));
        TheaterDesActivity theater = start(TheaterDesActivity.class, new Intent(app(), TheaterDesActivity.class)
                .putExtra(TheaterDesActivity.cinemaIdKey, 2).putExtra(TheaterDesActivity.cinemaDataKey, info));
        tap(theater.ivConnect);
        View savedCinemas = fragment(main, CinemaSaveFragment.class).getView();
        await(() -> texts(savedCinemas).contains("星光国际影院"));
        assertTrue(texts(savedCinemas).contains("10:00 24:00"));
        tap(((ViewGroup) withText(savedCinemas, "星光国际影院").getParent().getParent()).findViewById(R.id.collect_image));
        assertFalse(DbCinemaHelp.HELP.isSavedCinema(2));
        await(() -> !texts(savedCinemas).contains("星光国际影院"));
    }

    /** Offline, the saved tab still lists the cinemas kept on the phone. */
    @Test
    public void savedCinemasAreListedOffline() throws Exception {
        DbCinemaInfo kept = new DbCinemaInfo();
        kept.setCinameId(2);
        kept.setCinameTitle("星光国际影院");
        DbCinemaHelp.HELP.add(kept);
        MainActivity2 main = startMain();
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        EventBus.getDefault().post(tab(2));
        SubscribeInfo changed = new SubscribeInfo();
        changed.setSubcribeType(2);
        EventBus.getDefault().post(changed);
        View savedCinemas = fragment(main, CinemaSaveFragment.class).getView();
        await(() -> texts(savedCinemas).contains("星光国际影院"));
    }

    /** Job 47: feedback only thanks and closes. */
    @Test
    public void suggestThanksAndCloses() throws Exception {
        MainActivity2 main = startMain();
        EventBus.getDefault().post(tab(3));
        View me = fragment(main, CinemaMyFragment.class).getView();
        SuggestActivity suggest = start(SuggestActivity.class, click(main, me, R.id.suggest_layout));
        tap(suggest.findViewById(R.id.suggest_btn));
        assertEquals("谢谢您提交的意见", ShadowToast.getTextOfLatestToast());
        assertTrue(suggest.isFinishing());
    }

    /** Job 47: the about page shows the installed version. */
    @Test
    public void aboutShowsTheVersion() throws Exception {
        MainActivity2 main = startMain();
        EventBus.getDefault().post(tab(3));
        View me = fragment(main, CinemaMyFragment.class).getView();
        AboutUsActivity about = start(AboutUsActivity.class, click(main, me, R.id.about_layout));
        assertEquals("V3.1.6", text(about.getWindow().getDecorView(), R.id.version_tv));
    }

    // ---- rules the jobs rest on

    /** A film not on sale shows placeholders and opens no show times; an unknown film shows the data error. */
    @Test
    public void filmDetailPlaceholdersAndErrors() throws Exception {
        MovieDetailActivity detail = startDetail(104);
        await(() -> "山海之间".equals(detail.movieTitle.getText().toString()));
        assertEquals("0", detail.gradeNum.getText().toString());
        assertEquals("--", detail.rankTv.getText().toString());
        assertEquals("--", detail.totalBoxOfficeTv.getText().toString());
        assertEquals(app().getString(R.string.no_sell), detail.sellStatus.getText().toString());
        tap(detail.sellStatus);
        assertNull(shadowOf(detail).getNextStartedActivity());

        MovieDetailActivity unknown = startDetail(999);
        await(() -> app().getString(R.string.data_error).equals(unknown.mErrorText.getText().toString()));
        assertEquals(View.VISIBLE, unknown.mLoadingLayout.getVisibility());
    }

    /** A cinema with a single film still shows its times; cheap prices and stopped shows get their labels. */
    @Test
    public void singleFilmCinemaShowsItsTimes() throws Exception {
        AppContext.putPrefString("sp_city", "上海");
        TheaterDesActivity theater = startTheater(4, "外滩影城");
        await(() -> "雾城疑案".equals(theater.tv_movie_title.getText().toString()));
        await(() -> texts(theater.mViewPager).contains("22:30"));
        assertTrue(texts(theater.mViewPager).contains("停售"));

        TheaterDesActivity cheap = startTheater(3, "西郊电影院");
        await(() -> texts(cheap.mViewPager).contains("18:00"));
        assertTrue(texts(cheap.mViewPager).contains("--元"));
        assertTrue(texts(cheap.mViewPager).contains("预售"));
    }

    /** In a city without cinemas both home tabs show their empty row. */
    @Test
    public void cityWithoutCinemasShowsEmptyRows() throws Exception {
        AppContext.putPrefString("sp_city", "广州");
        MainActivity2 main = startMain();
        View movies = fragment(main, MovieFragment.class).getView();
        await(() -> texts(movies).contains(app().getString(R.string.no_bug_movie)));
        EventBus.getDefault().post(tab(1));
        View cinemas = fragment(main, CinemaFragment.class).getView();
        await(() -> texts(cinemas).contains(app().getString(R.string.no_cinema)));
    }

    // ---- helpers

    private static AppContext app() {
        return AppContext.getInstance();
    }

    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    private MainActivity2 startMain() {
        // MainActivity2 is reached only through its own intent, as the manifest declares it.
        Intent intent = new Intent("com.app.movie.action.CINEMA").setPackage(app().getPackageName());
        ActivityInfo info = app().getPackageManager().resolveActivity(intent, 0).activityInfo;
        return start(MainActivity2.class, intent.setClassName(info.packageName, info.name));
    }

    private MovieDetailActivity startDetail(int movieId) {
        return start(MovieDetailActivity.class, new Intent(app(), MovieDetailActivity.class)
                .putExtra(MovieDetailActivity.EXTRA_MOVIE_ID, movieId));
    }

    private TheaterDesActivity startTheater(int cinemaId, String title) {
        CinemaInfo info = new CinemaInfo();
        info.setCinameId(cinemaId);
        info.setCinameTitle(title);
        return start(TheaterDesActivity.class, new Intent(app(), TheaterDesActivity.class)
                .putExtra(TheaterDesActivity.cinemaIdKey, cinemaId).putExtra(TheaterDesActivity.cinemaDataKey, info));
    }

    private MovieSearchActivity startSearch(int fromType) {
        return start(MovieSearchActivity.class, new Intent(app(), MovieSearchActivity.class).putExtra("from_type", fromType));
    }

    private static void search(MovieSearchActivity activity, String key) {
        activity.searchEt.setText(key);
        tap(activity.search);
    }

    private static TabSelectedInfo tab(int position) {
        TabSelectedInfo info = new TabSelectedInfo();
        info.setSelectPosition(position);
        return info;
    }

    /** Clicks a view of a tab page and returns the screen that the click started. */
    private static Intent click(FragmentActivity host, View page, int id) {
        tap(page.findViewById(id));
        return shadowOf(host).getNextStartedActivity();
    }

    private static View page(CinemaPlanActivity plans, int position) {
        Fragment page = ((MainFragmentPagerAdapter) plans.viewPager.getAdapter()).getPage(position);
        return page == null ? null : page.getView();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A touch on the letter bar at the height of the letter (26 equal cells, A to Z). */
    private static MotionEvent touch(View bar, char letter) {
        float y = bar.getHeight() * (letter - 'A' + 0.5f) / 26;
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, y, 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A click, then the main looper runs, which also lets the debounced click listeners take clicks again. */
    private static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }
}
