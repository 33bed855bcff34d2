package com.yf.soybean.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表子 View 挂载/移除监听的空实现
 */
public class BaseOnAttachStateChangeListener implements RecyclerView.OnChildAttachStateChangeListener {

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
