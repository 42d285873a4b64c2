/*
 * Completes a PDF asset download. On success it closes the loading dialog and opens the downloaded
 * file in DocumentPreviewActivity as a pdf, titled with the asset's name passed in at
 * construction. On error it only closes the dialog. Progress updates are ignored.
 */
package template.events;

import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.pelvelix.newprint.template.PdfAssetsActivity;
import com.dorvivia.api.DownLoadHelper;

import java.io.File;

public final class PdfDownloadCallback implements DownLoadHelper.Callback {
    public final PdfAssetsActivity activity;
    public final String title;

    public PdfDownloadCallback(PdfAssetsActivity pdfAssetsActivity, String title) {
        this.activity = pdfAssetsActivity;
        this.title = title;
    }

    @Override
    public final void onProgress(long ed, long sum, float percent) {
    }

    @Override
    public final void onSuccess(File file) {
        PdfAssetsActivity pdfAssetsActivity = this.activity;
        pdfAssetsActivity.dismissLoadingDialog();
        String absolutePath = file.getAbsolutePath();
        DocumentPreviewActivity.start(pdfAssetsActivity.mContext, 1, absolutePath, "pdf", this.title);
    }

    @Override
    public final void onError(int code, String message) {
        this.activity.dismissLoadingDialog();
    }
}
