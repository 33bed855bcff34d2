/*
 * Passes native express ad events for one NativeAdLoader to the app's AdEventListener. A loaded
 * list puts its first view into the container in place of the previous one. A no-ad result is
 * reported to the callback and sent as an analytics event. Render, click and close events are
 * passed on, and the rest are ignored.
 */
package com.js.movie.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.app.movie.AdEventListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

class NativeAdListener implements NativeExpressAD.NativeExpressADListener
{

  final NativeAdLoader loader;
  final AdEventListener callback;

  final Activity activity;
  final ViewGroup container;

  NativeAdListener(NativeAdLoader loader, AdEventListener callback, Activity activity,
                   ViewGroup container)
  {
    this.loader = loader;
    this.callback = callback;
    this.activity = activity;
    this.container = container;
  }

  @Override
  public void onNoAD(AdError adError)
  {
    // The callback hears the failure first, even when the error is null. The analytics event needs
    // both an error and an activity before it logs the code and message.
    callback.onLoadFailed(adError);
    if(adError != null)
    {
      if(activity != null)
      {
        HashMap<String, String> params = new HashMap<>();
        params.put("error_code", String.valueOf(adError.getErrorCode()));
        params.put("error_msg", adError.getErrorMsg());
        MobclickAgent.onEvent(activity, "gdt_load_error", params);
      }
    }
  }

  @Override
  public void onADLoaded(List<NativeExpressADView> list)
  {
    if(list != null && list.size() > 0)
    {
      // The old view is taken out of the container and destroyed before the new one replaces it,
      // so only one ad view stays in the container.
      if(loader.adView != null)
      {
        container.removeView(loader.adView);
      }
      loader.destroyAd();

      loader.adView = list.get(0);
      loader.adView.render();
      // Index 0 puts the ad before any existing children. Only the first loaded view is used, and
      // an empty list counts as a failure.
      container.addView(loader.adView, 0);

      callback.onLoaded();
    }
    else
    {
      callback.onLoadFailed(null);
    }
  }

  @Override
  public void onRenderFail(NativeExpressADView adView)
  {

  }

  @Override
  public void onRenderSuccess(NativeExpressADView adView)
  {
    callback.onRendered();
  }

  @Override
  public void onADExposure(NativeExpressADView adView) {

  }

  @Override
  public void onADClicked(NativeExpressADView adView)
  {
    callback.onClicked();
  }

  @Override
  public void onADClosed(NativeExpressADView adView)
  {
    callback.onClosed(adView);
  }

  @Override
  public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

  }

  @Override
  public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

  }

  @Override
  public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

  }
}
