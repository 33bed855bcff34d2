/*
 * A screen showing one uploader's profile header and video list, chosen by the "mUpId" intent
 * extra. initView sets up the refresh head, the RecyclerView with its header, loading and empty
 * views, and its decorations, then requests page 1 through getIssueMessages. Pull-to-refresh, the
 * retry button and load-more all call loadUser again, either with page reset to 1 or with page
 * incremented. The follow icon calls followBlogger with type 2 when isFollowed is true and type 1
 * otherwise. A MineAttentionEvent from "SpecialFragment" swaps the icon image. The request
 * observers are given the activity itself.
 */
package com.js.movie.ui;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.mario.nested.refresh.NestedRefreshLayout;
import com.joooonho.SelectableRoundedImageView;
import com.js.movie.AppConstants;
import com.app.movie.AppContext;
import com.js.movie.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.base.SwipeBackActivity;
import com.js.movie.bean.event.MineAttentionEvent;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.manager.SoybeanStatisticsManager;
import com.js.movie.util.Logger;
import com.app.movie.ClickFilter;
import com.js.movie.util.DeviceUtils;
import com.app.movie.ApiFactory;
import com.js.movie.AdConfigService;
import com.js.movie.ui.adapter.IssueMessageAdapter;
import com.js.movie.widget.SpecialFragmentRefresh;
import com.js.movie.widget.DefaultLoadMoreView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class IssueMessageActivity extends SwipeBackActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    static Logger logger = new Logger(IssueMessageActivity.class);
    String fromActivity = "";
    @BindView(R.id.rv_issue_video_list) RecyclerView mRvIssue;
    @BindView(R.id.rl_top_bar) RelativeLayout mRlTopBar;
    @BindView(R.id.iv_content_avatar) SelectableRoundedImageView mIvContentAvatar;
    @BindView(R.id.tv_nick_name) TextView mTvIssueNickName;
    @BindView(R.id.nested_refresh) NestedRefreshLayout mNestedRefresh;
    @BindView(R.id.tv_show_hint) TextView mTvShowHint;

    private AdConfigService api;
    private int upId;

    View emptyView;
    private View headerView;
    private View loadingView;
    private Button retryButton;

    IssueMessageAdapter adapter;
    private LinearLayoutManager layoutManager;

    SelectableRoundedImageView avatarView;
    TextView nickNameView;
    TextView describeView;
    TextView soybeanNumView;
    TextView fansView;
    TextView videoNumView;
    ImageView followIcon;

    boolean hasLoadedUser;
    /**
     * Reset to 1 by refresh and retry, and incremented by load-more. loadUser sends whatever value
     * this holds.
     */
    int page = 1;

    @Override
    protected void initView() {

        getSwipeBackLayout().setEdgeOrientation(1);
        getSwipeBackLayout().setEdgeLevel(DeviceUtils.getScreenWidth() / 2);

        // upId falls back to 0 when the extra is missing.
        fromActivity = getIntent().getStringExtra("activity");
        upId = getIntent().getIntExtra("mUpId", 0);
        setupRefresh();
        setupList();
        // initApi must run before loadUser, because loadUser uses api without a null check.
        initApi();
        loadUser();
        addHeaderDecoration();
        addBottomDecoration();

        HashMap<String,String> map = new HashMap<>();
        map.put("soybean_version", AppConstants.soybeanVersion);
        MobclickAgent.onEvent(AppContext.getInstance(),"soybean_soya_author_homepage_show",map);
    }

    private void setupRefresh() {
        mNestedRefresh.setRefreshHead(new SpecialFragmentRefresh(context));
        mNestedRefresh.setStateObserver(new RefreshStartListener());
        mNestedRefresh.setDuration(0);
    }


    private void setupList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new IssueMessageAdapter();
        mRvIssue.setLayoutManager(layoutManager);

        // Passing the RecyclerView as parent with attachToRoot false gives the header proper
        // layout params without adding it as a child.
        headerView = LayoutInflater.from(context).inflate(R.layout.activity_issue_message_head, mRvIssue, false);
        emptyView = LayoutInflater.from(context).inflate(R.layout.item_base_quick_empty_view, mRvIssue, false);
        loadingView = LayoutInflater.from(context).inflate(R.layout.item_base_quick_loading_view, mRvIssue, false);
        retryButton = (Button) emptyView.findViewById(R.id.btn_error_refresh);
        retryButton.setOnClickListener(this);

        avatarView = (SelectableRoundedImageView) headerView.findViewById(R.id.sriv_issues_avatar);
        nickNameView = (TextView) headerView.findViewById(R.id.tv_issues_nick_name);
        describeView = (TextView) headerView.findViewById(R.id.tv_issue_describe);
        soybeanNumView = (TextView) headerView.findViewById(R.id.tv_issues_soybean_num);
        fansView = (TextView) headerView.findViewById(R.id.tv_issues_fans);
        videoNumView = (TextView) headerView.findViewById(R.id.tv_issues_video_num);
        followIcon = (ImageView) headerView.findViewById(R.id.iv_recommend_issues);
        followIcon.setOnClickListener(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/dinalternate_bold_type_face.ttf");
        nickNameView.setTypeface(typeface);
        fansView.setTypeface(typeface);
        videoNumView.setTypeface(typeface);

        mRvIssue.setAdapter(adapter);
        // Turning off change animations lets in-place item updates rebind without a cross-fade.
        android.support.v7.widget.SimpleItemAnimator itemAnimator = (android.support.v7.widget.SimpleItemAnimator) mRvIssue.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // Null data combined with loadingView as the empty view shows the loading layout until the
        // first page arrives.
        adapter.setNewData((List) null);
        adapter.setEmptyView(loadingView);
        adapter.setOnLoadMoreListener(this, mRvIssue);
        adapter.setPreLoadNumber(2);
        adapter.addHeaderView(headerView);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        // Load-more starts disabled, so onLoadMoreRequested cannot fire until
        // setEnableLoadMore(true) is called.
        adapter.setEnableLoadMore(false);
        mRvIssue.addItemDecoration(new IssueListDecoration(this));
    }

    private void addHeaderDecoration() {
        // The offset is half of 150 dp minus half of 48 dp, which is 51 dp. At density 2 that is
        // 300 / 2 - 96 / 2 = 102 px.
        float headVerticalTranslation = (DeviceUtils.dp2px(activity, 150.0F) / 2.0F
                - DeviceUtils.dp2px(activity, 48.0F) / 2.0F);
        mRvIssue.addItemDecoration(new HeaderDecoration(this, headVerticalTranslation));

    }

    private void addBottomDecoration() {
        mRvIssue.addItemDecoration(new BottomDecoration(this));
    }


    /**
     * Estimates the scroll distance by treating every row as the height of the first visible
     * child. For example, position 3, height 200 and top -50 give 3 * 200 + 50 = 650.
     */
    public int getHeaderOffset() {
        LinearLayoutManager linearManager = (LinearLayoutManager) mRvIssue.getLayoutManager();
        int position = linearManager.findFirstVisibleItemPosition();
        View child = linearManager.findViewByPosition(position);
        int height = child.getHeight();
        int top = child.getTop();
        return position * height - top;
    }

    private void initApi() {
        if (api == null) {
            api = ApiFactory.create(AdConfigService.class);
        }
    }

    private void loadUser() {
        api.getIssueMessages(upId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IssueMessageObserver(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_message;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_recommend_issues:
                // isFastClick drops rapid repeated taps, so one tap sends at most one follow
                // request.
                if (!ClickFilter.isFastClick()) {
                    if (isFollowed) {
                        requestFollow(authorId, nickName, 2);
                    } else {
                        // Only the type-1 path reports the attention-click statistic.
                        SoybeanStatisticsManager.getInstance().reportAttentionClick("" + authorId);
                        requestFollow(authorId, nickName, 1);
                    }
                }
            break;
            case R.id.btn_error_refresh:
                // Retry always reloads from the first page.
                this.page = 1;
                loadUser();
                break;
        }
    }

    @OnClick(R.id.tool_bar_arrow)
    public void onBack(View view) {
        finish();
    }


    boolean isFollowed;

    String nickName;

    int authorId;


    private void requestFollow(int authorId, String nickName, int type) {
        api.followBlogger(authorId, nickName, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowObserver(this, authorId));


    }

    @Subscribe
    public void refreshAttention(MineAttentionEvent event) {
        if (event.getmActivity().equals("SpecialFragment")) {
            // Guards against events that arrive before setupList has found the icon.
            if (followIcon == null) {
                return;
            }
            if (event.isFollow()) {
                followIcon.setImageResource(R.drawable.icon_user_follow_already);
            } else {
                followIcon.setImageResource(R.drawable.icon_user_follow);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request is sent.
        this.page++;
        loadUser();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true opts this screen into the base activity's EventBus handling, which
        // refreshAttention depends on.
        return true;
    }

    private class RefreshStartListener implements NestedRefreshLayout.RefreshStateObserver {

        @Override
        public void onRefreshStart() {
            // A pull-to-refresh restarts from page 1 and reuses loadUser.
            IssueMessageActivity.this.page = 1;
            IssueMessageActivity.this.loadUser();
        }
    }
}
