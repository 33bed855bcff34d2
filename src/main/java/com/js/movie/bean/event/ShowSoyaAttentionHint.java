package com.js.movie.bean.event;

/**
 * 显示或隐藏豆子的关注提示
 */
public class ShowSoyaAttentionHint {

    private boolean show;

    public ShowSoyaAttentionHint(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
