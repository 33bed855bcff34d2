/*
 * Update prompt popup. The caller fills in version, size and release notes through setters, and
 * gets callbacks for close, commit and install. After commit the caller can call showProgress to
 * swap the commit button for a progress bar. Tapping that bar triggers install only when progress
 * is exactly 100. showForceUpdate hides the close button and turns cancelling off.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.widget.FlikerProgressBar;

public class QYUpdateWindow extends BasePopupWindow2 {

    @BindView(R.id.pop_update_notification_btn_close)
    public ImageView mBtnClose;
    @BindView(R.id.pop_update_notification_btn_commit)
    public TextView  mBtnCommit;
    @BindView(R.id.pop_update_notification_content)
    public TextView  mContent;
    @BindView(R.id.tv_app_size)
    public TextView  mTvAppSize;
    @BindView(R.id.tv_app_version)
    public TextView  mTvAppVersion;
    @BindView(R.id.progress_bar_update)
    public FlikerProgressBar mUpdateProgress;

    @BindView(R.id.sv_update)
    public ScrollView sv_update;

    /**
     * All three listeners are optional; each click handler checks for null before calling.
     */
    private OnCommitListener commitListener;
    private OnCloseListener closeListener;
    private OnInstallListener installListener;
    /**
     * Set to true only by showForceUpdate; this class never reads it.
     */
    public  boolean          forceUpdate = false;

    public QYUpdateWindow(Context context) {
        super(context);
        // Outside taps do not dismiss this popup.
        setOutsideTouchable(false);
        initView();
    }

    /**
     * Call after construction. Hiding the close button removes the only path to onClose.
     */
    public void showForceUpdate() {
        mBtnClose.setVisibility(View.GONE);
        setCancelable(false);
        forceUpdate = true;
    }

    /**
     * Binding runs before setContentView here, the reverse of the other popups; both use the same
     * inflated view.
     */
    void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_ph_update_window, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }

    public void setVersion(String version) {
        mTvAppVersion.setText(version);
    }

    public void setAppSize(String s) {
        mTvAppSize.setText(s);
    }

    /**
     * A null or empty array falls back to the default text in the else branch.
     */
    public void setContent(String[] strings) {
        if (strings != null && strings.length > 0) {
            StringBuilder builder = new StringBuilder();
            int len = strings.length;
            for (int i = 0; i < len; i++) {
                // Numbers the items from 1. For example, ["a","b"] becomes "1.a\n2.b".
                builder.append(i + 1).append(".").append(strings[i]);
                if (i != len - 1) { //最后一个元素不加换行
                    builder.append("\n");
                }
            }
            mContent.setText(builder.toString());
        } else { //默认显示
            mContent.setText("新版本特性\n1.一些关于用户体验的常规更新.");
        }

    }

    @OnClick(R.id.pop_update_notification_btn_close)
    public void closeUpdateNotification(View v) {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Bound to the layout around the commit text rather than to mBtnCommit, so the whole area
     * reacts to taps.
     */
    @OnClick(R.id.ll_update_notification_btn_commit)
    public void commitUpdateNotification(View v) {
        if (commitListener != null) {
            commitListener.onCommit();
        }
    }

    @OnClick(R.id.progress_bar_update)
    public void installApk() {
        // Requires progress of exactly 100.0f; any lower value ignores the tap.
        if (mUpdateProgress.getProgress() == 100.0f && installListener != null) {
            installListener.onInstall();
        }
    }

    /**
     * A null text, or a null view before binding, leaves the current label unchanged.
     */
    public void setCommitText(String text) {
        if (text != null && mBtnCommit != null) {
            mBtnCommit.setText(text);
        }
    }

    public void setCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void setCommitListener(OnCommitListener listener) {
        commitListener = listener;
    }

    public void setInstallListener(OnInstallListener listener) {
        installListener = listener;
    }

    /**
     * Does nothing unless both views are bound. It only swaps visibility; progress values are set
     * elsewhere.
     */
    public void showProgress() {
        if (mUpdateProgress != null && mBtnCommit != null) {
            mBtnCommit.setVisibility(View.GONE);
            mUpdateProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The three single-method interfaces match the three click actions above.
     */
    public interface OnCommitListener {
        void onCommit();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnInstallListener {
        void onInstall();
    }
}
