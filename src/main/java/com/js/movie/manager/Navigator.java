package com.js.movie.manager;

import android.content.Context;
import android.content.Intent;

import com.js.movie.bean.VPlayResult;
import com.js.movie.ui.LoginActivity;
import com.js.movie.ui.ModifyNicknameActivity;
import com.js.movie.ui.ModifySexActivity;
import com.js.movie.ui.VideoCacheActivity;
import com.js.movie.ui.WebActivity;

/**
 * Opens the app's screens with the extras each of them reads.
 */
public class Navigator {

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The type tells WebActivity how to show the page, e.g. 11 or 12 without the title bar.
     */
    public static void openWebPageWithType(Context context, String url, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void goLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openModifyNickname(Context context) {
        context.startActivity(new Intent(context, ModifyNicknameActivity.class));
    }

    public static void openModifySex(Context context) {
        context.startActivity(new Intent(context, ModifySexActivity.class));
    }

    public static void openVideoCache(Context context, String videoId, VPlayResult result, String type, String title) {
        openVideoCacheWithPic(context, videoId, result, type, title, null);
    }

    /**
     * Opens the episode picker for downloading. type and title describe the video, pic is its
     * cover; each may be null.
     */
    public static void openVideoCacheWithPic(Context context, String videoId, VPlayResult result, String type, String title, String pic) {
        Intent intent = new Intent(context, VideoCacheActivity.class);
        intent.putExtra("id", videoId);
        intent.putExtra("result", result);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }
}
