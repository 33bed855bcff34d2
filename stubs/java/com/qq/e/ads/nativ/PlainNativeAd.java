package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;

/**
 * Part of the GDT ad SDK stand-in: the plain ad it delivers as native ad data, a grey picture with
 * a plain title, counting its exposures and clicks.
 */
public class PlainNativeAd implements NativeMediaADData, ContentAdData {

    /** A small solid grey PNG, so the ad's picture loads without a network. */
    public static final String IMAGE_URL = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAASCAIAAAC1qk"
            + "sFAAAAHUlEQVR42mOYR2PAMGrBqAWjFoxaMGrBqAX0sAAAym0qvVS6aHAAAAAASUVORK5CYII=";

    private int exposures;
    private int clicks;

    @Override
    public String getTitle() {
        return "广告";
    }

    @Override
    public String getDesc() {
        return "广告";
    }

    @Override
    public String getIconUrl() {
        return IMAGE_URL;
    }

    @Override
    public String getImgUrl() {
        return IMAGE_URL;
    }

    @Override
    public void onExposured(View view) {
        exposures++;
    }

    @Override
    public void onClicked(View view) {
        clicks++;
    }

    public int getExposures() {
        return exposures;
    }

    public int getClicks() {
        return clicks;
    }

    @Override
    public boolean isVideoAD() {
        return false;
    }

    @Override
    public void preLoadVideo() {
    }

    @Override
    public ContentAdType getType() {
        return ContentAdType.AD;
    }
}
