package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;

/**
 * Part of the GDT ad SDK stand-in: the plain ad it delivers as native ad data, a grey picture with
 * a plain title.
 */
public class PlainNativeAd implements NativeMediaADData, ContentAdData {

    /** A small solid grey PNG, so the ad's picture loads without a network. */
    public static final String IMAGE_URL = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAASCAIAAAC1qk"
            + "sFAAAAHUlEQVR42mOYR2PAMGrBqAWjFoxaMGrBqAX0sAAAym0qvVS6aHAAAAAASUVORK5CYII=";

    @Override
    public String getTitle() {
        return "广告";
    }

    @Override
    public String getDesc() {
        return "广告";
    }

    @Override
    public String getImgUrl() {
        return IMAGE_URL;
    }

    @Override
    public void onExposured(View view) {
    }

    @Override
    public void onClicked(View view) {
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
