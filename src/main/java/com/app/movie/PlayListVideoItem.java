package com.app.movie;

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

/**
 * Row in the play-list screen: a video with praise, comment and share buttons. Their counts live
 * in the item data.
 */
public class PlayListVideoItem extends u2cbu2d1<SoybeanContentInfoPlus, BaseViewHolder> {
    private VideoOptionBuilder videoBuilder;
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    PlayListListener listener;
    public static String TAG = "gv";
    boolean continuePlay;

    public interface PlayListListener {
        void onPraised();

        void onCommentClick(View view, int pos, SoybeanContentInfoPlus item);

        void onPlayPosition(int posInList);
    }

    public void setListener(PlayListListener listener) {
        this.listener = listener;
    }

    @Override
    public int ʼ() {
        return R.layout.qy_item_video_play_list;
    }

    @Override
    public void ʻ(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        //bind text
        String praiseTxt = CountFormatUtil.format(data.getPraiseNumInt(), "点赞", false, false, 10000, 1, "万");
        String commentTxt = CountFormatUtil.format(data.getCommentNumInt(), "评论", false, false, 10000, 1, "万");
        String shareTxt = CountFormatUtil.format(data.getShareNumInt(), "分享", false, false, 10000, 1, "万");

        boolean praiseTag = data.getPraiseTag();
        helper.ʼ(R.id.item_tools_sub_01).setSelected(praiseTag);
        helper.ʻ(R.id.item_tools_sub_hint_01, praiseTxt);
        helper.ʻ(R.id.item_tools_sub_hint_02, commentTxt);
        helper.ʻ(R.id.item_tools_sub_hint_03, shareTxt);

        helper.ʻ(R.id.item_tools_sub_03, v -> {
            // The context is cast to VideoPlayListActivity, so this row only works inside that
            // activity.
            VideoPlayListActivity activity = (VideoPlayListActivity) ʻ;
            activity.share(data, new ShareResultListener(this, data, data));
        });

        helper.ʻ(R.id.item_tools_sub_02, view -> {
            if (null != listener) {
                // The position is read at click time, so it follows moves made after binding.
                listener.onCommentClick(helper.itemView, helper.getAdapterPosition(), data);
            }
        });

        //bind video
        bindVideo(helper, data);

        // Clicks are ignored while ClickUtil reports a fast repeat.
        helper.ʻ(R.id.item_tools_sub_01, view -> {
            if (ClickUtil.isFastClick()) {
                return;
            }

            if (null == data) {
                ToastUtil.show("数据错误");
                return;
            }

            boolean praiseTag1 = data.getPraiseTag();
            // The button flips before the request returns. The data's tag changes only on success,
            // and PraiseCallback restores the button from that tag on failure.
            helper.ʼ(R.id.item_tools_sub_01).setSelected(!praiseTag1);
            if (!praiseTag1) {
                // Action code 1 praises and 2 cancels.
                requestPraise((LinearLayout) helper.ʼ(R.id.item_tools_sub_01),
                        (TextView) helper.ʼ(R.id.item_tools_sub_hint_01),
                        data, 1);
            } else {
                requestPraise((LinearLayout) helper.ʼ(R.id.item_tools_sub_01),
                        (TextView) helper.ʼ(R.id.item_tools_sub_hint_01), data, 2);
            }

        });
    }

    /**
     * Loads the cover into the thumbnail and rebuilds this row's player options. A new builder per
     * bind keeps options from leaking between items.
     */
    private void bindVideo(BaseViewHolder helper, SoybeanContentInfoPlus data) {
        SampleGSYVideo videoPlayer = helper.ʼ(R.id.gsy_video);
        RequestOptions options = new RequestOptions()
                .ʻ(R.color.soybean_color_dialog_confirm_text_t)
                .ʼ(R.color.soybean_color_dialog_confirm_text_t);
        String cover = data.getCover();
        String coverUrl = String.format("%s%s", getBaseUrl(), cover);
        Glide.ʼ(ʻ).ʻ(coverUrl).ʻ(options).ʻ(videoPlayer.thumbImage);
        videoBuilder = new VideoOptionBuilder();
        videoPlayer.setThumbPlay(true);

        videoPlayer.setData(data);
        videoPlayer.getTitleTextView().setText(data.getTitle());
        videoPlayer.initUIState();

        String url = data.getContent();
        if (TextUtils.isEmpty(url)) {
            url = "http://www.baidu.com";
        }

        // The play position is the layout position at bind time.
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
        // The fullscreen button is rebound to open fullscreen with this item's context.
        videoPlayer.getFullscreenButton().setOnClickListener(view -> startFullscreen(videoPlayer));
    }

    private void startFullscreen(SampleGSYVideo videoPlayer) {
        videoPlayer.startWindowFullscreen(ʻ, true, true);
    }

    @Override
    public int ʻ() {
        return 1;
    }

    /**
     * Here position is the action code 1 or 2, not a list index. It goes to both the request and
     * the callback.
     */
    private void requestPraise(LinearLayout layout, TextView countView, SoybeanContentInfoPlus data, final int position) {
        MovieRepository.getInstance().sendComment(data.getId(), position,
                new PraiseCallback(this, (Activity) null, data, position, countView, layout));
    }

    /**
     * Applies a confirmed praise (1) or cancel (any other value): sets the tag, moves the count by
     * one, and updates the label, the shared state and the view stat. The toast appears only on
     * cancel and the listener is called only on praise.
     */
    void updatePraise(SoybeanContentInfoPlus data, int position, TextView countView) {
        boolean praise = position == 1;
        data.setPraiseTag(praise);
        if (!praise) {
            data.setPraiseNum(String.valueOf(data.getPraiseNumInt() - 1));
            ToastUtil.show("取消成功");
        } else {
            data.setPraiseNum(String.valueOf(data.getPraiseNumInt() + 1));
            if (null != listener) {
                listener.onPraised();
            }
        }
        // Uses the same formatting arguments as the bind method except the fourth flag, which is
        // true here.
        countView.setText(CountFormatUtil.format(data.getPraiseNumInt(), "点赞", false, true, 10000, 1, "万"));
        com.yf.soybean.manager.ContentStateManager.getInstance().updatePraiseCount(data);
        com.yf.soybean.manager.ContentStateManager.getInstance().notifyPraiseState(data, position);
        // Must run after setPraiseTag, because the report reads the new tag.
        reportViewStat(data);
    }

    /**
     * Reports 1 when the content is now praised and -1 when it is not.
     */
    private void reportViewStat(SoybeanContentInfoPlus data) {
        SoybeanViewStatBean statBean = new SoybeanViewStatBean();
        statBean.setContent_type(data.getTypeInt());
        statBean.setContent_id(data.getId());
        statBean.setContent_title(data.getTitle());
        if (data.getPraiseTag()) {
            statBean.setTimes("1");
        } else {
            statBean.setTimes("-1");
        }
        ViewStatManager.getInstance().report(statBean);
    }
}
