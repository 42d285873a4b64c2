/*
 * Lets subclasses react only to lifecycle destruction: onDestroy forwards to the abstract
 * onDestroyed. Every other callback is final and calls the interface's default, which does
 * nothing, so subclasses cannot hook those events.
 */
package com.pelvelix.newprint.device.base;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class ClassLifecycleObserver implements DefaultLifecycleObserver {

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        onDestroyed();
    }

    /**
     * Called once per onDestroy the lifecycle delivers; the owner is not passed on.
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
