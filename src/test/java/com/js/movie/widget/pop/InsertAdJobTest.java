package com.js.movie.widget.pop;

import android.os.Looper;
import android.widget.PopupWindow;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.ui.MainActivity;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 61: the main screen's interstitial (slot main_insert, a GDT source on the ad stand-in) shows after its
 * trigger time and closes with its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class InsertAdJobTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
    }

    @Test
    public void mainInsertAdLoadsAfterTriggerTimeAndCloses() throws Exception {
        AppContext.getInstance().refreshConfig();
        await(() -> AppContext.adConfigInfo != null && AppContext.adConfigInfo.getMainInsert() != null);
        // set by the splash screen on every cold start; the guess-you-like window (shown on the first two starts)
        // would come first
        AppContext.putPrefBoolean("sp_key_main_ad_is_start", true);
        AppContext.putPrefInt("sp_key_guess_you_like_load_sum", 2);
        Robolectric.buildActivity(MainActivity.class).setup();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppContext.adConfigInfo.getMainInsert().getTriggerTime() + 1));
        await(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup instanceof InsertScreenADPopupWindow && popup.isShowing();
        });
        InsertScreenADPopupWindow popup = (InsertScreenADPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.mFMADImgView.getChildAt(0) instanceof NativeExpressADView);
        assertFalse(AppContext.getPrefBoolean("sp_key_main_ad_is_start", true));

        popup.getContentView().findViewById(R.id.iv_insert_ads_pause_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }
}
