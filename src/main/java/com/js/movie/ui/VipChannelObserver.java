/*
 * RxJava observer that builds the VIP screen's tabs and pages from a channel-list response. For a
 * status 0 result with a non-null list, it rebuilds the tab strip with one image tab per channel
 * and then hands the same list to the pager adapter. Tabs and pages come from one list in one
 * order, so a tab's position matches its page index. Errors and completion are ignored, which
 * leaves the existing tabs unchanged after a failed request.
 */
package com.js.movie.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.js.movie.bean.channel.CBean;
import com.js.movie.bean.channel.CResult;
import com.js.movie.util.DeviceUtils;

import java.util.Iterator;
import java.util.List;

class VipChannelObserver implements io.reactivex.Observer<CResult> {
     final VipActivity activity;
     VipChannelObserver(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
    @Override
    public void onNext(CResult result) {
        this.handleResult(result);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    public void handleResult(CResult result) {
        if (result != null && result.getStatus() == 0) {
            List<CBean> cars = result.getCars();
            if (cars != null) {
                if (this.activity.tabLayout != null) {
                    // Old tabs are cleared first, so a repeated response replaces the tabs instead
                    // of appending to them.
                    this.activity.tabLayout.removeAllTabs();
                }

                Iterator<CBean> iterator = cars.iterator();

                while(iterator.hasNext()) {
                    CBean bean = iterator.next();
                    ImageView view = new ImageView(this.activity.getBaseContext());
                    // Each tab is an ImageView sized 57 by 48 dp, converted to pixels for the
                    // screen density, and Glide fills it asynchronously from the channel's image
                    // URL.
                    view.setLayoutParams(new FrameLayout.LayoutParams(DeviceUtils.dp2px(this.activity.getBaseContext(), 57.0F), DeviceUtils.dp2px(this.activity.getBaseContext(), 48.0F)));
                    this.activity.tabLayout.addTab(this.activity.tabLayout.newTab().setCustomView(view));
                    Glide.with(this.activity.getBaseContext()).load(bean.getImg()).into(view);
                }
            }

            if (this.activity.pagerAdapter != null && cars != null) {
                // The offscreen limit equals the channel count, so with 4 channels up to 4 pages
                // are kept on each side of the current page, which keeps every page alive once
                // created.
                this.activity.viewPager.setOffscreenPageLimit(result.getCars().size());
                this.activity.pagerAdapter.setChannels(result.getCars());
            }
        }

    }
}
