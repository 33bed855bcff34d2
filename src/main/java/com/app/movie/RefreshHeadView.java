/*
 * Base for refresh headers that inflates the subclass's layout lazily on the first getView call,
 * then runs initViews and initListeners once, in that order. It keeps the Context for creating the
 * inflater and for converting dp to pixels.
 */
package com.app.movie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.coder.mario.android.utils.DimensionUtil;
import com.coder.mario.nested.refresh.INestedRefreshHead;

/**
 * @describe 自定义头部相关基类
 */

public abstract class RefreshHeadView implements INestedRefreshHead {
  private Context context;
  private LayoutInflater inflater = null;
  private View view;

  public RefreshHeadView(Context context) {
    this.setContext(context);
  }

  @Override
  public View getView() {
    if (this.view == null) {
      // With a null root, the layout root's own layout attributes are not applied here.
      this.view = this.getInflater().inflate(this.getLayoutId(), null);
      // view is assigned before these calls, so subclasses can call getView inside initViews and
      // get the inflated view.
      initViews();
      initListeners();
    }
    return this.view;
  }

  protected int dpToPx(float dp) {
    return DimensionUtil.dp2valueInt(this.getContext(), dp);
  }

  /**
   * 初始化View
   */
  protected abstract void initViews();

  /**
   * 初始化View 监听事件
   */
  protected abstract void initListeners();

  /**
   * 获取layout id
   */
  protected abstract int getLayoutId();

  protected LayoutInflater getInflater() {
    if (this.inflater == null) {
      this.inflater = LayoutInflater.from(this.getContext());
    }
    return this.inflater;
  }

  private void setContext(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return this.context;
  }
}
