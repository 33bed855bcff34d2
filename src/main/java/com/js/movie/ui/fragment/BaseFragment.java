/*
 * Base for fragments that inflate a layout once, bind it with ButterKnife and hand back the same
 * root view on later onCreateView calls. Subclasses supply the layout id and initView, and may
 * override onBeforeBind, initListener and onFirstVisible, which onCreateView and
 * setUserVisibleHint call at fixed points. EventBus registration, when enabled, spans onCreate to
 * onDestroy. Activity launches go through the host activity with a slide-in transition. Three
 * helpers show or dismiss the host BaseActivity's loading indicator according to its isLoading
 * state.
 */
package com.js.movie.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.app.movie.R;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.AutoDisposeUtils;
import com.uber.autodispose.AutoDisposeConverter;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract base fragment which binds its views with ButterKnife.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set on the first onCreateView and returned unchanged afterwards, so the inflated hierarchy
     * and its bound fields are kept when the view is requested again.
     */
    private View rootView;
    /**
     * Flips to true once and never back, so onFirstVisible runs at most once per fragment
     * instance.
     */
    private boolean firstVisibleDone;

    protected LayoutInflater inflater;
    protected Context appContext;
    protected Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        appContext = getActivity().getApplicationContext();
        // Registered only on request: EventBus rejects a subscriber without @Subscribe methods.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * onFirstVisible runs the first time the fragment is shown to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint, or a true hint after the first one, only updates the superclass state.
        if (isVisibleToUser && !firstVisibleDone) {
            firstVisibleDone = true;
            onFirstVisible();
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the root view once it has been created
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        this.inflater = getActivity().getLayoutInflater();
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Order matters: onBeforeBind runs before ButterKnife fills the @BindView fields, while
        // initView and initListener run after it, so only those two may use bound views.
        onBeforeBind();
        ButterKnife.bind(this, rootView);
        initView();
        initListener();

        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void startActivity(Intent intent) {
        // Launched from the host activity so its overridePendingTransition applies to this start;
        // results of startActivityForResult therefore reach the activity's onActivityResult, not
        // this fragment's.
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        getActivity().startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }


    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void onBeforeBind() {

    }

    protected void initListener() {
    }

    protected void onFirstVisible() {
    }

    /**
     * Must return the same value for the fragment's lifetime.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Returns the host BaseActivity's isLoading flag; returns false when the activity is finishing
     * or is not a BaseActivity.
     */
    public boolean isActivityActive() {
        if (getActivity().isFinishing()) {
            return false;
        }
        Activity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            return ((BaseActivity) activity).isLoading();
        }
        return false;
    }

    /**
     * Dismisses the loading indicator on the UI thread, only when the host is a BaseActivity that
     * reports it is loading; a null or finishing activity returns at once.
     */
    public void runActivityUpdate() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity && isActivityActive()) {
            activity.runOnUiThread(() -> ((BaseActivity) activity).dismissLoading());
        }
    }

    /**
     * Shows the loading indicator with the given message on the UI thread, only when the host is a
     * BaseActivity that is not already loading.
     */
    public void showActivityMessage(String message) {
        if (getActivity().isFinishing()) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity && !isActivityActive()) {
            activity.runOnUiThread(() -> ((BaseActivity) activity).showLoading(message));
        }
    }

    /**
     * Converter for RxJava's as() that disposes the subscription according to this fragment's
     * lifecycle.
     */
    protected <T> AutoDisposeConverter<T> autoDisposeScope() {
        return AutoDisposeUtils.autoDispose(BaseFragment.this);
    }

}
