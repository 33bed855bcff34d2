/*
 * Shows the detail screen for one content item read from the intent: a header with title, duration
 * and a GIF view, a looping MP4 player or a video player, then a paged comment list.
 * initCommentList reads the intent and builds the list and header, and bindContent then fills them
 * and requests the first comment page, so it depends on both the fields and the views being set
 * first. Praise taps change the bottom bar at once and then send a request, and RefreshPraiseEvent
 * messages from the event bus change the same count. CommentSubscriber turns each comment response
 * or error into list data, an empty view or a load-more footer state.
 */
package com.yf.soybean.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.mario.android.utils.DimensionUtil;
import com.coder.mario.android.utils.PreferenceUtil;
import com.app.movie.ActionRouter;
import com.app.movie.AppInstallChecker;
import com.app.movie.ClickFilter;
import com.app.movie.ListTarget;
import com.app.movie.MovieRepository;
import com.js.movie.util.NetworkUtils2;
import com.app.movie.NumberFormatter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.app.movie.RoundedCornersTransformation;
import com.app.movie.SoybeanConfigManager;
import com.js.movie.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yf.soybean.GlobalFlags;
import com.yf.soybean.R;
import com.yf.soybean.adapter.CommentAdapter;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.event.RefreshPraiseEvent;
import com.yf.soybean.listenter.ShareStatListener;
import com.yf.soybean.manager.ContentManager;
import com.yf.soybean.manager.ContentRouter;
import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponse;
import com.yf.soybean.rxjava.response.LocalResponseS;
import com.yf.soybean.widget.GIFControlImageView;
import com.yf.soybean.widget.LoadMoreFooterView;
import com.joooonho.SelectableRoundedImageView;
import com.yf.soybean.widget.gsyvideo.HomePageEmptyControlVideo;
import com.yf.soybean.widget.gsyvideo.HomePagerGSYVideo;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two click paths exist: toolbar and bottom-bar views call onViewClick through method references,
 * while onClick serves the network-error refresh button and the picture cover.
 * RequestLoadMoreListener drives comment paging.
 */
