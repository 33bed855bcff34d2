package com.js.movie.cinema.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.ApkInstaller;

/**
 * About page: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.version_tv)
    TextView versionTv;

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_activity_about_us;
    }

    @Override
    protected void initView() {
        versionTv.setText("V" + ApkInstaller.getVersionName(this));
    }

    @OnClick(R.id.back_layout)
    void OnBack(View view) {
        onBackPressed();
    }
}
