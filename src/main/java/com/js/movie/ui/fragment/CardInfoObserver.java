package com.js.movie.ui.fragment;

import android.view.View;

import com.app.movie.ErrorLogger;
import com.app.movie.R;
import com.js.movie.bean.CardInfoResult;
import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.help.CardHelp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Puts the channels from the server on the home tabs, keeps them for the next start and resolves the
 * area the reply names.
 */
class CardInfoObserver implements Observer<CardInfoResult> {
    final HomeDataFragment fragment;

    CardInfoObserver(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CardInfoResult result) {
        if (result == null || result.getStatus() != 0 || result.getCards() == null || result.getCards().isEmpty()) {
            showError("status");
            return;
        }
        List<CardInfo> cards = result.getCards();
        CardHelp.HELP.save(cards);
        // Pages built from the cached cards load again with the new ones.
        fragment.mNeedsReset = fragment.mHasCards;
        fragment.mHasCards = true;
        fragment.mCardList.clear();
        fragment.mCardList.addAll(cards);
        if (fragment.mLoadingView != null) {
            fragment.mLoadingView.setVisibility(View.GONE);
        }
        fragment.mSearchTabLayout.setVisibility(View.VISIBLE);
        fragment.mViewPager.setOffscreenPageLimit(cards.size());
        fragment.mPagerAdapter.setCards(cards);
        fragment.setupTabs();
        if (fragment.mTabLayout.getTabCount() > 0) {
            fragment.animateTabSelected(fragment.mTabLayout.getTabAt(fragment.mViewPager.getCurrentItem()));
        }
        if (result.getArea() != null) {
            fragment.resolveAreaInfo(result.getArea());
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
        showError(e.getClass().getSimpleName());
    }

    @Override
    public void onComplete() {
    }

    private void showError(String errorCode) {
        fragment.reportHomeError(errorCode);
        if (fragment.isAdded() && fragment.mLoadingNameText != null) {
            fragment.mLoadingNameText.setText(fragment.getString(R.string.data_error_pop));
        }
    }
}
