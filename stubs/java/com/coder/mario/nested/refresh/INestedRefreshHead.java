package com.coder.mario.nested.refresh;

import android.view.View;

/**
 * Stand-in for com.coder.mario INestedRefreshHead: the header a NestedRefreshLayout shows above its
 * content while it is pulled. States: 0 idle, 1 pulling, 2 refreshing, 3 refresh complete.
 */
public interface INestedRefreshHead {

    View getView();

    /** How far (px) the content is pulled down. */
    void onOffsetChanged(int offset);

    void onStateChanged(int state);

    /** The furthest (px) the content can be pulled. */
    int getScrollRange();

    /** The pull (px) past which releasing starts a refresh. */
    int getTriggerCritical();
}
