/*
 * Applies ranked-video pages to VideoSortFragment. Whether the loading layout is visible decides
 * between a first load and a later one. A first load that succeeds hides that layout, shows the
 * swipe layout, fills and attaches the adapter; one that fails writes a message into the layout
 * and makes it clickable. A later load either appends a page or replaces the list and scrolls to
 * the top; if it fails, it shows a toast and rebinds the last item. Status 1 means no data, and
 * any other nonzero status means an error.
 */
package com.js.movie.ui.fragment;

import com.app.movie.R;
import com.js.movie.bean.RankVideosResult;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoSortObserver implements Observer {
  final VideoSortFragment fragment;

  VideoSortObserver(VideoSortFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete() {
    // loadingMore is cleared only after onNext has used it to choose between addData and setData.
    fragment.loadingMore = false;
  }

  @Override
  public void onError(Throwable e) {
    // Both flags are cleared before the isAdded check, so a detached fragment is not left marked
    // as loading after an error.
    fragment.loading = false;
    fragment.loadingMore = false;
    if (!fragment.isAdded()) {
      return;
    }
    fragment.mSwipeRefreshLayout.setRefreshing(false);
    // 0 is View.VISIBLE. A visible loading layout means nothing has loaded yet, so the message
    // goes there instead of a toast.
    if (fragment.mLLLoading.getVisibility() == 0) {
      fragment.mIvLoadingName.setText(fragment.getString(R.string.network_error_pop));
      fragment.mLLLoading.setClickable(true);
    } else {
      // After a later-load error, the list stays on screen and only its last item is rebound.
      fragment.discoverAdapter.notifyItemChanged(fragment.discoverAdapter.getItemCount() - 1);
      ToastUtils.show(fragment.getString(R.string.network_error_pop));
    }
  }

  @Override
  public void onNext(Object value) {
    RankVideosResult result = (RankVideosResult) value;
    if (!fragment.isAdded()) {
      return;
    }
    // loading is cleared here only when the fragment is still attached. loadingMore is left for
    // onComplete.
    fragment.loading = false;
    fragment.mSwipeRefreshLayout.setRefreshing(false);
    if (result.getStatus() == 0) {
      if (fragment.mLLLoading.getVisibility() == 0) {
        fragment.loadingAnimation.stop();
        fragment.mLLLoading.setVisibility(8);
        fragment.mSwipeRefreshLayout.setVisibility(0);
        fragment.discoverAdapter.setData(result.getVideos());
        // The adapter is attached only on the first successful load, after its data is set. Later
        // loads reuse the attached adapter.
        fragment.mRecyclerView.setAdapter(fragment.discoverAdapter);
      } else {
        if (fragment.loadingMore)
          fragment.discoverAdapter.addData(result.getVideos());
        else {
          // A non-appending later load replaces the whole list. The full notify and
          // scrollToPosition(0) then show it from the top.
          fragment.discoverAdapter.setData(result.getVideos());
          fragment.discoverAdapter.notifyDataSetChanged();
          fragment.mRecyclerView.scrollToPosition(0);
        }
      }
    } else {
      if (fragment.mLLLoading.getVisibility() == 0) {
        // Status 1 shows the empty-data message and any other nonzero status shows the error
        // message. Both stay in the clickable loading layout.
        if (result.getStatus() == 1) {
          fragment.mIvLoadingName.setText(fragment.getString(R.string.data_empty_pop));
          ToastUtils.show(fragment.getString(R.string.data_empty_pop));
        } else {
          fragment.mIvLoadingName.setText(fragment.getString(R.string.data_error_pop));
          ToastUtils.show(fragment.getString(R.string.data_error_pop));
        }
        fragment.mLLLoading.setClickable(true);
      } else {
        if (result.getStatus() == 1) {
          // Status 1 after the first load marks the end of the list.
          fragment.noMoreData = true;
          ToastUtils.show(fragment.getString(R.string.no_more_data));
        } else {
          ToastUtils.show(fragment.getString(R.string.data_error_pop));
        }
        // The last item is rebound for both status 1 and error replies.
        fragment.discoverAdapter.notifyItemChanged(fragment.discoverAdapter.getItemCount() - 1);
      }
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
  }
}
