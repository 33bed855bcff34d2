/*
 * A settings-style page. Each time it resumes it shows the cache size reported by CacheManager2.
 * Click handlers attached by the generated binding clear the cache, open the suggestion or about
 * screens, or show a fixed update toast. getLayoutId supplies the layout that BaseFragment
 * inflates.
 */
package com.js.movie.cinema.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.cinema.ui.AboutUsActivity;
import com.js.movie.cinema.ui.SuggestActivity;
import com.js.movie.ui.fragment.BaseFragment;
import com.js.movie.util.ToastUtils;
import com.yf.soybean.manager.CacheManager2;

public class CinemaMyFragment extends BaseFragment {
    private Context context;

    @BindView(R.id.clear_num)
    TextView clearNum;

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_fragment_my;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the figure reflects growth or clearing since the page was
        // last shown.
        clearNum.setText(CacheManager2.getInstance().getCacheSize(context));
    }

    @OnClick(R.id.clear_layout)
    public void toClear(View view) {
        CacheManager2.getInstance().clearCache(context);
        // The label is set to a fixed text rather than re-read from the cache manager after
        // clearing.
        clearNum.setText("0.0M");
        ToastUtils.show("缓存已清理");
    }

    @OnClick(R.id.suggest_layout)
    public void suggest(View view) {
        startActivity(new Intent(context, SuggestActivity.class));
    }

    @OnClick(R.id.update_layout)
    public void checkUpdate(View view) {
        // No request is made here; the same toast appears on every tap.
        ToastUtils.show("已经是最新版本");
    }

    @OnClick(R.id.about_layout)
    public void aboutUs(View view) {
        startActivity(new Intent(context, AboutUsActivity.class));
    }
}
