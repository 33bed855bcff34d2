package com.qq.e.ads.contentad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.nativ.PlainNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's ContentAD: a feed of articles with ads; the stand-in's feed is one
 * plain ad per page, given to the listener once the main thread runs again.
 */
public class ContentAD {

    public interface ContentADListener {

        void onContentADLoaded(List<ContentAdData> list);

        void onNoContentAD(int errorCode);

        void onContentADStatusChanged(ContentAdData data);

        void onContentADError(ContentAdData adData, int errorCode);

        void onADVideoLoaded(ContentAdData adData);
    }

    private final ContentADListener listener;

    public ContentAD(Context context, String appId, String posId, ContentADListener listener) {
        this.listener = listener;
    }

    public void loadAD(int pageNumber, int channel, boolean isManualOperation) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<ContentAdData> list = new ArrayList<>();
            list.add(new PlainNativeAd());
            listener.onContentADLoaded(list);
        });
    }
}
