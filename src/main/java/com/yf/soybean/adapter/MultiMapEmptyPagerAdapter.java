package com.yf.soybean.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yf.soybean.R;
import com.yf.soybean.widget.PlaceholderView;

/**
 * 看图页加载失败时的单页：1 加载失败，2 无网络，3 暂无数据，按钮重试
 */
public class MultiMapEmptyPagerAdapter extends FragmentStatePagerAdapter {

    private final int state;
    private View.OnClickListener retryListener;

    public MultiMapEmptyPagerAdapter(FragmentManager fragmentManager, int state) {
        super(fragmentManager);
        this.state = state;
    }

    public void setOnRetryClickListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public Fragment getItem(int position) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        fragment.retryListener = retryListener;
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    public static class EmptyFragment extends Fragment {

        View.OnClickListener retryListener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int state = getArguments() == null ? 1 : getArguments().getInt("state", 1);
            PlaceholderView placeholder = new PlaceholderView(inflater.getContext(), null);
            if (state == 2) {
                placeholder.setImage(R.drawable.soybean_img_default_net);
                placeholder.setMessage("网络连接错误");
            } else if (state == 3) {
                placeholder.setImage(R.drawable.soybean_img_default_net);
                placeholder.setMessage("暂无数据");
            } else {
                placeholder.setImage(R.drawable.soybean_img_default_error);
                placeholder.setMessage("加载失败了");
            }
            placeholder.setButtonText("点击重试");
            placeholder.setListener(() -> {
                if (retryListener != null) {
                    retryListener.onClick(placeholder.getView());
                }
            });
            return placeholder.getView();
        }
    }
}
