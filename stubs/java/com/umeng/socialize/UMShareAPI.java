package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for umeng share's UMShareAPI: sign-in with a platform. No platform app is reached; a
 * sign-in completes with a plain fixed profile of that platform (openid, uid, name, gender,
 * iconurl, access_token) once the main thread runs again.
 */
public class UMShareAPI {

    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Passes a platform app's result back to the SDK; the stand-in has none to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final Map<String, String> profile = profileOf(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile));
    }

    public void deleteOauth(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>()));
    }

    private static Map<String, String> profileOf(SHARE_MEDIA platform) {
        String id = platform.name().toLowerCase(Locale.US);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", id + "-openid-0001");
        profile.put("uid", id + "-uid-0001");
        profile.put("unionid", id + "-unionid-0001");
        profile.put("name", platform.name() + " user");
        profile.put("gender", "男");
        profile.put("iconurl", "");
        profile.put("access_token", id + "-token-0001");
        profile.put("access_secret", id + "-secret-0001");
        return profile;
    }
}
