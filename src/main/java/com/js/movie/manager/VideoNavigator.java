package com.js.movie.manager;

import android.content.Context;
import android.content.Intent;

import com.js.movie.ui.SoybeanVideoPlayActivity;

/**
 * Opens the short-video list that starts at one video.
 */
public class VideoNavigator {

    public static void openVideo(Context context, String videoId, boolean isTest) {
        Intent intent = new Intent(context, SoybeanVideoPlayActivity.class);
        intent.putExtra("id", videoId);
        intent.putExtra("isTest", isTest);
        context.startActivity(intent);
    }
}
