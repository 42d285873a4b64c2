/*
 * Ties an SDK event listener registration to its owner's lifetime: onDestroyed removes the stored
 * listener from the PrinterHelper singleton.
 */
package app.permission;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.base.OnDestroyObserver;
import com.evrivia.sdk_new.callback.OnEventListener;
import com.evrivia.sdk_new.device.PrinterHelper;

/** Unregisters an SDK event listener when its owner is destroyed. */
public final class ListenerUnregisterObserver extends OnDestroyObserver {
    public final PrinterManager controller;
    public final InitActivity listener;

    public ListenerUnregisterObserver(PrinterManager controller, OnEventListener listener) {
        this.controller = controller;
        // The cast requires an InitActivity, so any other OnEventListener fails here rather than
        // at destroy time.
        this.listener = (InitActivity) listener;
    }

    @Override // com.pelvelix.newprint.device.base.OnDestroyObserver
    public final void onDestroyed() {
        PrinterHelper.getInstance().removeEventListener((OnEventListener) this.listener);
    }
}
