/*
 * Lets the signed-in user change their nickname. The input starts empty, shows the stored nickname
 * as its hint and accepts at most eight characters. Save rejects empty text, and closes without a
 * request when the text equals the stored nickname. Otherwise it sends an update built from the
 * stored uid, gender and token plus the new text, on the io scheduler, with results observed on
 * the main thread by a ModifyNicknameObserver given this activity. handleSaveResult is the step
 * that reports the outcome, stores the returned user and posts a LoginEvent before closing.
 */
package com.js.movie.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.bean.UserResult;
import com.js.movie.bean.event.LoginEvent;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ModifyNicknameActivity extends BaseActivity {
    @BindView(R.id.activity_modify_nickname_input_nickname)
    EditText mInputNickname;
    @BindView(R.id.activity_modify_nickname_btn_clear)
    ImageView mBtnClear;

    @Override
    protected void initData() {
        setupInput();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    private void setupInput(){
        mInputNickname.addTextChangedListener(new NicknameTextWatcher());
        // Setting the hint rather than the text leaves the field empty, so pressing Save without
        // typing reaches the empty-input toast instead of resubmitting the old name.
        mInputNickname.setHint(UserManager.getInstance().getUserInfo().nickname);
        //昵称最多8个字符
        mInputNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
    }

    public void inputClear(View view){
        mInputNickname.setText("");
        mInputNickname.setSelection(0);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_save)
    public void onClickSave(View view){
        String nickname = mInputNickname.getText().toString();
        if(StringUtils.isEmpty(nickname)) {
            ToastUtils.show(this, "昵称输入不能为空");
            return;
        }
        // The comparison is exact, so "abc " with a trailing space differs from "abc" and is
        // submitted.
        if(nickname.equals(UserManager.getInstance().getUserInfo().nickname)) {
            finish();
            return;
        }
        submitNickname(nickname);
    }

    private void submitNickname(String nickname) {
        showLoading("正在修改...");
        // Gender and token are read from the stored user, so only the nickname changes in the
        // request.
        ProviderHolder.getInstance().getCache()
                .updateUserInfo(UserManager.getInstance().getUserInfo().uid, UserManager.getInstance().getUserInfo().gender, UserManager.getInstance().getUserInfo().token, nickname, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifyNicknameObserver(this));
    }

    void handleSaveResult(UserResult result) {
        if(result == null) return;
        // Only code 1 counts as success; any other code shows the server message, or the fixed
        // failure text when that message is null or only whitespace.
        if(result.getCode() != 1) {
            String errorMsg = result.getMsg();
            if(errorMsg == null || errorMsg.trim().length() <= 0) {
                errorMsg = "昵称修改失败";
            }
            ToastUtils.show(context,errorMsg);
            return;
        }
        ToastUtils.show(context,"昵称修改成功");
        // The user is stored before LoginEvent is posted, so a subscriber that reads UserManager
        // on that event finds the new nickname.
        UserManager.getInstance().saveUserInfo(result.getData());
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    private class NicknameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon is visible only while the field holds at least one character.
            mBtnClear.setVisibility(s == null || s.length() <=0 ? View.GONE : View.VISIBLE);
            mInputNickname.requestFocus();
        }
    }

}
