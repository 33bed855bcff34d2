package com.js.movie.statistic;

import com.app.movie.ServerConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.js.movie.bean.YrAdInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The ad statistics' carry-over rule: counts of a report that does not get through are kept and added to the
 * next period's.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticRulesTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void countsOfAFailedReportAreAddedToTheNextOne() {
        JsonElement plan = StubServer.data().getAsJsonObject("own_ads").getAsJsonArray("plans").get(3);
        StatisticManager manager = StatisticManager.getInstance();
        manager.addAdInfo(new Gson().fromJson(plan, YrAdInfo.class));
        manager.addShow(4);
        manager.addShow(4);
        ServerConfig.setHost("down.example:82");
        manager.report();
        assertEquals(0, StubServer.data().getAsJsonArray("ad_statistics").size());

        manager.addShow(4);
        manager.addClick(4);
        ServerConfig.setHost("first.example:82");
        manager.report();
        int shows = 0;
        int clicks = 0;
        for (JsonElement posted : StubServer.data().getAsJsonArray("ad_statistics")) {
            for (JsonElement source : posted.getAsJsonObject().getAsJsonArray("source")) {
                if (source.getAsJsonObject().get("source_id").getAsInt() == 4) {
                    shows += source.getAsJsonObject().get("show").getAsInt();
                    clicks += source.getAsJsonObject().get("click").getAsInt();
                }
            }
        }
        assertEquals(3, shows);
        assertEquals(1, clicks);
    }

    @Test
    public void requestCountsOfAFailedReportAreAddedToTheNextOne() {
        JsonElement plan = StubServer.data().getAsJsonObject("own_ads").getAsJsonArray("plans").get(3);
        StatisticManager manager = StatisticManager.getInstance();
        manager.addAdInfo(new Gson().fromJson(plan, YrAdInfo.class));
        manager.addAdInfo(new Gson().fromJson(plan, YrAdInfo.class));
        ServerConfig.setHost("down.example:82");
        manager.report();

        manager.addAdInfo(new Gson().fromJson(plan, YrAdInfo.class));
        ServerConfig.setHost("first.example:82");
        manager.report();
        int requests = 0;
        for (JsonElement posted : StubServer.data().getAsJsonArray("ad_statistics")) {
            if (posted.getAsJsonObject().get("plan_id").getAsInt() == 4) {
                requests += posted.getAsJsonObject().get("request_num").getAsInt();
            }
        }
        assertEquals(3, requests);
    }
}
