/*
 * Binds a feed whose rows are either videos (item type 1) or native ad slots (item type 2), chosen
 * per row through BaseMultiItemQuickAdapter. Video rows show the cover, title, author, duration,
 * like state and follow state, and forward child clicks to the adapter's item-child click
 * listener. The type string given at construction changes the layout of the like control. Ad rows
 * cache the "recommend_list" entry from AppContext's ad list in recommendAd and hand the row's
 * ll_soybean_ads container to a new NativeAdLoader, or empty the container when no entry exists.
 */
package com.js.movie.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.js.movie.AdConfigService;
import com.app.movie.AppContext;
import com.js.movie.R;
import com.app.movie.ApiFactory;
import com.js.movie.bean.SoybeanADInfo;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.manager.NativeAdLoader;
import com.qq.e.ads.nativ.ADSize;
import com.js.movie.manager.AdLoader;
import com.js.movie.ui.MainActivity;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.text.DecimalFormat;
import java.util.List;

public class SoybeanVideoAdapter extends BaseMultiItemQuickAdapter<SoybeanVideoInfo, BaseViewHolder> {

    NativeADDataRef nativeAdRef;
    /**
     * Overwritten whenever a matching entry is found during a bind. When none is found, it keeps
     * the value from an earlier bind.
     */
    SoybeanADInfo recommendAd;
    AdConfigService adConfigService;
    private String type;

    public SoybeanVideoAdapter(String type) {
        // A null list makes BaseQuickAdapter start from an empty list.
        super(null);
        this.type = type;
        // These numbers must match the item types the rows report: 1 picks the video layout and 2
        // the ad layout.
        addItemType(1, R.layout.item_soybean_special_video);
        addItemType(2, R.layout.item_last_brows_location);
        adConfigService = ApiFactory.create(AdConfigService.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoybeanVideoInfo item) {
        // Any other view type binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                //视频
                Glide.with(mContext.getApplicationContext())
                        .load(item.getCoverPicture())
                        .into((ImageView) helper.getView(R.id.iv_video_cover));
                helper.setText(R.id.tv_video_title, item.getVideoTitle())
                        .setVisible(R.id.iv_cover_shade, true);
                Glide.with(mContext.getApplicationContext())
                        .load(item.getAuthorIcon())
                        .into((SelectableRoundedImageView) helper.getView(R.id.issue_avatar));
                // Clicks on these child views are reported to the adapter's
                // OnItemChildClickListener along with the view and position.
                helper.setText(R.id.tv_issue_nick_name, item.getAuthorName())
                        .setText(R.id.tv_video_time, item.getVideoDuration())
                        .addOnClickListener(R.id.iv_video_cover)
                        .addOnClickListener(R.id.issue_avatar)
                        .addOnClickListener(R.id.iv_attention)
                        .addOnClickListener(R.id.iv_no_interest)
                        .addOnClickListener(R.id.ll_tease);
                RelativeLayout rl_cover_top = helper.getView(R.id.rl_cover_top);
                RelativeLayout.LayoutParams top_params = (RelativeLayout.LayoutParams) rl_cover_top.getLayoutParams();
                top_params.width = (int) AppContext.screenWidth;
                // Height is the screen width times 9 / 16, truncated, giving a 16:9 cover area.
                top_params.height = (int) (AppContext.screenWidth * 9 / 16f);
                rl_cover_top.setLayoutParams(top_params);
                DecimalFormat df = new DecimalFormat("#.0");
                String num1 = "" + item.getFollownum();
                if (!TextUtils.isEmpty(num1)) {
                    // Counts of 9999 and up are shown in units of 10000 with one decimal; for
                    // example, 25000 prints "2.5" plus the suffix.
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
                // For this type the no-interest button is hidden and ll_tease is pinned to the
                // parent's right edge with a 20-pixel margin.
                if ("关注".equals(type)) {
                    helper.setVisible(R.id.iv_no_interest, false);
                    LinearLayout lin = helper.getView(R.id.ll_tease);
                    RelativeLayout.LayoutParams linp = (RelativeLayout.LayoutParams) lin.getLayoutParams();
                    linp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    linp.rightMargin = 20;
                    helper.getView(R.id.ll_tease).setLayoutParams(linp);
                } else {
                    helper.setVisible(R.id.iv_no_interest, true);
                }
                if (item.isFollow()) {
                    helper.setImageResource(R.id.iv_attention, R.drawable.icon_index_follow_already);
                } else {
                    helper.setImageResource(R.id.iv_attention, R.drawable.icon_index_follow);
                }
                break;
            case 2:
                // These variables were declared in case 1. Java switch scope keeps them visible
                // here, but they must be assigned again because case 1 did not run.
                rl_cover_top = helper.getView(R.id.rl_cover_top);
                top_params = (RelativeLayout.LayoutParams) rl_cover_top.getLayoutParams();
                top_params.width = (int) AppContext.screenWidth;
                top_params.height = (int) (AppContext.screenWidth * 9 / 16f);
                rl_cover_top.setLayoutParams(top_params);
                // A new loader is created for every ad-row bind.
                NativeAdLoader loader = new NativeAdLoader();
                List<SoybeanADInfo> adInfos = AppContext.getInstance().getSoybeanAds();
                if (adInfos != null && adInfos.size() > 0) {
                    for (SoybeanADInfo adInfo : adInfos) {
                        // The first entry named "recommend_list" wins.
                        if ("recommend_list".equals(adInfo.getName())) {
                            recommendAd = adInfo;
                            break;
                        }
                    }
                }
                // Without a matching entry, the container is emptied, which removes any ad left in
                // a recycled row, and the bind stops.
                if (recommendAd == null) {
                    RelativeLayout linearLayout = helper.getView(R.id.ll_soybean_ads);
                    if (linearLayout != null) {
                        linearLayout.removeAllViews();
                    }
                    return;
                }

                String pid = recommendAd.getPid();
                // mContext must be an Activity here or the cast throws ClassCastException. An
                // empty pid falls back to a fixed placeholder id.
                loader.loadAd((Activity) mContext, AdLoader.GDT_APP_ID, TextUtils.isEmpty(pid) ? "YOUR_RECOMMEND_AD_PID" : pid, new ADSize(-1, -2),
                        (ViewGroup) helper.getView(R.id.ll_soybean_ads), true, 1, 0, new AdLoadCallback(helper));
                break;
        }
    }
}
