/*
 * Receives the subject page's card data for SubjectActivity and builds its pager and tabs from it.
 * Each emitted value is cast to SjCard. A null card, a non-zero status or a stream error switches
 * the activity to load state 2. A valid card hides loading, fills the pager adapter, rebuilds the
 * tabs and selects the first tab.
 */
package com.js.movie.ui;

import com.js.movie.bean.depot.Card;
import com.js.movie.bean.subject.SjCard;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectCardObserver implements Observer {

		final SubjectActivity activity;
		SubjectCardObserver(SubjectActivity activity){
			this.activity = activity;
		}
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object value) {
            handleCards((SjCard) value);
        }

        @Override
        public void onError(Throwable e) {
        	activity.showLoadState(2);
        }
        

        @Override
        public void onComplete() {
        }
		public void handleCards(SjCard card) {
			if(card == null || card.getStatus() != 0) {
				activity.showLoadState(2);
	            return;
	        }
			
	        List<Card> cards = card.getCards();
	        // If the card list or the adapter is null, nothing changes and the loading view stays
	        // up.
	        if(cards != null && activity.pagerAdapter != null) {
	        	activity.hideLoading();

	        	// The offscreen limit equals the card count, so with 5 cards every page is kept
	        	// once it has been created.
	        	activity.viewPager.setOffscreenPageLimit(cards.size());
	            activity.pagerAdapter.setCards(cards);
	            activity.setupTabs();
	            
	            // Selecting tab 0 happens only after setupTabs has run, and only when that
	            // produced at least one tab.
	            if(activity.tabLayout.getTabCount() > 0) {
	            	activity.selectTab(activity.tabLayout.getTabAt(0));
	            }
	        }        
		}

 }
