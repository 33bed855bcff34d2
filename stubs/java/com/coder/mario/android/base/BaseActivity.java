package com.coder.mario.android.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for com.coder.mario BaseActivity: sets the layout from getLayoutId, then runs
 * initAllViews and initAllDatum; a back press first asks beforeBackPressed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initAllViews();
        initAllDatum();
    }

    protected abstract int getLayoutId();

    protected void initAllViews() {
    }

    protected void initAllDatum() {
    }

    /** True when the back press was handled here and the activity stays. */
    public boolean beforeBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (beforeBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public boolean isDestroyedOrFinishing() {
        return isFinishing() || isDestroyed();
    }
}
