/*
 * Binds one row of a vertical video play list: praise, comment and share counts, click handlers,
 * and a player whose callbacks come from PlayVideoCallback. A praise click toggles the button at
 * once and sends a request. PraiseCallback then either calls updatePraise to change the count,
 * refresh ContentManager and report a stat, or restores the button on error. Sharing goes through
 * the hosting activity, with ShareResultListener updating the share count.
 */
package com.app.movie;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.soybean.R;
import com.yf.soybean.activity.VideoPlayListActivity;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanViewStatBean;
import com.yf.soybean.manager.ViewStatManager;
import com.yf.soybean.widget.gsyvideo.SampleGSYVideo;
import com.js.movie.util.ToastUtils;

/**
 * A single provider instance serves every row, so videoBuilder and listener are shared across
 * rows.
 */
public class PlayListVideoItem extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> {
    private GSYVideoOptionBuilder videoBuilder;
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    PlayListListener listener;
    /**
     * Static and not final, so any reassignment changes the play tag for every instance.
     */
    public static String TAG = "gv";
    /**
     * Written by PlayVideoCallback from the saved setting each time a video finishes playing.
     */
    boolean continuePlay;

    /**
     * onPlayPosition receives the finished player's play position so the host can move to the next
     * item.
     */
    public interface PlayListListener {
        void onPraised();

        void onCommentClick(View view, int pos, SoybeanContentInfoPlus item);

        void onPlayPosition(int posInList);
    }

    public void setListener(PlayListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qy_item_video_play_list;
    }

    /**
     * The three counts use the same formatting arguments (threshold 10000, one digit, unit "万"),
     * and the button's selected state mirrors the stored praise flag.
     */
    @Override
    public void convert(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        //bind text
        String praiseTxt = NumberFormatter.format(data.getPraiseNumInt(), "点赞", false, false, 10000, 1, "万");
        String commentTxt = NumberFormatter.format(data.getCommentNumInt(), "评论", false, false, 10000, 1, "万");
        String shareTxt = NumberFormatter.format(data.getShareNumInt(), "分享", false, false, 10000, 1, "万");

        boolean praiseTag = data.getPraiseTag();
        helper.getView(R.id.item_tools_sub_01).setSelected(praiseTag);
        helper.setText(R.id.item_tools_sub_hint_01, praiseTxt);
        helper.setText(R.id.item_tools_sub_hint_02, commentTxt);
        helper.setText(R.id.item_tools_sub_hint_03, shareTxt);

        // The cast requires the hosting context to be a VideoPlayListActivity. Any other host
        // throws ClassCastException on click.
        helper.setOnClickListener(R.id.item_tools_sub_03, v -> {
            VideoPlayListActivity activity = (VideoPlayListActivity) mContext;
            activity.share(data, new ShareResultListener(this, data, data));
        });

        helper.setOnClickListener(R.id.item_tools_sub_02, view -> {
            if (null != listener) {
                // The adapter position is read at click time, so it stays correct after rows are
                // inserted or removed above this one.
                listener.onCommentClick(helper.itemView, helper.getAdapterPosition(), data);
            }
        });

        //bind video
        bindVideo(helper, data);

        // Clicks are ignored while ClickFilter reports a fast repeat.
        helper.setOnClickListener(R.id.item_tools_sub_01, view -> {
            // This check runs before the null check, so repeated taps never reach the request.
            if (ClickFilter.isFastClick()) {
                return;
            }

            if (null == data) {
                ToastUtils.show("数据错误");
                return;
            }

            boolean praiseTag1 = data.getPraiseTag();
            // The button is toggled before the request. PraiseCallback.onError resets it from the
            // stored flag, which stays unchanged until a success.
            helper.getView(R.id.item_tools_sub_01).setSelected(!praiseTag1);
            // Action code 1 means praise and 2 means cancel. It is chosen from the flag before the
            // toggle.
            if (!praiseTag1) {
                requestPraise((LinearLayout) helper.getView(R.id.item_tools_sub_01),
                        (TextView) helper.getView(R.id.item_tools_sub_hint_01),
                        data, 1);
            } else {
                requestPraise((LinearLayout) helper.getView(R.id.item_tools_sub_01),
                        (TextView) helper.getView(R.id.item_tools_sub_hint_01), data, 2);
            }

        });
    }

