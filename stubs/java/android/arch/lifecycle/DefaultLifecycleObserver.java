package android.arch.lifecycle;

import android.support.annotation.NonNull;

/**
 * Stand-in for android.arch.lifecycle:common-java8 DefaultLifecycleObserver: a lifecycle observer
 * with a default, empty method per lifecycle event. The lifecycle runtime calls it through
 * FullLifecycleObserver.
 */
public interface DefaultLifecycleObserver extends FullLifecycleObserver {

    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
