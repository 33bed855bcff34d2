package com.app.movie;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.js.movie.manager.Navigator;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.config.SoybeanConfigGuide;
import com.yf.soybean.manager.ContentRouter;

/**
 * Carries out the actions that soybean screens hand on. from tells which entry started the
 * action (a comment list, the detail page, a guide, ...).
 */
public class ActionRouter {

    private static ActionRouter instance;

    public static synchronized ActionRouter getInstance() {
        if (instance == null) {
            instance = new ActionRouter();
        }
        return instance;
    }

    /**
     * A comment or praise entry of a content opens its detail page, which holds the comments.
     */
    public void route(Context context, int from, SoybeanContentInfoPlus content) {
        if (context == null || content == null) {
            return;
        }
        ContentRouter.openDetail(context, content, null);
    }

    /**
     * A guide's intent is a web address, opened in WebActivity, or an intent URI of another
     * screen. A guide without one does nothing.
     */
    public void route(Context context, int from, SoybeanConfigGuide guide) {
        if (context == null || guide == null || TextUtils.isEmpty(guide.getIntent())) {
            return;
        }
        String target = guide.getIntent().trim();
        if (target.startsWith("http://") || target.startsWith("https://")) {
            Navigator.openWebPage(context, target);
            return;
        }
        try {
            Intent intent = Intent.parseUri(target, 0);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
