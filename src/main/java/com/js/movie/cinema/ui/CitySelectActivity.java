package com.js.movie.cinema.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.CinemaApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.js.movie.cinema.bean.CitySelectInfo;
import com.js.movie.cinema.ui.fragment.CitySearchKeyFragment;
import com.js.movie.cinema.widget.LetterBarView;
import com.js.movie.db.help.RecentSearchCityKeyHelp;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * City picker: the current city, the recently chosen ones and every city under its letter. The
 * letter bar scrolls the list, and typing shows the matching cities in CitySearchKeyFragment. A
 * pick is saved under "sp_city" and posted as a CityEventInfo by the click listeners.
 */
public class CitySelectActivity extends BaseActivity {

    /**
     * The city used until the user picks one.
     */
    public static String defaultCity = "北京";

    private static final int RECENT_CITY_COUNT = 6;

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.delete_image)
    ImageView deleteImage;
    @BindView(R.id.city_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.letter_bar)
    LetterBarView letterBar;
    @BindView(R.id.search_content)
    FrameLayout searchContent;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;

    /**
     * The rows of the list, in the order shown; the click and letter listeners index it.
     */
    List<CitySelectInfo> cityItems = new ArrayList<>();
    GridLayoutManager layoutManager;
    private CityAdapter adapter;
    /**
     * Names of all cities of the list, searched by CitySearchKeyFragment.
     */
    private ArrayList<String> allCityNames = new ArrayList<>();

    String selectedCity;
    boolean searchActive;
    /**
     * True while no search fragment is shown, so clearing the field has nothing to remove.
     */
    boolean textCleared = true;

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_activity_city_select;
    }

    @Override
    protected void initView() {
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityAdapter();
        adapter.setSpanSizeLookup(new CitySpanSizeLookup(this));
        adapter.setOnItemClickListener(new CityItemClickListener(this));
        recyclerView.setAdapter(adapter);
        letterBar.setOnLetterChangedListener(new CityLetterListener(this));
        searchEt.addTextChangedListener(new CitySearchTextWatcher(this));
        Drawable background = mLoadingView.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
        loadCities();
    }

    private void loadCities() {
        showLoading(getString(R.string.per_load_data));
        CinemaApiManager.getInstance().getService().getAllCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitySelectObserver(this));
    }

    /**
     * Puts the current city and the recent ones above the server's list, each under a header row.
     */
    void bindCityList(List<CitySelectInfo> cities) {
        cityItems.clear();
        cityItems.add(row(getString(R.string.city_current), 1));
        cityItems.add(row(AppContext.getPrefString("sp_city", defaultCity), 2));
        List<String> recent = RecentSearchCityKeyHelp.HELP.loadRecent(RECENT_CITY_COUNT);
        if (recent.size() > 0) {
            cityItems.add(row(getString(R.string.city_recent), 1));
            for (String city : recent) {
                cityItems.add(row(city, 3));
            }
        }
        allCityNames.clear();
        for (CitySelectInfo city : cities) {
            cityItems.add(city);
            if (city.getType() != 1) {
                allCityNames.add(city.getTitle());
            }
        }
        adapter.setNewData(cityItems);
    }

    private static CitySelectInfo row(String title, int type) {
        CitySelectInfo info = new CitySelectInfo();
        info.setTitle(title);
        info.setType(type);
        return info;
    }

    /**
     * Shows the loading layout with the message instead of a dialog; a tap on it reloads.
     */
    @Override
    public void showLoading(String message) {
        mErrorText.setText(message);
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the cities matching key over the list, reusing the fragment while it is shown.
     */
    void showSearchFragment(String key) {
        Fragment shown = getSupportFragmentManager().findFragmentByTag(CitySearchKeyFragment.class.getName());
        if (shown != null) {
            ((CitySearchKeyFragment) shown).setData(key, allCityNames);
        } else {
            CitySearchKeyFragment fragment = new CitySearchKeyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putSerializable("all_city_list", (Serializable) allCityNames);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.search_content, fragment, CitySearchKeyFragment.class.getName())
                    .commitAllowingStateLoss();
        }
        searchContent.setVisibility(View.VISIBLE);
    }

    void removeSearchFragment() {
        Fragment shown = getSupportFragmentManager().findFragmentByTag(CitySearchKeyFragment.class.getName());
        if (shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commitAllowingStateLoss();
        }
        searchContent.setVisibility(View.GONE);
        textCleared = true;
    }

    @OnClick(R.id.back_layout)
    void OnBack(View view) {
        onBackPressed();
    }

    /**
     * Leaves the search: the field is emptied, the matches go and the keyboard closes.
     */
    @OnClick(R.id.cancel_tv)
    void onCancel(View view) {
        searchEt.setText("");
        removeSearchFragment();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
    }

    @OnClick(R.id.delete_image)
    void onDelete(View view) {
        searchEt.setText("");
    }

    @OnClick(R.id.ll_loading)
    void ll_loading(View view) {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            loadCities();
        } else {
            ToastUtils.show(this, "网络连接不可用");
        }
    }

    /**
     * One cell per city; header rows are drawn in grey across the row.
     */
    class CityAdapter extends BaseQuickAdapter<CitySelectInfo, BaseViewHolder> {

        CityAdapter() {
            super(R.layout.cinema_item_city);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitySelectInfo item) {
            helper.setText(R.id.city_name, item.getTitle());
            helper.getView(R.id.city_name).setBackgroundResource(item.getType() == 1 ? R.color.bg_grey : R.color.white);
        }
    }
}
