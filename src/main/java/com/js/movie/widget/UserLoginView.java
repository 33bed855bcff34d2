package com.js.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.js.movie.bean.UserInfo;
import com.js.movie.manager.UserManager;

/**
 * The login row of the "me" page: the user's avatar and nickname once logged in, otherwise the
 * default avatar and a prompt to log in. A tap goes to the listener.
 */
public class UserLoginView extends RelativeLayout {

    @BindView(R.id.user_login_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.user_login_name)
    TextView mTvName;

    private OnLoginClickListener listener;

    public UserLoginView(Context context) {
        this(context, null);
    }

    public UserLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_user_login_view, this, true);
        ButterKnife.bind(this, this);
    }

    public void setListener(OnLoginClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.user_login_root)
    public void onViewClicked() {
        if (listener != null) {
            listener.onLoginClick();
        }
    }

    public void refreshLoginState() {
        UserInfo userInfo = UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getUserInfo() : null;
        if (userInfo != null) {
            mTvName.setText(userInfo.nickname);
            Glide.with(getContext()).load(userInfo.avatar)
                    .apply(new RequestOptions().circleCrop().error(R.drawable.icon_default_head))
                    .into(mIvAvatar);
        } else {
            mTvName.setText(R.string.user_login_prompt);
            mIvAvatar.setImageResource(R.drawable.icon_default_head);
        }
    }

    public interface OnLoginClickListener {
        void onLoginClick();
    }
}
