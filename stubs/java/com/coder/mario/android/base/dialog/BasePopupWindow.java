package com.coder.mario.android.base.dialog;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Stand-in for com.coder.mario BasePopupWindow: a PopupWindow that keeps its state (getState:
 * STATE_DISMISSED 311 until shown, STATE_SHOWN 307 while shown) and calls onShowAnimatorStarted
 * when it shows and onHideAnimatorCompleted once it has gone.
 */
public abstract class BasePopupWindow extends PopupWindow {

    public static final long STATE_SHOWN = 307L;
    public static final long STATE_DISMISSED = 311L;

    private long state = STATE_DISMISSED;

    /** contentView may be null and set later with setContentView. */
    public BasePopupWindow(View contentView) {
        super(contentView);
    }

    public long getState() {
        return state;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        onShown();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        onShown();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        onShown();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        onShown();
    }

    private void onShown() {
        onShowAnimatorStarted();
        state = STATE_SHOWN;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        state = STATE_DISMISSED;
        onHideAnimatorCompleted();
    }

    protected void onShowAnimatorStarted() {
    }

    protected void onHideAnimatorCompleted() {
    }
}
