/*
 * An Android Handler on a given Looper that passes each non-null message to a listener held only
 * through a weak reference. As a result, the handler and its queued messages do not keep the
 * listener alive, and once the listener has been collected, incoming messages are ignored.
 */
package com.ss.android.socialbase.downloader.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its listener through a weak reference
 */
public class WeakHandler extends Handler {
    private final WeakReference<MessageListener> listenerRef;

    public interface MessageListener {
        void onMessage(Message message);
    }

    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if(listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }
}
