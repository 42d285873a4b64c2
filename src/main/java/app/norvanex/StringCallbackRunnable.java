/*
 * Wraps one call of a NorvaNexResultHandler with a fixed string, so it can run wherever a Runnable
 * is expected.
 */
package app.norvanex;

import com.pelvelix.newprint.norvanex.NorvaNexResultActivity;

public final class StringCallbackRunnable implements Runnable {

    /**
     * Both branches of run make the same invoke call, so action does not change what runs.
     */
    public final int action;
    public final NorvaNexResultHandler callback;
    /**
     * Handed to invoke unchanged on every run, null included.
     */
    public final String value;

    public StringCallbackRunnable(NorvaNexResultHandler displayConfirmedCallback, String value, int action) {
        this.action = action;
        this.callback = displayConfirmedCallback;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                NorvaNexResultHandler norvaNexResultHandler = this.callback;
                NorvaNexResultActivity.Companion norvaNexResultCompanion = NorvaNexResultActivity.Companion;
                norvaNexResultHandler.invoke(this.value);
                return;
            default:
                NorvaNexResultHandler norvaNexResultHandler2 = this.callback;
                NorvaNexResultActivity.Companion norvaNexResultCompanion2 = NorvaNexResultActivity.Companion;
                norvaNexResultHandler2.invoke(this.value);
                return;
        }
    }
}
