/*
 * Handles the exit dialog's ad callbacks. When an ad is shown, it moves the dialog's ad view into
 * the dialog's container, makes the container visible and logs a show event through MobclickAgent.
 * A click logs a click event. The type code 1, 2 or 3 picks the event name, and any other code
 * logs nothing. The failure and close callbacks do nothing.
 */
package com.js.movie.widget.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.js.movie.widget.FlowMediaADView;
import com.umeng.analytics.MobclickAgent;

class ExitAdListener implements FlowMediaADView.AdStateListener {
    /**
     * Reads the dialog's package-visible adView and adContainer fields directly.
     */
    final ExitDialog dialog;

    ExitAdListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAllSourcesFailed() {
    }

    @Override
    public void onAdShown(int type) {
        // adContainer is set only inside ExitDialog.show(), so a callback that arrives before the
        // first show does nothing.
        if (dialog.adContainer != null) {
            // A view can have only one parent, so the ad view is detached before it is added here.
            // removeAllViews clears every child of the old parent, not just the ad view.
            if (dialog.adView.getParent() != null) {
                ((ViewGroup) dialog.adView.getParent()).removeAllViews();
            }
            dialog.adContainer.addView(dialog.adView);
            dialog.adContainer.setVisibility(View.VISIBLE);
            if (type == 1) {
                MobclickAgent.onEvent(dialog.getContext(), "ad_exit_tx_show_num");
            } else if (type == 2) {
                MobclickAgent.onEvent(dialog.getContext(), "ad_exit_bd_show_num");
            } else if (type == 3) {
                MobclickAgent.onEvent(dialog.getContext(), "ad_exit_tt_show_num");
            }
        }
    }

    @Override
    public void onAdClicked(int type) {
        if (type == 1) {
            MobclickAgent.onEvent(dialog.getContext(), "ad_exit_tx_click_num");
        } else if (type == 2) {
            MobclickAgent.onEvent(dialog.getContext(), "ad_exit_bd_click_num");
        } else if (type == 3) {
            MobclickAgent.onEvent(dialog.getContext(), "ad_exit_tt_click_num");
        }
    }

    @Override
    public void onAdClosed() {

    }
}
