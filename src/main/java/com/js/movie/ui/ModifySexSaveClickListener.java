/*
 * Debounced click binding for the save button on the sex-edit screen. Each click that gets through
 * is passed, with its view, to ModifySexActivity.onClickSave. DebouncingOnClickListener drops
 * back-to-back repeat clicks.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifySexSaveClickListener extends DebouncingOnClickListener {
    final ModifySexActivity_ViewBinding binding;
    final ModifySexActivity activity;

    ModifySexSaveClickListener(ModifySexActivity_ViewBinding binding, ModifySexActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickSave(view);
    }
}
