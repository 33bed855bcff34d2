/*
 * Shows toasts in two ways. Plain toasts are built with Toast.makeText, and their internal handler
 * is swapped through reflection for one that logs exceptions thrown during dispatch instead of
 * letting them propagate. One shared custom toast is shown at three quarters of the screen height.
 * The reflective fields are looked up once in the static initializer; if that lookup fails, it is
 * logged, each later hook attempt fails and is logged too, and the toast is still shown.
 */
package com.js.movie.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.app.movie.R;

import java.lang.reflect.Field;

public class ToastUtils {
    private static Field handlerField;
    private static Toast toast;
    private static Field tnField;

    static {
        try {
            // mHandler is looked up on the declared type of the toast's mTN field, so the hook
            // depends on this internal layout of Toast.
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void show(String msg) {
        // Uses the application context and duration 0, which is Toast.LENGTH_SHORT.
        show(AppContext.getInstance(), (CharSequence) msg, 0);
    }

    public static void show(Context context, String msg) {
        show(context, (CharSequence) msg, 0);
    }

    public static void showCustomToast(Activity mContext, String msg) {
        if (mContext != null) {
            // One shared custom toast is inflated with the application context on first use; later
            // calls only change its text and position.
            if (toast == null) {
                Context appContext = mContext.getApplicationContext();
                toast = new Toast(appContext);
                toast.setView(LayoutInflater.from(appContext).inflate(R.layout.pop_toast, null));
            }
            TextView mTvMsg = (TextView) toast.getView().findViewById(R.id.tv_msg);
            if (mTvMsg != null) {
                mTvMsg.setText(msg);
            }
            WindowManager manager = (WindowManager) mContext.getSystemService("window");
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);
            // Gravity 48 is Gravity.TOP, so the y offset places the toast three quarters of the
            // way down; on a 1920 px tall display that is 1440 px from the top.
            toast.setGravity(48, 0, (outMetrics.heightPixels * 3) / 4);
            toast.setDuration(0);
            toast.show();
        }
    }

    // Replaces the toast's internal handler with one that swallows exceptions thrown while dispatching.
    private static void hookToast(Toast toast2) {
        try {
            Handler originHandler = (Handler) handlerField.get(tnField.get(toast2));
            // The original handler is wrapped rather than dropped, so the toast's own message
            // handling still runs through it.
            handlerField.set(tnField.get(toast2), new SafeHandler(originHandler));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void dismiss(String id) {
    }

    public static void show(Context context, CharSequence text, int duration) {
        Toast toast2 = Toast.makeText(context, text, duration);
        hookToast(toast2);
        toast2.show();
    }

    /**
     * It is created on the thread calling show, which must have a Looper, because the no-argument
     * Handler constructor requires one.
     */
    private static class SafeHandler extends Handler {
        private Handler target;

        public SafeHandler(Handler orig) {
            this.target = orig;
        }

        /**
         * The normal dispatch reaches handleMessage for plain messages; any Exception it throws is
         * logged instead of propagating.
         */
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        /**
         * Delegating to the original handler keeps the toast's show and hide behaviour.
         */
        @Override
        public void handleMessage(Message msg) {
            this.target.handleMessage(msg);
        }
    }
}
