/*
 * Lets the signed-in user pick a gender. As the check marks show, 1 stands for male and 2 for
 * female. The choice starts from the stored gender and is changed by tapping either row. Save
 * rejects any value other than 1 or 2, and closes without a request when the choice is unchanged.
 * Otherwise it sends an update carrying the stored uid, token and nickname, observed on the main
 * thread by a ModifySexObserver. handleSaveResult reports the outcome, stores the returned user
 * and posts a LoginEvent.
 */
package com.js.movie.ui;

import android.view.View;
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

import org.greenrobot.eventbus.EventBus;

public class ModifySexActivity extends BaseActivity {
    @BindView(R.id.iv_woman_right)
    ImageView iv_woman_right;  //女性选中标记
    @BindView(R.id.iv_man_right)
    ImageView iv_man_right;  //男性选中标记
    /**
     * Any value other than 1 or 2 means nothing is selected.
     */
    private int gender;  //性别



    @Override
    protected void initData() {
        gender = UserManager.getInstance().getUserInfo().gender;
        if(gender == 1){
            iv_man_right.setVisibility(View.VISIBLE);
        }else if(gender == 2){
            iv_woman_right.setVisibility(View.VISIBLE);
        }else{
            iv_woman_right.setVisibility(View.GONE);
            iv_man_right.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_sex;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.rl_man})
    public void clickMan(View view){
        gender = 1;
        iv_woman_right.setVisibility(View.GONE);
        iv_man_right.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_woman})
    public void clickWoman(View view){
        gender = 2;
        iv_woman_right.setVisibility(View.VISIBLE);
        iv_man_right.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_save)
    public void onClickSave(View view){

        // For example, a stored gender of 0 with no row tapped keeps gender at 0 and shows this
        // toast.
        if(gender != 1 && gender != 2) {
            ToastUtils.show(this, "性别选择不能为空");
            return;
        }
        if(gender ==  UserManager.getInstance().getUserInfo().gender) {
            finish();
            return;
        }
        submitGender();
    }

    private void submitGender() {
        showLoading("正在修改...");
        // The nickname is read from the stored user, so only gender changes in the request.
        ProviderHolder.getInstance().getCache()
                .updateUserInfo(UserManager.getInstance().getUserInfo().uid, gender, UserManager.getInstance().getUserInfo().token, UserManager.getInstance().getUserInfo().nickname, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifySexObserver(this));
    }

    void handleSaveResult(UserResult result) {
        if(result == null) return;
        // A code other than 1 falls back to the fixed failure text when the server message is null
        // or blank.
        if(result.getCode() != 1) {
            String errorMsg = result.getMsg();
            if(errorMsg == null || errorMsg.trim().length() <= 0) {
                errorMsg = "性别修改失败";
            }
            ToastUtils.show(context,errorMsg);
            return;
        }
        ToastUtils.show(context,"性别修改成功");
        UserManager.getInstance().saveUserInfo(result.getData());
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }



}
