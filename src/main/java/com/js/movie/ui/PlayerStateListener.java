/*
 * Share callback: a successful share closes the player's ad if a player exists, and a failed share
 * changes nothing.
 */
package com.js.movie.ui;

import com.js.movie.util.ShareHelper;

class PlayerStateListener implements ShareHelper.ShareResultCallback {
    final VideoDesActivity activity;

    PlayerStateListener( VideoDesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (activity.mQyVideoView != null) {
            activity.mQyVideoView.closeAd();
        }
    }

    @Override
    public void onFailure() {

    }
}
