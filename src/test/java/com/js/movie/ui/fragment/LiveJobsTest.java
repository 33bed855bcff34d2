package com.js.movie.ui.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.bean.MovieResult;
import com.js.movie.ui.FullPlayActivity;
import com.js.movie.ui.TVActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 55: live TV channels from the server stand-in (stubs/data/live.json), opened from TVActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private TVActivity tv;
    private LiveFragment live;

    @Before
    public void setUp() {
        AppContext.adConfigInfo = null;
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
    }

    private void openTv() {
        tv = Robolectric.buildActivity(TVActivity.class).setup().get();
        live = (LiveFragment) tv.getSupportFragmentManager().getFragments().get(0);
    }

    private RecyclerView.ViewHolder row(String title) {
        RecyclerView list = live.xRecycleView;
        list.measure(0, 0);
        list.layout(0, 0, 320, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.live_title);
            if (text != null && title != null && title.contentEquals(text.getText())) {
                return list.getChildViewHolder(list.getChildAt(i));
            }
        }
        return null;
    }

    /**
     * The groups arrive as title rows with their channels, the live ad slot's banner after the first group; a tap
     * plays the channel's stream full screen.
     */
    @Test
    public void channelListAndPlay() throws Exception {
        AppContext.getInstance().refreshConfig();
        await(() -> AppContext.adConfigInfo != null);
        openTv();
        assertTrue(tv.findViewById(R.id.man_movie_layout).isShown());
        await(() -> live.adapter.getItemCount() == 6);
        assertEquals(1, live.adapter.getItemViewType(0));
        assertEquals(2, live.adapter.getItemViewType(3));
        assertEquals(1, live.adapter.getItemViewType(4));
        row(null);
        RecyclerView.ViewHolder banner = live.xRecycleView.findViewHolderForAdapterPosition(3);
        await(() -> ((LiveFragment.LiveAdapter.GDTBanner) banner).native_outer_view.getChildCount() == 1);

        Thread.sleep(600); // ClickFilter drops a tap within 500 ms of the last accepted one (maybe an earlier test's)
        row("Weather Now").itemView.performClick();
        await(() -> shadowOf(tv).peekNextStartedActivity() != null);
        Intent play = shadowOf(tv).getNextStartedActivity();
        assertEquals(FullPlayActivity.class.getName(), play.getComponent().getClassName());
        MovieResult.MsgInfo msg = ((MovieResult) play.getSerializableExtra("video")).getMsg();
        assertEquals("Weather Now", msg.getTitle());
        assertEquals("直播", msg.getFrom());
        assertEquals("http://res.first.example:82/media/sample.mp4", msg.getHD().getUrl());
    }

    /** On the main screen's tab (no "open_type") the back arrow stays hidden. */
    @Test
    public void tabHidesTheBackArrow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live = new LiveFragment()).commitNow();
        assertEquals(View.GONE, live.mBack.getVisibility());
    }

    /** A channel the server no longer has gives a toast and no player. */
    @Test
    public void unknownChannelShowsParseFailure() throws Exception {
        openTv();
        await(() -> live.adapter.getItemCount() == 5);
        StubServer.data().getAsJsonArray("live").get(0).getAsJsonObject().getAsJsonArray("channels").remove(0);

        Thread.sleep(600); // ClickFilter drops a tap within 500 ms of the last accepted one (maybe an earlier test's)
        row("News 24").itemView.performClick();
        await(() -> "视频解析失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(tv).getNextStartedActivity());
    }

    /** A list that fails on both hosts leaves the retry prompt; tapping it loads the list. */
    @Test
    public void failedListRetriesOnTap() throws Exception {
        StubServer.data().remove("live");
        openTv();
        await(() -> "数据错误，点击重试".contentEquals(live.mLoadText.getText()));
        assertEquals(0, live.adapter.getItemCount());

        StubServer.reset();
        live.mLoadingView.performClick();
        await(() -> live.adapter.getItemCount() == 5);
    }
}
