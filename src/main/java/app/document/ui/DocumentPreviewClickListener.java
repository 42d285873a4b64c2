/*
 * Serves as the click handler for the document preview screen's buttons, with kind choosing the
 * action. 0 closes the screen, 1 renders the selected pages to images on a background executor
 * behind a cancellable loading dialog, and 2 opens a page-range picker. 3 switches to the vertical
 * form of the document and any other value to the horizontal form. The handler reads and writes
 * the activity's fields directly, so the adapter, pages list and path fields must be set before
 * clicks arrive.
 */
package app.document.ui;

import android.text.TextUtils;
import android.view.View;

import app.callback5.ThreadPools;
import app.core.helpers.ImageSourceWrapper;
import app.dispatch2.PanelComparator;
import app.pdf.PdfToImageTask;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.LoadingDialog;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.pelvelix.newprint.document.adapter.DocumentPreviewAdapter;
import model.Segment;
import newprint.home.dialog.NumberPickerDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DocumentPreviewClickListener implements View.OnClickListener {

    public final int kind;
    public final DocumentPreviewActivity activity;

    public DocumentPreviewClickListener(DocumentPreviewActivity documentPreviewActivity, int kind) {
        this.kind = kind;
        this.activity = documentPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        DocumentPreviewActivity documentPreviewActivity = this.activity;
        switch (kind) {
            case 0:
                documentPreviewActivity.finish();
                return;
            case 1:
                ArrayList arrayList = documentPreviewActivity.pages;
                // Nothing happens when no page is selected.
                if (!arrayList.isEmpty()) {
                    // Pages are sorted in place with the comparator before their start values are
                    // collected, so the task receives page numbers in that order.
                    Collections.sort(arrayList, new PanelComparator(2));
                    // ppt files are rendered with a 90 degree rotation and every other type with
                    // none.
                    float rotation = TextUtils.equals(documentPreviewActivity.fileType, "ppt") ? 90.0f : 0.0f;
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(Integer.valueOf(((Segment) it.next()).start));
                    }
                    // The same flag instance goes to the result handler, the dialog's cancel
                    // listener and the progress listener. Cancelling the dialog sets it and also
                    // sets the task's stopped flag.
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                    LoadingDialog loadingDialog = new LoadingDialog(documentPreviewActivity.mContext);
                    loadingDialog.show();
                    ResultHandler resultHandler = new ResultHandler(documentPreviewActivity, 0, loadingDialog, atomicBoolean);
                    PdfToImageTask pdfToImageTask = new PdfToImageTask(documentPreviewActivity, documentPreviewActivity.filePath, null, rotation, arrayList2, resultHandler);
                    // The cancel listener is attached only after the task exists, because it needs
                    // the task to stop it.
                    loadingDialog.setOnCancelListener(new DialogCancelListener(pdfToImageTask, atomicBoolean, 0));
                    pdfToImageTask.progressListener = new ImageSourceWrapper(documentPreviewActivity, atomicBoolean, loadingDialog, false);
                    // The task starts on the shared ThreadPools executor, after the dialog is
                    // already showing.
                    pdfToImageTask.executeOnExecutor(ThreadPools.executor, new Void[0]);
                    return;
                }
                return;
            case 2:
                // The picker is offered only when there is more than one page; onConverted sets
                // currentPage to the page count.
                if (documentPreviewActivity.currentPage > 1) {
                    // The picker is built once and cached on the activity, with a
                    // DocumentPreviewCallback as its callback. Later clicks reuse it and only show
                    // it again with the current page count.
                    if (documentPreviewActivity.pageProvider == null) {
                        DocumentPreviewCallback documentPreviewCallback = new DocumentPreviewCallback(documentPreviewActivity);
                        NumberPickerDialog numberPickerDialog = new NumberPickerDialog(documentPreviewActivity);
                        documentPreviewActivity.pageProvider = numberPickerDialog;
                        numberPickerDialog.callback = documentPreviewCallback;
                    }
                    documentPreviewActivity.pageProvider.show(documentPreviewActivity.currentPage);
                    return;
                }
                return;
            case 3:
                // isFirstLoad true means the vertical form is already active, so a repeat click
                // does nothing. The default branch uses the same flag the other way round.
                if (documentPreviewActivity.isFirstLoad) {
                    return;
                }
                documentPreviewActivity.isFirstLoad = true;
                documentPreviewActivity.leftArrow.setImageResource(R.drawable.icon_document_vertical_select);
                documentPreviewActivity.rightArrow.setImageResource(R.drawable.icon_document_horizontal_unselect);
                // Vertical mode reloads the path from the launching intent. The adapter gets the
                // same path and type before openDocument, so its items match the document being
                // opened.
                documentPreviewActivity.filePath = documentPreviewActivity.getIntent().getStringExtra("path");
                DocumentPreviewAdapter documentPreviewAdapter = documentPreviewActivity.adapter;
                String verticalPath = documentPreviewActivity.filePath;
                String verticalType = documentPreviewActivity.fileType;
                documentPreviewAdapter.documentPath = verticalPath;
                documentPreviewAdapter.documentType = verticalType;
                documentPreviewActivity.openDocument(verticalPath, verticalType);
                return;
            default:
                if (documentPreviewActivity.isFirstLoad) {
                    documentPreviewActivity.isFirstLoad = false;
                    documentPreviewActivity.leftArrow.setImageResource(R.drawable.icon_document_vertical_unselect);
                    documentPreviewActivity.rightArrow.setImageResource(R.drawable.icon_document_horizontal_select);
                    // Horizontal mode takes its path from getHorizontalPath. The file type is left
                    // unchanged in both modes.
                    documentPreviewActivity.filePath = documentPreviewActivity.getHorizontalPath();
                    DocumentPreviewAdapter documentPreviewAdapter2 = documentPreviewActivity.adapter;
                    String horizontalPath = documentPreviewActivity.filePath;
                    String horizontalType = documentPreviewActivity.fileType;
                    documentPreviewAdapter2.documentPath = horizontalPath;
                    documentPreviewAdapter2.documentType = horizontalType;
                    documentPreviewActivity.openDocument(horizontalPath, horizontalType);
                    return;
                }
                return;
        }
    }
}
