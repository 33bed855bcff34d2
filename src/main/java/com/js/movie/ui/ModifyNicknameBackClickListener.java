/*
 * Debounced click handler for the nickname screen's back control; it passes the view to
 * ModifyNicknameActivity.onBackClick. The base class drops quick repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNicknameBackClickListener extends DebouncingOnClickListener {
    private final ModifyNicknameActivity activity;
    private final ModifyNicknameActivity_ViewBinding binding;

    ModifyNicknameBackClickListener(ModifyNicknameActivity_ViewBinding binding, ModifyNicknameActivity modifyNicknameActivity) {
        this.binding = binding;
        this.activity = modifyNicknameActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onBackClick(v);
    }
}
