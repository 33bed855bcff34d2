package com.yf.soybean.visibility.items;

import android.view.View;

/**
 * 列表中可被“激活”的一行（如自动播放的视频、GIF）
 */
public interface ListItem {

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
