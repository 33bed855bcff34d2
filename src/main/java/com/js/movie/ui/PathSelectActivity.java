/*
 * Lets the user choose whether offline video cache goes to phone storage or external storage,
 * keeping the choice in the "sp_key_storage" preference as "phone" or "SD". initData checks for an
 * external storage path, and if none is found it forces "phone", hides the external row and turns
 * both tap handlers into no-ops. Each tap handler writes the preference, points
 * StoragePaths.videoCacheDir at the matching directory, and then redraws both check indicators
 * from the stored preference.
 */
package com.js.movie.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.DownloadStorage;
import com.app.movie.R;
import com.app.movie.StoragePaths;
import com.js.movie.util.FileUtils;

/**
 * Offline cache path selection screen.
 */
public class PathSelectActivity extends BaseActivity {

    @BindView(R.id.sd_check_box)
    ImageView mPhoneBox;

    @BindView(R.id.hd_check_box)
    ImageView mSDBox;

    @BindView(R.id.rl_sd_layout)
    RelativeLayout rl_sd_layout;

    /**
     * True only when initData found an external storage path; both tap handlers return early while
     * it is false.
     */
    private boolean mHasStoragePermission = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_path_select;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // A result that is empty or the literal text "null" counts as no external storage.
        String sdPath = FileUtils.getStoragePath(this, true);
        // Hide external storage when no external disk is detected.
        if (TextUtils.isEmpty(sdPath) || "null".equals(sdPath)) {
            // Persist the fallback storage choice.
            AppContext.putPrefString("sp_key_storage", "phone");
            // Do not allow external storage on this device.
            mHasStoragePermission = false;
            // Hiding the row removes the external option from view; the flag set just above also
            // blocks its handler.
            rl_sd_layout.setVisibility(View.GONE);
        } else {
            mHasStoragePermission = true;
        }
        // Runs in both branches, so the indicators always match the stored preference when the
        // screen opens.
        refreshStorageSelection();
    }

    @OnClick(R.id.sd_text)
    public void sd_text(View v) {
        // Ignore taps when external storage is unavailable.
        if (!mHasStoragePermission) {
            return;
        }
        // Persist the phone storage choice.
        AppContext.putPrefString("sp_key_storage", "phone");
        // The cache directory is switched as soon as the choice is made, not when the screen
        // closes.
        StoragePaths.videoCacheDir = DownloadStorage.phoneCacheDir();
        refreshStorageSelection();
    }

    @OnClick(R.id.hd_text)
    public void hd_text(View v) {
        // Ignore taps when external storage is unavailable.
        if (!mHasStoragePermission) {
            return;
        }
        // Persist the external storage choice.
        AppContext.putPrefString("sp_key_storage", "SD");
        // The storage path is queried again here instead of reusing the value found in initData.
        StoragePaths.videoCacheDir = DownloadStorage.sdCacheDir(context, FileUtils.getStoragePath(this, true));
        refreshStorageSelection();
    }

    /**
     * Refresh the selected cache location indicator.
     */
    private void refreshStorageSelection() {
        // An unset preference reads as "phone", and each case writes its value back, so after this
        // call an unset key holds "phone". Any other stored value falls to default and leaves both
        // indicators unchanged.
        String selectedStorage = AppContext.getPrefString("sp_key_storage", "phone");
        switch (selectedStorage) {
            case "phone":
                AppContext.putPrefString("sp_key_storage", "phone");
                mPhoneBox.setSelected(true);
                mSDBox.setSelected(false);
                break;
            case "SD":
                AppContext.putPrefString("sp_key_storage", "SD");
                mPhoneBox.setSelected(false);
                mSDBox.setSelected(true);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View view) {
        // The toolbar arrow behaves the same as the system back key.
        onBackPressed();
    }
}
