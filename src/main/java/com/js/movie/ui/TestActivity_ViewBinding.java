/*
 * Binds a TestActivity to its layout. The constructor writes the edit box, text view, switch,
 * panel and button into the activity's fields, then attaches a check-change listener to the
 * switch, click listeners to eight views, and an extra long-click listener to the play view. Every
 * view that carries a listener is kept in a field here, so unbind can detach it after clearing the
 * activity's fields. The binding must be built on the UI thread and unbound once.
 */
package com.js.movie.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.movie.R;

public class TestActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a second unbind throws.
     */
    private TestActivity target;

    private View rootSwitchView;
    private View closeAppView;
    private View backView;
    private View webButtonView;
    private View playView;
    private View decodeView;
    private View m3u8View;
    private View closeView;
    private View backupView;

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEditText'", EditText.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.switch_root, "field 'mRootSwitch' and method 'onRootSwitch'");
        target.mRootSwitch = Utils.castView(view, R.id.switch_root, "field 'mRootSwitch'", Switch.class);
        // The switch is kept as a plain View and then cast to CompoundButton, because that type is
        // needed to reach setOnCheckedChangeListener.
        rootSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new RootSwitchListener(this, target));
        target.mLlMm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'mLlMm'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.close_app, "field 'close_app' and method 'closeApp'");
        target.close_app = Utils.castView(view, R.id.close_app, "field 'close_app'", Button.class);
        closeAppView = view;
        view.setOnClickListener(new CloseAppClickListener(this, target));
        // Views bound only to methods are looked up without a cast and never written into the
        // activity, so this object's field is the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new BackClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.btn_web, "method 'webClick'");
        webButtonView = view;
        view.setOnClickListener(new WebClickListener(this, target));
        // This view gets both a click and a long-click listener; Android skips the click on
        // release when the long-click listener returns true.
        view = Utils.findRequiredView(source, R.id.tv_paly, "method 'testWxPay' and method 'testOnOff'");
        playView = view;
        view.setOnClickListener(new WxPayClickListener(this, target));
        view.setOnLongClickListener(new OnOffLongClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_decode, "method 'testdecode'");
        decodeView = view;
        view.setOnClickListener(new DecodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_is_m3u8, "method 'm3u8Click'");
        m3u8View = view;
        view.setOnClickListener(new M3u8ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
        closeView = view;
        view.setOnClickListener(new FinishClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_backup, "method 'switchBackUp'");
        backupView = view;
        view.setOnClickListener(new BackupClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means any later unbind hits the check above; the switch listener
        // below needs the same CompoundButton cast used at binding.
        this.target = null;

        target.mEditText = null;
        target.mTvContent = null;
        target.mRootSwitch = null;
        target.mLlMm = null;
        target.close_app = null;

        ((CompoundButton) rootSwitchView).setOnCheckedChangeListener(null);
        rootSwitchView = null;
        closeAppView.setOnClickListener(null);
        closeAppView = null;
        backView.setOnClickListener(null);
        backView = null;
        webButtonView.setOnClickListener(null);
        webButtonView = null;
        playView.setOnClickListener(null);
        // The play view was given two listeners, so both must be cleared before its reference is
        // dropped.
        playView.setOnLongClickListener(null);
        playView = null;
        decodeView.setOnClickListener(null);
        decodeView = null;
        m3u8View.setOnClickListener(null);
        m3u8View = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backupView.setOnClickListener(null);
        backupView = null;
    }
}
