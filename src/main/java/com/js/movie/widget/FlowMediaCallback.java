package com.js.movie.widget;

import com.umeng.analytics.MobclickAgent;

/**
 * 片头广告的来源链结果：展示后开始倒计时，全部来源失败时告诉 PasteADListener
 */
class FlowMediaCallback implements FlowMediaADView.AdStateListener {
    final PasteADView pasteView;

    FlowMediaCallback(PasteADView pasteView) {
        this.pasteView = pasteView;
    }

    @Override
    public void onAllSourcesFailed() {
        if (pasteView.listener != null) {
            pasteView.listener.onShowFailed();
        }
    }

    @Override
    public void onAdShown(int source) {
        // Only ByteDance ads carry their own tag.
        pasteView.mTtTag.setVisibility(source == 3 ? PasteADView.VISIBLE : PasteADView.GONE);
        pasteView.startCountDown();
        MobclickAgent.onEvent(pasteView.getContext(), "ad_play_pro_show_num");
    }

    @Override
    public void onAdClicked(int source) {
        MobclickAgent.onEvent(pasteView.getContext(), "ad_play_pro_click_num");
    }

    @Override
    public void onAdClosed() {
        if (pasteView.listener != null) {
            pasteView.listener.onAdAction(pasteView, 0);
        }
    }
}
