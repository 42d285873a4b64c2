package crop;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvelix.newprint.dialog.LoadingDialog;
import com.pelvelix.newprint.shippingpdf.DrameVelFragment;
import com.pelvelix.newprint.shippingpdf.PdfEditActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import app.callback5.ThreadPools;
import app.document.ui.DialogCancelListener;
import app.pdf.PdfToImageTask;
import app.print.crop.CropTaskCallback;

/**
 * Buttons of the PDF edit screen: 0 back, 1 confirm the crop. Confirming renders every page and
 * hands them to CropTaskCallback, which cuts the chosen area out of each page; cancelling the
 * progress dialog stops the rendering.
 */
public final class PdfEditClickListener implements View.OnClickListener {
    private final PdfEditActivity activity;
    private final int kind;

    public PdfEditClickListener(PdfEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        Fragment found = activity.getSupportFragmentManager().findFragmentByTag(DrameVelFragment.class.getName());
        if (!(found instanceof DrameVelFragment) || found.isHidden()) {
            return;
        }
        DrameVelFragment fragment = (DrameVelFragment) found;
        if (fragment.cropLayout == null) {
            return;
        }
        AtomicBoolean cancelled = new AtomicBoolean(false);
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        PdfToImageTask task = new PdfToImageTask(activity, fragment.pdfPath, fragment.outputDir, null,
                new CropTaskCallback(fragment, dialog, cancelled));
        dialog.setOnCancelListener(new DialogCancelListener(task, cancelled, 0));
        task.executeOnExecutor(ThreadPools.executor);
    }
}
