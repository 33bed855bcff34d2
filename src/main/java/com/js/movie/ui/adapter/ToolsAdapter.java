/*
 * Renders ToolBean tool entries in a grid and, outside simple mode, lets positions 1 to 10 be
 * replaced by ads whose slot ids come from YrConfigInfo. convert maps the 1-based position to a
 * HomeMenu slot id, starts an asynchronous ad request at most once per position, and otherwise
 * writes the default title and icon. The request's result is delivered on the main thread to a
 * ToolsAdInfoObserver that receives this adapter and the holder. bindAdView overwrites a row with
 * the first ad resource and, when there are several resources and a positive show time, posts a
 * delayed message to the main-looper handler.
 */
package com.js.movie.ui.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.ToolBean;
import com.js.movie.bean.YrAdInfo;
import com.js.movie.bean.YrConfigInfo;
import com.js.movie.bean.YrResourceInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.statistic.StatisticManager;
import com.app.movie.ImageOptions;
import com.app.movie.StoragePaths;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.util.AdClickHandler;

import java.util.ArrayList;
import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {

  /**
   * Shared by the default tool icons and the ad images.
   */
  ImageOptions imageOptions = new ImageOptions().applyDefaults();

  Activity activity;

  /**
   * Bound to the main looper, so its messages are handled on the UI thread. It receives this
   * adapter when it is created.
   */
  Handler handler = new ToolsAdRotationHandler(this, Looper.getMainLooper());

  /**
   * Holds the 1-based positions whose ad request has already started. It is created only outside
   * simple mode.
   */
  private List<Integer> shownPositions;
  /**
   * Stays null in simple mode, which makes convert skip all ad handling and show only the default
   * tools.
   */
  private YrConfigInfo config;
  private boolean isSimpleMode;

  ToolsAdapter(Activity activity, boolean isSimpleMode) {
    super(R.layout.item_tools);

    this.activity = activity;

    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    this.isSimpleMode = isSimpleMode;
    if (!isSimpleMode) {
      if (shownPositions == null) {
        shownPositions = new ArrayList<>();
      } else {
        shownPositions.clear();
      }
      // The config is read once here, so later changes reach the grid only through a new adapter.
      config = AppContext.getInstance().getYrConfigInfo();
    }
  }

  @Override
  protected void convert(BaseViewHolder holder, ToolBean item) {

    // 广告位顺序在1 - 10的广告位，如果没有广告内容则显示默认的工具栏数据
    int position = holder.getAdapterPosition() + 1;
    if (config != null) {
      // Positions outside 1 to 10 keep 0, which means no ad slot, and show the default tool.
      int adId = 0;
      switch (position) {
        case 1:
          adId = config.getHomeMenu1();
          break;
        case 2:
          adId = config.getHomeMenu2();
          break;
        case 3:
          adId = config.getHomeMenu3();
          break;
        case 4:
          adId = config.getHomeMenu4();
          break;
        case 5:
          adId = config.getHomeMenu5();
          break;
        case 6:
          adId = config.getHomeMenu6();
          break;
        case 7:
          adId = config.getHomeMenu7();
          break;
        case 8:
          adId = config.getHomeMenu8();
          break;
        case 9:
          adId = config.getHomeMenu9();
          break;
        case 10:
          adId = config.getHomeMenu10();
          break;
        default:
          break;
      }

      // A slot id of 0 or less means no ad is configured for that slot.
      if (adId > 0) {

        // 每个位置只加载一次广告
        if (shownPositions.contains(position)) {
          // Returning here also skips setting the default title and icon, so a row rebound at this
          // position keeps whatever its views last showed.
          return;
        }

        shownPositions.add(position);
        // The request is asynchronous, so the default title and icon written below appear first
        // and are replaced when the ad arrives.
        loadAdForPosition(holder, adId);
      }
    }

    holder.setText(R.id.tv_tools_title, item.getTitle());
    com.bumptech.glide.Glide.with(mContext).load(item.getImg()).apply(imageOptions).into((ImageView) holder.getView(R.id.tv_tool_cover));
  }

  /**
   * 根据广告位ID加载广告
   *
   * @param holder 要显示广告的条目
   * @param position 广告位ID
   */
  private void loadAdForPosition(BaseViewHolder holder, final int position) {

    // 关闭广告或处于审核模式时不加载广告
    boolean isNoAd = AppContext.getPrefBoolean("is_no_ad", false)
        || AppContext.getPrefBoolean("SP_KEY_IS_EXAMINE", StoragePaths.offlineMode);

    // The lookup runs on the io scheduler and its result is delivered on the main thread. A slot
    // id of 0 or less never starts a request.
    if (!isNoAd && position > 0) {
      // 以下为加载广告
      ProviderHolder.getInstance().getAlternate().getAdInfo(position).subscribeOn(
          Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new ToolsAdInfoObserver(this, holder));
    }
  }

  /**
   * 绑定view数据
   *
   * @param holder 绑定loading view
   * @param adInfo 广告对象
   */
  void bindAdView(final BaseViewHolder holder, final YrAdInfo adInfo) {

    // Results that arrive after the activity is finishing or destroyed are dropped before any view
    // or Glide call.
    if (holder == null || adInfo == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }

    // An ad with no resources leaves the default tool content in place.
    if (adInfo.getResourceInfos() == null || adInfo.getResourceInfos().size() <= 0) {
      return;
    }

    List<YrResourceInfo> resourceInfoList = adInfo.getResourceInfos();

    if (resourceInfoList == null || resourceInfoList.size() <= 0) {
      return;
    }

    // 现在只取第一条数据
    YrResourceInfo resourceInfo = resourceInfoList.get(0);

    if (resourceInfo != null) {
      // 处理点击事件
      holder.itemView.setOnClickListener(v -> {

        // The click handler reads the resource list at click time and uses the first entry's ad id
        // both for AdClickHandler and for the click statistic.
        if (adInfo.getResourceInfos().size() > 0) {

          AdClickHandler.handleAdClick(activity, adInfo,
              adInfo.getResourceInfos().get(0).getAdId());

          // 统计点击
          StatisticManager.getInstance().addClick(adInfo.getResourceInfos().get(0).getAdId());
        }
      });

      com.bumptech.glide.Glide.with(activity).load(resourceInfo.getAdImg())
          .apply(imageOptions)
          .into((ImageView) holder.getView(R.id.tv_tool_cover));

      holder.setText(R.id.tv_tools_title, resourceInfo.getAdTitle());

      // 添加统计
      StatisticManager.getInstance().addShow(resourceInfo.getAdId());
    }

    // The show time is in seconds, as the multiplication by 1000 below shows.
    int time = adInfo.getImageShowTime();

    // Nothing is scheduled when the show time is not positive or there is a single resource, so
    // that row keeps its first resource.
    if (time > 0 && resourceInfoList.size() > 1) {
      // 循环轮换View
      Message msg = handler.obtainMessage(836);
      msg.obj = holder;
      // The ad goes on the row's tag, and msg.obj carries the holder that owns that row.
      holder.itemView.setTag(adInfo);
      msg.arg1 = 0; // 当前显示的角标
      msg.arg2 = time; // 延时（秒）
      // Example: a show time of 5 sends the first message after 5000 ms.
      handler.sendMessageDelayed(msg, time * 1000);
    }
  }

  /**
   * 是否为简单模式，简单模式只会显示默认的工具栏，非简单模式会加载广告替换
   *
   * @return true为简单模式，false为正常模式
   */
  public boolean isSimpleMode() {

    // Set once in the constructor and never changed afterwards.
    return isSimpleMode;
  }
}
