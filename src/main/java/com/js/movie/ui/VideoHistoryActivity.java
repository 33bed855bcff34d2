/*
 * Shows the stored watch history as a dated list, lets the user select and delete entries, and
 * resumes playback of a tapped entry. loadHistory fills HistoryAdapter from HVideoHelp. Each row
 * shows a date header when the day changes, a progress percentage and a title built from type and
 * episode. Edit mode is entered from the menu or by a long press. It slides a check column into
 * each row and a delete toolbar up from the bottom. The activity's buttons and the row holders
 * share mEditMode, mAllSelected, mSelectionActive and mSelected, and these flags drive both full
 * and payload binds. A tap outside edit mode plays a matching download record in state 3 from its
 * file, or otherwise parses the stored URL through MovieApi2.
 */
package com.js.movie.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.R;
import com.js.movie.bean.MovieResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.db.help.HVideoHelp;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.MovieApi2;
import com.app.movie.ApiFactory;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.ViewClickGuard;
import com.js.movie.util.ShareHelper;
import com.js.movie.util.StringUtils;
import com.js.movie.widget.EmptyLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class VideoHistoryActivity extends BaseActivity {

    @BindView(R.id.empty_load_layout)
    public EmptyLayout mEmptyLayout;


    @BindView(R.id.include_video_operate_tool_bar)
    LinearLayout mToolBarLayout;

    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    TextView mSelectAll;

    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    TextView mDelete;

    private ImageView mBackArrow;
    private TextView mMenu;
    private RecyclerView mRecyclerView;
    private HistoryAdapter mAdapter;

    /**
     * Adapter positions that were visible when edit mode last changed. Only rows inside this range
     * animate the check column; rows bound later outside it switch instantly.
     */
    private int mFirstVisible;
    private int mLastVisible;
    /**
     * Beans chosen for deletion. Every add is preceded by a contains check, so the list holds no
     * duplicates.
     */
    private List<HVideoBean> mSelected = new ArrayList<>();


    /**
     * True while the check column and the delete toolbar are shown.
     */
    private boolean mEditMode = false;
    /**
     * The selection state applied to every row while mSelectionActive is set.
     */
    private boolean mAllSelected = false;
    /**
     * When true, each bind overwrites the row's bean flag with mAllSelected. When false, each row
     * keeps its own bean flag.
     */
    private boolean mSelectionActive = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK before the codes below are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 144 reloads the whole list from the database and replaces the adapter's
        // items.
        if (requestCode == 144&& mAdapter!=null) {
         mAdapter.setData( HVideoHelp.HELP.loadAll( ) );
        }

        if (resultCode == 171) {
            // The popup is posted on the toolbar with a 600 ms delay rather than shown inside this
            // callback.
            mToolBarLayout.postDelayed(() -> ShareHelper.getInstance().showSharePopup(VideoHistoryActivity.this, mToolBarLayout, 23), 600);
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_history_layout;
    }

    @Override
    protected void initView() {

        mBackArrow = findViewById( R.id.tool_bar_arrow);
        mMenu = findViewById( R.id.tool_bar_menu);
        mRecyclerView = findViewById( R.id.history_recycle);

        mBackArrow.setOnClickListener(v->  onBackPressed() );

        mMenu.setOnClickListener(v-> {
            mSelectionActive = false;
            toggleEditMode(v);
        });

        mRecyclerView.setItemAnimator( new DefaultItemAnimator() );
        mRecyclerView.setLayoutManager( new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false) );
        mAdapter = new HistoryAdapter();
        mRecyclerView.setAdapter( mAdapter );
        loadHistory();
    }

    /**
     * Flips edit mode for both the menu and the back key. It returns early when ViewClickGuard
     * reports a repeat click on this view. Visible positions are captured after the flip, so
     * bindHolder and bindHolderPayload know which rows to animate.
     */
    private void toggleEditMode(View view) {
        if (ViewClickGuard.isRepeatClick(view)){
            return;
        }
        // Every bean flag is cleared here, including rows not currently bound. Entering edit mode
        // also sets mSelectionActive with mAllSelected false, so the payload bind unchecks every row.
        mSelected.clear();
        for (HVideoBean bean : mAdapter.getItems()) {
            bean.setSelect( false );
        }
        mEditMode = !mEditMode;
        mMenu.setText( mEditMode ? "完成" : "编辑" );
        LinearLayoutManager layout = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mFirstVisible = layout.findFirstVisibleItemPosition();
        mLastVisible = layout.findLastVisibleItemPosition();

        if (mEditMode) {
            mAllSelected = false;
            mSelectionActive = true;
            // Payload 1 sends every row through bindHolderPayload. That bind updates only the
            // check column and the checkbox, without reloading titles or images.
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), 1);
            mDelete.setTextColor(Color.GRAY );
            mDelete.setEnabled( false );
            showToolBar();
        } else {
            mSelectAll.setText("全选");
            // Leaving edit mode does a full rebind with no payload. Rows inside the captured range
            // animate the check column away, and the rest hide it directly.
            mAdapter.notifyDataSetChanged();
            hideToolBar();
        }

    }


    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void include_video_operate_tool_bar_btn_select(View view) {
        mSelected.clear();
        mSelectionActive = true;
        mAllSelected = !mAllSelected;
        if (mAllSelected) {
            mSelectAll.setText( "取消" );
            mSelected.addAll( mAdapter.getItems() );
        } else {
            mSelectAll.setText( "全选" );
            mSelected.clear();

        }
        // With an empty list, select-all still leaves mSelected empty, so delete stays disabled.
        if (mSelected.size() > 0) {
            mDelete.setTextColor( Color.RED );
            mDelete.setEnabled( true );

        } else {
            mDelete.setTextColor( Color.GRAY );
            mDelete.setEnabled( false );
        }

        mAdapter.notifyItemRangeChanged( 0, mAdapter.getItemCount(), 1 );
    }


    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void include_video_operate_tool_bar_btn_delete(View view) {
        mAllSelected = false;
        mSelectionActive = false;
        // removeAll matches by HVideoBean.equals, so every entry equal to a selected bean leaves
        // the list.
        mAdapter.removeItems( mSelected );
        HVideoHelp.HELP.delete( mSelected );
        mAdapter.notifyDataSetChanged();

        mDelete.setTextColor( Color.GRAY );
        mDelete.setEnabled( false );
        mSelectAll.setText("全选");
        mSelected.clear();
    }

    @Override
    public void onBackPressed() {
        if (mEditMode) {
            toggleEditMode(mMenu);
        }
        else super.onBackPressed();
    }

    /**
     * A non-empty result fills the adapter. A null or empty list instead shows the empty layout
     * and disables the menu, so edit mode cannot be entered from it.
     */
    private void loadHistory() {
        List<HVideoBean> list = HVideoHelp.HELP.loadAll();
        if (list != null && list.size() > 0) {
            mAdapter.setData( HVideoHelp.HELP.loadAll() );
        } else {
            mEmptyLayout.setVisibility( View.VISIBLE );
            mEmptyLayout.setEmptyImgByGlide( R.drawable.img_empty_no_video );
            mEmptyLayout.setEmptyText( "您还没有看过影片" );
            mMenu.setText( "编辑" );
            mMenu.setEnabled( false );
        }
    }

    /**
     * Holds the history beans and binds rows from them, reading the activity's edit and selection
     * flags on every bind. getItems returns the live list rather than a copy, so the select-all
     * and edit-mode code work on the adapter's own items.
     */
    class HistoryAdapter extends RecyclerView.Adapter {
        private List<HVideoBean> mItems = new ArrayList<>();

        /**
         * One placeholder option set is shared by every poster load.
         */
        RequestOptions mRequestOptions = new RequestOptions().placeholder( R.drawable.ic_pre_load_img );

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder( (HViewHolder) holder, position );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            // RecyclerView calls this form for every bind. Payload-free binds fall back to the
            // full bind inside bindHolderPayload.
            bindHolderPayload( (HViewHolder) holder, position, payloads );
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder( parent, viewType );
        }

        public HViewHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from( parent.getContext() ).
                    inflate( R.layout.activity_history_item_layout,
                            parent, false );

            return new HViewHolder( v );
        }

        /**
         * Full bind covering the check column, date header, progress, title, selection and poster.
         * Inside the captured visible range, a row whose check column is in the opposite state
         * animates. Every other row sets padding and visibility directly, so rows scrolled into
         * view do not animate.
         */
        public void bindHolder(final HViewHolder holder, final int position) {
            HVideoBean contact = getItem( position );
            if (mEditMode) {
                if (mFirstVisible <= position && position <= mLastVisible && !holder.isCheckVisible()) {
                    holder.showCheckAnimated();
                } else {
                    // The end padding equals the check column width, so the title text does not
                    // run under the checkbox.
                    ViewCompat.setPaddingRelative( holder.mText, 0, 0, holder.mCheck.getLayoutParams().width, 0 );
                    holder.mCheck.setVisibility( View.VISIBLE );
                }
            } else {
                if (mFirstVisible <= position && position <= mLastVisible && holder.isCheckVisible()) {
                    holder.hideCheckAnimated();
                } else {
                    ViewCompat.setPaddingRelative( holder.mText, 0, 0, 0, 0 );
                    holder.mCheck.setVisibility( View.GONE );
                }
            }

            if (shouldShowDate( position )) {
                holder.mLetter.setText( HVideoHelp.HELP.getDateTime( contact.getTime() ) );
                holder.mLetter.setVisibility( View.VISIBLE );
            } else {
                holder.mLetter.setVisibility( View.GONE );
            }

            holder.setBean( contact );

            // Progress is p_index over total, rounded to a percentage. For example, p_index 450
            // and total 1800 give 0.25, so the label reads 25%.
            int percent = Math.round( ((float) contact.getP_index() / (float) contact.getTotal()) * 100 );
            holder.mLaodText.setText( "观看至 " + percent + "%" );


            // With a type set, only the movie type shows the bare title, and every other type adds
            // the episode suffix. Without a type, the suffix is added for any episode other than
            // empty or "1". For example, title X with index 3 gets the suffix for episode 3.
            if(!TextUtils.isEmpty( contact.getType() )){
                if("电影".equals( contact.getType() )){
                    holder.mText.setText(  contact.getTittle() );
                }else {
                    holder.mText.setText( contact.getTittle() + " 第" + contact.getIndex() + "集" );
                }
            }else {
                if(!TextUtils.isEmpty(contact.getIndex())&&!"1".equals( contact.getIndex() )){
                    holder.mText.setText( contact.getTittle() + " 第" + contact.getIndex() + "集" );
                }else {
                    holder.mText.setText( contact.getTittle());
                }
            }


            // mSelectionActive forces the bean's flag to mAllSelected. Otherwise the bean keeps
            // the flag set by earlier clicks.
            if (mSelectionActive) {
                holder.mBean.setSelect( mAllSelected );
            }
            // setChecked fires onCheckedChanged when the box's state changes. Binding can
            // therefore add or remove the bean in mSelected and update the toolbar as well.
            holder.box.setChecked( holder.mBean.isSelect() );
            Glide.with( getBaseContext() )
                    .asDrawable()
                    .load( contact.getPic() )
                    .apply( mRequestOptions )
                    .into( holder.mIcon );
        }

        // Partial rebind: only the check column and selection state are refreshed
        public void bindHolderPayload(HViewHolder holder, int position, List<Object> payloads) {
            // An empty payload list means a full bind is wanted. The superclass form forwards to
            // the two-argument onBindViewHolder and so reaches bindHolder.
            if (payloads == null || payloads.size() == 0) {
                super.onBindViewHolder( holder, position, payloads );
                return;
            }
            if (mEditMode) {
                if (mFirstVisible <= position && position <= mLastVisible && !holder.isCheckVisible()) {
                    holder.showCheckAnimated();
                } else {
                    ViewCompat.setPaddingRelative( holder.mText, 0, 0, holder.mCheck.getLayoutParams().width, 0 );
                    holder.mCheck.setVisibility( View.VISIBLE );

                }
            } else {
                if (mFirstVisible <= position && position <= mLastVisible && holder.isCheckVisible()) {
                    holder.hideCheckAnimated();
                } else {
                    ViewCompat.setPaddingRelative( holder.mText, 0, 0, 0, 0 );
                    holder.mCheck.setVisibility( View.GONE );

                }
            }
            if (mSelectionActive) {
                holder.mBean.setSelect( mAllSelected );
            }
            holder.box.setChecked( holder.mBean.isSelect() );

        }

        /**
         * A null list is ignored and the current items stay. Otherwise the items are replaced in
         * place and every row rebinds.
         */
        public void setData(List<HVideoBean> items) {
            if (items == null) return;
            this.mItems.clear();
            this.mItems.addAll( items );
            notifyDataSetChanged();
        }

        /**
         * Only edits the list; the caller must notify the adapter afterwards.
         */
        public void removeItems(List<HVideoBean> list) {
            this.mItems.removeAll( list );
        }

        public List<HVideoBean> getItems() {
            return this.mItems;
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * position must lie in 0 to getItemCount() - 1, or the list throws.
         */
        public HVideoBean getItem(int position) {
            return mItems.get( position );
        }

        // A date header is shown when the day differs from the previous item
        public boolean shouldShowDate(int position) {
            // Both year and day are compared, so the same day value in a different year still gets
            // a header. Position 0 always shows one. If items 1 and 2 share year and day but
            // differ from item 0, the header appears only at 1.
            HVideoBean contact = getItem( position );
            int year = contact.getYear();
            int day = contact.getDay();
            boolean show;
            if (position == 0) {
                show = true;
            } else {
                int prevYear = getItem( position - 1 ).getYear();
                int prevday = getItem( position - 1 ).getDay();
                show = (year != prevYear || day != prevday);
            }
            return show;
        }


        /**
         * Holder for one history row. It listens for clicks and long clicks on the content area
         * and for checkbox changes, and it edits the activity's selection state directly.
         */
        class HViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener,
                View.OnLongClickListener,
                CompoundButton.OnCheckedChangeListener {

            @BindView(R.id.history_item_check_box)
            CheckBox box;

            @BindView(R.id.history_item_icon)
            ImageView mIcon;

            @BindView(R.id.history_item_check)
            public RelativeLayout mCheck;
            @BindView(R.id.history_item_name)
            public TextView mText;
            @BindView(R.id.history_item_content)
            public RelativeLayout mContent;
            @BindView(R.id.history_item_letter)
            public TextView mLetter;
            @BindView(R.id.history_item_load)
            TextView mLaodText;

            /**
             * The current row's bean, set on every full bind. Payload binds and the listeners read
             * it.
             */
            private HVideoBean mBean;

            public HViewHolder(View itemView) {
                super( itemView );
                ButterKnife.bind( this, itemView );
                mContent.setOnLongClickListener( this );
                mContent.setOnClickListener( this );
                box.setOnCheckedChangeListener( this );
            }

            private void setBean(HVideoBean bean) {
                mBean = bean;
            }


            private boolean isCheckVisible() {
                return mCheck.getVisibility() == View.VISIBLE;
            }

            public void showCheckAnimated() {
                // Slides the check column in from a 48 dp offset while the title's end padding
                // grows with the animated fraction. A 120 px wide column at fraction 0.5 gives 60
                // px of padding.
                ObjectAnimator animator = ObjectAnimator.ofFloat( mCheck, "translationX", DeviceUtils.dp2px( getBaseContext(), 48 ), 0 );
                animator.addUpdateListener( animation -> {
                    float value = animation.getAnimatedFraction();
                    int w = (int) ((float) mCheck.getLayoutParams().width * value);
                    ViewCompat.setPaddingRelative( mText, 0, 0, w, 0 );
                } );
                animator.addListener( new HistoryCheckShowAnimator( this ) );
                animator.setDuration( 300 );
                animator.start();


            }

            @Override
            public boolean onLongClick(View v) {
                // A long press only enters edit mode. When edit mode is already on, it changes
                // nothing except clearing mSelectionActive.
                mSelectionActive = false;
                if (!mEditMode) {
                    mEditMode = true;
                    showToolBar();
                    LinearLayoutManager layout = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    mFirstVisible = layout.findFirstVisibleItemPosition();
                    mLastVisible = layout.findLastVisibleItemPosition();
                    HistoryAdapter.this.notifyItemRangeChanged( 0, HistoryAdapter.this.getItemCount(), 1 );
                    mMenu.setText( mEditMode ? "完成" : "编辑" );
                }
                // Returning false leaves the long press unconsumed, so the view may still deliver
                // a click when the touch ends.
                return false;
            }

            @Override
            public void onClick(View v) {
                // Both flags are cleared so the payload bind below keeps this bean's new flag
                // instead of applying select-all.
                mSelectionActive = false;
                mAllSelected = false;
                if (mBean == null) {
                    return;
                }
                if (mEditMode) {
                    // The new state is the opposite of what the box shows. The payload bind then
                    // passes it to setChecked, which also runs onCheckedChanged.
                    boolean check = !box.isChecked();
                    box.setClickable( check );
                    mBean.setSelect( check );
                    if (check) {
                        if (!mSelected.contains( mBean )) {
                            mSelected.add( mBean );
                        }
                    } else {
                        if (mSelected.contains( mBean )) {
                            mSelected.remove( mBean );
                        }
                    }
                    if (mSelected.size() > 0) {
                        mDelete.setTextColor( Color.RED );
                        mDelete.setEnabled( true );

                        // Once the selection covers every item, the select-all label and flags
                        // switch on, so a later bind keeps every row selected.
                        if (mSelected.size() == mAdapter.getItemCount()) {
                            mSelectAll.setText( "取消" );
                            mAllSelected = true;
                            mSelectionActive = true;
                        }
                    } else {
                        mSelectAll.setText( "全选" );
                        mAllSelected = false;
                        mSelectionActive = false;
                        mDelete.setTextColor( Color.GRAY );
                        mDelete.setEnabled( false );
                    }
                    // getAdapterPosition gives the holder's current position, which stays correct
                    // after earlier rows were removed.
                    HistoryAdapter.this.notifyItemChanged( getAdapterPosition(), 1 );

                } else {
                    playHistoryItem( mBean );
                }
            }

            public void hideCheckAnimated() {
                // Reverse of showCheckAnimated: the column slides out by 48 dp and the title
                // padding shrinks from the full column width to 0.
                ObjectAnimator animator = ObjectAnimator.ofFloat( mCheck, "translationX", 0, DeviceUtils.dp2px( getBaseContext(), 48 ) );
                animator.addUpdateListener( animation -> {
                    float value = animation.getAnimatedFraction();
                    int w = (int) (mCheck.getLayoutParams().width * (1 - value));
                    ViewCompat.setPaddingRelative( mText, 0, 0, w, 0 );
                } );
                animator.addListener( new HistoryCheckHideAnimator( this ) );
                animator.setDuration( 300 );
                animator.start();
            }


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBean.setSelect( isChecked );
                if (isChecked) {
                    if (!mSelected.contains( mBean )) {
                        mSelected.add( mBean );
                    }
                } else {
                    if (mSelected.contains( mBean )) {
                        mSelected.remove( mBean );
                    }
                }
                if (mSelected.size() > 0) {
                    mDelete.setTextColor( Color.RED );
                    mDelete.setEnabled( true );

                    if (mSelected.size() == mAdapter.getItemCount()) {
                        mSelectAll.setText( "取消" );
                        mAllSelected = true;
                        mSelectionActive = true;
                    } else {
                        mAllSelected = false;
                        mSelectionActive = false;
                        mSelectAll.setText( "全选" );
                    }

                } else {
                    mSelectAll.setText( "全选" );
                    mDelete.setTextColor( Color.GRAY );
                    mDelete.setEnabled( false );
                }
            }

        }


    }

    /**
     * Resumes a history entry. The early return blocks a second start while a parse is still
     * loading. The stored URL holds the address and an optional source after an ampersand: abc&2
     * gives url abc and source 2, while abc gives source 1.
     */
    private void playHistoryItem(HVideoBean bean) {
        if (isLoading()) {
            return;
        }

        if (!StringUtils.isEmpty( bean.getUrl() )) {

            int lastDuration = (int) bean.getP_index();
            String url = null;
            String from = null;
            String[] result = bean.getUrl().split( "&" );
            if (result.length > 0) {
                url = result[0];
                if (result.length > 1 && !StringUtils.isEmpty( result[1] )) {
                    from = result[1];
                } else {
                    from = "1";
                }
            }
            DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique( url, from );
            // A matching download record in state 3 is played from its file path without the
            // network. The saved position is passed as the last duration.
            if (downloadVideoInfo != null && downloadVideoInfo.getDownloadState() == 3) {
                MovieResult movieResult = new MovieResult();
                MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
                msgInfo.setTitle( downloadVideoInfo.getTitle() );
                msgInfo.setPic( downloadVideoInfo.getPicUrl() );
                msgInfo.setIndex( downloadVideoInfo.getEpisode() );
                msgInfo.setId( downloadVideoInfo.getVideoId() );
                msgInfo.setFrom( "本地" );
                msgInfo.setType( downloadVideoInfo.getType() );
                msgInfo.setLastDuration( (int) bean.getP_index() );
                MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
                movieInfo.setUrl( downloadVideoInfo.getFilePath() );
                msgInfo.setHD( movieInfo );
                movieResult.setMsg( msgInfo );
                FullPlayActivity.start( this, movieResult );
            } else {
                // With no network the tap ends with a toast. A non-WiFi connection only shows a
                // warning and continues.
                if (!NetworkUtils2.isNetworkAvailable( getBaseContext() )) {
                    ToastUtils.show( getBaseContext(), "网络未连接，请检查网络" );
                    return;
                }
                if (!NetworkUtils2.isWifiConnected( getBaseContext() )) {
                    ToastUtils.show( getBaseContext(), "当前是非WIFI状态连接，播放将耗数据流量" );
                }

                MovieApi2 movieApi = ApiFactory.create( MovieApi2.class );
                showLoading( getString( R.string.parsing ) );
                // Parsing runs on the IO scheduler and reports on the main thread. The
                // subscription is bound to autoDisposeScope, and the observer receives the saved
                // position.
                movieApi.parseVideo( url, from )
                        .subscribeOn( Schedulers.io() )
                        .observeOn( AndroidSchedulers.mainThread() )
                        .as( autoDisposeScope() )
                        .subscribe( new HistoryParseObserver( this, lastDuration ) );
            }
        }
    }


    /**
     * Returns true only when the status is 0 and a message is present, after logging the success
     * event and opening the player. The event is logged for status 0 even when the message is
     * absent.
     */
    boolean playParsedResult(MovieResult result) {
        if (result != null && result.getStatus() == 0) {
            MobclickAgent.onEvent( context, "parser_video_next_success" );
            if (result.getMsg() != null) {
                openFullPlayer( result );
                return true;
            }
        }
        return false;
    }

    private void openFullPlayer(MovieResult result) {
        if (result == null) {
            return;
        }
        FullPlayActivity.start( this, result );
    }


    /**
     * Animates the toolbar's bottom margin from its current value to 0 over 320 ms, sliding the
     * toolbar up into view.
     */
    public void showToolBar() {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator valueAnimator = ValueAnimator.ofInt( ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, 0 );
        valueAnimator.addUpdateListener( animation -> {
            int h = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mToolBarLayout
                    .getLayoutParams();
            lp.bottomMargin = h;
            mToolBarLayout.setLayoutParams( lp );
        } );
        animatorSet.play( valueAnimator );
        animatorSet.setDuration( 320 );
        animatorSet.start();
    }

    public void hideToolBar() {
        if (this.mToolBarLayout == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // The target margin is the negative toolbar height, which places the toolbar just below
        // the bottom edge.
        int h = -(int) (getResources().getDimension( R.dimen.custom_dimen_video_operate_tool_bar_height ));
        ValueAnimator valueAnimator = ValueAnimator.ofInt( ((ViewGroup.MarginLayoutParams) this.mToolBarLayout.getLayoutParams()).bottomMargin, h );
        valueAnimator.addUpdateListener( animation -> {
            if (this.mToolBarLayout == null) {
                return;
            }
            int height = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.mToolBarLayout.getLayoutParams();
            lp.bottomMargin = height;
            this.mToolBarLayout.setLayoutParams( lp );
        } );
        animatorSet.play( valueAnimator );
        animatorSet.setDuration( 320 );
        animatorSet.start();
    }
}
