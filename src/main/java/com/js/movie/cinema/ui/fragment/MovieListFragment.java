/*
 * Shows movies in a two-column grid, either as search results (type 1) or as subscribed movies
 * (type 2), with an empty-state panel drawn over the grid. The type, key and list come from the
 * arguments in onCreate or from the setters, and updateView applies them. For a search it sets the
 * empty text and starts a request whose result goes to SearchResultCallback. For subscriptions it
 * fills the adapter or shows the empty panel. onViewCreated builds the adapter and calls
 * updateView, so a host that uses the setters must call updateView again once the view exists.
 */
package com.js.movie.cinema.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.CinemaApiManager;
import com.app.movie.R;
import com.js.movie.cinema.adapter.MovieListAdapter;
import com.js.movie.cinema.bean.MovieItemInfo;
import com.js.movie.cinema.bean.TabSelectedInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 电影列表
 * <p>
 * <p>
 * 搜索和订阅的时候展示列表，所有有两种类型
 */

public class MovieListFragment extends Fragment {

    /**
     * 1 means search and 2 means the subscribed list. Any other value leaves the empty panel unset
     * and loads nothing.
     */
    private int type;
    // 搜索关键字
    private String key;
    /**
     * Replaced by the argument list or by setMovieList. It becomes null if the datalist argument
     * is absent, and refreshEmptyView treats that as empty.
     */
    List<MovieItemInfo> movieList = new ArrayList<>();
    View emptyView;
    private TextView emptyTitleTv, emptyActionTv;
    private ImageView emptyImage;
    MovieListAdapter adapter;
    Context context;
    private RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so then neither branch runs.
            type = getArguments().getInt("type");
            if (type == 1) {  // 搜索
                key = getArguments().getString("key");
            } else if (type == 2) {  // 订阅

                // An unchecked cast of the serialized list that MovieSaveFragment puts under
                // datalist.
                movieList = (List<MovieItemInfo>) getArguments().getSerializable("datalist");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame stacks the grid and the empty panel. The panel is added last so it draws on
        // top of the grid.
        FrameLayout container_fl = new FrameLayout(container.getContext());

        recyclerView = new RecyclerView(container.getContext());
        emptyView = inflater.inflate(R.layout.cinema_item_search_fragment_empty, container, false);
        // INVISIBLE keeps its size in the layout. updateView later decides whether it shows.
        emptyView.setVisibility(View.INVISIBLE);

        container_fl.addView(recyclerView);
        container_fl.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyTitleTv = (TextView) emptyView.findViewById(R.id.item_search_fragment_tv);
        emptyActionTv = (TextView) emptyView.findViewById(R.id.select_movie_tv);
        emptyImage = (ImageView) emptyView.findViewById(R.id.air_image);
        return container_fl;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new MovieListAdapter(context, type);
        // Two columns, vertical, not reversed.
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(context, 2,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridlayoutmanager);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MovieItemClickListener(this));

        updateView();
    }

    /**
     * Runs the search on the IO scheduler and hands the result to SearchResultCallback on the main
     * thread.
     */
    private void loadSearchResult(String key) {
        CinemaApiManager.getInstance().getService().searchMovies(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultCallback(this));
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMovieList(List<MovieItemInfo> movieList) {
        this.movieList = movieList;
    }

    /**
     * Needs the empty-panel views, so it may run only after onCreateView. For type 1, a null or
     * empty key skips the search and the panel stays invisible.
     */
    public void updateView() {
        if (type == 1) {
            emptyTitleTv.setText(getString(R.string.no_search_result));
            emptyActionTv.setVisibility(View.GONE);
            emptyImage.setImageResource(R.drawable.icon_air);
            if (!TextUtils.isEmpty(key)) {
                loadSearchResult(key);
            }
        } else if (type == 2) {
            emptyTitleTv.setText(getString(R.string.no_subscribe_movie));
            emptyActionTv.setText(getString(R.string.select_movie));
            emptyImage.setImageResource(R.drawable.icon_air_2);
            emptyActionTv.setVisibility(View.VISIBLE);
            // Tapping the action posts a TabSelectedInfo with position 0 on the default EventBus.
            emptyActionTv.setOnClickListener(v -> {
                TabSelectedInfo info = new TabSelectedInfo();
                info.setSelectPosition(0);
                EventBus.getDefault().post(info);
            });
            refreshEmptyView();
        }
    }

    /**
     * 刷新空数据界面
     */
    private void refreshEmptyView() {
        // Example: a list of three movies hides the panel and passes the list to the adapter. A
        // null or empty list shows the panel and clears the adapter with null. The adapter is null
        // before onViewCreated, so it is checked.
        if (movieList != null && movieList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setNewData(movieList);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setNewData(null);
            }
        }
    }
}
