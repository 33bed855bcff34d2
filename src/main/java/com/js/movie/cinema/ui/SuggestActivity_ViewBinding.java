/*
 * Wires SuggestActivity's two click handlers to their views and removes them again in unbind; no
 * fields are bound, so only the two views are kept for cleanup.
 */
package com.js.movie.cinema.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class SuggestActivity_ViewBinding implements Unbinder {
    private SuggestActivity target;

    private View backLayoutView;
    private View suggestButtonView;

    @UiThread
    public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
        this.target = target;

        View view;
        // The description mentions only the method because no field of the activity is assigned
        // from this view.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnBack'");
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_btn, "method 'onSuggest'");
        suggestButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSuggest(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestActivity target = this.target;
        // Throws on a repeated unbind, since target is nulled on the first call and the listeners
        // are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        suggestButtonView.setOnClickListener(null);
        suggestButtonView = null;
    }
}
