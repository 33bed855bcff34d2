package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class VideoCacheActivity_ViewBinding implements Unbinder {
    private VideoCacheActivity target;

    private View backView;
    private View editView;
    private View phoneView;
    private View sdView;
    private View downView;

    @UiThread
    public VideoCacheActivity_ViewBinding(VideoCacheActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'mQuality'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        backView.setOnClickListener(new VideoCacheBackClickListener(this, target));
        editView = Utils.findRequiredView(source, R.id.iv_edit, "method 'iv_edit'");
        editView.setOnClickListener(new EditClickListener(this, target));
        phoneView = Utils.findRequiredView(source, R.id.ll_phone, "field 'mPhone' and method 'll_phone'");
        target.mPhone = phoneView;
        phoneView.setOnClickListener(new PhoneClickListener(this, target));
        sdView = Utils.findRequiredView(source, R.id.ll_sd, "field 'mSd' and method 'll_sd'");
        target.mSd = sdView;
        sdView.setOnClickListener(new SdClickListener(this, target));
        downView = Utils.findRequiredView(source, R.id.video_cache_down_btn, "method 'video_cache_down_btn'");
        downView.setOnClickListener(new VideoCacheDownClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCacheActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mTitle = null;
        target.mQuality = null;
        target.mPhone = null;
        target.mSd = null;

        backView.setOnClickListener(null);
        backView = null;
        editView.setOnClickListener(null);
        editView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        sdView.setOnClickListener(null);
        sdView = null;
        downView.setOnClickListener(null);
        downView = null;
    }
}
