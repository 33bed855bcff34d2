/*
 * Panel for choosing a video clarity. setData marks all four labels unavailable, then marks as
 * unselected those whose key (BHD, SHD, HD or SD) is in the map. A label counts as selected purely
 * because its text color equals selectedColor; no separate state is stored. Clicking an available
 * label that is not yet selected reports its code to the listener and marks it. setSelectType
 * marks a label from a code without notifying the listener. Tapping the root hides the panel with
 * an animation.
 */
package com.js.movie.widget.media;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.AnimUtils;
import com.app.movie.R;
import com.js.movie.bean.MovieResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * 视频清晰度选择
 */
public class SelectClarityView extends LinearLayout {

    @BindView(R.id.tv_1080)
    TextView mTv1080;
    @BindView(R.id.tv_720)
    TextView mTv720;
    @BindView(R.id.tv_360)
    TextView mTv360;
    @BindView(R.id.tv_270)
    TextView mTv270;
    @BindView(R.id.ll_root)
    FrameLayout mLlRoot;
    /**
     * Keys are clarity names. The click handlers require a non-null value for the key, whereas
     * setData only checks that the key is present.
     */
    private HashMap<String, MovieResult.MovieInfo> clarities;
    /**
     * White marks the selected label. markSelected and the click handlers compare each label's
     * current text color against it.
     */
    int selectedColor;

    private ClarityClickListener clickListener;

    public SelectClarityView(@NonNull Context context) {
        this(context, null);
    }

    public SelectClarityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectClarityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_select_claruty, this,
                true);
        ButterKnife.bind(this, root);
        selectedColor = context.getResources().getColor(R.color.white);
    }

    @OnClick(R.id.tv_1080)
    public void onMTv1080Clicked() {
        // Example: after setData with only SD and HD, a tap on 1080 finds no BHD entry and does
        // nothing.
        if (clarities != null && clarities.get("BHD") != null) {
            // Tapping the label that is already selected returns early, so the listener is not
            // called again for the same clarity.
            if (mTv1080.getCurrentTextColor() == selectedColor) {
                return;
            }
            if (clickListener != null) {
                // 658 is the 1080 code, matching the mapping above setSelectType.
                clickListener.onClarityClick(658);
            }
            markSelected(mTv1080);
        } else {
            return;
        }

    }

    @OnClick(R.id.tv_720)
    public void onMTv720Clicked() {
        if (clarities != null && clarities.get("SHD") != null) {
            if (mTv720.getCurrentTextColor() == selectedColor) {
                return;
            }
            if (clickListener != null) {
                // 632 is the 720 code.
                clickListener.onClarityClick(632);
            }
            markSelected(mTv720);
        } else {
            return;
        }
    }

    @OnClick(R.id.tv_360)
    public void onMTv360Clicked() {
        if (clarities != null && clarities.get("HD") != null) {
            if (mTv360.getCurrentTextColor() == selectedColor) {
                return;
            }
            if (clickListener != null) {
                // 198 is the 360 code.
                clickListener.onClarityClick(198);
            }
            markSelected(mTv360);
        } else {
            return;
        }
    }

    @OnClick(R.id.tv_270)
    public void onMTv270Clicked() {
        if (clarities != null && clarities.get("SD") != null) {
            if (mTv270.getCurrentTextColor() == selectedColor) {
                return;
            }
            if (clickListener != null) {
                // 958 is the 270 code.
                clickListener.onClarityClick(958);
            }
            markSelected(mTv270);
        } else {
            return;
        }
    }

    @OnClick(R.id.ll_root)
    public void onRoot() {
        hidePanel();
    }

    public void showPanel() {
        // Both showPanel and hidePanel animate through AnimUtils with duration argument 300.
        AnimUtils.show(this, 300, null, true);
    }

    public void hidePanel() {
        AnimUtils.hide(this, 300, null, true);
    }


    /**
     * A null map throws at the loop below. Because every label is first reset to unavailable, any
     * previous selection is cleared as well.
     */
    public void setData(HashMap<String, MovieResult.MovieInfo> clarities) {
        this.clarities = clarities;
        // 不可用
        markUnavailable(mTv1080);
        markUnavailable(mTv270);
        markUnavailable(mTv360);
        markUnavailable(mTv720);
        // Keys other than the four known names match no case and are ignored.
        for (String key : this.clarities.keySet()) {
            switch (key) {
                case "BHD":
                    markUnselected(mTv1080);
                    break;
                case "SHD":
                    markUnselected(mTv720);
                    break;
                case "HD":
                    markUnselected(mTv360);
                    break;
                case "SD":
                    markUnselected(mTv270);
                    break;
            }
        }
    }

    /**
     * The selection is found by color, not by a stored field. Example: with 720 white, selecting
     * 270 turns 720 back to color_cc and then paints 270 white on the accent background.
     */
    private void markSelected(TextView textView) {
        if (mTv1080.getCurrentTextColor() == selectedColor) {
            markUnselected(mTv1080);
        }
        if (mTv720.getCurrentTextColor() == selectedColor) {
            markUnselected(mTv720);
        }
        if (mTv360.getCurrentTextColor() == selectedColor) {
            markUnselected(mTv360);
        }
        if (mTv270.getCurrentTextColor() == selectedColor) {
            markUnselected(mTv270);
        }
        textView.setTextColor(selectedColor);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_round_accent));
    }

    private void markUnselected(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.color_cc));
        textView.setBackground(null);
    }

    /**
     * The click handlers never test color_55; they decide availability from the map alone.
     */
    private void markUnavailable(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.color_55));
        textView.setBackground(null);
    }

    // 958 = 270, 198 = 360, 632 = 720, 658 = 1080
    public void setSelectType(@Clarity int type) {
        // The map is not consulted here, so a label that setData left unavailable can still be
        // marked. Codes other than the four leave the current selection unchanged.
        switch (type) {
            case 958:
                markSelected(mTv270);
                break;
            case 198:
                markSelected(mTv360);
                break;
            case 632:
                markSelected(mTv720);
                break;
            case 658:
                markSelected(mTv1080);
                break;
        }
    }

    public ClarityClickListener getSeleckClickLister() {
        return clickListener;
    }

    public void setSeleckClickLister(ClarityClickListener seleckClickLister) {
        this.clickListener = seleckClickLister;
    }

    /**
     * The click handlers call this with 958, 198, 632 or 658, before the clicked label is marked.
     */
    public interface ClarityClickListener {
        void onClarityClick(@Clarity int clarity);
    }

    /**
     * Source-only marker on clarity-code parameters. It declares no members and does not restrict
     * the values passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Clarity {
    }
}
