package crop;

import com.pelvelix.newprint.dialog.LoadingDialog;
import com.pelvelix.newprint.shippingpdf.PdfTtlProductFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callback5.ThreadPools;
import app.document.ui.ResultHandler;
import app.pdf.ConvertListener;
import app.print.crop.DialogCancelHandler;
import dramevel.PdfTtlCropTask;
import model.LtlProduct;

/**
 * The label-sheet pages are rendered: unless cancelled, each page is cut into the sheet's label
 * cells (PdfTtlCropTask). The same progress dialog and cancel flag carry on; cancelling now stops
 * the cutting.
 */
public final class LtlCropListener implements ConvertListener {
    private final PdfTtlProductFragment fragment;
    private final LoadingDialog dialog;
    private final AtomicBoolean cancelled;
    private final LtlProduct product;

    public LtlCropListener(PdfTtlProductFragment fragment, LoadingDialog dialog, AtomicBoolean cancelled, LtlProduct product) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.cancelled = cancelled;
        this.product = product;
    }

    @Override
    public void onConverted(List pages) {
        if (cancelled.get() || fragment.getContext() == null) {
            dialog.dismiss();
            return;
        }
        ResultHandler holder = new ResultHandler(fragment, 2, dialog, cancelled);
        PdfTtlCropTask task = new PdfTtlCropTask();
        task.pages = pages;
        task.cropConfig = product;
        task.outputDir = fragment.getContext().getExternalFilesDir("pdf_crop").getAbsolutePath();
        task.fragmentHolder = holder;
        task.progressHolder = holder;
        dialog.setOnCancelListener(new DialogCancelHandler(cancelled, task, 1));
        task.executeOnExecutor(ThreadPools.executor);
    }
}
