/*
 * Forwards every checked-state change of the bound switch to the test activity's onRootSwitch;
 * CompoundButton also calls it for changes made in code.
 */
package com.js.movie.ui;

import android.widget.CompoundButton;

class RootSwitchListener implements CompoundButton.OnCheckedChangeListener{

    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    RootSwitchListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onRootSwitch(isChecked);
    }


}
