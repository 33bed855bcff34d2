/*
 * Login screen with three social sign-in buttons. Each tap records an analytics event and starts
 * platform login through UserManager, showing a loading message while LoginObserver waits for the
 * result. Activity results are forwarded to the share SDK so the platform authorization can report
 * back.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *  登录页面
 */

public class LoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_login_qq)
    public void iv_login_qq(View v) {
        MobclickAgent.onEvent(context, "qq_login");
        startLogin(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.iv_login_wechat)
    public void iv_login_wechat(View v) {
        MobclickAgent.onEvent(context, "wechat_login");
        startLogin(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.iv_login_weibo)
    public void iv_login_weibo(View v) {
        if ("com.soya.peas".equals("com.qy.azj")) {
            ToastUtils.show("正在开发中哦，敬请期待");
        } else {
            // Weibo login uses the SINA platform.
            MobclickAgent.onEvent(context, "weibo_login");
            startLogin(SHARE_MEDIA.SINA);
        }
    }

    private void startLogin(SHARE_MEDIA platform) {
        showLoading("正在授权登录...");
        // Results are observed on the main thread so that LoginObserver can update the screen.
        UserManager.getInstance().loginWithPlatform(platform, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
