/*
 * Share outcome handler for a play-list row. A cancel shows whether the needed WeChat or QQ client
 * is missing or the share failed, a success adds one to the stored share count and passes it to
 * ContentManager, and an error shows a failure message.
 */
package com.app.movie;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.js.movie.util.ToastUtils;

class ShareResultListener extends com.yf.soybean.listenter.ShareStatListener {
    final PlayListVideoItem owner;
    final SoybeanContentInfoPlus content;

    /**
     * The caller passes the same object for data and content.
     */
    ShareResultListener(PlayListVideoItem owner, SoybeanContentInfoPlus data, SoybeanContentInfoPlus content) {
        super(data);
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // For WeChat or Moments, or QQ or Qzone, the message says the client app is missing when
        // its package is not installed. Otherwise, including when the app is installed, it reports
        // a share failure.
        super.onCancel(share_media);
        if ((SHARE_MEDIA.WEIXIN == share_media || SHARE_MEDIA.WEIXIN_CIRCLE == share_media)
                && (!AppInstallChecker.isInstalled(owner.mContext, "com.tencent.mm"))) {
            ToastUtils.show("未安装微信客户端");
        } else if ((SHARE_MEDIA.QQ == share_media || SHARE_MEDIA.QZONE == share_media)
                && (!AppInstallChecker.isInstalled(owner.mContext, "com.tencent.mobileqq"))) {
            ToastUtils.show("未安装QQ客户端");
        } else {
            ToastUtils.show("分享失败");
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        super.onResult(share_media);
        // Example: a count of 5 becomes "6", stored as a string, before ContentManager is told.
        content.setShareNum(String.valueOf(content.getShareNumInt() + 1));
        com.yf.soybean.manager.ContentManager.getInstance().updateShare(content);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        super.onError(share_media, throwable);
        ToastUtils.show("分享失败");
    }
}
