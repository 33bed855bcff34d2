package com.app.movie;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2 and 3: the config fetch and the installed-apps report, through AppContext against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigJobTest {

    private AppContext app;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        app = AppContext.getInstance();
    }

    @Test
    public void refreshConfigKeepsAppAdAndOwnAdConfig() throws Exception {
        AppContext.adConfigInfo = null;
        AppContext.yrConfigInfo = null;
        app.refreshConfig();
        FileCache store = app.getVideoControlStore();
        await(() -> store.getString("cache_config_info") != null && store.getString("cache_ad_config_info") != null
                && store.getString("cache_yr_ad_config_info") != null);

        JsonObject data = StubServer.data();
        assertEquals(data.getAsJsonObject("config").getAsJsonObject("upgrade_info").get("version_name").getAsString(),
                app.getVersionInfo().getVersionName());
        assertNotNull(AppContext.adConfigInfo.getSplash());
        assertEquals(data.getAsJsonObject("own_ads").getAsJsonObject("slots").get("my_watch").getAsInt(),
                AppContext.yrConfigInfo.getMyWatch());
    }

    @Test
    public void reportInstalledAppsStoresThePortrait() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Puzzle Game";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);

        app.reportInstalledApps();
        await(() -> !AppContext.getPrefString("sp_key_user_custom", "").isEmpty());

        assertTrue(AppContext.getPrefString("sp_key_user_feature", "").contains("game"));
        assertEquals(StubServer.data().getAsJsonObject("portrait").get("version").getAsString(),
                AppContext.getPrefString("sp_key_user_feature_version", ""));
    }
}
