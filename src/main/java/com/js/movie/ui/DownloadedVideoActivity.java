/*
 * Shows the completed downloads for one video id taken from the launching intent, reloading them
 * from DownLoadHelp into a RecyclerView on every onResume. Outside edit mode the list starts with
 * a placeholder row whose video id is MORE_INFO. Tapping that row requests play info for the same
 * id, while tapping a real row plays its local file in FullPlayActivity. Edit mode removes the
 * placeholder, slides in a bottom toolbar and lets rows be checked into selectedItems, which the
 * delete button hands to a background delete. Selection state is spread over the activity fields,
 * each row's select flag and the holder bindings, and isSelectAllPending decides when a select-all
 * choice overwrites the per-row flags.
 */
package com.js.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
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

import com.bumptech.glide.request.RequestOptions;
import com.hls.code.HlsCodeHelper;
import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.MovieApi2;
import com.app.movie.R;
import com.js.movie.bean.MovieResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ShareHelper;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.ViewClickGuard;
import com.js.movie.util.YJDividerItemDecoration;
import com.js.movie.widget.EmptyLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DownloadedVideoActivity extends BaseActivity {

    @BindView(R.id.tool_bar_menu)
    TextView mMenu;
    //title
    @BindView(R.id.tv_web_title)
    TextView mTvTitle;

    @BindView(R.id.activity_downloaded_video_video_list)
    public RecyclerView mRecycleView;
    @BindView(R.id.activity_downloaded_video_empty_layout)
    public EmptyLayout mEmptyLayout;
    VideoAdapter adapter;

    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    public TextView mDeleteBtn;
    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    public TextView mSelectBtn;
    @BindView(R.id.activity_downloaded_video_tool_bar)
    public LinearLayout mToolBarLayout;
    /**
     * Rows checked for deletion. toggleSelect adds and removes single rows, select-all replaces
     * the whole content, and deleteSelectedFiles passes this same list to the delete call.
     */
    List<DownloadVideoInfo> selectedItems = new ArrayList<>();

    private MovieApi2 movieApi;
    private String videoId;
    /**
     * True while the bottom toolbar and row checkers are shown; only toggleEditMode changes it.
     */
    private boolean isEditMode = false;
    /**
     * Tells whether the select button currently offers select all (false) or cancel (true).
     * isSelectAllPending decides whether bindInfo writes this value onto rows.
     */
    private boolean isAllSelected = false;

    /**
     * 为 true 时，绑定条目时套用全选状态
     */
    private boolean isSelectAllPending = false;

    /**
     * Bound to the main looper, so the toast, loading dialog and request setup in fetchMovieById
     * run on the UI thread whatever thread calls it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share library first. After that, one specific result code opens
        // the share popup, posted through the list view with a 600 ms delay.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0xAB) {
            mRecycleView.postDelayed(() -> ShareHelper.getInstance().showSharePopup(DownloadedVideoActivity.this,
                    mRecycleView, 23), 600);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_video;
    }


    private void setupViews() {
        // Binding must come first, because every later line and the adapter use the injected
        // views.
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        // Tells RecyclerView that item changes do not resize the list view itself, so adapter
        // updates can skip a full layout of the parent.
        mRecycleView.setHasFixedSize(true);

        YJDividerItemDecoration itemDecoration =
                new YJDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setLeftOffset(DeviceUtils.dp2px(this, 10.0F));
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
        mRecycleView.addItemDecoration(itemDecoration);
        mRecycleView.setLayoutManager(manager);
        adapter = new VideoAdapter();
        mRecycleView.setAdapter(adapter);
    }

    @OnClick(R.id.tool_bar_menu)
    public void tool_bar_menu(View view) {
        // Rapid repeat taps are ignored, so one tap toggles edit mode only once.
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
        // Selection always starts empty, both when entering and when leaving edit mode.
        selectedItems.clear();
        isEditMode = !isEditMode;
        if (isEditMode) {
            isAllSelected = false;
            // Pending set together with isAllSelected false makes every row bound from now on
            // reset its select flag to false, which clears flags left over from an earlier edit
            // session.
            isSelectAllPending = true;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            showToolBar();
            // Removing the placeholder keeps adapter.getItemCount() equal to the number of real
            // rows, which updateSelectionUi relies on to detect a full selection.
            adapter.removeMoreItem();
        } else {
            // Leaving edit mode puts the placeholder back and rebinds every row, so the checkers
            // are hidden again.
            adapter.addMoreItem();
            hideToolBar();
        }
        mSelectBtn.setText("全选");
        mMenu.setText(isEditMode ? "完成" : "编辑");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects the database each time the screen returns.
        refresh();
    }


    /**
     * 刷新已下载完成列表
     */
    private void refresh() {
        loadDownloadedVideos();
    }

    /**
     * 加载已下载完成视频列表
     */
    private void loadDownloadedVideos() {
        // Extras are read again on each load. The title is replaced only when it is non-empty, and
        // videoId keeps its previous value when the extra is absent.
        if (getIntent().hasExtra("video_id")) {
            videoId = getIntent().getStringExtra("video_id");

            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title))
                mTvTitle.setText(title);
        }

        if (isFinishing()) {
            return;
        }
        List<DownloadVideoInfo> infoList = null;
        // With no video id, or a null result from the helper, the method returns early and the
        // adapter keeps whatever it showed before.
        if (!TextUtils.isEmpty(videoId)) {
            infoList = DownLoadHelp.HELP.loadCompletedALl(videoId);
        }
        if (infoList == null) {
            return;
        }
        int size = infoList.size();
        if (size > 0) {
            // Placeholder row whose id string equals MORE_INFO, which bindInfo and the click
            // handler test for. It is left out in edit mode, matching the state that
            // removeMoreItem produced.
            DownloadVideoInfo moreInfor = new DownloadVideoInfo();
            moreInfor.setVideo_id("More");
            if (!isEditMode) {
                infoList.add(0, moreInfor);
            }
            mEmptyLayout.setVisibility(View.GONE);
            mMenu.setEnabled(true);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
            mEmptyLayout.setEmptyText("没有缓存的视频");
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }
        // setItems copies the list into the adapter's own list and redraws every row. For example,
        // 3 completed files outside edit mode give 4 rows, with the placeholder first.
        adapter.setItems(infoList);

    }


    /*更新删除和全选按钮UI*/
    private void updateSelectionUi() {
        // Runs after each single-row toggle. A full selection is detected by comparing against
        // getItemCount, which in edit mode counts only real rows. Reaching it switches the button
        // to cancel and marks select-all as pending, so rows bound later stay checked. Any partial
        // selection clears pending, so binds use each row's own flag. For example, with 4 rows,
        // checking the fourth shows 取消, and unchecking one shows 全选 again.
        if (selectedItems.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            if (selectedItems.size() == adapter.getItemCount()) {
                mSelectBtn.setText("取消");
                isAllSelected = true;
                isSelectAllPending = true;
            } else {
                mSelectBtn.setText("全选");
                isAllSelected = false;
                isSelectAllPending = false;
            }
        } else {
            isAllSelected = false;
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
     * 底部操作栏滑入
     */
    public void showToolBar() {
        // Animates the toolbar's bottom margin over 320 ms, starting from its current margin
        // rather than a fixed value and ending at 0.
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator animator = ValueAnimator.ofInt(
                ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, 0);
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            layoutParams.bottomMargin = value;
            mToolBarLayout.setLayoutParams(layoutParams);
        });
        animatorSet.play(animator);
        animatorSet.setDuration(320L);
        animatorSet.start();
    }

    /**
     * 底部操作栏滑出
     */
    public void hideToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The negative toolbar height pushes the bar below the container's bottom edge; for
        // example, a 48 px bar ends with bottomMargin -48.
        int hiddenMargin = -(int) getResources().getDimension(R.dimen.custom_dimen_video_operate_tool_bar_height);
        ValueAnimator animator = ValueAnimator.ofInt(
                ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, hiddenMargin);
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            layoutParams.bottomMargin = value;
            mToolBarLayout.setLayoutParams(layoutParams);
        });
        animatorSet.play(animator);
        animatorSet.setDuration(320L);
        animatorSet.start();
    }


    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void selectOrUnselectAllItems() {
        // Switches between select all and cancel. Pending is set in both directions, so rows bound
        // later, including off-screen ones, take the new state in bindInfo, while
        // notifyDataSetChanged rebinds the visible rows now.
        isAllSelected = !isAllSelected;
        isSelectAllPending = true;
        if (isAllSelected) {
            selectedItems.clear();
            // Every adapter row is added; in edit mode the placeholder is not among them.
            selectedItems.addAll(adapter.getItems());
            // An empty list leaves delete disabled even though the button now reads cancel.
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


    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void deleteAllSelectedItems() {
        deleteSelectedFiles();
    }


    private void deleteSelectedFiles() {
        // Selection flags and the button label are reset before the delete starts. selectedItems
        // itself is not cleared here and goes to the delete call as it is.
        isSelectAllPending = false;
        isAllSelected = false;
        mSelectBtn.setText("全选");
        // Clears every entry in a private preferences file whose name is a fixed prefix followed
        // by an encoded key.
        String spName = "__cyberplayer_dl_" + HlsCodeHelper.encode("hls_simple");
        SharedPreferences sp = getSharedPreferences(spName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear().apply();

        // The loading dialog stays up while the delete runs on the io scheduler. The result is
        // observed on the main thread by a DeleteVideoObserver that holds this activity.
        showLoading("正在删除文件中~~~");
        DownLoadHelp.HELP.deleteDataAndFileByInfoObservable(this, selectedItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeScope())
                .subscribe(new DeleteVideoObserver(this));
    }


    /**
     * Guards against duplicate requests. It returns true only when a loading dialog is already
     * showing, so the caller skips the request; otherwise it shows the parsing dialog and returns
     * false.
     */
    private boolean checkNetwork() {
        if (isLoading()) {
            return true;
        } else {
            showLoading(getString(R.string.parsing));
        }
        return false;
    }

    /**
     * 根据videoId获取视频。
     */
    public void fetchMovieById(String videoId) {
        // The analytics event is logged on every call, before the id is checked.
        MobclickAgent.onEvent(context, "video_download");
        mainHandler.post(() -> {
            // An empty id only shows a toast, and not even that once the activity is finishing.
            if (StringUtils.isEmpty(videoId)) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.show(context, "视频id错误");
                return;
            }

            if (checkNetwork()) {
                return;
            }

            // A new API instance is created for each request. Play info is fetched on io and
            // delivered on the main thread to a DownloadedPlayObserver together with the requested
            // id.
            movieApi = ApiFactory.create(MovieApi2.class);
            movieApi.getPlayInfo(videoId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope())
                    .subscribe(new DownloadedPlayObserver(this, videoId));
        });
    }


    /**
     * Holds one row's views and the DownloadVideoInfo bound to it. As an inner class it reads and
     * writes the activity's edit and selection state directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        //显示名称
        @BindView(R.id.item_downloaded_video_title)
        TextView tv_title;
        //显示路径
        @BindView(R.id.item_downloaded_video_path)
        TextView tv_path;
        //显示图标
        @BindView(R.id.item_downloaded_video_album)
        ImageView iv_icon;
        @BindView(R.id.item_downloaded_video_checker)
        ImageView iv_check;

        @BindView(R.id.more_title)
        TextView mMoreText;
        @BindView(R.id.video_center_icon)
        ImageView mVidoeIcon;

        /**
         * The row last bound; the click handlers act on it, and bindInfo replaces it whenever the
         * holder is reused for another row.
         */
        private DownloadVideoInfo info;
        WeakReference<TextView> pathRef;

        /**
         * Shared by every bind of this holder: a placeholder shows while the cover loads, and the
         * cover is center-cropped to fill the icon.
         */
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_pre_load_img)
                .centerCrop();

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            pathRef = new WeakReference<>(tv_path);
        }

        public void bindInfo(DownloadVideoInfo info) {
            this.info = info;
            // The placeholder row shows fixed artwork and the "more" label, with no title, path or
            // checker, whatever the edit state.
            boolean flag = MORE_INFO.equals(info.getVideo_id());
            if (flag) {
                iv_icon.setImageResource(R.drawable.image_ad_placeholder);
                tv_title.setVisibility(View.INVISIBLE);
                tv_path.setVisibility(View.GONE);
                iv_check.setVisibility(View.GONE);

                mMoreText.setVisibility(View.VISIBLE);
                mVidoeIcon.setImageResource(R.drawable.cache_icon_add);
            } else {
                // Covers load through the application context rather than the activity. An empty
                // url sets a fully transparent drawable, which replaces any cover left from the
                // previous row.
                if (!TextUtils.isEmpty(info.getPicUrl())) {
                    com.bumptech.glide.Glide.with(AppContext.getInstance())
                            .asDrawable()
                            .load(info.getPicUrl())
                            .apply(requestOptions)
                            .into(iv_icon);
                } else {
                    ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                    iv_icon.setImageDrawable(colorDrawable);
                }

                mVidoeIcon.setImageResource(R.drawable.video_play);
                tv_title.setVisibility(View.VISIBLE);

                mMoreText.setVisibility(View.INVISIBLE);


                // Title rule: type 电影 gives the title alone, and any other non-empty type adds the
                // episode. With no type, the episode is added only when it is non-empty and not
                // "1". For example, no type, episode "3" and title "A" give "A 第3集 ".
                if (!TextUtils.isEmpty(info.getType())) {
                    if ("电影"
                            .equals(info.getType())) {
                        tv_title.setText(String.format("%s ", info.getTitle()));
                    } else {
                        tv_title.setText(
                                String.format("%s 第%s集 ", info.getTitle(), info.getEpisode()));
                    }
                } else {
                    if (!TextUtils.isEmpty(info.getEpisode())
                            && !"1"
                            .equals(info.getEpisode())) {
                        tv_title.setText(String.format(
                                "%s 第%s集 ", info.getTitle(),
                                info.getEpisode()));
                    } else {
                        tv_title.setText(String.format("%s ", info.getTitle()));
                    }
                }
                iv_check.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

                tv_path.setVisibility(View.VISIBLE);
                // While select-all is pending, the row's flag is overwritten with isAllSelected,
                // so rows scrolled into view follow the latest select-all or reset.
                if (isSelectAllPending)
                    info.setSelect(isAllSelected);

                iv_check.setImageResource(info.isSelect() ?
                        R.drawable.downing_icon_sel : R.drawable.downing_icon_unsel);
            }

        }

        @OnLongClick(R.id.item_downloaded_video_content_layout)
        boolean onLongClick() {
            // Returns false, so the long press is not reported as handled.
            return false;
        }

        @OnClick(R.id.item_downloaded_video_checker)
        public void item_downloaded_video_checker() {
            toggleSelect();
        }

        @OnClick(R.id.item_downloaded_video_content_layout)
        public void item_downloaded_video_content_layout() {
            // In edit mode a tap anywhere on the row toggles it, just as the checker does.
            if (isEditMode) {
                toggleSelect();
            } else {
                if (MORE_INFO.equals(info.getVideo_id())) {
                    // The placeholder requests play info for the activity's videoId, not for this
                    // row.
                    fetchMovieById(videoId);
                } else {
                    // Builds a MovieResult from the stored record so FullPlayActivity plays the
                    // downloaded file. The local file path is passed as the HD url, and the source
                    // is marked as local (本地).
                    MovieResult result = new MovieResult();
                    MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
                    msgInfo.setTitle(info.getTitle());
                    msgInfo.setPic(info.getPicUrl());
                    msgInfo.setIndex(info.getEpisode());
                    msgInfo.setId(info.getVideoId());
                    msgInfo.setFrom("本地");
                    msgInfo.setType(info.getType());
                    MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
                    movieInfo.setUrl(info.getFilePath());
                    msgInfo.setHD(movieInfo);
                    result.setMsg(msgInfo);
                    FullPlayActivity.start(DownloadedVideoActivity.this, result);
                }
            }
        }

        private void toggleSelect() {
            // A pending select-all state is first applied to every row, also to rows not yet bound.
            if (isSelectAllPending) {
                for (DownloadVideoInfo item : adapter.getItems()) {
                    item.setSelect(isAllSelected);
                }
            }
            // Pending is cleared only after the flags have been written to every row, so from here
            // on bindInfo shows each row's own flag. For example, after select all on 10 rows,
            // unchecking one leaves 9 true flags and 9 selected items.
            isSelectAllPending = false;
            info.setSelect(!info.isSelect());
            iv_check.setImageResource(info.isSelect() ?
                    R.drawable.downing_icon_sel
                    : R.drawable.downing_icon_unsel);
            if (info.isSelect()) {
                // The contains checks keep the list free of duplicates and make removal a no-op
                // for a row that was never added.
                if (!selectedItems.contains(info)) {
                    selectedItems.add(info);
                }
            } else {
                if (selectedItems.contains(info)) {
                    selectedItems.remove(info);
                }
            }
            updateSelectionUi();
        }
    }


    /**
     * Backs the list with its own copy of the rows. The activity reaches the same list through
     * getItems, so flag changes made there show at the next bind.
     */
    class VideoAdapter extends RecyclerView.Adapter {
        private List<DownloadVideoInfo> items = new ArrayList<>();

        private VideoAdapter() {
        }

        @NonNull
        public VideoHolder createVideoHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getBaseContext());
            View view = inflater.inflate(R.layout.item_downloaded_video, parent, false);
            @SuppressWarnings("UnnecessaryLocalVariable")
            VideoHolder holder = new VideoHolder(view);
            return holder;
        }

        public void bindVideoHolder(@NonNull VideoHolder holder, int position) {
            DownloadVideoInfo info = getItem(position);
            holder.bindInfo(info);
        }

        @Override
        @NonNull
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createVideoHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only VideoHolder instances.
            bindVideoHolder((VideoHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public DownloadVideoInfo getItem(int position) {
            return items.get(position);
        }

        void setItems(List<DownloadVideoInfo> items) {
            // A null list is ignored and the current rows stay. Otherwise the contents are
            // replaced, not merged.
            if (items == null) {
                return;
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void removeMoreItem() {
            // Rows 1 to n-1 are marked changed before the removal so they rebind with checkers
            // shown. For example, with 5 rows, positions 1–4 rebind and position 0 is removed,
            // leaving 4. Row 0 is removed without checking its id, so the placeholder must be
            // first.
            if (items.size() > 0) {
                notifyItemRangeChanged(1, items.size() - 1);
                items.remove(0);
                notifyItemRemoved(0);
            }
        }

        void addMoreItem() {
            // The placeholder is added only when there are rows, so an empty list never gets a
            // lone placeholder. Every row is then rebound.
            if (items.size() > 0) {
                DownloadVideoInfo moreInfor = new DownloadVideoInfo();
                moreInfor.setVideo_id(MORE_INFO);
                items.add(0, moreInfor);
                notifyItemInserted(0);
                notifyItemRangeChanged(0, items.size());
            }
        }

        public void removeItems(List<DownloadVideoInfo> toBeRemovedItems) {
            // Changes only the backing list and sends no change notification.
            items.removeAll(toBeRemovedItems);
        }

        /**
         * Returns the live list, not a copy.
         */
        List<DownloadVideoInfo> getItems() {
            return items;
        }
    }


    /**
     * Turns off the swipe-back gesture for this screen.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }


    /**
     * Sentinel video id marking the placeholder row; loadDownloadedVideos writes the same literal
     * "More".
     */
    private static final String MORE_INFO = "More";
}
