package com.js.movie.ui;

import com.app.movie.R;
import com.yf.soybean.GlobalFlags;
import com.yf.soybean.fragment.SoybeanHomepageFragment;

public class VestActivity extends BaseActivity {

    @Override
    protected void initView() {
        // The flag is enabled before the fragment is created and added into ll_root.
        GlobalFlags.getInstance().setEnabled(true);
        // A fragment restored by the system is kept, so a recreated screen holds only one.
        if (getSupportFragmentManager().findFragmentById(R.id.ll_root) == null) {
            SoybeanHomepageFragment fragment = SoybeanHomepageFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.ll_root, fragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vest;
    }
}
