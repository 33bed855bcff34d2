/*
 * Runs a search screen: a text field with delete, search and back buttons, a two-column grid of at
 * most eight earlier search keys, a three-column video grid and a device id label. A search starts
 * from the keyboard action, the search button (falling back to the hint when the field is empty)
 * or a tapped history key. The first two store the key through SearchHelp and append it to a
 * dash-joined preference string. Each path ends in showSearchFragment, which puts a SearchFragment
 * into R.id.content or reloads the one already there. Clearing the field removes that fragment and
 * rebuilds the history grid.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.app.movie.SearchApi;
import com.js.movie.bean.search.SVideo;
import com.js.movie.db.bean.SearchKey;
import com.js.movie.db.help.SearchHelp;
import com.js.movie.ui.fragment.SearchFragment;
import com.js.movie.ui.fragment.SearchKeyFragment;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.YJDividerItemDecoration;
import com.js.movie.widget.RecImageView;
import com.js.movie.widget.SplitLineView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

  @BindView(R.id.recycle_view) RecyclerView recyclerView;
  @BindView(R.id.edit) EditText mEditText;
  @BindView(R.id.delete) ImageView mDelete;
  @BindView(R.id.recycle_keys) RecyclerView mHistoryKeys;
  @BindView(R.id.search_history_layout) RelativeLayout mHistoryLayout;
  @BindView(R.id.split_line) SplitLineView lineView;
  @BindView(R.id.tv_device_id) TextView mTvDeviceId;

  VideoAdapter videoAdapter;
  /**
   * fromDelete and fromHint are set to true just before the field's text is changed in code
   * (cleared, or filled from the hint or a history key); this class never sets them back to false.
   */
  boolean fromDelete = false;
  boolean fromHint = false;
  String keyword;

  private SearchApi searchService;
  private HistoryAdapter historyAdapter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_layout);
    ButterKnife.bind(this);
    setupViews();
  }

  private void setupViews() {

    mTvDeviceId.setText(DeviceUtils.getDeviceUuid(this));

    // Results use three columns; VideoAdapter installs its own span lookup on this
    // GridLayoutManager when it is attached.
    recyclerView.setHasFixedSize(true);
    GridLayoutManager gridLayoutManager =
        new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(gridLayoutManager);
    YJDividerItemDecoration itemDecoration = new YJDividerItemDecoration(this, 1);
    // 设置分割线的drawable
    itemDecoration.setDivider(
      getResources().getDrawable(R.drawable.ic_divider_transparent_line_1dp));
    recyclerView.addItemDecoration(itemDecoration);
    videoAdapter = new VideoAdapter();
    recyclerView.setAdapter(videoAdapter);

    // Created before refreshHistory() runs at the end of this method; refreshHistory() changes
    // nothing while the adapter is null.
    historyAdapter = new HistoryAdapter();
    mHistoryKeys.setHasFixedSize(true);
    GridLayoutManager historyLayoutManager =
        new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
    mHistoryKeys.setLayoutManager(historyLayoutManager);
    mHistoryKeys.addItemDecoration(new SearchItemDecoration(this));
    mHistoryKeys.setItemAnimator(new DefaultItemAnimator());
    mHistoryKeys.setAdapter(historyAdapter);

    // On any editor action with non-empty text, the key is saved and appended to the preference
    // string: an empty string becomes "matrix", and searching alien then turns it into
    // "matrix-alien". Returning false leaves the action unconsumed, so default handling still
    // runs.
    mEditText.setOnEditorActionListener((v, actionId, event) -> {
      CharSequence searchKey = v.getText();
      if (!TextUtils.isEmpty(searchKey)) {
        SearchHelp.HELP.add(searchKey.toString());
        String searchHistory = AppContext.getPrefString("sp_key_search_video_history", "");
        if (!TextUtils.isEmpty(searchHistory)) {
          searchHistory += "-";
        }
        AppContext.putPrefString("sp_key_search_video_history", searchHistory + searchKey.toString());
        showSearchFragment(v.getText().toString());
      }
      return false;
    });

    mEditText.addTextChangedListener(new SearchTextWatcher(this));

    // The request runs on Schedulers.io() and delivers on the main thread. AutoDispose ends the
    // subscription with this activity's lifecycle.
    bindSearchService();

    refreshHistory();
  }

  /**
   * Only SearchHelp's stored keys are deleted; the dash-joined preference string keeps its
   * entries.
   */
  @OnClick(R.id.delete_history) void onDeleteHistory(View view) {
    SearchHelp.HELP.deleteAll();
    if (historyAdapter != null) {
      // Passing null empties the adapter's own list and redraws the grid.
      historyAdapter.setKeys(null);
    }
    mHistoryLayout.setVisibility(View.GONE);
    mHistoryKeys.setVisibility(View.GONE);
  }

  /**
   * Shows both the history label area and the grid only when at least one key is loaded; an empty
   * or null result hides both. Nothing changes while historyAdapter is still null.
   */
  private void refreshHistory() {
    List<SearchKey> keys = SearchHelp.HELP.loadAll();
    if (historyAdapter != null) {
      if (keys != null && keys.size() > 0) {
        mHistoryKeys.setVisibility(View.VISIBLE);
        mHistoryLayout.setVisibility(View.VISIBLE);
      } else {
        mHistoryKeys.setVisibility(View.GONE);
        mHistoryLayout.setVisibility(View.GONE);
      }
      historyAdapter.setKeys(keys);
    }
  }

  /**
   * Does nothing when the field is already empty. Otherwise fromDelete is raised before
   * setText("") clears the field, then any search fragment is removed and clearSearchFragments()
   * rebuilds the history grid.
   */
  @OnClick(R.id.delete) void onDelete(View view) {
    if (!TextUtils.isEmpty(mEditText.getText())) {
      fromDelete = true;
      mEditText.setText("");
      mDelete.setVisibility(View.GONE);
      clearSearchFragments();
    }
  }

  @OnClick(R.id.back_btn) void OnBack(View view) {
    onBackPressed();
  }

  /**
   * Three cases: non-empty text is saved and searched as typed; an empty field with a non-empty
   * hint copies the hint into the field (raising fromHint first), saves it and searches it; with
   * neither, nothing happens.
   */
  @OnClick(R.id.search_btn) void onSearch(View view) {
    if (!TextUtils.isEmpty(mEditText.getText())) {
      SearchHelp.HELP.add(mEditText.getText().toString());
      String searchHistory = AppContext.getPrefString("sp_key_search_video_history", "");
      if (!TextUtils.isEmpty(searchHistory)) {
        searchHistory += "-";
      }
      AppContext.putPrefString("sp_key_search_video_history", searchHistory + mEditText.getText().toString());
      showSearchFragment(mEditText.getText().toString());
    } else if (!TextUtils.isEmpty(mEditText.getHint())) {
      fromHint = true;
      mEditText.setText(mEditText.getHint());
      SearchHelp.HELP.add(mEditText.getHint().toString());
      String searchHistory = AppContext.getPrefString("sp_key_search_video_history", "");
      if (!TextUtils.isEmpty(searchHistory)) {
        searchHistory += "-";
      }
      AppContext.putPrefString("sp_key_search_video_history", searchHistory + mEditText.getHint().toString());
      showSearchFragment(mEditText.getHint().toString());
    }
  }

  private void bindSearchService() {
    // A new SearchApi is created and queried once, from setupViews(); the result goes to a
    // SearchResultObserver built with this activity.
    searchService = ApiFactory.create(SearchApi.class);
    searchService.getSearchResult(this)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new SearchResultObserver(this));
  }

  /**
   * Reuses the SearchKeyFragment found by its class-name tag and only updates its keyword, leaving
   * the transaction begun above uncommitted. Otherwise a new one gets the keyword under "key" in
   * its arguments and replaces whatever fills R.id.content.
   */
  final void showSearchKeyFragment(String keyword) {
    FragmentManager fragmentManager = SearchActivity.this.getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    SearchKeyFragment fragment =
        (SearchKeyFragment) fragmentManager.findFragmentByTag(SearchKeyFragment.class.getName());
    if (fragment != null) {
      fragment.setKeyword(keyword);
    } else {
      SearchKeyFragment searchKeyFragment = new SearchKeyFragment();
      Bundle bundle = new Bundle();
      bundle.putString("key", keyword);
      searchKeyFragment.setArguments(bundle);
      ft.replace(R.id.content, searchKeyFragment, SearchKeyFragment.class.getName());
      // commitAllowingStateLoss lets the replace go through even after the activity state is
      // saved, at the cost of losing it if the activity is later restored.
      ft.commitAllowingStateLoss();
    }
  }

  public void setLineCount(int lines) {
    if (lineView != null) {
      lineView.setLightColor(Color.WHITE);
      lineView.setLines(lines);
    }
  }

  /**
   * Same reuse-by-tag pattern as showSearchKeyFragment, but an existing SearchFragment also gets
   * reload(). The keyboard is hidden only when a new fragment is added, not on reuse.
   */
  public void showSearchFragment(String keyword) {
    FragmentManager fragmentManager = SearchActivity.this.getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    SearchFragment fragment =
        (SearchFragment) fragmentManager.findFragmentByTag(SearchFragment.class.getName());
    if (fragment != null) {
      fragment.setKeyword(keyword);
      fragment.reload();
    } else {
      SearchFragment searchFragment = new SearchFragment();
      Bundle bundle = new Bundle();
      bundle.putString("key", keyword);
      searchFragment.setArguments(bundle);
      ft.replace(R.id.content, searchFragment, SearchFragment.class.getName());
      ft.commitAllowingStateLoss();
      hideKeyboard();
    }
  }

  /**
   * Removes at most one fragment: the SearchFragment if present, otherwise the SearchKeyFragment.
   * Unlike the show methods this uses commit(), which throws if called after the activity state is
   * saved. The history grid is refreshed whether or not anything was removed.
   */
  final void clearSearchFragments() {
    FragmentManager fragmentManager = SearchActivity.this.getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    Fragment fragment = fragmentManager.findFragmentByTag(SearchFragment.class.getName());
    if (fragment == null) {
      fragment = fragmentManager.findFragmentByTag(SearchKeyFragment.class.getName());
    }
    if (fragment != null) {
      ft.remove(fragment);
      ft.commit();
    }

    refreshHistory();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  private void hideKeyboard(){
    // peekDecorView() returns null before the window's decor exists, in which case there is no
    // window token to hide the keyboard from.
    View view = this.getWindow().peekDecorView();
    if(view != null){
      InputMethodManager inputmanger = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
      inputmanger.hideSoftInputFromWindow(view.getWindowToken(),0);
    }
  }

  /**
   * Holds the result videos; the list is null until setVideos() runs, and rows are built as
   * TitleHolder.
   */
  class VideoAdapter extends RecyclerView.Adapter {

    private List<SVideo> videos;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      // Requires the RecyclerView to use a GridLayoutManager, as set in setupViews(); any other
      // manager makes this cast throw ClassCastException.
      super.onAttachedToRecyclerView(recyclerView);
      ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(
          new VideoAdapterSpanSizeLookup(this));
    }

    class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      @BindView(R.id.title) TextView mTitle;

      @BindView(R.id.dot) TextView mDot;

      SVideo video;

      public TitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
      }

      /**
       * Binds nothing for a null video. Rows 0, 1 and 2 get their own rank icons; every later row
       * keeps its background drawable tinted gray (#a9a9a9). The dot shows the 1-based rank:
       * adapter position 4 shows "5".
       */
      private void bindTitle(SVideo video) {
        if (video == null) {
          return;
        }

        this.video = video;

        switch (getAdapterPosition()) {
          case 0:
            mDot.setBackgroundResource(R.drawable.search_icon_1);
            break;
          case 1:
            mDot.setBackgroundResource(R.drawable.search_icon_2);
            break;
          case 2:
            mDot.setBackgroundResource(R.drawable.search_icon_3);
            break;
          default:
            DrawableCompat.setTint(mDot.getBackground(),
              Color.parseColor("#a9a9a9"));
            break;
        }
        mDot.setText((getAdapterPosition() + 1) + "");
        mTitle.setText(video.getTitle());
      }

      /**
       * Opens VideoDesActivity with the video last passed to bindTitle(), its id as a string extra
       * and index "1".
       */
      @Override public void onClick(View v) {
        Intent intent = new Intent(SearchActivity.this, VideoDesActivity.class);
        intent.putExtra("id", video.getId() + "");
        intent.putExtra("index", "1");
        startActivity(intent);
      }
    }

    class VideoHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.fg_rec_content_title1) TextView mTitle;
      @BindView(R.id.subject_detail_sub_tittle) TextView mSubTitle;
      @BindView(R.id.fg_rec_content_img1) RecImageView mImage;

      RequestOptions requestOptions;

      /**
       * Ignores a null video. The subtitle is always hidden, the update and score go to the
       * RecImageView, and Glide loads the image into it with requestOptions.
       */
      public void bindVideo(SVideo video) {
        if (video == null) {
          return;
        }

        mTitle.setText(video.getTitle());
        mSubTitle.setVisibility(View.GONE);
        mImage.setReadText(video.getUpdate(), video.getScore());

        Glide.with(itemView.getContext())
            .load(video.getImg())
            .apply(requestOptions)
            .into(mImage);
      }

      protected VideoHolder() {
        super(null);
      }
    }

    /**
     * Each row is a TitleHolder inflated from search_video_item_lyt, whatever viewType is passed.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.search_video_item_lyt, parent, false);
      return new TitleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      if (holder instanceof VideoHolder) {
        ((VideoHolder) holder).bindVideo(videos.get(position));
      }

      if (holder instanceof TitleHolder) {
        ((TitleHolder) holder).bindTitle(videos.get(position));
      }
    }

    @Override public int getItemCount() {
      return videos != null ? videos.size() : 0;
    }

    /**
     * Replaces the list and reports all rows as inserted from position 0; for example 12 videos
     * notify positions 0 through 11.
     */
    public void setVideos(List<SVideo> videos) {
      this.videos = videos;
      notifyItemRangeInserted(0, videos.size());
    }

    /**
     * Returns the position itself, so every row has its own view type and RecyclerView never
     * reuses a holder from one position at another.
     */
    @Override public int getItemViewType(int position) {
      return position;
    }
  }

  class HistoryAdapter extends RecyclerView.Adapter {

    private List<SearchKey> keys = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Each key row is a TextView built in code: 14sp, one line ellipsized at the end, full width
      // and 36dp high, centred on the history background.
      TextView textView = new TextView(parent.getContext());
      textView.setTextSize(14);
      textView.setMaxLines(1);
      textView.setSingleLine();
      textView.setTextColor(SearchActivity.this.getResources().getColor(R.color.title_color));
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setLayoutParams(new RecyclerView.LayoutParams(
                                                                RecyclerView.LayoutParams.MATCH_PARENT,
                                                                DeviceUtils.dp2px(parent.getContext(), 36.0F)));
      textView.setGravity(Gravity.CENTER);
      textView.setBackgroundResource(R.drawable.item_search_history_tv);

      return new HistoryHolder(textView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof HistoryHolder) {
        ((HistoryHolder) holder).bindKey(keys.get(position));
      }
    }

    // At most 8 history keys are shown
    @Override public int getItemCount() {
      // Example: 10 stored keys give 8 rows, which after the reverse in setKeys are the last 8 of
      // the loaded list; 3 keys give 3 rows.
      int count = keys != null ? (keys.size() > 8 ? 8 : keys.size()) : 0;
      return count;
    }

    /**
     * Clears the adapter's own list, then reverses the caller's list in place and copies it, so
     * the caller sees the new order too; null just empties the grid.
     */
    public void setKeys(List<SearchKey> keys) {
      this.keys.clear();
      if (keys != null) {
        Collections.reverse(keys);
        this.keys.addAll(keys);
      }
      notifyDataSetChanged();
    }

    class HistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      String keyword;

      public HistoryHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
      }

      public void bindKey(SearchKey key) {
        keyword = key.getKey();
        ((TextView) itemView).setText(key.getKey());
      }

      /**
       * Raises fromHint before putting the key into the field, then searches it; unlike the search
       * button, this path does not add the key to SearchHelp or the preference string.
       */
      @Override public void onClick(View v) {
        fromHint = true;
        mEditText.setText(keyword);
        showSearchFragment(keyword);
      }
    }
  }
}
