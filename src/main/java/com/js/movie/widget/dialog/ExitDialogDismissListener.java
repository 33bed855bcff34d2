/*
 * Releases the exit dialog's ad view on dismiss, and does nothing when no ad view was ever
 * created.
 */
package com.js.movie.widget.dialog;

import android.content.DialogInterface;

class ExitDialogDismissListener implements DialogInterface.OnDismissListener {
    final ExitDialog dialog;

    ExitDialogDismissListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog.adView != null) {
            this.dialog.adView.release();
        }
    }
}
