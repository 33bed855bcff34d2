/*
 * Full-screen share panel for a playing video. The constructor inflates layout_playing_share,
 * binds the views, hides both the guide and the share buttons and sets the tip text. showShare
 * stores the movie info and reads a boolean preference to decide whether to show the one-time
 * guide first. Tapping the next button stores that preference and reveals the share buttons. Each
 * share button passes the stored activity, info and callback to ShareHelper and logs an event, so
 * setActivity must be called before sharing does anything. Tapping the root animates the panel
 * away.
 */
package com.js.movie.widget.media;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.AnimUtils;
import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.MovieResult;
import com.js.movie.util.ShareHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 全屏分享
 */
public class FullShareView extends LinearLayout {

    @BindView(R.id.rl_share_control)
    RelativeLayout mRlShareControl;
    @BindView(R.id.rl_guide_layout)
    RelativeLayout mRlGuideLayout;

    /**
     * While this is null, every share click returns before sharing or logging.
     */
    Activity activity;
    @BindView(R.id.tv_tips)
    TextView mTipsText;
    /**
     * Passed unchanged to ShareHelper on every share; it stays null until setVideoShareCallBack is
     * called.
     */
    ShareHelper.ShareResultCallback videoShareCallBack;
    /**
     * Set only by showShare, so a share made before the first showShare passes null info.
     */
    MovieResult.MsgInfo msgInfo;

    public FullShareView(Context context) {
        this(context, null);
    }

    public FullShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_playing_share, this, true);
        ButterKnife.bind(this, root);
        mRlShareControl.setVisibility(GONE);
        mRlGuideLayout.setVisibility(GONE);
        // The tip text embeds the app name taken from R.string.app_main_name.
        mTipsText.setText("说明："+ "分享成功后必须点击“返回"+context.getString(R.string.app_main_name)+"”方可继续观看影片，否则无效");
    }

    @OnClick(R.id.iv_share_wxcircle)
    public void onShareWxcircleClick(View view) {
        // The analytics event is also skipped here, so only shares that actually start are
        // counted.
        if (activity == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.WEIXIN_CIRCLE, msgInfo,
                videoShareCallBack);
        MobclickAgent.onEvent(getContext(), "share_click_weichat_circle");
    }

    @OnClick(R.id.iv_share_wechat)
    public void onShareWechatClick(View view) {
        if (activity == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.WEIXIN, msgInfo,
                videoShareCallBack);
        MobclickAgent.onEvent(getContext(), "share_click_weichat");
    }

    @OnClick(R.id.iv_share_qq)
    public void onShareQqClick(View view) {
        if (activity == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.QQ, msgInfo,
                videoShareCallBack);
        MobclickAgent.onEvent(getContext(), "share_click_qq");
    }

    @OnClick(R.id.iv_share_qzone)
    public void onShareQzoneClick(View view) {
        if (activity == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.QZONE, msgInfo,
                videoShareCallBack);
        MobclickAgent.onEvent(getContext(), "share_click_qzone");
    }

    @OnClick(R.id.iv_share_weibo)
    public void onShareWeiboClick(View view) {
        if (activity == null) {
            return;
        }
        ShareHelper.getInstance().shareVideo(activity, SHARE_MEDIA.SINA, msgInfo,
                videoShareCallBack);
        MobclickAgent.onEvent(getContext(), "share_click_weibo");
    }

    @OnClick(R.id.iv_next_guide)
    public void onNextClicked() {
        // Once this is stored, later showShare calls skip the guide and go straight to the share
        // buttons.
        AppContext.putPrefBoolean("sp_key_is_playing_share", true);
        mRlGuideLayout.setVisibility(GONE);
        mRlShareControl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_root)
    public void rootClick(){
        // Animates out with duration argument 300. Unlike hideShare, it leaves the guide and share
        // layouts in their current state.
        AnimUtils.hide(this, 300, null, true);
    }

    public void showShare(MovieResult.MsgInfo msgInfo) {
        setVisibility(View.VISIBLE);
        this.msgInfo = msgInfo;
        // false means the next button has never been tapped, so the guide is shown instead of the
        // share buttons.
        boolean isShowGuide = AppContext.getPrefBoolean("sp_key_is_playing_share", false);
        if (!isShowGuide) {
            mRlGuideLayout.setVisibility(View.VISIBLE);
            mRlShareControl.setVisibility(View.GONE);
        } else {
            mRlShareControl.setVisibility(View.VISIBLE);
        }
    }

    public ShareHelper.ShareResultCallback getVideoShareCallBack() {
        return videoShareCallBack;
    }

    public void setVideoShareCallBack(ShareHelper.ShareResultCallback videoShareCallBack) {
        this.videoShareCallBack = videoShareCallBack;
    }

    /**
     * Hides at once with no animation and resets both inner layouts, so the next showShare starts
     * from a clean state.
     */
    public void hideShare() {
        setVisibility(View.GONE);
        mRlGuideLayout.setVisibility(GONE);
        mRlShareControl.setVisibility(View.GONE);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
