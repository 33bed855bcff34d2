/*
 * Lists search terms fetched for a keyword. A keyword from the "key" argument or setKeyword is
 * sent to getSearchKeys on an IO thread, and SearchKeysObserver receives the result on the main
 * thread along with the requested keyword. KeyAdapter shows each term as a row; tapping one
 * records it through SearchHelp and asks the host SearchActivity to show results for it. A centred
 * message view sits over the list, hidden at first.
 */
package com.js.movie.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.movie.ApiFactory;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.app.movie.SearchApi;
import com.js.movie.db.help.SearchHelp;
import com.js.movie.ui.SearchActivity;
import com.js.movie.util.YJDividerItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索关键字页面
 */

public class SearchKeyFragment extends Fragment {

    private RecyclerView recyclerView;
    private SearchApi searchService;

    TextView emptyView;

    /**
     * Read by onViewCreated; setKeyword overwrites it, including with empty values.
     */
    String keyword;

    KeyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            keyword=getArguments().getString("key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(container.getContext());
        recyclerView=new RecyclerView(container.getContext());
        //自定义空视图
        emptyView = new TextView(container.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(16);
        emptyView.setText("没有搜索到影片");
        emptyView.setVisibility(View.INVISIBLE);
        recyclerView.setBackgroundColor(Color.WHITE);

        layout.addView(recyclerView);
        layout.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false));
        YJDividerItemDecoration itemDecoration = new YJDividerItemDecoration(view.getContext(),DividerItemDecoration.VERTICAL);
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));

        recyclerView.addItemDecoration(itemDecoration);
        adapter = new KeyAdapter();
        recyclerView.setAdapter(adapter);
        // Starts a lookup only for a non-empty keyword from the arguments or an earlier
        // setKeyword.
        if(!TextUtils.isEmpty(keyword)){
            searchKeys(keyword);
        }

    }

    /**
     * A non-empty term starts a lookup, and an empty or null one clears the list, or only stores
     * the value if the adapter does not exist yet. No throttling applies, so each call sends a
     * request.
     */
    public void setKeyword(String trim) {
        this.keyword=trim;
        if(!TextUtils.isEmpty(trim)){
            searchKeys(trim);
        }else {
            if(adapter!=null){
                adapter.setKeywords(null);
            }
        }
    }

    private void searchKeys(String keyword) {
        // Runs on IO, delivers on the main thread and is tied to this fragment's lifecycle by
        // AutoDispose; the observer is also given the requested term.
        searchService= ApiFactory.create(SearchApi.class);
       searchService.getSearchKeys(getContext(),keyword)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
               .subscribe(new SearchKeysObserver(this,keyword));
    }

    /**
     * A single row type, so every holder is a KeyHolder and the cast in onBindViewHolder holds.
     */
    class KeyAdapter extends RecyclerView.Adapter {

        private List<String> keywords=new ArrayList<>();


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindKeyHolder((KeyHolder)holder,position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createKeyHolder(parent,viewType);
        }

        public KeyHolder createKeyHolder(ViewGroup parent, int viewType){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_search_key_layout, parent, false);
            return new KeyHolder(itemView);
        }

        public void bindKeyHolder(KeyHolder holder, int position){
            holder.bindKeyword(keywords.get(position));

        }

        @Override
        public int getItemCount() {
            return keywords!=null ? keywords.size():0;
        }

        /**
         * Replaces the contents in place; null leaves the list empty, as does an empty list.
         */
        public void setKeywords(List<String> keywords) {
            this.keywords.clear();
            if(keywords!=null){
                this.keywords.addAll(keywords);
            }
            notifyDataSetChanged();
        }


        class KeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.title)
            TextView mTitle;

            /**
             * The term last bound, or null after an empty term; onClick ignores null.
             */
            String keyword;

            public KeyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                // Only the title view is clickable, not the whole row.
                mTitle.setOnClickListener(this);

            }

            public void bindKeyword(String keyword) {
                // Empty terms clear a recycled holder's previous keyword and text, then return early.
                if(TextUtils.isEmpty(keyword)){
                    this.keyword=null;
                    mTitle.setText(null);
                    return;
                }
                this.keyword=keyword;
                mTitle.setText(keyword);
            }

            @Override
            public void onClick(View v) {
               // Requires the host activity to be a SearchActivity, or the cast throws; the term
               // is saved through SearchHelp before the results page is requested.
               if(!TextUtils.isEmpty(keyword)){
                   SearchHelp.HELP.add(keyword);
                   ((SearchActivity)getActivity()).showSearchFragment(keyword);
               }
            }
        }
    }
}
