package com.js.movie.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class CommentPopupWindow_ViewBinding implements Unbinder {
    private CommentPopupWindow target;

    private View sendView;

    @UiThread
    public CommentPopupWindow_ViewBinding(CommentPopupWindow target, View source) {
        this.target = target;

        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickInput'");
        sendView = view;
        view.setOnClickListener(new CommentInputClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input = null;

        sendView.setOnClickListener(null);
        sendView = null;
    }
}
