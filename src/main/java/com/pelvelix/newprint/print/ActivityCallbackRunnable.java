/*
 * Runs one of three static callbacks chosen by an integer action code, casting the stored target
 * to the type that callback expects.
 */
package com.pelvelix.newprint.print;

public final class ActivityCallbackRunnable implements Runnable {
    // Selects which callback object this instance runs.
    public final int action;
    public final Object target;

    public ActivityCallbackRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched exactly; 2 and any other value reach the default branch, so the
        // target must then be a PrintLabelActivity$4$2 or the cast throws ClassCastException.
        switch (this.action) {
            case 0:
                PrintActivity$5.runCallback((PrintActivity$5) this.target);
                return;
            case 1:
                PrintContinuousLabelActivity$4$1.disableTvPrintOnStart((PrintContinuousLabelActivity$4$1) this.target);
                return;
            default:
                PrintLabelActivity$4$2.invokeStartPrintUi((PrintLabelActivity$4$2) this.target);
                return;
        }
    }
}
