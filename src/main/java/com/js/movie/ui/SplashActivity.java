/*
 * Shows the launch screen: it first decides whether this instance should run at all, resets
 * per-version counters, asks for runtime permissions, and then tries splash ad sources one by one
 * before opening MainActivity. The permission callbacks lead to requestSplashAd, which arms a
 * 10-second fallback and walks the configured source list through loadNextSource. Navigation
 * happens only in jumpToMain, and it needs two arrivals: the screen being in the foreground
 * (onResume) and the ad flow finishing. The isReady flag records whichever of the two arrives
 * first. Browser and notification launches carry their parameters through to MainActivity.
 */
package com.js.movie.ui;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bdtt.sdk.wmsdk.AdSlot;
import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.SourceInfo;
import com.app.movie.ConfigApi;
import com.app.movie.ApiFactory;
import com.app.movie.ErrorLogger;
import com.app.movie.StoragePaths;
import com.app.movie.ServerConfig;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.Logger;
import com.yf.soybean.GlobalFlags;
import com.qq.e.ads.splash.SplashAD;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

public class SplashActivity extends Activity {
	private static Logger log = new Logger(SplashActivity.class);
	/**
	 * Set only by checkRestart from the "is_restart" extra; when true, first-start setup is
	 * skipped, the second splash slot is used, and a plain launch finishes without starting
	 * MainActivity.
	 */
	boolean isRestart = false;


	private boolean isBrowserStart;
	private boolean isNotificationStart;//消息推送过来的启动
	private ConfigApi userService;
	private String browserPar;
	private String notificationId, notificationIndex;//消息数据

	private View skipView;// 广告
	FrameLayout adContainer;// 广告
	View controlLayout;
	TextView timeText;
	private Handler handler;


	/**
	 * Example: if the ad ends while the screen is in the foreground, the first jumpToMain
	 * navigates; if it ends while paused, jumpToMain only sets the flag and the next onResume
	 * navigates.
	 */
	private boolean isReady = false;//页面回到前台与广告结束都到达后才跳转主页
	/**
	 * Consumed from the front by loadNextSource, so each call tries the next remaining entry.
	 */
	private List<SourceInfo> sourceInfos;//开屏广告


	@Override
	public void onBackPressed() {
		//开屏页屏蔽返回键
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContext.inBackground = false;
		log.info("onCreate");
		// Because && stops at the first false, checkRestart runs only when the activity is not the
		// task root; a task-root launch leaves isRestart false. A non-root instance with none of
		// the three launch reasons closes at once.
		if (!isTaskRoot() && !checkRestart() && !isBrowserIntent() && !isNotificationIntent()) {
			log.info("onCreate->return");
			finish();
			return;
		}
		if (isBrowserIntent()) {
			log.info("onCreate->browser start");
			isBrowserStart = true;
			// Safe to dereference here because isBrowserIntent already required the data URI and a
			// non-null "par" parameter.
			browserPar = getIntent().getData().getQueryParameter("par");
		} else if (isNotificationIntent()) {
			log.info("onCreate->notification start");
			isNotificationStart = true;
			notificationId = getIntent().getStringExtra("id");
			notificationIndex = getIntent().getStringExtra("index");
		}
		if (userService == null) {
			userService = ApiFactory.create(ConfigApi.class);
		}
		setContentView(R.layout.activity_loading);
		adContainer = findViewById(R.id.rl_ad);
		skipView = findViewById(R.id.iv_skip);
		controlLayout = findViewById(R.id.ll_control);
		timeText = findViewById(R.id.tv_time);
		// Skipped on a restart launch, so the version reset, config refresh and installed-apps
		// report run only on a fresh start.
		if (!isRestart) {
			initVersionConfig();//更新记录配置
			AppContext.putPrefLong("sp_key_is_play_video_spread_ist_tail_new", 0);
			ServerConfig.setHost(ServerConfig.host);
			AppContext.getInstance().refreshConfig();
			AppContext.getInstance().reportInstalledApps();
			GlobalFlags.getInstance().attach(this);
			GlobalFlags.getInstance().detach(this);
		}

		// Everything after this point, including the ad and navigation, is driven by the
		// permission callbacks.
		requestPermissions();

		AppContext.putPrefBoolean("sp_key_main_ad_is_start", true);//主页广告
	}

	private boolean isBrowserIntent() {
		return getIntent() != null && Intent.ACTION_VIEW.equals(
				getIntent().getAction()) && getIntent().getData() != null
				&& getIntent().getData().getQueryParameter("par") != null;
	}

	private boolean isNotificationIntent() {
		return getIntent() != null && getIntent().hasExtra("is_notification");
	}

	/**
	 * Stores the extra in isRestart as a side effect; a null intent leaves it false.
	 */
	private boolean checkRestart() {
		Intent intent = getIntent();
		if (getIntent() == null) return false;
		isRestart = intent.getBooleanExtra("is_restart", false);
		return isRestart;
	}

