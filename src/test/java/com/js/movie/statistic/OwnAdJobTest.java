package com.js.movie.statistic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.google.gson.JsonElement;
import com.js.movie.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 60: the own ad of the "Me" page (slot recording_above) is shown, tapped and counted, and the counts
 * reach the server with the statistics report.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnAdJobTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
    }

    @Test
    public void ownAdShownAndClickedIsCountedAndReported() throws Exception {
        AppContext app = AppContext.getInstance();
        app.refreshConfig();
        await(() -> AppContext.yrConfigInfo != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.fragments.get(4).getView();
        SharedPreferences counts = app.getSharedPreferences("stic_pref", Context.MODE_PRIVATE);
        await(() -> page.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE && counts.contains("4"));

        page.findViewById(R.id.iv_ad).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("开始下载了"));
        assertTrue(counts.getString("4", "").contains("\"click\":1"));

        StatisticManager.getInstance().report();
        int shows = 0;
        int clicks = 0;
        int downs = 0;
        for (JsonElement plan : StubServer.data().getAsJsonArray("ad_statistics")) {
            assertEquals(4, plan.getAsJsonObject().get("plan_id").getAsInt());
            for (JsonElement source : plan.getAsJsonObject().getAsJsonArray("source")) {
                if (source.getAsJsonObject().get("source_id").getAsInt() == 4) {
                    shows += source.getAsJsonObject().get("show").getAsInt();
                    clicks += source.getAsJsonObject().get("click").getAsInt();
                    downs += source.getAsJsonObject().get("down").getAsInt();
                }
            }
        }
        assertTrue(shows >= 1);
        assertEquals(1, clicks);
        assertEquals(1, downs);
        // accepted by the server: nothing is left to send
        assertTrue(app.getSharedPreferences("stic_pref_pro", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
