/*
 * Reduces DefaultLifecycleObserver to one hook: onDestroy calls the abstract onDestroyed. The
 * other callbacks are final and only run the interface's empty defaults, so a subclass can respond
 * to destruction and nothing else.
 */
package com.pelvelix.newprint.device.base;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class OnDestroyObserver implements DefaultLifecycleObserver {

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        onDestroyed();
    }

    /**
     * Runs on each onDestroy event; the LifecycleOwner is dropped, so implementations must keep
     * their own reference if they need it.
     */
    public abstract void onDestroyed();

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
