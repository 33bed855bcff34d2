package com.yf.soybean.manager;

import android.content.Context;
import android.content.Intent;

import com.yf.soybean.activity.ListDetailActivity;
import com.yf.soybean.activity.MultiMapActivity;
import com.yf.soybean.activity.VideoPlayListActivity;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

/**
 * Opens the screens of soybean content with the extras each of them reads.
 */
public class ContentRouter {

    /**
     * The detail page with praise, share and comments. domain is the feed the item came from.
     */
    public static void openDetail(Context context, SoybeanContentInfoPlus content, String domain) {
        Intent intent = new Intent(context, ListDetailActivity.class);
        intent.putExtra("mData", content);
        intent.putExtra("domain", domain);
        context.startActivity(intent);
    }

    /**
     * The GIF and image pager.
     */
    public static void openContent(Context context, SoybeanContentInfoPlus content) {
        Intent intent = new Intent(context, MultiMapActivity.class);
        intent.putExtra("data", content);
        context.startActivity(intent);
    }

    /**
     * The short-video list, starting with the content id played from position (ms).
     */
    public static void openVideo(Context context, int contentId, int position) {
        Intent intent = new Intent(context, VideoPlayListActivity.class);
        intent.putExtra("id", contentId);
        intent.putExtra("currentPosition", position);
        context.startActivity(intent);
    }
}
