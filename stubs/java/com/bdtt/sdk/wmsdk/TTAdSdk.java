package com.bdtt.sdk.wmsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ByteDance ad SDK's TTAdSdk: the one ad manager. Its loaders answer every
 * request with plain ads once the main thread runs again: a splash ad that shows for three seconds
 * unless skipped, and feed ads with one small grey picture.
 */
public final class TTAdSdk {

    /** A small solid grey PNG, so a feed ad's picture loads without a network. */
    static final String IMAGE_URL = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAASCAIAAAC1qk"
            + "sFAAAAHUlEQVR42mOYR2PAMGrBqAWjFoxaMGrBqAX0sAAAym0qvVS6aHAAAAAASUVORK5CYII=";

    private static final Manager MANAGER = new Manager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final class Manager implements TTAdManager {
        private String appId;

        @Override
        public TTAdManager setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        @Override
        public TTAdNative createAdNative(Context context) {
            return new Loader(context);
        }
    }

    private static final class Loader implements TTAdNative {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Loader(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
            handler.post(() -> listener.onSplashAdLoad(new PlainSplashAd(context)));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            handler.post(() -> {
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                    ads.add(new PlainFeedAd());
                }
                listener.onFeedAdLoad(ads);
            });
        }
    }

    private static final class PlainFeedAd implements TTFeedAd {

        @Override
        public String getTitle() {
            return "广告";
        }

        @Override
        public String getDescription() {
            return "广告";
        }

        @Override
        public List<TTImage> getImageList() {
            return Collections.singletonList(new TTImage(IMAGE_URL));
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
            View.OnClickListener click = v -> listener.onAdClicked(v, this);
            container.setOnClickListener(click);
            clickView.setOnClickListener(click);
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
        }
    }

    private static final class PlainSplashAd implements TTSplashAd {
        private static final long SHOW_TIME = 3000;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final FrameLayout view;
        private AdInteractionListener listener;
        private boolean finished;

        PlainSplashAd(Context context) {
            view = new FrameLayout(context);
            view.setBackgroundColor(Color.rgb(0x9e, 0x9e, 0x9e));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView label = new TextView(context);
            label.setText("广告");
            label.setTextColor(Color.WHITE);
            view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView skip = new TextView(context);
            skip.setText("跳过");
            skip.setTextColor(Color.WHITE);
            view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            view.setOnClickListener(v -> {
                if (listener != null && !finished) {
                    listener.onAdClicked(v, 1);
                }
            });
            skip.setOnClickListener(v -> finish(true));
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
            handler.post(() -> listener.onAdShow(view, 1));
            handler.postDelayed(() -> finish(false), SHOW_TIME);
        }

        private void finish(boolean skipped) {
            if (finished || listener == null) {
                return;
            }
            finished = true;
            handler.removeCallbacksAndMessages(null);
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }
    }
}
