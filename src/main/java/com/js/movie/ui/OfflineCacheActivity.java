/*
 * Shows the locally cached videos in a list and lets the user select and delete them in an edit
 * mode, with an optional rotating ad banner. initData builds the RecyclerView, loads the cache
 * list, and requests the ad config. onResume reloads the list. Selection lives in activity state
 * (editMode, allSelected, selectChanged and selectedItems) that VideoHolder.bind reads each time a
 * row binds. The list may start with an entry whose video id is "暂停", which stands for unfinished
 * downloads. That entry is left out of selection and opens DownloadingVideoActivity. Deletion runs
 * on an io thread and reports to OfflineDeleteObserver.
 */
package com.js.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.YrAdInfo;
import com.js.movie.bean.YrConfigInfo;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager2;
import com.js.movie.manager.ProviderHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.statistic.StatisticManager;
import com.app.movie.RoundedCornersTransformation;
import com.js.movie.util.AdClickHandler;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.YJDividerItemDecoration;
import com.js.movie.util.ViewClickGuard;
import com.js.movie.widget.EmptyLayout;
import com.js.movie.widget.OverlapImageView;

import java.util.ArrayList;
import java.util.List;

public class OfflineCacheActivity extends BaseActivity {

    @BindView(R.id.tb_sub_title)
    public TextView mDeleteBtn;
    @BindView(R.id.empty_layout)
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.tool_bar_layout)
    public LinearLayout mToolBarLayout;
    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.tb_extra_btn)
    public TextView mSelectBtn;
    VideoAdapter adapter;
    @BindView(R.id.tool_bar_menu)
    TextView mMenu;
    /**
     * Holds the same objects that are in the adapter's list. contains and remove compare them with
     * DownloadVideoInfo's equals.
     */
    List<DownloadVideoInfo> selectedItems = new ArrayList<>();

    private boolean editMode = false;
    private boolean allSelected = false;
    /**
     * While true, every row bind copies allSelected into that row's select flag. toggleSelect
     * clears it, so single ticks survive later rebinds.
     */
    private boolean selectChanged = false;
     /**
      * The ad rotation fields are set by showAd only when it has more than one ad to show.
      */
     int imageShowTime;
     int adIndex;
     List<YrResourceInfo> adResourceInfos;
    @BindView(R.id.rl_ad)
    View rl_ad;
    @BindView(R.id.iv_ad_img)
    ImageView iv_ad_img;
    @BindView(R.id.tv_ad_title)
    TextView tv_ad_title;
    @BindView(R.id.tv_ad_brief)
    TextView tv_ad_brief;
    /**
     * Bound to the main looper, so delayed messages are handled on the UI thread, where the ad
     * views can be touched.
     */
    Handler handler= new AdRotateHandler(this,Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The adapter must exist before loadList, because refreshList hands the loaded data to it.
        initRecyclerView();
        loadList();
        loadAdConfig();
    }
    private void loadAdConfig(){
        YrConfigInfo configInfo= AppContext.getInstance().getYrConfigInfo();
        // No ad is requested without config or when the offline-cache ad slot value is zero or
        // less.
        if(configInfo==null||configInfo.getOfflineCache()<=0 )
            return;
        // The ad request runs on an io thread, and the result is delivered to AdInfoObserver on
        // the main thread.
        ProviderHolder.getInstance().getAlternate().getAdInfo(configInfo.getOfflineCache())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new AdInfoObserver(this));
    }
    void showAd(YrAdInfo info) {
        // Returns early when the list is null or empty, so the size check below always passes.
        if(info==null||info.getResourceInfos()==null||info.getResourceInfos().size()<=0)
            return;
        List<YrResourceInfo> list=info.getResourceInfos();
        if((list != null && list.size() > 0)){
            YrResourceInfo mAd = list.get(0);
            if (mAd != null) {
                // The banner is skipped when the rl_ad view was not bound.
                if(rl_ad==null)return;
                rl_ad.setVisibility(View.VISIBLE);
                // adIndex is read at click time, so a click reports whichever ad index is current.
                // The size check keeps the index inside the list.
                rl_ad.setOnClickListener(v -> {
                    if(info.getResourceInfos().size()>adIndex){
                        AdClickHandler.handleAdClick(context,info,info.getResourceInfos().get(adIndex).getAdId());
                        StatisticManager.getInstance().addClick(info.getResourceInfos().get(adIndex).getAdId());
                    }
                });

                // The first ad is shown at once, with corners rounded to 4, and its impression is
                // counted.
                Glide.with(context).load(mAd.getAdImg())
                        .apply(new RequestOptions().transform(new RoundedCornersTransformation(context, 4F)))
                        .into(iv_ad_img);
                tv_ad_title.setText(mAd.getAdTitle());
                tv_ad_brief.setText(mAd.getAdSubtitle());
                StatisticManager.getInstance().addShow(mAd.getAdId());
            }
            // Several ads: let the handler rotate them every imageShowTime seconds
            if (info.getImageShowTime() > 0&&list.size()>1) {
                adResourceInfos=list;
                adIndex=0;
                imageShowTime=info.getImageShowTime();
                // The value is given in seconds and converted to milliseconds. For example,
                // imageShowTime 5 schedules message 836 after 5000 ms.
                handler.sendEmptyMessageDelayed(836,info.getImageShowTime()*1000);

            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_video;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setHasFixedSize(true);
        YJDividerItemDecoration itemDecoration = new YJDividerItemDecoration(this, 1);
        // Indents the row divider 10 dp from the left.
        itemDecoration.setLeftOffset(DeviceUtils.dp2px(this,10.0F));
        mRecycleView.addItemDecoration(itemDecoration);
        mRecycleView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
    }

    @OnClick(R.id.tool_bar_menu)
    public void tool_bar_menu(View view) {
        // Ignores a repeated tap on the menu so that edit mode is not toggled twice.
        if (ViewClickGuard.isRepeatClick(view))
            return;
        toggleEditMode();
    }
    @OnClick(R.id.iv_ad_close)
    public void closeAd(View view) {
        rl_ad.setVisibility(View.GONE);
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view) {
        onBackPressed();
    }

    private void toggleEditMode() {
        selectedItems.clear();
        // The XOR both flips editMode and tests the new value. On entering edit mode, setting
        // selectChanged with allSelected false makes each rebind clear its row's tick.
        if (editMode ^= true) {
            allSelected = false;
            selectChanged = true;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            showToolBar();
        }else {
            hideToolBar();
        }
        mSelectBtn.setText("全选");
        mMenu.setText(editMode ? "完成" : "编辑");
        // The full rebind lets bind show or hide each checker according to editMode.
        adapter.notifyDataSetChanged();
    }

    private void loadList() {
        refreshList();
    }

    /**
     * Loads the cache list on the calling thread. A null result leaves the current list untouched.
     * An empty list shows the empty layout and disables the edit menu.
     */
    final void refreshList() {
        if (isFinishing())
            return;
        List<DownloadVideoInfo> values = DownLoadHelp.HELP.loadCache(false);
        if (values == null)
            return;
        if(values.size()>0){
            mEmptyLayout.setVisibility(View.GONE);
            mMenu.setEnabled(true);
        }else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.bg_no_cache);
            mEmptyLayout.setEmptyText("");
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }

        adapter.setData(values);
    }

    private void updateSelectState() {
        // Recomputes the button states after a single tick changes.
        if (selectedItems.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            // The "in progress" entry at the top cannot be selected
            boolean containedPause=adapter.items.size()>0&&"暂停".equals(adapter.items.get(0).getVideo_id());
            // Example: with rows ["暂停", A, B] the total is 2. Ticking A and B sets "取消" and
            // allSelected. Ticking only A keeps "全选".
            int total=adapter.getItemCount();
            if(containedPause)
                total=total-1;
            if (selectedItems.size()==total) {
                mSelectBtn.setText("取消");
                allSelected = true;
                // Turning selectChanged back on makes later rebinds keep all rows ticked.
                selectChanged = true;
            } else {
                mSelectBtn.setText("全选");
                allSelected = false;
                selectChanged = false;
            }
        } else {
            allSelected = false;
            mSelectBtn.setText("全选");
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }

    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    private void exitPage() {
        finish();

    }

    /**
     * Animates the toolbar's bottom margin from its current value to 0 over 320 ms, so it slides
     * into view. Layout params are set again on every frame to force a relayout. Starting from the
     * current margin lets a hide that is still running be reversed smoothly.
     */
    public void showToolBar() {
        AnimatorSet as = new AnimatorSet();
        LinearLayout.MarginLayoutParams params = (LinearLayout.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        ValueAnimator translate = ValueAnimator.ofInt(params.bottomMargin, 0);
        translate.addUpdateListener(animation -> {
            int layoutBottomMargin = (Integer) animation.getAnimatedValue();
            LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            layoutParams.bottomMargin = layoutBottomMargin;
            mToolBarLayout.setLayoutParams(layoutParams);
        });

        as.play(translate);
        as.setDuration(320);
        as.start();
    }

    public void hideToolBar() {
        AnimatorSet as = new AnimatorSet();

        LinearLayout.MarginLayoutParams params = (LinearLayout.MarginLayoutParams) mToolBarLayout.getLayoutParams();

        // Using the negative of the toolbar height as the margin pushes the toolbar fully below
        // the visible area.
        int layoutHeight = -(int) getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);

        ValueAnimator translate = ValueAnimator.ofInt(params.bottomMargin, layoutHeight);
        translate.addUpdateListener(animation -> {
            int layoutBottomMargin = (Integer) animation.getAnimatedValue();
            LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            layoutParams.bottomMargin = layoutBottomMargin;
            mToolBarLayout.setLayoutParams(layoutParams);
        });

        as.play(translate);
        as.setDuration(320);
        as.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the activity comes back to the foreground, so changes to the cache
        // made while it was paused show up.
        refreshList();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @OnClick(R.id.tb_extra_btn)
    public void selectOrUnselectAllItems(View view) {
        // Flips select-all and sets selectChanged so that the following rebind writes the new
        // state into every row's flag.
        allSelected ^= true;
        selectChanged = true;
        if (allSelected) {
            selectedItems.clear();
            if(adapter.items.size()>0){
                // Example: with rows ["暂停", A, B] only A and B are selected. The "暂停" row is
                // skipped by starting at index 1.
                if("暂停".equals(adapter.items.get(0).getVideo_id())){
                    for (int i = 1; i < adapter.getItems().size(); i++) {
                        selectedItems.add(adapter.getItems().get(i));
                    }
                }else {
                    selectedItems.addAll(adapter.getItems());
                }
            }

            // The delete button is enabled only when at least one row was actually selected.
            if (selectedItems.size() > 0) {
                mDeleteBtn.setTextColor(Color.RED);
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

    @OnClick(R.id.tb_sub_title)
    public void deleteAllSelectedItems(View view) {
        deleteSelected();
    }

    /**
     * Resets the select-all state and shows a loading message before the delete starts.
     */
    private void deleteSelected() {
        selectChanged = false;
        allSelected = false;
        mSelectBtn.setText("全选");
        showLoading("正在删除文件中~~~");
        // Receives selectedItems itself rather than a copy. Files and records are deleted on an io
        // thread, the result is handled by OfflineDeleteObserver on the main thread, and the
        // subscription is bound to autoDisposeScope.
        DownLoadHelp.HELP.deleteDataAndFileByIdObservable(this, selectedItems)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(autoDisposeScope()).subscribe(new OfflineDeleteObserver(this));
    }


    /**
     * Uses a single row type. The outer activity reads items directly to find the "暂停" row and the
     * select targets.
     */
    class VideoAdapter extends RecyclerView.Adapter {
        private List<DownloadVideoInfo> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindHolder((VideoHolder) viewHolder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createHolder(viewGroup, i);
        }

        public VideoHolder createHolder(ViewGroup viewGroup, int i) {
            return new VideoHolder(LayoutInflater.from(getBaseContext()).inflate(R.layout.item_offline_cache_layout, viewGroup, false));
        }

        public void bindHolder(VideoHolder baseHolder, int i) {
            baseHolder.bind(getItem(i));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public DownloadVideoInfo getItem(int index) {
            return items.get(index);
        }

        /**
         * A null list is ignored. Otherwise the values are copied into the adapter's own list and
         * every row is redrawn.
         */
        public void setData(List<DownloadVideoInfo> values) {
            if (values == null) return;
            items.clear();
            items.addAll(values);
            notifyDataSetChanged();
        }
        /**
         * Does not notify the RecyclerView, so callers have to refresh the rows themselves.
         */
        public void removeItems(List<DownloadVideoInfo> values){
            items.removeAll(values);
        }
        /**
         * Returns the live list, so changes made by callers affect what the adapter shows.
         */
        public List<DownloadVideoInfo> getItems(){
            return items;
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_downloaded_video_path)
        TextView tv_path;
        @BindView(R.id.item_downloaded_video_album)
        OverlapImageView iv_icon;
        @BindView(R.id.item_downloaded_video_title)
        TextView tv_title;
        @BindView(R.id.item_downloaded_video_checker)
        ImageView iv_check;
        @BindView(R.id.file_size)
        TextView mTextSize;
        @BindView(R.id.progress_bar)
        ProgressBar mBar;
        @BindView(R.id.offline_icon)
        ImageView mOfflineIcon;
        final OfflineCacheActivity activity = OfflineCacheActivity.this;
        private DownloadVideoInfo currentInfo;
        /**
         * Shows a placeholder while the cover loads and center-crops the result.
         */
        RequestOptions requestOptions=new RequestOptions().placeholder(R.drawable.ic_pre_load_img).centerCrop();

        public VideoHolder(View mVideoLayout) {
            super(mVideoLayout);
            ButterKnife.bind(this, mVideoLayout);
        }

        /**
         * Rows are recycled, so every view state is set again on each call. currentInfo records
         * the item for the click handlers.
         */
        public void bind(DownloadVideoInfo info) {
            currentInfo = info;
            // Entry standing for the downloads still in progress
            if ("暂停".equals(info.getVideo_id())) {
                iv_icon.setRepaint(false,false);
                iv_icon.setImageResource(R.drawable.cache_icon_file);
                tv_title.setText("正在缓存");
                tv_path.setText(info.getTitle());
                iv_check.setVisibility(View.GONE);
                mTextSize.setVisibility(View.INVISIBLE);
                mOfflineIcon.setVisibility(View.INVISIBLE);
                // The flag is updated even though this row hides its checker.
                if (selectChanged)
                    info.setSelect(allSelected);
                mBar.setVisibility(View.VISIBLE);
                iv_check.setImageResource(info.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
                if (info.getFileUrl() != null) {
                    // The progress value is cast to int. Each bind passes the download URL to
                    // DownloadManager2 with a new listener for this holder.
                    mBar.setProgress((int) info.getCurrent());
                    DownloadManager2.getInstance().download(info.getFileUrl(), new VideoDownloadListener(this, info));
                } else {
                    mBar.setProgress(0);
                }
            } else {
                iv_icon.setRepaint(true,true);
                if(!TextUtils.isEmpty(info.getPicUrl())){
                    Glide.with(getBaseContext()).asDrawable()
                            .load(info.getPicUrl())
                            .apply(requestOptions)
                            .into(iv_icon);
                }else {
                    // A transparent drawable replaces any cover left over from a recycled row when
                    // the item has no picture URL.
                    iv_icon.setImageDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                }

                mOfflineIcon.setVisibility(View.VISIBLE);
                mBar.setVisibility(View.INVISIBLE);
                tv_title.setText(info.getTitle());
                // The subtitle shows the number of cached files stored under this video id,
                // followed by "个文件".
                tv_path.setText((int) DownLoadHelp.HELP.count(info.getVideo_id()) + "个文件");
                iv_check.setVisibility(editMode ? View.VISIBLE : View.GONE);

                if (selectChanged)
                    info.setSelect(allSelected);
                iv_check.setImageResource(info.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            }
        }



        @OnClick(R.id.item_downloaded_video_checker)
        public void item_downloaded_video_checker(View view) {
            toggleSelect();
        }

        @OnClick(R.id.item_downloaded_video_content_layout)
        public void item_downloaded_video_content_layout(View view) {
            if (editMode) {
                // In edit mode a tap on the "暂停" row does nothing. The row is recognised by its
                // title text, which bind sets only for that entry.
                if(tv_title.getText().equals("正在缓存")){
                    return;
                }
                toggleSelect();
            } else {
                    // currentInfo stays null until the first bind, so the tap is ignored before
                    // then.
                    if(currentInfo==null)return;
                    if("暂停".equals(currentInfo.getVideo_id())){
                        Intent intent1=new Intent(OfflineCacheActivity.this,DownloadingVideoActivity.class);
                        startActivity(intent1);
                    }else {
                        // Opens the detail page for one cached video, passing its video_id and
                        // title.
                        Intent intent = new Intent(OfflineCacheActivity.this, DownloadedVideoActivity.class);
                        intent.putExtra("video_id", currentInfo.getVideo_id());
                        intent.putExtra("title", currentInfo.getTitle());
                        startActivity(intent);
                    }

            }
        }

        @OnLongClick(R.id.item_downloaded_video_content_layout)
        boolean onLongClick() {


            return false;
        }

        private void toggleSelect() {
            // A single tick ends any pending select-all, so a later rebind will not overwrite this
            // row's flag. The pending select-all state is first applied to every row, also to rows
            // not yet bound.
            if (selectChanged) {
                for (DownloadVideoInfo item : adapter.getItems()) {
                    item.setSelect(allSelected);
                }
            }
            selectChanged = false;
            // Flips the row's flag and updates the icon in place, without a rebind.
            currentInfo.setSelect(!currentInfo.isSelect());
            iv_check.setImageResource(!currentInfo.isSelect() ? R.drawable.downing_icon_unsel : R.drawable.downing_icon_sel);
            if (currentInfo.isSelect()) {
                // selectedItems stays free of duplicates because an item is added only if absent.
                if (!selectedItems.contains(currentInfo))
                    selectedItems.add(currentInfo);
            } else {
                if (selectedItems.contains(currentInfo)) {
                    selectedItems.remove(currentInfo);

                }
            }
            // Recomputes the delete button, the select-all label and the flags from the new
            // selection size.
            updateSelectState();
        }


    }

}
