/*
 * Long-press listener for a downloading-video row that hands the press to the holder's onLongClick
 * and returns its result. A true result consumes the press and suppresses the follow-up click.
 */
package com.js.movie.ui;

import android.view.View;

class DownloadingLongClickListener implements View.OnLongClickListener {
    final DownloadingVideoActivity$VideoHolder_ViewBinding binding;
    final DownloadingVideoActivity.VideoHolder holder;
    DownloadingLongClickListener(DownloadingVideoActivity$VideoHolder_ViewBinding binding, DownloadingVideoActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.holder.onLongClick();
    }
}
