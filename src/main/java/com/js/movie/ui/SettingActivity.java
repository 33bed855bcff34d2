/*
 * Runs the settings screen. It shows the version, device id and channel once, and on every resume
 * it reloads the labels and switches backed by preferences and recomputes the cache size on a
 * background thread. Click handlers either open other screens or start one of two RxJava flows:
 * clearing caches, or fetching the remote config for an app update. Each flow works on the io
 * scheduler, delivers on the main thread and is disposed with the activity lifecycle. The update
 * path goes handleVersionInfo, then showUpdateWindow, then startDownload, and the last two share
 * the updateWindow field.
 */
package com.js.movie.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import com.app.movie.ConfigApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.app.movie.StoragePaths;
import com.js.movie.bean.VersionInfo;
import com.js.movie.download.DownloadManager;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.SignUtil;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.PHSwitch;
import com.js.movie.widget.pop.QYUpdateWindow;
import com.js.movie.widget.pop.RequestWindow;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import static com.uber.autodispose.AutoDispose.autoDisposable;

public class SettingActivity extends BaseActivity   {


    @BindView(R.id.quality_text)
    TextView mQText;

    /**
     * Mirrors the NO_WIFI_DOWN preference. Its state is set directly through setAutoCheck and
     * setChecked, and both its click and its checked-change are routed to this activity.
     */
    @BindView(R.id.switch_4G)
    PHSwitch mSwitch;


    @BindView(R.id.app_cache_size)
    TextView mCacheSize;

    @BindView(R.id.app_version)
    TextView mAppVersion;

    @BindView(R.id.ll_path_bar)
    LinearLayout mPathBar;

    @BindView(R.id.tv_path)
    TextView mPathText;

    @BindView(R.id.switch_video_push)
    PHSwitch phSwitch;

    @BindView(R.id.switch_video_jump)
    PHSwitch switch_video_jump;

    @BindView(R.id.tv_channel)
    TextView mTvChannel;

    @BindView(R.id.tv_device_id)
    TextView mTvDeviceId;

    WeakReference<SettingActivity> activityRef;

