/*
 * Base activity that ties optional EventBus and network-monitor registration to onCreate and
 * onDestroy, switched by the useEventBus and useNetworkMonitor hooks. Back presses pass through
 * beforeBackPressed before the activity finishes with a slide-out animation. Sharing uses a lazily
 * created ActionDialog: share builds a bundle for the content and shows the dialog, and the inner
 * ShareCallback passes a successful result to ShareHelper.share2 with the caller's listener.
 * onActivityResult forwards to UMShareAPI so the share SDK can complete its flow.
 */
package com.yf.soybean.local;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.coder.mario.android.base.BaseActivity;
import com.app.movie.ActionDialog;
import com.app.movie.DialogHelper;
import com.app.movie.ShareHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.yf.soybean.R;
import com.yf.soybean.base.ShareDialog;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.js.movie.bean.event.NetworkEvent;
import com.yf.soybean.network.monitor.NetworkMonitor;
import com.yf.soybean.network.monitor.MonitorListener;

import org.greenrobot.eventbus.EventBus;

public abstract class LocalActivity extends BaseActivity implements ShareDialog.ShareDialogListener {

    private ShareDialog popup;
    private ActionDialog shareDialog;

    /**
     * Created along with the field, so the same instance is passed to register in onCreate and to
     * unregister in onDestroy.
     */
    private MonitorListener monitorListener = new ActivityMonitorListener(this);

    @Override
    protected void initAllViews() {
        setupViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (useNetworkMonitor()) {
            NetworkMonitor.getInstance().register(this);
            NetworkMonitor.getInstance().register(monitorListener);
        }
    }

    public ActionDialog getShareDialog(){
        if(shareDialog == null){
            shareDialog = new ActionDialog(this);
        }
        return shareDialog;
    }

    /**
     * Unlike getShareDialog, this never creates the dialog, so beforeBackPressed can check it
     * without allocating one. It returns null until a share has been started.
     */
    public ActionDialog peekShareDialog(){
        return shareDialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (useNetworkMonitor()) {
            NetworkMonitor.getInstance().unregister(monitorListener);
        }
    }

    @Override
    public boolean beforeBackPressed() {
        ActionDialog shareDialog = peekShareDialog();
        if (null != shareDialog && shareDialog.isShowing()) {
            shareDialog.dismiss();
            return true;
        }
        ShareDialog popup = getPopup();
        if (null != popup && popup.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (beforeBackPressed()) {
            return;
        }
        finishWithAnimation();
    }

    public ShareDialog getPopup() {
        return popup;
    }

    public void finishWithAnimation(){
        // Calls super.finish directly, then sets the transition to no enter animation and the
        // slide-out animation for this activity.
        super.finish();
        overridePendingTransition(0, R.anim.anim_activity_slide_l_r_out);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    @CallSuper
    public void onDialogResult(int dialogId, Bundle data) {

    }

    /**
     * 分享按钮 事件
     */
    public void share(final SoybeanContentInfoPlus content, UMShareListener listener) {
        ActionDialog shareDialog = getShareDialog();
        // A second tap while the dialog is showing is ignored, so only one share flow runs at a
        // time.
        if (null == shareDialog || shareDialog.isShowing()) {
            return;
        }
        Bundle data = ShareHelper.getInstance().buildShareBundle(this, content);
        shareDialog.show(data, new ShareCallback(listener));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the results of activities it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public boolean isDestroyedOrFinishing() {
        return isDestroyed() || isFinishing();
    }

    protected abstract void setupViews();

    protected void onMonitorEvent(NetworkEvent event) {
    }

    @Override
    @CallSuper
    public void onDialogEvent(int eventId, Bundle data) {

    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean useNetworkMonitor() {
        return false;
    }

    public Context getActivityContext() {
        return this;
    }

    private class ShareCallback implements DialogHelper.DialogCallback {

        private UMShareListener listener;
        public ShareCallback(UMShareListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(int resultCode, Bundle data) {
            // Only result code 0 with a non-null bundle starts the actual share. Any other outcome
            // ends the flow without calling the listener.
            if (resultCode != 0) {
                return;
            }
            if (data == null) {
                return;
            }
            ShareHelper.getInstance().share2(LocalActivity.this, data, listener);
        }
    }

}
