/*
 * Hands a long press to the test activity's testOnOff and returns its result, which tells Android
 * whether the press was consumed.
 */
package com.js.movie.ui;

import android.view.View;

class OnOffLongClickListener implements View.OnLongClickListener{
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    OnOffLongClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.testOnOff();
    }
}
