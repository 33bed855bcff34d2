/*
 * Connects the InsertScreenADPopupWindow's three view fields to views found in the given root, and
 * routes clicks on the close icon to onCloseView through a debouncing listener. unbind undoes
 * this: it clears the fields and the click listener, and throws if called twice.
 */
package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.movie.R;

public class InsertScreenADPopupWindow_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to detect a second call.
     */
    private InsertScreenADPopupWindow target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View closeView;

    @UiThread
    public InsertScreenADPopupWindow_ViewBinding(InsertScreenADPopupWindow target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the id is missing or the view has another type, binding fails at
        // once instead of leaving a null field.
        target.mFMADImgView = Utils.findRequiredViewAsType(source, R.id.fm_insert_img_view, "field 'mFMADImgView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_insert_ads_pause_close, "field 'mIvInsertADClose' and method 'onCloseView'");
        target.mIvInsertADClose = Utils.castView(view, R.id.iv_insert_ads_pause_close, "field 'mIvInsertADClose'", ImageView.class);
        closeView = view;
        // The debouncing listener forwards taps on the close icon to onCloseView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseView(p0);
            }
        });
        target.mImageAd = Utils.findRequiredViewAsType(source, R.id.iv_ad_content, "field 'mImageAd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsertScreenADPopupWindow target = this.target;
        // The target is cleared before anything else, so any later unbind call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFMADImgView = null;
        target.mIvInsertADClose = null;
        target.mImageAd = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
