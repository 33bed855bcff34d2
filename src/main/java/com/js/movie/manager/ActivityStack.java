/*
 * Holds a static, public list of BaseActivity objects that callers add and remove by hand. Removal
 * drops the first equal entry, and nothing is synchronized.
 */
package com.js.movie.manager;

import com.js.movie.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理多个activity
 */

public class ActivityStack {
    public static List<BaseActivity> activities=new ArrayList<>();

    public static void addActivity(BaseActivity activity){
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity){
        activities.remove(activity);
    }

}
