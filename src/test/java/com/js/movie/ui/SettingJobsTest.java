package com.js.movie.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.app.movie.StoragePaths;
import com.google.gson.JsonObject;
import com.js.movie.widget.pop.QYUpdateWindow;
import com.js.movie.widget.pop.RequestWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static com.app.movie.Screens.withText;
import static com.js.movie.ui.UserJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 38 (settings) and job 74 (the hidden test page).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void setUp() throws Exception {
        UserJobsTest.releaseClickDebounce();
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        ServerConfig.setHost("first.example:82");
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The js_cache size is shown and cleared; mobile-data downloads and skipping the opening are switched. */
    @Test
    public void settingsClearCacheAndSwitchOptions() throws Exception {
        File junk = new File(StoragePaths.rootDir, "image/old.jpg");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[4096]);
        String size = AppContext.getInstance().getWebCacheDir();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cacheSize = activity.findViewById(R.id.app_cache_size);
        await(() -> size.equals(cacheSize.getText().toString()));
        assertTrue(withText(activity.getWindow().getDecorView(), "接收推送").getWidth() > 0);

        tap(activity.findViewById(R.id.clear_cache_btn));
        tap(latestPopup().getContentView().findViewById(R.id.custom_id_pop_btn_right));
        await(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(junk.exists());

        tap(activity.findViewById(R.id.switch_4G));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.set_text));
        assertTrue(AppContext.getPrefBoolean("NO_WIFI_DOWN", false));
        assertTrue(((android.widget.Switch) activity.findViewById(R.id.switch_4G)).isChecked());

        tap(activity.findViewById(R.id.switch_video_jump));
        assertFalse(AppContext.getPrefBoolean("sp_key_jump_start_video", true));
    }

    /** The clear-cache question labels its buttons with the texts the settings page gives. */
    @Test
    public void clearCacheQuestionShowsItsButtonTexts() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(activity.findViewById(R.id.clear_cache_btn));
        View popup = latestPopup().getContentView();
        assertEquals("清除", ((TextView) popup.findViewById(R.id.custom_id_pop_btn_right)).getText().toString());
        assertEquals("取消", ((TextView) popup.findViewById(R.id.custom_id_pop_btn_left)).getText().toString());
    }

    /** A newer version on the server: "check for updates" offers it. */
    @Test
    public void updateCheckOffersNewerVersion() throws Exception {
        JsonObject upgrade = StubServer.data().getAsJsonObject("config").getAsJsonObject("upgrade_info");
        upgrade.addProperty("version_code", 317);
        upgrade.addProperty("version_name", "3.1.7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        tap(activity.findViewById(R.id.update_app_btn));
        await(() -> latestPopup() instanceof QYUpdateWindow && latestPopup().isShowing());
        assertEquals("v3.1.7", ((QYUpdateWindow) latestPopup()).mTvAppVersion.getText().toString());
    }

    /** The server's version is the installed one: "check for updates" says it is the latest. */
    @Test
    public void updateCheckReportsLatestVersion() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        tap(activity.findViewById(R.id.update_app_btn));
        await(() -> latestPopup() instanceof RequestWindow && latestPopup().isShowing());
        assertEquals(activity.getString(R.string.message_pop_update_already_new),
                ((RequestWindow) latestPopup()).text_message.getText().toString());
    }

    /** Keywords typed then a long press switch flags; the pages open; the backup line is chosen. */
    @Test
    public void testPageSwitchesFlagsAndOpensPages() {
        // an installed app is signed (the page reads its signature on each long press)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.app.movie").signatures = new Signature[]{new Signature("0102")};
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_url);
        View play = activity.findViewById(R.id.tv_paly);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_mm).getVisibility());
        assertTrue(input.isShown());

        input.setText("noad");
        play.performLongClick();
        assertTrue(AppContext.getPrefBoolean("is_no_ad", false));
        input.setText("catch");
        play.performLongClick();
        assertTrue(AppContext.getPrefBoolean("is_open_catch", false));
        input.setText("root");
        play.performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mm).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().toString().contains("3.1.6"));

        input.setText(ServerConfig.userbackIndexUrl);
        tap(activity.findViewById(R.id.btn_web));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ServerConfig.userbackIndexUrl, web.getStringExtra("url"));
        tap(play);
        assertEquals("127.0.0.1", android.net.Uri.parse(shadowOf(activity).getNextStartedActivity().getStringExtra("url")).getHost());

        tap(activity.findViewById(R.id.btn_backup));
        assertEquals("backup-host.example:82", ServerConfig.host);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
