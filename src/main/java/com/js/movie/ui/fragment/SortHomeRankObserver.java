/*
 * Loads rank cards into the sort home screen. On status 0 with a non-empty card list, it stores
 * the cards, stops the loading animation, swaps the loading layout for the pager and tabs, builds
 * the pager adapter, links the tabs and registers a page listener. An empty list, a nonzero status
 * or an error writes a message into the loading layout and makes it clickable. Replies that arrive
 * after the fragment is detached are ignored.
 */
package com.js.movie.ui.fragment;

import com.app.movie.ErrorLogger;
import com.app.movie.R;
import com.js.movie.bean.RankCardResult;
import com.js.movie.bean.WebCardInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SortHomeRankObserver implements Observer {
  final SortHomeFragment fragment;

  SortHomeRankObserver(SortHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable e) {
    // The error is logged before the isAdded check, so it is recorded even for a detached
    // fragment.
    ErrorLogger.log(e);
    // getString throws on a fragment that is not attached, so the method returns before touching
    // resources or views.
    if (!fragment.isAdded()) {
      return;
    }
    fragment.mIvLoadingName.setText(fragment.getString(R.string.network_error_pop));
    fragment.mLLLoading.setClickable(true);
  }

  @Override
  public void onNext(Object value) {
    RankCardResult result = (RankCardResult) value;
    if (!fragment.isAdded()) {
      return;
    }
    if (result.getStatus() == 0) {
      List<WebCardInfo> webCard = result.getWebCard();
      if (webCard != null && webCard.size() > 0) {
        fragment.cards = webCard;
        fragment.loadingAnimation.stop();
        // 8 is View.GONE, which removes the loading layout from layout entirely; 0 is
        // View.VISIBLE.
        fragment.mLLLoading.setVisibility(8);
        fragment.mViewPager.setVisibility(0);
        fragment.mTabLayout.setVisibility(0);
        // The inner-class adapter is bound to this fragment and uses its child fragment manager,
        // so the pages are nested in this fragment.
        fragment.pagerAdapter = fragment.new SortPagerAdapter(fragment.getChildFragmentManager());
        fragment.mViewPager.setAdapter(fragment.pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must come after
        // setAdapter.
        fragment.mTabLayout.setupWithViewPager(fragment.mViewPager);
        // The listener's constructor logs an open event for the page shown right now, because
        // adding a listener does not report the current page.
        fragment.mViewPager.addOnPageChangeListener(new SortHomePageChangeListener(this));
      } else {
        fragment.mIvLoadingName.setText(fragment.getString(R.string.data_error_pop));
        fragment.mLLLoading.setClickable(true);
      }
    } else {
      fragment.mIvLoadingName.setText(fragment.getString(R.string.data_error_pop));
      fragment.mLLLoading.setClickable(true);
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
  }
}
