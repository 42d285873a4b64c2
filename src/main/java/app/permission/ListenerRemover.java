/*
 * Lifecycle hook built with a listener and a tag. When its owner is destroyed, it logs the tag and
 * takes the listener out of the manager's listeners or observers collection, so the registration
 * does not outlive the owner.
 */
package app.permission;

import android.util.Log;

import com.pelvelix.newprint.device.base.ClassLifecycleObserver;

/**
 * Removes a listener from {@link PrinterManager} when triggered: kind 0
 * removes a {@link ConnectionListener}, other kinds an observer.
 */
public final class ListenerRemover extends ClassLifecycleObserver {
    public final int kind;
    public final PrinterManager controller;
    public final String tag;
    public final Object listener;

    public ListenerRemover(PrinterManager controller, String tag, Object listener, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.tag = tag;
        this.listener = listener;
    }

    @Override // com.pelvelix.newprint.device.base.ClassLifecycleObserver
    public final void onDestroyed() {
        switch (kind) {
            case 0: {
                Log.e("addListener", "remove: " + tag);
                controller.listeners.remove((ConnectionListener) listener);
                break;
            }
            default: {
                // tag must be non-null here, because String.concat throws on null, whereas kind
                // 0's + would print "null".
                Log.e("addListener", "remove: ".concat(tag));
                controller.observers.remove(listener);
                break;
            }
        }
    }
}
