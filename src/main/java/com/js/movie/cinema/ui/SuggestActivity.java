/*
 * Shows a feedback screen whose submit button only displays a thank-you toast and closes the
 * activity; the back control calls onBackPressed.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.ToastUtils;

public class SuggestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_activity_suggest;
    }

    @OnClick(R.id.back_layout)
    void OnBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.suggest_btn)
    void onSuggest(View view) {
        ToastUtils.show("谢谢您提交的意见");
        finish();
    }

    @Override
    protected void initView() {
    }

}
