/*
 * Binds a home-feed GIF row by sizing the cover frame from the screen width. A GIFControlImageView
 * then receives the still thumbnail URL, a count label and the animated GIF URL, each built by
 * putting baseUrl before the item's path. The cover frame is a child-click target, and ListItem
 * activation changes are forwarded to an optional GifItemListener.
 */
package com.app.movie;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.mario.android.utils.DimensionUtil;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.visibility.items.ListItem;
import com.yf.soybean.widget.GIFControlImageView;

public class HomePageGifItem extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> implements ListItem {

  private GifItemListener listener;

  private String baseUrl;

  public String getBaseUrl() {
    return baseUrl;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public void setListener(GifItemListener listener) {
    this.listener = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.soybean_item_homepage_gif_content;
  }

  @Override
  public void convert(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {

    FrameLayout coverLayout = helper.getView(R.id.item_cover_layout);
    // The cast requires the cover frame's parent to be a LinearLayout; any other parent type
    // throws ClassCastException.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();

    // cover spans the screen width minus 20dp, at a 16:9 ratio
    int pixel = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);

    params.width = pixel;
    // Example: a 1080px screen at density 3 gives 1080 − 60 = 1020px wide and (int)(1020 × 9 / 16)
    // = 573px high, with the fraction truncated.
    params.height = (int) (pixel * 9f / 16);


    coverLayout.setLayoutParams(params);

    GIFControlImageView imageView = helper.getView(R.id.home_page_gif);
    imageView.setThumbImageView(getBaseUrl() + item.getCover());
    imageView.setThumbEmput();

    // The label is the value of getGifNum followed by a fixed suffix character.
    imageView.setGIFNum(String.format("%s%s", item.getGifNum(), "图"));

    imageView.setGifName(String.format("%s%s", getBaseUrl(), item.getGifCover()));

    helper.addOnClickListener(R.id.item_cover_layout);

    // The tag area is hidden for every GIF row.
    helper.setGone(R.id.item_tag_layout, false);

  }

  @Override
  public void convertPayloads(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {

  }

  @Override
  public int getItemType() {
    return 2;
  }

  @Override
  public boolean hasPayloadChange(BaseViewHolder oldItem, SoybeanContentInfoPlus newItem, int position) {
    return false;
  }

  @Override
  public void setActive(View newActiveView, int newActiveListPosition) {
    if (listener != null) {
      listener.onItemActive5(newActiveView, newActiveListPosition);
    }
  }

  @Override
  public void deactivate(View currentView, int position) {
    if (listener != null) {
      listener.onItemDeactivate5(currentView, position);
    }
  }

  public interface GifItemListener {

    void onItemActive5(View view, int position);

    void onItemDeactivate5(View itemView, int position);

  }

}
