/*
 * A test screen that exposes diagnostic actions. It can open a typed or fixed web page, decrypt a
 * fixed string, check whether a URL is M3U8, relaunch SplashActivity, switch the server host, and
 * toggle preference flags by long-pressing with a keyword typed in the edit box. The showDebugInfo
 * flag, set in initData or by the "root" keyword, controls whether refreshDebugInfo shows the
 * panel with build, channel and device details. Preference writes go through AppContext, and the
 * root switch mirrors the stored "is_root" value.
 */
package com.js.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.app.movie.AppContext;
import com.app.movie.DownloadStorage;
import com.app.movie.ErrorLogger;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.app.movie.StoragePaths;
import com.js.movie.manager.Navigator;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.ToastUtils;
import com.qy.enc.EncryptionManager;

public class TestActivity extends BaseActivity {

    /**
     * Bound to the main looper so that work finished on background threads can post its UI updates
     * back to the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @BindView(R.id.et_url)
    EditText mEditText;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.switch_root)
    Switch mRootSwitch;
    @BindView(R.id.ll_mm)
    LinearLayout mLlMm;
    @BindView(R.id.close_app)
    Button close_app;
    /**
     * Decides whether mLlMm is shown. It is set from the channel in initData or by the "root"
     * keyword, and is not stored.
     */
    boolean showDebugInfo = false;

    @Override
    protected void initData() {//测试类默认不打开
        // The flag is true only when the channel name equals the literal above and crash reporting
        // is off.
        showDebugInfo = ApkInstaller.getChannelName(this).equals("开发渠道") && !StoragePaths.crashReportEnabled;
        refreshDebugInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_web)
    public void webClick(View view) {
        // Opens whatever text the edit box holds at click time.
        Navigator.openWebPage(this, mEditText.getText().toString());
    }
    //测试微信支付网页
    @OnClick(R.id.tv_paly)
    public void testWxPay(View view) {
        Navigator.openWebPage(this, getString(R.string.test_pay_page_url));

    }



    @OnClick(R.id.btn_decode)
    public void testdecode(View view) {
        // Any exception from decryption goes to ErrorLogger, so a failure only logs and the screen
        // keeps running.
        try {
            String decrypt = EncryptionManager.decrypt("44aU2M4DqAbSzFOgpr1-jTcENyfCwPnKmXlB9evIVR3JH5mM-o1IKwcVC9jY17G_8xZhWYLioQdt0us76k");
            System.out.println("TestActivity.testdecode:" + decrypt);
        }catch (Exception e){
            ErrorLogger.log(e);
        }
    }

    @OnClick(R.id.btn_is_m3u8)
    public void m3u8Click(View view) {
        // The URL check runs on a new thread so it stays off the main thread, and the handler
        // posts the toast back to the main thread.
        new Thread(() -> {
            boolean isM3u8 = DownloadStorage.isM3u8Url(AppContext.getInstance(), "http://tbm.alicdn.com/6vAsJsegVeBeb6vz3Vi/Qz9Yc0hY7SRSOfkYDHY");
            handler.post(() -> {
                ToastUtils.show("IsM3U8=" + isM3u8);
            });
        }).start();

    }

    @OnLongClick(R.id.tv_paly)
    public boolean testOnOff() {
        getAppSignature(this);

        // Each keyword is tested on its own, and because the keywords differ, one input triggers
        // at most one branch; any other text only performs the signature lookup above.
        if ("noad".equals(mEditText.getText().toString())) {
            AppContext.putPrefBoolean("is_no_ad", true);
            ToastUtils.show("开启免广告了~~~");
        }

        if ("ad".equals(mEditText.getText().toString())) {
            AppContext.putPrefBoolean("is_no_ad", false);
            ToastUtils.show("关闭免广告");
        }

        if ("catch".equals(mEditText.getText().toString())) {
            AppContext.putPrefBoolean("is_open_catch", true);
            ToastUtils.show("开启抓包");
        }

        if ("nocatch".equals(mEditText.getText().toString())) {
            AppContext.putPrefBoolean("is_open_catch", false);
            ToastUtils.show("关闭抓包");
        }

        if ("root".equals(mEditText.getText().toString())) {
            // This reveals the panel only until initData runs again and recomputes the flag.
            showDebugInfo = true;
            ToastUtils.show("获得root权限");
            refreshDebugInfo();
        }

        // Returning true consumes the long press, so releasing it does not also fire testWxPay
        // on the same view.
        return true;
    }

    @OnClick(R.id.iv_close)
    public void finish(View view) {
        finish();
    }

    @OnClick(R.id.close_app)
    public void closeApp(View view) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("is_restart", true);
        // Launches SplashActivity with "is_restart" set to true; this activity is not finished
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.btn_backup)
    public void switchBackUp(View view) {
        // Replaces the host in ServerConfig with a fixed backup address, and nothing on this
        // screen restores the previous one.
        ServerConfig.setHost("backup-host.example:82");
    }

    @OnCheckedChanged(R.id.switch_root)
    public void onRootSwitch(boolean check) {
        // Only stores the switch state; on this screen, refreshDebugInfo is what reads it back.
        AppContext.putPrefBoolean("is_root", check);
    }

    public void refreshDebugInfo() {
        if (showDebugInfo) {
            mLlMm.setVisibility(View.VISIBLE);
            mTvContent.setText("版本名：" + ApkInstaller.getVersionName(this) + "\n"
                    + "版本号：" + ApkInstaller.getVersionCode(this) + "\n"
                    + "渠道号：" + ApkInstaller.getChannelName(this) + "\n"
                    + "包名：" + ApkInstaller.getPackageName(this) + "\n"
                    + "是否是debug包：" + false + "\n"
                    + "系统版本：" + Build.VERSION.RELEASE + "\n"
                    + "Umeng推送：" + AppContext.getPrefString("sp_key_umeng_device_token", ""));
            // setChecked notifies onRootSwitch only when the state changes, and that callback
            // writes the same value back to "is_root", so syncing the switch leaves the stored
            // preference unchanged.
            if (AppContext.getPrefBoolean("is_root", false)) {
                mRootSwitch.setChecked(true);
            } else {
                mRootSwitch.setChecked(false);
            }
        } else {
            mLlMm.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    public static String getAppSignature(Context context) {
        try {
            PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Takes only the first signer's signature and returns it as a hex character string.
            return pkg.signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
        }
        // Reached only when the package lookup fails, so callers get null in that case.
        return null;
    }
}