	/**
	 * 初始化版本更新后配置
	 */
	private void initVersionConfig() {
		// On the first run, or whenever the stored value differs from "3.1.6", it records "3.1.6"
		// and sets each listed counter to 1, so later launches skip the block.
		String vs = AppContext.getPrefString("sp_key_last_vs", "");
		if ("".equals(vs) || !vs.equals("3.1.6")) {
			AppContext.putPrefString("sp_key_last_vs", "3.1.6");
			AppContext.putPrefInt("sp_key_like_show_used", 1);
			AppContext.putPrefInt("sp_key_like_click_used", 1);
			AppContext.putPrefInt("sp_key_search_show_used", 1);
			AppContext.putPrefInt("sp_key_search_click_used", 1);
			AppContext.putPrefInt("sp_key_video_play_start_used", 1);
			AppContext.putPrefInt("sp_key_video_play_ok_used", 1);
			AppContext.putPrefInt("sp_key_video_play_error_used", 1);
			AppContext.putPrefInt("sp_key_video_down_start", 1);
			AppContext.putPrefInt("sp_key_video_down_ok", 1);
			AppContext.putPrefInt("sp_key_video_down_error", 1);
			AppContext.putPrefInt("sp_key_home_load_data_user", 1);
			AppContext.putPrefInt("sp_key_video_details_load_data_user", 1);
			AppContext.putPrefInt("sp_key_ad_end_play_user", 1);
			AppContext.putPrefInt("sp_key_search_load_data_user", 1);
		}
	}

	/**
	 * 权限请求
	 */
	private void requestPermissions() {
		// Request code 500 routes the outcome to the @PermissionYes(500) and @PermissionNo(500)
		// methods of this activity.
		AndPermission.with(this)
				.requestCode(500)
				.permission(permission.ACCESS_WIFI_STATE,
						permission.ACCESS_NETWORK_STATE,
						permission.READ_PHONE_STATE,
						permission.ACCESS_COARSE_LOCATION,
						permission.WRITE_EXTERNAL_STORAGE,
						permission.READ_EXTERNAL_STORAGE)
				.callback(SplashActivity.this)
				.start();
	}

	/**
	 * Both callbacks recheck the same five permissions rather than trusting the list passed in;
	 * ACCESS_COARSE_LOCATION is requested but not required, so denying only it still proceeds to
	 * the ad.
	 */
	@PermissionYes(500)
	private void getPermissionYes(List<String> grantedPermissions) {
		boolean granted = AndPermission.hasPermission(this, permission.ACCESS_WIFI_STATE,
				permission.ACCESS_NETWORK_STATE, permission.READ_PHONE_STATE,
				permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE);
		if (!granted) {
			showPermissionDialog();
		} else {
			requestSplashAd();
		}
	}

	/**
	 * Mirrors getPermissionYes, so a denial that leaves the five required permissions granted
	 * still moves on to the ad.
	 */
	@PermissionNo(500)
	private void getPermissionNo(List<String> deniedPermissions) {
		boolean granted = AndPermission.hasPermission(this, permission.ACCESS_WIFI_STATE,
				permission.ACCESS_NETWORK_STATE, permission.READ_PHONE_STATE,
				permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE);
		if (!granted) {
			showPermissionDialog();
		} else {
			requestSplashAd();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StoragePaths.logEnabled = true;
		MobclickAgent.onResume(this);
		// If jumpToMain already ran while paused, isReady is true and this navigates; otherwise
		// the flag is set so the ad's completion navigates.
		if (isReady) {
			jumpToMain();
		}
		isReady = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Leaving the foreground, for example when an ad click opens another screen, clears the
		// flag so a finishing ad waits for the return.
		isReady = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 30 is the app-settings screen opened by openAppSettings; on return, permissions are
		// asked again, which leads back to the dialog if the required ones are still missing.
		if (requestCode == 30) requestPermissions();
	}

	private AlertDialog permissionDialog;

	private void showPermissionDialog() {
		// A new dialog is built only when none is visible, so repeated callbacks don't stack
		// dialogs; it can't be cancelled, leaving only closing the app or opening settings.
		if (permissionDialog == null || !permissionDialog.isShowing()) {
			permissionDialog = new AlertDialog.Builder(SplashActivity.this, R.style.Theme_AppCompat_Light_Dialog)
					.setTitle(" 请允许打开您的权限")
					.setMessage(" 为保证您能看到精彩内容，请允许打开全部权限，我们会保证您的数据安全")
					.setCancelable(false)
					.setNegativeButton("关闭APP", (dialog, which) -> finish())
					.setPositiveButton("打开全部权限", (dialog, which) -> openAppSettings()).show();
		}
	}

	private void openAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		// Starts the settings screen only if some activity resolves it; otherwise a toast asks the
		// user to do it by hand, and no re-request follows because onActivityResult is never
		// reached.
		if (canHandleIntent(this, intent))
			startActivityForResult(intent, 30);
		else ToastUtils.show("请去设置开启权限");
	}

