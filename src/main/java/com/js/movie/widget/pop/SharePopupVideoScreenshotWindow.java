/*
 * A centred share dialog for a captured video still or GIF. Each platform button passes its
 * platform and the GIF flag to ShareHelper.shareScreenshot and then closes the dialog. The local
 * button passes no platform and leaves the dialog open. The constructor chosen fixes the mode: the
 * one-argument form leaves isGif false, while the file form sets it, shows the tag view and loads
 * the file as an animated GIF. Views are bound by ButterKnife in initView, so initView must run
 * before any bound field is touched.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.ShareHelper;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 当前类注释:分享弹窗
 */

public class SharePopupVideoScreenshotWindow extends BasePopupWindow2 {
    private BaseActivity activity;
    @BindView(R.id.iv_gif_show)
    ImageView iv_gif_show;
    /**
     * Set only by the file constructor. It picks the analytics event logged on cancel and is
     * passed to every share call.
     */
    private boolean isGif;
    @BindView(R.id.ll_tag)
    View ll_tag;

    public SharePopupVideoScreenshotWindow(Context context) {
        super(context);
        setOutsideTouchable(false);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        initView();
    }

    public SharePopupVideoScreenshotWindow(Context context, File file) {
        super(context);
        setOutsideTouchable(false);
        // initView runs first so that ll_tag and iv_gif_show are bound before they are used below.
        initView();
        isGif = true;
        activity = (BaseActivity) context;
        ll_tag.setVisibility(View.VISIBLE);
        Glide.with(activity)
                .asGif()
                .load(file)
                .into(iv_gif_show);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_video_screenshot_share, null);
        setContentView(view);
        ButterKnife.bind(this, getContentView());
    }

    public void showAtCenter(View rootView) {
        super.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.tv_wechat)
    public void onIvWechatClick(View view) {
        ShareHelper.getInstance().shareScreenshot(activity, SHARE_MEDIA.WEIXIN, isGif);
        dismiss();
    }

    @OnClick(R.id.iv_wxcircle)
    public void onIvWxcircleClick(View view) {
        ShareHelper.getInstance().shareScreenshot(activity, SHARE_MEDIA.WEIXIN_CIRCLE, isGif);
        dismiss();
    }

    @OnClick(R.id.tv_qq)
    public void onQQClick(View view) {
        ShareHelper.getInstance().shareScreenshot(activity, SHARE_MEDIA.QQ, isGif);
        dismiss();
    }

    @OnClick(R.id.tv_qzone)
    public void onQzoneClick(View view) {
        ShareHelper.getInstance().shareScreenshot(activity, SHARE_MEDIA.QZONE, isGif);
        dismiss();
    }

    @OnClick(R.id.tv_weibo)
    public void onSinaClick(View view) {
        ShareHelper.getInstance().shareScreenshot(activity, SHARE_MEDIA.SINA, isGif);
        dismiss();
    }

    @OnClick(R.id.tv_local)
    public void onLocalClick(View view) {
        // Unlike the other buttons, this one passes a null platform and does not dismiss the
        // dialog.
        ShareHelper.getInstance().shareScreenshot(activity, null, isGif);
    }

    @OnClick(R.id.iv_dismiss)
    public void onCancelClick(View view) {
        if (isGif) {
            MobclickAgent.onEvent(activity, "take_gif_cancel_click_num");
        } else {
            MobclickAgent.onEvent(activity, "take_picture_cancel_click_num");
        }
        ShareHelper.getInstance().setDismissResult(true);
        dismiss();
    }
}
