/*
 * Handles subject-list replies for three request modes, chosen by the fragment flags loadingMore
 * and refreshing, or neither for a first load. A status-0 reply with subjects, received while the
 * fragment has a host, goes to the adapter. Empty or failed replies are handled per mode: a
 * load-more marks the end and rebinds the last item, a refresh shows an error toast and
 * showState(2), and a first load calls showState(2). onComplete resets all request state, and
 * RxJava delivers onNext before onComplete, so the flags still describe the request while onNext
 * reads them.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.subject.SjList;
import com.js.movie.bean.subject.SjVideo;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SubjectObserver implements Observer {
  final SubjectFragment fragment;

  SubjectObserver(SubjectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete() {
    // The swipe refresh indicator and the RecyclerView are null-checked here, but the flags are
    // reset every time.
    if (fragment.swipeRefreshLayout != null) {
      fragment.swipeRefreshLayout.setRefreshing(false);
    }
    // With all three flags cleared, the next reply is handled as a first load unless a caller sets
    // a flag again first.
    fragment.refreshing = false;
    fragment.loadingMore = false;
    fragment.requesting = false;
    if (fragment.recyclerView != null) {
      fragment.recyclerView.setLoadMore(false);
    }
  }

  /**
   * RxJava never calls onComplete after onError, so this path clears the request flags itself
   * once the branches below have run.
   */
  @Override
  public void onError(Throwable e) {
    if (fragment.loadingMore) {
      ToastUtils.show(fragment.getActivity(), "获取数据错误");
      if (fragment.adapter != null) {
        // Passing payload 1 for the last position rebinds only that item. With 5 items, that is
        // position 4.
        fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
      }
    } else if (fragment.refreshing) {
      ToastUtils.show(fragment.getActivity(), "获取数据错误");
      fragment.showState(2);
    } else {
      fragment.showState(2);
      fragment.showState(2);
    }
    onComplete();
  }

  @Override
  public void onNext(Object value) {
    SjList res = (SjList) value;
    // A reply that arrives with no host (fragment detached) falls through to the failure branch
    // below, just like a nonzero status or a null reply.
    if (res != null && res.getStatus() == 0 && fragment.getHost() != null) {
      List<SjVideo> subjects = res.getSubjects();
      if (subjects != null && subjects.size() > 0) {
        if (fragment.adapter != null) {
          fragment.hideLoading();
          fragment.subjectList = res;
          // The mode is 1 for a first load or refresh and 2 for a load-more page.
          fragment.adapter.setData(subjects, !fragment.loadingMore ? 1 : 2);
          if (!fragment.loadingMore) {
            // This analytics event is logged only for a first load or refresh, not for each page
            // added.
            MobclickAgent.onEvent(fragment.getContext(), "subject_visible");
          }
        }
      } else {
        if (fragment.loadingMore) {
          // A successful but empty load-more means the list is finished. The flag stays set until
          // something outside this observer resets it.
          fragment.noMoreData = true;
          if (fragment.adapter != null) {
            fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
          }
        } else if (fragment.refreshing) {
          ToastUtils.show(fragment.getActivity(), "获取数据错误");
          fragment.showState(2);
        } else {
          fragment.showState(2);
          fragment.showState(2);
        }
      }
    } else {
      if (fragment.loadingMore) {
        // When a load-more fails or lacks data, it also sets noMoreData and shows a toast before
        // rebinding the last item.
        fragment.noMoreData = true;
        ToastUtils.show(fragment.getActivity(), "没有更多数据");
        if (fragment.adapter != null) {
          fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1, 1);
        }
      } else if (fragment.refreshing) {
        ToastUtils.show(fragment.getActivity(), "获取数据错误");
        fragment.showState(2);
      } else {
        fragment.showState(2);
      }
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
  }
}