	private static boolean canHandleIntent(Context context, Intent intent) {
		if (intent == null) {
			return false;
		}
		return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}

	//开屏广告
	private void requestSplashAd() {
		// Fallback if no ad source finishes within 10 seconds; jumpToMain clears it, and the
		// destroyed check stops it from acting on a finished activity.
		handler = new Handler();
		handler.postDelayed(() -> {
			if (isDestroyed()) return;
			jumpToMain();
		}, 10000L);
		AdConfigInfo adConfig = AppContext.getInstance().getAdConfigInfo();
		if (adConfig != null) {
			AdInfo splash;
			// A restart launch uses the second splash slot; a missing config or slot goes straight
			// to jumpToMain.
			if (isRestart) {
				splash = adConfig.getSecondSplash();
			} else {
				splash = adConfig.getSplash();
			}
			if (splash != null) {
				sourceInfos = splash.getSourceInfos();
				loadNextSource();
			} else jumpToMain();
		} else jumpToMain();
	}

	/**
	 * Not private, so other classes in this package can call it. It takes the first remaining
	 * source and dispatches on its type: 1 builds a SplashAD, 3 loads through the ad manager, and
	 * any other type, a null entry, or an empty or null list goes to jumpToMain.
	 */
	final void loadNextSource() {
		if (isDestroyed()) return;
		if (sourceInfos != null && sourceInfos.size() > 0) {
			SourceInfo sourceInfo = sourceInfos.remove(0);
			if (sourceInfo != null) {
				if (sourceInfo.getType() == 1) {
					loadGdtSplash(sourceInfo);
				} else if (sourceInfo.getType() == 3) {
					loadTtSplash(sourceInfo);
				} else {
					jumpToMain();
				}
			} else jumpToMain();
		} else {
			jumpToMain();
		}
	}

	private void loadGdtSplash(SourceInfo sourceInfo) {
		if (sourceInfo != null) {
			String appID = sourceInfo.getAppID();
			String adsID = sourceInfo.getPlaceID();
			// An exception while building the SplashAD is logged and the next source is tried, so
			// one bad source doesn't end the chain.
			try {
				new SplashAD(this, adContainer, skipView, appID, adsID,
						new GdtSplashListener(this), 4000);// 拉取超时时间 4000ms
			} catch (Exception e) {
				ErrorLogger.log(e);
				loadNextSource();
			}
		} else jumpToMain();
	}

	private void loadTtSplash(SourceInfo sourceInfo) {
		// The accepted image height leaves out 80dp; if dp2px gives 240 for 80dp, a 1080x1920
		// screen asks for 1080x1680.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(sourceInfo.getPlaceID())
				.setImageAcceptedSize(DeviceUtils.getScreenWidth(this), DeviceUtils.getScreenHeight(this) - DeviceUtils.dp2px(this, 80f))
				.setSupportDeepLink(true)
				.build();
		// Sets this source's app ID on the shared ad manager before the loader is created from it
		// on the next line.
		AppContext.getInstance().getAdManager().setAppId(sourceInfo.getAppID());
		AppContext.getInstance().getAdManager().createAdNative(this).loadSplashAd(adSlot, new TtSplashListener(this) );
	}

	/**
	 * On the second arrival it cancels the fallback timer, then starts MainActivity with browser
	 * extras, notification extras or none. A restart launch with neither starts nothing and only
	 * finishes, returning to the screen beneath. On the first arrival it only sets isReady.
	 */
	final void jumpToMain() {
		if (isReady) {
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
			}
			Log.v("saffsafa", "vest="+AppContext.getPrefBoolean("sp_key_is_open_vest", false));
			if (isBrowserStart) {
				Intent intent = new Intent(SplashActivity.this, MainActivity.class);
				intent.putExtra("browser_par", browserPar);
				startActivityWithoutAnimation(intent);
			} else if (isNotificationStart) {
				Intent intent = new Intent(SplashActivity.this, MainActivity.class);
				intent.putExtra("is_notification", true);
				intent.putExtra("id", notificationId);
				intent.putExtra("index", notificationIndex);
				startActivityWithoutAnimation(intent);
			} else {
				if (!isRestart) {
					startActivityWithoutAnimation(new Intent(SplashActivity.this, MainActivity.class));
				}
			}
			finishWithoutAnimation();
		}
		else isReady = true;
	}

	/**
	 * Calls super directly, and the 0,0 transition makes the splash close without animation.
	 */
	public void finishWithoutAnimation() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * Same no-animation rule as finishWithoutAnimation, applied to the activity being started.
	 */
	public void startActivityWithoutAnimation(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//释放
		if (handler != null) {
			// Drops the pending 10-second fallback and anything else posted to this handler, so
			// nothing runs after destruction.
			handler.removeCallbacksAndMessages(null);
		}
	}
}
