/*
 * Binds SortHomeFragment's views from the inflated layout and wires three click targets, then
 * undoes both in unbind. The constructor looks up each view by id and stores it on the fragment.
 * It keeps the three clickable views so unbind can remove their listeners. unbind may run only
 * once, because target is nulled on the first call and a second call throws IllegalStateException.
 */
package com.js.movie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.tab.YJTabLayout;

public class SortHomeFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private SortHomeFragment target;

    /**
     * These are kept only so unbind can detach the listeners set in the constructor.
     */
    private View loadingView;
    private View searchView;
    private View backView;

    @UiThread
    public SortHomeFragment_ViewBinding(final SortHomeFragment target,
            View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout,
                "field 'mTabLayout'", YJTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_home_view_pager,
                "field 'mViewPager'", ViewPager.class);
        // ll_loading is both a field and the clickRefresh target, so it is looked up once and
        // reused for both.
        view = Utils.findRequiredView(source, R.id.ll_loading,
                "field 'mLLLoading' and method 'clickRefresh'");
        target.mLLLoading = view;
        loadingView = view;
        // The listener is given both this binding and the fragment.
        view.setOnClickListener(new SortHomeRefreshClickListener(this,target));
        target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name,
                "field 'mIvLoadingName'", TextView.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading,
                "field 'mIvLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_find, "method 'goSearchPage'");
        searchView = view;
        view.setOnClickListener(new SortHomeSearchClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
        backView = view;
        view.setOnClickListener(new SortHomeBackClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SortHomeFragment target = this.target;
        // This guard against a second unbind must run before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLLLoading = null;
        target.mIvLoadingName = null;
        target.mIvLoading = null;

        // These listeners are removed here because this binding holds the only other references to
        // the clickable views.
        loadingView.setOnClickListener(null);
        loadingView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
