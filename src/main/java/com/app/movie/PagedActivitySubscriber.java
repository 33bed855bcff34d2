package com.app.movie;

import android.app.Activity;

import com.yf.soybean.bean.HomeColumnPageResponse;

/**
 * PagedActivitySubscriber<br/>
 * 分页请求的目标：记住发请求时的页码，失败时据此决定是替换整页还是只回退加载更多<br/>
 */

public class PagedActivitySubscriber extends ObjectTarget<HomeColumnPageResponse> {

    private final int page;

    public PagedActivitySubscriber(Activity activity, int page) {
        super(activity);
        this.page = page;
    }

    public final int getPage() {
        return page;
    }
}
