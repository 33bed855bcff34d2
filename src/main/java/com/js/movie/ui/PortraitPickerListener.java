/*
 * Answers the portrait popup's two choices: taking a photo goes through the activity's camera
 * permission request, and choosing one opens the system image picker.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.app.movie.R;
import com.js.movie.widget.pop.UpdatePortraitPopupWindow;

class PortraitPickerListener implements UpdatePortraitPopupWindow.PortraitListener {

    final UserCenterActivity activity;

    PortraitPickerListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTake() {
        activity.requestCameraPermission();
    }

    @Override
    public void onSelect() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back to the activity's onActivityResult under request code 292,
        // so that code must match there.
        activity.startActivityForResult(intent, 292);
        activity.overridePendingTransition(R.anim.slide_in_right, 0);
    }
}
