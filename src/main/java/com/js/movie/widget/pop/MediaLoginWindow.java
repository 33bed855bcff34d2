/*
 * Popup that offers login through three social platforms. Each button records an analytics event
 * and passes the platform to login. login asks UserManager to log in with the activity stored by
 * show, then delivers the result on the Android main thread to a LoginObserver built with this
 * window. show must run before any button is pressed, because it sets the activity and the
 * LoginListener that the flow uses.
 */
package com.js.movie.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.manager.UserManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * des :登录窗口
 */
public class MediaLoginWindow extends BasePopupWindow2 {

    /**
     * Title whose text is built in initView.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public MediaLoginWindow(Context context) {
        super(context);
        initView();
    }

    /**
     * Content must be inflated and bound before the title can be set.
     */
    private void initView() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout
                .pop_layout_media_login, null));
        ButterKnife.bind(this, getContentView());
        // Lets a tap outside the popup close it.
        setOutsideTouchable(true);
        // Fixed prefix followed by the app_main_name string resource.
        mTvTitle.setText("登录" + AppContext.getInstance().getResources().getString(R.string.app_main_name));

    }


    @OnClick(R.id.iv_login_qq)
    public void iv_login_qq(View v) {
        MobclickAgent.onEvent(AppContext.getInstance(), "qq_login_media");
        login(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.iv_login_wechat)
    public void iv_login_wechat(View v) {
        MobclickAgent.onEvent(AppContext.getInstance(), "wechat_login_media");
        login(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.iv_login_weibo)
    public void iv_login_weibo(View v) {
        MobclickAgent.onEvent(AppContext.getInstance(), "weibo_login_media");
        login(SHARE_MEDIA.SINA);

    }

    /**
     * Both fields are set only by show and stay null until it is called.
     */
    Activity activity;
    LoginListener loginListener;

    /**
     * Shows the popup centred in the window that holds the given view.
     */
    public void show(View view, Activity context, LoginListener listener) {
        this.loginListener = listener;
        this.activity = context;
        super.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Results are moved to the main thread before the observer gets them, so it can touch views.
     */
    private void login(SHARE_MEDIA share_media) {
        UserManager.getInstance().loginWithPlatform(share_media, activity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(this));
    }

    /**
     * Outcome callbacks for the caller that passed this listener to show.
     */
    public interface LoginListener {

        void onLoginSuccess();

        void onLoginFailed();
    }
}
