/*
 * A bottom sheet that shares the app itself. Each platform button dismisses the sheet and then
 * calls ShareHelper.shareApp with that platform; the jump and close buttons only dismiss it. The
 * sheet spans the screen width, wraps its content height and sets a mask colour. It fades in when
 * shown and fades out on every dismiss.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 当前类注释:分享弹窗
 */

public class SharePopupWindow extends BasePopupWindow2 {
    BaseActivity activity;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    public SharePopupWindow(Context context) {
        super(context);
        // The context must be a BaseActivity; any other context makes this cast throw.
        activity = (BaseActivity) context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_share, null);
        setContentView(view);
        ButterKnife.bind(this, getContentView());
        setWidth(DeviceUtils.getScreenWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BottomDialog);
        setMaskColor(getContext().getResources().getColor(R.color.color_black_7f));

    }

    public void showAtBottom(View rootView) {
        super.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        fadeIn();
    }

    @OnClick(R.id.iv_wechat)
    public void onIvWechatClick(View view) {
        // The sheet is dismissed before sharing starts, the reverse of the order used in the
        // screenshot dialog.
        dismiss();
        ShareHelper.getInstance().shareApp(activity, SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.iv_wxcircle)
    public void onIvWxcircleClick(View view) {
        dismiss();
        ShareHelper.getInstance().shareApp(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.iv_qq)
    public void onQQClick(View view) {
        dismiss();
        ShareHelper.getInstance().shareApp(activity, SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.iv_qzone)
    public void onQzoneClick(View view) {
        dismiss();
        ShareHelper.getInstance().shareApp(activity, SHARE_MEDIA.QZONE);
    }

    public void setTips(String string) {
        // Null or empty text is ignored, leaving the current tip unchanged, and a null tv_tips
        // skips the update.
        if (tv_tips != null && !TextUtils.isEmpty(string)) {
            tv_tips.setText(string);
        }
    }

    @OnClick({R.id.tv_jump, R.id.iv_close})
    public void JumpOnClick() {
        dismiss();
    }


    @Override
    public void dismiss() {
        // Every dismissal, including the button handlers above, goes through this override, so
        // fadeOut follows each close of the window.
        super.dismiss();
        fadeOut();
    }
}
