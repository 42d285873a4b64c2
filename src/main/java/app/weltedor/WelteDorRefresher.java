/*
 * Runs showErrorState on a WelteDorFragment as a Runnable. Both action values make that same call,
 * so action does not change what runs.
 */
package app.weltedor;

import com.pelvelix.newprint.userguide.fragment.WelteDorFragment;

public final class WelteDorRefresher implements Runnable {

    public final int action;
    public final WelteDorFragment fragment;

    public WelteDorRefresher(WelteDorFragment welteDorFragment, int action) {
        this.action = action;
        this.fragment = welteDorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.showErrorState();
                return;
            default:
                this.fragment.showErrorState();
                return;
        }
    }
}
