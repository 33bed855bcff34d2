/*
 * Requests the next gossip page whenever the paging scroll listener asks for more rows.
 */
package com.yf.soybean.activity;

import com.yf.soybean.listenter.PageRecyclerScrollListenerPlus;

class GossipPageScrollListener extends PageRecyclerScrollListenerPlus {

    final ActivityGossip gossip;

    GossipPageScrollListener(ActivityGossip gossip) {
        this.gossip = gossip;
    }

    @Override
    public void loadNextPage() {
        // The state is used as the last loaded page, so a state of 3 requests page 4.
        int total = gossip.getPageAdapter().getState();
        ActivityGossip.loadPage(gossip, total + 1);
    }


}
