/*
 * Lists the current user's collected videos in a RecyclerView, with an edit mode for deleting
 * several at once and an optional ad banner. initData prepares the list, requests it from
 * CollectApi and requests an ad when the config enables one. The selection state (selectedItems,
 * editMode, allSelected, selectionDirty) lives in the activity and is shared by the toolbar
 * buttons, the adapter and each VideoHolder. bind applies a pending select-all or clear lazily,
 * toggleSelection flushes it to every bean, and updateToolBarState recomputes the buttons.
 * Deleting sends the selected ids to the server, and onDeleteFinished then removes them locally.
 */
package com.js.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.AppContext;
import com.app.movie.ApiFactory;
import com.app.movie.CollectApi;
import com.app.movie.ImageOptions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.app.movie.RoundedCornersTransformation;
import com.js.movie.bean.SubVBean;
import com.js.movie.bean.YrAdInfo;
import com.js.movie.bean.YrConfigInfo;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.manager.UserManager;
import com.js.movie.statistic.StatisticManager;
import com.js.movie.util.AdClickHandler;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.YJDividerItemDecoration;
import com.js.movie.util.ViewClickGuard;
import com.js.movie.widget.EmptyLayout;
import com.js.movie.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's watch list, with an edit mode for deleting several entries at once.
 */
