/*
 * Shows a non-cancelable exit confirmation dialog that also hosts an ad. show() first displays the
 * dialog and then inflates a fresh layout and wires the two buttons. It sizes the window to 300dp,
 * centred, reads the ad config and calls loadAd. loadAd releases any earlier ad view, creates one
 * if needed and passes ExitAdListener this dialog, so the listener can insert the ad into
 * adContainer once it is shown. A dismiss listener installed in the constructor releases the ad
 * view, and setExitMode only affects the texts if it is called before show().
 */
package com.js.movie.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.appcompat.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.AdInfo;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.DeviceUtils;
import com.js.movie.widget.FlowMediaADView;

/**
 * 特殊处理的退出dialog
 */
public class ExitDialog extends AlertDialog {
    //退出模式
    private boolean exitMode = false;

    /**
     * Package-visible so that ExitAdListener and ExitDialogDismissListener can reach the ad view
     * and its container.
     */
    FlowMediaADView adView;
    RelativeLayout adContainer;
    private AdConfigInfo adConfig;
    private Activity activity;

    public ExitDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        setCancelable(false);
        // The cast throws ClassCastException for a context that is not an Activity. The activity
        // is later used for inflation, dp conversion and exitApp.
        this.activity = (Activity) context;
        // Releases the ad view whenever the dialog is dismissed, whichever button closed it.
        super.setOnDismissListener(new ExitDialogDismissListener(this));
    }

    /**
     * Read only in show(), so it changes the texts only if it is set before show() is called.
     */
    public void setExitMode(boolean exitMode) {
        this.exitMode = exitMode;
    }

    @Override
    public void show() {
        super.show();

        // Each show inflates a new layout, so adContainer is replaced with a fresh container every
        // time.
        View partView = LayoutInflater.from(activity).inflate(com.app.movie.R.layout.main_exit_dialog_layout, null);
        adContainer = (RelativeLayout) partView.findViewById(com.app.movie.R.id.rl_ad_container);
        TextView net_toast_text = (TextView) partView.findViewById(com.app.movie.R.id.net_toast_text);
        TextView wifiText = (TextView) partView.findViewById(com.app.movie.R.id.wifi_text);
        TextView setText = (TextView) partView.findViewById(com.app.movie.R.id.set_text);
        // Exit mode overrides only the three texts; otherwise the layout's own texts stay.
        if (exitMode) {
            setText.setText("退出");
            wifiText.setText("再看看");
            net_toast_text.setText("是否退出栏目");
        }
        wifiText.setOnClickListener(v -> ExitDialog.this.dismiss());
        // Dismisses first, so the dismiss listener releases the ad before exitApp runs. exitApp is
        // reached only when the activity is a BaseActivity.
        setText.setOnClickListener(v -> {
            ExitDialog.this.dismiss();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).exitApp();
            }
        });
        setContentView(partView);
        Window m_Window = getWindow();
        final WindowManager.LayoutParams windowAttrs = m_Window.getAttributes();
        m_Window.setBackgroundDrawableResource(com.app.movie.R.drawable.transparent);
        windowAttrs.gravity = Gravity.CENTER;
        // Fixed width of 300dp, converted through DeviceUtils.dp2px, with the height wrapped to
        // the content.
        windowAttrs.width = DeviceUtils.dp2px(activity, 300.0F);
        windowAttrs.height = WindowManager.LayoutParams.WRAP_CONTENT;

        m_Window.setAttributes(windowAttrs);
        // The config is reread on every show, so a change between shows is picked up.
        adConfig = AppContext.getInstance().getAdConfigInfo();
        loadAd();
    }

    private void loadAd() {
        // Releases any ad left from an earlier show before deciding whether to load a new one.
        if (adView != null) {
            adView.release();
        }
        // Without a config, or without an exit entry in it, nothing is loaded and the container
        // keeps whatever visibility the layout gives it.
        if (adConfig == null) return;
        AdInfo adInfo = adConfig.getExit();
        if (adInfo == null) return;
        // Once created, the same FlowMediaADView is reused across later shows.
        if (adView == null) {
            adView = new FlowMediaADView(getContext());
        }
        showAd(adInfo);
    }

    private void showAd(AdInfo adInfo) {
        // Requests an ad sized 302×170 dp. The ad only enters the layout when ExitAdListener
        // receives onAdShown.
        adView.loadAd(activity, adInfo, DeviceUtils.dp2px(activity, 302.0F), DeviceUtils.dp2px(activity, 170.0F), new ExitAdListener(this));
    }
}
