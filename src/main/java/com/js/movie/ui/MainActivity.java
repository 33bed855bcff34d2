/*
 * Runs the app's main screen: a five-page ViewPager driven by a custom tab layout, with the
 * start-up pop-ups layered over it. onCreate forwards deep-link or notification extras to
 * VideoDesActivity, restarts the local m3u8 server and checks the server-configured bottom tabs.
 * initView wires the pager, and a one-shot global-layout listener then starts the guess-you-like
 * request, the storage-permission request and the version check. Pages are built lazily by the
 * inner adapter and kept in the shared fragments map keyed by position; tabs 1 to 3 become web
 * pages, placeholders or fallback fragments depending on tabInfo. Pop-ups follow a precedence: the
 * update window dismisses guess-you-like and the insert ad, guess-you-like dismisses the ad, and
 * the ad yields to both and to a visible bubble.
 */
package com.js.movie.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.app.movie.GuessYouLikeApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.app.movie.StartupSettings;
import com.app.movie.StoragePaths;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.BottomTabInfo;
import com.js.movie.bean.LikeResult;
import com.js.movie.bean.OtherSetInfo;
import com.js.movie.bean.TabInfo;
import com.js.movie.bean.VersionInfo;
import com.js.movie.bean.event.MainCurrentEvent;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager;
import com.js.movie.download.m3u8downloader.server.M3u8ServerController;
import com.js.movie.manager.DownloadDialog;
import com.js.movie.manager.Navigator;
import com.js.movie.statistic.StatisticManager;
import com.js.movie.ui.fragment.ChannelMenuFragment;
import com.js.movie.ui.fragment.HomeDataFragment;
import com.js.movie.ui.fragment.LiveFragment;
import com.js.movie.ui.fragment.MyFragment;
import com.js.movie.ui.fragment.NullFragment;
import com.js.movie.ui.fragment.WebFragment;
import com.js.movie.ui.fragment.WebHomeFragment;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.CryptoUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ShareHelper;
import com.js.movie.util.SignUtil;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.ViewUtils;
import com.js.movie.widget.QYTabLayout;
import com.js.movie.widget.ScreenLayout;
import com.js.movie.widget.dialog.ExitDialog;
import com.js.movie.widget.pop.GuessYouLikeWindow;
import com.js.movie.widget.pop.InsertScreenADPopupWindow;
import com.js.movie.widget.pop.QYUpdateWindow;
import com.js.movie.widget.pop.RequestWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yf.soybean.fragment.SoybeanHomepageFragment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registered in initView as both the click and the long-click listener of the tab layout.
 */
public class MainActivity extends BaseActivity implements QYTabLayout.OnTabClickListener, QYTabLayout.OnTabLongClickListener {

