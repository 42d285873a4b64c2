/*
 * Cancel handler for a loading dialog: when the dialog is cancelled it sets the task's stopped
 * flag and raises the shared cancellation flag, so the page conversion and anything else holding
 * that flag can see the cancel.
 */
package app.document.ui;

import android.content.DialogInterface;

import app.pdf.PdfToImageTask;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final AtomicBoolean cancelled;
    public final PdfToImageTask task;

    public DialogCancelListener(PdfToImageTask pdfToImageTask, AtomicBoolean atomicBoolean, int kind) {
        this.kind = kind;
        this.task = pdfToImageTask;
        this.cancelled = atomicBoolean;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Each kind value takes the same two steps, so the kind passed in does not change what a
        // cancel does.
        switch (kind) {
            case 0:
                task.stopped = true;
                cancelled.set(true);
                break;
            case 1:
                task.stopped = true;
                cancelled.set(true);
                break;
            default:
                task.stopped = true;
                cancelled.set(true);
        }
    }
}
