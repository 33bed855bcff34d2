/*
 * Bottom dialog that offers QQ, WeChat and Weibo sign-in. Each login button logs an analytics
 * event and calls authorize, which shows the host activity's loading UI and subscribes
 * LoginResultObserver to UserManager's platform login. The button then dismisses the dialog
 * without waiting for the result. onActivityResult passes platform results on to UMShareAPI, and
 * onStart sizes and anchors the window before the dialog appears. The view bindings made in
 * onCreateView are released in onDestroy.
 */
package com.js.movie.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.manager.UserManager;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A simple {@link DialogFragment} subclass.
 */
public class LoginFragment extends DialogFragment {

    private Context context;
    BaseActivity baseActivity;

    private Unbinder unbinder = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater2, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater2.inflate(R.layout.fg_login_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity; attaching to any other activity throws
        // ClassCastException.
        this.baseActivity = (BaseActivity) getActivity();
        this.context = context;
    }

    @OnClick(R.id.tv_login_qq)
    public void iv_login_qq(View v) {
        MobclickAgent.onEvent(context, "qq_login");
        authorize(SHARE_MEDIA.QQ);
        // dismiss runs right after the login starts, not when it ends. The result goes to the
        // observer, which holds this fragment.
        dismiss();
    }

    @OnClick(R.id.tv_login_wechat)
    public void iv_login_wechat(View v) {
        MobclickAgent.onEvent(context, "wechat_login");

        authorize(SHARE_MEDIA.WEIXIN);
        dismiss();
    }

    @OnClick(R.id.tv_login_weibo)
    public void iv_login_weibo(View v) {
        if ("com.qy.azj".equals("com.yy.cjyy") || "com.qy.azj".equals("com.ys.ck")) {
            ToastUtils.show("尚未开通，敬请期待");
            return;
        }


        MobclickAgent.onEvent(context, "weibo_login");

        authorize(SHARE_MEDIA.SINA);
        dismiss();
    }

    @OnClick({R.id.fg_login_back_tv, R.id.tool_bar_arrow})
    public void onBack(View v) {
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so UMShareAPI can handle the platform's sign-in response.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        // Window settings are applied before super.onStart, which shows the dialog, so it appears
        // already bottom-aligned, full width and 330dp tall.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.login_fragment_bg);
        window.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = DeviceUtils.dp2px(baseActivity, 330.0F);
        window.setAttributes(wlp);
        super.onStart();
    }

    private void authorize(SHARE_MEDIA shareMedia) {
        baseActivity.showLoading("正在授权登录...");
        // No subscribeOn is set, so the login observable's own threading applies; only the results
        // are moved to the main thread.
        UserManager.getInstance().loginWithPlatform(shareMedia, baseActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResultObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null when onCreateView never ran, so there is nothing to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
