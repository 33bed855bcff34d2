/*
 * Shows a swipeable pager of GIF, MP4 and ad pages for the content item passed in the intent,
 * along with a slide-up comment panel, a download button and share handling. The item's edit id
 * drives loadGifContent. GifContentSubscriber then either fills the pager adapter or swaps in an
 * empty-state adapter whose retry reloads. onPageSelected keeps currentPosition up to date, and
 * the download button uses it to pick the fragment to act on. Comments load page by page through
 * CommentSubscriber: a base id of 0 replaces the list, and any other id appends after that
 * comment.
 */
package com.yf.soybean.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.mario.android.utils.PreferenceUtil;
import com.jaeger.library.StatusBarUtil;
import com.app.movie.ActionRouter;
import com.app.movie.AppInstallChecker;
import com.app.movie.ClickFilter;
import com.app.movie.ListTarget;
import com.app.movie.MovieRepository;
import com.app.movie.ObjectTarget;
import com.app.movie.SoybeanConfigManager;
import com.js.movie.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yf.soybean.R;
import com.yf.soybean.adapter.BlackBGCommentAdapter;
import com.yf.soybean.adapter.MultiMapEmptyPagerAdapter;
import com.yf.soybean.adapter.MultiMapFragmentStatePagerAdapter;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanGIFContent;
import com.yf.soybean.bean.SoybeanGIFContentGather;
import com.yf.soybean.config.SoybeanConfigGuide;
import com.yf.soybean.fragment.GDTMultiMapFragment;
import com.yf.soybean.fragment.GIFMultiMapFragment;
import com.yf.soybean.fragment.MP4MultiMapFragment;
import com.yf.soybean.listenter.ShareStatListener;
import com.yf.soybean.manager.CacheManager2;
import com.yf.soybean.manager.ContentManager;
import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponseO;
import com.yf.soybean.rxjava.response.LocalResponseS;
import com.yf.soybean.widget.PhotoViewPager;
import com.yf.soybean.widget.CommentLoadMoreView;
import com.yf.soybean.widget.mario.CommentPanelLayout;

import java.util.Collection;
import java.util.List;

public class MultiMapActivity extends LocalActivitySwipe implements ViewPager.OnPageChangeListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, MultiMapFragmentStatePagerAdapter.VisibilityListener {

    PhotoViewPager viewPager;

    TextView picNumLarge;
    TextView picNumSmall;

    RelativeLayout rootView;

    FrameLayout gifToolbar;

    LottieAnimationView progressLoading;
    ImageView downloadIcon;
    LottieAnimationView praiseAnimation;
    LottieAnimationView scrollerAnimation;
    FrameLayout scrollerHintLayout;

    CommentPanelLayout commentPanel;

    private ImageView appDownloadIcon;

    /**
     * The content adapter is created in initPager but attached to the pager only once data
     * arrives; on failure the pager gets emptyPagerAdapter instead.
     */
    private MultiMapFragmentStatePagerAdapter pagerAdapter;
    private MultiMapEmptyPagerAdapter emptyPagerAdapter;

    private SoybeanContentInfoPlus contentInfo;

    private BlackBGCommentAdapter commentAdapter;

    private RecyclerView commentRecyclerView;
    private View commentErrorView;
    private View commentNetErrorView;

    private String domain;
    /**
     * Filled from the loaded gather and indexed by pager position in onPageSelected; null until
     * the first successful load.
     */
    private List<SoybeanGIFContent> gifContents;

    /**
     * Pager index of the page on screen; the download button resolves the fragment to act on from
     * this value.
     */
    private int currentPosition = 0;


    @Override
    protected void initAllViews() {
        super.initAllViews();

        // Makes the status bar translucent over the image, using the toolbar as the offset view,
        // with alpha 0.
        StatusBarUtil.setTranslucentForImageView(this, 0, gifToolbar);

        // The loading animation is configured here but not started; the retry click in
        // GifContentSubscriber plays it again.
        progressLoading.setAnimation("anim/soybean_anim_gif_data_loading.json", LottieAnimationView.CacheStrategy.Weak);
        progressLoading.setImageAssetsFolder("images");

        initHintViews();
    }

