/*
 * Callback for the login popup opened from the collection action. Either result dismisses the
 * popup. Success also notifies the view's listener through onCancelled and posts a LoginEvent on
 * the default EventBus.
 */
package com.js.movie.media;

import com.js.movie.bean.event.LoginEvent;
import com.js.movie.widget.pop.MediaLoginWindow;

import org.greenrobot.eventbus.EventBus;

class LoginWindowCallback implements MediaLoginWindow.LoginListener {
    final MoreSetHandler parent;
    final MediaLoginWindow window;

    LoginWindowCallback(MoreSetHandler parent, MediaLoginWindow window) {
        this.parent = parent;
        this.window = window;
    }

    @Override
    public void onLoginSuccess() {
        window.dismiss();

        // The view's listener is optional, so it is null-checked before onCancelled.
        if (parent.videoView.mQyVideoListener != null) {
            parent.videoView.mQyVideoListener.onCancelled();
        }

        EventBus.getDefault().post(new LoginEvent());
    }

    @Override
    public void onLoginFailed() {
        window.dismiss();
    }
}
