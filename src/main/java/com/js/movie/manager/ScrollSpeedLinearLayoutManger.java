/*
 * A vertical-by-default linear layout manager whose smooth scrolls use its own scroller. Each
 * scroll moves at a fixed 0.3 ms per pixel and ends with the target view's start aligned to the
 * list's start. Vertical scrolling also depends on a private flag.
 */
package com.js.movie.manager;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager
{
  private boolean verticalScrollEnabled = true;

  public ScrollSpeedLinearLayoutManger(Context context)
  {
    super(context, LinearLayoutManager.VERTICAL, false);
  }

  public ScrollSpeedLinearLayoutManger(Context context, int direction, boolean reverseLayout)
  {
    super(context, direction, reverseLayout);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
  {
    // Creates a new scroller for each request. It takes this manager's scroll vector to find the
    // direction of an off-screen target.
    SpeedSmoothScroller linearSmoothScroller = new SpeedSmoothScroller(recyclerView.getContext());
    linearSmoothScroller.setTargetPosition(position);
    startSmoothScroll(linearSmoothScroller);
  }

  @Override
  public boolean canScrollVertically()
  {
    return verticalScrollEnabled && super.canScrollVertically();
  }

  private class SpeedSmoothScroller extends LinearSmoothScroller
  {

    SpeedSmoothScroller(Context context)
    {
      super(context);
    }


    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
      return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference()
    {
      return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
    {
      // A fixed rate whatever the screen density, so a 1000-pixel scroll takes about 300 ms.
      return 0.3f;//返回滑动一个pixel需要多少毫秒
    }


    /**
     * 计算滑动距离：容器盒子顶部与 view 顶部之差，使 view 对齐到容器开始位置。
     *
     * @param viewStart view 的顶部，
     * @param viewEnd   view 的底部，
     * @param boxStart  容器盒子的的顶部，
     * @param boxEnd    容器盒子的底部，
     * @param snapPreference 对齐设置
     * @return 滑动的距离
     */
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      // The box end and snap preference are ignored, so the view's start always lands on the box
      // start. For example, a view at 250 in a box at 0 gives -250.
      return boxStart - viewStart;
    }
  }
}
