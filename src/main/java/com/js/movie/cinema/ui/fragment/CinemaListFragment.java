/*
 * Shows a vertical list of cinemas, and where the data comes from depends on an integer mode. Mode
 * 1 runs a keyword search, mode 2 shows a list handed in by the caller, and mode 3 requests plans
 * for a movie id and date. The mode comes from the arguments in onCreate or from the public
 * setters. onCreateView stacks the RecyclerView under a hidden empty-state view, and onViewCreated
 * creates the adapter and then calls showEmptyState, which sets the empty-state texts for the mode
 * and starts the load. Network results go to observer objects built with this fragment, and the
 * empty view's action text posts a tab-selection event.
 */
package com.js.movie.cinema.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.movie.CinemaApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.cinema.adapter.CinemaListAdapter;
import com.js.movie.cinema.bean.CinemaInfo;
import com.js.movie.cinema.bean.TabSelectedInfo;
import com.js.movie.cinema.ui.MovieDetailActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CinemaListFragment extends Fragment {
    private RecyclerView recyclerView;
    private TextView tipText, actionText;
    private ImageView airImage;
    CinemaListAdapter adapter;
    View emptyView;
    Context context;

    private int type;    // 1:搜索影院,2：订阅影院，3：影院排片
    private String searchKey;
    /**
     * Used only in mode 2; when it is null or empty, refreshAdapter shows the empty view instead
     * of rows.
     */
    List<CinemaInfo> cinemaList;
    /**
     * Used only in mode 3; it is -1 when the arguments carry no movie id.
     */
    private int movieId;
    private String cinemaDate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, type stays 0, so showEmptyState matches no branch: nothing loads and
        // the empty view stays invisible.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            if (type == 1) {
                searchKey = getArguments().getString("key");
            } else if (type == 2) {
                // An unchecked cast of the serialized list; a later setCinemaList call replaces
                // it.
                cinemaList = (List<CinemaInfo>) getArguments().getSerializable("datalist");
            } else if (type == 3) {
                movieId = getArguments().getInt(MovieDetailActivity.EXTRA_MOVIE_ID, -1);
                cinemaDate = getArguments().getString("cinema_date");
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container must be non-null here, because its context builds both the layout and the
        // list.
        FrameLayout layout = new FrameLayout(container.getContext());
        recyclerView = new RecyclerView(container.getContext());
        emptyView = inflater.inflate(R.layout.cinema_item_search_fragment_empty, container, false);
        // It starts hidden. Within this class only refreshAdapter, which runs in mode 2, changes
        // its visibility.
        emptyView.setVisibility(View.INVISIBLE);
        layout.addView(recyclerView);
        // The empty view is added second, so it draws over the list whenever it is visible.
        layout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tipText = (TextView) emptyView.findViewById(R.id.item_search_fragment_tv);
        actionText = (TextView) emptyView.findViewById(R.id.select_movie_tv);
        airImage = (ImageView) emptyView.findViewById(R.id.air_image);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter takes the mode value at this moment, so a later setType changes only this
        // fragment's field.
        adapter = new CinemaListAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CinemaListItemClickListener(this));
        // This must run after the adapter is set, because in mode 2 refreshAdapter pushes the
        // argument list into it.
        showEmptyState();
    }


    private void searchCinemas(String key) {
        // The request is subscribed on the io scheduler and its result is delivered on the main
        // thread to an observer that holds this fragment.
        CinemaApiManager.getInstance().getService().searchCinemas(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CinemaSearchObserver(this));
    }

    private void loadCinemas(int movieId, String cinemaDate) {
        // This is the same threading as the search, but it fetches plans for the given movie id
        // and date.
        CinemaApiManager.getInstance().getService().getCinemaPlans(movieId, cinemaDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CinemaPlanObserver(this));

    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    public void setCinemaList(List<CinemaInfo> cinemaList) {
        this.cinemaList = cinemaList;
    }

    /**
     * It is public so CinemaSaveFragment can call it again after setType and setCinemaList. It
     * touches tipText and the other views, so it needs onCreateView to have run. A blank key in
     * mode 1 or a blank date in mode 3 skips the request and leaves only the empty-state texts
     * set.
     */
    public void showEmptyState() {
        if (type == 1) {
            tipText.setText(getString(R.string.no_search_result));
            actionText.setVisibility(View.GONE);
            airImage.setImageResource(R.drawable.icon_air);
            if (!TextUtils.isEmpty(searchKey)) {
                searchCinemas(searchKey);
            }
        } else if (type == 2) {
            tipText.setText(getString(R.string.no_subscribe_movie));
            actionText.setText(getString(R.string.selevt_cinema));
            airImage.setImageResource(R.drawable.icon_air_2);
            actionText.setVisibility(View.VISIBLE);
            // Only mode 2 wires the action text; modes 1 and 3 hide it.
            actionText.setOnClickListener(onClick);
            refreshAdapter();
        } else if (type == 3) {
            tipText.setText(getString(R.string.no_cinema_play));
            airImage.setImageResource(R.drawable.icon_air_2);
            actionText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(cinemaDate)) {
                loadCinemas(movieId, cinemaDate);
            }

        }
    }

    /**
     * Posts a TabSelectedInfo with position 1 on the default EventBus, so subscribers elsewhere
     * can switch tabs.
     */
    private View.OnClickListener onClick = view -> {
        TabSelectedInfo selectedInfo = new TabSelectedInfo();
        selectedInfo.setSelectPosition(1);
        EventBus.getDefault().post(selectedInfo);
    };


    /**
     * For example, a list of 3 cinemas hides the empty view and hands all 3 to the adapter, while
     * a null or empty list shows the empty view and clears the adapter with null. The adapter null
     * checks skip the data update when no adapter exists yet.
     */
    private void refreshAdapter() {
        if (cinemaList != null && cinemaList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setNewData(cinemaList);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                // The raw List cast decides which setNewData signature the null argument binds to.
                adapter.setNewData((List) null);
            }
        }
    }
}
