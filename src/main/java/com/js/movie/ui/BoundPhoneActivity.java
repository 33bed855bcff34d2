/*
 * Lets the signed-in user bind a phone number: one button requests an SMS verification code and
 * another submits the phone and code as a bind request, each only after local checks pass. Both
 * requests run on an IO thread and deliver their results on the main thread to separate observers.
 * A static countdown, ticked by a main-thread Handler, drives the code button's label and blocks
 * repeat code requests while it runs.
 */
package com.js.movie.ui;

import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.StringUtils;

public class BoundPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    /**
     * Static, so it outlives this activity instance; a new instance resumes showing the countdown
     * in initView while it is above zero.
     */
    public static int countdown = 0;

    // Ticks the verification code countdown once per second (message 359)
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 359) {
                countdown--;
                refreshCodeButton();
            }
        }
    };

    /**
     * While countdown is positive, shows the remaining seconds and schedules the next tick;
     * otherwise restores the idle label. For example, countdown 2 shows 2 seconds, the tick makes
     * it 1, the next makes it 0, and the idle label appears with nothing more scheduled. Once the
     * view fields are nulled it returns early, which ends the tick chain.
     */
    final void refreshCodeButton() {
        if (tv_get_code == null) {
            return;
        }

        if (countdown > 0) {
            tv_get_code.setText(countdown + "秒后重新获取");
            // Clears any pending tick first, so calls from initView and from the handler never
            // leave two ticks queued, which would count down twice per second.
            countdownHandler.removeMessages(359);
            countdownHandler.sendEmptyMessageDelayed(359, 1000);
        } else {
            tv_get_code.setText("获取验证码");
        }
    }

    @Override
    protected void initView() {
        if (countdown > 0) {
            refreshCodeButton();
        }
        // Caps phone input at 11 characters.
        et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bound_phone;
    }

    @OnClick(R.id.tv_save)
    public void onClickSave(View v) {
        finish();
    }

    @OnClick(R.id.tv_btn_confirm)
    public void onClickConfirm(View v) {
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();

        // Checks run in order (empty phone, empty code, then phone format), and the first failure
        // shows a toast and returns without sending anything.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(context, "手机号不能为空");
            et_phone.requestFocus();
            return;
        }

        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(context, "验证码不能为空");
            et_code.requestFocus();
            return;
        }

        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show(context, "请输入正确的手机号");
            et_phone.setSelection(phone.length());
            return;
        }

        showLoading("正在绑定...");
        // The user id and token come from the current user info, and the observer receives this
        // activity and the phone.
        ProviderHolder.getInstance().getCache().requestBindPhone(UserManager.getInstance().getUserInfo().uid, UserManager.getInstance().getUserInfo().token, code, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BoundPhoneBindObserver(this, phone));
    }

    @OnClick(R.id.tv_get_code)
    public void getCode(View v) {
        // The text equals the idle label only while no countdown is shown, so taps during a
        // countdown do nothing.
        if (!"获取验证码".equals(tv_get_code.getText().toString())) {
            return;
        }

        // Unlike onClickConfirm, the phone is trimmed here before it is checked and sent.
        String phone = et_phone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请输入手机号");
            return;
        }

        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show(context, "请输入正确的手机号");
            et_phone.setSelection(phone.length());
            return;
        }

        showLoading("正在获取验证码");
        ProviderHolder.getInstance().getCache().requestSmsCode(UserManager.getInstance().getUserInfo().uid, UserManager.getInstance().getUserInfo().token, "android", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsCodeObserver(this));
    }
}
