/*
 * Binds a text-only home-feed row: shows the summary when present, hides the title and tag views
 * on every bind, and forwards ListItem activation changes to an optional TextItemListener.
 */
package com.app.movie;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.visibility.items.ListItem;

public class HomePageTextItem extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> implements ListItem {

  private TextItemListener listener;

  public void setListener(TextItemListener listener) {
    this.listener = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.soybean_item_homepage_content_11;
  }

  @Override
  public void convert(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {
    // A null or empty summary hides the description; otherwise it is shown and filled.
    if (TextUtils.isEmpty(item.getJokeSummary())) {
      helper.setGone(R.id.item_description_view, false);
    } else {
      helper.setGone(R.id.item_description_view, true);
      helper.setText(R.id.item_description_view, item.getJokeSummary());
    }

    helper.setGone(R.id.item_title_view, false);
    helper.setGone(R.id.item_tag_layout, false);

  }

  /**
   * Payload updates do nothing, in line with hasPayloadChange returning false.
   */
  @Override
  public void convertPayloads(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {

  }

  @Override
  public int getItemType() {
    return 4;
  }

  @Override
  public boolean hasPayloadChange(BaseViewHolder oldItem, SoybeanContentInfoPlus newItem, int position) {
    return false;
  }

  /**
   * Both callbacks are ignored when no listener has been set.
   */
  @Override
  public void setActive(View newActiveView, int newActiveListPosition) {
    if (listener != null) {
      listener.onItemActive(newActiveView, newActiveListPosition);
    }
  }

  @Override
  public void deactivate(View currentView, int position) {
    if (listener != null) {
      listener.onItemDeactivate(currentView, position);
    }
  }

  /**
   * Receives the row's view and adapter position when the row becomes the active visible item and
   * when it stops being it.
   */
  public interface TextItemListener {

    void onItemActive(View view, int position);

    void onItemDeactivate(View itemView, int position);

  }

}
