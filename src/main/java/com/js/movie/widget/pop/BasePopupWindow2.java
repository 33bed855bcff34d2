package com.js.movie.widget.pop;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.js.movie.ui.BaseActivity;

/**
 * Base popup of the app. While it shows it is the host BaseActivity's open popup, so back closes
 * it first unless it is not cancelable. fadeIn and fadeOut dim the host screen behind it with a
 * mask view of the mask colour.
 */
public class BasePopupWindow2 extends PopupWindow {

    private static final long FADE_DURATION = 300;

    private final Context context;
    private boolean cancelable = true;
    private int maskColor = Color.parseColor("#7F000000");
    private Callback2 callback;

    /**
     * The mask view that fadeIn adds over the host's content and fadeOut removes.
     */
    View contentView;

    public BasePopupWindow2(Context context) {
        this(context, true);
    }

    public BasePopupWindow2(Context context, boolean focusable) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusable);
    }

    public Context getContext() {
        return context;
    }

    /**
     * A popup that is not cancelable is closed neither by touches outside nor by back; only its
     * own dismiss() calls close it.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        setOutsideTouchable(cancelable);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        onShown();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        onShown();
    }

    private void onShown() {
        if (!isShowing()) {
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOpenPopup(this);
        }
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        super.dismiss();
        if (context instanceof BaseActivity && ((BaseActivity) context).getOpenPopup() == this) {
            ((BaseActivity) context).setOpenPopup(null);
        }
        if (wasShowing && callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Adds the mask over the host's content and fades it in.
     */
    public void fadeIn() {
        if (!(context instanceof Activity)) {
            return;
        }
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        if (contentView == null) {
            contentView = new View(context);
        }
        if (contentView.getParent() == null) {
            root.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        contentView.setBackgroundColor(maskColor);
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f);
        animator.setDuration(FADE_DURATION);
        animator.addListener(new ShowAnimatorListener(this));
        animator.start();
    }

    /**
     * Fades the mask out; onHideEnd removes it.
     */
    public void fadeOut() {
        if (contentView == null || contentView.getParent() == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "alpha", contentView.getAlpha(), 0.0f);
        animator.setDuration(FADE_DURATION);
        animator.addListener(new HideAnimatorListener(this));
        animator.start();
    }

    void onShowStart() {
        contentView.setVisibility(View.VISIBLE);
    }

    void onHideEnd() {
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    /**
     * Told when the popup shows and when it is dismissed.
     */
    public interface Callback2 {

        void onShow();

        void onDismiss();
    }
}
