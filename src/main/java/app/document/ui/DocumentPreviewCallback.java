/*
 * Handles two results for the document preview screen. The full list of converted pages replaces
 * both the adapter data and the selected-pages list. A start and end page range from the picker
 * marks the matching segments as selected and rebuilds the pages list from them. Both paths write
 * straight into the activity's adapter, pages list and switch button label.
 */
package app.document.ui;

import app.pdf.ConvertResultCallback;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import model.Segment;
import newprint.home.dialog.OnResultListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public final class DocumentPreviewCallback implements ConvertResultCallback, OnResultListener {

    public final DocumentPreviewActivity activity;

    public DocumentPreviewCallback(DocumentPreviewActivity documentPreviewActivity) {
        this.activity = documentPreviewActivity;
    }

    @Override
    public void onConverted(List list) {
        DocumentPreviewActivity documentPreviewActivity = this.activity;
        documentPreviewActivity.adapter.setNewData(list);
        ArrayList arrayList = documentPreviewActivity.pages;
        arrayList.clear();
        arrayList.addAll(list);
        // currentPage ends up holding the page count, not an index, so the label shows 1 to that
        // count; 12 pages gives the range 1 to 12.
        documentPreviewActivity.currentPage = documentPreviewActivity.adapter.getData().size();
        documentPreviewActivity.switchButton.setText(MessageFormat.format(documentPreviewActivity.getString(R.string.document_page_range), new Object[]{1, Integer.valueOf(documentPreviewActivity.currentPage)}));
        // The loading dialog is dismissed only after the data and label are in place.
        documentPreviewActivity.dismissLoadingDialog();
    }

    @Override
    public void onResult(int startPage, int endPage) {
        DocumentPreviewActivity documentPreviewActivity = this.activity;
        ArrayList arrayList = documentPreviewActivity.pages;
        arrayList.clear();
        for (int index = 0; index < documentPreviewActivity.adapter.getData().size(); index++) {
            Segment segment = (Segment) documentPreviewActivity.adapter.getItem(index);
            if (segment != null) {
                // startPage and endPage are 1-based and inclusive, while index is 0-based, so the
                // range 2-4 selects indexes 1, 2 and 3. Null items are skipped and never enter
                // pages.
                if (index < startPage - 1 || index >= endPage) {
                    segment.selected = false;
                } else {
                    segment.selected = true;
                    arrayList.add(segment);
                }
            }
        }
        documentPreviewActivity.switchButton.setText(MessageFormat.format("{0}-{1}", new Object[]{Integer.valueOf(startPage), Integer.valueOf(endPage)}));
        // A full refresh makes every item redraw with its new selected state.
        documentPreviewActivity.adapter.notifyDataSetChanged();
    }
}
