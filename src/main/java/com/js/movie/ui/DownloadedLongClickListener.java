/*
 * Long-press listener for a downloaded-video row that passes the press to the row holder's
 * onLongClick.
 */
package com.js.movie.ui;

import android.view.View;

class DownloadedLongClickListener implements View.OnLongClickListener {
     final DownloadedVideoActivity$VideoHolder_ViewBinding binding;
     final DownloadedVideoActivity.VideoHolder holder;
    DownloadedLongClickListener(DownloadedVideoActivity$VideoHolder_ViewBinding binding, DownloadedVideoActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // The holder's boolean is returned unchanged, and Android treats true as consuming the
        // press, so no ordinary click follows it.
        return this.holder.onLongClick();
    }
}
