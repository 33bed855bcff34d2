/*
 * Bottom-sheet dialog that lists channel shortcuts in a four-column grid. The channels come from
 * CardApi: they are fetched on an IO thread and delivered to ChannelMenuObserver on the main
 * thread, and the subscription is disposed with the fragment's lifecycle. Tapping an item logs an
 * analytics event and removes this dialog. Depending on the channel's type, the tap then opens an
 * activity, asks MainActivity to switch tab or reload, or records a tab index. onDestroy applies a
 * recorded index to the home fragment that MainActivity caches, so that tab change happens only
 * after the dialog is gone.
 */
package com.js.movie.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.channel.CBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.ApiFactory;
import com.app.movie.CardApi;
import com.js.movie.ui.MainActivity;
import com.js.movie.ui.ManMovieActivity;
import com.js.movie.ui.SortActivity;
import com.js.movie.ui.SubjectActivity;
import com.js.movie.ui.TVActivity;
import com.js.movie.ui.VipActivity;
import com.js.movie.util.DeviceUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页频道菜单页面
 */

public class ChannelMenuFragment extends DialogFragment {
    @BindView(R.id.menu_recycle)
    RecyclerView mRecycle;
    MenuAdapter menuAdapter;

    private CardApi apiService;

    /**
     * Set together with pendingTabIndex by jump_cid and jump_web taps; onDestroy acts only when
     * this is true and the index is at least 0.
     */
    private boolean shouldRefreshHome = false;

    /**
     * Home tab to select when the dialog is destroyed; the initial -1 means no change.
     */
    private int pendingTabIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_main_channel_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs one rec_channel_menu event each time the menu's view is created.
        MobclickAgent.onEvent(getContext(), "rec_channel_menu");
        mRecycle.setItemAnimator(new DefaultItemAnimator());
        // Four cells per row, scrolling vertically.
        mRecycle.setLayoutManager(new GridLayoutManager(view.getContext(), 4, GridLayoutManager.VERTICAL, false));
        mRecycle.addItemDecoration(new ChannelMenuItemDecoration(this));
        menuAdapter = new MenuAdapter();
        mRecycle.setAdapter(menuAdapter);
        // The fetch starts after the adapter is attached, so the observer has a list to fill when
        // results arrive.
        loadChannels();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onStart() {
        // Window attributes are set before super.onStart, which shows the dialog, so it first
        // appears full width, pinned to the bottom and 460 dp high, converted to pixels by
        // DeviceUtils.dp2px.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.drawable.channel_fragment_bg);
        window.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = DeviceUtils.dp2px(getActivity(), 460f);
        window.setAttributes(windowParams);
        super.onStart();
    }

