/*
 * Drives sharing through the Umeng share SDK, and the share and screenshot popups, from one lazily
 * created singleton. The share popups store a mode and an optional result callback in fields.
 * shareApp reads them later through ShareListener, which also picks its success toast from the
 * singleton's shareMode. The screenshot popups store the image first, and shareScreenshot later
 * saves or shares that stored file or bitmap. The dismissal listener receives dismissResult, which
 * callers set through setDismissResult while the popup is open. shareVideo instead uses
 * StaticShareListener with a callback passed per call. Its link carries an encrypted, signed query
 * built by buildShareUrl.
 */
package com.js.movie.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.ShareInfo;
import com.js.movie.ui.BaseActivity;
import com.js.movie.widget.pop.SharePopupVideoScreenshotWindow;
import com.js.movie.widget.pop.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ShareHelper {
    SharePopupWindow sharePopupWindow;
    /**
     * Reset to false each time a screenshot popup is shown. It is reported to dismissListener when
     * that popup closes.
     */
    boolean dismissResult = false;
    ShareResultCallback shareResultCallback;

    /**
     * Written by the popup methods and read by ShareListener.onResult through getInstance(). Mode
     * 23 selects the "this viewing" tip and toast, and every other value keeps the "next viewing"
     * text.
     */
    int shareMode;


    ShareDismissListener dismissListener;
    /**
     * Kept so shareScreenshot can use the bitmap after the popup opens. It is recycled and cleared
     * when that popup is dismissed.
     */
    private Bitmap screenshotBitmap;
    /**
     * Kept for the GIF path of shareScreenshot. showBitmapScreenshot leaves it unchanged.
     */
    private File screenshotFile;


    /**
     * The holder class is loaded only on first access, so the instance is created lazily, and the
     * JVM's class initialisation makes that creation happen once.
     */
    public static ShareHelper getInstance(){

        return ShareHelperHolder.INSTANCE;
    }

    static class ShareHelperHolder{
        static ShareHelper INSTANCE = new ShareHelper();
    }

    /**
     * The result callback comes from the field set by showSharePopupWithCallback. showSharePopup
     * sets that field to null, so after it no callback is invoked.
     */
    public void shareApp(Activity activity , SHARE_MEDIA platform){
        if (activity == null || platform == null)
            return;
        ShareListener shareListener = new ShareListener(activity);
        shareListener.setCallback2(shareResultCallback);
        ShareInfo shareInfo = AppContext.getInstance().getShareInfo();
        // Without server share info or a title, the share falls back to the bundled logo,
        // ServerConfig.appUrl, the app name and a fixed description.
        if (shareInfo ==null || TextUtils.isEmpty(shareInfo.getTitle())){
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_logo));//资源文件
            UMWeb  web = new UMWeb(ServerConfig.appUrl);
            web.setTitle(AppContext.getInstance().getString(R.string.app_main_name));//标题
            web.setDescription("手机在线看全网最新电影电视剧");//描述
            web.setThumb(image);  //缩略图
            new ShareAction(activity).setPlatform(platform).withText("分享面板").withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }else {
            UMImage image = new UMImage(activity, shareInfo.getImg());//资源文件
            UMWeb web = new UMWeb(shareInfo.getUrl());
            web.setTitle(shareInfo.getTitle());//标题
            web.setDescription(shareInfo.getSub_title());//描述
            web.setThumb(image);  //缩略图

            new ShareAction(activity).setPlatform(platform).withText("分享面板").withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }


    }
    /**
     * Uses a listener that holds this call's callback, so it leaves the shared shareResultCallback
     * field untouched.
     */
    public void shareVideo(@NonNull Activity activity, @NonNull SHARE_MEDIA platform, MovieResult.MsgInfo msgInfo,ShareResultCallback shareResultCallback) {
        if (activity == null || platform == null) {
            return;
        }

        StaticShareListener shareListener = new StaticShareListener(activity,shareResultCallback);
        ShareInfo shareInfo = AppContext.getInstance().getShareInfo();
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getTitle())) {
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_logo));//资源文件
            UMWeb web = new UMWeb(ServerConfig.appUrl);
            web.setTitle(AppContext.getInstance().getString(R.string.app_main_name));//标题
            web.setDescription("手机在线看全网最新电影电视剧");//描述
            web.setThumb(image);  //缩略图
            new ShareAction(activity).setPlatform(platform).withText("分享面板").withMedia(web)
                    .setCallback(shareListener)
                    .share();
        } else {
            UMImage image = new UMImage(activity,shareInfo.getImg());//资源文件
            // The link is the server's video share URL with the encrypted query from buildShareUrl
            // appended. msgInfo must be non-null on this branch, because its title and id are
            // read.
            UMWeb web = new UMWeb(shareInfo.getVideo_share_url()+buildShareUrl(msgInfo));
            Log.e("ShareHelper","shareVideoType: mm"+shareInfo.getVideo_share_url()+buildShareUrl(msgInfo));
            web.setTitle(msgInfo.getTitle()+"-"+activity.getString(R.string.app_main_name));//标题
            web.setDescription(activity.getString(R.string.app_main_name)+"海量影视免费看-"+msgInfo.getTitle()+"免费观看");//描述
            web.setThumb(image);  //缩略图

            new ShareAction(activity).setPlatform(platform).withText("分享面板").withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }




    /**
     * Stores the callback and mode on the singleton for the later shareApp call. The popup itself
     * is kept in the sharePopupWindow field.
     */
    public void showSharePopupWithCallback(@NonNull BaseActivity activity, @NonNull View contentView, int shareMode,ShareResultCallback shareResultCallback) {
        if (activity == null){
            return;
        }
        this.shareResultCallback = shareResultCallback;
        this.shareMode = shareMode;


        String tip = "下次观看可用";
        // 582 and any unlisted mode keep the default "next viewing" tip. Only 23 switches to "this
        // viewing".
        switch (shareMode){
            case 582:
                tip = "下次观看可用";
                break;
            case 23:
                tip = "当次观看可用";
                break;
        }




        sharePopupWindow = new SharePopupWindow(activity);
        sharePopupWindow.setTips(tip);
        if (activity != null && !activity.isFinishing()) {
            sharePopupWindow.showAtBottom(contentView);
        }

    }
    public void showSharePopup(@NonNull BaseActivity activity, @NonNull View contentView, int shareMode) {
        if (activity == null){
            return;
        }

        // Clears any callback left by an earlier showSharePopupWithCallback, so the following
        // shareApp reports only through toasts.
        this.shareResultCallback = null;
        this.shareMode = shareMode;

        String tip = "下次观看可用";

        switch (shareMode){
            case 582:
                tip = "下次观看可用";
                break;
            case 23:
                tip = "当次观看可用";
                break;
        }

        // This popup is held only in a local variable and is not stored in the sharePopupWindow
        // field.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(activity);
        sharePopupWindow.setTips(tip);
        if (activity != null && !activity.isFinishing()) {
            sharePopupWindow.showAtBottom(contentView);
        }

    }

    public void showVideoScreenshot(BaseActivity activity, File imageFile, @NonNull View contentView) {
        // Invalid input or a destroyed activity is reported at once as a dismissal with true, and
        // no popup is shown.
        if (activity == null || imageFile == null || activity.isDestroyed()) {
            if (dismissListener!=null){
                dismissListener.onDismiss(true);
            }
            return;
        }

        // Must be reset before showing, so a success from an earlier popup is not reported for
        // this one.
        dismissResult = false;
        screenshotFile = imageFile;
        SharePopupVideoScreenshotWindow sharePopupWindow = new SharePopupVideoScreenshotWindow(activity, imageFile);
        sharePopupWindow.setOnDismissListener(() -> {
            if (dismissListener != null)
                dismissListener.onDismiss(dismissResult);
        });
        sharePopupWindow.showAtCenter(contentView);
    }

    /**
     * Same flow as showVideoScreenshot, but for an in-memory bitmap. It also reports true at once
     * on invalid input.
     */
    public void showBitmapScreenshot(BaseActivity activity, Bitmap bitmap, @NonNull View contentView) {
        if (activity == null || bitmap == null || activity.isDestroyed()) {
            if (dismissListener != null){
                dismissListener.onDismiss(true);
            }
            return;
        }

        dismissResult = false;
        screenshotBitmap = bitmap;
        SharePopupVideoScreenshotWindow sharePopupWindow = new SharePopupVideoScreenshotWindow(activity);
        sharePopupWindow.setOnDismissListener(() -> {
            if (dismissListener != null){
                dismissListener.onDismiss(dismissResult);
            }

            // Recycling on dismissal means shareScreenshot has to run while this popup is still
            // open.
            if (screenshotBitmap != null) {
                screenshotBitmap.recycle();
                screenshotBitmap = null;
            }
        });
        sharePopupWindow.showAtCenter(contentView);
    }

    /**
     * A null platform means save to the device instead of sharing. shareGif selects the stored
     * file, otherwise the stored bitmap is used. Either way, a click event is logged first.
     */
    public void shareScreenshot(Activity activity, SHARE_MEDIA platform, boolean shareGif) {
        if (activity == null) {
            return;
        }

        if (shareGif) {
            MobclickAgent.onEvent(activity, "take_gif_share_click_num");
        } else {
            MobclickAgent.onEvent(activity, "take_picture_share_click_num");
        }

        // 保存到本地
        if (platform == null) {
            try {
                if (shareGif) {
                    if (screenshotFile.isFile()) {
                        // After the file is inserted into the media store, the scan broadcast
                        // announces it. A missing file gives the failure toast instead.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), screenshotFile.getAbsolutePath(), screenshotFile.getName(), null);
                        Uri uri = Uri.fromFile(screenshotFile);
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        ToastUtils.show(activity, "保存成功");
                    } else {
                        ToastUtils.show(activity, "保存失败");
                    }
                } else {
                    if (ImageUtils.saveBitmapToGallery(activity, screenshotBitmap)) {
                        ToastUtils.show(activity, "保存成功");
                    } else {
                        ToastUtils.show(activity, "保存失败");
                    }
                }
            } catch (IOException e) {
                ErrorLogger.log(e);
                ToastUtils.show(activity, "保存失败");
            }
            return;
        }

        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        UMImage image;
        if(shareGif) {
            image = new UMImage(activity, screenshotFile);
        } else {
            // The bitmap is scaled before being wrapped for sharing. On this path, the stored
            // bitmap is passed to the SDK only in scaled form.
            Bitmap scaled = ImageUtils.scaleBitmapToScreen(screenshotBitmap);
            image = new UMImage(activity, scaled);
        }
        new ShareAction(activity).setPlatform(platform).withMedia(image)
                .setCallback(new ShareResultListener(ShareHelper.this, activityRef))
                .share();
    }

    /**
     * Builds the query string id, index, timestamp (Unix seconds), ip_operator and sign, and
     * returns it encrypted. The sign covers the id, the timestamp, the index and a fixed suffix,
     * in that order. ip_operator comes from a stored preference and defaults to 5002.
     */
    public String buildShareUrl(MovieResult.MsgInfo msgInfo){
        Long timestamp = DeviceUtils.getUnixTimeSeconds();
        String sign = SignUtil.sign(msgInfo.getId() + timestamp + msgInfo.getIndex() + "YOUR_SIGN_SALT");
        String orgStr = "id="+msgInfo.getId()+"&index="+msgInfo.getIndex()+"&timestamp="+timestamp
                +"&ip_operator="+ AppContext.getPrefInt("sp_key_ip_type_pro", 5002)
                +"&sign=" + sign;
        return CryptoUtils.encrypt(orgStr);
    }

    /**
     * Called while a screenshot popup is open to set the value its dismissal reports.
     */
    public void setDismissResult(boolean dismissResult) {
        this.dismissResult = dismissResult;
    }

    public void setDismissListener(ShareDismissListener callback) {
        dismissListener = callback;
    }

    public interface ShareResultCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * Non-static, so it can reach the singleton's state. The activity is held weakly, so a pending
     * share result does not keep it alive.
     */
    private class ShareListener implements UMShareListener {
        private WeakReference<Activity> activityRef;
        ShareResultCallback callback;
        private ShareListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public void setCallback2(ShareResultCallback shareResultCallback){
            callback = shareResultCallback;
        }
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (callback != null){
                callback.onSuccess();
            }
            // The favourites target is matched by enum name. It only shows a favourites toast and
            // does not set the ad-skip preference.
            if ("WEIXIN_FAVORITE".equals(platform.name())) {
                ToastUtils.show(activityRef.get(), "收藏成功啦");
            } else {
                // Any other successful share stores the flag under "sp_key_jump_no_video_ad". The
                // toast then names next or this viewing according to shareMode.
                AppContext.putPrefBoolean("sp_key_jump_no_video_ad",true);
                String tips = "分享成功，下次看片免广告";
                switch (ShareHelper.getInstance().shareMode){
                    case 582:
                        tips = "分享成功，下次看片免广告";
                        break;
                    case 23:
                        tips = "分享成功，当次看片免广告";
                        break;
                }
                ToastUtils.show(activityRef.get(), tips);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (callback != null){
                callback.onFailure();
            }
            ToastUtils.show(activityRef.get(), " 分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (callback != null){
                callback.onFailure();
            }
            ToastUtils.show(activityRef.get(), " 取消分享");
        }

    }

    /**
     * Static, so it keeps no link to ShareHelper. Its callback is called without a null check, so
     * shareVideo callers must pass one.
     */
    private static class StaticShareListener implements UMShareListener {
        private WeakReference<Activity> activityRef;
        private ShareResultCallback callback;
        private StaticShareListener(Activity activity,ShareResultCallback shareResultCallback) {
            activityRef = new WeakReference<>(activity);
            this.callback = shareResultCallback;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if ("WEIXIN_FAVORITE".equals(platform.name())) {
                ToastUtils.show(activityRef.get(), "收藏成功啦");
            } else {
                // The callback is not called for the favourites target, only for real shares.
                callback.onSuccess();
                ToastUtils.show(activityRef.get(), "分享成功");

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            callback.onFailure();
            ToastUtils.show(activityRef.get(), " 分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            callback.onFailure();
            ToastUtils.show(activityRef.get(), " 取消分享");
        }
    }

    /**
     * shareSuccess is true when a screenshot popup could not be shown. Otherwise it carries
     * dismissResult.
     */
    public interface ShareDismissListener {
        void onDismiss(boolean shareSuccess);
    }

}
