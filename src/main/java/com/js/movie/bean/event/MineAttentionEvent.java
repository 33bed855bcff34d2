package com.js.movie.bean.event;

/**
 * 关注或取消关注了博主 fuid；mActivity 标明是哪个界面发出的
 */
public class MineAttentionEvent {

    private String fuid;
    private boolean follow;
    private String mActivity;

    public MineAttentionEvent(String fuid, boolean follow, String mActivity) {
        this.fuid = fuid;
        this.follow = follow;
        this.mActivity = mActivity;
    }

    public String getFuid() {
        return fuid;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getmActivity() {
        return mActivity;
    }
}
