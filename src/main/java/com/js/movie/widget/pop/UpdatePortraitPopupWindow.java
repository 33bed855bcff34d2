/*
 * A centred dialog for changing the avatar that offers two choices, select and take. Either choice
 * first dismisses the dialog and then reports to the PortraitListener, if one is set. Cancel only
 * dismisses.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.ui.BaseActivity;

/**
 * 当前类注释:更改头像
 */

public class UpdatePortraitPopupWindow extends BasePopupWindow2 {
    BaseActivity activity;
    /**
     * This listener may be unset; select and take still close the dialog but then report nothing.
     */
    private PortraitListener listener;

    public UpdatePortraitPopupWindow(Context context) {
        super(context);
        activity = (BaseActivity) context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_update_portrait, null);
        setContentView(view);
        ButterKnife.bind(this, getContentView());
        setOutsideTouchable(false);
    }

    public void showAtCenter(View rootView) {
        super.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.tv_btn_select)
    public void clickSelect(View view) {
        dismiss();
        if (listener != null) listener.onSelect();
    }

    @OnClick(R.id.tv_btn_take)
    public void clickTake(View view) {
        dismiss();
        if (listener != null) listener.onTake();
    }

    /**
     * It can be set before or after showing, since the handlers read this field at click time.
     */
    public void setListener(PortraitListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_cancel)
    public void JumpOnClick() {
        dismiss();
    }

    public interface PortraitListener {
        void onSelect();

        void onTake();
    }

}
