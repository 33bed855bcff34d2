/*
 * Configures the Umeng SDK from manifest metadata and turns a content item into a share.
 * buildShareBundle fills the configured share and copy-link templates with the item's id, edit id,
 * title and type name, and stores the results under the bundle keys. The caller must add an int
 * under soybean.share.key.action before passing the bundle to share2, which otherwise logs and
 * returns. In share2, action 0 copies the link text to the clipboard, and any other value builds a
 * Umeng web share for the platform chosen by toShareMedia. init sets up the SDK and the QQ Zone
 * and Weixin keys that sharing relies on.
 */
package com.app.movie;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.config.SoybeanConfigShare;

public class ShareHelper {

    /**
     * Set by the first getInstance call. The helper holds only constant strings, so one instance
     * serves all callers.
     */
    private static ShareHelper instance;

    // Bundle keys
    private final String keyDescription = "soybean.share.key.description";
    private final String keyTitle = "soybean.share.key.title";
    private final String keyImage = "soybean.share.key.image";
    private final String keyTopic = "soybean.share.key.topic";
    /**
     * Under this key buildShareBundle stores the filled link title text rather than the bare link,
     * so that text is what reaches the clipboard.
     */
    private final String keyLink = "soybean.share.key.link";
    private final String keyUrl = "soybean.share.key.url";

    // Placeholder tags in the configured templates
    private final String tagDescription = "[&soybean.share.tag.description&]";
    private final String tagEditId = "[&soybean.share.tag.edit.id&]";
    private final String tagModule = "[&soybean.share.tag.module&]";
    private final String tagTitle = "[&soybean.share.tag.title&]";
    private final String tagTopic = "[&soybean.share.tag.topic&]";
    /**
     * Filled with the already substituted copy link, which is why buildShareBundle resolves the
     * link template before the link title.
     */
    private final String tagUrl = "[&soybean.share.tag.url&]";
    private final String tagId = "[&soybean.share.tag.id&]";

