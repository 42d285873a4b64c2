package historydialog;

import com.pelvelix.newprint.history.dialog.PrintHistoryMoreDialog;

/**
 * One row of the history entry's "more" sheet: 0 print again, 1 rename, 2 pin or unpin, 3 delete.
 * The sheet's listener is rebound to the tapped entry on every open, so the action always applies
 * to the entry the sheet was opened for.
 */
public final class MoreDialogAction implements Runnable {
    private final PrintHistoryMoreDialog dialog;
    private final int action;

    public MoreDialogAction(PrintHistoryMoreDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void run() {
        if (dialog.actionListener != null) {
            dialog.actionListener.onPositionChanged(action);
        }
    }
}
