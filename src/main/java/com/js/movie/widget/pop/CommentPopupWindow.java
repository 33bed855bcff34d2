package com.js.movie.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.ApiFactory;
import com.app.movie.CollectApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.bean.CommentInfo;
import com.js.movie.bean.UserInfo;
import com.js.movie.bean.VideoInfo;
import com.js.movie.manager.UserManager;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.ToastUtils;

/**
 * 视频评论输入框：发送后由 CommentPostObserver 把新评论交给 callback
 */
public class CommentPopupWindow extends BasePopupWindow2 {

    @BindView(R.id.et_input)
    EditText et_input;

    final BaseActivity activity;
    CommentCallback callback;
    private VideoInfo videoInfo;

    public CommentPopupWindow(BaseActivity activity, VideoInfo videoInfo) {
        super(activity);
        this.activity = activity;
        this.videoInfo = videoInfo;
        setContentView(LayoutInflater.from(activity).inflate(R.layout.pop_video_comment, null));
        ButterKnife.bind(this, getContentView());
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setCallback(CommentCallback callback) {
        this.callback = callback;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        et_input.requestFocus();
        et_input.post(new CommentPopupDismissRunnable(this));
    }

    void showKeyboard() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(et_input, 0);
        }
    }

    /**
     * 发送评论
     */
    @OnClick(R.id.tv_send)
    public void clickInput(View view) {
        String content = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(activity, "请输入评论内容");
            return;
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null || videoInfo == null) {
            return;
        }
        activity.showLoading("正在发布");
        ApiFactory.create(CollectApi.class)
                .postComment(userInfo.uid, userInfo.token, videoInfo.getId(), videoInfo.getIndex(), videoInfo.getTitle(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentPostObserver(this, userInfo, content));
    }

    void onPostSuccess() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
        }
        dismiss();
    }

    public interface CommentCallback {

        void onCommentSent(CommentInfo info);
    }
}
