package com.app.movie;

import android.app.Activity;

import com.js.movie.bean.ConfigResult;
import com.js.movie.bean.YrAdInfoResult;
import com.js.movie.cinema.bean.AllCityInfo;
import com.yf.soybean.rxjava.exception.IllegalStatusException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the network jobs rest on: the encodings between the app and the server stand-in, and the host
 * failover.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        Field fallback = ConfigRepository.class.getDeclaredField("sFallbackRequested");
        fallback.setAccessible(true);
        fallback.set(null, false);
    }

    /**
     * par-encrypted fields reach the stand-in and its DES answer is decoded; a plain form gets plain JSON through
     * JsonConverterFactory. (The soybean table encoding is read in the status test below.)
     */
    @Test
    public void decodesWhatTheStandInEncodesForEachClient() {
        YrAdInfoResult result = new AdRepository(true).getAdInfo(13).blockingFirst();
        assertEquals(0, result.getStatus());
        assertEquals(3, result.getYrAdInfo().getPlanId());

        AllCityInfo cities = CinemaApiManager.getInstance().getService().getAllCities().blockingFirst();
        assertEquals(0, cities.getStatus());
        assertFalse(cities.getData().isEmpty());
    }

    /** The city of the last location goes with each request; a Chinese name does not stop it. */
    @Test
    public void requestsGoOutWithAChineseCityStored() {
        AppContext.putPrefString("sp_key_city_js", "北京");
        YrAdInfoResult result = new AdRepository(true).getAdInfo(13).blockingFirst();
        assertEquals(0, result.getStatus());
    }

    /** A host that fails moves the app to the backup host once; a second failure reaches the caller. */
    @Test
    public void failingHostSwitchesToBackupAndRetriesOnce() {
        ServerConfig.setHost("down.example:82");
        ConfigResult result = new ConfigRepository().getConfig().blockingFirst();
        assertEquals(200, result.getCode());
        assertEquals(ServerConfig.backupHost, ServerConfig.host);

        ServerConfig.setHost("down.example:82");
        new ConfigRepository().getConfig().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(UnknownHostException.class);
        assertEquals("down.example:82", ServerConfig.host);
    }

    /** A table-encoded soybean answer whose status is not 200 reaches the observer as IllegalStatusException. */
    @Test
    public void failedStatusReachesObserverAsIllegalStatusException() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        MovieRepository.getInstance().sendComment("no-such-content", 1, new ActivityOrFragmentTarget((Activity) null) {
            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        });
        Screens.await(() -> error.get() != null);
        assertTrue(error.get() instanceof IllegalStatusException);
        assertEquals(404, ((IllegalStatusException) error.get()).getLocalStatus());
    }
}
