/*
 * Pull-to-refresh header that plays a frame animation while refreshing: it inflates getLayoutId's
 * layout, binds the progress image in initViews, and starts or stops that image's
 * AnimationDrawable as the refresh state changes.
 */
package com.js.movie.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.movie.RefreshHeadView;
import com.js.movie.R;

public class SpecialFragmentRefresh extends RefreshHeadView {

    @BindView(R.id.image_progress)
    protected ImageView mProgressView;

    public SpecialFragmentRefresh(Context context) {
        super(context);
    }

    @Override
    public int getScrollRange() {
        // Returns 172 dp converted to pixels by dpToPx.
        return dpToPx(172.0F);
    }

    @Override
    public int getTriggerCritical() {
        // Returns 64 dp in pixels, well inside the 172 dp scroll range.
        return dpToPx(64.0F);
    }

    @Override
    public void onOffsetChanged(int offset) {
    }

    @Override
    public void onStateChanged(int refreshState) {
        // 3: refresh complete, 2: refreshing
        if (3 == refreshState) {
            ((AnimationDrawable) mProgressView.getDrawable()).stop();
        } else if (2 == refreshState) {
            ((AnimationDrawable) mProgressView.getDrawable()).start();
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getView());
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qy_head_main_fragment_02;
    }

}
