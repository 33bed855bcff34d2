package com.yf.soybean.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yf.soybean.bean.SoybeanGIFContent;
import com.yf.soybean.widget.GDTNativeADView;

/**
 * 看图页中的广告页：广点通原生广告，下载按钮即点击广告
 */
public class GDTMultiMapFragment extends Fragment {

    private GDTNativeADView adView;

    public static GDTMultiMapFragment newInstance(SoybeanGIFContent content, int index, String domain) {
        Bundle args = new Bundle();
        args.putSerializable("content", content);
        args.putInt("index", index);
        args.putString("domain", domain);
        GDTMultiMapFragment fragment = new GDTMultiMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adView = new GDTNativeADView(getActivity());
        adView.setHorizontalScroller();
        SoybeanGIFContent content = getArguments() == null ? null : (SoybeanGIFContent) getArguments().getSerializable("content");
        if (content != null && content.getSoybeanADContent() != null) {
            adView.loadAd(content.getSoybeanADContent());
        }
        return adView;
    }

    public void onDownloadClick(View view) {
        if (adView != null) {
            adView.handleClick(view);
        }
    }
}
