package com.js.movie.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import butterknife.BindView;

import com.js.movie.R;

/**
 * Refresh header whose only feedback is a frame animation in mProgressView. Pull progress is
 * ignored.
 */
public class SpecialFragmentRefresh extends BaseRefreshView {

    @BindView(R.id.image_progress)
    protected ImageView mProgressView;

    public SpecialFragmentRefresh(Context context) {
        super(context);
    }

    @Override
    public int getHeadHeight() {
        // The header is 172 dp tall, but a refresh triggers after only 64 dp of pull.
        return dpToPx(172.0F);
    }

    @Override
    public int getTriggerHeight() {
        return dpToPx(64.0F);
    }

    @Override
    public void onPullProgress(int offset) {
    }

    /**
     * The image's drawable must be an AnimationDrawable or the cast throws. Other states leave the
     * animation as it is.
     */
    @Override
    public void setRefreshState(int refreshState) {
        // 3: refresh complete, 2: refreshing
        if (3 == refreshState) {
            ((AnimationDrawable) mProgressView.getDrawable()).stop();
        } else if (2 == refreshState) {
            ((AnimationDrawable) mProgressView.getDrawable()).start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qy_head_main_fragment_02;
    }

}
