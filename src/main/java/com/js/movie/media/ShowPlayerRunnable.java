/*
 * Shows the saved GIF file once recording ends. It drops the loading indicator and the GIF
 * overlay, then opens the screenshot share view. Its dismiss listener restores the player.
 */
package com.js.movie.media;

import android.view.View;

import com.js.movie.util.ShareHelper;

import java.io.File;

class ShowPlayerRunnable implements Runnable {
    final GifSaveCallback owner;
    final File file;

    ShowPlayerRunnable(GifSaveCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        // Nothing is shown when the view no longer has an activity.
        if (owner.videoView.mActivity == null) {
            return;
        }
        owner.videoView.mActivity.dismissLoading();
        owner.videoView.mGifLayout.setVisibility(View.GONE);
        ShareHelper.getInstance().showVideoScreenshot(
                owner.videoView.mActivity, file, owner.videoView.mCaptureButton);
        // On dismiss the right ad is reloaded, and orientation sensing is re-enabled only if
        // mOrientationEnabled is set. Playback resumes only when the listener passes true.
        ShareHelper.getInstance().setDismissListener(shouldResume -> {
            owner.videoView.mRightAdLayout.setVisibility(View.INVISIBLE);
            owner.videoView.mLockScreen.setVisibility(View.INVISIBLE);
            owner.videoView.loadRightAdImage();
            if (owner.videoView.mOrientationEnabled) {
                owner.videoView.getOrientationUtils().setEnable(true);
            }
            if (shouldResume) {
                owner.videoView.onVideoResume();
            }
        });
    }
}
