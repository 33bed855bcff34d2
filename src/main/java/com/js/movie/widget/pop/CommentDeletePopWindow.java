package com.js.movie.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.ApiFactory;
import com.app.movie.CollectApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.bean.CommentInfo;
import com.js.movie.bean.UserInfo;
import com.js.movie.manager.UserManager;
import com.js.movie.ui.BaseActivity;

/**
 * 删除自己评论的确认框
 */
public class CommentDeletePopWindow extends BasePopupWindow2 {

    final BaseActivity activity;
    final CommentInfo info;
    DeleteCallback listener;

    public CommentDeletePopWindow(Context context, CommentInfo info) {
        super(context);
        this.activity = (BaseActivity) context;
        this.info = info;
        setContentView(LayoutInflater.from(context).inflate(R.layout.pop_comment_delete, null));
        ButterKnife.bind(this, getContentView());
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setListener(DeleteCallback listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.tv_sure)
    public void clickSure(View view) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            dismiss();
            return;
        }
        activity.showLoading("正在删除");
        ApiFactory.create(CollectApi.class)
                .deleteComment(userInfo.uid, userInfo.token, info.getComment_id(), info.getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentDeleteObserver(this));
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel(View view) {
        dismiss();
    }

    public interface DeleteCallback {

        void onDeleted(int position);
    }
}
