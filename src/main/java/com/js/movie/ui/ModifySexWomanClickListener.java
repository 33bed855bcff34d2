/*
 * Debounced click binding for the "woman" option on the sex-edit screen. Each click that gets
 * through is passed, with its view, to ModifySexActivity.clickWoman. DebouncingOnClickListener
 * drops back-to-back repeat clicks.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifySexWomanClickListener extends DebouncingOnClickListener {
    final ModifySexActivity_ViewBinding binding;
    final ModifySexActivity activity;

    ModifySexWomanClickListener(ModifySexActivity_ViewBinding binding, ModifySexActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickWoman(view);
    }
}
