package com.app.movie;

import com.js.movie.bean.YrAdInfoResult;
import com.js.movie.manager.ProviderHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The ad-free and review switches (jobs.md R.1, R.2): with either on, no own ad is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSwitchRulesTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
    }

    @Test
    public void adFreeOrReviewModeRefusesOwnAds() {
        int slot = StubServer.data().getAsJsonObject("own_ads").getAsJsonObject("slots").get("my_watch").getAsInt();
        AdApi ads = ProviderHolder.getInstance().getAlternate();
        assertEquals(0, ads.getAdInfo(slot).blockingFirst().getStatus());

        AppContext.putPrefBoolean("is_no_ad", true);
        TestObserver<YrAdInfoResult> adFree = ads.getAdInfo(slot).test();
        adFree.assertError(e -> "后台开启屏蔽广告".equals(e.getMessage()));

        AppContext.putPrefBoolean("is_no_ad", false);
        AppContext.putPrefBoolean("SP_KEY_IS_EXAMINE", true);
        ads.getAdInfo(slot).test().assertError(Throwable.class);
    }
}
