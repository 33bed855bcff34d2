/*
 * Binds a home-feed row that shows an optional summary above a three-column grid of cover images.
 * Each bind gives the nested RecyclerView a new grid layout manager and a new MultiMapItemAdapter.
 * The adapter prefixes covers with the base URL set through setBaseUrl and receives the item's
 * local cover set. Visibility changes reported through ListItem are forwarded to an optional
 * GalleryItemListener.
 */
package com.app.movie;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.soybean.R;
import com.yf.soybean.adapter.MultiMapItemAdapter;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.recycler.SoybeanGalleryLayoutDecoration;
import com.yf.soybean.visibility.items.ListItem;

public class HomePageGalleryItem extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> implements ListItem {

  private GalleryItemListener listener;

  private String baseUrl;

  public String getBaseUrl() {
    return baseUrl;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public void setListener(GalleryItemListener listener) {
    this.listener = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.soybean_item_homepage_content_13;
  }

  @Override
  public void convert(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {

    // A null or empty summary hides the description view; otherwise the text is set and the view
    // is shown, since setGone(id, true) means visible.
    if (TextUtils.isEmpty(item.getJokeSummary())) {
      helper.setGone(R.id.item_description_view, false);
    } else {
      helper.setText(R.id.item_description_view, item.getJokeSummary())
          .setGone(R.id.item_description_view, true);
    }

    RecyclerView recyclerView = helper.getView(R.id.recycler_view);
    // Three columns, vertical, not reversed; the new manager replaces whatever a recycled holder
    // had.
    GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    // add the decoration only once, since the view may be recycled
    if (recyclerView.getItemDecorationCount() <= 0) {
      SoybeanGalleryLayoutDecoration decoration = new SoybeanGalleryLayoutDecoration();
      recyclerView.addItemDecoration(decoration);
    }


    MultiMapItemAdapter multiMapItemAdapter = new MultiMapItemAdapter();
    recyclerView.setHasFixedSize(true);
    // Nested scrolling is off so the inner grid does not take part in nested scrolling with the
    // outer list.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setClickable(false);
    recyclerView.setPressed(false);
    recyclerView.setAdapter(multiMapItemAdapter);

    multiMapItemAdapter.setCoverPrefix(getBaseUrl());

    multiMapItemAdapter.setNewData(item.getLocalCoverSet());

    // The tag area is hidden for every gallery row.
    helper.setGone(R.id.item_tag_layout, false);

  }

  @Override
  public void convertPayloads(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {

  }

  @Override
  public int getItemType() {
    return 6;
  }

  @Override
  public boolean hasPayloadChange(BaseViewHolder oldItem, SoybeanContentInfoPlus newItem, int position) {
    return false;
  }

  /**
   * Called when the row becomes, or stops being, the active visible item; both callbacks do
   * nothing when no listener has been set.
   */
  @Override
  public void setActive(View newActiveView, int newActiveListPosition) {
    if (listener != null) {
      listener.onItemActive3(newActiveView, newActiveListPosition);
    }
  }

  @Override
  public void deactivate(View currentView, int position) {
    if (listener != null) {
      listener.onItemDeactivate3(currentView, position);
    }
  }

  public interface GalleryItemListener {

    void onItemActive3(View view, int position);

    void onItemDeactivate3(View itemView, int position);

  }

}