public class ListDetailActivity extends LocalActivitySwipe implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Also used as the player play tag, so onPause and onResume only act on playback that this
     * screen set up.
     */
    private static final String TAG = "ListDetailActivity";

    /**
     * The views below are looked up in setupViews and can be null, so each use checks them first.
     */
    RecyclerView recyclerView;
    LinearLayout commentLayout;
    LinearLayout praiseLayout;
    TextView inputCommentView;
    TextView commentNumView;
    TextView likeNumView;

    private CommentAdapter commentAdapter;
    /**
     * Comes from the "mData" intent extra and is shared with CommentAdapter. Praise and share
     * handlers change its counts in place.
     */
    private SoybeanContentInfoPlus contentInfo;

    private View headView;
    private ImageView backView;
    private View gossipView;
    private TextView titleView;
    private TextView durationView;
    private GIFControlImageView gifView;
    private HomePagerGSYVideo videoPlayer;
    private RelativeLayout picCoverLayout;
    private HomePageEmptyControlVideo mp4Player;

    private View netErrorView;
    private View commentErrorView;

    /**
     * Prefix joined to the cover, GIF and MP4 paths with "%s%s". The video URL from getContent is
     * used without it.
     */
    private String domain;

    /**
     * These three hold the last values read by checkNetWarning, isVideoAutoPlay and isGifAutoPlay.
     * Nothing else reads them.
     */
    private boolean showNetWarning;
    private int videoPlayMode;
    private int gifPlayMode;
    /**
     * Replaced on every setupVideoPlayer call, so it holds the builder of the last player
     * configured.
     */
    private GSYVideoOptionBuilder videoOptionBuilder;

    @Override
    protected void initAllViews() {
        // initCommentList uses gossipView and recyclerView, so setupViews must have assigned them
        // before this runs.
        super.initAllViews();
        initCommentList();
    }

    @Override
    protected void setupViews() {
        recyclerView = findViewById(R.id.recycler_view);
        commentLayout = findViewById(R.id.fm_comment);
        praiseLayout  = findViewById(R.id.fm_praise);
        inputCommentView = findViewById(R.id.tv_input_comment);
        commentNumView   = findViewById(R.id.tv_comment_num);
        likeNumView      = findViewById(R.id.tv_like_num);
        backView         = findViewById(R.id.iv_back);
        gossipView       = findViewById(R.id.gossip_in);
        ImageView shareView = findViewById(R.id.iv_share);
        if (backView != null) {
            backView.setOnClickListener(this::onViewClick);
        }
        if (shareView != null) {
            shareView.setOnClickListener(this::onViewClick);
        }
        if (inputCommentView != null) {
            inputCommentView.setOnClickListener(this::onViewClick);
        }
        if (commentLayout != null) {
            commentLayout.setOnClickListener(this::onViewClick);
        }
        if (praiseLayout != null) {
            praiseLayout.setOnClickListener(this::onViewClick);
        }
    }

    private void initCommentList() {
        // When the flag is enabled gossipView is hidden. When it is disabled, the visibility from
        // the layout stays as it is.
        if (GlobalFlags.getInstance().isEnabled()) {
            if (GlobalFlags.getInstance().isEnabled()) {
                gossipView.setVisibility(View.GONE);
            } else {
                gossipView.setVisibility(View.VISIBLE);
            }
        }
        // Without an intent, contentInfo stays null and bindContent later returns before drawing
        // or loading anything.
        if (getIntent() != null) {
            contentInfo = (SoybeanContentInfoPlus) getIntent().getSerializableExtra("mData");
            domain = getIntent().getStringExtra("domain");
        }
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);

            commentAdapter = new CommentAdapter(contentInfo);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(commentAdapter);

            // BaseQuickAdapter asks for the next page once the user scrolls within 3 items of the
            // end.
            commentAdapter.setPreLoadNumber(3);
            SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            // Turns off change animations so updated rows do not flash. The cast depends on the
            // default RecyclerView animator, which is a SimpleItemAnimator.
            animator.setSupportsChangeAnimations(false);

            commentAdapter.setLoadMoreView(new LoadMoreFooterView());
            commentAdapter.setOnLoadMoreListener(this, recyclerView);
            // Starts in the ended state, so no page request fires before the first page has
            // arrived.
            commentAdapter.loadMoreEnd(false);

            // These views are inflated against recyclerView without being attached, so their
            // layout params come from the list. The adapter attaches them later.
            headView = LayoutInflater.from(this).inflate(R.layout.soybean_include_list_detail_head, recyclerView, false);
            commentErrorView = LayoutInflater.from(this).inflate(R.layout.soybean_item_comment_error, recyclerView, false);
            netErrorView = LayoutInflater.from(this).inflate(R.layout.soybean_item_comment_net_error_view, recyclerView, false);
            // Both lookups use R.id.btn_refresh and so give the same view. Its click reaches
            // onClick, which reloads from comment id 0.
            TextView nSubmit = netErrorView.findViewById(R.id.btn_refresh);
            Button nSubmitRefresh = netErrorView.findViewById(R.id.btn_refresh);
            nSubmit.setOnClickListener(this);
            nSubmitRefresh.setOnClickListener(this);

            if (headView != null) {
                titleView = headView.findViewById(R.id.tv_title);
                durationView = headView.findViewById(R.id.duration_view);
                gifView = headView.findViewById(R.id.detail_gif);
                mp4Player = headView.findViewById(R.id.detail_mp4);
                videoPlayer = headView.findViewById(R.id.detail_video);
                picCoverLayout = headView.findViewById(R.id.rl_pic_cover);
            }
            if (picCoverLayout != null) {
                picCoverLayout.setOnClickListener(this);
                // cover keeps a 16:9 ratio at full screen width
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.picCoverLayout.getLayoutParams();
                int widthPixels = DimensionUtil.getWidthPixels(this);
                layoutParams.width = widthPixels;
                // For a 1080-pixel-wide screen, 1080 * 9 / 16 = 607.5, which is cut to a height of
                // 607.
                layoutParams.height = (int) ((float) widthPixels * 9 / 16);
                picCoverLayout.setLayoutParams(layoutParams);
            }

            // Keeps the header visible while an empty or error view is shown, so title and player
            // stay on screen when there are no comments.
            commentAdapter.setHeaderAndEmpty(true);
            if (headView != null) {
                commentAdapter.addHeaderView(headView);
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        // Registers the screen on the event bus so onRefreshPraise receives praise changes.
        return true;
    }

    @Override
    protected void initAllDatum() {
        bindContent();
    }

    private void bindContent() {
        if (contentInfo == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(contentInfo.getTitle());
        }
        if (praiseLayout != null) {
            praiseLayout.setSelected(contentInfo.getPraiseTag());
        }
        String praise = NumberFormatter.format(contentInfo.getPraiseNumInt(), "0", false, false, 1000, 1, "K");
        String comment = NumberFormatter.format(contentInfo.getCommentNumInt(), "0", false, false, 1000, 1, "K");
        if (commentNumView != null){
            commentNumView.setText(comment);
        }
        if (likeNumView != null){
            likeNumView.setText(praise);
        }
        final long minutes;
        final long seconds;
        // Type 2 takes the GIF path and hides the duration. Every other type is treated as video
        // and gets an mm:ss label.
        if(2 == contentInfo.getTypeInt()){
            // gif content
            if(durationView != null) {
                durationView.setVisibility(View.INVISIBLE);
            }
            bindGifContent();
        } else {
            // video content
            long duration = contentInfo.getVideoDurationLong();
            // For example, 125 seconds gives minutes 2 and seconds 5, shown as "02:05". Minutes
            // are not limited to 59, so 3725 shows as "62:05".
            minutes = duration / 60;
            seconds = duration % 60;
            String minuteString;
            String secondString;
            if (minutes < 10) {
                minuteString = "0" + minutes;
            } else {
                minuteString = minutes + "";
            }
            if (seconds < 10) {
                secondString = "0" + seconds;
            } else {
                secondString = seconds + "";
            }
            if (durationView != null) {
                durationView.setText(minuteString + ":" + secondString);
            }
            if(videoPlayer != null) {
                videoPlayer.setVisibility(View.VISIBLE);
            }
            bindVideoContent();
        }
        // Id 0 asks for the first page, and CommentSubscriber then replaces the list instead of
        // appending.
        loadComments(0);
    }

    private void bindGifContent() {
        // A GIF type of 1 uses the GIF image view and 2 uses the looping MP4 player. Any other
        // value shows neither.
        if(contentInfo.getGifTypeInt() == 1){
            if(gifView != null) {
                gifView.setVisibility(View.VISIBLE);

                gifView.setThumbImageView(getCoverUrl());
                gifView.setGIFNum(String.format("%s%s", contentInfo.getGifNum(), "图"));
                gifView.setGifName(String.format("%s%s", domain, contentInfo.getGifCover()));

                // When isGifAutoPlay is true the method returns here, so setGifView only runs when
                // it is false.
                if(isGifAutoPlay()) {
                    return;
                }
                gifView.setGifView();
            }
        } else if(contentInfo.getGifTypeInt() == 2) {
            // is mp4
            if(mp4Player != null) {
                mp4Player.setVisibility(View.VISIBLE);
            }
            bindMp4Content();
        }
    }

    private void loadCover(View player, String url) {
        if(player == null) {
            return;
        }
        float p5 = DimensionUtil.dp2valueFloat(this, 5f);
        // SelectableRoundedImageView is tested before plain ImageView, so such views load without
        // the corner transformation. Views of any other kind are skipped.
        if(player instanceof SelectableRoundedImageView) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.qy_drawable_radius_cover_default)
                    .error(R.drawable.qy_drawable_radius_cover_default);
            Glide.with(this).load(url).apply(options).into((SelectableRoundedImageView) player);
        } else if(player instanceof ImageView){
            // All four corners use 5dp converted to pixels for the current screen density.
            RoundedCornersTransformation transform = new RoundedCornersTransformation(this, new float[]{p5, p5, p5, p5});
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.qy_drawable_radius_cover_default)
                    .error(R.drawable.qy_drawable_radius_cover_default)
                    .transform(transform);
            Glide.with(this).load(url).apply(options).into((ImageView) player);
        }
    }

    private void bindMp4Content() {
        // For MP4 content the duration field shows the picture count followed by "图" instead of a
        // time.
        if(durationView != null) {
            durationView.setText(contentInfo.getGifNum() + "图");
        }
        if(mp4Player != null) {
            loadCover(mp4Player.thumbImage, getCoverUrl());
        }
        // The MP4 source is the domain followed by the GIF cover path, the same string that
        // bindGifContent uses for GIF names.
        String pPath = contentInfo.getGifCover();
        String url = String.format("%s%s", domain, pPath);
        if(mp4Player != null) {
            setupVideoPlayer(url, mp4Player);

            mp4Player.setLooping(true);
            // A tap on the thumbnail or any other non-control area opens the content instead of
            // pausing playback.
            mp4Player.setOnClickThumbOrOtherListener(view -> openContent());

            // Same check as the GIF branch: startPlayLogic is only reached when isGifAutoPlay
            // returns false.
            if(isGifAutoPlay()) {
                return;
            }
            mp4Player.startPlayLogic();
        }
    }

    private void bindVideoContent() {
        if(videoPlayer != null) {
            loadCover(videoPlayer.thumbImage, getCoverUrl());
            setupVideoPlayer(contentInfo.getContent(), videoPlayer);
            // The network toast is only checked when playback starts on its own, not for manual
            // starts.
            if(isVideoAutoPlay()) {
                videoPlayer.startPlayLogic();
                checkNetWarning();
            }

            videoPlayer.setOnClickThumbOrOtherListener(view -> openContent());
        }
    }

    /**
     * Configures the given player through the shared builder. The play tag ties the player to this
     * screen's pause and resume handling.
     */
    private void setupVideoPlayer(String path, StandardGSYVideoPlayer player) {
        videoOptionBuilder = new GSYVideoOptionBuilder();

        // Caching while playing is only turned on for GIF type 1. It writes to an "mp4_cache"
        // folder in the app cache directory.
        if(contentInfo.getGifTypeInt() == 1) {
            // cache while playing
            File cachePath = getCacheDir();
            File cache = new File(cachePath, "mp4_cache");
            videoOptionBuilder.setCachePath(cache).setCacheWithPlay(true);
        }
        videoOptionBuilder.setIsTouchWiget(false)
                .setDismissControlTime(0)
                .setShowPauseCover(true)
                .setUrl(path)                       // set real play uri
                .setThumbPlay(false)
                .setSetUpLazy(true)                 // lazy set init work
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true)
                .build(player);
    }

    private void checkNetWarning() {
        // The setting defaults to true, so the warning is on until the user stores false.
        showNetWarning = PreferenceUtil.getBoolean(this, "Soybean.Setting", "net.warning", true);
        if(showNetWarning){
            if(!NetworkUtils2.isWifiConnected(this)) {
                if(NetworkUtils2.isNetworkAvailable(this)){
                    // GlobalFlags.wifiWarningPending is static and is cleared after the first
                    // toast, so the mobile-data toast shows once until something sets the flag
                    // again. The no-network toast shows every time.
                    if (GlobalFlags.wifiWarningPending) {
                        ToastUtils.show("当前非WiFi网络 注意流量消耗");
                        GlobalFlags.wifiWarningPending = false;
                    }
                } else {
                    ToastUtils.show("请连接网络后重试");
                }
            }
        }
    }

    private String getCoverUrl() {
        // Returns an empty string when no content is loaded. Otherwise it returns the domain
        // prefix followed by the cover path.
        if (contentInfo == null) {
            return "";
        }
        String cover = contentInfo.getCover();
        return String.format("%s%s", domain, cover);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_detail;
    }

    public void onViewClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_back) {
            onBackPressed();
        } else if (vId == R.id.iv_share) {
            if (contentInfo == null) {
                return;
            }
            share(contentInfo, new ShareResultListener(contentInfo));
        } else if (vId == R.id.tv_input_comment) {
            if (!ClickFilter.isFastClick()) {
                ActionRouter.getInstance().route(ListDetailActivity.this, 4, contentInfo);
            }
        } else if (vId == R.id.fm_comment) {
            if (recyclerView != null) {
                // Position 0 is the header, so this scrolls back to the player and title.
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (vId == R.id.fm_praise) {
            // Rapid taps are ignored so that a praise and its cancel are not sent back to back.
            if (ClickFilter.isFastClick()) {
                return;
            }
            if (contentInfo != null) {
                // The selected state changes before the request is sent: type 1 praises and type 2
                // cancels. The count text only changes once updatePraise runs.
                if (!contentInfo.getPraiseTag()) {
                    setPraiseSelected(1);
                    requestPraise(contentInfo, 1);
                } else {
                    setPraiseSelected(2);
                    requestPraise(contentInfo, 2);
                }
            } else {
                ToastUtils.show("网络错误，请稍后重试");
            }
        }
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.btn_refresh) {
            // Reloads the first page, which replaces the list and removes the error view.
            loadComments(0);
        } else if (vId == R.id.rl_pic_cover) {
            openContent();
        }
    }

    private void openContent() {
        if (contentInfo == null) {
            return;
        }
        switch (contentInfo.getTypeInt()) {
            case 1:
                // For video content, the current playback position is passed along with the id.
                // This reads videoPlayer without a null check.
                int playPosition = videoPlayer.getCurrentPositionWhenPlaying();
                ContentRouter.openVideo(ListDetailActivity.this, contentInfo.getIdInt(), playPosition);
                break;

            case 2:
                ContentRouter.openContent(ListDetailActivity.this, contentInfo);
                break;

            // Types other than 1 and 2 do nothing.
            default:
        }
    }

    /**
     * Each callback runs the base ShareStatListener handling first and then shows its own toast.
     */
    private class ShareResultListener extends ShareStatListener {

        public ShareResultListener(SoybeanContentInfoPlus contentInfo) {
            super(contentInfo);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            super.onResult(share_media);
            ToastUtils.show("分享成功");
            // The share count is stored as a string, so it is parsed, incremented and written back
            // before ContentManager persists it.
            contentInfo.setShareNum(String.valueOf(contentInfo.getShareNumInt() + 1));
            ContentManager.getInstance().updateShare(contentInfo);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            super.onError(share_media, throwable);
            ToastUtils.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            super.onCancel(share_media);
            // A cancelled WeChat or QQ share is reported as a missing client when that app's
            // package is not installed. Every other cancel shows the generic failure toast.
            if ((SHARE_MEDIA.WEIXIN == share_media || SHARE_MEDIA.WEIXIN_CIRCLE == share_media)
                    && !AppInstallChecker.isInstalled(ListDetailActivity.this, "com.tencent.mm")) {
                ToastUtils.show("未安装微信客户端");
            } else if ((SHARE_MEDIA.QQ == share_media || SHARE_MEDIA.QZONE == share_media)
                    && !AppInstallChecker.isInstalled(ListDetailActivity.this, "com.tencent.mobileqq")) {
                ToastUtils.show("未安装QQ客户端");
            } else {
                ToastUtils.show("分享失败");
            }
        }
    }


    /**
     * True when a praise response should not touch the views: the activity is gone, the praise
     * views are missing or the result is null.
     */
    boolean isInvalidResponse(LocalResponse result) {
        return isDestroyed() || praiseLayout == null || likeNumView == null || result == null;
    }

    /**
     * Same view checks as isInvalidResponse, without looking at a response.
     */
    final boolean isActivityInvalid() {
        return isDestroyed() || praiseLayout == null || likeNumView == null;
    }

    private void requestPraise(SoybeanContentInfoPlus contentInfo, int praiseType) {
        // The repository call is given the content id and praise type. ListDetailPraiseCallback
        // receives this activity, the content and the same type.
        MovieRepository.getInstance().sendComment(contentInfo.getId(),
                praiseType,
                new ListDetailPraiseCallback(this,
                this,
                contentInfo,
                praiseType));
    }

    void setPraiseSelected(int praiseType) {
        boolean selected = false;
        // Only type 1 selects the praise button. Any other value clears it.
        if (praiseType == 1) {
            selected = true;
        }
        if (praiseLayout != null) {
            praiseLayout.setSelected(selected);
        }
    }

    void updatePraise(SoybeanContentInfoPlus info, int praiseType) {
        boolean isPraise = false;
        if (praiseType == 1) {
            isPraise = true;
        }
        if (!isPraise) {
            ToastUtils.show("取消成功");
            // The count is formatted before the minus-one update, with the fourth argument false
            // here and true in the praise branch, so the text comes from the old count and that
            // flag.
            String praise = NumberFormatter.format(info.getPraiseNumInt(),
                    "点赞",
                    true,
                    false,
                    1000,
                    1,
                    "K");
            info.setPraiseNum(String.valueOf(info.getPraiseNumInt() - 1));
            likeNumView.setText(praise);
        } else {
            String praise = NumberFormatter.format(info.getPraiseNumInt(),
                    "点赞",
                    true,
                    true,
                    1000,
                    1,
                    "K");
            info.setPraiseNum(String.valueOf(info.getPraiseNumInt() + 1));
            likeNumView.setText(praise);
            ToastUtils.show("点赞成功");
        }
        // The praise flag and count are written to the shared content object and then passed to
        // ContentManager.
        info.setPraiseTag(isPraise);
        ContentManager.getInstance().updatePraise(info);
    }

    @Override
    public void onLoadMoreRequested() {
        if (commentAdapter != null) {
            // The id of the last loaded comment serves as the cursor. For example, a last id of
            // 8812 loads the page after 8812. With no data, or a null last item, nothing is
            // requested. A last id of 0 would be handled as a first-page load.
            if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0) {
                int index = commentAdapter.getData().size() - 1;
                if (commentAdapter.getData().get(index) != null) {
                    loadComments(commentAdapter.getData().get(index).getIdInt());
                }
            }
        }
    }

    private void loadComments(int commentId) {
        // contentInfo must be non-null here. The comment id doubles as the subscriber's loadType,
        // where 0 means first page.
        MovieRepository.getInstance().loadComments(contentInfo.getId(),
                commentId,
                new CommentSubscriber(this, commentId));
    }

    /**
     * loadType 0 replaces the list and shows full-screen empty or error views. Any other value
     * appends rows and changes only the load-more footer.
     */
    private class CommentSubscriber extends ListTarget {

        int loadType;

        @Override
        public void onNext(Object o) {
            // The response is cast to LocalResponseS without a check on its element type.
            handleResponse((LocalResponseS) o);
        }

        public CommentSubscriber(Activity activity, int type) {
            super(activity);
            this.loadType = type;
        }

        public void handleResponse(LocalResponseS<SoybeanCommentInfo> response) {
            // The base handling runs before the lifecycle check, so it still happens after the
            // activity is finishing.
            super.onNext(response);
            if (ListDetailActivity.this.isDestroyedOrFinishing()) {
                return;
            }
            updateComments(response.getData());
        }

        private void updateComments(List<SoybeanCommentInfo> infoList) {
            if (commentAdapter == null || recyclerView == null) {
                return;
            }
            if (loadType == 0) {
                commentAdapter.setNewData(infoList);
            } else {
                commentAdapter.addData((Collection<SoybeanCommentInfo>) infoList);
                // Finishing the load-more lets the adapter ask for the next page when the user
                // scrolls near the end again.
                commentAdapter.loadMoreComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (ListDetailActivity.this.isDestroyedOrFinishing()) {
                return;
            }
            // Missing connectivity is checked first. After that, empty-data and null-response
            // errors show the empty state, and illegal-status and all other errors show the error
            // state.
            if (!NetworkUtils2.isNetworkAvailable(ListDetailActivity.this)) {
                showNetErrorState();
            } else if (throwable instanceof EmptyDataException) {
                showEmptyState();
            } else if (throwable instanceof IllegalStatusException) {
                showErrorState();
            } else if (throwable instanceof NullResponseException) {
                showEmptyState();
            } else if (!NetworkUtils2.isNetworkAvailable(ListDetailActivity.this)) {
                showNetErrorState();
            } else {
                showErrorState();
            }
        }

        private void showEmptyState() {
            if (loadType == 0) {
                commentAdapter.setNewData((List<SoybeanCommentInfo>) null);
                // This empty view is given as a layout id, inflated with recyclerView as its
                // parent.
                commentAdapter.setEmptyView(R.layout.soybean_item_detail_comment_empty, recyclerView);
            } else {
                // On a later page, empty data marks the end of the list.
                commentAdapter.loadMoreEnd(false);
            }
        }

        private void showNetErrorState() {
            if (loadType == 0) {
                commentAdapter.setNewData((List<SoybeanCommentInfo>) null);
                commentAdapter.setEmptyView(netErrorView);
            } else {
                // On later pages, network and other errors mark the load-more as failed, leaving
                // the rows already loaded in place.
                commentAdapter.loadMoreFail();
            }
        }

        private void showErrorState() {
            if (loadType == 0) {
                commentAdapter.setNewData((List<SoybeanCommentInfo>) null);
                commentAdapter.setEmptyView(commentErrorView);
            } else {
                commentAdapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses when the current play tag matches this screen, so playback set up elsewhere
        // is left alone.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video regardless of tag. The GIF view is only reset when it was shown.
        GSYVideoManager.releaseAllVideos();
        if(this.gifView != null && gifView.getVisibility() == View.VISIBLE) {
            gifView.resetView();
        }
    }

    /**
     * Runs on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPraise(RefreshPraiseEvent event) {
        if (isPraiseEventInvalid(event)) {
            return;
        }

        if (praiseLayout == null || contentInfo == null || likeNumView == null) {
            return;
        }

        // Type 1 praises and any other type cancels. As in updatePraise, the count text comes from
        // the value before the one-step change. The count is shown after a cancel and hidden after
        // a praise.
        if (event.getType() != 1) {
            praiseLayout.setSelected(false);
            contentInfo.setPraiseTag(false);
            likeNumView.setVisibility(View.VISIBLE);
            ToastUtils.show("取消成功");
            String praise = NumberFormatter.format(contentInfo.getPraiseNumInt(),
                    "点赞",
                    true,
                    false,
                    1000,
                    1,
                    "K");
            contentInfo.setPraiseNum(String.valueOf(contentInfo.getPraiseNumInt() - 1));
            likeNumView.setText(praise);
        } else {
            praiseLayout.setSelected(true);
            contentInfo.setPraiseTag(true);
            String praise = NumberFormatter.format(contentInfo.getPraiseNumInt(),
                    "点赞",
                    true,
                    true,
                    1000,
                    1,
                    "K");
            contentInfo.setPraiseNum(String.valueOf(contentInfo.getPraiseNumInt() + 1));
            likeNumView.setText(praise);
            likeNumView.setVisibility(View.INVISIBLE);
            ToastUtils.show("点赞成功");
        }
    }

    private boolean isPraiseEventInvalid(RefreshPraiseEvent event) {
        // Events for other content are ignored: an event for id 42 while id 17 is shown changes
        // nothing.
        boolean isInvalid = isDestroyed()
                || contentInfo == null
                || event.getData() == null
                || event.getData().getIdInt() != contentInfo.getIdInt();
        return isInvalid;
    }

    private boolean isGifAutoPlay() {
        gifPlayMode = SoybeanConfigManager.getInstance().getPlayConfig2(this).getGifPlayModeInt();
        // Mode 1 always counts as auto-play and mode 3 only on a high-speed network. Every other
        // mode returns false.
        if((gifPlayMode == 1) || (gifPlayMode == 3 && NetworkUtils2.isHighSpeed(this))) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isVideoAutoPlay() {
        videoPlayMode = SoybeanConfigManager.getInstance().getPlayConfig2(this).getVideoPlayModeInt();
        // Mode 2 always plays on its own and mode 3 only on Wi-Fi. Every other mode needs a tap.
        if((videoPlayMode == 2) || (videoPlayMode == 3 && NetworkUtils2.isWifiConnected(this))) {
            return true;
        } else {
            return false;
        }
    }
}
