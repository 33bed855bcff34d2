/*
 * Hosts a LiveFragment in a screen that reuses a movie layout. onCreate hides that layout's
 * toolbar area, places the fragment in the container with an "open_type" argument of true, and
 * records an analytics event.
 */
package com.js.movie.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.movie.R;
import com.js.movie.ui.fragment.LiveFragment;
import com.umeng.analytics.MobclickAgent;

public class TVActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it can be used only after that call.
     */
    @BindView( R.id.tool_bar_layout)
     LinearLayout layout_2;

    @Override
    protected void onCreate( @Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.man_movie_layout);
        ButterKnife.bind(this);
        layout_2.setVisibility(View.GONE);

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // only on a fresh start keeps a single LiveFragment in the container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            LiveFragment fragment=new LiveFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("open_type", true);
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.man_movie_layout, fragment);
            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // though the transaction may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }

        // Logged on every onCreate, including recreations, so one visit can be counted more than
        // once.
        MobclickAgent.onEvent(this, "rec_fls_viable"); //统计观看电视
    }
}
