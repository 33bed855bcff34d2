/*
 * Runs a keyword search screen that shows either a movie list or a cinema list in the content
 * frame, chosen by the integer "from_type" intent extra read in initView (1 for movies, 2 for
 * cinemas). Both the keyboard action on the search box and the search button pass a non-empty
 * keyword to search, which routes by fromType, while an empty box only raises a toast. The first
 * search creates the list fragment with the keyword and searchType in its arguments and tags it
 * with its class name. Later searches find that fragment by tag and update it in place.
 */
package com.js.movie.cinema.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.cinema.ui.fragment.CinemaListFragment;
import com.js.movie.cinema.ui.fragment.MovieListFragment;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.ToastUtils;

public class MovieSearchActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.delete_image)
    ImageView deleteImage;

    /**
     * Read once in initView and stays -1 when the extra is missing; then no hint is set and search
     * does nothing.
     */
    private int fromType;
    /**
     * Never changed here, so every fragment receives type 1, both in its arguments and through
     * setType.
     */
    private int searchType = 1;

    @Override
    protected void initView() {
        // Returning false leaves the editor action unconsumed, so the default IME handling also
        // runs after the search or the toast.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (!TextUtils.isEmpty(v.getText())) {
                search(v.getText().toString());
            } else {
                ToastUtils.show("请输入关键词");
            }
            return false;
        });

        searchEt.addTextChangedListener(new SearchTextWatcher(this));

        fromType = getIntent().getIntExtra("from_type", -1);

        if (fromType == 1) {
            searchEt.setHint(R.string.search_movie);
        } else if (fromType == 2) {
            searchEt.setHint(R.string.search_cinema);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_activity_search;
    }


    @OnClick(R.id.back_layout)
    void OnBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.search)
    void toSearch(View view) {
        if (TextUtils.isEmpty(searchEt.getText().toString())) {
            ToastUtils.show("请输入关键词");
        } else {
            search(searchEt.getText().toString());
        }
    }

    private void search(String key) {
        if (fromType == 1) {
            showMovieFragment(key);
        } else if (fromType == 2) {
            showCinemaFragment(key);
        }

    }

    private void showMovieFragment(String key) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Matches the class-name tag given to replace below, so after the first search this branch
        // updates the shown fragment instead of creating another.
        Fragment movieFragment = fm.findFragmentByTag(MovieListFragment.class.getName());
        if (movieFragment != null) {
            MovieListFragment fragment = (MovieListFragment) movieFragment;

            fragment.setType(searchType);

            fragment.setKey(key);
            fragment.updateView();
        } else {

            Fragment fragment = new MovieListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putInt("type",searchType);
            fragment.setArguments(bundle);
            ft.replace(R.id.content, fragment, MovieListFragment.class.getName());
            // Allows the commit after the activity state has been saved instead of throwing; such
            // a change can be lost if the activity is recreated.
            ft.commitAllowingStateLoss();

            // The keyboard is hidden only on this first-search path; the update branch above
            // leaves it as it is.
            hideKeyboard();
        }
    }

    private void showCinemaFragment(String key) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Same create-or-update pattern as showMovieFragment, but an existing cinema fragment gets
        // setSearchKey and then showEmptyState.
        Fragment cinemaFragment = fm.findFragmentByTag(CinemaListFragment.class.getName());
        if (cinemaFragment != null) {
            CinemaListFragment fragment = (CinemaListFragment) cinemaFragment;

            fragment.setType(searchType);
            fragment.setSearchKey(key);
            fragment.showEmptyState();
        } else {

            Fragment fragment = new CinemaListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putInt("type",searchType);
            fragment.setArguments(bundle);
            ft.replace(R.id.content, fragment, CinemaListFragment.class.getName());
            ft.commitAllowingStateLoss();

            hideKeyboard();
        }

    }

    private void hideKeyboard() {
        // peekDecorView returns null before the window's decor view exists, and then there is no
        // window token to hide the keyboard from.
        View view =  this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.delete_image)
    void onDelete(View view) {
        // Clearing an already empty box is skipped, so the delete icon is hidden only when text
        // was actually removed.
        if (!TextUtils.isEmpty(searchEt.getText())) {
            searchEt.setText("");
            deleteImage.setVisibility(View.GONE);
        }
    }
}
