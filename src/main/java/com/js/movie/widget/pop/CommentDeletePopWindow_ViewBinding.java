package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class CommentDeletePopWindow_ViewBinding implements Unbinder {
    private CommentDeletePopWindow target;

    private View sureView;

    private View cancelView;

    @UiThread
    public CommentDeletePopWindow_ViewBinding(CommentDeletePopWindow target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_sure, "method 'clickSure'");
        sureView = view;
        view.setOnClickListener(new CommentDeleteSureClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
        cancelView = view;
        view.setOnClickListener(new CommentDeleteCancelClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
