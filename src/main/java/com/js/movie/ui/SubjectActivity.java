/*
 * Shows subject cards as swipeable pages with a matching custom-view tab strip. onCreate shows the
 * loading state and starts loadSubjects, which checks the network, fetches cards on the io
 * scheduler and delivers them on the main thread to SubjectCardObserver. Tabs and pager are linked
 * both ways: swipes move the tab selection through TabLayoutOnPageChangeListener, and
 * SubjectTabSelectedListener receives tab changes. showLoadState, hideLoading, setupTabs,
 * selectTab and unselectTab are not private, so other classes in this package can drive the
 * screen; tapping the loading view retries the fetch.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.bean.depot.Card;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.ApiFactory;
import com.app.movie.SubjectApi;
import com.js.movie.ui.fragment.SubjectFragment;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubjectActivity extends AppCompatActivity {

	@BindView(R.id.subject_tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.subject_view_pager)
	ViewPager viewPager;
	@BindView(R.id.ll_loading)
	LinearLayout mLoadingView;
	@BindView(R.id.tv_loading_name)
	TextView mLoadText;
	@BindView(R.id.iv_loading)
	ImageView mLaodImg;
	/**
	 * Holds no cards until setCards is called, so it reports zero pages until then.
	 */
	SubjectPagerAdapter pagerAdapter;
	private SubjectApi presenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject_layout);
		ButterKnife.bind(this);
		presenter = ApiFactory.create(SubjectApi.class);
		// The loading state comes first, so the no-network state that initViewPager may set stays.
		showLoadState(0);
		initViewPager();
	}

	private void initViewPager() {
		pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.addOnTabSelectedListener(new SubjectTabSelectedListener(this));

		// load subjects
		loadSubjects();

	}

	@OnClick(R.id.tool_bar_arrow)
	public void tool_bar_arrow(View view) {
		finish();
	}
	/**
	 * The loading view doubles as the retry button, so a tap in any of its states reruns the
	 * network check and the fetch.
	 */
	@OnClick(R.id.ll_loading)
	public void reLoad(View view) {
		loadSubjects();
	}
	@OnClick(R.id.iv_find)
	public void goSearchPage(View view) {
		MobclickAgent.onEvent(this, "search_lyt");
		startActivity(new Intent(this, SearchActivity.class));
	}

	private void loadSubjects() {
		// With no connection a toast and the no-network state are shown and no request is made.
		if (!NetworkUtils2.isNetworkAvailable(this)) {
			ToastUtils.show(this, getString(R.string.network_error_pop));
			showLoadState(1);
			return;
		}
		if (presenter != null) {
			// AutoDispose disposes the subscription at the lifecycle event that matches the one it
			// was made in (onDestroy for a call from onCreate), so the observer is not called
			// after that.
			presenter.getSubjectCards(this)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
					.subscribe(new SubjectCardObserver(this));
		}
	}

	/**
	 * State 0 is loading, 1 no network and 2 load failed; any other value only makes the view
	 * visible. States 1 and 2 replace the image background with a 48dp static drawable, and state
	 * 0 starts the background only when it is an AnimationDrawable.
	 */
	void showLoadState(int state) {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
			switch (state) {
				case 0:
					Drawable background = mLaodImg.getBackground();
					if (background != null && background instanceof AnimationDrawable) {
						AnimationDrawable animationDrawable = (AnimationDrawable) background;
						animationDrawable.start();
					}
					mLoadText.setText("数据加载中...");
					break;
				case 1:
					mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
					mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(this, 48);
					mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(this, 48);
					mLaodImg.requestLayout();
					mLoadText.setText("网络链接不可用...");
					break;
				case 2:
					mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
					mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(this, 48);
					mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(this, 48);
					mLaodImg.requestLayout();
					mLoadText.setText("数据加载失败,点击重试...");
			}
		}
	}

	/**
	 * INVISIBLE keeps the view's space in the layout.
	 */
	final void hideLoading() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Rebuilds the strip from the adapter, one tab per page titled with its card. cards is never
	 * read when null, because getCount returns 0 for a null list.
	 */
	final void setupTabs() {
		List<Card> cards = pagerAdapter.getCards();
		int count = pagerAdapter.getCount();
		tabLayout.removeAllTabs();
		for (int i = 0; i < count; i++) {
			tabLayout.addTab(tabLayout.newTab());
			tabLayout.getTabAt(i).setCustomView(createTabView(cards.get(i).getTitle()));
		}
	}

	private View createTabView(String title) {
		View view = LayoutInflater.from(this).inflate(R.layout.subject_item_tab_layout,
				tabLayout, false);
		TextView nameText = view.findViewById(R.id.subject_item_tab_tv);
		nameText.setText(title);
		return view;
	}

	/**
	 * A selected tab gets white text on filter_tv_bg, and unselectTab undoes both; a tab without a
	 * custom view is ignored.
	 */
	void selectTab(TabLayout.Tab tab) {
		View customView = tab.getCustomView();
		if (customView == null) return;
		TextView tabName = customView.findViewById(R.id.subject_item_tab_tv);
		tabName.setTextColor(getResources().getColor(R.color.white));
		tabName.setBackground(getResources().getDrawable(R.drawable.filter_tv_bg));
	}

	final void unselectTab(TabLayout.Tab tab) {
		View customView = tab.getCustomView();
		if (customView == null) return;
		TextView tabName = customView.findViewById(R.id.subject_item_tab_tv);
		tabName.setBackground(null);
		tabName.setTextColor(getResources().getColor(R.color.subject_tab_normal_tv));
	}

	/**
	 * Fragments are cached by position and reused on later getItem calls. setCards does not clear
	 * the cache, so a position keeps the card_id of the card it was first built for.
	 */
	class SubjectPagerAdapter extends FragmentPagerAdapter {
		private List<Card> cards;
		private Map<Integer, SubjectFragment> fragments = new ConcurrentHashMap<>();

		public SubjectPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			if (fragments.containsKey(position)) {
				return fragments.get(position);
			} else {
				SubjectFragment fragment = new SubjectFragment();
				Bundle bundle = new Bundle();
				Card card = getCard(position);
				// The card id string must parse as an int, or parseInt throws
				// NumberFormatException; -1 is passed when no card list is set.
				bundle.putInt("card_id", card != null ? Integer.parseInt(card.getId()) : -1);
				fragment.setArguments(bundle);
				fragments.put(position, fragment);
				return fragment;
			}
		}

		@Override
		public int getCount() {
			return cards != null ? cards.size() : 0;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Returns an empty title when cards is null; a position past the end of the list
			// throws.
			return cards != null ? cards.get(position).getTitle() : "";
		}

		public Card getCard(int position) {
			return cards != null ? cards.get(position) : null;
		}

		public void setCards(List<Card> cardList) {
			cards = cardList;
			// Makes the ViewPager ask getCount again; the tabs are rebuilt separately by
			// setupTabs.
			notifyDataSetChanged();
		}

		public List<Card> getCards() {
			return cards;
		}
	}
}