    /**
     * Same object as this, held so lambdas can pass the activity as a Context for analytics,
     * network checks and downloads.
     */
    private Context context;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activityRef = new WeakReference<>(this);
    }

    /**
     * Fills the version, device id and channel rows. Unlike the rows refreshed in onResume, these
     * are set only here.
     */
    @Override
    protected void initData(){
        this.mAppVersion.setText(ApkInstaller.getVersionName(this));
        this.mTvDeviceId.setText(DeviceUtils.getDeviceUuid(this));
        this.mTvChannel.setText(ApkInstaller.getChannelName(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    /**
     * Re-reads every preference-backed row on each resume rather than once, so the screen shows
     * the stored values whenever it returns to the foreground, for example after the quality or
     * path screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSettings();
    }

    @OnClick(R.id.select_qty)
    public void select_qty(View v){
        Intent intent = new Intent(this, QltActivity.class);
        startActivity(intent);
    }


    /**
     * Runs on every checked change, including the ones made by refreshSettings and by the
     * mobile-data dialog. It copies the new state into the switch's auto-check flag.
     */
    @OnCheckedChanged(R.id.switch_4G)
    void onChanged(boolean isChecked) {
        mSwitch.setAutoCheck(isChecked);
    }

    @OnCheckedChanged(R.id.switch_video_push)
    void onPushSwitch(boolean isChecked) {
    }

    /**
     * Writes straight to the preference. When refreshSettings sets this switch to a different
     * state, it fires here and stores the same value it just read.
     */
    @OnCheckedChanged(R.id.switch_video_jump)
    void onJumpSwitch(boolean isChecked) {
        AppContext.putPrefBoolean("sp_key_jump_start_video", isChecked);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * A click toggles mobile-data downloads. When the preference is off, the dialog decides, and a
     * cancel stores nothing. When it is on, it is turned off at once without asking. Example:
     * false, click, confirm in the dialog, stores true; the next click stores false.
     */
    @OnClick(R.id.switch_4G)
    public void switch_4G(View v){
        boolean no_wifi_down = AppContext.getPrefBoolean("NO_WIFI_DOWN", false);

        if (!no_wifi_down) {
            showMobileDataDialog();
        } else {
            mSwitch.setAutoCheck(false);
            AppContext.putPrefBoolean("NO_WIFI_DOWN", false);
        }
    }


    @OnClick(R.id.tool_bar_arrow)
    void onBack(View v) {
        onBackPressed();
    }


    @OnClick(R.id.clear_cache_btn)
    public void clear_cache_btn(View v){
        showClearCacheDialog();
    }


    @OnClick(R.id.update_app_btn)
    public void update_app_btn(View v){
        checkVersion();
    }

    @OnClick(R.id.ll_path_bar)
    public void ll_path_bar(View v){
        Intent intent = new Intent(this, com.js.movie.ui.PathSelectActivity.class);
        startActivity(intent);
    }

    /**
     * Only the right button has a listener. It shows a loading indicator and runs clearCaches on
     * the io scheduler, and CacheClearObserver gets the result on the main thread.
     */
    @SuppressWarnings("checkstyle:LineLength")
    public void showClearCacheDialog() {
        RequestWindow window = new RequestWindow.Builder(this)
            .setRightText(getResources().getString(R.string.pop_btn_right_clear_cache))
            .setLeftText(getResources().getString(R.string.pop_btn_left_clear_cache))
            .setRightListener(view -> {
                showLoading("正在清理");
                // The emitter only completes and never emits an item, so the observer sees
                // onComplete, or onError if clearCaches throws.
                Observable.create(e -> {
                    AppContext.getInstance().clearCaches();
                    e.onComplete();
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new CacheClearObserver(this));
            })
            .setMessage(getResources().getString(R.string.pop_message_clear_cache))
            .setTitle(getResources().getString(R.string.pop_title_clear_cache))
            .create();
        // mCacheSize serves only as the anchor that supplies a window token for the popup.
        window.showAtLocation(this.mCacheSize, Gravity.FILL, 0, 0);
    }


    private void refreshSettings() {

        calculateCacheSize();

        // A missing or empty quality is shown as HD and written back, so later reads find a value.
        // A stored code other than SD, HD or SHD matches no case and leaves the label unchanged.
        String qt = AppContext.getPrefString("quality", null);
        if (TextUtils.isEmpty(qt)) {
            mQText.setText("高清");
            AppContext.putPrefString("quality", "HD");
        } else {
            switch(qt) {
                case "SD":
                    mQText.setText("标清");
                    break;
                case "HD":
                    mQText.setText("高清");
                    break;
                case "SHD":
                    mQText.setText("超清");
                    break;
            }
        }

        // Any value other than phone is shown as SD card storage.
        String position = AppContext.getPrefString("sp_key_storage", "phone");
        if ("phone".equals(position)) {
            mPathText.setText("手机存储");
        } else {
            mPathText.setText("SD卡存储");
        }

        // setChecked can also fire onChanged when the state changes, and that sets the same
        // auto-check value again.
        boolean no_wifi_down = AppContext.getPrefBoolean("NO_WIFI_DOWN", false);

        if (no_wifi_down) {
            mSwitch.setAutoCheck(true);
            mSwitch.setChecked(true);
        } else {
            mSwitch.setChecked(false);
            mSwitch.setAutoCheck(false);
        }

        // Both push and jump-to-video default to enabled when their preference is absent.
        boolean enable_push = AppContext.getPrefBoolean("enable_push",true);
        phSwitch.setChecked(enable_push);

        boolean start_video_jump = AppContext.getPrefBoolean("sp_key_jump_start_video", true);
        switch_video_jump.setChecked(start_video_jump);
    }


    /**
     * Creates the root storage directory if it is missing. It then reads the cache size string on
     * a new thread and posts it through handler to the main thread.
     */
    final void calculateCacheSize() {
        File cacheDir = new File(StoragePaths.rootDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }


        // Cache size is computed off the main thread and posted back to the view
        new Thread(() -> {
            String cacheStr = AppContext.getInstance().getWebCacheDir();
            handler.post(() -> {
                // A result that arrives after unbind finds mCacheSize null and is dropped. An
                // empty string leaves the previous label in place.
                if (mCacheSize != null && !TextUtils.isEmpty(cacheStr)) {
                    mCacheSize.setText(cacheStr);
                }
            });
        }).start();
    }


    /**
     * The current update popup, replaced on each showUpdateWindow. startDownload calls
     * showProgress on it, so it must not run before showUpdateWindow.
     */
    QYUpdateWindow updateWindow;
    /**
     * Created with the activity on the main thread, so its posts run on the UI thread. onDestroy
     * clears its queue.
     */
    Handler handler = new Handler();

    /**
     * Builds a non-cancelable dialog with a custom layout. The wifi_text button only dismisses,
     * leaving the preference off. The set_text button dismisses, checks the switch and stores
     * NO_WIFI_DOWN true.
     */
    private void showMobileDataDialog() {
        if (this.isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setCancelable(false)
            .create();

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.net_toast_layout, null);
        final TextView main_text = (TextView)view.findViewById(R.id.net_toast_text);
        main_text.setText(R.string.net_4G_toast);
        TextView wifi_text = (TextView)view.findViewById(R.id.wifi_text);
        wifi_text.setText("取消");
        wifi_text.setOnClickListener(view1 -> dialog.dismiss());

        TextView set_text = (TextView)view.findViewById(R.id.set_text);
        set_text.setText("开启");
        set_text.setOnClickListener(view12 -> {
            dialog.dismiss();

            mSwitch.setAutoCheck(true);
            mSwitch.setChecked(true);
            AppContext.putPrefBoolean("NO_WIFI_DOWN", true);

        });

        // The custom view is set after show because show installs the dialog's own content, which
        // would replace a view set earlier.
        if (!this.isFinishing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
        }

        // Applied after show: transparent background, centered, 300 dp wide and as tall as its
        // content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = DeviceUtils.dp2px(this.getBaseContext(), 300.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(lp);
    }


    private ConfigApi versionService;

    /**
     * Each call creates a fresh ConfigApi and shows a loading indicator. The config result goes to
     * UpdateCheckObserver on the main thread.
     */
    private void checkVersion() {

        if (this.isFinishing()) {
            return;
        }

        showLoading("正在查询版本信息");
        versionService = ApiFactory.create(ConfigApi.class);
        versionService.getConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(new UpdateCheckObserver(this));
    }


    /**
     * Without storage write permission, asks for it with code 10001 and stops. Once it is granted,
     * onRequestPermissionsResult comes back here with the info cached in AppContext. With
     * permission, null info, updateMode 1 or an equal version code shows the already-newest popup,
     * a higher remote code shows the update window, and a lower code shows nothing.
     */
    final void handleVersionInfo(VersionInfo versionInfo) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
        } else {
            if (versionInfo == null
                || versionInfo.getUpdateMode() == 1
                || versionInfo.getVersionCode() == ApkInstaller.getVersionCode(this)) {
                if (!this.isFinishing()) {
                    RequestWindow window = new RequestWindow.Builder(this)
                        .setTitle(getString(R.string.title_pop_update))
                        .setMessage(getString(R.string.message_pop_update_already_new))
                        .setLeftText(getResources().getString(R.string.btn_cancel))
                        .setRightText(getString(R.string.btn_confirm))
                        .create();
                    window.showAtLocation(mCacheSize, Gravity.CENTER, 0, 0);
                }
                return;
            }
            if (versionInfo.getVersionCode() > ApkInstaller.getVersionCode(this)) {
                // A previously downloaded APK is reused only when its MD5 equals the one in the
                // version info. Example: the file exists with a different hash, so useCache stays
                // false and the window offers a download.
                File apkFile = new File(StoragePaths.cacheDir, "video-install.apk");
                boolean useCache = false;
                if (apkFile.exists()) {
                    String fileMd5 = SignUtil.getFileMd5(apkFile);
                    if (fileMd5.equals(versionInfo.getAppMd5())) {
                        useCache = true;
                    }
                }
                if (useCache) {
                    showUpdateWindow(versionInfo, true);
                } else {
                    if (!NetworkUtils2.isWifiConnected(this)) {
                        showUpdateWindow(versionInfo, false);
                    } else {
                        showUpdateWindow(versionInfo, false);
                    }
                }
            }
        }
    }


    /**
     * Any updateType other than 0 shows the forced variant. The commit label depends on forced or
     * optional and on whether a verified cached APK exists, giving four possible labels.
     */
    final void showUpdateWindow(VersionInfo versionInfo, boolean useCache) {
        updateWindow = new QYUpdateWindow(this);
        if (versionInfo.getUpdateType() != 0) {
            updateWindow.showForceUpdate();
            if (useCache) {
                updateWindow.setCommitText(getString(R.string.click_install_forced));
            } else {
                updateWindow.setCommitText(getString(R.string.btn_update_forced));
            }
        } else {
            if (useCache) {
                updateWindow.setCommitText(getString(R.string.click_install));
            } else {
                updateWindow.setCommitText(getString(R.string.btn_update));
            }
        }
        updateWindow.setContent(versionInfo.getMessages());
        updateWindow.setAppSize(versionInfo.getAppSize());
        updateWindow.setVersion("v" + versionInfo.getVersionName());

        // Re-checks the APK at videoInstallApkPath against the expected MD5 at tap time before
        // installing. A mismatch only logs an analytics event.
        updateWindow.setInstallListener(() -> {
            Map<String, String> event = new HashMap<String, String>();
            event.put("type", "setting");
            MobclickAgent.onEvent(AppContext.getInstance(), "app_update", event);

            if(ApkInstaller.isFileExists(StoragePaths.videoInstallApkPath)
                && SignUtil.getFileMd5(new File(StoragePaths.videoInstallApkPath)).equals(versionInfo.getAppMd5())) {
                ApkInstaller.install(getBaseContext(), StoragePaths.videoInstallApkPath);
            } else {
                MobclickAgent.onEvent(context, "app_update_setting_check_error");
            }
        });

        updateWindow.setCloseListener(() -> updateWindow.dismiss());
        // With a cache, installs after the same MD5 check and shows a download-error toast on a
        // mismatch. Without one, downloads at once on wifi, or first asks for confirmation when
        // not on wifi. Both routes pass saveNewVersion true.
        updateWindow.setCommitListener(() -> {
            if (useCache) {
                Map<String, String> event = new HashMap<String, String>();
                event.put("type", "setting");
                MobclickAgent.onEvent(AppContext.getInstance(), "app_update", event);

                if(ApkInstaller.isFileExists(StoragePaths.videoInstallApkPath)
                    && SignUtil.getFileMd5(new File(StoragePaths.videoInstallApkPath)).equals(versionInfo.getAppMd5())) {
                    ApkInstaller.install(getBaseContext(), StoragePaths.videoInstallApkPath);
                } else {
                    MobclickAgent.onEvent(context, "app_update_setting_check_error");
                    ToastUtils.show(getString(R.string.app_down_error));
                }
            } else {
                if (!NetworkUtils2.isWifiConnected(context)) {
                    RequestWindow window = new RequestWindow.Builder(this.getBaseContext())
                        .setTitle(getString(R.string.title_pop_update))
                        .setMessage(getString(R.string.message_pop_update_no_wifi))
                        .setLeftText(getString(R.string.btn_cancel))
                        .setRightText(getString(R.string.btn_confirm))
                        .setRightListener(view -> {
                            startDownload(versionInfo, true);
                        })
                        .create();
                    window.showAtLocation(mCacheSize, Gravity.CENTER, 0, 0);
                } else {
                    startDownload(versionInfo, true);
                }
            }
        });

        // Shown only while the anchor is attached to a window and the activity is not finishing.
        // Otherwise the window is built but not displayed.
        if (mCacheSize.getWindowToken() != null && !this.isFinishing()) {
            updateWindow.showAtLocation(mCacheSize, Gravity.CENTER, 0, 0);
        }
    }


    /**
     * Returns early on null info. Otherwise it switches the popup to its progress view and has
     * DownloadManager write video-install.apk into cacheDir, checked against the expected MD5.
     */
    private void startDownload(VersionInfo versionInfo, boolean saveNewVersion) {
        if (versionInfo == null) {
            return;
        }
        updateWindow.showProgress();

        // Formats sizes with two decimals for AppDownloadCallback, for example 12.3456 becomes
        // 12.35 and 0.5 becomes 0.50.
        DecimalFormat fileSizeFormat = new DecimalFormat("######0.00");
        DownloadManager downloadManager = DownloadManager.getInstance();
        downloadManager.download(context, versionInfo.getDownloadUrl(), StoragePaths.cacheDir, "video-install.apk", true, versionInfo.getAppMd5(), getString(R.string.app_main_name), new AppDownloadCallback(this, fileSizeFormat, saveNewVersion, versionInfo));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 10001 is handled here. A denial or an empty result array does nothing, so the
        // user must tap update again.
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                VersionInfo versionInfo = AppContext.getInstance().getVersionInfo();
                if (versionInfo != null && !this.isFinishing()) {
                    handleVersionInfo(versionInfo);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued cache-size posts so none run after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
