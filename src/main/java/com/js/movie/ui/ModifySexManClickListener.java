/*
 * Debounced click binding for the "man" option on the sex-edit screen. Each click that gets
 * through is passed, with its view, to ModifySexActivity.clickMan. DebouncingOnClickListener drops
 * back-to-back repeat clicks.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifySexManClickListener extends DebouncingOnClickListener {
    final ModifySexActivity_ViewBinding binding;
    final ModifySexActivity activity;

    ModifySexManClickListener(ModifySexActivity_ViewBinding binding,ModifySexActivity activity) {
        super();
        this.binding = binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickMan(view);
    }
}