public class VideoMenuActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(2131492903)
    public EmptyLayout mEmptyLayout;
    @BindView(2131492905)
    public RecyclerView mRecycleView;
    @BindView(R.id.activity_downloaded_video_tool_bar)
    public LinearLayout mToolBarLayout;
    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    public TextView mSelectBtn;
    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    public TextView mDeleteBtn;
    @BindView(R.id.iv_ad_img)
    ImageView iv_ad_img;
    @BindView(R.id.tv_ad_title)
    TextView tv_ad_title;
    @BindView(R.id.tv_ad_brief)
    TextView tv_ad_brief;
    @BindView(R.id.rl_ad)
    View rl_ad;
    RequestOptions adOptions ;
    @BindView(2131494002)
    TextView mMenu;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    VideoAdapter adapter;
    /**
     * Seconds each ad image stays on screen; showAd stores it only when rotation starts.
     */
    int imageShowTime;
    /**
     * Index of the ad currently on screen. The banner click reports the resource at this index,
     * and showAd resets it to 0 when rotation starts.
     */
    int currentAdIndex;
    /**
     * Resource list being rotated; it stays null unless an ad had more than one resource and a
     * positive show time.
     */
    List<YrResourceInfo> adResources;
    /**
     * Beans ticked in edit mode. Its size is compared with the adapter count to detect that every
     * row is selected, and it is cleared only after onDeleteFinished has used it.
     */
    private List<SubVBean> selectedItems = new ArrayList<>();
    private boolean editMode = false;
    /**
     * Target state of the pending select-all or clear; rows read it only while selectionDirty is
     * true.
     */
    private boolean allSelected = false;
    /**
     * When true, bind overwrites each bean's selected flag with allSelected, so a select-all or
     * reset reaches rows as they are bound without first looping over every bean.
     */
    private boolean selectionDirty = false;
    // rotates the ad images while more than one is available
    Handler imageHandler = new VideoMenuAdHandler(this, Looper.getMainLooper());

    /**
     * Order matters: initViews creates the adapter before the list request can deliver items, and
     * only then is the ad requested.
     */
    @Override
    protected void initData() {
        adOptions = new RequestOptions().transform(new RoundedCornersTransformation(this.activity, 4.0F));
        initViews();
        loadMyWatch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_video;
    }

    private void initViews() {
        mTvTitle.setText("我的看单");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setHasFixedSize(true);
        YJDividerItemDecoration divider = new YJDividerItemDecoration(this, 1);
        divider.setLeftOffset(DeviceUtils.dp2px(this, 10.0f));
        divider.setDivider(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
        mRecycleView.addItemDecoration(divider);
        mRecycleView.setLayoutManager(layoutmanager);
        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
        // The loading view is shown before the first request, and its error click retries the same
        // request.
        mLoadingView.showLoading();
        mLoadingView.setOnErrorClickListener(v -> requestVideoList());
        initList();
    }

    /**
     * An ad is requested only when the config exists and its my-watch value is positive;
     * AdInfoObserver2 receives the result on the main thread.
     */
    private void loadMyWatch() {
        YrConfigInfo yrConfigInfo = AppContext.getInstance().getYrConfigInfo();
        if (yrConfigInfo != null) {
            if (yrConfigInfo.getMyWatch() > 0) {
                ProviderHolder.getInstance().getAlternate().getAdInfo(yrConfigInfo.getMyWatch()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new AdInfoObserver2(this));
            }
        }
    }

    /**
     * Fills the banner from the first resource. When the ad has a positive image show time and at
     * least two resources, it schedules a message on imageHandler after that many seconds; for
     * example, a show time of 5 gives a 5000 ms delay.
     */
    void showAd(YrAdInfo data) {
        // Ad responses that arrive after the activity is destroyed are dropped here, before any
        // view is touched.
        if (isDestroyed()) {
            return;
        }
        if (rl_ad == null) {
            return;
        }
        if (data != null) {
            if (data.getResourceInfos() != null) {
                if (data.getResourceInfos().size() > 0) {
                    List<YrResourceInfo> yrResourceInfos = data.getResourceInfos();
                    if (yrResourceInfos != null && yrResourceInfos.size() > 0) {
                        YrResourceInfo adInfo = yrResourceInfos.get(0);
                        if (adInfo != null) {
                            rl_ad.setVisibility(View.VISIBLE);
                            // The click reads currentAdIndex at click time, so after a rotation it
                            // reports the ad then on screen; the size check keeps the index from
                            // going past the list.
                            rl_ad.setOnClickListener(v -> {
                                if ((data.getResourceInfos().size() > currentAdIndex)) {
                                    AdClickHandler.handleAdClick(activity, data, data.getResourceInfos().get(currentAdIndex).getAdId());
                                    StatisticManager.getInstance().addClick(data.getResourceInfos().get(currentAdIndex).getAdId());
                                }
                            });
                            Glide.with(activity).load(adInfo.getAdImg()).apply(new RequestOptions().transform(new RoundedCornersTransformation(activity, 4.0F))).into(iv_ad_img);
                            tv_ad_title.setText(adInfo.getAdTitle());
                            tv_ad_brief.setText(adInfo.getAdSubtitle());
                            // Only the first resource's show is counted here.
                            StatisticManager.getInstance().addShow(adInfo.getAdId());
                        }
                        // Rotation needs both a positive show time and at least two resources; a
                        // single ad stays static.
                        if (data.getImageShowTime() > 0) {
                            if (yrResourceInfos.size() > 1) {
                                adResources = yrResourceInfos;
                                currentAdIndex = 0;
                                imageShowTime = data.getImageShowTime();
                                imageHandler.sendEmptyMessageDelayed(836, data.getImageShowTime() * 1000);
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view) {
        onBackPressed();
    }

    @OnClick(2131493446)
    public void closeAd(View view) {
        rl_ad.setVisibility(View.GONE);
    }

    @OnClick(2131494002)
    public void tool_bar_menu(View view) {
        // Repeated taps reported by ViewClickGuard are ignored, so one tap cannot flip edit mode
        // twice.
        if (ViewClickGuard.isRepeatClick(view)) return;
        toggleEditMode();
    }

    /**
     * Entering edit mode starts with nothing selected: selectionDirty with allSelected false makes
     * every rebound row clear its bean's flag, and delete stays disabled until a row is ticked.
     * Leaving only refreshes rows so bind hides the checkers; beans keep their flags until the
     * next entry resets them.
     */
    private void toggleEditMode() {
        selectedItems.clear();
        this.editMode = !this.editMode;

        if (editMode) {
            this.allSelected = false;
            this.selectionDirty = true;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            showToolBar();
            adapter.refreshItems();
        } else {
            adapter.refreshRange();
            hideToolBar();
        }

        this.mSelectBtn.setText("全选");
        mMenu.setText(editMode ? "完成" : "编辑");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the collect list for the current user's uid. The call runs on the io scheduler,
     * passes through autoDisposeScope, and reaches CollectListObserver on the main thread.
     */
    public void requestVideoList() {
        ApiFactory.create(CollectApi.class)
            .getCollectList(UserManager.getInstance().getUserInfo().uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(autoDisposeScope())
            .subscribe(new CollectListObserver(this));
    }

    private void initList() {
        requestVideoList();

    }

    /**
     * Recomputes the toolbar after one row changes. With 3 rows, ticking the third gives a size of
     * 3, equal to getItemCount, so the select button changes label and both allSelected and
     * selectionDirty are set, which makes later rebinds keep every row ticked. With 2 of 3 ticked,
     * both flags are cleared. With none ticked, only the buttons reset and the flags keep their
     * values.
     */
    private void updateToolBarState() {
        if (selectedItems.size() > 0) {
            mDeleteBtn.setTextColor(0xffff0000);
            mDeleteBtn.setEnabled(true);

            if (selectedItems.size() == adapter.getItemCount()) {
                mSelectBtn.setText("取消");
                allSelected = true;
                selectionDirty = true;
            } else {
                mSelectBtn.setText("全选");
                allSelected = false;
                selectionDirty = false;
            }
        } else {
            mSelectBtn.setText("全选");
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    private void exitActivity() {
        finish();
    }

    /**
     * Slides the toolbar in by animating its bottom margin from its current value to 0 over 320
     * ms, so the slide begins wherever the toolbar is.
     */
    public void showToolBar() {

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator height = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, 0);
        height.addUpdateListener(animation -> {
            int h = (Integer) (animation.getAnimatedValue());
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();

            lp.bottomMargin = h;
            mToolBarLayout.setLayoutParams(lp);
        });

        animatorSet.play(height);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    public void hideToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The end margin is minus the toolbar height; for example, a 48 px toolbar ends at a
        // bottom margin of -48, which moves it down by its full height.
        int toolBarHeight = -(int) (getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height));
        ValueAnimator height = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, toolBarHeight);
        height.addUpdateListener(animation -> {
            int h = (Integer) (animation.getAnimatedValue());
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            lp.bottomMargin = h;
            mToolBarLayout.setLayoutParams(lp);
        });
        animatorSet.play(height);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    /**
     * Flips between selecting every row and none. Selecting copies the adapter's rows into
     * selectedItems, and selectionDirty makes notifyDataSetChanged rebind each row with the new
     * flag. The delete button is enabled only when there is at least one row.
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void selectOrUnselectAllItems(View view) {
        allSelected = !allSelected;
        selectionDirty = true;

        if (allSelected) {
            selectedItems.clear();

            selectedItems.addAll(adapter.getItems());

            if (selectedItems.size() > 0) {
                mDeleteBtn.setTextColor(0xffff0000);
                mDeleteBtn.setEnabled(true);
            }

            mSelectBtn.setText("取消");
            adapter.notifyDataSetChanged();
        } else {
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);

            selectedItems.clear();
            mSelectBtn.setText("全选");
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void deleteAllSelectedItems(View view) {
        showLoading("正在删除");
        // The ids of the ticked beans are sent as Integers in one delete request for the current
        // uid, and DeleteCollectObserver receives the outcome on the main thread.
        List<Integer> vids = new ArrayList<>();
        for (SubVBean subVBean : selectedItems) {
            vids.add(Integer.valueOf(subVBean.getV_id()));
        }
        ApiFactory
            .create(CollectApi.class)
            .deleteCollects(UserManager.getInstance().getUserInfo().uid, vids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(autoDisposeScope())
            .subscribe(
                new DeleteCollectObserver(this)
            );
    }

    /**
     * Resets the selection flags, then removes the selected beans from the local video store and
     * from the adapter before clearing selectedItems; clearing first would hand both removals an
     * empty list.
     */
    final void onDeleteFinished() {
        selectionDirty = false;
        allSelected = false;
        mSelectBtn.setText("全选");
        HVideoHelp.HELP.deleteAllSjVidoe(selectedItems);
        // removeAll matches by equals, so every row equal to a selected bean is dropped.
        adapter.removeItems(selectedItems);
        adapter.notifyDataSetChanged();

        mDeleteBtn.setEnabled(false);
        mDeleteBtn.setTextColor(Color.GRAY);

        selectedItems.clear();
    }

    /**
     * Keeps its own copy of the rows, and every row uses the single VideoHolder type.
     */
    class VideoAdapter extends RecyclerView.Adapter {
        private List<SubVBean> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((VideoHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public VideoHolder createHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(getBaseContext()).inflate(R.layout.item_downloaded_video, parent, false));
        }

        public void bindHolder(final VideoHolder holder, int position) {
            SubVBean data = getItem(position);

            holder.bind(data);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public SubVBean getItem(int position) {
            return items.get(position);
        }

        /**
         * A null list is ignored and keeps the current rows; otherwise the rows are replaced by a
         * copy of values.
         */
        public void setItems(List<SubVBean> values) {
            if (values == null) return;

            items.clear();
            items.addAll(values);

            notifyDataSetChanged();
        }

        /**
         * Rebinds all rows; it does nothing when the list is empty.
         */
        public void refreshItems() {
            if (items.size() > 0) {
                notifyDataSetChanged();
            }
        }

        /**
         * Reports every row as changed so bind reruns and hides the checkers; it does nothing when
         * the list is empty.
         */
        public void refreshRange() {
            if (items.size() > 0) {
                notifyItemRangeChanged(0, items.size());
            }
        }

        public void removeItems(List<SubVBean> list) {
            items.removeAll(list);
        }

        /**
         * Returns the live list, not a copy, so select-all copies its contents into selectedItems.
         */
        public List<SubVBean> getItems() {
            return items;
        }

    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_downloaded_video_title)
        TextView tv_title;
        @BindView(R.id.item_downloaded_video_path)
        TextView tv_path;
        @BindView(R.id.item_downloaded_video_album)
        ImageView iv_icon;
        @BindView(R.id.item_downloaded_video_checker)
        ImageView iv_check;
        @BindView(R.id.more_title)
        TextView mMoreText;
        @BindView(R.id.video_center_icon)
        ImageView mVidoeIcon;
        private SubVBean bean;
        RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.drawable.ic_pre_load_img).centerCrop();
        ImageOptions displayOptions
            = new ImageOptions().applyDefaults();

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(SubVBean bean) {
            this.bean = bean;
            // With an empty image url the Glide target is cleared, so a recycled row does not keep
            // the previous poster.
            if (TextUtils.isEmpty(bean.getV_img()))
                Glide.with(getBaseContext()).clear(iv_icon);
            else
                Glide.with(getBaseContext()).load(bean.getV_img()).apply(imageOptions).apply(displayOptions).into(iv_icon);
            mVidoeIcon.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(bean.getV_title());
            mMoreText.setVisibility(View.INVISIBLE);
            tv_title.setText(bean.getV_title());
            // The checker is shown only in edit mode.
            iv_check.setVisibility(editMode ? View.VISIBLE : View.GONE);
            tv_path.setVisibility(View.VISIBLE);
            tv_path.setText(bean.getV_sbTitle());
            // A pending select-all or clear overwrites this bean's own flag; otherwise the flag
            // that toggleSelection chose is shown.
            if (selectionDirty) {
                bean.setSelected(allSelected);
            }
            iv_check.setImageResource(bean.isSelected() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
        }

        //check
        @OnClick(R.id.item_downloaded_video_checker)
        public void item_downloaded_video_checker(View v) {
            toggleSelection();
        }

        @OnClick(R.id.item_downloaded_video_content_layout)
        public void item_downloaded_video_content_layout(View v) {
            // In edit mode a tap on the row toggles selection like the checker, instead of opening
            // details.
            if (editMode) {
                toggleSelection();
                return;
            }
            Intent intent = new Intent(activity, VideoDesActivity.class);
            // The id is passed as a String, and the index as the bean's own value.
            intent.putExtra("id", "" + bean.getV_id());
            intent.putExtra("index", bean.getV_index());
            startActivity(intent);
        }

        @OnLongClick(R.id.item_downloaded_video_content_layout)
        boolean onLongClick() {
            return false;
        }

        private void toggleSelection() {
            // A pending select-all or clear is first applied to every bean, also to rows not yet
            // bound. Cleared then so a later rebind does not overwrite this row's choice with
            // allSelected.
            if (selectionDirty) {
                for (SubVBean item : adapter.getItems()) {
                    item.setSelected(allSelected);
                }
            }
            selectionDirty = false;

            // Example: after select-all on 3 rows, tapping row 2 first sets all three beans to
            // true, then flips row 2 to false, which leaves 2 selected.
            bean.setSelected(!bean.isSelected());
            iv_check.setImageResource(bean.isSelected() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);

            if (bean.isSelected()) {
                // The contains checks keep selectedItems free of duplicates.
                if (!selectedItems.contains(bean)) {
                    selectedItems.add(bean);
                }

            } else {
                if (selectedItems.contains(bean)) {
                    selectedItems.remove(bean);
                }
            }

            updateToolBarState();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending rotation messages are removed so the handler does not run after the activity is
        // destroyed.
        if (this.imageHandler != null) {
            this.imageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
