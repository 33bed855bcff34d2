package com.js.movie.util;

import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Looper;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.ui.VideoDesActivity;
import com.js.movie.widget.pop.SharePopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 62 and 64: sharing from the video detail page (share for no ads) and sharing a player screenshot, on the
 * umeng share stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
    }

    @Test
    public void shareFromVideoDetailSkipsThisPreRoll() throws Exception {
        AppContext.putPrefBoolean("sp_key_jump_no_video_ad", false);
        VideoDesActivity detail = openDetail();
        detail.findViewById(R.id.iv_share_long).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof SharePopupWindow && popup.isShowing());

        popup.getContentView().findViewById(R.id.iv_wechat).performClick();
        assertFalse(popup.isShowing());
        await(() -> "分享成功，当次看片免广告".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppContext.getPrefBoolean("sp_key_jump_no_video_ad", false));
    }

    @Test
    public void screenshotIsSharedAndReportedToThePlayer() throws Exception {
        VideoDesActivity detail = openDetail();
        boolean[] result = new boolean[1];
        ShareHelper.getInstance().setDismissListener(success -> result[0] = success);
        // the player's capture button hands its frame to the share helper
        ShareHelper.getInstance().showBitmapScreenshot(detail, Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888),
                detail.findViewById(R.id.iv_share_long));
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, popup.getWidth());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, popup.getHeight());

        popup.getContentView().findViewById(R.id.tv_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        await(() -> result[0]);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The detail page as the home feed opens it, with the sticky battery state a device always has. */
    private static VideoDesActivity openDetail() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDesActivity.class)
                .putExtra("id", "1001").putExtra("index", "1");
        return Robolectric.buildActivity(VideoDesActivity.class, intent).setup().get();
    }
}