    /**
     * Loads the cover into the player's thumbnail, then configures a lazily set-up player keyed by
     * the row's layout position.
     */
    private void bindVideo(BaseViewHolder helper, SoybeanContentInfoPlus data) {
        SampleGSYVideo videoPlayer = helper.getView(R.id.gsy_video);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.soybean_color_dialog_confirm_text_t)
                .error(R.color.soybean_color_dialog_confirm_text_t);
        String cover = data.getCover();
        String coverUrl = String.format("%s%s", getBaseUrl(), cover);
        Glide.with(mContext).load(coverUrl).apply(options).into(videoPlayer.thumbImage);
        videoBuilder = new GSYVideoOptionBuilder();
        videoPlayer.setThumbPlay(true);

        videoPlayer.setData(data);
        videoPlayer.getTitleTextView().setText(data.getTitle());
        videoPlayer.initUIState();

        String url = data.getContent();
        if (TextUtils.isEmpty(url)) {
            // Fallback so the builder never receives an empty URL.
            url = "http://www.baidu.com";
        }

        videoBuilder
                .setIsTouchWiget(false)
                .setDismissControlTime(2000)
                .setAutoFullWithSize(true)
                .setShowPauseCover(true)
                .setUrl(url)
                .setSetUpLazy(true)
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true)
                .setPlayPosition(helper.getLayoutPosition())
                .setVideoAllCallBack(new PlayVideoCallback(this, videoPlayer, data))
                .build(videoPlayer);
        // The fullscreen button's listener is set after build, so it replaces whatever handler the
        // player had before.
        videoPlayer.getFullscreenButton().setOnClickListener(view -> startFullscreen(videoPlayer));
    }

    private void startFullscreen(SampleGSYVideo videoPlayer) {
        videoPlayer.startWindowFullscreen(mContext, true, true);
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * The value named position here is the action code 1 or 2, and it is passed on to sendComment
     * and PraiseCallback. The callback gets a null Activity.
     */
    private void requestPraise(LinearLayout layout, TextView countView, SoybeanContentInfoPlus data, final int position) {
        MovieRepository.getInstance().sendComment(data.getId(), position,
                new PraiseCallback(this, (Activity) null, data, position, countView, layout));
    }

    /**
     * Runs only after a successful request. Action 1 sets the flag and adds one, for example 9 →
     * 10. Any other value clears the flag and subtracts one, for example 10 → 9. The text is then
     * reformatted, and ContentManager and the stat report are updated.
     */
    void updatePraise(SoybeanContentInfoPlus data, int position, TextView countView) {
        boolean praise = position == 1;
        data.setPraiseTag(praise);
        if (!praise) {
            data.setPraiseNum(String.valueOf(data.getPraiseNumInt() - 1));
            ToastUtils.show("取消成功");
        } else {
            data.setPraiseNum(String.valueOf(data.getPraiseNumInt() + 1));
            if (null != listener) {
                listener.onPraised();
            }
        }
        // The fourth formatting argument is true here but false in convert, so the text can differ
        // from the first bind.
        countView.setText(NumberFormatter.format(data.getPraiseNumInt(), "点赞", false, true, 10000, 1, "万"));
        com.yf.soybean.manager.ContentManager.getInstance().updatePraise(data);
        com.yf.soybean.manager.ContentManager.getInstance().notifyPraiseState(data, position);
        reportViewStat(data);
    }

    private void reportViewStat(SoybeanContentInfoPlus data) {
        SoybeanViewStatBean statBean = new SoybeanViewStatBean();
        statBean.setContent_type(data.getTypeInt());
        statBean.setContent_id(data.getId());
        statBean.setContent_title(data.getTitle());
        // Reports +1 or -1 from the flag updatePraise has just set.
        if (data.getPraiseTag()) {
            statBean.setTimes("1");
        } else {
            statBean.setTimes("-1");
        }
        ViewStatManager.getInstance().submitPraiseStat(statBean);
    }
}
