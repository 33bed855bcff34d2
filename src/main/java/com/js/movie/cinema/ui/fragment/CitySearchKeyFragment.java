/*
 * Filters a list of city names by substring against a search key and shows the matches with the
 * matched part colored. The key and the full list come from the arguments in onCreate or later
 * through setData. filter rebuilds filteredList, pushes it into the KeyAdapter, and shows the
 * empty view when nothing matches. Each row's holder highlights the first occurrence of the
 * fragment's current searchKey and attaches a click listener built from the holder and the city
 * name.
 */
package com.js.movie.cinema.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.movie.R;
import com.js.movie.util.YJDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CitySearchKeyFragment extends Fragment {
    private RecyclerView recyclerView;
    private KeyAdapter adapter;
    private String searchKey;
    private List<String> cityList;
    /**
     * This list is reused across filter calls; setItems copies it into the adapter, so clearing it
     * here does not change rows already shown.
     */
    private List<String> filteredList = new ArrayList<>();
    private View emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchKey = getArguments().getString("key");
            cityList = (List<String>) getArguments().getSerializable("all_city_list");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(container.getContext());
        recyclerView = new RecyclerView(container.getContext());
        emptyView = inflater.inflate(R.layout.cinema_item_search_fragment_empty, container, false);
        emptyView.setVisibility(View.INVISIBLE);
        recyclerView.setBackgroundColor(Color.WHITE);
        layout.addView(recyclerView);
        layout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        YJDividerItemDecoration divider = new YJDividerItemDecoration(view.getContext(), 1);
        divider.setDivider(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
        recyclerView.addItemDecoration(divider);
        adapter = new KeyAdapter();
        recyclerView.setAdapter(adapter);
        // The key from the arguments is applied only here, once the adapter exists to receive the
        // results.
        if (!TextUtils.isEmpty(searchKey)) {
            filter(searchKey);
        }
    }

    /**
     * An empty key clears the rows but leaves the empty view's visibility as it was.
     */
    public void setData(String searchKey, List<String> cityList) {
        this.searchKey = searchKey;
        this.cityList = cityList;
        if (!TextUtils.isEmpty(searchKey)) {
            filter(searchKey);
        } else {
            if (adapter != null) {
                adapter.setItems(null);
            }
        }
    }

    private void filter(String key) {
        filteredList.clear();
        if (cityList != null && cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                // The match is a case-sensitive substring test. For example, key "ab" against
                // ["abc", "xab", "bcd"] keeps ["abc", "xab"] in their original order.
                if (cityList.get(i).contains(key)) {
                    filteredList.add(cityList.get(i));
                }
            }
        }
        if (filteredList.size() == 0) {    // 无匹配城市，显示空视图
            if (adapter != null) {
                adapter.setItems(null);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (adapter != null) {
                // When no adapter exists yet, a non-empty result changes nothing, not even the
                // empty view.
                emptyView.setVisibility(View.INVISIBLE);
                adapter.setItems(filteredList);
            }
        }
    }

    /**
     * A raw adapter type, so onBindViewHolder casts each holder; every holder is created as a
     * KeyHolder.
     */
    class KeyAdapter extends RecyclerView.Adapter {
        final CitySearchKeyFragment fragment = CitySearchKeyFragment.this;
        private List<String> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindKeyHolder((KeyHolder) holder, position);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createKeyHolder(parent, viewType);
        }

        public KeyHolder createKeyHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cinema_city_search_key_layout, parent, false);
            return new KeyHolder(view);
        }

        public void bindKeyHolder(KeyHolder holder, int position) {
            String city = items.get(position);
            holder.bindKey(city);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * The incoming list is copied into items, and null simply leaves the adapter empty.
         */
        public void setItems(List<String> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            // Notifies a full data change, so rows are rebound without per-item change events.
            notifyDataSetChanged();
        }


        class KeyHolder extends RecyclerView.ViewHolder {
            final KeyAdapter adapter = KeyAdapter.this;
            @BindView(R.id.title)
            TextView mTitle;

            public KeyHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindKey(String city) {
                // An empty name returns before setting the text or the listener, so the holder
                // keeps whatever it showed before.
                if (TextUtils.isEmpty(city)) {
                    return;
                }
                // 高亮城市名中与搜索关键字匹配的部分
                if (city != null && city.contains(searchKey)) {
                    // This uses the fragment's searchKey at bind time. For city "abcd" and key
                    // "bc", start is 1 and length is 2, so the HTML becomes "a", then "bc" inside
                    // the font tag, then "d". Only the first occurrence is colored, and the whole
                    // string goes through Html.fromHtml.
                    int start = city.indexOf(searchKey);
                    int lenth = searchKey.length();

                    Spanned spanned = Html.fromHtml(city.substring(0, start) + "<font color=#FD436B>" + city.substring(start, start + lenth) + "</font>" + city.substring(start + lenth, city.length()));
                    mTitle.setText(spanned);
                } else {
                    mTitle.setText(city);
                }
                // A new listener is created on each bind and replaces the one left from the
                // holder's previous row.
                mTitle.setOnClickListener(new CitySearchKeyClickListener(this, city));
            }
        }
    }
}
