/*
 * Shows the list of unfinished video downloads and lets the user start, pause, select and delete
 * them. Rows come from DownLoadHelp into VideoAdapter. Each VideoHolder draws its state, progress
 * and check icon from a DownloadVideoInfo and registers a progress listener with DownloadManager2.
 * The activity and every holder share edit mode, the selectedItems list and the allSelected and
 * selectionChanged flags. Select-all is recorded as a flag and applied to each row when it is
 * bound or when a single row is toggled. The bottom tool bar slides in and out by animating its
 * bottom margin.
 */
package com.js.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.google.gson.Gson;
import com.hls.code.HlsCodeHelper;
import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.app.movie.RxViews;
import com.js.movie.bean.event.DownEvent;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager2;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.ViewClickGuard;
import com.js.movie.util.YJDividerItemDecoration;
import com.js.movie.widget.EmptyLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingVideoActivity extends BaseActivity {

    static Logger LOG = new Logger(DownloadingVideoActivity.class);
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.mCache_size)
    TextView mCacheSize;
    @BindView(R.id.rl_cache_size)
    View mCachsSizeBar;

    @BindView(R.id.mEmptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_select_btn)
    TextView mSelectBtn;
    @BindView(R.id.tv_delete_btn)
    TextView mDeleteBtn;
    @BindView(R.id.tool_bar_layout)
    LinearLayout mToolBarLayout;
    @BindView(R.id.tool_bar_menu)
    TextView mMenu;
    VideoAdapter adapter;
    /**
     * Rows picked for deletion; it holds the same DownloadVideoInfo objects as the adapter, and
     * contains and remove go through that class's equals. It is cleared whenever edit mode
     * toggles.
     */
    List<DownloadVideoInfo> selectedItems = new ArrayList<DownloadVideoInfo>();
    private boolean editMode = false;
    /**
     * True after select-all, or after every row was picked one by one; the select button then
     * reads 取消.
     */
    private boolean allSelected = false;
    /**
     * When true, bind and toggleSelection overwrite each row's select flag with allSelected, which
     * lets select-all reach rows that have not been bound yet.
     */
    private boolean selectionChanged = false;

    @BindView(R.id.tv_all_down)
    TextView tv_all_down;
    @BindView(R.id.tv_meanwhile_down)
    TextView tv_meanwhile_down;

    /**
     * Messages 1 and 2 go to ActivityHandler on the main looper; onDestroy removes both.
     */
    Handler handler = new ActivityHandler(this, Looper.getMainLooper());

    @Override
    protected void initData() {
        // The adapter must exist before loadData, because refreshList hands the rows to it.
        initRecyclerView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Drops queued messages so none reach the handler after destruction.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloading_video;
    }

    private void initRecyclerView() {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);

        YJDividerItemDecoration dividerItemDecoration = new YJDividerItemDecoration(this, 1);
        // Divider lines are inset 10 dp from the left edge.
        int dp = DeviceUtils.dp2px(this, 10);
        dividerItemDecoration.setLeftOffset(dp);
        mRecycleView.addItemDecoration(dividerItemDecoration);

        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(layoutManager);

        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
        // The label shows the stored parallel-download count, or 1 when nothing was saved.
        tv_meanwhile_down.setText(MessageFormat.format("同时下载：{0}", AppContext.getPrefInt("sp_key_meanwhile_down", 1)));
        // The label and click handling of the start-all/pause-all button are set up once here.
        updateAllDownButton();
        bindAllDownButton();
    }

    final void showNoWifiDialog() {
        if (isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this,
                R.style.Theme_AppCompat_Light_Dialog_Alert).
                setCancelable(false).create();
        View v = LayoutInflater.from(this).inflate(R.layout.net_toast_layout, null);
        TextView text = (TextView) v.findViewById(R.id.net_toast_text);
        text.setText(R.string.net_no_wifi_toast);
        TextView wifi = (TextView) v.findViewById(R.id.wifi_text);
        wifi.setText("取消");
        wifi.setOnClickListener(v18 -> {
            dialog.dismiss();
        });

        View set = v.findViewById(R.id.set_text);
        set.setOnClickListener(v1 -> {
            dialog.dismiss();
            startActivity(new Intent(this, SettingActivity.class));
        });
        dialog.show();
        // The custom view and window attributes are applied after show(), replacing the dialog's
        // default content. The window ends up 300 dp wide, with wrapped height, centered on a
        // transparent background.
        dialog.getWindow().setContentView(v);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Window wd = dialog.getWindow();
        wd.setBackgroundDrawableResource(R.drawable.transparent);
        params.gravity = Gravity.CENTER;
        params.width = DeviceUtils.dp2px(getBaseContext(), 300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @OnClick(R.id.tool_bar_menu)
    public void tool_bar_menu(View view) {
        // Repeat taps caught by ViewClickGuard are ignored, so edit mode does not flip twice.
        if (ViewClickGuard.isRepeatClick(view)) {
            return;
        }
        toggleEditMode();
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view) {
        onBackPressed();
    }

    private void toggleEditMode() {
        // Selection is cleared on both entry and exit.
        selectedItems.clear();
        editMode = !editMode;
        if (editMode) {
            // Entering sets the pending state to "all unselected", so every row is redrawn
            // unchecked on the notify below; delete stays disabled until something is picked.
            allSelected = false;
            selectionChanged = true;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            showToolBar();
        } else {
            // A failure while starting the hide animation is logged and swallowed, so the labels
            // and list below are still updated.
            try {
                hideToolBar();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        mSelectBtn.setText("全选");
        mMenu.setText(editMode ? "完成" : "编辑");
        // Rebinds every row so the check icons appear or vanish with edit mode.
        adapter.notifyDataSetChanged();
    }

    private void loadData() {
        refreshList();
    }

    /**
     * Also runs from a delayed post that may fire after finish, hence the isFinishing guard. An
     * empty result shows the empty layout, clears the adapter and disables the edit menu; a
     * non-empty result enables it again.
     */
    final void refreshList() {
        if (isFinishing()) {
            return;
        }

        List<DownloadVideoInfo> downloadVideoInfos = DownLoadHelp.HELP.loadLoadingAll();
        if (downloadVideoInfos.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mMenu.setEnabled(true);

        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.bg_no_cache);
            mEmptyLayout.setEmptyText("");
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }
        adapter.setDataList(downloadVideoInfos);
    }

    /**
     * Runs after a single row toggles. Example: with 3 rows, picking the third makes the size 3
     * equal to getItemCount. The button then reads 取消 and both flags turn true, so the next
     * select-button tap flips allSelected to false and clears everything. An empty selection
     * resets both flags and disables delete.
     */
    private void updateSelectionButtons() {
        if (selectedItems.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            if (selectedItems.size() == adapter.getItemCount()) {
                mSelectBtn.setText("取消");
                allSelected = true;
                selectionChanged = true;
            } else {
                mSelectBtn.setText("全选");
            }
        } else {
            mSelectBtn.setText("全选");
            allSelected = false;
            selectionChanged = false;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }
    }

    /**
     * After a delete: leaves edit mode.
     */
    void resetEditState() {
        if (editMode) {
            toggleEditMode();
        }
    }

    @Override
    public void onBackPressed() {
        if (editMode) {
            toggleEditMode();
        } else {
            finish();
        }
    }

    public void showToolBar() {
        AnimatorSet set = new AnimatorSet();
        // Animates the bottom margin from its current value to 0 over 320 ms. Each frame writes
        // the margin back through setLayoutParams so the layout updates.
        ValueAnimator enterAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, 0);
        enterAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            params.bottomMargin = value;
            mToolBarLayout.setLayoutParams(params);

        });
        set.play(enterAnimator);
        set.setDuration(320);
        set.start();

    }

    public void hideToolBar() {
        AnimatorSet set = new AnimatorSet();
        // The target margin is the negative tool-bar height, which shifts the bar down by its own
        // height.
        int height = (int) (-getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height));
        ValueAnimator exitAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, height);
        exitAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // A frame is skipped when the view is gone or lacks margin params, instead of failing
            // on the cast.
            if (mToolBarLayout != null && mToolBarLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
                params.bottomMargin = value;
                mToolBarLayout.setLayoutParams(params);

            }
        });
        set.play(exitAnimator);
        set.setDuration(320);
        set.start();
    }

    @OnClick(R.id.tv_select_btn)
    public void selectOrUnSelectAllItems(View view) {
        // Marks the choice as pending, so each row applies it in bind; rows are not changed
        // directly here.
        selectionChanged = true;
        allSelected = !allSelected;
        if (allSelected) {
            selectedItems.clear();
            // selectedItems gets the adapter's rows copied into it, not the adapter list itself.
            // Delete is enabled only when there is at least one row.
            selectedItems.addAll(adapter.getDataList());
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

    @OnClick(R.id.tv_delete_btn)
    public void deleteAllSelectedItems(View view) {
        showLoading("删除中");
        // Flags are reset before the delete, so rows bound afterwards are not re-selected by a
        // stale select-all.
        allSelected = false;
        selectionChanged = false;
        mSelectBtn.setText("全选");
        // Clears every entry in the private preferences file, not only the entries for the
        // selected rows. The file name is a fixed prefix joined with the code HlsCodeHelper
        // returns.
        SharedPreferences sharedPreferences = getSharedPreferences("__cyberplayer_dl_" + HlsCodeHelper.getCode("hls_simple"), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.apply();
        // Tasks are removed from DownloadManager2 first. Records and files are then deleted on an
        // io thread, and the result is delivered on the main thread through a subscription scoped
        // by autoDisposeScope.
        DownloadManager2.getInstance().removeTasks(selectedItems);
        DownLoadHelp.HELP.deleteDataAndFileByInfoObservable(this, selectedItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeScope())
                .subscribe(new DownloadingDeleteObserver(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(DownEvent d) {
        // Events without isRefresh are ignored; refresh events reload the list after 500 ms.
        if (d.isRefresh) {
            handler.postDelayed(DownloadingVideoActivity.this::refreshList, 500);
        }
    }


    /**
     * Row view for one DownloadVideoInfo. As an inner class it reads and writes the activity's
     * edit flags, selectedItems, handler and adapter directly; info holds the row currently bound
     * and changes on each bind.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_load_check)
        ImageView iv_check;
        @BindView(R.id.video_load_title)
        TextView tv_title;
        @BindView(R.id.video_load_img)
        ImageView iv_icon;
        @BindView(R.id.video_load_state)
        TextView tv_state_text;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.video_cache_layout)
        View video_cache_layout;


        final DownloadingVideoActivity activity = DownloadingVideoActivity.this;
        /**
         * Loaded on first use in setStateText and reused for later binds of this holder.
         */
        Drawable greyProgressDrawable;
        Drawable progressDrawable;
        DownloadVideoInfo info;

        /**
         * Cover images are center-cropped, with a placeholder shown while loading.
         */
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_pre_load_img);

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Row taps are throttled to one per second. In edit mode a tap toggles the row's
            // selection. On a network that is up but not Wi-Fi, while the NO_WIFI_DOWN preference
            // is false, message 1 goes to the handler instead of a download. In every other case
            // the download is started or paused.
            RxViews.clicks(video_cache_layout)
                    .observeOn(AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {
                        if (editMode) {
                            toggleSelection();
                        } else {
                            boolean noWifiDown = AppContext.getPrefBoolean("NO_WIFI_DOWN", false);
                            if (NetworkUtils2.isNetworkAvailable(getBaseContext()) && !NetworkUtils2.isWifiConnected(getBaseContext()) && !noWifiDown) {
                                handler.sendEmptyMessage(1);
                            } else {
                                startOrPauseDownload();
                            }
                        }
                    });
        }

        public void bind(DownloadVideoInfo item, int position) {

            info = item;
            // A JSON header string is parsed into a map and stored on the item; an empty string
            // leaves the header as it was.
            if (info != null && StringUtils.isNotEmpty(info.getStrHeader())) {
                Gson gson = new Gson();
                Map header = gson.fromJson(info.getStrHeader(), new MapStringTypeToken(this).getType());
                info.setHeader(header);
            }

            if (item != null && item.getFileUrl() != null) {
                LOG.debug("onBindViewHolder->setData->uri=" + item.getFileUrl() + "   position=" + position);
            }
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                Glide.with(getBaseContext())
                        .asDrawable()
                        .load(item.getPicUrl())
                        .apply(requestOptions)
                        .into(iv_icon);
            } else {
                // Without a picture URL the icon is set to a fully transparent color, so a
                // recycled row does not keep the previous cover.
                iv_icon.setImageDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
            }
            // Type 电影 shows the bare title, and any other non-empty type appends the episode. With
            // no type, the episode is appended only when it is non-empty and not 1. Example: title
            // X, no type, episode 3 gives "X 第3集", while episode 1 gives "X".
            if (!TextUtils.isEmpty(item.getType())) {
                if ("电影".equals(item.getType())) {
                    this.tv_title.setText(item.getTitle());
                } else {
                    this.tv_title.setText(MessageFormat.format("{0} 第{1}集", item.getTitle(), item.getEpisode()));
                }
            } else {
                if (TextUtils.isEmpty(item.getEpisode()) || "1".equals(item.getEpisode())) {
                    this.tv_title.setText(item.getTitle());
                } else {
                    this.tv_title.setText(MessageFormat.format("{0} 第{1}集", item.getTitle(), item.getEpisode()));
                }
            }

            iv_check.setVisibility(editMode ? View.VISIBLE : View.GONE);

            // A pending select-all or clear-all is written into the item here as each row appears.
            if (selectionChanged) {
                item.setSelect(allSelected);
            }

            iv_check.setImageResource(item.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            // Must run after info is set, since updateStateView reads it.
            updateStateView(position);
        }

        @OnClick(R.id.video_load_check)
        public void video_load_check(View view) {
            toggleSelection();
        }

        @OnClick(R.id.video_cache_layout)
        public void video_cache_layout(View view) {
            if (editMode) {
                toggleSelection();
            }
        }

        @OnLongClick(R.id.video_cache_layout)
        boolean onLongClick() {
            // Returning false leaves the long press unconsumed.
            return false;
        }

        private void toggleSelection() {
            // A pending select-all state is first applied to every row, also to rows not yet bound.
            if (selectionChanged) {
                for (DownloadVideoInfo item : adapter.getDataList()) {
                    item.setSelect(allSelected);
                }
            }
            // Any single tap ends the pending state; from here on, selection lives in each item's
            // select flag and in selectedItems.
            selectionChanged = false;
            allSelected = false;
            info.setSelect(!info.isSelect());
            iv_check.setImageResource(info.isSelect() ? R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            if (info.isSelect()) {
                // The contains checks keep selectedItems free of duplicates.
                if (!selectedItems.contains(info)) {
                    selectedItems.add(info);
                }
            } else {
                if (selectedItems.contains(info)) {
                    selectedItems.remove(info);
                }
            }
            updateSelectionButtons();
        }

        private void startOrPauseDownload() {
            if (info == null) {
                return;
            }
            // State 0 is treated as running, so a tap pauses it; every other state starts or
            // resumes.
            if (info.getDownloadState() == 0) {
                DownloadManager2.getInstance().pause(info);
                setStateText(true, "已暂停");
            } else {
                if (isFinishing()) {
                    return;
                }
                // Without a network the tap only shows a toast, and the state label is left
                // unchanged.
                if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
                    //没有网络
                    ToastUtils.show(getBaseContext(), "网络未连接，请检查网络连接");
                    return;
                }
                setStateText(false, "正在缓存");

                if (!NetworkUtils2.isWifiConnected(getBaseContext())) {
                    // On mobile data the download still proceeds; the toast only warns about data
                    // usage.
                    ToastUtils.show(getBaseContext(), "运营商模式下下载，将产生额外的数据流量");
                }

                // State 5 is resumed, and any other non-zero state is started.
                if (info.getDownloadState() == 5) {
                    DownloadManager2.getInstance().resume(info);
                } else {
                    DownloadManager2.getInstance().start(info);
                }
            }
        }

        private void updateStateView(int position) {
            // State 5 shows waiting for any kind of download. HLS rows map state 0 to caching, 6
            // to requesting, 2 to the invalid-resource message and the rest to paused. Other rows
            // ask com.js.movie.download.DownloadManager whether their URL is downloading; if not,
            // they show the error for state 2 or paused.
            int state = info.getDownloadState();
            if (state == 5) {
                setStateText(false, "等待缓存...");
            } else {
                if (info.getHls()) {
                    if (info.getDownloadState() == 0) {
                        setStateText(false, "正在缓存");
                    } else {
                        if (info.getDownloadState() == 6) {
                            setStateText(false, "正在请求缓存");
                        } else if (info.getDownloadState() == 5) {
                            setStateText(false, "等待缓存...");
                        } else if (info.getDownloadState() == 2) {
                            setStateText(true, "该影片资源已失效，请观看其他影片");
                        } else {
                            setStateText(true, "已暂停");
                        }
                    }
                } else {
                    boolean preparing = com.js.movie.download.DownloadManager.getInstance().isDownloading(info.getFileUrl());
                    if (preparing) {
                        setStateText(false, "正在缓存");
                    } else {
                        if (state == 2) {
                            setStateText(true, "该影片资源已失效，请观看其他影片");
                        } else {
                            setStateText(true, "已暂停");
                        }
                    }
                }
            }

            if (info.getHls()) {
                // The percent is computed in float and truncated: current 30 of count 120 gives
                // 25. A count of 0 makes the division NaN or infinity, which the int cast turns
                // into 0 or Integer.MAX_VALUE.
                int ratio = (int) ((info.getCurrent() / (float) info.getCount()) * 100);
                progressBar.setProgress(ratio);
            } else {
                progressBar.setProgress((int) ((info.getCurrent() / (float) info.getCount()) * 100));
            }
            // A new listener carrying this row's position is added for the file URL on each bind;
            // rows with no URL register none.
            DownloadingVideoListener downloadingVideoListener = new DownloadingVideoListener(this, position);
            if (info != null && !TextUtils.isEmpty(info.getFileUrl())) {
                DownloadManager2.getInstance().addListener(info.getFileUrl(), downloadingVideoListener);
            }
        }

        /**
         * error picks the warning text color, and the text is always shown after the 下载速度： prefix.
         * The four stopped or failed texts (网络异常, the invalid-resource message, 已暂停 and 等待缓存...)
         * get the grey progress drawable, and any other text gets the normal one.
         */
        void setStateText(boolean error, String text) {
            if (error) {
                tv_state_text.setTextColor(getResources().getColor(R.color.color_down_theme_color));
            } else {
                tv_state_text.setTextColor(getResources().getColor(R.color.color_downloading_speed_tv));
            }
            tv_state_text.setText("下载速度：" + text);
            if (text.equals("网络异常") ||
                    text.equals("该影片资源已失效，请观看其他影片") || text.equals("已暂停") || text.equals("等待缓存...")) {
                if (greyProgressDrawable == null) {
                    greyProgressDrawable = getResources().getDrawable(R.drawable.progressbar_preview_grey);
                }
                progressBar.setProgressDrawable(greyProgressDrawable);
            } else {
                if (progressDrawable == null) {
                    progressDrawable = getResources().getDrawable(R.drawable.progressbar_preview);
                }
                progressBar.setProgressDrawable(progressDrawable);
            }
        }

    }

    class VideoAdapter extends RecyclerView.Adapter {
        /**
         * Rows are copied into this list, so later changes to the list passed to setDataList do
         * not reach the adapter.
         */
        private List<DownloadVideoInfo> items = new ArrayList<>();

        private VideoAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindVideoHolder((VideoHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createVideoHolder(parent, viewType);
        }

        public VideoHolder createVideoHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(getBaseContext()).inflate(R.layout.video_load_layout, parent, false));
        }

        public void bindVideoHolder(VideoHolder holder, int position) {
            holder.bind(getItem(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public DownloadVideoInfo getItem(int position) {
            return items.get(position);
        }

        void setDataList(List<DownloadVideoInfo> dataList) {
            // A null list is ignored, and the current rows stay.
            if (dataList == null) {
                return;
            }
            LOG.debug("setDataList -> ");
            this.items.clear();
            items.addAll(dataList);
            notifyDataSetChanged();
        }

        public void removeItems(List<DownloadVideoInfo> mSelectedItems) {
            // Does not notify the RecyclerView, so the caller has to refresh the view.
            this.items.removeAll(mSelectedItems);
        }

        List<DownloadVideoInfo> getDataList() {
            // Returns the live list: select-all copies from it, and toggleSelection writes select
            // flags into its items.
            return items;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.tv_meanwhile_down)
    public void tvClick(View view) {
        // Stored counts 1 to 3 map to checked indexes 0 to 2, and a picked index maps back by
        // adding 1. Example: picking 3个 (index 2) stores 3, updates the label and sets
        // DownloadManager2's limit to 3.
        final int cache_meanwhile_down = AppContext.getPrefInt("sp_key_meanwhile_down", 1);

        String[] numbers = new String[]{"1个", "2个", "3个"};
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.CheckableDialogBuilder(this)
                .addItems(numbers, (dialog, which) -> {
                    int i = which + 1;
                    AppContext.putPrefInt("sp_key_meanwhile_down", i);
                    tv_meanwhile_down.setText(MessageFormat.format("同时下载：{0}", i));
                    DownloadManager2.getInstance().setMaxDownloadCount(i);
                    dialog.dismiss();

                })
                .setCheckedIndex(cache_meanwhile_down - 1)
                .show();
    }


    /**
     * Shows 全部暂停 while DownloadManager2 reports any active download, and 全部开始 otherwise.
     */
    public void updateAllDownButton() {
        int i = DownloadManager2.getInstance().getDownloadingCount();
        if (i > 0) {
            tv_all_down.setText("全部暂停");
        } else {
            tv_all_down.setText("全部开始");
        }
    }

    private void bindAllDownButton() {
        // Loading is shown on the main thread, then taps are throttled to one per second. The work
        // runs on an io thread and chooses by the live downloading count: it pauses everything
        // when any task runs, and otherwise starts every unfinished item loaded from DownLoadHelp.
        // After a one-second delay the result returns to the main thread for DownloadingObserver.
        RxViews.clicks(tv_all_down)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(v -> {
                    showLoading("处理中...");
                    return v;
                })
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .map(aVoid -> {
                    int i = DownloadManager2.getInstance().getDownloadingCount();
                    if (i > 0) {
                        DownloadManager2.getInstance().pauseAll();
                    } else {
                        List<DownloadVideoInfo> downloadVideoInfos = DownLoadHelp.HELP.loadLoadingAll();
                        DownloadManager2.getInstance().startAll(downloadVideoInfos);
                    }
                    return aVoid;
                })
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeScope())
                .subscribe(new DownloadingObserver(this));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
