/*
 * Binds a feed whose rows are either inline-playable videos (item type 1) or native ad slots (item
 * type 2). Video rows hide the overlay views, size the cover area to 16:9 and set the author,
 * follow and like state. They also prepare a QYJZVideoPlayer with the row's URI, title and info,
 * resetting two player fields on every bind. Ad rows take the "favourite_list" entry from
 * AppContext's ad list, cached in favouriteAd, use it to hide optional views, and then load a
 * native ad into ll_soybean_ads.
 */
package com.js.movie.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.app.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.SoybeanADInfo;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.manager.NativeAdLoader;
import com.qq.e.ads.nativ.ADSize;
import com.js.movie.manager.AdLoader;
import com.js.movie.media.QYJZVideoPlayer;
import com.js.movie.ui.MainActivity;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.text.DecimalFormat;
import java.util.List;

public class SoybeanVideoLikeAdapter extends BaseMultiItemQuickAdapter<SoybeanVideoInfo, BaseViewHolder> {

    NativeADDataRef nativeAdRef;
    /**
     * When true, video rows show the video id; otherwise that view stays invisible.
     */
    private boolean showVideoId;
    /**
     * Overwritten whenever a matching entry is found during a bind. When none is found, it keeps
     * the value from an earlier bind.
     */
    private SoybeanADInfo favouriteAd;

