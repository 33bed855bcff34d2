/*
 * Switch whose checked state can be frozen: while autoCheck is false, every setChecked call is
 * ignored, including the one a tap makes through toggle, so the owner decides when the state
 * changes.
 */
package com.js.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class PHSwitch extends Switch {
    private boolean autoCheck;

    public PHSwitch(Context context) {
        super(context);
        this.autoCheck = true;
    }

    public PHSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.autoCheck = true;
    }

    public PHSwitch(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.autoCheck = true;
    }

    /**
     * The flag is read on each call, so turning it back on does not replay a change skipped
     * meanwhile.
     */
    public void setChecked(boolean z) {
        if (this.autoCheck) {
            super.setChecked(z);
        }
    }

    public void setAutoCheck(boolean z) {
        this.autoCheck = z;
    }
}