    static Logger logger = new Logger(MainActivity.class);
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.screen_layout)
    ScreenLayout screenLayout;
    @BindView(R.id.tab_layout)
    QYTabLayout mQYTabLayout;

    @BindView(R.id.im_home01)
    ImageView mImHome01;
    @BindView(R.id.im_home02)
    ImageView mImHome02;
    @BindView(R.id.im_home03)
    ImageView mImHome03;
    @BindView(R.id.im_home04)
    ImageView mImHome04;

    @BindView(R.id.rl_bubble)
    View mRlBubble;
    @BindView(R.id.iv_bubble_icon)
    ImageView mIvBubbleIcon;
    @BindView(R.id.tv_bubble_text)
    TextView mTvBubbleText;

    private MainPagerAdapter pagerAdapter;
    /**
     * Page cache keyed by pager position, filled only by MainPagerAdapter.getItem and read by
     * peekFragment and getCachedFragment. ConcurrentHashMap rejects null values, so every branch
     * of getItem must produce a fragment.
     */
    public ConcurrentHashMap<Integer, Fragment> fragments = new ConcurrentHashMap<>();

    /**
     * Read by LayoutReadyListener; if it is non-null at the first layout pass, the result is shown
     * at that point.
     */
    LikeResult likeResult;
    QYUpdateWindow appUpdateWindow;

    private ExitDialog exitDialog;
    /**
     * Set true at the first global layout. showInsertAd and showGuessYouLikeWindow refuse to run
     * before then, so no pop-up is anchored to the pager before it has been laid out.
     */
    private boolean layoutReady = false;
    InsertScreenADPopupWindow insertAdPopup;

    GuessYouLikeWindow guessYouLikeWindow;
    QYUpdateWindow versionUpdateWindow;

    @SuppressLint("HandlerLeak")
    Handler handler = new MainActivityHandler(this);

    private TabInfo tabInfo;

    /**
     * Bubble state filled by showBubble: the third tab's bubble list, the interval in seconds
     * between bubbles, and the current position, reset to 0 on each show.
     */
    List<BottomTabInfo.BubbleInfo> bubbles;
    int bubbleIntervalTime;
    int bubbleIndex;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One analytics event is sent on each creation of this activity, including recreation.
        MobclickAgent.onEvent(context, "actual_start");
        StatisticManager.getInstance().start();
        tabInfo = AppContext.getInstance().getTabInfo();
        // The extra holds an encrypted query string. parseQuery decrypts it, and its id and index
        // values are forwarded. A missing key yields a null extra rather than an error.
        String par = getIntent().getStringExtra("browser_par");
        if (par != null) {
            Map<String, String> params = parseQuery(par);
            Intent intent = new Intent(MainActivity.this, VideoDesActivity.class);
            intent.putExtra("id", params.get("id"));
            intent.putExtra("index", params.get("index"));
            startActivity(intent);
        }
        // A notification launch passes id and index through unchanged. If both this extra and
        // browser_par are present, two detail screens are started.
        if (getIntent().hasExtra("is_notification")) {
            Intent intent = new Intent(MainActivity.this, VideoDesActivity.class);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra("index", getIntent().getStringExtra("index"));
            startActivity(intent);
        }
        // Stopping first means the server is started fresh even if an earlier instance left it
        // running.
        M3u8ServerController.stopServer();
        M3u8ServerController.startServer(AppContext.getInstance());
        StartupSettings.with(AppContext.getInstance())
                .setCacheDir(StoragePaths.videoCacheDir)
                .setEnabled(false);
        // Must run after tabInfo is read above; it nulls invalid tab entries, and
        // createTabFragment and openTabActivity later rely on that.
        checkBottomTabs();
        checkTaoCommand();
    }

    private void checkTaoCommand() {
        // The request is made only when the flag equals exactly 1 and a URL is configured. It is
        // an asynchronous GET with 20 s connect and read timeouts, and its response goes to
        // TaoCommandCallback off the main thread.
        OtherSetInfo otherSetInfo = AppContext.getInstance().getOtherSetInfo();
        if (otherSetInfo != null && otherSetInfo.getIsTaoCommand() == 1) {
            if (!StringUtils.isEmpty(otherSetInfo.getTaoUrl())) {
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .readTimeout(20, TimeUnit.SECONDS)
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder().url(otherSetInfo.getTaoUrl()).build();
                httpClient.newCall(request).enqueue(new TaoCommandCallback(this));
            }
        }
    }

    private void checkBottomTabs() {
        // Only tabs 2 to 4 are checked. Any whose icons are not available locally is set to null,
        // which makes those positions fall back to the default fragments and makes tab clicks open
        // nothing. Bubbles are scheduled only when the third tab survives and has at least one
        // bubble.
        if (tabInfo != null) {
            if (!isTabIconValid(mImHome02, tabInfo.getSecond())) {
                tabInfo.setSecond(null);
            }
            if (!isTabIconValid(mImHome03, tabInfo.getThird())) {
                tabInfo.setThird(null);
            } else {
                if (tabInfo.getThird().getBubbles() != null && tabInfo.getThird().getBubbles().size() > 0) {
                    scheduleBubble();
                }
            }
            if (!isTabIconValid(mImHome04, tabInfo.getFourth())) {
                tabInfo.setFourth(null);
            }

        }
    }


    private boolean isTabIconValid(ImageView iconView, BottomTabInfo tab) {
        // Icon files are found through preferences keyed by SignUtil.sign of each icon URL. Both
        // the normal and the selected path must be stored, and setSelectorIcon must accept them.
        // For example, a stored normal path with no selected path returns false, and the caller
        // drops the tab.
        if (tab == null) {
            return false;
        }
        String normalUrl = tab.getIconNormal();
        String normalIconName = SignUtil.sign(normalUrl);
        String normalPath = AppContext.getPrefString(normalIconName, "");
        if (StringUtils.isEmpty(normalPath)) {
            return false;
        }
        String selectedUrl = tab.getIconSelected();
        String selectedIconName = SignUtil.sign(selectedUrl);
        String selectedPath = AppContext.getPrefString(selectedIconName, "");
        if (StringUtils.isEmpty(selectedPath)) {
            return false;
        }
        if (ViewUtils.setSelectorIcon(normalPath, selectedPath, iconView)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        // Passing null removes every pending callback and message, so no bubble or ad message
        // fires after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        M3u8ServerController.stopServer();
        StatisticManager.getInstance().end();
    }

    @Override
    protected void initView() {
        // FragmentPagerAdapter reuses a fragment the manager already holds under its page tag
        // instead of calling getItem, so clearing the manager first lets the pages be rebuilt
        // through getItem into the fragments map.
        removeAllFragments();
        // The listener removes itself on its first call, so the start-up checks run once per view
        // setup.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener());
        // With 5 pages, a limit of 5 keeps every page alive once it has been created, so switching
        // tabs does not destroy page state.
        mViewPager.setOffscreenPageLimit(5);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        mQYTabLayout.setupWithViewPager(mViewPager);
        mQYTabLayout.setTabLongClickListener(this);
        mQYTabLayout.setTabClickListener(this);
        DownLoadHelp.HELP.pauseToWait();
    }


    private void scheduleBubble() {
        // A stored value of 0 means no bubble has been shown yet. Otherwise the day-of-year of now
        // and of the last show are compared; for example, both on day 120 returns early, so
        // bubbles appear at most once per calendar day.
        long lastBubbleTime = AppContext.getPrefLong("sp_key_last_show_bubble_time", 0);
        if (lastBubbleTime > 0) {
            Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
            calendar1.setTimeInMillis(System.currentTimeMillis());
            Calendar calendar2 = Calendar.getInstance(Locale.CHINA);
            calendar2.setTimeInMillis(lastBubbleTime);
            if (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)) {
                return;
            }
        }
        // Any pending 1003 is replaced, so repeated calls leave a single message due 10 s (10,000
        // ms) from the latest call.
        handler.removeMessages(1003);
        handler.sendEmptyMessageDelayed(1003, 10 * 1000);
    }


    /**
     * 显示气泡
     */
    final void showBubble() {
        // The timestamp is written before the checks below, so the day counts as used even when
        // there turns out to be nothing to show.
        AppContext.putPrefLong("sp_key_last_show_bubble_time", System.currentTimeMillis());
        if (tabInfo == null || tabInfo.getThird() == null) {
            return;
        }
        bubbleIntervalTime = tabInfo.getThird().getBubbleIntervalTime();
        int bubbleShowTime = tabInfo.getThird().getBubbleShowTime();
        bubbles = tabInfo.getThird().getBubbles();
        if (bubbles == null || bubbles.size() <= 0) {
            return;
        }
        // Only the first bubble is displayed here. 1002 is posted after the show time (for example
        // 5 s gives 5,000 ms), and 1001 after the interval, but only when there is more than one
        // bubble and the interval is positive.
        bubbleIndex = 0;
        BottomTabInfo.BubbleInfo bubbleInfo = bubbles.get(0);
        if (bubbleInfo != null) {
            ViewUtils.fadeIn(mRlBubble);
            loadBubble(bubbleInfo);
            if (bubbleShowTime > 0) {
                handler.sendEmptyMessageDelayed(1002, bubbleShowTime * 1000);
            }
            if (bubbles.size() > 1 && bubbleIntervalTime > 0) {
                handler.sendEmptyMessageDelayed(1001, bubbleIntervalTime * 1000);
            }
        }
    }

    final void loadBubble(BottomTabInfo.BubbleInfo bubbleInfo) {
        // The image loads asynchronously into the icon while the text is set at once.
        Glide.with(this).load(bubbleInfo.getImage())
                .apply(new RequestOptions().centerCrop()).into(mIvBubbleIcon);
        mTvBubbleText.setText(bubbleInfo.getContent());
    }

    public void loadGuessYouLike() {
        // A persistent counter limits the request to two runs across launches: stored values 0 and
        // 1 pass and are incremented before the request, so 2 stops further calls even if an
        // earlier request failed.
        int loadNum = AppContext.getPrefInt("sp_key_guess_you_like_load_sum", 0);

        if (loadNum <= 1) {
            AppContext.putPrefInt("sp_key_guess_you_like_load_sum", loadNum + 1);
            ApiFactory.create(GuessYouLikeApi.class)
                    .getGuessYouLike(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeScope())
                    .subscribe(new MainLikeObserver(this));
        }
    }

    final void showLikeResult(LikeResult result) {
        // Clearing the first-open flag happens before the window is shown; the pager serves as the
        // anchor view.
        AppContext.putPrefBoolean("sp_key_guess_you_like_pop_first_open", false);
        showGuessYouLikeWindow(result, mViewPager);
    }

    private void handleOldUpdate(OtherSetInfo otherSetInfo) {
        // Runs only for status 1. Without write-storage permission it requests it under code
        // 10001, and onRequestPermissionsResult calls this method again once the permission is
        // granted.
        if (isFinishing() || otherSetInfo == null || otherSetInfo.getOldUpdateStatus() != 1) {
            return;
        }
        if (ContextCompat.checkSelfPermission
                (this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
        } else {
            if (otherSetInfo.getOldUpdateStatus() == 1 && !StringUtils.isEmpty(otherSetInfo.getNewApkUrl())) {
                DownloadDialog.getInstance().startDownload("new_install_video.apk", otherSetInfo.getNewApkUrl());
            }
        }
    }

    public void checkAppVersion(final VersionInfo versionInfo) {
        if (isFinishing() || versionInfo == null) {
            return;
        }
        // An open guess-you-like window postpones the whole check; nothing reschedules it here.
        if (isGuessYouLikeShowing()) {
            return;
        }
        if (ContextCompat.checkSelfPermission
                (this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
        } else {
            // The update is offered only when the configured code is strictly greater, for example
            // 120 against an installed 118. If a cached APK with the expected MD5 exists, the
            // install prompt is shown. Otherwise Wi-Fi downloads silently, and any other network
            // shows the download prompt.
            int versionCode = versionInfo.getVersionCode();  //后台配置的版本号
            int upVersionCode = ApkInstaller.getVersionCode(this);  //获取当前应用版本号
            if (versionCode > upVersionCode) {
                File appFile = new File(StoragePaths.cacheDir, "video-install.apk");
                if (appFile.exists() && SignUtil.getFileMd5(appFile).equals(versionInfo.getAppMd5())) {
                    showUpdateWindow(versionInfo, true);
                } else {
                    if (NetworkUtils2.isWifiConnected(this)) {
                        downloadApkSilently(versionInfo, false);
                    } else {
                        showUpdateWindow(versionInfo, false);
                    }
                }
            }
        }
    }

    final void showUpdateWindow(final VersionInfo versionInfo, final boolean isLocalApk) {
        if (isFinishing()) return;
        // One window instance is reused across calls, and each call rebinds its texts and
        // listeners.
        if (versionUpdateWindow == null) {
            versionUpdateWindow = new QYUpdateWindow(this);
        }
        versionUpdateWindow.setFocusable(false);
        versionUpdateWindow.setOutsideTouchable(false);
        // Any non-zero update type is treated as forced, and the commit text is chosen from the
        // forced or normal pair according to whether the APK is already local.
        if (versionInfo.getUpdateType() != 0) {
            versionUpdateWindow.showForceUpdate();
            if (isLocalApk) {
                versionUpdateWindow.setCommitText(getString(R.string.click_install_forced));
            } else {
                versionUpdateWindow.setCommitText(getString(R.string.btn_update_forced));
            }
        } else {
            if (isLocalApk) {
                versionUpdateWindow.setCommitText(getString(R.string.click_install));
            } else {
                versionUpdateWindow.setCommitText(getString(R.string.btn_update));
            }
        }
        versionUpdateWindow.setAppSize(versionInfo.getAppSize());
        versionUpdateWindow.setVersion("v" + versionInfo.getVersionName());
        versionUpdateWindow.setContent(versionInfo.getMessages());

        versionUpdateWindow.setCloseListener(() -> versionUpdateWindow.dismiss());

        // For a normal update the commit button dismisses the window. For a forced one the window
        // stays open with a toast. A local APK is installed only if the file exists and its MD5
        // matches. A forced remote update downloads even without Wi-Fi, while a normal one asks
        // for confirmation first on a non-Wi-Fi connection.
        versionUpdateWindow.setCommitListener(() -> {
            if (versionInfo.getUpdateType() == 0) {
                versionUpdateWindow.dismiss();
            } else {
                ToastUtils.show("正在更新，请稍等...");
            }
            if (isLocalApk) {
                Map<String, String> props = new HashMap<>();
                props.put("type", "main");
                MobclickAgent.onEvent(AppContext.getInstance(), "app_update", props);

                String md5 = SignUtil.getFileMd5(new File(StoragePaths.videoInstallApkPath));
                boolean download = ApkInstaller.isFileExists(StoragePaths.videoInstallApkPath);
                if (download && md5.equals(versionInfo.getAppMd5())) {
                    ApkInstaller.install(MainActivity.this, StoragePaths.videoInstallApkPath);
                } else {
                    MobclickAgent.onEvent(AppContext.getInstance(), "app_update_check_error");
                    ToastUtils.show(getString(R.string.app_down_error));
                }
            } else {
                if (versionInfo.getUpdateType() != 0) {
                    downloadApkSilently(versionInfo, true);
                } else {
                    if (!NetworkUtils2.isWifiConnected(getBaseContext())) {
                        RequestWindow requestWindow = new RequestWindow.Builder(MainActivity.this)
                                .setTitle(getString(R.string.title_pop_update))
                                .setMessage(getString(R.string.message_pop_update_no_wifi))
                                .setLeftText(getString(R.string.btn_cancel))
                                .setRightText(getString(R.string.btn_confirm))
                                .setRightListener(v -> downloadApkSilently(versionInfo, true))
                                .create();
                        requestWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                    } else {
                        downloadApkSilently(versionInfo, true);
                    }
                }
            }
        });
        // Checked again just before showing, because the activity can start finishing while the
        // window is being configured.
        if (isFinishing()) {
            return;
        }
        // The update window takes precedence: guess-you-like and the insert ad are dismissed
        // before it is shown, and it is never shown twice.
        if (versionUpdateWindow != null && !versionUpdateWindow.isShowing()) {
            if (guessYouLikeWindow != null && guessYouLikeWindow.isShowing()) {
                guessYouLikeWindow.dismiss();
            }
            if (insertAdPopup != null && insertAdPopup.isShowing()) {
                insertAdPopup.dismiss();
            }
            versionUpdateWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
        }
    }

    final void showUpdateDialog(final VersionInfo versionInfo, final boolean isLocalApk) {
        // Uses a separate window instance from showUpdateWindow. Its non-local path goes through
        // downloadApk, which shows progress in this window, and it adds an install listener that
        // runs the same MD5-checked install.
        if (appUpdateWindow == null) {
            appUpdateWindow = new QYUpdateWindow(this);
        }
        if (versionInfo.getUpdateType() != 0) {
            appUpdateWindow.showForceUpdate();
            if (isLocalApk) {
                appUpdateWindow.setCommitText(getString(R.string.click_install_forced));
            } else {
                appUpdateWindow.setCommitText(getString(R.string.btn_update_forced));
            }
        } else {
            if (isLocalApk) {
                appUpdateWindow.setCommitText(getString(R.string.click_install));
            } else {
                appUpdateWindow.setCommitText(getString(R.string.btn_update));
            }
        }
        appUpdateWindow.setContent(versionInfo.getMessages());
        appUpdateWindow.setAppSize(versionInfo.getAppSize());
        appUpdateWindow.setVersion("v" + versionInfo.getVersionName());
        appUpdateWindow.setInstallListener(() -> {
            Map<String, String> props = new HashMap<>();
            props.put("type", "main");
            MobclickAgent.onEvent(AppContext.getInstance(), "app_update", props);
            if (ApkInstaller.isFileExists(StoragePaths.videoInstallApkPath)
                    && SignUtil.getFileMd5(new File(StoragePaths.videoInstallApkPath)).equals(versionInfo.getAppMd5())) {
                ApkInstaller.install(getBaseContext(), StoragePaths.videoInstallApkPath);
            } else {
                MobclickAgent.onEvent(AppContext.getInstance(), "app_update_check_error");
                ToastUtils.show(getString(R.string.app_down_error));
            }
        });
        appUpdateWindow.setCloseListener(() -> appUpdateWindow.dismiss());
        appUpdateWindow.setCommitListener(() -> {
            if (isLocalApk) {
                Map<String, String> props = new HashMap<>();
                props.put("type", "main");
                MobclickAgent.onEvent(AppContext.getInstance(), "app_update", props);
                if (ApkInstaller.isFileExists(StoragePaths.videoInstallApkPath)
                        && SignUtil.getFileMd5(new File(StoragePaths.videoInstallApkPath)).equals(versionInfo.getAppMd5())) {
                    ApkInstaller.install(getBaseContext(), StoragePaths.videoInstallApkPath);
                } else {
                    MobclickAgent.onEvent(AppContext.getInstance(), "app_update_check_error");
                    ToastUtils.show(getString(R.string.app_down_error));
                }
            } else {
                if (isFinishing()) {
                    return;
                }
                // With no network at all, only a toast appears, and it is skipped if the activity
                // is finishing.
                if (NetworkUtils2.isNetworkAvailable(this)) {
                    if (!NetworkUtils2.isWifiConnected(this)) {
                        RequestWindow requestWindow = new RequestWindow.Builder(getBaseContext())
                                .setTitle(getString(R.string.title_pop_update))
                                .setMessage(getString(R.string.message_pop_update_no_wifi))
                                .setLeftText(getString(R.string.btn_cancel))
                                .setRightText(getString(R.string.btn_confirm))
                                .setRightListener(v -> downloadApk(versionInfo, true))
                                .create();
                        requestWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                    } else {
                        downloadApk(versionInfo, true);
                    }
                } else {
                    if (!isFinishing()) {
                        ToastUtils.show(AppContext.getInstance(), getString(R.string.video_error_no_network));
                    }
                }
            }
        });
        if (isFinishing()) {
            return;
        }
        // Follows the same precedence as showUpdateWindow: other pop-ups are dismissed and the
        // window is shown only if it is not already visible.
        if (appUpdateWindow != null && !appUpdateWindow.isShowing()) {
            if (guessYouLikeWindow != null && guessYouLikeWindow.isShowing()) {
                guessYouLikeWindow.dismiss();
            }
            if (insertAdPopup != null && insertAdPopup.isShowing()) {
                insertAdPopup.dismiss();
            }
            appUpdateWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
        }
    }

    private void downloadApk(final VersionInfo versionInfo, final boolean isUpdate) {
        if (versionInfo == null) {
            return;
        }
        // appUpdateWindow must already exist, which holds when this is reached through
        // showUpdateDialog. The format gives two decimals, for example 12.3456 becomes "12.35",
        // and is handed to the listener.
        appUpdateWindow.showProgress();
        final DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        // Downloads to cacheDir/video-install.apk with the expected MD5, the same file that
        // checkAppVersion checks on later launches.
        DownloadManager.getInstance().download(this,
                versionInfo.getDownloadUrl(),
                StoragePaths.cacheDir,
                "video-install.apk", true,
                versionInfo.getAppMd5(),
                getString(R.string.app_main_name),
                new MainUpdateDownloadListener(this, decimalFormat,
                        isUpdate, versionInfo));
    }

    private void downloadApkSilently(final VersionInfo versionInfo, final boolean isUpdate) {
        if (versionInfo == null) {
            return;
        }
        // Same target file and MD5 as downloadApk, but with no progress window;
        // AppUpdateDownloadListener receives the result.
        DownloadManager.getInstance().download(activity,
                versionInfo.getDownloadUrl(),
                StoragePaths.cacheDir,
                "video-install.apk", true,
                versionInfo.getAppMd5(),
                getString(R.string.app_main_name),
                new AppUpdateDownloadListener(this, isUpdate, versionInfo));
    }

    @Override
    public void onTabDoubleTap(int position) {
        // A refresh happens only when the tapped tab is already current and its page exists and is
        // a HomeDataFragment. peekFragment is used so that a tap never creates a page.
        if (pagerAdapter != null) {
            if (position == mViewPager.getCurrentItem()) {
                Fragment fragment = pagerAdapter.peekFragment(position);
                if (fragment != null && fragment instanceof HomeDataFragment) {
                    HomeDataFragment dataFragment = (HomeDataFragment) fragment;
                    dataFragment.refreshCurrentPage();
                }
            }
        }
    }

    @OnClick(R.id.rl_bubble)
    public void clickBubble() {
        // The bubble is closed first. When the third tab opens an activity, the page type follows
        // the same mapping as openTabActivity; otherwise the pager switches to position 2.
        closeBubble();
        if (tabInfo != null && tabInfo.getThird() != null && tabInfo.getThird().getIsActivityOpen() == 1) {
            int type = 1;
            if (tabInfo.getThird().getIsFullScreen() == 1) {
                if (tabInfo.getThird().getIsShowTitle() != 1) {
                    type = 12;
                } else {
                    type = 13;
                }
            } else {
                if (tabInfo.getThird().getIsShowTitle() != 1) {
                    type = 11;
                }
            }
            Navigator.openWebPageWithType(activity, tabInfo.getThird().getUrl(), type);
        } else {
            selectTab(2);
        }
    }

    @OnClick(R.id.iv_bubble_close)
    public void closeBubble() {
        ViewUtils.fadeOut(mRlBubble);
    }


    @Override
    public boolean onTabClick(View view, int position) {
        // Leaving for any tab other than 0 reloads every WebFragment cached in the home page's
        // inner pager. getItem(0) creates and caches the home page if it does not exist yet.
        if (position != 0) {
            if (pagerAdapter != null && pagerAdapter.getItem(0) != null) {
                if (pagerAdapter.getItem(0) instanceof HomeDataFragment) {
                    HomeDataFragment homeDataFragment = (HomeDataFragment) pagerAdapter.getItem(0);
                    if (homeDataFragment != null && homeDataFragment.mPagerAdapter != null) {
                        if (homeDataFragment.mPagerAdapter.mFragmentCache != null) {
                            for (Map.Entry<Integer, Fragment> entry : homeDataFragment.mPagerAdapter.mFragmentCache.entrySet()) {
                                Fragment fragment = entry.getValue();
                                if (fragment instanceof WebFragment) {
                                    WebFragment webFragment = (WebFragment) fragment;
                                    webFragment.reload();
                                }
                            }
                        }
                    }
                }
            }
        }
        // The channel menu is removed on every tab click. Positions 1 to 3 return
        // openTabActivity's result, and all others return false.
        switch (position) {
            case 1:
            case 2:
            case 3:
                removeChannelMenu();
                return openTabActivity(position);
            default:
                removeChannelMenu();
                return false;
        }
    }

    private boolean openTabActivity(int position) {
        // Sends the per-tab analytics event, then opens a web page only for tabs configured with
        // isActivityOpen equal to 1. Type mapping: full-screen without title is 12, full-screen
        // with title is 13, windowed without title is 11, otherwise 1. For example, full-screen 1
        // with show-title 0 gives 12, and the method returns true.
        if (tabInfo == null) {
            return false;
        }
        BottomTabInfo tab = null;
        if (position == 1) {
            tab = tabInfo.getSecond();
            MobclickAgent.onEvent(activity, "bottom_02");
        } else if (position == 2) {
            tab = tabInfo.getThird();
            MobclickAgent.onEvent(activity, "bottom_03");
        } else if (position == 3) {
            tab = tabInfo.getFourth();
            MobclickAgent.onEvent(activity, "bottom_04");
        }
        int type;
        if (tab != null && tab.getIsActivityOpen() == 1) {
            if (tab.getIsFullScreen() == 1) {
                if (tab.getIsShowTitle() != 1) {
                    type = 12;
                } else {
                    type = 13;
                }
            } else {
                if (tab.getIsShowTitle() != 1) {
                    type = 11;
                } else {
                    type = 1;
                }
            }
            Navigator.openWebPageWithType(activity, tab.getUrl(), type);
            return true;
        }
        return false;
    }

    private void removeChannelMenu() {
        // The menu is found by its class-name tag, and a transaction is committed only when the
        // fragment is present.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment f = fragmentManager.findFragmentByTag(ChannelMenuFragment.class.getName());
        if (f != null) {
            transaction.remove(f).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.commit();
        }
    }

    /**
     * 解密后解析出url参数中的键值对，如 "Action=del&id=123" 解析出Action:del,id:123存入map中
     *
     * @param encryptQuery 加密的url参数字符串
     * @return 参数键值对
     */
    private Map<String, String> parseQuery(String encryptQuery) {
        // Pairs are split on '&' and then on '='. Only the first two parts are kept, so
        // "id=5&index=2" gives id 5 and index 2, "a=b=c" gives a to b, and "flag=" or "flag" is
        // skipped. For a duplicate key, the last value wins.
        Map<String, String> param = new HashMap<>();
        String quer = CryptoUtils.decrypt(encryptQuery);
        String[] paramList = quer.split("&");
        for (String p : paramList) {
            String[] kv = p.split("=");
            if (kv.length > 1) {
                param.put(kv[0], kv[1]);
            }
        }
        return param;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 10001 is shared by every storage request in this class. On a grant, the old-update
        // and version checks are rerun; a denial does nothing further.
        if (requestCode == 10001) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleOldUpdate(AppContext.getInstance().getOtherSetInfo());
                VersionInfo versionInfo = AppContext.getInstance().getVersionInfo();
                if (versionInfo != null) {
                    checkAppVersion(versionInfo);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the insert ad is showing, a back press only dismisses it and clears the
            // reference. Returning without calling super keeps the base key handling from running
            // for this press.
            if (insertAdPopup != null && insertAdPopup.isShowing()) {
                insertAdPopup.dismiss();
                insertAdPopup = null;
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Open pop-ups are closed one press at a time; only when none is open does the exit dialog
        // appear instead of the activity finishing.
        if (hasOpenPopup()) {
            dismissOpenPopup();
            return;
        }
        showExitDialog();
    }

    private void showExitDialog() {
        if (isFinishing()) {
            return;
        }
        // The dialog is created lazily and reused on later presses.
        if (exitDialog == null) {
            exitDialog = new ExitDialog(MainActivity.this);
        }
        exitDialog.show();
    }


    private void removeAllFragments() {
        // Every fragment the manager holds is removed in one transaction; failures are logged and
        // not rethrown.
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    ft.remove(fragment);
                }
                ft.commit();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Five fixed pages: 0 home, 1 to 3 configurable, 4 personal page. Each position is built once
     * and then served from the fragments map.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A cached page is returned first, so a position's fragment is never rebuilt while the
            // activity lives.
            if (fragments.containsKey(position)) {
                return fragments.get(position);
            }
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new HomeDataFragment();
                    break;
                case 1:
                case 2:
                case 3:
                    fragment = createTabFragment(position);
                    break;
                case 4:
                    fragment = new MyFragment();
                    break;
                default:
                    fragment = WebFragment.newInstance(ServerConfig.blankPageUrl);
                    break;
            }
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

        /**
         * Returns null instead of building the page, unlike getItem.
         */
        Fragment peekFragment(int position) {
            return fragments.containsKey(position) ? fragments.get(position) : null;
        }
    }

    private Fragment createTabFragment(int position) {
        // Configured tabs with isActivityOpen equal to 1 get an empty placeholder, because the tab
        // click opens a web activity instead. Other configured tabs get an embedded web page with
        // type 1, or 11 when the title is hidden.
        BottomTabInfo tab = null;
        if (tabInfo != null) {
            if (position == 1) {
                tab = tabInfo.getSecond();
            } else if (position == 2) {
                tab = tabInfo.getThird();
            } else if (position == 3) {
                tab = tabInfo.getFourth();
            }
            if (tab != null) {
                if (tab.getIsActivityOpen() == 1) {
                    //活动类型
                    return NullFragment.newInstance();
                } else {
                    //H5类型
                    int type = 1;
                    if (tab.getIsShowTitle() != 1) {
                        type = 11;
                    }
                    return WebHomeFragment.newInstance(tab.getUrl(), type);
                }
            }
        }
        //默认加载兜底的内容
        if (position == 1) {
            return SoybeanHomepageFragment.newInstance();
        } else if (position == 3) {
            return new LiveFragment();
        } else {
            return WebFragment.newInstance(ServerConfig.blankPageUrl);
        }
    }

    /**
     * 返回已加载过的片段
     *
     * @param position 当前tab位置
     * @return fragment，未加载过时为null
     */
    public Fragment getCachedFragment(int position) {
        // Public read of the page cache; it never creates a page.
        if (fragments.containsKey(position)) {
            return fragments.get(position);
        }
        return null;
    }

    private class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // Order matters here: layoutReady must be true before anything below tries to show a
            // pop-up. The listener unregisters itself so the block runs once.
            layoutReady = true;
            loadGuessYouLike();
            mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            handleOldUpdate(AppContext.getInstance().getOtherSetInfo());
            VersionInfo versionInfo = AppContext.getInstance().getVersionInfo();
            if (versionInfo != null) {
                checkAppVersion(versionInfo);
            } else {
                if (ContextCompat.checkSelfPermission
                        (MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
                }
                AppContext.getInstance().setMainActivity(MainActivity.this);
            }
            // A guess-you-like result that arrived before layout is shown now.
            if (likeResult != null) {
                showLikeResult(likeResult);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK first. Result code 171 opens the share pop-up 600
        // ms later, anchored to the tab layout.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 171) {
            mQYTabLayout.postDelayed(() -> {
                ShareHelper.getInstance().showSharePopup(MainActivity.this, mQYTabLayout, 23);
            }, 600);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 取消广告
     */
    public void cancelMainAd() {
        // Removes only a pending 836; an ad already on screen stays.
        handler.removeMessages(836);
    }

    /**
     * 处理广告
     */
    public void scheduleMainAd() {
        // The main insert ad is read from config once and then kept. 836 is posted only when the
        // stored start flag is true, the trigger time is positive and no ad is showing; for
        // example, 30 s becomes 30,000 ms, replacing any pending 836.
        AdConfigInfo adConfigInfo = AppContext.getInstance().getAdConfigInfo();
        if (adConfigInfo != null) {
            if (mainInsertAd == null) {
                mainInsertAd = adConfigInfo.getMainInsert();
            }
            if (mainInsertAd != null) {
                int triggerTime = mainInsertAd.getTriggerTime();
                boolean start = AppContext.getPrefBoolean("sp_key_main_ad_is_start", false);
                if (start && triggerTime > 0) {
                    if (insertAdPopup == null || !insertAdPopup.isShowing()) {
                        handler.removeMessages(836);
                        handler.sendEmptyMessageDelayed(836, triggerTime * 1000);
                    }
                }
            }
        }
    }

    /**
     * Cached main insert-ad config, set on the first scheduleMainAd call that finds it.
     */
    AdInfo mainInsertAd;

    /**
     * 展示广告
     *
     * @param adInfo 广告信息
     */
    final void showInsertAd(AdInfo adInfo) {
        // The ad gives way to an open update window, an open guess-you-like window and a visible
        // bubble, and it needs an attached window token before the pop-up is created.
        if (isFinishing() || !layoutReady) {
            return;
        }
        if (versionUpdateWindow != null && versionUpdateWindow.isShowing()) {
            return;  //版本升级显示在广告之上
        }
        if (guessYouLikeWindow != null && guessYouLikeWindow.isShowing()) {
            return;  //猜你喜欢显示在广告之上
        }
        if (mRlBubble.getVisibility() == View.VISIBLE) {
            return;
        }
        if (adInfo == null || isFinishing() || getWindow() == null || getWindow().getDecorView().getWindowToken() == null) {
            return;
        }
        // A size of -1 is MATCH_PARENT, so the pop-up covers the screen. The ad is destroyed
        // whenever the pop-up is dismissed.
        insertAdPopup = new InsertScreenADPopupWindow(this, true);
        insertAdPopup.setHeight(-1);
        insertAdPopup.setWidth(-1);
        insertAdPopup.setCancelable(true);
        insertAdPopup.setOutsideTouchable(false);
        insertAdPopup.setOnDismissListener(() -> insertAdPopup.destroyAd());
        // The ad slot is the screen width minus 10 dp at a 16:9 ratio. For example, at 1080 px
        // with 10 dp equal to 30 px, the width is 1050 and the height is 1050 * 9 / 16 = 590 after
        // integer division.
        int width = DeviceUtils.getScreenWidth(activity) - DeviceUtils.dp2px(activity, 10.0F);
        int height = width * 9 / 16;
        int adCountTime = adInfo.getShowTime();
        InsertAdPopupController controller = new InsertAdPopupController(this, adCountTime);
        insertAdPopup.loadAd(adInfo, width, height, controller);
    }

    /**
     * 停止显示广告
     */
    public void stopMainAd() {
        // Drops a pending 836 and posts 1004 immediately, with no delay.
        handler.removeMessages(836);
        handler.sendEmptyMessage(1004);
    }


    @Subscribe
    public void setCurrent(MainCurrentEvent event) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(event.getPosition(), false);
        }
        mImHome01.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_home_selector));
    }


    public int getCurrentTabIndex() {
        // Returns -1 when the pager is not bound.
        if (mViewPager == null) {
            return -1;
        }
        return mViewPager.getCurrentItem();
    }

    public void selectTab(int index) {
        // Jumps without animation; the home icon is reset just as in setCurrent.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index, false);
        }
        mImHome01.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_home_selector));
    }

    /**
     * 展示猜你喜欢提示框
     */
    private void showGuessYouLikeWindow(LikeResult likeResult, View view) {
        // The update window outranks this one, and an insert ad is dismissed to make room. The
        // window is built with the first LikeResult only; later calls reuse it and ignore a new
        // result.
        if (isFinishing() || !layoutReady) {
            return;
        }
        if (versionUpdateWindow != null && versionUpdateWindow.isShowing()) {
            return;  //版本升级显示在猜你喜欢之上
        }
        if (insertAdPopup != null && insertAdPopup.isShowing()) {
            insertAdPopup.dismiss();  //猜你喜欢显示之前,先移除广告弹框
        }
        if (guessYouLikeWindow == null) {
            guessYouLikeWindow = new GuessYouLikeWindow(activity, likeResult);
        }
        MobclickAgent.onEvent(activity, "gus_pop_show_num");
        guessYouLikeWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private boolean isGuessYouLikeShowing() {
        // Used by checkAppVersion to put off the update check while this window is open.
        return guessYouLikeWindow != null && guessYouLikeWindow.isShowing();
    }
}