    public SoybeanVideoLikeAdapter(boolean showVideoId) {
        // A null list makes BaseQuickAdapter start from an empty list. Types 1 and 2 below map
        // rows to the video and ad layouts.
        super(null);
        addItemType(1, R.layout.item_soybean_video);
        addItemType(2, R.layout.item_last_brows_location);

        this.showVideoId = showVideoId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SoybeanVideoInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                //视频
                final QYJZVideoPlayer videoPlayer = helper.getView(R.id.jzvp_player);
                // setVisible(false) sets INVISIBLE, so these views keep their space in the layout.
                helper.setVisible(R.id.iv_video_play, false)
                        .setVisible(R.id.iv_cover_shade, false);
                helper.setVisible(R.id.iv_no_interest, false)
                        .setVisible(R.id.tv_video_title, false);
                // setGone with true keeps the like control visible while its plus label is hidden.
                helper.setGone(R.id.ll_tease, true)
                        .setVisible(R.id.tv_like_plus, false);
                RelativeLayout rl_cover_top = helper.getView(R.id.rl_cover_top);
                RelativeLayout.LayoutParams top_params = (RelativeLayout.LayoutParams) rl_cover_top.getLayoutParams();
                top_params.width = (int) AppContext.screenWidth;
                top_params.height = (int) (AppContext.screenWidth * 9 / 16f);
                rl_cover_top.setLayoutParams(top_params);
                // Unlike the views above, the duration view is removed from the layout entirely.
                helper.getView(R.id.tv_video_time).setVisibility(View.GONE);
                Glide.with(mContext.getApplicationContext())
                        .load(item.getAuthorIcon())
                        .into((SelectableRoundedImageView) helper.getView(R.id.issue_avatar));
                helper.setText(R.id.tv_issue_nick_name, item.getAuthorName());
                if (showVideoId) {
                    helper.setText(R.id.video_id, item.getVideoId() + "");
                    helper.setGone(R.id.video_id, true);
                } else {
                    helper.setVisible(R.id.video_id, false);
                }
                // Clicks on these child views reach the adapter's OnItemChildClickListener, and
                // the touch listeners below reuse the iv_video_cover click.
                helper.addOnClickListener(R.id.iv_video_cover)
                        .addOnClickListener(R.id.issue_avatar)
                        .addOnClickListener(R.id.iv_attention)
                        .addOnClickListener(R.id.ll_tease);
                videoPlayer.setVisibility(View.VISIBLE);
                // The end of a touch on the player's touch area and cover image is forwarded as a
                // click on iv_video_cover, reaching whatever click handling is attached there. Returning
                // false leaves the touch for the player to handle too.
                videoPlayer.textureViewContainer.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        helper.getView(R.id.iv_video_cover).performClick();
                    }
                    return false;
                });
                videoPlayer.thumbImageView.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        helper.getView(R.id.iv_video_cover).performClick();
                    }
                    return false;
                });
                if (item.isFollow()) {
                    helper.setImageResource(R.id.iv_attention, R.drawable.icon_index_follow_already);
                } else {
                    helper.setImageResource(R.id.iv_attention, R.drawable.icon_index_follow);
                }
                DecimalFormat df = new DecimalFormat("#.0");
                String num1 = "" + item.getFollownum();
                if (!TextUtils.isEmpty(num1)) {
                    // Counts of 9999 and up are shown in units of 10000 with one decimal; for
                    // example, 150000 prints "15.0" plus the suffix.
                    if (Float.valueOf(num1) >= 9999) {
                        num1 = df.format((float) Float.valueOf(num1) / 10000) + "万";
                    }
                } else {
                    num1 = "0";
                }
                helper.setText(R.id.tv_tease, num1);
                if (item.isLike()) {
                    helper.setImageResource(R.id.iv_tease, R.drawable.icon_like_fabulous_selected);
                } else {
                    helper.setImageResource(R.id.iv_tease, R.drawable.icon_like_fabulous);
                }
                // The cover is loaded into the player's own thumbnail view rather than a separate
                // image view.
                Glide.with(mContext.getApplicationContext())
                        .load(item.getCoverPicture())
                        .fitCenter()
                        .into(videoPlayer.thumbImageView);
                videoPlayer.setUp(item.getVideoUri(), 1, item.getVideoTitle());
                videoPlayer.setVideoInfo(item);
                // Both fields are set on every bind, so a recycled player starts each row from the
                // same values rather than the previous row's.
                videoPlayer.qtpCountdownMillis = 6000;
                videoPlayer.frontAdPending = false;
                break;
            case 2:
                // These variables were declared in case 1 and are assigned again here: Java switch
                // scope shares them, but case 1 did not run.
                rl_cover_top = helper.getView(R.id.rl_cover_top);
                top_params = (RelativeLayout.LayoutParams) rl_cover_top.getLayoutParams();
                top_params.width = (int) AppContext.screenWidth;
                top_params.height = (int) (AppContext.screenWidth * 9 / 16f);
                rl_cover_top.setLayoutParams(top_params);
                // Clicks on the ad container are also reported to the item-child click listener.
                helper.addOnClickListener(R.id.ll_soybean_ads);
                NativeAdLoader loader = new NativeAdLoader();
                List<SoybeanADInfo> adInfos = AppContext.getInstance().getSoybeanAds();
                if (adInfos != null && adInfos.size() > 0) {
                    for (SoybeanADInfo adInfo : adInfos) {
                        // The first entry named "favourite_list" wins.
                        if ("favourite_list".equals(adInfo.getName())) {
                            favouriteAd = adInfo;
                            break;
                        }
                    }
                }
                // Without a matching entry, the bind stops before any load and leaves the
                // container's contents as they were.
                if (favouriteAd == null) {
                    return;
                }
                // 主控按钮显示与否 1是  0否
                if ("0".equals(favouriteAd.getIs_show_button())) {
                    helper.setGone(R.id.iv_video_play, false);
                }
                //详情显示与否 1是  0否
                if ("0".equals(favouriteAd.getIs_show_detail())) {
                    helper.setGone(R.id.tv_look_des, false);
                }
                //图标显示与否 1是  0否
                if ("0".equals(favouriteAd.getIs_show_icon())) {
                    helper.setGone(R.id.issue_avatar, false);
                }
                //标题显示与否 1是  0否
                if ("0".equals(favouriteAd.getIs_show_title())) {
                    helper.setGone(R.id.tv_video_title, false);
                }
                //二级名称显示与否 1是  0否
                if ("0".equals(favouriteAd.getIs_show_name())) {
                    helper.setGone(R.id.tv_issue_nick_name, false);
                }
                String pid = favouriteAd.getPid();
                // mContext must be an Activity or the cast throws ClassCastException. An empty pid
                // falls back to a fixed placeholder id.
                loader.loadAd((Activity) mContext, AdLoader.GDT_APP_ID, TextUtils.isEmpty(pid) ? "YOUR_FAVOURITE_AD_PID" : pid, new ADSize(-1, -2),
                        (ViewGroup) helper.getView(R.id.ll_soybean_ads), true, 1, 0, new AdLoadCallback(helper));
                break;
        }
    }
}
