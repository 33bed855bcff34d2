package com.bdtt.sdk.wmsdk;

import android.view.View;

/** Stand-in for the ByteDance ad SDK's TTSplashAd: a splash ad as a view, with its events. */
public interface TTSplashAd {

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
