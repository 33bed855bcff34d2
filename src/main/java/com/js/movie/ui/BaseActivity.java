package com.js.movie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.movie.SwipeBackHelper;
import com.js.movie.manager.ActivityStack;
import com.js.movie.util.AutoDisposeUtils;
import com.js.movie.widget.pop.BasePopupWindow2;
import com.uber.autodispose.AutoDisposeConverter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the app's screens. onCreate sets up the window, inflates getLayoutId(), binds
 * the views with ButterKnife and then runs the hooks in the order initData, initView,
 * initListener, so initView can use what initData read from the intent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both point at this activity, for code that needs a Context or the activity itself.
     */
    protected Activity context;
    protected BaseActivity activity;
    protected LayoutInflater mInflater;

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private BasePopupWindow2 openPopup;
    protected SwipeBackHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        mInflater = getLayoutInflater();
        ActivityStack.addActivity(this);
        initWindow();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The helper wraps the content only when the screen allows swiping back.
        if (isSwipeBackEnabled()) {
            swipeBackHelper = new SwipeBackHelper(this);
            swipeBackHelper.onCreate(savedInstanceState);
        }
        // Registered only on request: EventBus rejects a subscriber without @Subscribe methods.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (swipeBackHelper != null) {
            swipeBackHelper.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * Runs before the layout is set. A screen without the action bar draws under a translucent
     * status bar.
     */
    protected void initWindow() {
        if (!showsActionBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Lays the content out under the status bar, for screens that draw their own top area.
     */
    protected void setupWindow() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Hides the status bar.
     */
    protected void enterFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected boolean showsActionBar() {
        return true;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Must return the same value for the activity's lifetime, or register and unregister get
     * unbalanced.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Shows the modal loading dialog with the message, or changes the message of the one showing.
     */
    public void showLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * The converter disposes a subscription on the lifecycle event matching the one it was made
     * in.
     */
    protected <T> AutoDisposeConverter<T> autoDisposeScope() {
        return AutoDisposeUtils.autoDispose(this);
    }

    /**
     * A BasePopupWindow2 registers itself here while it shows, so back can close it first.
     */
    public void setOpenPopup(BasePopupWindow2 popup) {
        openPopup = popup;
    }

    public BasePopupWindow2 getOpenPopup() {
        return openPopup;
    }

    protected boolean hasOpenPopup() {
        return openPopup != null && openPopup.isShowing();
    }

    /**
     * A popup that is not cancelable stays open, and the back press is used up.
     */
    protected void dismissOpenPopup() {
        if (openPopup != null && openPopup.isCancelable()) {
            openPopup.dismiss();
        }
    }

    /**
     * Finishes every open screen, newest first.
     */
    public void exitApp() {
        List<BaseActivity> activities = new ArrayList<>(ActivityStack.activities);
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
