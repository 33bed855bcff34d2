package com.yf.soybean.manager;

import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.event.PraiseTransitionEvent;
import com.yf.soybean.bean.event.RefreshPraiseEvent;
import com.yf.soybean.bean.event.ShareContentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 把某条内容在一个页面里的点赞、分享变化通知到其它打开着的页面（首页列表、视频列表、详情页）
 */
public class ContentManager {

    private static ContentManager instance;

    private ContentManager() {
    }

    public static synchronized ContentManager getInstance() {
        if (instance == null) {
            instance = new ContentManager();
        }
        return instance;
    }

    /**
     * 首页列表按 id 更新点赞状态与数量
     */
    public void updatePraise(SoybeanContentInfoPlus info) {
        if (info == null) {
            return;
        }
        PraiseTransitionEvent event = new PraiseTransitionEvent();
        event.setData(info);
        EventBus.getDefault().post(event);
    }

    /**
     * 首页列表和视频列表按 id 更新分享数量
     */
    public void updateShare(SoybeanContentInfoPlus info) {
        if (info == null) {
            return;
        }
        ShareContentEvent event = new ShareContentEvent();
        event.setData(info);
        EventBus.getDefault().post(event);
    }

    /**
     * 详情页同步点赞按钮：type 1 为点赞，其它为取消
     */
    public void notifyPraiseState(SoybeanContentInfoPlus info, int type) {
        if (info == null) {
            return;
        }
        RefreshPraiseEvent event = new RefreshPraiseEvent();
        event.setData(info);
        event.setType(type);
        EventBus.getDefault().post(event);
    }
}
