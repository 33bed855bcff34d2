/*
 * Popup base that holds a pending result code and bundle and hands them to a ResultCallback once
 * the hide animation completes. A subclass calls deliverResult before dismissing to set what the
 * callback receives. The result is reset to -1 and null when a show animation starts and again
 * after delivery, so a popup closed without a result reports -1 with a null bundle. The show
 * methods are final and, like dismiss, pass through to the superclass only when getState() returns
 * one specific value.
 */
package com.yf.soybean.local;

import android.os.Bundle;
import android.view.View;

import com.coder.mario.android.base.dialog.BasePopupWindow;

public abstract class ResultPopupWindow extends BasePopupWindow {


    public interface ResultCallback {
        void onResult(int resultCode, Bundle data);
    }

    private ResultCallback callback;

    private int resultCode;
    private Bundle resultBundle;

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // In any other state the call is dropped and nothing is shown.
        if (311L == getState()) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        if (311L == getState()) {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        if (311L == getState()) {
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public final void showAsDropDown(View anchor) {
        if (311L == getState()) {
            super.showAsDropDown(anchor);
        }
    }

    @Override
    public void dismiss() {
        if (307L == getState()) {
            super.dismiss();
        }
    }

    protected ResultCallback getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    protected int getResultCode() {
        return resultCode;
    }

    protected void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    protected Bundle getResultBundle() {
        return resultBundle;
    }

    protected void setResultBundle(Bundle data) {
        this.resultBundle = data;
    }

    @Override
    protected void onShowAnimatorStarted() {
        super.onShowAnimatorStarted();
        deliverResult(-1, null);
    }

    @Override
    protected void onHideAnimatorCompleted() {
        super.onHideAnimatorCompleted();
        ResultCallback callback = getCallback();
        // The callback runs before the reset below, so it sees the stored result. With no callback
        // set, the result is simply discarded.
        if (null != callback) {
            callback.onResult(getResultCode(), getResultBundle());
        }
        deliverResult(-1, null);
    }


    protected void deliverResult(int resultCode, Bundle data) {
        setResultBundle(data);
        setResultCode(resultCode);
    }

    protected ResultPopupWindow() {
        super(null);
    }

}