    /**
     * Synchronized on the class, so concurrent first calls still create a single helper.
     */
    public static synchronized ShareHelper getInstance() {
        if (null == instance) {
            synchronized (ShareHelper.class) {
                if (null == instance) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    private ShareHelper() {
    }

    /**
     * A missing app key or channel is logged and stops the method before UMConfigure.init, so no
     * platform keys are set either. The QQ Zone and Weixin pairs are then set independently of
     * each other, and a missing pair is only logged.
     */
    public void init(Context context) {
        // Logging follows the SoybeanLogger debug flag and is set before the SDK is initialised.
        UMConfigure.setLogEnabled(SoybeanLogger.getInstance().isDebug());

        String appKey = AppMetaReader.getInstance().getMetaString(context, "SOYBEAN_APP_KEY", null);
        if (null == appKey) {
            SoybeanLogger.getInstance().log("Manifest文档中字段SOYBEAN_APP_KEY没有配置或未能正确配置");
            return;
        }

        String channel = AppMetaReader.getInstance().getMetaString(context, "SOYBEAN_CHANNEL", null);
        if (null == channel) {
            SoybeanLogger.getInstance().log("Manifest文档中字段SOYBEAN_CHANNEL没有配置或未能正确配置");
            return;
        }

        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");

        // The QQ Zone id is read as an int with -1 as the default for an absent entry, so -1
        // counts as missing. A present id such as 1234 is passed on as the string 1234.
        int qzAppKey = AppMetaReader.getInstance().getMetaInt(context, "SOYBEAN_QQ_ZONE_APP_KEY", -1);
        String qzSecret = AppMetaReader.getInstance().getMetaString(context, "SOYBEAN_QQ_ZONE_SECRET", null);
        if (-1 != qzAppKey && null != qzSecret) {
            PlatformConfig.setQQZone(String.valueOf(qzAppKey), qzSecret);
        } else {
            SoybeanLogger.getInstance().log("QQ分享秘钥未能正常读取");
        }

        String wxAppKey = AppMetaReader.getInstance().getMetaString(context, "SOYBEAN_WEIXIN_APP_KEY", null);
        String wxSecret = AppMetaReader.getInstance().getMetaString(context, "SOYBEAN_WEIXIN_SECRET", null);
        if (null != wxAppKey && null != wxSecret) {
            PlatformConfig.setWeixin(wxAppKey, wxSecret);
        } else {
            SoybeanLogger.getInstance().log("微信分享秘钥未能正常读取");
        }
    }

    /**
     * 分享
     *
     * @param activity 上下文Activity
     * @param bundle   数据包
     * @param listener 分享结果监听
     */
    public void share2(Activity activity, Bundle bundle, UMShareListener listener) {
        // A null activity or bundle, or a bundle without the action key, is logged and dropped.
        // The listener is not called on this or any later early return.
        if (null == activity || null == bundle || !bundle.containsKey("soybean.share.key.action")) {
            SoybeanLogger.getInstance().log("分享初始化错误");
            return;
        }

        // The -1 default cannot apply here because the key's presence was checked above; only an
        // action of exactly 0 takes the clipboard path.
        if (0 == bundle.getInt("soybean.share.key.action", -1)) { // 复制链接
            String link = bundle.getString(keyLink);
            // A link that is null or only whitespace is rejected, so an empty copy is never
            // written to the clipboard.
            if (null == link || link.trim().length() <= 0) {
                SoybeanLogger.getInstance().log("字段link配置错误");
                return;
            }

            ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (null == manager) {
                SoybeanLogger.getInstance().log("剪切面板初始化失败");
                return;
            }

            // The clip carries the label text and the full link string, and the toast shows only
            // after the clip is set.
            ClipData clipData = ClipData.newPlainText("text", link);
            manager.setPrimaryClip(clipData);

            Toast.makeText(activity, "复制完成", Toast.LENGTH_SHORT).show();
        } else { // 分享
            // buildShareAction returns null when the title, image or url is blank, and that case
            // is logged below.
            ShareAction shareAction = buildShareAction(activity, bundle);
            // The listener is optional; without it the share still runs, just with no callback.
            if (null != shareAction && null != listener) {
                shareAction.setCallback(listener).share();
            } else if (null != shareAction) {
                shareAction.share();
            } else {
                SoybeanLogger.getInstance().log("shareAction初始化失败");
            }
        }
    }

    /**
     * Builds a web share from the bundle. Title, image and url must each be non-blank, while
     * description may be null. The url becomes the UMWeb target and the image its thumbnail.
     */
    private ShareAction buildShareAction(Activity activity, Bundle bundle) {
        String description = bundle.getString(keyDescription);
        String title = bundle.getString(keyTitle);
        String image = bundle.getString(keyImage);
        String url = bundle.getString(keyUrl);
        int action = bundle.getInt("soybean.share.key.action", -1);

        if (null == title || title.trim().length() <= 0 || null == image || image.trim().length() <= 0 || null == url || url.trim().length() <= 0) {
            return null;
        }

        SHARE_MEDIA media = toShareMedia(action);
        ShareAction shareAction = new ShareAction(activity);
        UMWeb umWeb = new UMWeb(url);
        UMImage umImage = buildThumbImage(activity, image);
        umWeb.setThumb(umImage);
        umWeb.setDescription(description);
        umWeb.setTitle(title);
        shareAction.setPlatform(media).withMedia(umWeb);

        return shareAction;
    }

    /**
     * Maps share actions to platforms: 1 to WEIXIN_CIRCLE, 2 to WEIXIN, 3 to QQ and 4 to QZONE.
     * Actions 5 to 10 pass the range check but match no branch, so they return null just like 0 or
     * 11.
     */
    private SHARE_MEDIA toShareMedia(int action) {
        if (1 > action || 10 < action) {
            return null;
        }

        if (1 == action) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (2 == action) {
            return SHARE_MEDIA.WEIXIN;
        } else if (4 == action) {
            return SHARE_MEDIA.QZONE;
        } else if (3 == action) {
            return SHARE_MEDIA.QQ;
        } else {
            return null;
        }
    }

    /**
     * Uses the string as a remote image when it is non-blank; otherwise it falls back to the
     * packaged default share drawable.
     */
    private UMImage buildThumbImage(Context context, String url) {
        UMImage image;
        if (null != url && url.trim().length() > 0) {
            image = new UMImage(context, url);
        } else {
            image = new UMImage(context, com.yf.soybean.R.drawable.soybean_ic_share_image_default);
        }
        return image;
    }

    /**
     * Returns null when no share config is stored. Otherwise info, its title, id and edit id, and
     * both config sections must be non-null, because they are trimmed or used as replace arguments
     * without checks.
     */
    public Bundle buildShareBundle(Context context, SoybeanContentInfoPlus info) {
        SoybeanConfigShare config = SoybeanConfigManager.getInstance().getShareConfig2(context);

        if (null == config) {
            return null;
        }

        SoybeanConfigShare.Share contentShare = config.getContentShare(); //正文分享配置
        SoybeanConfigShare.Link contentLink = config.getContentLink(); //正文复制链接配置

        Bundle shareBundle = new Bundle();

        String description; // 描述
        String title; // 标题
        String type; //类型
        String image; // 图片地址
        String url; // 跳转地址
        String link; // 复制地址

        type = getTypeName(info);

        //处理title
        title = info.getTitle().trim();

        //处理share的地址
        url = contentShare.getUrl();
        // Each id replaces every occurrence of its tag. For example, with the template
        // x[&soybean.share.tag.id&]y and id 42, the url becomes x42y.
        if (null != url) {
            url = url.replace(tagId, info.getId());
            url = url.replace(tagEditId, info.getEditId());
        }

        //处理复制地址
        link = contentLink.getUrl();
        if (null != link) {
            link = link.replace(tagId, info.getId());
            link = link.replace(tagEditId, info.getEditId());
        }

        //处理复制link的文案
        String linkCopy = contentLink.getTitle();
        // The link title receives the type name, the trimmed title and the substituted link, or an
        // empty string when the link template is null.
        if (null != linkCopy) {
            linkCopy = linkCopy.replace(tagModule, type);
            linkCopy = linkCopy.replace(tagTitle, title);
            linkCopy = linkCopy.replace(tagUrl, null != link ? link : "");
        }

        //处理description
        description = contentShare.getDescription();
        // Only the module tag is filled in the description.
        if (null != description) {
            description = description.replace(tagModule, type);
        }

        //处理分享图片
        image = contentShare.getImage();

        // The image string is stored as configured, with no tag replacement.
        shareBundle.putString(keyImage, image);
        shareBundle.putString(keyDescription, description);
        shareBundle.putString(keyUrl, url);
        shareBundle.putString(keyTitle, title);
        shareBundle.putString(keyLink, linkCopy);

        return shareBundle;
    }

    /**
     * Maps type 1 to 搞笑视频, 2 to 搞笑动图 and 3 to 搞笑段子. A null info or any other type yields the empty
     * string.
     */
    private String getTypeName(SoybeanContentInfoPlus info) {
        String module = "";
        if (null == info) {
            return module;
        }

        int type = info.getTypeInt();
        if (1 == type) {
            module = "搞笑视频";
        } else if (2 == type) {
            module = "搞笑动图";
        } else if (3 == type) {
            module = "搞笑段子";
        }
        return module;
    }

}
