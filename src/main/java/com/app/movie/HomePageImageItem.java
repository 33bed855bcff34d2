/*
 * Binds a home-feed image row. It sizes the cover frame to the screen width at 16:9, shows or
 * hides the summary, and loads the cover with Glide through a 5dp rounded-corner transformation
 * and a shared placeholder and error drawable. The cover URL is baseUrl followed by the item's
 * cover path. The load is skipped only when the cover frame's tag is a String equal to that path.
 * Activation changes from ListItem go to an optional ImageItemListener.
 */
package com.app.movie;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.mario.android.utils.DimensionUtil;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.visibility.items.ListItem;

public class HomePageImageItem extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> implements ListItem {

  private ImageItemListener listener;

  private String baseUrl;

  public String getBaseUrl() {
    return baseUrl;
  }

  public void setListener(ImageItemListener listener) {
    this.listener = listener;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  @Override
  public int getLayoutId() {
    return R.layout.soybean_item_homepage_content_12;
  }

  @Override
  public void convert(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {

    FrameLayout coverLayout = helper.getView(R.id.item_cover_layout);
    // The cast requires the cover frame's parent to be a LinearLayout.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();

    // cover spans the screen width minus 20dp, at a 16:9 ratio
    int pixel = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);

    params.width = pixel;
    params.height = (int) (pixel * 9f / 16);

    coverLayout.setLayoutParams(params);

    float radius = DimensionUtil.dp2valueFloat(mContext, 5f);
    // The four values give every corner the same radius, converted from 5dp to pixels for the
    // current density, e.g. 15px at density 3.
    RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, new float[]{radius, radius, radius, radius});
    // The same drawable is shown while loading and when the load fails.
    RequestOptions options = new RequestOptions().placeholder(R.drawable.qy_drawable_radius_cover_default)
        .error(R.drawable.qy_drawable_radius_cover_default).transform(transformation);

    if (TextUtils.isEmpty(item.getJokeSummary())) {
      helper.setGone(R.id.item_description_view, false);
    } else {
      helper.setGone(R.id.item_description_view, true);
      helper.setText(R.id.item_description_view, item.getJokeSummary());
    }

    String str = item.getCover();
    // For a base of "B/" and a cover of "a.jpg" the URL is "B/a.jpg".
    String url = String.format("%s%s", getBaseUrl(), str);

    // skip reloading when the layout's tag already holds this cover
    Object tag = coverLayout.getTag();
    // When the tag is a String, item.getCover() is dereferenced, so the cover must be non-null on
    // that path; a null or non-String tag leads straight to the load.
    if (!(tag instanceof String) || !item.getCover().equals(tag)) {
      Glide.with(mContext)
          .load(url)
          .apply(options)
          .into((ImageView) helper.getView(R.id.item_cover_view));
    }

    // The tag area is hidden for every image row.
    helper.setGone(R.id.item_tag_layout, false);

  }

  @Override
  public void convertPayloads(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {

  }

  @Override
  public int getItemType() {
    return 5;
  }

  @Override
  public boolean hasPayloadChange(BaseViewHolder oldItem, SoybeanContentInfoPlus newItem, int position) {
    return false;
  }

  @Override
  public void setActive(View newActiveView, int newActiveListPosition) {
    if (listener != null) {
      listener.onItemActive2(newActiveView, newActiveListPosition);
    }
  }

  @Override
  public void deactivate(View currentView, int position) {
    if (listener != null) {
      listener.onItemDeactivate2(currentView, position);
    }
  }

  public interface ImageItemListener {

    void onItemActive2(View view, int position);

    void onItemDeactivate2(View itemView, int position);

  }

}
