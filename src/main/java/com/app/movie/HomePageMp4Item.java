/*
 * Binds a home-feed video row: the cover frame is sized to 16:9 of the screen width, a label shows
 * the item's count, and bindVideo prepares a HomePageEmptyControlVideo player. Glide loads the
 * player's thumbnail from baseUrl plus the cover path. The stream URL is baseUrl plus the gif
 * cover path, configured through a fresh GSYVideoOptionBuilder on every bind. Activation changes
 * from ListItem are forwarded to an optional Mp4ItemListener.
 */
package com.app.movie;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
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
import com.yf.soybean.widget.gsyvideo.HomePageEmptyControlVideo;

import java.io.File;

public class HomePageMp4Item extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> implements ListItem {

  private Mp4ItemListener listener;

  private String baseUrl;

  /**
   * Holds only the builder from the most recent bind; each call to bindVideo replaces it.
   */
  private GSYVideoOptionBuilder videoOptionBuilder;

  public String getBaseUrl() {
    return baseUrl;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }


  public void setListener(Mp4ItemListener listener) {
    this.listener = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.soybean_item_home_page_content_mp4;

  }

  public interface Mp4ItemListener {

    void onItemActive4(View view, int position);

    void onItemDeactivate4(View itemView, int position);

  }

  @Override
  public void convert(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {
    FrameLayout coverLayout = helper.getView(R.id.item_cover_layout);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();

    // cover spans the screen width minus 20dp, at a 16:9 ratio
    int pixel = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);

    params.width = pixel;
    params.height = (int) (pixel * 9f / 16);

    coverLayout.setLayoutParams(params);

    // The label is the value of getGifNum followed by a fixed suffix character.
    helper.setText(R.id.item_video_duration, item.getGifNum() + "图");

    helper.addOnClickListener(R.id.item_cover_layout);

    item.getTopicTag();

    bindVideo(helper, item, position);
  }

  @Override
  public void deactivate(View currentView, int position) {
    if (listener != null) {
      listener.onItemDeactivate4(currentView, position);
    }

  }

  @Override
  public int getItemType() {
    return 3;
  }

  public static final String TAG = HomeVideoItem.class.getSimpleName();

  private void bindVideo(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {
    // A recycled holder may carry a player from another row, so the player is shown and its UI
    // state reset before new options are applied.
    HomePageEmptyControlVideo gsyVideoPlayer = helper.getView(R.id.home_pager_mp4_gsy_video);
    gsyVideoPlayer.setVisibility(View.VISIBLE);



    videoOptionBuilder = new GSYVideoOptionBuilder();

    gsyVideoPlayer.initUIState();
    String put = item.getGifCover();


    // An empty gif cover is replaced with a fixed fallback before baseUrl is put in front of it.
    if (TextUtils.isEmpty(put)) {
      put = "http://www.baidu.com";
    }


    //增加封面
    ImageView imageView = gsyVideoPlayer.thumbImage;
    RequestOptions options = new RequestOptions()
        .placeholder(R.drawable.qy_drawable_radius_cover_default)
        .error(R.drawable.qy_drawable_radius_cover_default);

    String str = item.getCover();
    String url = String.format("%s%s", getBaseUrl(), str);

    Glide.with(mContext)
        .load(url)
        .apply(options)
        .into(imageView);

    // Video data is cached in an mp4_cache folder inside the app's cache directory, and
    // setCacheWithPlay writes to it during playback.
    File file = mContext.getCacheDir();

    File cachePath = new File(file, "mp4_cache");

    String url1 = String.format("%s%s", getBaseUrl(), put);

    // Lazy setup defers preparing the player until playback is requested. The play tag and list
    // position let the library match the current playback to this row, and looping replays the
    // clip when it ends. Touch gestures are off and the controls dismiss at once.
    videoOptionBuilder
        .setIsTouchWiget(false)
        .setDismissControlTime(0)
        .setShowPauseCover(true)
        .setUrl(url1)
        .setThumbPlay(false)
        .setSetUpLazy(true)
        .setRotateViewAuto(false)
        .setLockLand(true)
        .setPlayTag(TAG)
        .setLooping(true)
        .setCachePath(cachePath)
        .setCacheWithPlay(true)

        .setShowFullAnimation(false)
        .setNeedShowWifiTip(false)
        .setNeedLockFull(true)
        .setPlayPosition(position)
        .build(gsyVideoPlayer);



  }

  @Override
  public void setActive(View newActiveView, int newActiveListPosition) {

    if (listener != null) {
      listener.onItemActive4(newActiveView, newActiveListPosition);
    }


  }
}
