/*
 * Connects a SubjectDetailActivity to its layout. The constructor looks up each view by id, writes
 * it into the activity's fields, and attaches click listeners to the back, share and loading
 * views; unbind undoes all of it. The three listener views are kept in this object's fields so
 * that unbind can still reach them after the activity's own references are cleared. The binding
 * must be built on the UI thread once the layout exists, and it can be unbound only once.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;
import com.js.movie.widget.XRecycleView;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards marks the binding as spent.
     */
    private SubjectDetailActivity target;

    private View backView;
    private View shareView;
    private View loadingView;

    @UiThread
    public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is absent from source, and the quoted
        // description is the text used in that error.
        target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.subject_detail_layout, "field 'xRecycleView'", XRecycleView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
        // A view that carries both a field and a listener is looked up once, cast for the field,
        // and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'iv_back'");
        target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DetailBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShare' and method 'iv_share'");
        target.mShare = Utils.castView(view, R.id.iv_share, "field 'mShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DetailShareClickListener(this, target));
        target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'll_loading'");
        target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
        loadingView = view;
        view.setOnClickListener(new DetailLoadingClickListener(this, target));
        target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectDetailActivity target = this.target;
        // A second call fails here instead of dereferencing listener views that were already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecycleView = null;
        target.mTitle = null;
        target.mBack = null;
        target.mShare = null;
        target.mLoadText = null;
        target.mLoadingView = null;
        target.mLaodImg = null;

        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        loadingView.setOnClickListener(null);
        loadingView = null;
    }
}
