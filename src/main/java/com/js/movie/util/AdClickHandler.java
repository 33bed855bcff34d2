/*
 * Routes a tapped ad to one of three outcomes: launching an already installed app, downloading a
 * file named after the ad's app name, or opening the ad link in a web page. handleAdClick picks
 * the first case whose flags match. isPlainFileName guards the download path before any toast,
 * statistic or download is started.
 */
package com.js.movie.util;

import android.app.Activity;

import com.app.movie.StoragePaths;
import com.js.movie.bean.YrAdInfo;
import com.js.movie.manager.Navigator;
import com.js.movie.statistic.StatisticManager;
import com.liulishuo.filedownloader.FileDownloader;

public class AdClickHandler {
    /**
     * 处理广告点击统一入口
     * @param adInfo 广告信息
     * @param adLocation 广告位置
     */
    public static void handleAdClick(Activity activity, YrAdInfo adInfo, int adLocation) {
        if (adInfo == null || activity == null) {
            return;
        }
        // The launch branch runs only when the open-app flag is 1, a package name is set and that
        // package is installed. Otherwise a click type of 1 still means download, even if the
        // open-app flag was set.
        if (adInfo.getIsOpenApp() == 1 && !StringUtils.isEmpty(adInfo.getAppPackage()) && ApkInstaller.isInstalled(adInfo.getAppPackage())) {
            //打开app
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(adInfo.getAppPackage()));
        }else if (adInfo.getClickType() == 1) {
            // The app name becomes the file name under StoragePaths.downloadDir. Returning here
            // skips the toast, the download statistic and the download together.
            if (!isPlainFileName(adInfo.getAppName())) {
                return;
            }
            ToastUtils.show("「" + adInfo.getAppName() + "」" + "开始下载了,记得安装哦");
            StatisticManager.getInstance().addDown(adLocation);
            FileDownloader.getImpl().create(adInfo.getLink())
                    .setPath(StoragePaths.downloadDir + adInfo.getAppName())
                    .setAutoRetryTimes(1)
                    .setListener(new DownloadSuccessListener(adLocation))
                    .start();
        }else {
            // The two flags map to four modes: full screen with title gives 13, full screen
            // without title gives 12, title without full screen gives 0, and neither gives 11.
            int displayMode = 0;
            if(adInfo.getIsFullScreen() == 1){
                if(adInfo.getIsShowTitle() == 1)
                    displayMode = 13;
                else
                    displayMode = 12;
            }else{
                if(adInfo.getIsShowTitle() == 1)
                    displayMode = 0;
                else
                    displayMode = 11;
            }
            Navigator.openWebPageWithType(activity,adInfo.getLink(),displayMode);
        }

    }

    /**
     * Accepts a name only if it is non-null, non-empty, has no '/' or '\\', and is not "." or
     * "..". For example, "game.apk" passes, while "../game.apk" and "dir/game.apk" fail.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty()
                && (!name.contains("/") && !name.contains("\\") && !".".equals(name) && !"..".equals(name));
    }
}
