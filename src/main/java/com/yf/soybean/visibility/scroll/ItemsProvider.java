package com.yf.soybean.visibility.scroll;

import com.yf.soybean.visibility.items.ListItem;

/**
 * 按位置给出列表行的 ListItem（可能为 null）
 */
public interface ItemsProvider {

    ListItem getListItem(int position);

    int listItemSize();
}
