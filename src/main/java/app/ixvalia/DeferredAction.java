package app.ixvalia;

import com.pelvelix.newprint.recharge.IxvaLiaActivity;

/**
 * Runnable the credits screen posts as its delayed refresh; kind 0 does nothing.
 */
public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    private final void reserved() {
    }

    @Override
    public final void run() {
        // The activity-bound instance (kind 0) has nothing to run. The other kinds were library
        // tasks merged into this class; nothing builds them.
    }

    /**
     * The activity is ignored; this instance always has kind 0.
     */
    public DeferredAction(IxvaLiaActivity ixvaLiaActivity) {
        this.kind = 0;
    }
}
