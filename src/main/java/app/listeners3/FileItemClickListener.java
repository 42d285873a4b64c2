/*
 * Handles a click on a document row in the file-home list, picking one of two actions from the
 * kind given at construction. Kind 0 opens the converted PDF in the preview screen unless the
 * parse service still lists the document's file name. Any other kind drops the document from the
 * service's queue and hands removal of the row and its files to a background task. Both paths
 * reach the activity through the adapter's scanner listener and do nothing when that listener is
 * null.
 */
package app.listeners3;

import app.callback5.TaskExecutor;
import app.document.ui.DispatchTask;
import app.document.ui.FileHomeResultListener;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;


import com.pelvelix.newprint.R;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.pelvelix.newprint.document.FileHomeActivity;
import com.pelvelix.newprint.document.adapter.FileHomeAdapter;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.pelvelix.newprint.service.ParseDocumentService;

import java.io.File;

public final class FileItemClickListener implements View.OnClickListener {
    public final FileHomeAdapter adapter;
    public final LocalDocument document;
    /**
     * 0 selects the open action; any other value selects removal.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // --- open the converted PDF ---
                FileHomeAdapter adapter = this.adapter;
                FileHomeResultListener listener = adapter.scanner;
                // Without a listener there is no activity to act on, so the click is ignored.
                if (listener == null) return;

                FileHomeActivity activity = listener.activity;

                // Skip documents that are still being parsed
                boolean parsing = false;
                ParseDocumentService service = activity.parseService;
                if (service != null) {
                    LocalDocument current = this.document;
                    // Matching is by file name only, so any document sharing the name of one in
                    // progress is also treated as still converting.
                    if (service.getFileNames().contains(current.getFileName())) {
                        parsing = true;
                    }
                }
                if (parsing) {
                    activity.showToast(activity.getString(R.string.document_still_converting));
                    return;
                }

                // Build PDF filename and path
                LocalDocument doc = this.document;
                String baseName = doc.getFileName();
                // Strips the last extension: "report.docx" gives "report", while "notes" has no
                // dot and stays whole; an empty name skips stripping.
                if (!TextUtils.isEmpty(baseName)) {
                    int dot = baseName.lastIndexOf('.');
                    baseName = baseName.substring(0, dot < 0 ? baseName.length() : dot);
                }
                // The PDF is expected in the app's "document" external files directory as the base
                // name plus ".pdf", e.g. report.pdf.
                String dirPath = activity.getExternalFilesDir("document").getAbsolutePath();
                String pdfName = app.generated.StringJoins.concat(baseName, ".pdf");
                File pdfFile = new File(dirPath, pdfName);

                if (pdfFile.exists()) {
                    String absPath = pdfFile.getAbsolutePath();
                    LocalDocument doc2 = this.document;
                    // The preview gets mode 1, the PDF path, and the document's type and original
                    // file name, not the PDF name.
                    DocumentPreviewActivity.start(activity.mContext, 1, absPath, doc2.getType(), doc2.getFileName());
                } else {
                    activity.showToast(R.string.document_file_missing);
                }
                return;
            }
            default: {
                // --- remove the document ---
                FileHomeAdapter adapter = this.adapter;
                FileHomeResultListener listener = adapter.scanner;
                if (listener == null) return;

                FileHomeActivity activity = listener.activity;

                // Remove from parseService.documents sparse array
                ParseDocumentService service = activity.parseService;
                if (service != null) {
                    SparseArray docs = service.documents;
                    // Walks from the end so removeAt cannot shift entries not yet visited; only
                    // the first match met from the end is removed.
                    for (int i = docs.size() - 1; i >= 0; i--) {
                        LocalDocument queued = (LocalDocument)docs.valueAt(i);
                        if (queued != null && queued.getFileName() != null &&
                                queued.getFileName().equals(this.document.getFileName())) {
                            docs.removeAt(i);
                            break;
                        }
                    }
                }

                // The row and its files go off the main thread, where Room allows its queries
                TaskExecutor.getInstance().execute(new DispatchTask(5, activity, this.document));
                return;
            }
        }
    }

    public FileItemClickListener(FileHomeAdapter adapter, LocalDocument document, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.document = document;
    }
}
