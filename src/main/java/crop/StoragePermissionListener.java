package crop;

import android.content.Intent;

import com.pelvelix.newprint.print.DispatchRunnable;
import com.pelvelix.newprint.room.entity.LocalPdfDocument;
import com.pelvelix.newprint.shippingpdf.PdfEditActivity;
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity;

import app.callback5.TaskExecutor;
import app.print.crop.PdfActionListener;

/**
 * Row actions of the shipping PDF list: delete removes the row and its files off the UI thread
 * (DispatchRunnable 20, which reloads the list); print opens the PDF in the crop screen.
 */
public final class StoragePermissionListener implements PdfActionListener {
    public final ShippingPdfActivity activity;

    public StoragePermissionListener(ShippingPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(LocalPdfDocument document) {
        TaskExecutor.getInstance().execute(new DispatchRunnable(20, activity, document));
    }

    @Override
    public void onPrint(LocalPdfDocument document) {
        Intent intent = new Intent(activity, PdfEditActivity.class);
        intent.putExtra("pdfPath", document.getPdfPath());
        activity.startActivity(intent);
    }
}
