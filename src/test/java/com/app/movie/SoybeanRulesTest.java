package com.app.movie;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yf.soybean.GlobalFlags;
import com.yf.soybean.bean.HomeColumnPageResponse;
import com.yf.soybean.bean.SoybeanViewStatBean;
import com.yf.soybean.manager.ViewStatManager;
import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules under the soybean jobs: counts as shown, the checks on the engine's answers, the config fix-up and
 * the statistics upload.
 */
@RunWith(RobolectricTestRunner.class)
public class SoybeanRulesTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void countsShowZeroTextPlainNumbersAndUnitsRoundedDown() {
        assertEquals("点赞", NumberFormatter.format(0, "点赞", false, false, 10000, 1, "万"));
        assertEquals("9999", NumberFormatter.format(9999, "点赞", false, false, 10000, 1, "万"));
        assertEquals("1.9万", NumberFormatter.format(19999, "点赞", false, false, 10000, 1, "万"));
        assertEquals("1.2K", NumberFormatter.format(1299, "0", false, false, 1000, 1, "K"));
        // a praise shows the count plus one before the server answers, a cancel minus one
        assertEquals("1.0万", NumberFormatter.format(9999, "点赞", true, true, 10000, 1, "万"));
        assertEquals("点赞", NumberFormatter.format(1, "点赞", true, false, 10000, 1, "万"));
    }

    @Test
    public void emptyPagesAndFailedStatusesReachTheScreenAsErrors() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Throwable> pageError = new AtomicReference<>();
        MovieRepository.getInstance().loadHomeColumnPage("9", 1, new ObjectTarget<HomeColumnPageResponse>(activity) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageError.set(e);
            }
        });
        await(() -> pageError.get() != null);
        assertTrue(String.valueOf(pageError.get()), pageError.get() instanceof EmptyDataException);

        // praising content the server does not know: status 404, shown with the text of config/code.json
        AtomicReference<Throwable> praiseError = new AtomicReference<>();
        MovieRepository.getInstance().sendComment("999", 1, new ActivityOrFragmentTarget(activity) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                praiseError.set(e);
            }
        });
        await(() -> praiseError.get() != null);
        assertEquals(404, ((IllegalStatusException) praiseError.get()).getLocalStatus());
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
    }

    /** A screen made of a fragment shows the text of a failed status as an activity does. */
    @Test
    public void failedStatusOnAFragmentScreenIsShown() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        AtomicReference<Throwable> praiseError = new AtomicReference<>();
        MovieRepository.getInstance().sendComment("999", 1, new ActivityOrFragmentTarget(fragment) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                praiseError.set(e);
            }
        });
        await(() -> praiseError.get() != null);
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverConfigIsFixedUpFromTheAssetAndKept() throws Exception {
        JsonObject config = StubServer.data().getAsJsonObject("soybean").getAsJsonObject("config");
        config.getAsJsonObject("playConfig").addProperty("adRequestInterval", "60");
        config.remove("shareConfig");
        // the start screen attaches the soybean module, which fetches the config
        GlobalFlags.getInstance().attach(Robolectric.buildActivity(Activity.class).setup().get());
        java.io.File saved = new java.io.File(AppContext.getInstance().getFilesDir(), "soybean_config");
        await(() -> saved.isDirectory() && saved.list().length > 0);
        SoybeanConfigManager manager = SoybeanConfigManager.getInstance();
        assertEquals(120, manager.getPlayConfig2(AppContext.getInstance()).getAdRequestIntervalInt());
        assertNotNull(manager.getShareConfig2(AppContext.getInstance()).getContentShare());
    }

    @Test
    public void statisticsGoToTheFieldOfTheirKindAndAreSentOnce() throws Exception {
        ViewStatManager stats = ViewStatManager.getInstance();
        stats.report(stat("1"));
        stats.addBrowseStat(stat("2"));
        stats.submitPraiseStat(stat("3"));
        stats.record(stat("4"));
        stats.addValidPlayStat(stat("5"));
        stats.upload();
        JsonArray sent = StubServer.data().getAsJsonObject("soybean").getAsJsonObject("stats").getAsJsonArray("content");
        await(() -> sent.size() > 0);
        JsonObject fields = sent.get(0).getAsJsonObject();
        assertTrue(fields.get("view_json").getAsString().contains("\"1\""));
        assertTrue(fields.get("play_json").getAsString().contains("\"2\""));
        assertTrue(fields.get("praise_json").getAsString().contains("\"3\""));
        assertTrue(fields.get("share_json").getAsString().contains("\"4\""));
        assertTrue(fields.get("effect_play_json").getAsString().contains("\"5\""));
        assertTrue(stats.getViewRecords().isEmpty());
        stats.upload();
        Thread.sleep(300);
        assertEquals(1, sent.size());
    }

    private static SoybeanViewStatBean stat(String id) {
        SoybeanViewStatBean bean = new SoybeanViewStatBean();
        bean.setContent_id(id);
        return bean;
    }
}
