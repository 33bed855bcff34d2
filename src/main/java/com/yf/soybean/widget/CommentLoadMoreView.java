package com.yf.soybean.widget;

import com.js.movie.widget.DefaultLoadMoreView;

/**
 * 评论面板（黑底）的加载更多尾部
 */
public class CommentLoadMoreView extends DefaultLoadMoreView {
}
