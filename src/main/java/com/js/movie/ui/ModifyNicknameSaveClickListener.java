/*
 * Debounced click handler for the nickname screen's save control; it calls
 * ModifyNicknameActivity.onClickSave. The debounce keeps a fast double tap from saving twice.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNicknameSaveClickListener extends DebouncingOnClickListener {
    private final ModifyNicknameActivity activity;
    private final ModifyNicknameActivity_ViewBinding binding;

    ModifyNicknameSaveClickListener(ModifyNicknameActivity_ViewBinding binding, ModifyNicknameActivity modifyNicknameActivity) {
        this.binding = binding;
        this.activity = modifyNicknameActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickSave(v);
    }
}
