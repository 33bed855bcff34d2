package com.js.movie.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.google.gson.JsonObject;
import com.js.movie.bean.UserInfo;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.UserManager;
import com.js.movie.widget.pop.MediaLoginWindow;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 33, 35 and 36: sign-in (login page, player window), the user centre (avatar, nickname, gender, sign-out)
 * and binding a phone, against the server stand-in's user store.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    @Before
    public void setUp() throws Exception {
        releaseClickDebounce();
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
        UserManager.getInstance().logout();
    }

    /** A tap, then the main looper runs (ButterKnife's click debouncing is released there). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife blocks clicks until a runnable it posted runs; a test that ended before its looper ran it
     * leaves clicks blocked for the next one (Robolectric drops a finished test's queue).
     */
    public static void releaseClickDebounce() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's seed user 1 (QQ account with "The Long Road" in its follow list), signed in. */
    static void signInSeedUser() {
        UserInfo user = new UserInfo("1", "t-film-fan", "Film fan");
        user.gender = 1;
        UserManager.getInstance().saveUserInfo(user);
    }

    static JsonObject serverUser(String uid) {
        for (com.google.gson.JsonElement user : StubServer.data().getAsJsonArray("users")) {
            if (uid.equals(user.getAsJsonObject().get("uid").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void qqSignInOnLoginPageSavesUserAndRestoresFollowList() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity.findViewById(R.id.iv_login_qq));
        await(() -> UserManager.getInstance().isLoggedIn());

        assertEquals("1", AppContext.getPrefString("sp_key_user_uid", ""));
        assertEquals("Film fan", AppContext.getPrefString("sp_key_user_name", ""));
        assertEquals(serverUser("1").get("token").getAsString(), AppContext.getPrefString("sp_key_user_token", ""));
        assertNotEquals("t-film-fan", UserManager.getInstance().getUserInfo().token);
        assertTrue(HVideoHelp.HELP.isExist("1001"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The player's login window signs in with WeChat: a new account of type 2 is made, the listener hears of it. */
    @Test
    public void weChatSignInFromPlayerWindowCreatesAccount() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] result = new boolean[2];
        MediaLoginWindow window = new MediaLoginWindow(host);
        window.show(host.getWindow().getDecorView(), host, new MediaLoginWindow.LoginListener() {
            @Override
            public void onLoginSuccess() {
                result[0] = true;
            }

            @Override
            public void onLoginFailed() {
                result[1] = true;
            }
        });
        tap(window.getContentView().findViewById(R.id.iv_login_wechat));
        await(() -> result[0] || result[1]);

        assertTrue(result[0]);
        String uid = UserManager.getInstance().getUserInfo().uid;
        assertEquals("2", serverUser(uid).get("type").getAsString());
        assertEquals("WEIXIN user", UserManager.getInstance().getUserInfo().nickname);
        assertEquals(1, UserManager.getInstance().getUserInfo().gender);
    }

    /** Gallery, crop, multipart upload: the server keeps the picture and the stored avatar points at it. */
    @Test
    public void userCentreUploadsCroppedAvatar() throws Exception {
        // FileProvider keeps the folders of the first test that used it; this test's folders are others
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        signInSeedUser();
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals("Film fan", ((TextView) activity.findViewById(R.id.iv_user_name)).getText().toString());
        assertEquals("男", ((TextView) activity.findViewById(R.id.tv_user_sex)).getText().toString());

        tap(activity.findViewById(R.id.ll_set_icon));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_btn_select));
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picked = new File(activity.getCacheDir(), "face.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] cropped = {9, 8, 7, 6};
        Files.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath(), cropped);
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        await(() -> UserManager.getInstance().getUserInfo().avatar != null
                && UserManager.getInstance().getUserInfo().avatar.endsWith("/avatar/1"));
        assertArrayEquals(cropped, Base64.getDecoder().decode(serverUser("1").get("avatar_bytes").getAsString()));
        assertEquals(UserManager.getInstance().getUserInfo().avatar, AppContext.getPrefString("sp_key_user_icon", ""));
    }

    @Test
    public void signOutClearsUserAndFollowList() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.iv_login_qq));
        await(() -> UserManager.getInstance().isLoggedIn());

        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        tap(activity.findViewById(R.id.tv_exit_login));

        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("", AppContext.getPrefString("sp_key_user_uid", ""));
        assertFalse(HVideoHelp.HELP.isExist("1001"));
        assertTrue(activity.isFinishing());
    }

    /** An empty nickname is refused on the phone; a new one is saved by the server and locally. */
    @Test
    public void nicknameChangeRefusesEmptyAndSavesNew() throws Exception {
        signInSeedUser();
        ModifyNicknameActivity activity = Robolectric.buildActivity(ModifyNicknameActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.activity_modify_nickname_input_nickname);
        assertEquals("Film fan", input.getHint().toString());

        tap(activity.findViewById(R.id.tv_save));
        assertEquals("昵称输入不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        input.setText("Owl fan");
        tap(activity.findViewById(R.id.tv_save));
        await(activity::isFinishing);
        assertEquals("Owl fan", serverUser("1").get("nickname").getAsString());
        assertEquals("Owl fan", AppContext.getPrefString("sp_key_user_name", ""));
    }

    /** A token the server no longer knows: its refusal is shown and nothing changes. */
    @Test
    public void nicknameChangeWithStaleTokenIsRefused() throws Exception {
        signInSeedUser();
        UserManager.getInstance().getUserInfo().token = "expired";
        ModifyNicknameActivity activity = Robolectric.buildActivity(ModifyNicknameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_modify_nickname_input_nickname)).setText("Owl fan");
        tap(activity.findViewById(R.id.tv_save));
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertEquals("Film fan", serverUser("1").get("nickname").getAsString());
        assertEquals("Film fan", UserManager.getInstance().getUserInfo().nickname);
    }

    @Test
    public void genderChangeIsSaved() throws Exception {
        signInSeedUser();
        ModifySexActivity activity = Robolectric.buildActivity(ModifySexActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_man_right).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_woman_right).getVisibility());

        tap(activity.findViewById(R.id.rl_woman));
        tap(activity.findViewById(R.id.tv_save));
        await(activity::isFinishing);
        assertEquals(2, serverUser("1").get("gender").getAsInt());
        assertEquals(2, AppContext.getPrefInt("sp_key_user_gender", 0));
    }

    /** A malformed number is refused locally; the SMS code is asked for; a wrong code fails, the right one binds. */
    @Test
    public void bindPhoneWithWrongThenRightCode() throws Exception {
        signInSeedUser();
        BoundPhoneActivity activity = Robolectric.buildActivity(BoundPhoneActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText code = activity.findViewById(R.id.et_code);
        TextView getCode = activity.findViewById(R.id.tv_get_code);

        phone.setText("12345");
        tap(getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800138000");
        tap(getCode);
        await(() -> getCode.getText().toString().equals("60秒后重新获取"));
        String sent = StubServer.data().getAsJsonObject("mobile_codes").get("13800138000").getAsString();

        code.setText(sent.equals("0000") ? "1111" : "0000");
        tap(activity.findViewById(R.id.tv_btn_confirm));
        await(() -> "绑定失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        code.setText(sent);
        tap(activity.findViewById(R.id.tv_btn_confirm));
        await(activity::isFinishing);
        assertEquals("13800138000", serverUser("1").get("mobile").getAsString());
        assertEquals("13800138000", AppContext.getPrefString("sp_key_user_phone", ""));
        BoundPhoneActivity.countdown = 0;
    }
}
