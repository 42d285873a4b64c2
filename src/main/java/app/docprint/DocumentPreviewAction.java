/*
 * Runnable that performs one deferred step on a DocumentPreviewActivity, chosen by mode. Mode 0
 * generates the PDF. Modes 1 and 2 each show an error toast. Any other value generates the PDF
 * only if the activity is not destroyed.
 */
package app.docprint;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.docprint.DocumentPreviewActivity;

public final class DocumentPreviewAction implements Runnable
{
    public final int mode;
    public final DocumentPreviewActivity activity;

    public DocumentPreviewAction(final int mode, final DocumentPreviewActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final DocumentPreviewActivity documentPreviewActivity = this.activity;
        switch (this.mode) {
            default: {
                // Skips all work once the activity is destroyed; otherwise ready is set before
                // generatePdf runs, so the call sees it already true.
                if (!documentPreviewActivity.destroyed) {
                    documentPreviewActivity.ready = true;
                    documentPreviewActivity.generatePdf();
                    return;
                }
                return;
            }
            case 2: {
                documentPreviewActivity.showToast(R.string.processing_failed);
                return;
            }
            case 1: {
                documentPreviewActivity.showToast(R.string.document_file_missing);
                return;
            }
            case 0: {
                documentPreviewActivity.generatePdf();
            }
        }
    }
}
