/*
 * Loads one native express ad into a container. loadAd destroys any previous view and builds the
 * request with a NativeAdListener that later stores the result in adView. It then applies the
 * video autoplay options, asks for count ads and records a load event.
 */
package com.js.movie.manager;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.app.movie.AdEventListener;
import com.app.movie.AppContext;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.analytics.MobclickAgent;

public class NativeAdLoader
{
    /**
     * Set only by NativeAdListener when ads arrive. After destroy it still points at the destroyed
     * view until the next load replaces it.
     */
    NativeExpressADView adView;
    public void loadAd(Activity activity, final String appid, final String posId,
                       ADSize adSize, final ViewGroup container, boolean autoPlayMuted, int count, int autoPlayPolicy,
                       final AdEventListener callback)
    {
        if(adView != null){
            adView.destroy();
        }

        ContextWrapper context = activity;
        // Falls back to the application context when no activity is given.
        if(context == null)
            context = AppContext.getInstance();

        NativeExpressAD.NativeExpressADListener adListener = new NativeAdListener(this, callback, activity, container);
        NativeExpressAD ad = new NativeExpressAD(context, adSize, appid, posId, adListener);

        ad.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(autoPlayPolicy)
                .setAutoPlayMuted(autoPlayMuted).build());
        ad.loadAD(count);
        if(context != null)
            MobclickAgent.onEvent(context, "gdt_load_num");
    }

    public void destroyAd()
    {
        if(adView != null)
        {
            adView.destroy();
        }
    }

}
