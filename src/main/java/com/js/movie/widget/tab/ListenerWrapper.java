/*
 * Adapts the argument-less AnimatorImpl callbacks to a TabAnimatorListener. It is created by
 * TabAnimator.setListener and passes the owning TabAnimator on each call, so one listener can tell
 * animators apart.
 */
package com.js.movie.widget.tab;

class ListenerWrapper implements TabAnimator.AnimatorImpl.AnimatorListener {
    final TabAnimator animator;
    final TabAnimator.TabAnimatorListener listener;

    ListenerWrapper(TabAnimator animator, TabAnimator.TabAnimatorListener listener) {
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.onStart(animator);
    }

    @Override
    public void onEnd() {
        listener.onEnd(animator);
    }

    @Override
    public void onCancel() {
        listener.onCancel(animator);
    }
}
