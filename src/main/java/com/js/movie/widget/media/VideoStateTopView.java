/*
 * Status overlay for the player. It switches between a loading animation and a message panel that
 * has either one middle button or a pair of left and right buttons. setType stores the state,
 * fills the background with a color loaded through Glide, and sets the texts and button
 * visibility. The click handlers then read the stored type to choose which VideoStateTopListener
 * callback to fire, or whether to hide the view. Construction ends in the loading state, so a new
 * instance shows the animation until setType is called again.
 */
package com.js.movie.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoStateTopView extends FrameLayout {
    /**
     * Limits setType to the six VIEW_STATE constants; the listed numbers are those same hex values
     * written in decimal, so adding a state means editing both places.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({234, 366, 420, 503, 571, 879})
    public @interface ViewStateType {
    }

    /**
     * The last value passed to setType. The click handlers compare against it, so the same button
     * means different things in different states.
     */
    int type;
    @BindView(R.id.iv_root_bg)
    ImageView mIvRootBg;
    @BindView(R.id.loading_pic)
    ImageView mLoadingPic;
    @BindView(R.id.rb_left_round_layout)
    QMUIRoundButton mRbLeftRoundLayout;
    @BindView(R.id.iv_middle_round_icon)
    ImageView mIvMiddleRoundIcon;
    @BindView(R.id.tv_middle_round_text)
    TextView mTvMiddleRoundText;
    @BindView(R.id.rb_middle_round_layout)
    QMUIRoundLinearLayout mRbMiddleRoundLayout;
    @BindView(R.id.rb_right_round_layout)
    QMUIRoundButton mRbRightRoundLayout;
    @BindView(R.id.rb_double_round_layout)
    LinearLayout mRbDoubleRoundLayout;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public VideoStateTopView(@NonNull Context context) {
        this(context, null);
    }

    public VideoStateTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoStateTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_top_state, this, true);
        ButterKnife.bind(this, view);
        //更新State
       setType(VIEW_STATE_LOADING);
    }


    /**
     * The middle button is shown only in the net-fail and non-WIFI states, and each fires a
     * different callback: onCollection for net-fail, onProjection for non-WIFI. Any other type
     * does nothing.
     */
    @OnClick(R.id.rb_middle_round_layout)
    public void onViewMiddleClicked(View view) {
        if (type == VIEW_STATE_NET_FAIL) {
            if (listener != null) {
                listener.onCollection();
            }
        } else if (type == VIEW_STATE_NET_NO_WIFI) {
            if (listener != null) {
                listener.onProjection();
            }
        }
    }

    /**
     * The left button is shown in the not-legal and watch-later states. In not-legal it hides this
     * overlay without calling the listener; in watch-later it fires onDownload.
     */
    @OnClick(R.id.rb_left_round_layout)
    public void onViewLeftClicked(View view) {
        if (type == VIEW_STATE_NOT_LEGAL) {
            this.setVisibility(GONE);
        } else if (type == VIEW_STATE_WATCH_LATER) {
            if (listener != null) {
                listener.onDownload();
            }
        }
    }

    /**
     * The right button fires onShare in every state; both two-button states give it the same
     * label.
     */
    @OnClick(R.id.rb_right_round_layout)
    public void onViewRightClicked(View view) {
        if (listener != null) {
            listener.onShare();
        }
    }

    /**
     * An empty handler still makes the root clickable, so it consumes taps and they do not reach
     * views beneath the overlay.
     */
    @OnClick(R.id.root)
    public void onRootClicked(View view) {
    }

    public void setType(@ViewStateType int type) {
        this.type = type;
        // Each content state calls showContent before it swaps buttons and text, while the loading
        // state calls showLoading. A value outside the six constants only stores the type and
        // changes nothing on screen.
        switch (type) {
            case VIEW_STATE_LOADING://加载中
                Glide.with(AppContext.getInstance()).load(R.color.title_color).apply(requestOptions).into(mIvRootBg);
                showLoading();
                break;
            case VIEW_STATE_NET_FAIL://网络失败
                showContent();
                Glide.with(AppContext.getInstance()).load(R.color.title_color).apply(requestOptions).into(mIvRootBg);
                mRbDoubleRoundLayout.setVisibility(GONE);
                mRbMiddleRoundLayout.setVisibility(VISIBLE);
                mIvMiddleRoundIcon.setImageResource(R.drawable.icon_refresh_white);
                mTvMiddleRoundText.setText("刷新重试");

                mTvContent.setText("网络未连接，请检查网络设置");
                break;
            case VIEW_STATE_NET_NO_WIFI://非WIFI

                showContent();
                Glide.with(AppContext.getInstance()).load(R.color.title_color).apply(requestOptions).into(mIvRootBg);
                mRbDoubleRoundLayout.setVisibility(GONE);
                mRbMiddleRoundLayout.setVisibility(VISIBLE);
                mIvMiddleRoundIcon.setImageResource(R.drawable.icon_play);
                mTvContent.setText("当前为非WIFI网络，将使用流量播放");

                mTvMiddleRoundText.setText("继续播放");
                break;
            case VIEW_STATE_VIDEO_ERROR://视频下架
                showContent();
                Glide.with(AppContext.getInstance()).load(R.color.title_color).apply(requestOptions).into(mIvRootBg);
                mRbDoubleRoundLayout.setVisibility(GONE);
                mRbMiddleRoundLayout.setVisibility(GONE);

                mTvContent.setText("对不起，因官方版权投诉，本视频被迫下架");

                break;
            case VIEW_STATE_WATCH_LATER://建议下载或稍后观看
                showContent();
                Glide.with(AppContext.getInstance()).load(R.color.title_color).apply(requestOptions).into(mIvRootBg);
                mRbMiddleRoundLayout.setVisibility(GONE);
                mRbDoubleRoundLayout.setVisibility(VISIBLE);
                mRbRightRoundLayout.setText("去下载");
                mRbLeftRoundLayout.setText("过会看");
                mTvContent.setText("在线资源暂时不稳定，建议下载后观看");
                break;

            case VIEW_STATE_NOT_LEGAL://限制播放
                showContent();
                // The Glide load is still issued; the next three lines then clear the image and
                // the background and set the translucent black color directly as the background.
                Glide.with(AppContext.getInstance()).load(R.color.color_black_alpha70).apply(requestOptions).into(mIvRootBg);

                mIvRootBg.setBackground(null);
                mIvRootBg.setImageDrawable(null);
                mIvRootBg.setBackgroundColor(getResources().getColor(R.color.color_black_alpha70));
                mRbMiddleRoundLayout.setVisibility(GONE);
                mRbDoubleRoundLayout.setVisibility(VISIBLE);
                mRbRightRoundLayout.setText("去下载");
                mRbLeftRoundLayout.setText("再看看");
                mTvContent.setText("在线资源暂时不稳定\n建议下载后观看");
                break;
        }
    }

    /**
     * 请求加载视图
     */
    public void showLoading() {
        // The content and loading panels are toggled together so that only one of them is visible.
        // The loading picture's background must be an AnimationDrawable, or the cast that follows
        // throws ClassCastException.
        mContentLayout.setVisibility(GONE);
        mLoadingLayout.setVisibility(VISIBLE);
        ((AnimationDrawable) mLoadingPic.getBackground()).start();
    }

    /**
     * 请求内容视图
     */
    public void showContent() {
        // Mirrors showLoading, with the opposite panel visible; it relies on the same
        // AnimationDrawable background cast.
        mContentLayout.setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);

        ((AnimationDrawable) mLoadingPic.getBackground()).start();
    }


    /**
     * These values serve only as identifiers; setType, the click handlers and getViewStateType
     * compare them by equality.
     */
    public final static int VIEW_STATE_LOADING = 0x1A4;//加载中
    public final static int VIEW_STATE_NET_FAIL = 0x16E;//网络未连接
    public final static int VIEW_STATE_NET_NO_WIFI = 0x23B;//非WIFI状态
    public final static int VIEW_STATE_VIDEO_ERROR = 0xEA;//视频因版权下架
    public final static int VIEW_STATE_NOT_LEGAL = 0x1F7;//在线播放受限，建议下载
    public final static int VIEW_STATE_WATCH_LATER = 0x36F;//建议下载或稍后观看

    public int getViewStateType() {
        return type;
    }

    /**
     * Optional. Each handler checks for null, so with no listener only the left button in the
     * not-legal state still acts, by hiding the view.
     */
    VideoStateTopListener listener;
    public VideoStateTopListener getViewListening() {
        return listener;
    }

    public void setViewListening(VideoStateTopListener listener) {
        this.listener = listener;
    }

    public static interface VideoStateTopListener {
        void onShare();
        void onDownload();
        void onCollection();
        void onProjection();
    }


    /**
     * One center-crop option set shared by every Glide load in setType, so the loaded color fills
     * mIvRootBg scaled to its bounds.
     */
    RequestOptions requestOptions = new RequestOptions().centerCrop();
}
