/*
 * Sends a tap to the test activity's switchBackUp handler with the tapped view, after the
 * debouncing base class has filtered out rapid repeat taps.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackupClickListener extends DebouncingOnClickListener{
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    BackupClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.switchBackUp(view);
    }
}
