/*
 * ButterKnife view binding for MainActivity2: the constructor looks up the four views in source
 * and writes them into the activity's fields. unbind clears those fields and drops the reference
 * to the activity.
 */
package com.js.movie.cinema.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.YJViewPager;
import com.js.movie.widget.ScreenLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainActivity2_ViewBinding implements Unbinder {
    private MainActivity2 target;

    @UiThread
    public MainActivity2_ViewBinding(MainActivity2 target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", YJViewPager.class);
        // vLine is a plain View field, so no type cast is requested.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagerTab'", SmartTabLayout.class);
        target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", ScreenLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity2 target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the activity
        // even though the fields are nulled through a local copy.
        this.target = null;

        target.viewPager = null;
        target.vLine = null;
        target.viewpagerTab = null;
        target.screenLayout = null;
    }
}