    /**
     * The toolbar arrow and the exit button both close the menu the same way.
     */
    @OnClick({R.id.tool_bar_arrow, R.id.menu_exit})
    void onBack(View v) {
        dismissSelf();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadChannels() {
        // A new CardApi client is created on each load.
        apiService = ApiFactory.create(CardApi.class);
        apiService.getChannels(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ChannelMenuFragment.this)))
                .subscribe(new ChannelMenuObserver(ChannelMenuFragment.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Applies a tab chosen by a jump_cid or jump_web tap. The flag is cleared first so the
        // switch happens once. The host is cast to MainActivity, and only a cached fragment 0 that
        // is a HomeDataFragment receives the index.
        if (shouldRefreshHome && pendingTabIndex >= 0) {
            shouldRefreshHome = false;
            MainActivity activity = (MainActivity) getActivity();
            Fragment fragment = activity.getCachedFragment(0);
            if(fragment != null && fragment instanceof HomeDataFragment){
                ((HomeDataFragment)fragment).setCurrentTab(pendingTabIndex);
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
     * Removes the dialog found under the class-name tag; if it was shown under another tag, prev
     * is null and nothing is removed.
     */
    private void dismissSelf() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(ChannelMenuFragment.class.getName());
        if (prev != null) {
            transaction.remove(prev);
            transaction.commit();
        }
    }

    /**
     * Adapter backed by its own list; setItems copies the given channels into that list.
     */
    class MenuAdapter extends RecyclerView.Adapter {
        private List<CBean> items = new ArrayList<CBean>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_main_item_channel, parent, false);
            return new MenuHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MenuHolder) {
                ((MenuHolder) holder).bindChannel(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Replaces the contents with the given channels; a null list leaves the adapter empty.
         * Example: 8 channels make one insert notice for positions 0 to 7.
         */
        public void setItems(List<CBean> items) {
            this.items.clear();
            if (null != items) {
                this.items.addAll(items);
            }
            notifyItemRangeInserted(0, this.items.size());
        }

        /**
         * Holder for one grid cell; the whole item view is the click target.
         */
        class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.icon)
            ImageView mIcon;
            @BindView(R.id.title)
            TextView mTitle;

            CBean boundChannel;

            public MenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            public void bindChannel(CBean bean) {
                // A null bean is skipped, so the holder keeps the previous channel and views, and
                // a tap then acts on that earlier channel.
                if (null == bean) return;
                this.boundChannel = bean;
                mTitle.setText(bean.getTitle());
                // Glide loads bean.getImg() into the icon asynchronously, so the image may appear
                // after the title.
                Glide.with(itemView.getContext())
                        .load(bean.getImg())
                        .into(mIcon);
            }

            @Override
            public void onClick(View v) {
                if (null == boundChannel) {
                    return;
                }
                // The adapter position is 0-based and the event suffix is 1-based: the first cell
                // logs rec_channel_menu1, the fifth logs rec_channel_menu5.
                int pos = MenuAdapter.MenuHolder.this.getAdapterPosition();
                // Logged for every tap on a bound cell, even when the channel's type is empty and
                // nothing else happens.
                MobclickAgent.onEvent(ChannelMenuFragment.this.getContext(), "rec_channel_menu" + (pos + 1));
                String type = null;
                // 如果存在消息类型，则处理数据
                if (!TextUtils.isEmpty(boundChannel.getType())) {
                    // The dialog is removed before acting on the type, so a tab recorded below is
                    // applied later in onDestroy.
                    dismissSelf();
                    type = boundChannel.getType();
                    switch (type) {
                        // Opens the column list and passes the channel's col and title as extras.
                        case "jump_col":
                            Intent intent = new Intent(ChannelMenuFragment.this.getActivity(), ManMovieActivity.class);
                            intent.putExtra("col", boundChannel.getCol());
                            intent.putExtra("title", boundChannel.getTitle());
                            getActivity().startActivity(intent);
                            break;
                        // Only records the tab here; the switch happens in onDestroy.
                        case "jump_cid":
                            shouldRefreshHome = true;
                            pendingTabIndex = boundChannel.getTabindex();
                            break;
                        // Handled exactly like jump_cid.
                        case "jump_web":
                            shouldRefreshHome = true;
                            pendingTabIndex = boundChannel.getTabindex();
                            break;
                        case "jump_nav":
                            Intent intent1 = null;
                            // nav values 1, 3, 5 and 6 open an activity; 2 and 4 act on
                            // MainActivity and leave intent1 null; any other value does nothing.
                            switch (boundChannel.getNav()) {
                                case "1":
                                    intent1 = new Intent(getActivity(), SubjectActivity.class);
                                    break;
                                // Switches MainActivity directly to tab 2 without starting an
                                // activity.
                                case "2":
                                    ((MainActivity) getActivity()).selectTab(2);
                                    break;
                                case "3":
                                    intent1 = new Intent(getActivity(), SortActivity.class);
                                    break;
                                case "4":
                                    // Stores -1 under the guess-you-like load count key before
                                    // asking MainActivity to reload that list.
                                    AppContext.putPrefInt("sp_key_guess_you_like_load_sum", -1);
                                    ((MainActivity) getActivity()).loadGuessYouLike();
                                    break;
                                case "5":
                                    intent1 = new Intent(getActivity(), VipActivity.class);
                                    break;
                                case "6":
                                    intent1 = new Intent(getActivity(), TVActivity.class);
                                    break;
                                default:
                            }
                            if (null != intent1) {
                                startActivity(intent1);
                            }
                            break;
                        default:
                    }
                }
            }
        }
    }

}
