/*
 * A share listener whose only work is to record a view-stat entry through ViewStatManager, holding
 * the content's id, title and type, when a share succeeds. Start, error and cancel are ignored.
 */
package com.yf.soybean.listenter;

import android.support.annotation.CallSuper;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanViewStatBean;
import com.yf.soybean.manager.ViewStatManager;

public class ShareStatListener implements UMShareListener {

    private SoybeanContentInfoPlus content;
    public ShareStatListener(SoybeanContentInfoPlus content) {
        this.content = content;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Marked CallSuper so that a subclass overriding onResult still calls this and keeps the stat
     * recording. A null content skips the recording.
     */
    @CallSuper
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        SoybeanContentInfoPlus content = this.content;
        if (content == null) {
            return;
        }
        SoybeanViewStatBean viewStat = new SoybeanViewStatBean();
        viewStat.setContent_id(content.getId());
        viewStat.setContent_title(content.getTitle());
        viewStat.setContent_type(content.getTypeInt());
        ViewStatManager.getInstance().record(viewStat);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
