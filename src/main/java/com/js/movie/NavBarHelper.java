package com.js.movie;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

/**
 * 底部导航栏的高度：有导航栏时取系统的 navigation_bar_height，没有时为 0
 */
public class NavBarHelper {

    private final Activity activity;

    public NavBarHelper(Activity activity) {
        this.activity = activity;
    }

    public Info getInfo() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        int height = 0;
        if (realSize.y != size.y || realSize.x != size.x) {
            Resources resources = activity.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                height = resources.getDimensionPixelSize(id);
            }
        }
        return new Info(height);
    }

    public static class Info {
        private final int navBarHeight;

        Info(int navBarHeight) {
            this.navBarHeight = navBarHeight;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }
    }
}
