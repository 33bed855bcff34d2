/*
 * Base fragment that mirrors LocalActivity's share flow. A lazily created ActionDialog is shown
 * with a bundle from ShareHelper, and a result code of 0 with data triggers ShareHelper.share2
 * against the host activity. EventBus is opt-in through useEventBus: it is registered in
 * onActivityCreated and unregistered in onDestroyView, so a subclass must return the same value
 * both times. rootView is captured from getView before setupViews runs.
 */
package com.yf.soybean.local;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.coder.mario.android.base.BaseFragment;
import com.app.movie.ActionDialog;
import com.app.movie.DialogHelper;
import com.app.movie.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

import org.greenrobot.eventbus.EventBus;

public abstract class LocalFragment extends BaseFragment {

    protected View rootView;
    private ActionDialog shareDialog;
    /**
     * Set in onAttach and never cleared here, so it still holds a context after getActivity has
     * become null.
     */
    public Context attachedContext;

    @Override
    protected void initAllViews() {
        rootView = getView();
        setupViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract void setupViews();

    public ActionDialog getShareDialog() {
        if (shareDialog == null) {
            // The dialog is built with getActivity, so the first call must happen while the
            // fragment is attached.
            shareDialog = new ActionDialog(getActivity());
        }
        return shareDialog;
    }

    public void share(final SoybeanContentInfoPlus content, UMShareListener listener) {
        ActionDialog shareDialog = getShareDialog();
        if (null == shareDialog || shareDialog.isShowing()) {
            return;
        }
        Bundle data = ShareHelper.getInstance().buildShareBundle(getActivity(), content);
        shareDialog.show(data, new ShareCallback(listener));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected boolean useEventBus() {
        return false;
    }

    public boolean isInactive() {
        // True when there is no host activity, the fragment is detached or it is not added. A late
        // callback should check this before touching views.
        return null == getActivity() || isDetached() || !isAdded();
    }

    private class ShareCallback implements DialogHelper.DialogCallback {

        private UMShareListener listener;
        public ShareCallback(UMShareListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(int resultCode, Bundle data) {
            if (resultCode != 0) {
                return;
            }
            if (data == null) {
                return;
            }
            ShareHelper.getInstance().share2(getActivity(), data, listener);
        }
    }

}