    @Override
    protected void setupViews() {
        viewPager = findViewById(R.id.vp_browse);

        picNumLarge = findViewById(R.id.pic_num_l);
        picNumSmall = findViewById(R.id.pic_num_s);

        rootView = findViewById(R.id.rootView);

        gifToolbar = findViewById(R.id.gif_toolbar);
        progressLoading = findViewById(R.id.progress_loading);
        downloadIcon = findViewById(R.id.iv_download);
        praiseAnimation = findViewById(R.id.lottie_praise);
        scrollerAnimation = findViewById(R.id.lottie_scroller);
        scrollerHintLayout = findViewById(R.id.fm_scroller_hint);

        commentPanel = findViewById(R.id.comment_panel_layout);

        ImageView ivBack = findViewById(R.id.iv_back);
        appDownloadIcon = findViewById(R.id.iv_download_app);

        // Back and download clicks both route to onClickView, which switches on the view id.
        if (ivBack != null) ivBack.setOnClickListener(this::onClickView);
        if (downloadIcon != null) downloadIcon.setOnClickListener(this::onClickView);
        if (scrollerHintLayout != null) scrollerHintLayout.setOnTouchListener(this::onScrollerTouch);
    }

    private void initHintViews(){
        // Called from initAllViews, so the comment adapter may be built before contentInfo is
        // read; showComments later pushes the current contentInfo into the adapter on every
        // result.
        initCommentList();

        if (praiseAnimation != null) {
            praiseAnimation.setAnimation("anim/soybean_anim_praise.json", LottieAnimationView.CacheStrategy.Weak);
            praiseAnimation.addAnimatorListener(new PraiseAnimatorListener());
        }

        // The scroller hint defaults to shown. onScrollerTouch writes false on the first finger
        // lift, so the hint appears until the user dismisses it once.
        boolean isShow = PreferenceUtil.getBoolean(this,
                "config.pref",
                "sp_key_is_show_gif_horizontal_scroller", true);

        if (isShow) {
            if (scrollerAnimation != null) {
                scrollerAnimation.setAnimation("anim/soybean_anim_horizontal_scroller.json", LottieAnimationView.CacheStrategy.Weak);
                scrollerAnimation.playAnimation();
            }

            if (scrollerHintLayout != null) scrollerHintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initAllDatum() {
        Intent i = getIntent();
        if (i != null) {
            // Stays null if the extra is missing; loadGifData then falls back to edit id "0", and
            // loadComments and onResume2 bail out.
            contentInfo = (SoybeanContentInfoPlus) i.getSerializableExtra("data");
        }

        if (appDownloadIcon != null) {
            SoybeanConfigGuide guide = SoybeanConfigManager.getInstance().getGuideConfig(this, 3);
            // The guide image and its click route are set only when the guide's actual status
            // equals 1; otherwise the icon is left as the layout defines it.
            if (guide != null && 1 == guide.getStatusActually()) {
                com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(guide.getImageUrl())
                        .into(appDownloadIcon);
                appDownloadIcon.setOnClickListener(new GuideClickListener(guide));
            }
        }

        initPager();
    }

    private void initPager() {
        pagerAdapter = new MultiMapFragmentStatePagerAdapter(getSupportFragmentManager(), contentInfo);
        pagerAdapter.setVisibilityListener(this);

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            // Keeps up to 5 pages on each side of the current one alive, so nearby GIF and video
            // fragments are not rebuilt on every swipe.
            viewPager.setOffscreenPageLimit(5);
        }

        if (picNumSmall != null) {
            // Shows the total as "/N", for example "/12", with the large counter starting at "1"
            // for the first page.
            picNumSmall.setText("/" + contentInfo.getGifNum());
        }
        if (picNumLarge != null) picNumLarge.setText("1");

        loadGifData();
    }

    private void loadGifData() {
        if (contentInfo == null) {
            // With no content item, the request is made with edit id "0".
            MovieRepository.getInstance().loadGifContent("0", new GifContentSubscriber(this));
        } else {
            MovieRepository.getInstance().loadGifContent(contentInfo.getEditId(), new GifContentSubscriber(this));
        }
    }

    @Override
    public void onPause2() {
        // Makes the praise animation visible and plays it once; PraiseAnimatorListener hides it
        // again when it ends.
        if (praiseAnimation != null) {
            praiseAnimation.setVisibility(View.VISIBLE);
            praiseAnimation.playAnimation();
        }
    }

    public void showCommentPanel(){
        if (commentPanel != null) commentPanel.openPanel();
    }

    @Override
    public void onResume2() {
        if (contentInfo == null) {
            ToastUtils.show("分享失败");
            return;
        }

        // The result listener is built from the same contentInfo, so its share count is updated
        // when the share succeeds.
        share(this.contentInfo, new ShareResultListener(contentInfo));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_map;
    }


    public boolean onScrollerTouch(View view, MotionEvent event){
        // Only the finger lift dismisses the hint; returning true for every action consumes the
        // whole gesture, so the views beneath the hint receive no touches while it is shown.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (scrollerAnimation != null) scrollerAnimation.cancelAnimation();
            if (view != null) view.setVisibility(View.GONE);

            PreferenceUtil.putBoolean(this,
                    "config.pref",
                    "sp_key_is_show_gif_horizontal_scroller", false);
        }

        return true;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before any null checks, so the download button targets the right page even if
        // gifContents has not loaded.
        currentPosition = position;

        if (picNumLarge != null && picNumSmall != null && gifContents != null && gifContents.get(position) != null) {
            if (!TextUtils.isEmpty(gifContents.get(position).getSubscriptNum())) {
                int subscriptNum = gifContents.get(position).getSubscriptNumInt();
                // The subscript is zero-based and shown one-based: a subscript of "0" displays "1"
                // next to "/N".
                picNumLarge.setText(String.valueOf(subscriptNum + 1));
            } else {
                picNumLarge.setText("");
                picNumSmall.setVisibility(View.GONE);
            }

            // Photo type 3 is an ad page
            if (gifContents.get(position).getPhotoTypeInt() == 3) {
                picNumLarge.setText("广告");
                picNumSmall.setVisibility(View.GONE);
            } else {
                picNumLarge.setVisibility(View.VISIBLE);
                // For non-ad pages this re-derives both counters' visibility, undoing the hiding
                // left by a previous ad page.
                picNumSmall.setVisibility(TextUtils.isEmpty(gifContents.get(position).getSubscriptNum()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    protected void onPause() {
        super.onPause();
        // Acts only when the play tag from GSYVideoManager.instance() equals MP4MultiMapFragment.PLAY_TAG. Playback
        // under any other tag is left alone.
        if (GSYVideoManager.instance().getPlayTag()
                .equals(MP4MultiMapFragment.PLAY_TAG)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GSYVideoManager.instance().getPlayTag()
                .equals(MP4MultiMapFragment.PLAY_TAG)) {
            // Mirrors onPause: playback resumes only when the active tag is the MP4 fragment's
            // tag.
            GSYVideoManager.onResume();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases every video held by GSYVideoManager, then empties the shared cache held by
        // CacheManager2.
        GSYVideoManager.releaseAllVideos();
        CacheManager2.getInstance().getCache().clear();
    }

    private void initCommentList() {
        // Without the panel or its RecyclerView, none of the comment list is wired and the comment
        // fields stay null.
        if (commentPanel == null) return;
        commentPanel.setPanelStateChangeListener(new CommentPanelCallback());

        commentRecyclerView = commentPanel.getRecyclerView();
        if (commentRecyclerView == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentAdapter = new BlackBGCommentAdapter(contentInfo);

        if (commentRecyclerView == null) {
            return;
        }

        commentRecyclerView.setLayoutManager(layoutManager);
        commentRecyclerView.setHasFixedSize(true);
        commentRecyclerView.setAdapter(commentAdapter);
        // The load-more callback fires when the list scrolls to within 3 items of its end.
        commentAdapter.setPreLoadNumber(3);

        // Inflated with attachToRoot false so they can be swapped in later as the adapter's empty
        // view on first-page failures.
        commentErrorView = LayoutInflater.from(this).inflate(R.layout.soybean_item_comment_error_black, commentRecyclerView, false);
        commentNetErrorView = LayoutInflater.from(this).inflate(R.layout.soybean_item_comment_net_error_black_view, commentRecyclerView, false);

        ((SimpleItemAnimator) commentRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        commentAdapter.setLoadMoreView(new CommentLoadMoreView());
        commentAdapter.setOnLoadMoreListener(this, commentRecyclerView);
        // Load-more starts marked as ended; the first setNewData from CommentSubscriber resets
        // that state so paging can begin.
        commentAdapter.loadMoreEnd(false);

        TextView tvCommentRefresh = commentErrorView.findViewById(R.id.btn_refresh);
        // Both error layouts use R.id.btn_refresh, so onClick treats either button the same way
        // and reloads the first page.
        Button btnCommentRetry = commentNetErrorView.findViewById(R.id.btn_refresh);

        tvCommentRefresh.setOnClickListener(this);
        btnCommentRetry.setOnClickListener(this);
    }

    public void onLoadMoreRequested() {
        loadRepliesForLastComment();
    }

    private class CommentPanelCallback implements CommentPanelLayout.CommentPanelListener {
        @Override
        public void onPanelShown() {
            // Each open shows the loading view, sets the hint to the item's comment count, and
            // reloads from base id 0, replacing whatever was listed before.
            showLoadingComment();
            commentPanel.getPanelHintView().setText(contentInfo.getCommentNum() + "条评论");
            loadComments(0);
        }

        private void showLoadingComment() {
            commentAdapter.setEmptyView(R.layout.android_item_comment_loading, commentRecyclerView);

            ProgressBar progressBar = commentAdapter.getEmptyView().findViewById(R.id.news_loading_progress);

            // Tints the indeterminate spinner grey with SRC_IN, so only the spinner's own pixels
            // take the colour.
            int color = Color.parseColor("#FF969696");
            progressBar.getIndeterminateDrawable()
                    .setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        @Override
        public void onPanelReset() {
            showLoadingComment();
        }

        @Override
        public void onHintClick(View view) {
            // Rapid repeat taps are dropped before routing with code 7 and the content item.
            if (ClickFilter.isFastClick()) {
                return;
            }

            ActionRouter.getInstance().route(MultiMapActivity.this,
                    7, contentInfo);
        }
    }

    private void loadRepliesForLastComment() {
        if (commentAdapter != null
                && commentAdapter.getData() != null
                && commentAdapter.getData().size() > 0) {
            // Pages by the id of the last loaded comment. For example, with 20 comments whose last
            // id is 1234, loadComments(1234) runs and the result is appended. A last id of 0 would
            // be read as a first-page load and replace the list instead.
            int lastId = commentAdapter.getData().size() - 1;

            if (commentAdapter.getData().get(lastId) != null) {
                loadComments(((SoybeanCommentInfo) commentAdapter.getData().get(lastId)).getIdInt());
            }
        }
    }

    private void loadComments(int baseId){
        if (contentInfo == null) {
            return;
        }

        // baseId goes to the request and also becomes the subscriber's loadMode, so the same
        // number selects the page and chooses replace or append.
        MovieRepository.getInstance().loadComments(
                contentInfo.getId(),
                baseId,
                new CommentSubscriber(this, baseId));
    }

    @Override
    public void onClick(View view) {
        // Only the two comment refresh buttons are registered here; both retry from the first
        // page.
        if (view.getId() == R.id.btn_refresh) {
            loadComments(0);
        }
    }

    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_download:
                // Each guard shows a toast and stops: no adapter or no pages mean content is still
                // loading, and no connection blocks the download.
                if (pagerAdapter == null) {
                    ToastUtils.show("正在加载，请稍后重试");
                    return;
                }

                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.show("无网络连接");
                    return;
                }

                if (pagerAdapter.getCount() <= 0) {
                    ToastUtils.show("正在加载，请稍后重试");
                    return;
                }

                if (viewPager == null) return;

                // On a FragmentStatePagerAdapter this returns the fragment already created for the
                // current position rather than building a new one, so the call reaches the visible
                // page.
                Object fragment = pagerAdapter.instantiateItem(viewPager, currentPosition);
                if (fragment instanceof GIFMultiMapFragment) {
                    ((GIFMultiMapFragment) fragment).downloadData();
                } else if (fragment instanceof MP4MultiMapFragment) {
                    ((MP4MultiMapFragment) fragment).downloadData();
                } else if (fragment instanceof GDTMultiMapFragment) {
                    ((GDTMultiMapFragment) fragment).onDownloadClick(v);
                } else {
                    ToastUtils.show("下载失败");
                }

                break;
        }
    }


    @Override
    public boolean beforeBackPressed() {
        // While the comment panel is visible, back closes it and consumes the press, so the
        // activity stays open.
        if (commentPanel != null && commentPanel.getVisibility() == View.VISIBLE) {
            commentPanel.closePanel();
            return true;
        }

        return super.beforeBackPressed();
    }

    private class PraiseAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {
            if (praiseAnimation != null) {
                praiseAnimation.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) { }

        @Override
        public void onAnimationRepeat(Animator animation) { }
    }

    private class ShareResultListener extends ShareStatListener {
        public ShareResultListener(SoybeanContentInfoPlus info) {
            super(info);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            super.onResult(share_media);

            ToastUtils.show("分享成功");

            if (contentInfo != null) {
                // The share count is kept as a string; it is parsed, incremented and written back.
                // For example, "12" becomes "13" before the update is sent to ContentManager.
                contentInfo.setShareNum(String.valueOf(contentInfo.getShareNumInt() + 1));
            }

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

            // For WeChat and QQ targets, a cancel is reported as a missing client when the app's
            // package is not installed; otherwise, and for every other target, it shows the
            // generic share-failed toast.
            if (SHARE_MEDIA.WEIXIN == share_media || SHARE_MEDIA.WEIXIN_CIRCLE == share_media) {
                if (AppInstallChecker.isInstalled(MultiMapActivity.this, "com.tencent.mm")) {
                    ToastUtils.show("分享失败");
                } else {
                    ToastUtils.show("未安装微信客户端");
                }
            } else if (SHARE_MEDIA.QQ == share_media || SHARE_MEDIA.QZONE == share_media) {
                if (AppInstallChecker.isInstalled(MultiMapActivity.this, "com.tencent.mobileqq")) {
                    ToastUtils.show("分享失败");

                } else {
                    ToastUtils.show("未安装QQ客户端");
                }
            } else {
                ToastUtils.show("分享失败");
            }
        }
    }

    private class GuideClickListener implements View.OnClickListener {
        private SoybeanConfigGuide guide;

        public GuideClickListener(SoybeanConfigGuide ad) {
            this.guide = ad;
        }

        @Override
        public void onClick(View v) {
            // Routes with code 6 and the guide captured when the listener was set up in
            // initAllDatum.
            ActionRouter.getInstance().route(MultiMapActivity.this,
                    6, guide);
        }
    }

    private class CommentSubscriber extends ListTarget {
        /**
         * Holds the baseId the request was made with: 0 means the first page, which replaces the
         * list; anything else appends and updates the load-more footer.
         */
        private int loadMode;

        public CommentSubscriber(Activity activity, int loadMode) {
            super(activity);
            this.loadMode = loadMode;
        }

        @Override
        public void onNext(Object o) {
            onCommentsLoaded((LocalResponseS) o);
        }

        public void onCommentsLoaded(LocalResponseS<SoybeanCommentInfo> response) {
            // The base target is notified before the destroyed check, so its own handling runs
            // even when the activity is going away.
            super.onNext(response);
            if (MultiMapActivity.this.isDestroyedOrFinishing()) {
                return;
            }

            showComments(response.getData());
        }

        private void showComments(List<SoybeanCommentInfo> comments) {
            if (commentAdapter == null || commentRecyclerView == null) return;

            // Refreshes the adapter's content item on every result, since the adapter may have
            // been built while contentInfo was still null.
            commentAdapter.setContentInfo(contentInfo);

            if (loadMode == 0) {
                commentAdapter.setNewData(comments);
            } else {
                commentAdapter.addData((Collection) comments);
                commentAdapter.loadMoreComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (MultiMapActivity.this.isDestroyedOrFinishing()) {
                return;
            }

            // Connectivity is checked first, so any failure while offline shows the network error
            // view regardless of exception type.
            if (!NetworkUtils.isConnected(MultiMapActivity.this)) {
                showNetErrorView();
            } else if (e instanceof EmptyDataException) {
                showEmptyView();
            } else if (e instanceof IllegalStatusException) {
                showErrorView();
            } else if (e instanceof NullResponseException) {
                showEmptyView();
            } else if (!NetworkUtils.isConnected(MultiMapActivity.this)) {
                showNetErrorView();
            } else {
                showErrorView();
            }
        }

        private void showEmptyView() {
            // A first page with no data clears the list and shows the empty layout; a later page
            // with no data just marks paging as ended.
            if (loadMode == 0) {
                commentAdapter.setNewData((List) null);
                commentAdapter.setEmptyView(R.layout.soybean_item_detail_comment_empty, commentRecyclerView);
            } else {
                commentAdapter.loadMoreEnd(false);
            }
        }

        private void showNetErrorView() {
            if (loadMode == 0) {
                commentAdapter.setNewData((List) null);
                commentAdapter.setEmptyView(commentNetErrorView);
            } else {
                // For a failed later page, loadMoreFail leaves the loaded comments in place and
                // puts the footer in its failed state, rather than swapping in the error view.
                commentAdapter.loadMoreFail();
            }
        }

        private void showErrorView() {
            if (loadMode == 0) {
                commentAdapter.setNewData((List) null);
                commentAdapter.setEmptyView(commentErrorView);
            } else {
                commentAdapter.loadMoreFail();
            }
        }
    }

    private class GifContentSubscriber extends ObjectTarget implements View.OnClickListener {
        public GifContentSubscriber(Activity activity){
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            onGifContentLoaded((LocalResponseO) o);
        }

        public void onGifContentLoaded(LocalResponseO<SoybeanGIFContentGather> response){
            // Notifies the base target first, then ignores the result if the activity is destroyed
            // or finishing.
            super.onNext(response);
            if (MultiMapActivity.this.isDestroyedOrFinishing()) {
                return;
            }

            if (progressLoading != null) {
                progressLoading.cancelAnimation();
                progressLoading.setVisibility(View.GONE);
            }

            if (picNumLarge != null) picNumLarge.setVisibility(View.VISIBLE);
            if (picNumSmall != null) {
                picNumSmall.setText("/" + contentInfo.getGifNum());
                picNumSmall.setVisibility(View.VISIBLE);
            }

            if (downloadIcon != null) downloadIcon.setVisibility(View.VISIBLE);

            SoybeanGIFContentGather gather = response.getData();
            domain = gather.getDomain();
            gifContents = gather.getGifContent();

            // The adapter is attached only here, on success, and then given the list and domain,
            // so the pager has no content pages before data arrives.
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.setData(gifContents, domain);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (MultiMapActivity.this.isDestroyedOrFinishing()) {
                return;
            }

            if (progressLoading != null) {
                progressLoading.cancelAnimation();
                progressLoading.setVisibility(View.GONE);
            }
            if (picNumLarge != null) picNumLarge.setVisibility(View.GONE);
            if (picNumSmall != null) picNumSmall.setVisibility(View.GONE);
            if (downloadIcon != null) downloadIcon.setVisibility(View.GONE);

            // 1: error, 2: no network, 3: empty data
            int state;
            // Exception type is checked before connectivity, so an empty or null response while
            // offline still yields state 3; only unclassified errors fall through to the network
            // check.
            if (e instanceof EmptyDataException) {
                state = 3;
            } else if (e instanceof IllegalStatusException) {
                state = 1;
            } else if (e instanceof NullResponseException) {
                state = 3;
            } else if (!NetworkUtils.isConnected(MultiMapActivity.this)) {
                state = 2;
            } else {
                state = 1;
            }

            emptyPagerAdapter = new MultiMapEmptyPagerAdapter(getSupportFragmentManager(), state);
            // The empty-state pages call back into this subscriber's onClick, which reloads
            // through loadGifData.
            emptyPagerAdapter.setOnRetryClickListener(this);
            viewPager.setAdapter(emptyPagerAdapter);
        }

        @Override
        public void onClick(View view) {
            // Restarts and shows the loading animation hidden by the failed load; a new subscriber
            // then handles the reload.
            if (progressLoading != null) {
                progressLoading.playAnimation();
                progressLoading.setVisibility(View.VISIBLE);
            }
            loadGifData();
        }
    }
}
