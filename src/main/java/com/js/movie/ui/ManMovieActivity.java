/*
 * Screen that hosts a HomePagerFragment for one column, titled from the intent or, failing that,
 * the app name.
 */
package com.js.movie.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.ui.fragment.HomePagerFragment;
import com.umeng.analytics.MobclickAgent;

public class ManMovieActivity extends AppCompatActivity {

    @BindView(R.id.tv_web_title) TextView mTitleView;

    private String column;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.man_movie_layout);
        ButterKnife.bind(this);
        // Column and title are read only when the col extra exists. Otherwise both stay null, the
        // default title is shown and the fragment receives a null column.
        if (getIntent().hasExtra("col")) {
            column = getIntent().getStringExtra("col");
            title = getIntent().getStringExtra("title");
        }
        mTitleView.setText(TextUtils.isEmpty(title) ? getString(R.string.app_main_name) : title);
        // Adding the fragment only on a fresh start avoids a duplicate after recreation, when the
        // fragment manager restores the old one.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            HomePagerFragment hmf =
                    HomePagerFragment.newInstance(0, "", "", "", column, "男人影院");
            ft.add(R.id.man_movie_layout, hmf);
            ft.commitAllowingStateLoss();
        }

        // The event name includes the column. For example, column 5 gives rec_movie_5, and without
        // the extra it gives rec_movie_null.
        MobclickAgent.onEvent(this, "rec_movie_" + column);
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View v) {
        onBackPressed();
    }
}
