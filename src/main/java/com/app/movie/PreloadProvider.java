/*
 * Feeds Glide's ListPreloader with cover URLs for a list of feed items. setItems replaces the held
 * list and addItems appends to it. getPreloadItems maps a position to at most one URL made of
 * baseUrl plus the item's cover. getPreloadRequestBuilder turns that URL into a Glide request with
 * the shared placeholder and error drawable.
 */
package com.app.movie;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreloadProvider implements ListPreloader.PreloadModelProvider {

  private Context context;
  private List<SoybeanContentInfoPlus> items = new ArrayList<>();
  private String baseUrl;

  public PreloadProvider(Context context) {
    this.context = context;
  }

  @Override
  public List<String> getPreloadItems(int position) {
    // An empty list, a position past the end or an empty cover yields no preload URL.
    if (items.size() <= 0) {
      return Collections.emptyList();
    }
    if (position >= items.size()) {
      return Collections.emptyList();
    }
    SoybeanContentInfoPlus item = items.get(position);
    String cover = item.getCover();
    if (TextUtils.isEmpty(cover)) {
      return Collections.emptyList();
    }
    String url = String.format("%s%s", getBaseUrl(), cover);
    return Collections.singletonList(url);
  }

  @Override
  public RequestBuilder getPreloadRequestBuilder(Object item) {
    RequestOptions options = new RequestOptions().placeholder(R.drawable.qy_drawable_radius_cover_default)
        .error(R.drawable.qy_drawable_radius_cover_default);
    return Glide.with(context)
        .load(item)
        .apply(options);
  }

  /**
   * A null list counts as empty, so setItems(null) clears all items.
   */
  public void setItems(List<SoybeanContentInfoPlus> data) {
    if (data == null) {
      data = new ArrayList<>();
    }

    getItems().clear();
    getItems().addAll(data);
  }

  public void addItems(List<SoybeanContentInfoPlus> data) {
    if (data == null) {
      data = new ArrayList<>();
    }
    getItems().addAll(data);

  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  /**
   * Recreates the list when the field is null, so callers get a usable list.
   */
  private List<SoybeanContentInfoPlus> getItems() {
    if (items == null) {
      items = new ArrayList<>();
    }
    return items;
  }
}
