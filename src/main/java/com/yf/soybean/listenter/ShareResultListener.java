/*
 * A share listener that acts on a successful share in four steps: it raises the content's share
 * count, saves it through ContentManager, shows a toast and records a view-stat entry through
 * ViewStatManager. On an error it first checks whether the client app for the chosen platform is
 * installed and reports that instead of a generic failure. A cancel only shows a toast, and the
 * context is used only for the package lookup.
 */
package com.yf.soybean.listenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.app.movie.ErrorLogger;
import com.js.movie.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanViewStatBean;
import com.yf.soybean.manager.ContentManager;
import com.yf.soybean.manager.ViewStatManager;

public class ShareResultListener implements UMShareListener {

    private SoybeanContentInfoPlus content;
    private Context context;
    public ShareResultListener(Context context, SoybeanContentInfoPlus content) {
        this.content = content;
        this.context = context;
    }

    public SoybeanContentInfoPlus getContent() {
        return content;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The count is held as a string on the bean, so it is read as an int, incremented and
        // written back; a count of 4 becomes "5" before updateShare runs.
        if (getContent() != null) {
            int shareNum = getContent().getShareNumInt();
            String newShareNum = String.valueOf(shareNum + 1);
            getContent().setShareNum(newShareNum);
            ContentManager.getInstance().updateShare(getContent());
        }
        ToastUtils.show("分享成功");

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
        // A missing package for either platform of a client gets its own toast and an early
        // return. If the package is present, the code falls through to the generic failure
        // message.
        if (SHARE_MEDIA.WEIXIN == share_media || SHARE_MEDIA.WEIXIN_CIRCLE == share_media) {
            if (!isAppInstalled("com.tencent.mm")) {
                ToastUtils.show("未安装微信客户端");
                return;
            }
        }
        if (SHARE_MEDIA.QQ == share_media || SHARE_MEDIA.QZONE == share_media) {
            if (!isAppInstalled("com.tencent.mobileqq")) {
                ToastUtils.show("未安装QQ客户端");
                return;
            }
        }
        ToastUtils.show("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.show("分享取消");
    }

    /**
     * getPackageInfo throws for an unknown package rather than returning null. The catch leaves pi
     * null, so the method returns false, and the exception is still logged.
     */
    private boolean isAppInstalled(String packageName) {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
        }
        return null != pi;
    }
}
