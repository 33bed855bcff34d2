package com.js.movie.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.db.help.SearchHelp;
import com.js.movie.ui.fragment.SearchFragment;
import com.js.movie.ui.fragment.SearchKeyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static com.js.movie.ui.UserJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 22: the search screen (hot list, suggestions while typing, results with the ad row, the search history,
 * the not-found link), against the server stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        UserJobsTest.releaseClickDebounce();
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        SearchHelp.HELP.deleteAll();
        AppContext.putPrefString("sp_key_search_video_history", "");
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> activity.recyclerView.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown(Class<? extends Fragment> type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    private static View empty(Fragment fragment) {
        return ((ViewGroup) fragment.getView()).getChildAt(1);
    }

    @Test
    public void typedSearchSuggestsThenShowsResultsAndKeepsHistory() throws Exception {
        // the hot list, best first, and the hot word as the hint
        assertEquals("1", text(activity.recyclerView.getChildAt(0), R.id.dot));
        assertEquals("Sky Whale", text(activity.recyclerView.getChildAt(0), R.id.title));
        assertEquals("City of Lanterns", activity.mEditText.getHint().toString());

        activity.mEditText.setText("lant");
        shadowOf(Looper.getMainLooper()).idle();
        SearchKeyFragment keys = (SearchKeyFragment) shown(SearchKeyFragment.class);
        await(() -> list(keys).getChildCount() == 1);
        assertEquals("City of Lanterns", text(list(keys).getChildAt(0), R.id.title));

        AppContext.getInstance().refreshConfig();
        await(() -> AppContext.getInstance().getAdConfigInfo() != null);
        activity.mEditText.setText("road");
        tap(activity.findViewById(R.id.search_btn));
        SearchFragment results = (SearchFragment) shown(SearchFragment.class);
        // the ad row, one film, the "request a film" row
        await(() -> list(results).getChildCount() == 3);
        ViewGroup adRow = list(results).getChildAt(0).findViewById(R.id.rl_search_result_ads);
        await(() -> adRow.getChildCount() > 0);
        View film = list(results).getChildAt(1);
        assertEquals("The Long Road", text(film, R.id.fg_rec_content_title1));
        assertEquals("评分8.1", text(film, R.id.fg_rec_content_score_tv));
        tap(film);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("id"));
        tap(list(results).getChildAt(2));
        assertEquals(ServerConfig.userbackNeedPageUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // clearing the box brings back the history, newest first
        activity.mEditText.setText("whale");
        tap(activity.findViewById(R.id.search_btn));
        tap(activity.findViewById(R.id.delete));
        assertNull(shown(SearchFragment.class));
        assertEquals(View.VISIBLE, activity.mHistoryLayout.getVisibility());
        activity.mHistoryKeys.measure(0, 0);
        activity.mHistoryKeys.layout(0, 0, 1000, 1000);
        assertEquals("whale", ((TextView) activity.mHistoryKeys.getChildAt(0)).getText().toString());
        assertEquals("road", ((TextView) activity.mHistoryKeys.getChildAt(1)).getText().toString());
        assertEquals("road-whale", AppContext.getPrefString("sp_key_search_video_history", ""));

        tap(activity.findViewById(R.id.delete_history));
        assertEquals(0, SearchHelp.HELP.loadAll().size());
        assertEquals(View.GONE, activity.mHistoryLayout.getVisibility());
    }

    @Test
    public void searchWithNoMatchShowsTheRequestLink() throws Exception {
        activity.mEditText.setText("zzz");
        tap(activity.findViewById(R.id.search_btn));
        SearchFragment results = (SearchFragment) shown(SearchFragment.class);
        await(() -> empty(results).getVisibility() == View.VISIBLE);
        assertEquals(0, list(results).getAdapter().getItemCount());

        tap(empty(results));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ServerConfig.userbackNeedPageUrl, page.getStringExtra("url"));
    }

    @Test
    public void emptyBoxSearchesTheHotWord() throws Exception {
        tap(activity.findViewById(R.id.search_btn));
        assertEquals("City of Lanterns", activity.mEditText.getText().toString());
        SearchFragment results = (SearchFragment) shown(SearchFragment.class);
        await(() -> list(results).getChildCount() == 3);
        assertEquals("City of Lanterns", text(list(results).getChildAt(1), R.id.fg_rec_content_title1));
        // the hint is searched at once: no suggestion list is opened for it
        assertNull(shown(SearchKeyFragment.class));
        assertEquals("City of Lanterns", SearchHelp.HELP.loadAll().get(0).getKey());
    }

    /** The history block lists the eight newest keys, newest first. */
    @Test
    public void historyShowsTheEightNewestKeys() throws Exception {
        for (int i = 1; i <= 10; i++) {
            SearchHelp.HELP.add("k" + i);
        }
        activity.mEditText.setText("x");
        tap(activity.findViewById(R.id.delete));
        activity.mHistoryKeys.measure(0, 0);
        activity.mHistoryKeys.layout(0, 0, 1000, 1000);
        assertEquals(8, activity.mHistoryKeys.getAdapter().getItemCount());
        assertEquals("k10", ((TextView) activity.mHistoryKeys.getChildAt(0)).getText().toString());
        assertEquals("k3", ((TextView) activity.mHistoryKeys.getChildAt(7)).getText().toString());
    }
}
