/*
 * Shows channel shortcuts as a three-column grid, loaded asynchronously from CardApi, and routes
 * taps by each entry's type. Each tap first removes this fragment through dismiss. Simple types
 * then start an activity or switch a main tab at once. "jump_cid" and "jump_web" only record a
 * target tab, and onDestroy applies it to the home fragment once the removal has run. startX and
 * startY come from the arguments and default to 0 when absent.
 */
package com.js.movie.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.app.movie.AppContext;
import com.js.movie.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.bean.channel.CBean;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.RoundCornerTransform;
import com.app.movie.CardApi;
import com.app.movie.ApiFactory;
import com.js.movie.ui.MainActivity;
import com.js.movie.ui.ManMovieActivity;
import com.js.movie.ui.SortActivity;
import com.js.movie.ui.SubjectActivity;
import com.js.movie.ui.TVActivity;
import com.js.movie.ui.VipActivity;
import com.js.movie.ui.fragment.nav.HomeDataFragment;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChannerMenuFragment extends Fragment{
    @BindView(R.id.menu_recycle)
    RecyclerView mRecycle;
    MenuAdapter adapter;
    float startX,startY;
    private CardApi channelService;
    /**
     * Set during a click and read in onDestroy. This works because dismiss's commit runs after the
     * click handler returns.
     */
    private boolean jumpPending = false;
    private int targetCid = -1;
    private int targetTabIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            startX = getArguments().getFloat("startX");
            startY = getArguments().getFloat("startY");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fg_main_channel_layout,container,false);
        ButterKnife.bind(this,rootView);
        // The global-layout listener gets both this fragment and the root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new MenuLayoutListener(this,rootView));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MobclickAgent.onEvent(getContext(),"rec_channel_menu");
        mRecycle.setItemAnimator(new DefaultItemAnimator());
        mRecycle.setLayoutManager(new GridLayoutManager(view.getContext(),3,GridLayoutManager.VERTICAL,false));
        mRecycle.addOnScrollListener(new MenuScrollListener(this));
        adapter = new MenuAdapter();
        mRecycle.setAdapter(adapter);
        // Called after the adapter is attached, so the results always have an adapter to fill.
        loadChannels();
    }
    @OnClick(R.id.tool_bar_arrow)
    void onBack(View view){
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void loadChannels(){
        channelService = ApiFactory.create(CardApi.class);
        channelService.getChannels(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ChannelsConsumer(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // targetTabIndex starts at -1, so nothing happens unless a click stored a non-negative tab
        // index.
        if (jumpPending && targetTabIndex >= 0) {
            jumpPending = false;
            // This expects the host to be MainActivity and its first fragment to be a
            // HomeDataFragment; any other fragment type is ignored.
            Fragment home = ((MainActivity) getActivity()).getFragment(0);
            if (home instanceof HomeDataFragment) {
                ((HomeDataFragment) home).selectPage(targetTabIndex);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Needs the fragment to be attached and added under its class name as tag; if no fragment has
     * that tag, nothing is committed. commit is asynchronous, so the removal runs after the
     * current main-thread work.
     */
    public void dismiss(){
        FragmentActivity activity = getActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction trasaction = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(ChannerMenuFragment.class.getName());
        if(fragment !=null){
            trasaction.remove(fragment);
            trasaction.commit();
        }
    }
    class MenuAdapter extends RecyclerView.Adapter{
        /**
         * Owned by the adapter and replaced only through setItems.
         */
        private List<CBean> items = new ArrayList<>();
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_main_item_channel,parent,false);
            return new MenuHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof MenuHolder)
                ((MenuHolder) holder).bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
        /**
         * Replaces the list with the given data; null leaves the menu empty.
         */
        public void setItems(List<CBean> data) {
            items.clear();
            if(data !=null) items.addAll(data);
            notifyItemRangeInserted(0,items.size());
        }
        class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            @BindView(R.id.icon)
            ImageView mIcon;
            @BindView(R.id.title)
            TextView mTitle;
            CBean bean;
            public MenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                itemView.setOnClickListener(this);
            }
            public void bind(CBean bean){
                // A null bean is skipped and the holder keeps any earlier bean, so a tap still
                // acts on that one.
                if(bean==null) return;
                this.bean = bean;
                mTitle.setText(bean.getTitle());

                Glide.with(itemView.getContext()).load(bean.getImg())
                        .transform(new Transformation[]{new RoundCornerTransform(itemView.getContext())}).into(mIcon);
            }

            @Override
            public void onClick(View v) {
                if(bean==null) return;
                if(!TextUtils.isEmpty(bean.getType())){
                    // The menu is dismissed before routing. getActivity is still valid below
                    // because the removal transaction has not run yet.
                    dismiss();
                    switch (bean.getType()){
                        case "jump_col":
                            Intent intent = new Intent(getActivity(), ManMovieActivity.class);
                            intent.putExtra("col", bean.getCol());
                            intent.putExtra("title", bean.getTitle());
                            getActivity().startActivity(intent);
                            break;
                        case "jump_cid":
                            jumpPending = true;
                            // Needs getCid to return a decimal integer string, or parseInt throws
                            // NumberFormatException.
                            targetCid = Integer.parseInt(bean.getCid());
                            targetTabIndex = bean.getTabindex();
                            break;
                        case "jump_nav":
                            Intent intent2 = null;
                            // Nav codes "2" and "4" act on MainActivity directly. "1", "3", "5"
                            // and "6" pick an activity to start. Any other code does nothing.
                            switch (bean.getNav()) {
                                case "1":
                                    intent2 = new Intent(getActivity(), SubjectActivity.class);
                                    break;
                                case "3":
                                    intent2 = new Intent(getActivity(), SortActivity.class);
                                    break;
                                case "2":
                                    ((MainActivity) getActivity()).selectTab(2);
                                    break;
                                case "4":
                                    // The stored count for this key is reset to 0 before the panel
                                    // is shown.
                                    AppContext.putPrefInt("sp_key_guess_you_like_load_sum", 0);
                                    ((MainActivity) getActivity()).showGuessYouLike();
                                    break;
                                case "5":
                                    intent2 = new Intent(getActivity(), VipActivity.class);
                                    break;
                                case "6":
                                    intent2 = new Intent(getActivity(), TVActivity.class);
                                    break;
                            }
                            if (intent2 != null) {
                                startActivity(intent2);
                            }
                            break;
                        case "jump_web":
                            jumpPending = true;
                            targetCid = Integer.parseInt(bean.getCid());
                            targetTabIndex = bean.getTabindex();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
