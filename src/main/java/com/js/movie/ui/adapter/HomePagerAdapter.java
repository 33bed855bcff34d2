/*
 * Binds the home page's list of BoxInfo rows, picking a layout and a binding branch in convert
 * from each row's type code: a rotating banner, three- and two-column video grids that page
 * through a box's videos, an ad slot, a short-video grid read from stored JSON, a tool grid, a
 * color card button and a row of depot filter tags. The video grids build a fresh nested adapter
 * on each bind and store the current page on the BoxInfo itself, so refresh taps and later rebinds
 * agree on which page is shown. The visibleCount and pageIndex fields are scratch values shared by
 * every row and every refresh handler. Clicks start activities with extras, post
 * HomeDataCurrentEvent or HeadImgEvent on the default EventBus, and report analytics events.
 * setHeadImgEnabled and setToolsCompact only change how rows bound after the call behave.
 */
package com.js.movie.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.ToolBean;
import com.js.movie.bean.depot.DKey;
import com.js.movie.bean.event.HeadImgEvent;
import com.js.movie.bean.event.HomeDataCurrentEvent;
import com.js.movie.db.bean.BoxInfo;
import com.js.movie.db.bean.ButtonInfo;
import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.bean.VideoInfo;
import com.js.movie.db.help.CardHelp;
import com.js.movie.manager.DownloadDialog;
import com.js.movie.manager.Navigator;
import com.js.movie.ui.MainActivity;
import com.js.movie.ui.ManMovieActivity;
import com.js.movie.ui.SortActivity;
import com.js.movie.ui.SubjectActivity;
import com.js.movie.ui.SubjectDetailActivity;
import com.js.movie.ui.TVActivity;
import com.js.movie.ui.VideoDepotActivity;
import com.js.movie.ui.VideoDesActivity;
import com.js.movie.ui.VipActivity;
import com.js.movie.ui.WebActivity;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.ViewClickGuard;
import com.js.movie.widget.FlowMediaADView;
import com.js.movie.widget.YJPercentRelativeLayout;
import com.umeng.analytics.MobclickAgent;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.fragment.SoybeanHomepageFragment;
import com.yf.soybean.manager.ContentRouter;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends BaseMultiItemQuickAdapter<BoxInfo, BaseViewHolder> {
    /**
     * Row type codes registered in the constructor; the base adapter matches each BoxInfo's item
     * type against them to pick a layout and the branch of convert. Types 2, 3 and 5 share one
     * layout and differ only in how convert fills it.
     */
    private final int TYPE_TAB_HEAD_BANNER = 1;
    private final int TYPE_TAB_VERTICAL = 2;
    private final int TYPE_TAB_TWO_COLUMN = 3;
    private final int TYPE_TAB_ANDROID_AD_BOX = 4;
    private final int TYPE_TAB_SOY_BEAN = 5;
    private final int TYPE_TAB_TOOL = 6;
    private final int TYPE_COLOR_CARD = 7;
    private final int TYPE_MOVIE_DEPOT_TOOL = 8;
    /**
     * Card id handed to VideoDepotActivity by the color card and depot tool rows; it is fixed for
     * the adapter, not read from the BoxInfo being bound.
     */
    private int cid;

    /**
     * Scratch value for the refresh handlers; each click recomputes it from the box's stored
     * pager, so it carries nothing from one click to the next.
     */
    private int pageIndex;
    /**
     * Shared by all rows and handlers: every bind and every refresh sets it to the smaller of
     * show_num and the box's video count right before the paging loop reads it.
     */
    private int visibleCount;
    /**
     * Center-crop options applied to every banner image loaded through Glide.
     */
    RequestOptions requestOptions = new RequestOptions().centerCrop();
    /**
     * When true, binding a banner row posts its first video's picture as a HeadImgEvent; changed
     * through setHeadImgEnabled.
     */
    boolean headImgEnabled = false;

    /**
     * Read when a tool row is bound; true forces a new ToolsAdapter in compact mode on every bind.
     */
    private boolean toolsCompact = false;
    /**
     * Per-adapter values from the constructor: the color card's button label, the card type that
     * decides where that button leads, a tag checked for "vip" to show the vip note icon, and the
     * title passed to VideoDepotActivity.
     */
    private String enterButtonText;
    private String cardType;
    private String noteTag;
    private String depotTitle;
    /**
     * Host used for ads, tool adapters, short-video routing and web navigation; the short-video
     * row also checks whether it is a MainActivity before switching tabs.
     */
    Activity activity;

    /**
     * Passing null starts the adapter with no rows; data is supplied later through the base
     * adapter. Each addItemType call ties a row type to the layout the base adapter inflates for
     * it, so a type code without a call here has no layout.
     */
    public HomePagerAdapter(Activity activity, String depotTitle, String enterButtonText, String cardType, int cid, String noteTag) {
        super(null);
        this.activity = activity;
        addItemType(TYPE_TAB_HEAD_BANNER, R.layout.fg_rec_item_banner);
        addItemType(TYPE_TAB_TWO_COLUMN, R.layout.fg_homepage_item_vertical_video);
        addItemType(TYPE_TAB_VERTICAL, R.layout.fg_homepage_item_vertical_video);
        addItemType(TYPE_TAB_ANDROID_AD_BOX, R.layout.item_flow_media_ad_view);
        addItemType(TYPE_TAB_SOY_BEAN, R.layout.fg_homepage_item_vertical_video);
        addItemType(TYPE_TAB_TOOL, R.layout.fg_rec_item_tool_test);
        addItemType(TYPE_COLOR_CARD, R.layout.fg_rec_item_more_test);
        addItemType(TYPE_MOVIE_DEPOT_TOOL, R.layout.fg_rec_item_depot_tool);
        this.depotTitle = depotTitle;
        this.enterButtonText = enterButtonText;
        this.cardType = cardType;
        this.cid = cid;
        this.noteTag = noteTag;
    }

    /**
     * Called by the base adapter for each row it binds or rebinds. A holder may be recycled from
     * another BoxInfo of the same type, so each branch resets the visibility, text and listeners
     * it relies on. The three buttons and the video list are read once here and captured by the
     * click listeners below.
     */
    @Override
    protected void convert(BaseViewHolder holder, BoxInfo item) {
        ButtonInfo botton_left = item.botton_left;
        ButtonInfo botton_right = item.botton_right;
        ButtonInfo botton_center = item.botton_center;
        List<VideoInfo> videobox = item.getVideos();
        switch (holder.getItemViewType()) {
            case TYPE_TAB_HEAD_BANNER:
                Banner banner = holder.getView(R.id.fg_rec_advert_item_banner);

                // The banner is four fifths of the screen wide and 16:9 tall plus 16dp. Example: a
                // 1080 px screen gives width 864 and height 864 × 9 / 16 = 486 px plus 16dp in
                // pixels.
                ViewGroup.LayoutParams params = banner.getLayoutParams();
                params.width = 4 * DeviceUtils.getScreenWidth() / 5;
                params.height = params.width * 9 / 16 + DeviceUtils.dp2px(activity, 16f);
                banner.setLayoutParams(params);

                final List<String> images = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                final List<VideoInfo> bannerVideos = new ArrayList<>();
                // images, titles and bannerVideos are filled together and skip null entries the
                // same way, so a banner page position indexes the same video in all three lists.
                if (videobox != null) {
                    for (VideoInfo info : videobox) {
                        if (info != null) {
                            images.add(info.getPic());
                            bannerVideos.add(info);
                            // Only jump_video entries get a suffix: entries whose type equals the
                            // fixed literal add the grade, the rest add the news text, and either
                            // is left off when empty. Example: title "A" with grade "8.5" gives "A
                            // / 评分 8.5".
                            String tag = "";
                            if ("jump_video".equals(info.getJump_type())) {
                                if ("电影".equals(info.getType())) {
                                    tag = TextUtils.isEmpty(info.getGrade()) ? "" : " / 评分 " + info.getGrade();
                                } else {
                                    tag = TextUtils.isEmpty(info.getNews()) ? "" : " / " + info.getNews();
                                }
                            }
                            titles.add(info.getTitle() + tag);
                        }
                    }
                    //通知头图背景更换
                    if (headImgEnabled && !bannerVideos.isEmpty()) {
                        // Sends the first non-null video's picture as the head image. Nothing is
                        // sent when the banner box holds no video.
                        EventBus.getDefault().post(new HeadImgEvent(bannerVideos.get(0).getPic()));
                    }
                }
                //设置banner样式
                banner.setBannerStyle(5);
                //设置标题集合（当banner样式有显示title时）
                banner.setBannerTitles(titles);
                //设置图片集合
                banner.setImages(images);
                //设置图片加载失败默认图片
                banner.setDefaultPicResId(R.drawable.ic_video_default_horizontal);
                // Keeps every page plus one more resident while swiping; with 5 images the limit
                // is 6.
                banner.setOffscreenPageLimit(images.size() + 1);

                // position comes from the banner and indexes bannerVideos. jump_topic opens the
                // subject detail with the topic id, jump_col opens ManMovieActivity for that
                // column and title, and any other or empty jump type opens the video detail page.
                banner.setOnBannerListener((view, position) -> {
                    VideoInfo videoInfo = bannerVideos.get(position);
                    String jump_type = videoInfo.getJump_type();
                    if (!TextUtils.isEmpty(jump_type)) {
                        if ("jump_topic".equalsIgnoreCase(jump_type)) {
                            Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                            intent.putExtra("cid", videoInfo.getTopic_id());
                            mContext.startActivity(intent);
                        } else if ("jump_col".equalsIgnoreCase(jump_type)) {
                            Intent intent = new Intent(mContext, ManMovieActivity.class);
                            intent.putExtra("col", videoInfo.getCol());
                            intent.putExtra("title", videoInfo.getTitle());
                            mContext.startActivity(intent);
                        } else {

                            VideoInfo info = bannerVideos.get(position);
                            if (info == null) return;
                            startVideoDetail(mContext, info.getId() + "", info.getIndex() + "");

                        }
                    } else {
                        VideoInfo info = bannerVideos.get(position);
                        if (info == null) return;
                        startVideoDetail(mContext, info.getId() + "", info.getIndex() + "");
                    }
                });

                // The listener gets the same bannerVideos list the click handler uses, so page
                // positions line up with the videos.
                banner.setOnPageChangeListener(new HeadImagePageChangeListener(this, bannerVideos));

                // Banner pages are plain ImageViews filled by Glide with the shared center-crop
                // options; path is the picture string collected from each VideoInfo.
                banner.setImageLoader(new ImageLoaderInterface<ImageView>() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context)
                                .load(path)
                                .apply(requestOptions)
                                .into(imageView);
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        return new ImageView(context);
                    }
                });

                banner.start();

                // The page transformer is the only setting applied after start().
                banner.setPageTransformer(true, new ScalePageTransformer(this));
                break;
            // Three-column grid row showing one page of the box's videos, with an optional title
            // bar and enter/refresh buttons.
            case TYPE_TAB_VERTICAL:
                List<VideoInfo> videos = new ArrayList<>();
                // noteTag is fixed for the adapter, so every row of this type gets the same icon;
                // without "vip" the layout's own image is left as is.
                if (!TextUtils.isEmpty(noteTag) && noteTag.contains("vip")) {
                    holder.setImageResource(R.id.title_note, R.drawable.ic_vip_note);
                }
                // The title bar is hidden when the box has no title; visibility is only written
                // when it differs from the current state.
                int visibility = TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE;
                // Hides the info layout for this row type.
                holder.setGone(R.id.fg_rec_tab_info_lyt, false);
                if (holder.getView(R.id.fg_item_tab_layout).getVisibility() != visibility) {
                    holder.getView(R.id.fg_item_tab_layout).setVisibility(visibility);
                }
                if (visibility != View.GONE) {
                    holder.setText(R.id.fg_rec_tab_title, item.getTitle());
                }
                // The left button's title decides whether both the enter and refresh buttons are
                // shown. When it is shown, the refresh text comes from botton_right, and is empty
                // when there is no right button.
                visibility = botton_left == null || TextUtils.isEmpty(botton_left.getTitle()) ? View.GONE : View.VISIBLE;
                holder.getView(R.id.fg_item_refresh_lyt).setVisibility(visibility);
                holder.getView(R.id.fg_item_enter_lyt).setVisibility(visibility);
                if (visibility != View.GONE) {
                    holder.setText(R.id.fg_rec_enter_btn, botton_left.getTitle());
                    holder.setText(R.id.fg_rec_refresh_btn, botton_right == null ? "" : botton_right.getTitle());
                    ViewGroup.LayoutParams enter_params = holder.getView(R.id.fg_item_enter_lyt).getLayoutParams();
                    // A tag keyed by the layout's own id holds the width percent saved before a
                    // centre-only bind forced it to 1. Restoring it here undoes that when a
                    // recycled holder now shows left and right buttons; with no saved tag nothing
                    // is restored.
                    Object enter_width = holder.getView(R.id.fg_item_enter_lyt).getTag(R.id.fg_item_enter_lyt);
                    if (enter_width != null && enter_params instanceof YJPercentRelativeLayout.LayoutParams) {
                        ((YJPercentRelativeLayout.LayoutParams) enter_params).getPercentLayoutInfo().widthPercent = (Float) enter_width;
                        holder.getView(R.id.fg_item_enter_lyt).setLayoutParams(enter_params);
                    }
                } else {
                    // With no left button, a titled centre button takes the enter slot on its own
                    // and stretches to the full width.
                    if (!(botton_center == null || TextUtils.isEmpty(botton_center.getTitle()))) {
                        holder.getView(R.id.fg_item_enter_lyt).setVisibility(View.VISIBLE);
                        holder.setText(R.id.fg_rec_enter_btn, botton_center.getTitle());
                        ViewGroup.LayoutParams enter_params = holder.getView(R.id.fg_item_enter_lyt).getLayoutParams();
                        if (enter_params instanceof YJPercentRelativeLayout.LayoutParams) {
                            // The original width percent is saved only the first time, so later
                            // centre-only binds do not overwrite it with 1.
                            if (holder.getView(R.id.fg_item_enter_lyt).getTag(R.id.fg_item_enter_lyt) == null) {
                                holder.getView(R.id.fg_item_enter_lyt).setTag(R.id.fg_item_enter_lyt, ((YJPercentRelativeLayout.LayoutParams) enter_params).getPercentLayoutInfo().widthPercent);
                            }
                            ((YJPercentRelativeLayout.LayoutParams) enter_params).getPercentLayoutInfo().widthPercent = 1;
                        }
                        holder.getView(R.id.fg_item_enter_lyt).setLayoutParams(enter_params);
                    }
                }
                // A new VideoVerticalAdapter is created on every bind and replaces any adapter
                // left on a recycled RecyclerView.
                RecyclerView videoDataR = holder.getView(R.id.rv_video_data);
                VideoVerticalAdapter verticalAdapter = new VideoVerticalAdapter();
                videoDataR.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                videoDataR.setAdapter(verticalAdapter);
                // Decorations survive recycling, so one is added only when none exists; otherwise
                // each rebind would stack another spacing.
                if (videoDataR.getItemDecorationCount() <= 0) {
                    videoDataR.addItemDecoration(new HomeThreeColumnDecoration(this));
                }
                // visibleCount caps a page at show_num but never beyond the number of videos. The
                // loop takes slots pager × visibleCount + i and skips any past the end. Example:
                // show_num 6, 14 videos, pager 1 gives indices 6 to 11; pager 2 gives 12 and 13.
                visibleCount = Math.min(item.getShow_num(), videobox.size());
                if (verticalAdapter.getData() != null) {
                    verticalAdapter.getData().clear();
                }
                for (int i = 0; i < visibleCount; i++) {
                    if (item.getPager() * visibleCount + i < videobox.size()) {
                        videos.add(videobox.get(item.getPager() * visibleCount + i));
                    }
                }
                verticalAdapter.setNewData(videos);
                // position indexes the nested adapter's data, which is the current page, not
                // videobox.
                verticalAdapter.setOnItemClickListener((adapter, view, position) -> {
                    List<VideoInfo> data = adapter.getData();
                    if (data == null) return;
                    startVideoDetail(mContext, data.get(position).getId() + "", data.get(position).getIndex() + "");
                });

                // The left button takes precedence; the centre button is only consulted when there
                // is no left button. Both paths report an analytics event before acting.
                holder.setOnClickListener(R.id.fg_item_enter_lyt, v -> {
                    MobclickAgent.onEvent(mContext, "item_enter");
                    if (botton_left != null) {
                        String type = botton_left.getType();
                        switch (type) {
                            // jump_card looks up all stored cards and posts the tab index of each
                            // card whose cid equals the button's jump cid; with no match nothing
                            // is posted.
                            case "jump_card":
                                List<CardInfo> cards = CardHelp.HELP.loadAll();
                                if (cards.size() > 0)
                                    for (CardInfo info : cards) {
                                        if (info.getCid() == botton_left.getJump_cid()) {
                                            EventBus.getDefault().post(new HomeDataCurrentEvent(info.getTabindex()));
                                        }
                                    }
                                break;
                            case "jump_url":
                                Intent intent = new Intent(mContext, WebActivity.class);
                                intent.putExtra("url", botton_left.getJump_url());
                                mContext.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // For jump_card the centre button posts its jump cid directly as the event
                        // value, while the left button maps it through the stored cards.
                        // jump_subject and jump_card do nothing when the cid is negative.
                        if (botton_center != null) {
                            String type = botton_center.getType();
                            int jump_cid = botton_center.getJump_cid();
                            MobclickAgent.onEvent(mContext, "item_center");
                            switch (type) {
                                case "jump_subject":
                                    Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                                    if (jump_cid >= 0) {
                                        intent.putExtra("cid", String.valueOf(jump_cid));
                                        mContext.startActivity(intent);
                                    }
                                    break;
                                case "jump_url":
                                    Intent intent2 = new Intent(mContext, WebActivity.class);
                                    intent2.putExtra("url", botton_center.getJump_url());
                                    mContext.startActivity(intent2);
                                    break;
                                case "jump_card":
                                    if (jump_cid >= 0)
                                        EventBus.getDefault().post(new HomeDataCurrentEvent(botton_center.getJump_cid()));
                                    break;
                                // jump_depot opens the depot page with the adapter's depot title
                                // and, when the button carries a DKey, its genre, area and time
                                // filters.
                                case "jump_depot":
                                    Intent intent3 = new Intent(mContext, VideoDepotActivity.class);
                                    intent3.putExtra("cid", botton_center.getJump_cid());
                                    intent3.putExtra("title", depotTitle);
                                    DKey dKey = botton_center.getdKey();
                                    if (dKey != null) {
                                        intent3.putExtra("genres_key", dKey.getGenres());
                                        intent3.putExtra("area_key", dKey.getArea());
                                        intent3.putExtra("time_key", dKey.getTime());
                                    }
                                    mContext.startActivity(intent3);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
                // The spin animation always plays, but paging only happens when the box holds at
                // least one full page of show_num videos.
                holder.setOnClickListener(R.id.fg_item_refresh_lyt, v -> {
                    MobclickAgent.onEvent(mContext, "item_refresh");
                    holder.getView(R.id.fg_item_refresh_img).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_refresh));

                    if (videobox.size() < item.getShow_num()) {
                        return;
                    }
                    // Advances to the next page and wraps to 0 when that next page would not be
                    // full. Example: show_num 6 and 18 videos cycle pager 0→1, 1→2, then 2→0
                    // because (3 + 1) × 6 = 24 exceeds 18.
                    pageIndex = item.getPager() + 1;
                    pageIndex = (pageIndex + 1) * item.getShow_num() > videobox.size() ? 0 : pageIndex;
                    // The page is stored on the BoxInfo itself, so it survives rebinding of the
                    // row and is what the bind-time loop reads.
                    item.setPager(pageIndex);
                    verticalAdapter.getData().clear();
                    // The page is rebuilt with the same slot formula used at bind time.
                    visibleCount = Math.min(item.getShow_num(), videobox.size());
                    for (int i = 0; i < visibleCount; i++) {
                        if (item.getPager() * visibleCount + i < videobox.size()) {
                            videos.add(videobox.get(item.getPager() * visibleCount + i));
                        }
                    }
                    verticalAdapter.setNewData(videos);
                });
                break;
            // Same title, button and paging logic as the vertical row, but in a two-column grid of
            // VideoHorizontalAdapter items. For a centre-only button the width percent is set to 1
            // without saving the original.
            case TYPE_TAB_TWO_COLUMN:
                visibility = TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE;

                List<VideoInfo> horizontalVideos = new ArrayList<>();
                if (!TextUtils.isEmpty(noteTag) && noteTag.contains("vip")) {
                    holder.setImageResource(R.id.title_note, R.drawable.ic_vip_note);
                }
                holder.setGone(R.id.fg_rec_tab_info_lyt, false);
                if (holder.getView(R.id.fg_item_tab_layout).getVisibility() != visibility) {
                    holder.getView(R.id.fg_item_tab_layout).setVisibility(visibility);
                }
                if (visibility != View.GONE) {
                    holder.setText(R.id.fg_rec_tab_title, item.getTitle());
                }
                visibility = botton_left == null || TextUtils.isEmpty(botton_left.getTitle()) ? View.GONE : View.VISIBLE;
                holder.getView(R.id.fg_item_enter_lyt).setVisibility(visibility);
                holder.getView(R.id.fg_item_refresh_lyt).setVisibility(visibility);
                if (visibility != View.GONE) {
                    holder.setText(R.id.fg_rec_enter_btn, botton_left.getTitle());
                    holder.setText(R.id.fg_rec_refresh_btn, botton_right.getTitle());
                } else {
                    if (!(botton_center == null || TextUtils.isEmpty(botton_center.getTitle()))) {
                        holder.getView(R.id.fg_item_enter_lyt).setVisibility(View.VISIBLE);
                        holder.setText(R.id.fg_rec_enter_btn, botton_center.getTitle());
                        ViewGroup.LayoutParams enter_params = holder.getView(R.id.fg_item_enter_lyt).getLayoutParams();
                        if (enter_params instanceof YJPercentRelativeLayout.LayoutParams) {
                            ((YJPercentRelativeLayout.LayoutParams) enter_params).getPercentLayoutInfo().widthPercent = 1;
                        }
                        holder.getView(R.id.fg_item_enter_lyt).setLayoutParams(enter_params);
                    }
                }
                // A fresh adapter is created on each bind; the spacing decoration is added only
                // once because a recycled RecyclerView keeps its decorations.
                RecyclerView recyclerViewH = holder.getView(R.id.rv_video_data);
                VideoHorizontalAdapter horizontalVideAdpter = new VideoHorizontalAdapter();
                recyclerViewH.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                if (recyclerViewH.getItemDecorationCount() <= 0) {
                    recyclerViewH.addItemDecoration(new HomeTwoColumnDecoration(this));
                }
                recyclerViewH.setAdapter(horizontalVideAdpter);
                visibleCount = Math.min(item.getShow_num(), videobox.size());
                if (horizontalVideAdpter.getData() != null) {
                    horizontalVideAdpter.getData().clear();
                }
                for (int i = 0; i < visibleCount; i++) {
                    if (item.getPager() * visibleCount + i < videobox.size()) {
                        horizontalVideos.add(videobox.get(item.getPager() * visibleCount + i));
                    }
                }
                horizontalVideAdpter.setNewData(horizontalVideos);
                horizontalVideAdpter.setOnItemClickListener((adapter, view, position) -> {
                    List<VideoInfo> data = adapter.getData();
                    if (data == null) return;
                    startVideoDetail(mContext, data.get(position).getId() + "", data.get(position).getIndex() + "");
                });

                // Here the left button also handles jump_col, opening ManMovieActivity only when
                // the button names a column, and skips jump_card for a negative cid.
                holder.setOnClickListener(R.id.fg_item_enter_lyt, v -> {
                    MobclickAgent.onEvent(mContext, "item_enter");
                    if (botton_left != null) {
                        String type = botton_left.getType();
                        int jump_cid = botton_left.getJump_cid();
                        switch (type) {
                            case "jump_col":
                                if (TextUtils.isEmpty(botton_left.getJump_col())) return;
                                Intent intent = new Intent(mContext, ManMovieActivity.class);
                                intent.putExtra("col", botton_left.getJump_col());
                                intent.putExtra("title", botton_left.getTitle());
                                mContext.startActivity(intent);
                                break;
                            case "jump_card":
                                if (jump_cid >= 0) {
                                    List<CardInfo> cards = CardHelp.HELP.loadAll();
                                    if (cards.size() > 0)
                                        for (CardInfo info : cards) {
                                            if (info.getCid() == botton_left.getJump_cid()) {
                                                EventBus.getDefault().post(new HomeDataCurrentEvent(info.getTabindex()));
                                            }
                                        }
                                }
                                break;
                            case "jump_url":
                                Intent intent2 = new Intent(mContext, WebActivity.class);
                                intent2.putExtra("url", botton_left.getJump_url());
                                mContext.startActivity(intent2);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Centre button handling matches the vertical row, except that jump_card
                        // posts the jump cid even when it is negative.
                        if (botton_center != null) {
                            String type = botton_center.getType();
                            int jump_cid = botton_center.getJump_cid();
                            MobclickAgent.onEvent(mContext, "item_center");
                            switch (type) {
                                case "jump_depot":
                                    Intent intent3 = new Intent(mContext, VideoDepotActivity.class);
                                    intent3.putExtra("cid", botton_center.getJump_cid());
                                    intent3.putExtra("title", depotTitle);
                                    DKey dKey = botton_center.getdKey();
                                    if (dKey != null) {
                                        intent3.putExtra("genres_key", dKey.getGenres());
                                        intent3.putExtra("area_key", dKey.getArea());
                                        intent3.putExtra("time_key", dKey.getTime());
                                    }
                                    mContext.startActivity(intent3);
                                    break;
                                case "jump_card":
                                    EventBus.getDefault().post(new HomeDataCurrentEvent(botton_center.getJump_cid()));
                                    break;
                                case "jump_subject":
                                    Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                                    if (jump_cid >= 0) {
                                        intent.putExtra("cid", String.valueOf(jump_cid));
                                        mContext.startActivity(intent);
                                    }
                                    break;
                                case "jump_url":
                                    Intent intent2 = new Intent(mContext, WebActivity.class);
                                    intent2.putExtra("url", botton_center.getJump_url());
                                    mContext.startActivity(intent2);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
                // Same paging as the vertical refresh: no change with fewer than show_num videos,
                // otherwise the next full page or a wrap to page 0.
                holder.setOnClickListener(R.id.fg_item_refresh_lyt, v -> {
                    MobclickAgent.onEvent(mContext, "item_refresh");
                    holder.getView(R.id.fg_item_refresh_img).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_refresh));
                    if (videobox.size() < item.getShow_num()) {
                        return;
                    }
                    pageIndex = item.getPager() + 1;
                    pageIndex = (pageIndex + 1) * item.getShow_num() > videobox.size() ? 0 : pageIndex;
                    item.setPager(pageIndex);
                    horizontalVideAdpter.getData().clear();
                    visibleCount = Math.min(item.getShow_num(), videobox.size());
                    for (int i = 0; i < visibleCount; i++) {
                        if (item.getPager() * visibleCount + i < videobox.size()) {
                            horizontalVideos.add(videobox.get(item.getPager() * visibleCount + i));
                        }
                    }
                    horizontalVideAdpter.setNewData(horizontalVideos);
                });
                break;
            // Delegates to bindAdView, which leaves the row untouched when the box has no ad.
            case TYPE_TAB_ANDROID_AD_BOX:
                bindAdView(holder, item);
                break;
            // Content comes from the JSON stored under soybean_info, not from the BoxInfo. With
            // nothing stored or an empty list the whole row is hidden and convert returns before
            // anything else is bound; a later bind with content makes it visible again.
            case TYPE_TAB_SOY_BEAN:
                final List<SoybeanContentInfoPlus> soybeanContentInfoPluses = loadSoybeanInfo();
                if (soybeanContentInfoPluses == null || soybeanContentInfoPluses.size() == 0) {
                    holder.itemView.setVisibility(View.GONE);
                    return;
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    MobclickAgent.onEvent(mContext, "soy_main_show_num");
                }

                // The row gets a fixed title and none of the enter, refresh or info controls.
                holder.getView(R.id.fg_item_tab_layout).setVisibility(View.VISIBLE);

                holder.setText(R.id.fg_rec_tab_title, "爱看短视频");

                holder.getView(R.id.fg_item_refresh_lyt).setVisibility(View.GONE);
                holder.getView(R.id.fg_rec_tab_info_lyt).setVisibility(View.GONE);
                holder.getView(R.id.fg_item_enter_lyt).setVisibility(View.GONE);

                RecyclerView recyclerViewS = holder.getView(R.id.rv_video_data);
                SoyBeanAdapter soyBeanAdapter = new SoyBeanAdapter();
                recyclerViewS.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                soyBeanAdapter.setNewData(soybeanContentInfoPluses);
                recyclerViewS.setAdapter(soyBeanAdapter);
                if (recyclerViewS.getItemDecorationCount() <= 0) {
                    recyclerViewS.addItemDecoration(new HomeTwoColumnSpacingDecoration(this));
                }

                // Opens the tapped item only when the position is within the list and the host
                // activity is not destroyed, then switches MainActivity to tab 1 when that tab
                // holds the short-video home fragment.
                soyBeanAdapter.setOnItemClickListener((adapter, view, position) -> {
                    MobclickAgent.onEvent(mContext, "soy_main_click_num");
                    if (soybeanContentInfoPluses.size() > position) {
                        if (activity != null && !activity.isDestroyed()) {
                            ContentRouter.openVideo(activity, soybeanContentInfoPluses.get(position).getIdInt(), 0);

                            // 主动切换到大豆视频主页Tab
                            if (activity instanceof MainActivity) {
                                MainActivity mainActivity = (MainActivity) activity;
                                if (mainActivity.fragments.get(1) instanceof SoybeanHomepageFragment) {
                                    mainActivity.selectTab(1);
                                }
                            }
                        }
                    }
                });
                break;
            case TYPE_TAB_TOOL:
                RecyclerView receyclerViewT = holder.getView(R.id.rv_tools);
                // The tool grid is rebuilt in compact mode on every bind, on the first bind, and
                // whenever the current adapter is in simple mode. Otherwise the existing adapter
                // and its data are kept, so item.tools is not reapplied.
                if (toolsCompact || receyclerViewT.getAdapter() == null || ((ToolsAdapter) (receyclerViewT.getAdapter())).isSimpleMode()) {
                    receyclerViewT.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
                    ToolsAdapter toolsAdapter = new ToolsAdapter(activity, toolsCompact);
                    toolsAdapter.setNewData(item.tools);
                    receyclerViewT.setAdapter(toolsAdapter);
                    // Each tool's type string selects the action; an unknown type does nothing.
                    toolsAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                        List<ToolBean> toolBeans = adapter.getData();
                        switch (toolBeans.get(position).getType()) {
                            case "jump_web":
                                ToolBean toolBean = toolBeans.get(position);
                                // 按是否全屏、是否显示标题选择网页打开方式
                                int webType = 1;
                                // Example mapping: full screen with title gives 13, full screen
                                // without title gives 12, windowed without title gives 11, and
                                // windowed with title keeps 1.
                                if (toolBean.getIsFullScreen() == 1) {
                                    webType = toolBean.getIsShowTitle() == 1 ? 13 : 12;
                                } else {
                                    if (toolBean.getIsShowTitle() != 1) {
                                        webType = 11;
                                    }
                                }
                                Navigator.openWebPageWithType(activity, toolBean.getLink(), webType);
                                break;
                            case "jump_cid":
                                // An empty cid falls back to "1" and the parsed number is posted
                                // as the tab to show. A cid that is not a number makes parseInt
                                // throw NumberFormatException.
                                int cid = Integer.parseInt("".equals(toolBeans.get(position).getCid()) ? "1" : toolBeans.get(position).getCid());
                                EventBus.getDefault().post(new HomeDataCurrentEvent(cid));
                                break;
                            case "jump_down":
                                // Shows the download dialog with the tool's title and link.
                                DownloadDialog.getInstance().showDownloadDialog(activity, toolBeans.get(position).getTitle(), toolBeans.get(position).getLink());
                                break;
                            case "jump_col":
                                Intent intent = new Intent(mContext, ManMovieActivity.class);
                                intent.putExtra("col", toolBeans.get(position).getCol());
                                intent.putExtra("title", toolBeans.get(position).getTitle());
                                mContext.startActivity(intent);
                                break;
                            case "jump_nav":
                                Intent intentTab = null;
                                // Nav codes 2 and 4 act on the host directly by casting mContext
                                // to MainActivity; the others choose an activity that is started
                                // below. An unknown code leaves intentTab null and nothing starts.
                                switch (toolBeans.get(position).getNav()) {
                                    case "1":
                                        intentTab = new Intent(mContext, SubjectActivity.class);
                                        break;
                                    case "2":
                                        ((MainActivity) mContext).selectTab(2);
                                        break;
                                    case "3":
                                        intentTab = new Intent(mContext, SortActivity.class);
                                        break;
                                    case "4":
                                        ((MainActivity) mContext).loadGuessYouLike();
                                        // The stored counter is reset to 0 after asking the host
                                        // to load.
                                        AppContext.putPrefInt("sp_key_guess_you_like_load_sum", 0);
                                        break;
                                    case "5":
                                        intentTab = new Intent(mContext, VipActivity.class);
                                        break;
                                    case "6":
                                        intentTab = new Intent(mContext, TVActivity.class);
                                        break;
                                    default:
                                        break;
                                }
                                if (intentTab != null) {
                                    mContext.startActivity(intentTab);
                                }
                                break;
                            default:
                                break;
                        }
                    });
                }

                break;
            // The enter button's action depends only on the adapter's cardType, not on the
            // BoxInfo: home_card opens the subject list, normal_card opens the depot for the
            // adapter's cid with fixed default filters, and an empty or other type does nothing.
            case TYPE_COLOR_CARD:
                holder.setText(R.id.fg_rec_enter_btn, enterButtonText);
                holder.setGone(R.id.fg_item_refresh_lyt, false);
                holder.setOnClickListener(R.id.fg_item_enter_lyt, view -> {
                    if (TextUtils.isEmpty(cardType)) return;
                    switch (cardType) {
                        case "home_card":
                            Intent intentSub = new Intent(mContext, SubjectActivity.class);
                            mContext.startActivity(intentSub);
                            break;
                        case "normal_card":
                            Intent intent2 = new Intent(mContext, VideoDepotActivity.class);
                            intent2.putExtra("cid", cid);
                            intent2.putExtra("title", depotTitle);
                            intent2.putExtra("genres_key", "0");
                            intent2.putExtra("area_key", "全部");
                            intent2.putExtra("time_key", "全部");
                            mContext.startActivity(intent2);
                            break;
                        default:
                            break;
                    }
                });
                break;
            case TYPE_MOVIE_DEPOT_TOOL:
                // Nothing is bound when the box or its tool list is null.
                if (item == null || item.getTools() == null) break;
                List<ToolBean> toolBeans = item.getTools();
                int childCount = ((LinearLayout) holder.getView(R.id.fg_depot_tool_layout)).getChildCount();

                TextView subTab;
                // Fills the layout's existing TextView children in order. With more tools than
                // children the extras are dropped; with fewer, the remaining children keep
                // whatever state the layout or an earlier bind left.
                for (int index = 0; index < Math.min(toolBeans.size(), childCount); index++) {
                    ToolBean itemBean = toolBeans.get(index);
                    subTab = (TextView) ((LinearLayout) holder.getView(R.id.fg_depot_tool_layout)).getChildAt(index);
                    subTab.setVisibility(View.VISIBLE);
                    // The label is the tool name prefixed with #.
                    subTab.setText("#" + itemBean.getName());
                    subTab.setOnClickListener((who) -> {
                        // Repeated taps flagged by ViewClickGuard are ignored before any analytics
                        // or navigation.
                        if (ViewClickGuard.isRepeatClick(who)) {
                            return;
                        }
                        MobclickAgent.onEvent(mContext, "sub_tab");
                        // getdKey() is read before the type is checked. Without a dKey the filter
                        // keys stay null.
                        DKey dKey = itemBean.getdKey();
                        String genres_key = dKey == null ? null : dKey.getGenres();
                        String area_key = dKey == null ? null : dKey.getArea();
                        String time_key = dKey == null ? null : dKey.getTime();
                        String url = itemBean.getUrl();
                        String type = itemBean.getType();
                        String cid = itemBean.getCid();

                        if (type == null) {
                            return;
                        }
                        switch (type) {
                            case "jump_depot":
                                Intent intent2 = new Intent(mContext, VideoDepotActivity.class);
                                // this.cid is the adapter's field; inside the lambda the tool's
                                // own cid is the local variable cid, which only jump_subject uses.
                                intent2.putExtra("cid", this.cid);
                                intent2.putExtra("title", depotTitle);
                                intent2.putExtra("genres_key", genres_key);
                                intent2.putExtra("area_key", area_key);
                                intent2.putExtra("time_key", time_key);
                                mContext.startActivity(intent2);
                                break;
                            case "jump_web":
                                Intent intent3 = new Intent(mContext, WebActivity.class);
                                intent3.putExtra("url", url);
                                mContext.startActivity(intent3);
                                break;
                            case "jump_subject":
                                Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                                // jump_subject needs the tool's own cid; without one nothing
                                // opens.
                                if (cid != null) {
                                    intent.putExtra("cid", cid);
                                    mContext.startActivity(intent);
                                }
                                break;
                            default:
                                break;
                        }
                    });
                }
                break;
        }
    }

    /**
     * 是否在加载轮播图时发送头图事件
     */
    public void setHeadImgEnabled(boolean headImgEnabled) {
        // Only affects banner rows bound after this call.
        this.headImgEnabled = headImgEnabled;
    }

    /**
     * Opens the video detail page with id and index as string extras; null arguments are replaced
     * by empty strings so both extras are always set.
     */
    private void startVideoDetail(Context context, String id, String index) {

        id = id == null ? "" : id;
        index = index == null ? "" : index;
        Intent intent = new Intent(context, VideoDesActivity.class);

        intent.putExtra("id", id);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Reads the soybean_info string from the video control store and parses it with Gson into a
     * list, using the type from SoybeanContentListTypeToken. Returns null when nothing is stored,
     * which the short-video row treats like an empty list.
     */
    private List<SoybeanContentInfoPlus> loadSoybeanInfo() {
        String soybeanInfo = AppContext.getInstance().getVideoControlStore().getString("soybean_info");
        if (soybeanInfo != null) {
            return AppContext.getInstance().getGson().fromJson(soybeanInfo, new SoybeanContentListTypeToken(this).getType());
        }
        return null;
    }

    /**
     * Returns early, leaving the row as inflated, when the box has no AdInfo or the layout lacks
     * the ad view. Otherwise the ad view takes the full screen width at 16:9 before the ad is
     * loaded into it; a 1080 px width gives 1080 × 9 / 16 = 607 px with integer division.
     */
    private void bindAdView(final BaseViewHolder holder, BoxInfo box) {
        final AdInfo adInfo = box.getAdInfo();
        if (adInfo == null) {
            return;
        }
        FlowMediaADView flowADView = (FlowMediaADView) holder.getView(R.id.fmv_ad);
        if (flowADView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = flowADView.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(activity);
        layoutParams.height = layoutParams.width * 9 / 16;

        flowADView.setLayoutParams(layoutParams);
        flowADView.loadAd(activity, adInfo, -1, -2, null);
    }

    /**
     * 设置工具列表是否为紧凑模式
     */
    public void setToolsCompact(boolean isCompact) {
        // Takes effect the next time a tool row is bound; while true, every bind rebuilds the tool
        // adapter in compact mode.
        this.toolsCompact = isCompact;
    }
}
